package com.dalsabex.opensdk.bean;

/**
 * Body of keepHeartbeat: the client token kept alive.
 */
public class HeartbeatReq {

    private String clientToken;

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }
}
