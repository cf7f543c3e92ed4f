/*
 * Checked exception whose message is a result code, a text, or both in the form "[message = …,
 * code = …]".
 */
package com.dalsabex.opensdk.base_http;

public class ApiException extends Exception {
    public ApiException(int resultCode) {
        super(resultCode+"");
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(String detailMessage, int resultCode) {
        super("[message = " + detailMessage + ", code = " + resultCode +"]");
    }
}
