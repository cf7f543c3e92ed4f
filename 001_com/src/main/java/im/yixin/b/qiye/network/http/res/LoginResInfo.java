/*
 * Serializable bean of twelve fields: one long, three ints and eight strings. Each field has a
 * getter and a setter and no other logic. It holds every field name of CreateUserResInfo and adds
 * needBind, bindMobile and countryCode.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

public class LoginResInfo implements Serializable {

    /**
     * A fixed serial version UID keeps previously Java-serialized instances readable after
     * compatible edits to the class.
     */
    private static final long serialVersionUID = 591773793719347377L;

    /**
     * uid is a String here but a long in CreateUserResInfo, so code copying values between the two
     * must convert it.
     */
    private String uid;
    private long companyId;

    /**
     * key2 and nimToken are stored and returned as given, with no checks in this class.
     */
    private String key2;
    private String nimToken;
    private String account;
    private int companyType;
    /**
     * hasBind and needBind are separate int flags, both 0 until set; nothing here relates one to
     * the other.
     */
    private int hasBind;
    private int needBind;
    private String email;
    /**
     * bindMobile and countryCode mirror the same-named fields of BizLoginResInfo and are likewise
     * plain strings.
     */
    private String bindMobile;
    private String countryCode;
    /**
     * kyAccessToken is not transient, so it is included whenever this object is Java-serialized.
     */
    private String kyAccessToken;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public String getNimToken() {
        return nimToken;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getHasBind() {
        return hasBind;
    }

    public void setHasBind(int hasBind) {
        this.hasBind = hasBind;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public int getNeedBind() {
        return needBind;
    }

    public void setNeedBind(int needBind) {
        this.needBind = needBind;
    }

    public String getKyAccessToken() {
        return kyAccessToken;
    }

    public void setKyAccessToken(String kyAccessToken) {
        this.kyAccessToken = kyAccessToken;
    }
}
