package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in (NetEase IM SDK): whether a history query goes back from its anchor (older) or forward (newer).
 */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
