/*
 * Pairs a major's name with an int chance, which reads as 0 when absent.
 */
package auld.pasate.typical.bean;

/**
 * A recommended major of the admission-chance test, with its chance in percent.
 */
public class MajorBean {

    private String major_name;
    private int majorEnrollProportion;

    public String getMajor_name() {
        return major_name;
    }

    public int getMajorEnrollProportion() {
        return majorEnrollProportion;
    }
}
