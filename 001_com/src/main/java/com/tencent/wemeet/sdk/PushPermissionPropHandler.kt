package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Copies the boolean push-permission property into AppInitializer.isPushEnableForApp on every
 * change, ignoring the old value.
 */
class PushPermissionPropHandler : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        LoggerHolder.log(
            7,
            LogTag.DEFAULT.name,
            "QcloudPushController ApplicationVm_kRemotePushPermission $newValue",
            null, "unknown_file", "unknown_method", 0
        )
        // The new value overwrites the flag on each change.
        AppInitializer.isPushEnableForApp = newValue.asBoolean()
    }
}
