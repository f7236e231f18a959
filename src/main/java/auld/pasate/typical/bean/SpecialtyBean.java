/*
 * Mirrors one major category and its sub-categories from the response, plus a selection flag that
 * no response sets.
 */
package auld.pasate.typical.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One category of majors (schoolMajor/lists) with its sub-categories; select is the screen's own
 * highlight.
 */
public class SpecialtyBean {

    private String major_name;
    private List<ListsBean> lists;
    /**
     * Starts false on every parse, so a highlight is lost when the list is reloaded.
     */
    private boolean select;

    public String getMajor_name() {
        return major_name;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** A sub-category; passed to MajorClassifyActivity as an extra. */
    public static class ListsBean implements Serializable {
        private String id;
        private String major_name;

        public String getId() {
            return id;
        }

        public String getMajor_name() {
            return major_name;
        }
    }
}
