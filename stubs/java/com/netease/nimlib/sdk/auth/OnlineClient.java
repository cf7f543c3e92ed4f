package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * Stand-in (NetEase IM SDK): another client signed in with the same account.
 */
public interface OnlineClient extends Serializable {
    int getClientType();
}
