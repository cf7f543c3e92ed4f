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

    /** the place back from its toJson form */
    public LocationAttachment(String attach) {
        com.alibaba.fastjson.JSONObject o = com.alibaba.fastjson.JSON.parseObject(attach);
        latitude = o.getDoubleValue("lat");
        longitude = o.getDoubleValue("lng");
        address = o.getString("title");
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LocationAttachment(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
