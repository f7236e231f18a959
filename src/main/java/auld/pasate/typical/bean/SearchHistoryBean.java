/*
 * Stores one past search keyword as a row with a Long key and its text.
 */
package auld.pasate.typical.bean;

/**
 * A keyword searched on the search-all screen: a greenDAO entity (id, tv) kept
 * by SearchHistoryBeanDao.
 */
public class SearchHistoryBean {

    private Long id;
    private String tv;

    public SearchHistoryBean(Long id, String tv) {
        this.id = id;
        this.tv = tv;
    }

    /**
     * For a new keyword: id stays null until one is set or read back from storage.
     */
    public SearchHistoryBean(String tv) {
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
