/*
 * Holds one school's name and description plus similar schools, which reuse the search result's
 * school shape so the same fields are read for both.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * One unaccredited school as school/getChickSchoolInfo returns it, with similar accredited schools.
 */
public class WildDetailsBean {

    private String school_name;
    private String description;
    private List<SearchResultBean.SchoolListBean> similar_school_list;

    public String getSchool_name() {
        return school_name;
    }

    public String getDescription() {
        return description;
    }

    public List<SearchResultBean.SchoolListBean> getSimilar_school_list() {
        return similar_school_list;
    }
}
