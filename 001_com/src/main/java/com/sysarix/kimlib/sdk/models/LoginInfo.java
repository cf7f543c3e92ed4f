package com.sysarix.kimlib.sdk.models;

import java.io.Serializable;

/**
 * The signed-in user of the core.
 */
public class LoginInfo implements Serializable {

    private long userId;                  // 用户id
    private String token;                 // 登录凭证

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
