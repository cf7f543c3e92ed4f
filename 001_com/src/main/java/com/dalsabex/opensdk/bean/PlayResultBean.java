package com.dalsabex.opensdk.bean;

/**
 * What a player reports through PlayCallBack: the camera, the PlayerCode status, the control's own
 * message code and, for errors, a message and detail.
 */
public class PlayResultBean {

    private String ipcCode;
    private int code;
    private int detailCode;
    private String msg;
    private String detail;

    public PlayResultBean(String ipcCode, int code, int detailCode) {
        this.ipcCode = ipcCode;
        this.code = code;
        this.detailCode = detailCode;
    }

    public PlayResultBean(String ipcCode, int code, int detailCode, String msg, String detail) {
        this(ipcCode, code, detailCode);
        this.msg = msg;
        this.detail = detail;
    }

    public String getIpcCode() {
        return ipcCode;
    }

    public int getCode() {
        return code;
    }

    public int getDetailCode() {
        return detailCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getDetail() {
        return detail;
    }
}
