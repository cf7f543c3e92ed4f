package com.sysarix.kuasheng.func.imsdk;

/**
 * Result of an ImSdkManager request. The SDK callbacks of this package convert the SDK's data
 * (for example into ImUserInfo or ImGroupInfo) before onSuccess, so data is untyped; error carries
 * the SDK's code and message.
 */
public interface RequestCallback {
    void onSuccess(Object data);

    void onError(int code, String error);
}
