/*
 * Contract for loading a module by name and path and for reporting its current state and its
 * loader kind, which is one of the companion's type constants.
 */
package com.tencent.wemeet.sdk.module

import java.io.IOException

internal interface ModuleLoader {

    /**
     * 按名称与路径加载模块
     */
    @Throws(ModuleLoadException::class, IOException::class)
    fun load(name: String, path: String): Boolean

    /**
     * 当前状态
     */
    fun currentState(): Int

    /**
     * 获取 loader 类型
     */
    fun loaderType(): Int

    companion object {
        const val TYPE_UNDEFINE = 0
        const val TYPE_DYNAMIC = 1
        const val TYPE_INTERNAL = 2
    }
}
