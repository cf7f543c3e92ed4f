package com.torrelia.workcircle.bean;

/**
 * An IM user as IImKitService.getUser returns it (JSON of the IM SDK's user info): name, avatar
 * and state (0 left the company, 1 active, 2 other).
 */
public class ImUserInfo extends BaseModel {
    private long userId;
    private String userName;
    private String userIcon;
    private String accountId;
    private int userType;
    private int userState;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getUserType() {
        return userType;
    }

    public int getUserState() {
        return userState;
    }
}
