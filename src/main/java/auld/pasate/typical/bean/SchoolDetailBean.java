/*
 * Holds one school's detail response as nested read-only objects: the school's own fields, its
 * enrolment plan rows, the schools recommended beside it, and its score lines grouped by subject
 * group, then batch, then year. There are no setters, so values arrive only through parsing, and
 * each field is read under its own name. A key the response leaves out stays null, or 0 for the
 * int fields. To reach one year's minimum score, a screen walks shift_line three levels deep.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * One school as school/getSchoolInfo returns it under "school_info".
 */
public class SchoolDetailBean {

    private String id;
    private String school_name;
    private String description;
    /**
     * An int, so a missing key reads as 0, the same as an explicit 0.
     */
    private int collection_status;
    private List<EnrollPlanList> enroll_plan_list;
    /**
     * Kept apart from enroll_plan_list because the rows themselves carry no year, so this is the
     * only place the plan's year is given.
     */
    private String enroll_plan_list_year;
    private List<String> summary_label;
    private String image;
    private String website;
    private String tel;
    private List<String> recommended_major;
    /**
     * Unlike the other fields this name is camelCase, so the key it is read under is camelCase
     * too.
     */
    private List<RecommendSchoolListBean> recommendSchoolList;
    /**
     * Outer list: one ShiftLineBean per subject group; each holds batches, and each batch holds
     * years.
     */
    private List<ShiftLineBean> shift_line;

    public String getId() {
        return id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getDescription() {
        return description;
    }

    public int getCollection_status() {
        return collection_status;
    }

    public List<EnrollPlanList> getEnroll_plan_list() {
        return enroll_plan_list;
    }

    public String getEnroll_plan_list_year() {
        return enroll_plan_list_year;
    }

    public List<String> getSummary_label() {
        return summary_label;
    }

    public String getImage() {
        return image;
    }

    public String getWebsite() {
        return website;
    }

    public String getTel() {
        return tel;
    }

    public List<String> getRecommended_major() {
        return recommended_major;
    }

    public List<RecommendSchoolListBean> getRecommendSchoolList() {
        return recommendSchoolList;
    }

    public List<ShiftLineBean> getShift_line() {
        return shift_line;
    }

    /** One row of the enrolment plan. */
    public static class EnrollPlanList {
        private String major_name;
        /**
         * Tuition and plan_num are text, not numbers, so any arithmetic must parse them first and
         * cope with values that are not numeric.
         */
        private String tuition;
        private String major_demand;
        private String plan_num;

        public String getMajor_name() {
            return major_name;
        }

        public String getTuition() {
            return tuition;
        }

        public String getMajor_demand() {
            return major_demand;
        }

        public String getPlan_num() {
            return plan_num;
        }
    }

    /** A recommended school. */
    public static class RecommendSchoolListBean {
        private String id;
        private String school_name;
        private String name_cn;
        /**
         * The tag texts of the school; null if the response omits them.
         */
        private List<String> tag;
        private String image;

        public String getId() {
            return id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getName_cn() {
            return name_cn;
        }

        public List<String> getTag() {
            return tag;
        }

        public String getImage() {
            return image;
        }
    }

    /** The score lines of one subject group (e.g. 理科), one line per batch. */
    public static class ShiftLineBean {
        private String name;
        private List<ListBeanX> list;

        public String getName() {
            return name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        /** One batch: its yearly figures. */
        public static class ListBeanX {
            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            /** One year. */
            public static class ListBean {
                private String year;
                /**
                 * enroll and score_min are ints and read 0 when a year's figure is missing, so a 0
                 * can't be told apart from an absent value.
                 */
                private int enroll;
                private int score_min;
                private String province;

                public String getYear() {
                    return year;
                }

                public int getEnroll() {
                    return enroll;
                }

                public int getScore_min() {
                    return score_min;
                }

                public String getProvince() {
                    return province;
                }
            }
        }
    }
}
