package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * A user as the IM core knows it. ext holds the user's extra data as JSON ("" when none).
 */
public class UserInfo implements Serializable {

    private long userId;                  // 用户id
    private String userName;              // 用户名
    private String userIcon;              // 头像
    private String accountId;             // 工号
    private int userType;                 // 用户类型，1为员工
    private int userState;                // 用户状态，0为离职
    private String ext = "";              // 扩展信息

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
