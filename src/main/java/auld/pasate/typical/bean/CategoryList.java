/*
 * Holds the help categories; each entry has an int id, which is 0 when absent, and a name.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * The help categories help/getCategoryList returns.
 */
public class CategoryList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
