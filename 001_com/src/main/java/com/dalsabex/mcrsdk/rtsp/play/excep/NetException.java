/*
 * Checked exception that pairs a detail message with an integer error code held in mErrorCode.
 */
package com.dalsabex.mcrsdk.rtsp.play.excep;

public class NetException extends Exception {
    private static final long serialVersionUID = 1L;

    private final static int NO_ERROR = 0;

    private int mErrorCode;

    public NetException(final String detailMessage, final int errorCode){
        super(detailMessage);
        mErrorCode = errorCode;
    }
}
