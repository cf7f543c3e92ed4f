package com.sysarix.kuasheng.router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 获取组件服务
 *
 * Services are found through ARouter's provider index by interface, so a module's implementation
 * is reached without a compile-time dependency on it.
 */
class PluginService {

    companion object {

        /**
         * Returns null when no provider is registered for the interface or ARouter has not been
         * initialised. The return is not checked for null, so callers that call straight through
         * (without ?.) throw NullPointerException at the call site when the service is missing.
         */
        @JvmStatic
        fun <T> getService(clazz: Class<T>): T {
            return ARouter.getInstance().navigation(clazz)
        }
    }
}
