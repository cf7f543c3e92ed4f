/*
 * Serializable bean with four fields: an int edit flag plus three strings for name, bound mobile
 * and country code. Each field is read and written only through its own getter and setter, and the
 * class holds no logic of its own.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class BizLoginResInfo implements Serializable {

    /**
     * A fixed serial version UID keeps Java-serialized instances readable after the class changes,
     * provided the fields stay compatible.
     */
    private static final long serialVersionUID = -1228650528548284803L;

    /**
     * isEdit is an int rather than a boolean, and this class gives no meaning to its values.
     */
    private int isEdit;
    private String name;
    private String bindMobile;
    private String countryCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }


    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
