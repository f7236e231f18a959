/*
 * Stores one keyword from the school search as a row with a Long key and its text, kept apart from
 * the general search history.
 */
package auld.pasate.typical.bean;

/**
 * A keyword searched on the school search screen: a greenDAO entity (id, tv) kept
 * by SearchSchoolResultBeanDao.
 */
public class SearchSchoolResultBean {

    private Long id;
    private String tv;

    public SearchSchoolResultBean(Long id, String tv) {
        this.id = id;
        this.tv = tv;
    }

    /**
     * Leaves id null for a keyword not yet stored.
     */
    public SearchSchoolResultBean(String tv) {
        this.tv = tv;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTv() {
        return tv;
    }

    public void setTv(String tv) {
        this.tv = tv;
    }
}
