/*
 * Maps the major_info object of school/getMajorInfo: basic facts as strings, a collection status,
 * course and position lists, similar majors, schools and employment shares by area and industry.
 * Every list stays null when absent, so screens must check before iterating.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * One major, as school/getMajorInfo returns it under "major_info".
 */
public class MajorDetailsBean {

    private String name;
    private String degree;
    private String school_system;
    private String type;
    /**
     * An int; reads as 0 when absent.
     */
    private int collection_status;
    private String describe;
    private String subject_type;
    private String major_type;
    private List<String> offerCourse;
    private List<String> position;
    private List<SimilarMajorListBean> similar_major_list;
    /**
     * Reuses SchoolDetailBean's school entry type, so any change there also changes what this list
     * parses into.
     */
    private List<SchoolDetailBean.RecommendSchoolListBean> school_list;
    private List<AreaBean> area;
    private List<IndustryBean> industry;

    public String getName() {
        return name;
    }

    public String getDegree() {
        return degree;
    }

    public String getSchool_system() {
        return school_system;
    }

    public String getType() {
        return type;
    }

    public int getCollection_status() {
        return collection_status;
    }

    public String getDescribe() {
        return describe;
    }

    public String getSubject_type() {
        return subject_type;
    }

    public String getMajor_type() {
        return major_type;
    }

    public List<String> getOfferCourse() {
        return offerCourse;
    }

    public List<String> getPosition() {
        return position;
    }

    public List<SimilarMajorListBean> getSimilar_major_list() {
        return similar_major_list;
    }

    public List<SchoolDetailBean.RecommendSchoolListBean> getSchool_list() {
        return school_list;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public List<IndustryBean> getIndustry() {
        return industry;
    }

    public static class SimilarMajorListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class AreaBean {
        private String employment_area;
        /**
         * A float share for one area; industries use the same shape below. An absent value reads
         * as 0f.
         */
        private float employment_area_proportion;

        public String getEmployment_area() {
            return employment_area;
        }

        public float getEmployment_area_proportion() {
            return employment_area_proportion;
        }
    }

    public static class IndustryBean {
        private String employment_industry;
        private float employment_industry_proportion;

        public String getEmployment_industry() {
            return employment_industry;
        }

        public float getEmployment_industry_proportion() {
            return employment_industry_proportion;
        }
    }
}
