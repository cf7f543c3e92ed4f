package com.sysarix.kuasheng.func.face.baidu;

/**
 * Liveness outcome sent to the observer as JSON: code 0 success, 10000 no network, -1 parse
 * error, otherwise the SDK's failure code.
 */
public class BaiduResult {
    private int code;
    private float resultScore;
    private String xDeviceId;
    private String sKey;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public float getResultScore() {
        return resultScore;
    }

    public void setResultScore(float resultScore) {
        this.resultScore = resultScore;
    }

    public String getxDeviceId() {
        return xDeviceId;
    }

    public void setxDeviceId(String xDeviceId) {
        this.xDeviceId = xDeviceId;
    }

    public String getsKey() {
        return sKey;
    }

    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
