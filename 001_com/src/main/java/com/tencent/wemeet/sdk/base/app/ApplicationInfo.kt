/*
 * Builds the app version string, appending the patch id in parentheses unless it is empty or "0".
 */
package com.tencent.wemeet.sdk.base.app

import com.tencent.wemeet.sdk.wmp.PlatformExt

object ApplicationInfo {

    /**
     * app版本号，包含补丁号
     */
    val fullAppVersion: String get () {

        val patchId = PlatformExt.getTinkerPatchId()
        var version = PlatformExt.getAppVersion()
        // 如果有补丁，将补丁号用（）包起来显示
        if (patchId.isNotEmpty() && patchId != "0") {
            // Example: version 3.2.1 with patch 5 gives 3.2.1(5).
            version += "(${patchId})"
        }
        return version
    }

}
