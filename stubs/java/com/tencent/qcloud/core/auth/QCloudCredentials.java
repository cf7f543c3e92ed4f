// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): credentials that sign a request.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
