package com.dalsabex.opensdk.bean;

/**
 * Body of stopPreview / stopPlayback: the client token and the flow used.
 */
public class StopReq {

    private String clientToken;
    private long flow;

    public String getClientToken() {
        return clientToken;
    }

    public void setClientToken(String clientToken) {
        this.clientToken = clientToken;
    }

    public long getFlow() {
        return flow;
    }

    public void setFlow(long flow) {
        this.flow = flow;
    }
}
