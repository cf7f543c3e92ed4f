// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): temporary (STS) credentials with a session token.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override public String getSecretId() { return secretId; }
    @Override public String getSecretKey() { return secretKey; }
    public String getToken() { return token; }
    @Override public long getStartTime() { return startTime; }
    @Override public long getExpiredTime() { return expiredTime; }

    @Override
    public boolean isValid() {
        return System.currentTimeMillis() / 1000 <= expiredTime;
    }
}
