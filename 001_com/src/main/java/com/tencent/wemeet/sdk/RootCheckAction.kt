/*
 * Reports root status to the application vm as "1" or "0". It triggers action 45 only when
 * EnvironmentChecker.checkEnable() is true. It then sets AppInitializer.mIsRootChecked.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

// 上报根检测结果，并在检测开关开启时触发应用检测
internal suspend fun rootCheckAction(root: Boolean) {
    // 上报根检测结果
    AppInitializer.applicationVm.handle(
        22,
        Variant.ofMap("is_root" to if (root) "1" else "0")
    )

    if (EnvironmentChecker.checkEnable()) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "ActionExecAppCheck",
            null, "unknown_file", "unknown_method", 0
        )
        AppInitializer.applicationVm.handle(45)
    }
    // The flag is set whether or not the app check ran, and only after the handle calls above
    // return.
    AppInitializer.mIsRootChecked = true
}
