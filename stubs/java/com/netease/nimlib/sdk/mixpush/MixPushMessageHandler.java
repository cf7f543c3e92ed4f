package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in (NetEase IM SDK): the app's handler of a tapped vendor-push notification.
 */
public interface MixPushMessageHandler {
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    boolean cleanMixPushNotifications(int pushType);
}
