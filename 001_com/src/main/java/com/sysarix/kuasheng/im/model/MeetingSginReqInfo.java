/*
 * Serializable holder for two strings, id and qrCodeSign. The no-arg constructor leaves both null,
 * and the two-argument constructor takes them in that order.
 */
package com.sysarix.kuasheng.im.model;

import java.io.Serializable;

public class MeetingSginReqInfo implements Serializable {

    private String id;
    private String qrCodeSign;

    public MeetingSginReqInfo() {
    }

    public MeetingSginReqInfo(String id, String qrCodeSign) {
        this.id = id;
        this.qrCodeSign = qrCodeSign;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQrCodeSign() {
        return qrCodeSign;
    }

    public void setQrCodeSign(String qrCodeSign) {
        this.qrCodeSign = qrCodeSign;
    }
}
