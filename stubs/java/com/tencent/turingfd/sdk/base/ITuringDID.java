// Stand-in for Tencent Turing (device risk id, not served): the answer to a device-id request.
package com.tencent.turingfd.sdk.base;

public interface ITuringDID {
    int getErrorCode();

    long getExpiredTimestamp();

    String getAidTicket();

    String getTaidTicket();

    String getOpenIdTicket();
}
