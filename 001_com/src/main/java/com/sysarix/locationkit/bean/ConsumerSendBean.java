package com.sysarix.locationkit.bean;

/**
 * 消费回执：巴枪号、消息码、回执内容。
 */
public class ConsumerSendBean {

    private String bqNum;
    private int code;
    private String msg;

    public String getBqNum() {
        return bqNum;
    }

    public void setBqNum(String bqNum) {
        this.bqNum = bqNum;
    }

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

}
