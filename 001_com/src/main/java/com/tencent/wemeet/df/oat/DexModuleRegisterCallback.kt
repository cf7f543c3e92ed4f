/*
 * Receives the platform's result for a dex-module registration request and only logs the module
 * path, success flag and message through the shared logger.
 */
package com.tencent.wemeet.df.oat

import android.content.pm.PackageManager

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class DexModuleRegisterCallback : PackageManager.DexModuleRegisterCallback() {
    override fun onDexModuleRegistered(dexModulePath: String, success: Boolean, message: String) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "[+] onDexModuleRegistered, path: ${dexModulePath}, is_success:${success}, msg: $message",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
    }
}
