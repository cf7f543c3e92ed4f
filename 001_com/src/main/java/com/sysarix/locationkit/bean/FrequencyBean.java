package com.sysarix.locationkit.bean;

/**
 * 下发消息（MQTT 公共主题）：消息码、目标巴枪号、时间段、数据。
 */
public class FrequencyBean {

    private int code;
    private String baqNum;
    private String startTime;
    private String endTime;
    private String json;
    private java.util.Map<String, Object> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBaqNum() {
        return baqNum;
    }

    public void setBaqNum(String baqNum) {
        this.baqNum = baqNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public java.util.Map<String, Object> getData() {
        return data;
    }

    public void setData(java.util.Map<String, Object> data) {
        this.data = data;
    }

}
