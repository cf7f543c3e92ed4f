// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): gives the credentials of a request.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public interface QCloudCredentialProvider {
    QCloudCredentials getCredentials() throws QCloudClientException;
    void refresh() throws QCloudClientException;
}
