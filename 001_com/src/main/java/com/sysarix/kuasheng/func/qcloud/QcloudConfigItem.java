package com.sysarix.kuasheng.func.qcloud;

/**
 * The COS upload settings that the gateway hands out (each value AES-encrypted on the wire;
 * {@link TencentQcloudHelper} decrypts them in place).
 */
public class QcloudConfigItem {

    private String appId;
    private String bucketName;
    private String region;
    private String cosEndPoint;
    private String secretId;
    private String secretKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCosEndPoint() {
        return cosEndPoint;
    }

    public void setCosEndPoint(String cosEndPoint) {
        this.cosEndPoint = cosEndPoint;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
