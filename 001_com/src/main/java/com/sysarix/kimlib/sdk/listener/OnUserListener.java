/*
 * User-level callbacks: changed UserInfo records, plus global setting changes for do-not-disturb,
 * group mute, push rules and message receiving. Those settings are named like fields of
 * UserGlobalConfig and arrive as int statuses. A final callback signals a focus-list update.
 */
package com.sysarix.kimlib.sdk.listener;

import com.sysarix.kimlib.sdk.models.UserInfo;

import java.util.List;

public interface OnUserListener {

    /**
     * 用户信息变更
     */
    void onUserInfoChange(List<UserInfo> list);

    /**
     * 免打扰设置变化
     */
    void onGlobalNotDisturbSet(int status, long startTime, long endTime, int isSet, int isOpen);

    /**
     * 全局群禁言通知
     */
    void onGlobalGroupMute(int status);

    /**
     * 推送设置指定人才推送
     */
    void onSpecialUserPushMsg(int status);

    /**
     * 推送设置-所有人
     */
    void onCommonUserPushMsg(int status);

    void onGlobalRecvMessage(int status);

    void onUserFocusUpdateNotice();
}
