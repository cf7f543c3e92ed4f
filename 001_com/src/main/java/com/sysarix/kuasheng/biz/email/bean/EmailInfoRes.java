/*
 * Holds a user's email account details: login account, address, web URL, password, a numeric type
 * and login status, a string permission code and a list of further mailboxes. The constants give
 * the known codes for status, type and permission. Three checks derive state from the fields:
 * forbidden compares the permission code, empty needs both a blank address and no list entries,
 * and bound looks only at the account.
 */
package com.sysarix.kuasheng.biz.email.bean;

import android.text.TextUtils;

import java.util.List;

public class EmailInfoRes {
    private String account;
    private String email;
    private String emailUrl;
    private String password;
    /**
     * Holds one of the int EMAIL_TYPE_* codes, while EmailInfoItem keeps its type as a String.
     */
    private int emailType;
    private int status;

    public static final int EMAIL_STATUS_UN_LOGIN = 0; // 未登录
    public static final int EMAIL_STATUS_LOGIN = 1; // 已登录
    public static final int EMAIL_STATUS_PASSWORD_ERROR = 2; // 密码错误导致未登录成功

    public static final int EMAIL_TYPE_GROUP = 10; //企业邮箱
    public static final int EMAIL_TYPE_NEW_TECHNOLOGY = 20; //易点信科技
    public static final int EMAIL_TYPE_163_EMAIL  = 30;//网易163.com

    public static final String EMAIL_AUTH_STATUS_NORMAL="10";//邮箱权限正常
    public static final String EMAIL_AUTH_STATUS_HAND_OVER="20";//邮箱权限已卸载
    public static final String EMAIL_AUTH_STATUS_UNUSED="30";//邮箱权限未开通
    public static final String EMAIL_AUTH_STATUS_FORBIDDEN="40";//邮箱权限已禁用

    /**
     * Kept as a String and compared with TextUtils.equals, so a permission code of 40 matches only
     * when it arrives as the text "40".
     */
    private String authStatus; // 邮箱权限  10:"正常" 20:"已卸载" 30:"未开通" 40:"已禁用"

    private List<EmailInfoItem> emailList;

    public EmailInfoRes() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailUrl() {
        return emailUrl;
    }

    public void setEmailUrl(String emailUrl) {
        this.emailUrl = emailUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getEmailType() {
        return emailType;
    }

    public void setEmailType(int emailType) {
        this.emailType = emailType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public List<EmailInfoItem> getEmailList() {
        return emailList;
    }

    public void setEmailList(List<EmailInfoItem> emailList) {
        this.emailList = emailList;
    }

    /**
     * 判断邮箱权限是否被禁用
     *
     * @return 如果邮箱权限被禁用，返回true
     */
    public boolean isEmailForbidden() {
        // TextUtils.equals accepts null, so a null authStatus gives false rather than an
        // exception.
        return TextUtils.equals(this.authStatus, EmailInfoRes.EMAIL_AUTH_STATUS_FORBIDDEN);
    }

    public boolean isEmailEmpty() {
        // Both sources must be blank. An empty email with a one-item list gives false, and a null
        // email with a null or empty list gives true.
        return TextUtils.isEmpty(this.email) && (this.emailList == null || this.emailList.isEmpty());
    }

    public boolean isEmailBind() {
        // Only account is checked, so an account whose status is EMAIL_STATUS_PASSWORD_ERROR still
        // counts as bound.
        return !TextUtils.isEmpty(this.account);
    }
}
