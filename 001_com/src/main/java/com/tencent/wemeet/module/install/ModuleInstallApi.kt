/*
 * Delegates installs to the dynamic module manager, returning its string result unchanged.
 */
package com.tencent.wemeet.module.install

import com.tencent.wemeet.sdk.module.ModuleManager

object ModuleInstallApi {
    fun install(path: String, name: String, version: String): String {
        return ModuleManager.dynamic.install(path, name, version)
    }
}
