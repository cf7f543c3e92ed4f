/*
 * Holds the token data decoded from a successful login response: an access token, a refresh token
 * and an expiry time, all stored as plain strings behind getters and setters.
 */
package com.torrelia.im.module.business.qrcodelogin;

import com.torrelia.im.base.BaseModel;

/**
 * Description: 功能---网络请求成功数据模型，json转换成的实体，
 */
public class TokenModel extends BaseModel {

    private String refresh_token;
    /**
     * Kept as the raw string from the response; no parsing or time unit is applied here.
     */
    private String expire_time;
    private String token;

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getToken() {
        return token;
    }
}
