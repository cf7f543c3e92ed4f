package com.torrelia.im.module.business.dev;

import java.io.Serializable;

public class OauthBean implements Serializable {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
