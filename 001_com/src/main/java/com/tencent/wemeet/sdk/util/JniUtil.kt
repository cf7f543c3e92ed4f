/*
 * Two functions on the companion are marked JvmStatic, so they appear as static methods of
 * JniUtil. One logs an exception and throws it again. The other checks whether a package is
 * installed.
 */
package com.tencent.wemeet.sdk.util

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class JniUtil {
    companion object {
        const val TAG = "JniUtil"

        /**
         * JNI向JAVA捕获未处理异常，或者在JNI方法中抛出非检测异常（比如某些UnsupportedOperationException的子类）
         */
        @Suppress("UNUSED")
        @JvmStatic
        @Throws(Throwable::class)
        protected fun onPendingException(ex: Throwable) {
            ex.printStackTrace()
            // Placeholder file and method names and a zero line are passed, so the useful location
            // data is the stack trace inside ex.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "onPendingException", ex, "unknown_file", "unknown_method", 0)
            // 不能吞掉异常，记录后重新抛出
            throw ex
        }

        @Suppress("unused")
        @JvmStatic
        protected fun isAppInstalled(packageName: String): Boolean {
            // The check runs against AuthUtil.getAppContext(), not against an activity.
            return AuthUtil.isAppInstalled(AuthUtil.getAppContext(), packageName)
        }
    }
}
