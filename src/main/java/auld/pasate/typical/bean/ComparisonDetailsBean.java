/*
 * Holds school/schoolComparison: one ListBean per compared school, plus two year fields that label
 * the plan-count and minimum-score figures. Within a ListBean, scores, plan numbers and rank are
 * strings, while the three flags and school_nature are ints.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * school/schoolComparison: one column per school, and the years the figures are from.
 */
public class ComparisonDetailsBean {

    private List<ListBean> list;
    private String year_enroll_count;
    private String year_enroll_score_min;

    public List<ListBean> getList() {
        return list;
    }

    public String getYear_enroll_count() {
        return year_enroll_count;
    }

    public String getYear_enroll_score_min() {
        return year_enroll_score_min;
    }

    public static class ListBean {
        private String school_id;
        private String school_name;
        /**
         * Strings, so comparing two schools' scores needs a parse first, and a missing value is
         * null.
         */
        private String min_score;
        private String plan_number;
        private String education_type;
        /**
         * Plain ints: a field the response leaves out reads as 0, which cannot be told apart from
         * a 0 that was actually sent.
         */
        private int is_985;
        private int is_211;
        private int is_double_top;
        private int school_nature;
        private String school_type;
        private String rank;

        public String getSchool_id() {
            return school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getMin_score() {
            return min_score;
        }

        public String getPlan_number() {
            return plan_number;
        }

        public String getEducation_type() {
            return education_type;
        }

        public int getIs_985() {
            return is_985;
        }

        public int getIs_211() {
            return is_211;
        }

        public int getIs_double_top() {
            return is_double_top;
        }

        public int getSchool_nature() {
            return school_nature;
        }

        public String getSchool_type() {
            return school_type;
        }

        public String getRank() {
            return rank;
        }
    }
}
