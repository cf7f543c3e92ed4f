/*
 * Wraps a Qimei device-identifier query behind an abstract type whose result is handed back
 * through the native onResult. The order of use is fixed: init configures the SDK, then fetch
 * stores a callback pointer and starts the query, and the result is delivered to that pointer.
 * newInstance returns the dummy, whose init and fetch return false and whose dispose does nothing.
 * In the JNI variant, fetch needs init to have stored an instance first. dispose zeroes the
 * pointer, so a result arriving afterwards is not delivered.
 */
package com.tencent.wemeet.sdk.qimei

import android.content.Context

import com.tencent.qimei.sdk.IQimeiSDK
import com.tencent.qimei.sdk.Qimei
import com.tencent.qimei.sdk.QimeiSDK
import com.tencent.wemeet.ktextensions.isPrivacyAgreementGranted
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.PlatformExt

/**
 * 通过 JNI 获取 Qimei 信息并在使用完成后及时释放
 *
 */
abstract class QimeiQuery {

    companion object {
        /**
         * Zero means no callback is registered; doTriggerCallback skips delivery when the stored
         * pointer equals it.
         */
        private const val NULL_PTR: Long = 0

        /**
         * 创建查询实例
         */
        @JvmStatic
        fun newInstance(): QimeiQuery {
            return QimeiQueryDummy()
        }
    }

    abstract fun dispose()
    abstract fun fetch(cb: Long): Boolean
    abstract fun init(appKey: String): Boolean
    protected external fun onResult(callbackPtr: Long, qimei16: String, qimei32: String)

    /**
     * 空实现
     */
    private class QimeiQueryDummy : QimeiQuery() {
        override fun dispose() {}
        override fun fetch(cb: Long): Boolean = false
        override fun init(appKey: String): Boolean = false
    }

    /**
     * Qimei JNI 实现
     */
    private class QimeiQueryJni : QimeiQuery() {

        private var instance: IQimeiSDK? = null
        private var callback: Long = 0

        override fun init(appKey: String): Boolean {
            val ctx: Context = AppGlobals.application
            // Every identifier source in the strategy below is enabled only when the privacy
            // agreement has been granted.
            val isPrivacyAgreementGranted = ctx.isPrivacyAgreementGranted()
            val sdkInst: IQimeiSDK = QimeiSDK.getInstance(appKey).setAppVersion(PlatformExt.getAppVersion())
            sdkInst.strategy.apply {
                enableOAID(isPrivacyAgreementGranted)
                enableIMEI(isPrivacyAgreementGranted)
                enableIMSI(isPrivacyAgreementGranted)
                enableAndroidId(isPrivacyAgreementGranted)
                enableMAC(isPrivacyAgreementGranted)
                enableCid(isPrivacyAgreementGranted)
            }
            this.instance = sdkInst
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "qimei: init with permission $isPrivacyAgreementGranted, instance = ${instance?.hashCode()}",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            // The instance is stored before the SDK's init runs, so fetch can still proceed even
            // if this returns false.
            return sdkInst.init(ctx)
        }

        /**
         * Synchronized with doTriggerCallback, so the pointer cannot be cleared while a result is
         * being delivered.
         */
        @Synchronized
        override fun dispose() {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "qimei: dispose instance = ${instance?.hashCode()}",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            callback = NULL_PTR
            instance = null
        }

        /**
         * Formats a pointer as hex for logs; for example, 255 becomes 0xff and null becomes x.
         */
        private fun addr(ptr: Long?) = ptr?.let { "0x${ptr.toString(16)}" } ?: "x"

        @Synchronized
        private fun doTriggerCallback(result: Qimei) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "qimei: trigger holder = ${addr(callback)}",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            callback.takeIf { it != NULL_PTR }?.let {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "qimei: result holder = ${addr(callback)}",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
                // Runs inside the lock, so a concurrent dispose waits until onResult returns.
                onResult(it, result.qimei16, result.qimei36)
            }
        }

        override fun fetch(cb: Long): Boolean {
            val inst = instance ?: return false
            // Not synchronized; a second fetch before the result arrives overwrites the pointer,
            // so the result goes to the latest caller.
            callback = cb
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "qimei: fetch holder = ${addr(callback)}",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            // Delivery goes through doTriggerCallback, which reads the stored pointer at that
            // moment rather than cb.
            inst.getQimei(::doTriggerCallback)
            return true
        }
    }

}
