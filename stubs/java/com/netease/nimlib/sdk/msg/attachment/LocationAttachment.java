package com.netease.nimlib.sdk.msg.attachment;

/**
 * Stand-in (NetEase IM SDK): a place sent with a message: where it is and its address.
 */
public class LocationAttachment implements MsgAttachment {
    private double latitude;
    private double longitude;
    private String address;

    @Override
    public String toJson(boolean send) {
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
        o.put("lat", latitude);
        o.put("lng", longitude);
        o.put("title", address);
        return o.toJSONString();
    }

    public LocationAttachment() {
    }

    public LocationAttachment(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
