// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): credentials with a validity window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();
    /** Valid from/until, in seconds since the epoch. */
    long getStartTime();
    long getExpiredTime();
    boolean isValid();
}
