/*
 * Lists the subjects a province's grade card offers. type says how many may be picked, and each
 * subject keeps a client-side select flag.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * The subjects of a province's grade card: type 1 = pick one, type 2 = pick three.
 */
public class ObjectBean {

    private int type;
    private List<ListBean> list;

    public int getType() {
        return type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int subject_id;
        private String subject_name;
        /**
         * Starts false and changes only through setSelect.
         */
        private boolean select;

        public int getSubject_id() {
            return subject_id;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
