/*
 * Wraps a native object handle and asks native code for service handles by type, wrapping each
 * handle in a Service.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import com.tencent.wemeet.sdk.appcommon.Service

/**
 * 服务提供者。用于查询并获得指定类型的服务实例。
 */
class ServiceProvider(private val nativeRef: Long) {
    /**
     * 获取指定类型的服务实例
     *
     * @param type 服务类型
     * @return 服务实例
     */
    fun getService(type: Int): Service {
        return Service(nativeGetService(nativeRef, type), type)
    }

    fun getRouterService(): Service {
        // Unlike getService, no type is passed to the Service constructor here.
        return Service(nativeGetRouterService(nativeRef))
    }

    companion object {
        /**
         * The static natives take the wrapped handle as their first argument.
         */
        @JvmStatic
        private external fun nativeGetService(thiz: Long, type: Int): Long

        @JvmStatic
        private external fun nativeGetRouterService(thiz: Long): Long
    }
}
