/*
 * Serializable bean of nine fields: two longs, two ints and five strings. Each field is exposed
 * only through a matching getter and setter, with no validation, defaults beyond Java's own, or
 * derived values.
 */
package im.yixin.b.qiye.network.http.res;

import java.io.Serializable;

/**
 * 新建用户
 */
public class CreateUserResInfo implements Serializable {


    /**
     * A fixed serial version UID lets Java-serialized copies still deserialize after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -6428197260998346966L;

    private long companyId;
    /**
     * key2 is stored and returned exactly as given; nothing in this class checks or transforms it.
     */
    private String key2;
    private String nimToken;
    /**
     * uid is a long here while LoginResInfo declares uid as a String, so code moving a value
     * between the two classes needs a conversion.
     */
    private long uid;
    private String account;
    private int companyType;
    /**
     * hasBind is an int flag whose values this class does not interpret; it is 0 until set.
     */
    private int hasBind;
    private String email;
    /**
     * kyAccessToken is a plain non-transient field, so it is written out whenever this object is
     * Java-serialized.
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

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public int getHasBind() {
        return hasBind;
    }

    public void setHasBind(int hasBind) {
        this.hasBind = hasBind;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getKyAccessToken() {
        return kyAccessToken;
    }

    public void setKyAccessToken(String kyAccessToken) {
        this.kyAccessToken = kyAccessToken;
    }
}
