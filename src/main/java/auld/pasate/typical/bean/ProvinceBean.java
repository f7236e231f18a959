/*
 * Describes a province or a city of the area lists; being Serializable lets a screen pass it in an
 * Intent or Bundle. Only province_id, province and select have setters, so a screen can build or
 * edit those while the rest stays as parsed.
 */
package auld.pasate.typical.bean;

import java.io.Serializable;

/**
 * A province (province/alias_name) or a city (area_name) of the area lists; passed between screens.
 */
public class ProvinceBean implements Serializable {

    private String id;
    private String province_id;
    private String province;
    private String alias_name;
    private String area_id;
    private String area_name;
    /**
     * Client-side only; starts false.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
