/*
 * Serializable holder for a face-check reply: a result code, a data string, two identifier strings
 * and a similarity score, each with a plain getter and setter. isSuccess is the only derived
 * value, and it reads the code alone.
 */
package com.sysarix.kuasheng.biz.login.model;

import java.io.Serializable;

public class FaceModel implements Serializable {

    /**
     * 0,"成功"
     */
    private int code;
    private String data;
    private String sKey;
    private String xDeviceId;

    // 人脸识别相似度
    private float resultScore;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getsKey() {
        return sKey;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    public String getxDeviceId() {
        return xDeviceId;
    }

    public void setxDeviceId(String xDeviceId) {
        this.xDeviceId = xDeviceId;
    }

    public float getResultScore() {
        return resultScore;
    }

    public void setResultScore(float resultScore) {
        this.resultScore = resultScore;
    }

    /**
     * True only for code 0, and an int field defaults to 0, so an instance whose code was never
     * set also reports success.
     */
    public boolean isSuccess() {
        return code == 0;
    }

}
