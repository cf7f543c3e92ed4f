/*
 * Serializable result of a user check. It holds email and account strings, several int flags and
 * codes, and an AuthUserModel. The getters and setters read and write the fields directly, with no
 * validation.
 */
package im.yixin.b.qiye.network.http.res;

import im.yixin.b.qiye.module.login.model.AuthUserModel;

import java.io.Serializable;

public class ValidUserResInfo implements Serializable {
    private static final long serialVersionUID = -5856450408985448925L;
    private String email; // 邮箱
    private String account; // 账号
    private int accountType;
    private int needActive; // 是否需要激活
    /**
     * needBind starts at 1 when nothing sets it, while every other int field starts at 0, so a
     * missing value here reads as 1.
     */
    private int needBind = 1;
    /**
     * isKolibri, isSend, isValid, state and thirdParty are plain ints returned as is; no constants
     * here define their allowed values.
     */
    private int isKolibri;
    private int isSend;
    private int isValid;
    private int state;
    private int thirdParty;
    /**
     * user stays null until setUser is called, so callers should check it before use.
     */
    private AuthUserModel user;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getNeedActive() {
        return needActive;
    }

    public void setNeedActive(int needActive) {
        this.needActive = needActive;
    }

    public int getIsKolibri() {
        return isKolibri;
    }

    public void setIsKolibri(int isKolibri) {
        this.isKolibri = isKolibri;
    }

    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getThirdParty() {
        return thirdParty;
    }

    public void setThirdParty(int thirdParty) {
        this.thirdParty = thirdParty;
    }

    public AuthUserModel getUser() {
        return user;
    }

    public void setUser(AuthUserModel user) {
        this.user = user;
    }

    public int getNeedBind() {
        return needBind;
    }

    public void setNeedBind(int needBind) {
        this.needBind = needBind;
    }
}
