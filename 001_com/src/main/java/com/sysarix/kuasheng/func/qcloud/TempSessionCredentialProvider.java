/*
 * Supplies fixed temporary COS session credentials to the qcloud credential lifecycle: the id,
 * key, token and validity window are captured at construction, and each fetchNewCredentials call
 * wraps those same stored values in a new SessionQCloudCredentials without any network request.
 */
package com.sysarix.kuasheng.func.qcloud;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class TempSessionCredentialProvider extends BasicLifecycleCredentialProvider {


    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    /**
     * startTime and expiredTime bound the validity window passed unchanged to
     * SessionQCloudCredentials.
     */
    private long startTime;
    private long expiredTime;

    public TempSessionCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken, long startTime, long expiredTime) {
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey,
                sessionToken, startTime, expiredTime);
    }
}
