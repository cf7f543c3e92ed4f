// Stand-in for the AMap (Gaode) SDK AMapException (not served on Maven Central), only the members the app calls.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The search service can't be reached. */
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1802;
    /** No search service on this device. */
    public static final int CODE_AMAP_SERVICE_NOT_AVAILBALE = 1004;
    /** A query with no keyword and no point. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    private final int errorCode;

    public AMapException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
