package com.netease.nimlib.sdk;

/**
 * Stand-in (NetEase IM SDK): the client's link state.
 */
public enum StatusCode {
    INVALID, UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, SYNCING, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT, FORBIDDEN, VER_ERROR, PWD_ERROR;

    /** the SDK's number of the state: INVALID -1, UNLOGIN 0, and on in this order */
    public int getValue() {
        return ordinal() - 1;
    }

    /** whether the client gives up logging in again by itself (signed out elsewhere, barred or a wrong password) */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == PWD_ERROR;
    }
}
