package com.sysarix.locationkit.bean;

/**
 * 服务器时间应答（map.tracloud.bqBizInfo.getSystemTime），data 为毫秒时间戳。
 */
public class GetSystemTimeBean {

    private int code;
    private String msg;
    private long data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

}
