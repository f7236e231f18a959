/*
 * Holds schoolChoose results: six lists of filter options and one page of schools. The six option
 * types share OptionBean, so panel code can treat any of them as an id, a name and a select flag.
 * SchoolListBean carries a school row with its tags, labels, an enrollment proportion and two
 * client-side flags.
 */
package auld.pasate.typical.bean;

import java.util.List;

/**
 * schoolChoose/lists and schoolChoose/search: the filter options and one page of schools. The
 * select, add and check flags are kept by the client only.
 */
public class RankSchool {

    private List<CityListBean> cityList;
    private List<SchoolLevelBean> schoolLevel;
    private List<DegreeLevelBean> degreeLevel;
    private List<SchoolListBean> schoolList;
    private List<SchoolAgencyBean> schoolAgency;
    private List<SchoolTypeListBean> schoolTypeList;
    private List<AttribNatureBean> attribNature;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public List<SchoolLevelBean> getSchoolLevel() {
        return schoolLevel;
    }

    public List<DegreeLevelBean> getDegreeLevel() {
        return degreeLevel;
    }

    public List<SchoolListBean> getSchoolList() {
        return schoolList;
    }

    public List<SchoolAgencyBean> getSchoolAgency() {
        return schoolAgency;
    }

    public List<SchoolTypeListBean> getSchoolTypeList() {
        return schoolTypeList;
    }

    public List<AttribNatureBean> getAttribNature() {
        return attribNature;
    }

    /** One option of a filter panel: an id, a label and whether the user ticked it. */
    public static class OptionBean {
        private String id;
        private String name;
        /**
         * Starts false on every newly built option and changes only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Empty subclasses give each filter list its own type while all read the same id, name and
     * select fields. Renaming a field in OptionBean changes all six.
     */
    public static class CityListBean extends OptionBean {
    }

    public static class SchoolLevelBean extends OptionBean {
    }

    public static class DegreeLevelBean extends OptionBean {
    }

    public static class AttribNatureBean extends OptionBean {
    }

    public static class SchoolAgencyBean extends OptionBean {
    }

    public static class SchoolTypeListBean extends OptionBean {
    }

    public static class SchoolListBean {
        private String id;
        private String name;
        /**
         * Several name fields sit side by side, and nothing here says which ones a response fills,
         * so a reader may find some of them null.
         */
        private String name_cn;
        private String school;
        private String school_name;
        private String province;
        private String image;
        private List<String> tag;
        private List<String> summary_label;
        /**
         * A double that reads 0.0 when absent.
         */
        private double enrollProportion;
        /**
         * add and check never come from the response; both start false on a new object and change
         * only through their setters.
         */
        private boolean add;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName_cn() {
            return name_cn;
        }

        public String getSchool() {
            return school;
        }

        public String getSchool_name() {
            return school_name;
        }

        public String getProvince() {
            return province;
        }

        public String getImage() {
            return image;
        }

        public List<String> getTag() {
            return tag;
        }

        public List<String> getSummary_label() {
            return summary_label;
        }

        public double getEnrollProportion() {
            return enrollProportion;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
