/*
 * Receives a patch path as a primitive property and asks HotPatch to clean the patch at that path,
 * passing false as the third argument.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.app.rdm.HotPatch
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 热更新回调
 * 清除指定路径的补丁
 */
class HotPatchCleanHandler : StatefulViewModel.PrimitivePropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
        // Any throwable from reading the path or from cleaning is caught and only printed, so it
        // never escapes into the caller.
        try {
            val tinkerPath = newValue.asString()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "tinker path = $tinkerPath", null, "unknown_file", "unknown_method", 0)
            HotPatch.cleanPatch(AppGlobals.application, tinkerPath, false)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
