/*
 * Carries the two result lists of a keyword search, schools and majors, as plain getters over
 * parsed fields. Either list is null when the response omits it.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * school/search: the schools and majors matching a keyword; SchoolListBean is also one school of
 * school/getSchoolListBySearch.
 */
public class SearchResultBean {

    private List<SchoolListBean> school_list;
    private List<MajorListBean> major_list;

    public List<SchoolListBean> getSchool_list() {
        return school_list;
    }

    public List<MajorListBean> getMajor_list() {
        return major_list;
    }

    public static class SchoolListBean {
        private String id;
        private String name;
        /**
         * Two name fields are kept side by side; the code here gives neither of them priority.
         */
        private String school_name;
        private String image;
        /**
         * A boolean, so a missing key reads as false.
         */
        private boolean chicken;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getImage() {
            return image;
        }

        public boolean isChicken() {
            return chicken;
        }
    }

    public static class MajorListBean {
        private String id;
        private String name;
        /**
         * type is text as received; nothing here limits its values.
         */
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
