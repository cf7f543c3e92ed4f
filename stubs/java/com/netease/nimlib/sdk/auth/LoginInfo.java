package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): the IM account and its token.
 */
public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
