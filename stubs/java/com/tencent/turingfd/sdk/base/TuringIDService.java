// Stand-in for Tencent Turing (device risk id, not served): the tickets come from Tencent's risk server,
// which is not here, so every request is answered with the SDK's "no network answer" error and no ticket;
// without the user's privacy agreement (or before init) with its "not allowed" error.
package com.tencent.turingfd.sdk.base;

import android.content.Context;

public class TuringIDService {
    public static final int ERROR_NOT_INITIALISED = -10000;
    public static final int ERROR_NO_AGREEMENT = -10002;
    public static final int ERROR_NO_SERVER = -10010;

    public static ITuringDID getTuringDID(Context context) {
        TuringSDK sdk = TuringSDK.getCurrent();
        int code;
        if (sdk == null) {
            code = ERROR_NOT_INITIALISED;
        } else if (sdk.privacyPolicy != null && !sdk.privacyPolicy.userAgreement()) {
            code = ERROR_NO_AGREEMENT;
        } else {
            code = ERROR_NO_SERVER;
        }
        final int errorCode = code;
        return new ITuringDID() {
            @Override public int getErrorCode() { return errorCode; }
            @Override public long getExpiredTimestamp() { return 0L; }
            @Override public String getAidTicket() { return ""; }
            @Override public String getTaidTicket() { return ""; }
            @Override public String getOpenIdTicket() { return ""; }
            @Override public String toString() { return "TuringDID(error=" + errorCode + ")"; }
        };
    }
}
