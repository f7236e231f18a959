/*
 * Holds one enrollment plan row: a school and a major, each with an id and a name, plus the batch
 * and the planned number, all as strings.
 */
package auld.pasate.typical.bean;

/**
 * One row of school/getEnrollPlanList: a school's plan for one major.
 */
public class RecruitPlanBean {

    private String school_id;
    private String school_name;
    private String major_id;
    private String major;
    private String batch;
    /**
     * A string, so totals across rows need a parse first.
     */
    private String plan_num;

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getMajor_id() {
        return major_id;
    }

    public String getMajor() {
        return major;
    }

    public String getBatch() {
        return batch;
    }

    public String getPlan_num() {
        return plan_num;
    }
}
