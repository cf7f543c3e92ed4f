// Stand-in for the Ezviz (EZOpenSDK) Android SDK: ErrorInfo (com.videogo, native cloud-video SDK; not served).
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
