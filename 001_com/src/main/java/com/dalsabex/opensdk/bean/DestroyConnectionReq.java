package com.dalsabex.opensdk.bean;

/**
 * Body of destroyConnection: the client token whose connection is torn down.
 */
public class DestroyConnectionReq {

    private String clientToken;

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }
}
