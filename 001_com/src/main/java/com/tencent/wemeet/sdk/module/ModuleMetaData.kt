/*
 * Names a module with an optional version, and assetName returns the name unchanged.
 */
package com.tencent.wemeet.sdk.module

/**
 * 模块的名称与版本
 */
data class ModuleMetaData(val name: String, val version: String = "") {
    val assetName: String
        get() {
            return name;
        }
}
