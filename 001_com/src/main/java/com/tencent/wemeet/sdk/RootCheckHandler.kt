/*
 * Starts the root/emulator check when the config map enables root_emulator_check_switch and
 * AppInitializer has not already marked the check as done.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RootCheckHandler : StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "root check root_emulator_check_switch: $newValue", null, "unknown_file", "unknown_method", 0)
        // The check runs only while mIsRootChecked is false; this handler reads the flag but never
        // sets it.
        if (!AppInitializer.mIsRootChecked && newValue["root_emulator_check_switch"].asBoolean()) {
            AppInitializer.startCheckIsRootOrEmulator()
        }
    }
}
