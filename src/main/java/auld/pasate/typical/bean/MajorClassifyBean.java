/*
 * Pairs a major's name with its details from schoolMajor/listInfo: id, type, level_name1 and
 * school_system, all strings.
 */
package auld.pasate.typical.bean;

/**
 * One major of a sub-category, as schoolMajor/listInfo returns it.
 */
public class MajorClassifyBean {

    private String major_name;
    private InfoBean info;

    public String getMajor_name() {
        return major_name;
    }

    public InfoBean getInfo() {
        // Null when the entry has no info, so callers check it before reading any fields.
        return info;
    }

    public static class InfoBean {
        private String id;
        private String type;
        private String level_name1;
        private String school_system;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getLevel_name1() {
            return level_name1;
        }

        public String getSchool_system() {
            return school_system;
        }
    }
}
