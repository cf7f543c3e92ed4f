package com.dalsabex.opensdk.play.bean;

/**
 * A device or camera entry of the decrypted connection info: its index code, type (ehome, GB28181, ezviz, ys.gb28181, 808_...) and channel.
 */
public class Index {

    private String index;
    private String type;
    private String channel;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
