package com.netease.nimlib.sdk;

/**
 * Stand-in (NetEase IM SDK): the client's link state.
 */
public enum StatusCode {
    INVALID, UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, SYNCING, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT, FORBIDDEN, VER_ERROR, PWD_ERROR
}
