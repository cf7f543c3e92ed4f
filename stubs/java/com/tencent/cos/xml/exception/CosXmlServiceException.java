// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): a refusal by the storage service.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudServiceException;

public class CosXmlServiceException extends QCloudServiceException {
    public CosXmlServiceException(String errorCode, String message) { super(errorCode, message); }
}
