/*
 * Starts installing a downloaded APK when a map property reports state 6 with a non-empty "path"
 * inside its "data" map, passing that path to ModuleBase.installApkAndFinishAllActivities.
 */
package com.tencent.wemeet.sdk

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class PackageReadyHandler: StatefulViewModel.MapPropChangedHandler {
    override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        // Other states are ignored, and for state 6 the map must hold a "data" map, because asMap
        // is called on it without a check.
        if (newValue.getInt("state") == 6) {
            val path = newValue.get("data").asMap().getString("path")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "package_ready = $path", null, "unknown_file", "unknown_method", 0)
            // An empty path is logged but never installed.
            if (path.isNotEmpty()) {
                ModuleBase.installApkAndFinishAllActivities(path)
            }
        }
    }
}
