/*
 * Connection-state callbacks: success, failure with an int code and text, connecting, and forced
 * offline with a time and a reason. It also reports expired user credentials and the list of
 * devices signed in at once.
 */
package com.sysarix.kimlib.sdk.listener;

import com.sysarix.kimlib.sdk.models.UserDeviceInfo;

import java.util.List;

public interface OnConnectListener {
    /**
     * 当前网络连接成功
     */
    void onConnectSuccess();

    /**
     * 当前网络连接失败
     */
    void onConnectFailed(int code, String error);

    /**
     * 正在连接中
     */
    void onConnecting();

    /**
     * 网络连接断开，账号在其他端登陆
     */
    void onKickedOffline(long time, int reason);

    /**
     * 用户凭证过期
     */
    void onUserTokenExpired();

    /**
     * 同时支持web端登录用户多端登录同步
     */
    void onMultiSpotLogin(List<UserDeviceInfo> datas);

}
