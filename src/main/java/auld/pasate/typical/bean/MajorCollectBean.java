/*
 * Holds one saved major: its id, name and tag, read through getters only; nothing here changes
 * them.
 */
package auld.pasate.typical.bean;

/**
 * A saved major, as collection/lists (type 2) returns it.
 */
public class MajorCollectBean {

    private String id;
    private String major_name;
    private String tag;

    public String getId() {
        return id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public String getTag() {
        return tag;
    }
}
