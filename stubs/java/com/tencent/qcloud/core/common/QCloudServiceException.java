// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): a failure answered by the storage service.
package com.tencent.qcloud.core.common;

public class QCloudServiceException extends Exception {
    private final String errorCode;
    public QCloudServiceException(String errorCode, String message) { super(message); this.errorCode = errorCode; }
    public String getErrorCode() { return errorCode; }
}
