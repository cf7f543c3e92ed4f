package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Stand-in (NetEase IM SDK): whether the account's messages are pushed to this device while the
 * app is not running (no vendor push here: the switch is kept in memory).
 */
public interface MixPushService {
    InvocationFuture<Void> enable(boolean enable);

    boolean isEnable();
}
