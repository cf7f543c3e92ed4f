/*
 * Applies a realtime config map. It derives the push switch from enable_push_sdk, triggers action
 * 28 when push is enabled, then passes the whole map to RealtimeConfigureHandler.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.realtimeconfig.RealtimeConfigureHandler
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RealtimeConfigHandler : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        // 是否初始化云推送
        AppInitializer.mDisablePush = !newValue.getBoolean("enable_push_sdk")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "realtime config change, mDisablePush = ${AppInitializer.mDisablePush}", null, "unknown_file", "unknown_method", 0)
        // mDisablePush is shared with AuthFinishHandler, which reads it to choose between binding
        // and unregistering push.
        if (!AppInitializer.mDisablePush) {
            AppInitializer.applicationVm.handle(28)
        }

        RealtimeConfigureHandler.handle(newValue)
    }
}
