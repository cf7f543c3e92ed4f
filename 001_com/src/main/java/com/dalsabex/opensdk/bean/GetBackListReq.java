package com.dalsabex.opensdk.bean;

/**
 * Body of startPlayback: as GetDeviceInfoReq, plus the time range ("yyyy-MM-dd HH:mm:ss") and whether to query the recordings.
 */
public class GetBackListReq {

    private String cameraCode;
    private String authToken;
    private String modulus;
    private String exponent;
    private String startTime;
    private String endTime;
    private boolean queryVrm;

    public String getCameraCode() {
        return cameraCode;
    }

    public void setCameraCode(String cameraCode) {
        this.cameraCode = cameraCode;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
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

    public boolean getQueryVrm() {
        return queryVrm;
    }

    public void setQueryVrm(boolean queryVrm) {
        this.queryVrm = queryVrm;
    }
}
