package com.netease.nimlib.sdk.mixpush;

/**
 * Stand-in (NetEase IM SDK): vendor push (none here); keeps the app's handler.
 */
public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler h) {
        handler = h;
    }

}
