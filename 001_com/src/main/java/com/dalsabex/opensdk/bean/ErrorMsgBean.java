package com.dalsabex.opensdk.bean;

/**
 * The message shown for a player error and its detail.
 */
public class ErrorMsgBean {

    public String msg;
    public String detail;

    public ErrorMsgBean() {
    }

    public ErrorMsgBean(String msg, String detail) {
        this.msg = msg;
        this.detail = detail;
    }
}
