package com.sysarix.locationkit.bean.district;

/**
 * 按经纬度查询行政区的应答。
 */
public class KyeDistrictInfoRes {

    private int code;
    private String message;
    private Area data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Area getData() {
        return data;
    }

    public void setData(Area data) {
        this.data = data;
    }

}
