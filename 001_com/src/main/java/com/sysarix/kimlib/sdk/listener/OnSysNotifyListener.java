/*
 * Single callback that passes server system notifications as a list of strings.
 */
package com.sysarix.kimlib.sdk.listener;

import java.util.List;

public interface OnSysNotifyListener {
    /**
     * 服务器系统通知，包括客户端跟服务器同步数据。
     */
    void onReceiveSystemNotify(List<String> list);
}
