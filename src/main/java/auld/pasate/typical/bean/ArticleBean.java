/*
 * The three values of an article row, held as strings and exposed through getters only.
 */
package auld.pasate.typical.bean;

/**
 * One article of a list (ArticleAdapter).
 */
public class ArticleBean {

    private String pv;
    private String title;
    private String cover;

    public String getPv() {
        return pv;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
