package com.sysarix.locationkit.bean.district;

/**
 * 按经纬度查询行政区的请求。
 */
public class DistrictInfoByXyReq {

    private int depth;
    private double lat;
    private double lng;

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

}
