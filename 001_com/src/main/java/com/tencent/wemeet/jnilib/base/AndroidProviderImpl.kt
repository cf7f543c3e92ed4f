/*
 * Exposes a static entry that hands a scheme string to OperateManager for dispatch.
 */
package com.tencent.wemeet.jnilib.base

import kotlin.jvm.JvmStatic

/**
 * 根据 scheme 打开对应的内容
 */
object AndroidProviderImpl {

    @JvmStatic
    fun innerOpen(scheme: String) {
        OperateManager(scheme)
    }
}
