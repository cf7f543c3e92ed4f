// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): a client-side upload failure.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public final int errorCode;
    public CosXmlClientException(int errorCode, String message) { super(message); this.errorCode = errorCode; }
    public CosXmlClientException(int errorCode, String message, Throwable cause) { super(message, cause); this.errorCode = errorCode; }
}
