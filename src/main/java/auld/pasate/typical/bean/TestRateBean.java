/*
 * Holds an admission-chance result: the year it is for, the school's info with its forecast, and
 * recommended schools that reuse SchoolDetailBean's recommended-school shape. The forecast is
 * split into a numeric level plus ready-made title and detail texts.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * The admission-chance test of one school, as school/getEnrollProportionInfo returns it.
 */
public class TestRateBean {

    private String year;
    private InfoBean info;
    /**
     * Same type as SchoolDetailBean's recommendSchoolList, so code that reads either list reads
     * the same fields.
     */
    private List<SchoolDetailBean.RecommendSchoolListBean> list;

    public String getYear() {
        return year;
    }

    public InfoBean getInfo() {
        return info;
    }

    public List<SchoolDetailBean.RecommendSchoolListBean> getList() {
        return list;
    }

    public static class InfoBean {
        private String school_name;
        private String image;
        private List<String> tag;
        private String enroll_proportion;
        /**
         * The forecast score and its difference arrive as strings; nothing here parses them.
         */
        private String forecast_score;
        private String forecast_score_diff;
        private ForecastResultBean forecast_result;
        private List<MajorBean> recommend_major;

        public String getSchool_name() {
            return school_name;
        }

        public String getImage() {
            return image;
        }

        public List<String> getTag() {
            return tag;
        }

        public String getEnroll_proportion() {
            return enroll_proportion;
        }

        public String getForecast_score() {
            return forecast_score;
        }

        public String getForecast_score_diff() {
            return forecast_score_diff;
        }

        public ForecastResultBean getForecast_result() {
            return forecast_result;
        }

        public List<MajorBean> getRecommend_major() {
            return recommend_major;
        }
    }

    /** Level 1 冲, 2 稳, 3 保, 4 not advised (no numbers shown). */
    public static class ForecastResultBean {
        /**
         * An int: a missing level reads as 0, which matches none of the four listed levels.
         */
        private int level;
        private String title;
        private String detail;

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }
}
