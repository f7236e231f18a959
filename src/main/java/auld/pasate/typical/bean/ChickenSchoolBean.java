/*
 * Groups schools under one heading of school/getChickSchoolListByGroup; each ListBean gives a
 * school's id and name.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * One group (a city) of school/getChickSchoolListByGroup with its unaccredited schools.
 */
public class ChickenSchoolBean {

    private String province_name;
    private List<ListBean> list;
    /** Client-side: the group shown. */
    private boolean select;

    public String getProvince_name() {
        return province_name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        // Set only by the client; a newly made group starts as false.
        this.select = select;
    }

    public static class ListBean {
        private String school_id;
        private String school_name;

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }
    }
}
