package com.tencent.wemeet.sdk.appcommon.define.resource.common.open_app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Wemeet Shared Resource Model
 *
 * Easy refactor with CTRL+SHIFT+R
 */
public class ModelDefine {
    // Call API
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAppCallFunc {}
        // 1v1 情况下查询是否安装sdk判断能否邀请
    public static final int OpenApp_kCallFuncQueryUsersOpenAppIds = 0;
    /**
     * The query-self call shares its integer with the matching result event below; calls and
     * events are separate id spaces, so equal values do not clash.
     */
    public static final int OpenApp_kCallFuncQuerySelfOpenAppIds = 1;

    // Wemeet Client Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetOpenAppEvent {}
        // 1v1 情况下查询是否安装sdk判断能否邀请
    public static final int OpenApp_kEventUsersOpenAppIdsResult = 0;
    /**
     * Result event for the self query; it pairs by meaning with the call of the same value, not by
     * any shared type.
     */
    public static final int OpenApp_kEventSelfOpenAppIdsResult = 1;

}
