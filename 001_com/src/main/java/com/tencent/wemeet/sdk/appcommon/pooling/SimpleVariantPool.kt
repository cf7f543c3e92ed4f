/*
 * Reuses Variant wrappers through a CommonObjectPool that holds up to 200 of them. obtain takes a
 * pooled Variant and rebinds it to the given native pointer, or builds a new one when the pool
 * yields null. recycle hands a Variant back, except the shared NULLPTR instance. Statistics
 * counters only advance in debug packages with openStatistics set, and since it is the constant
 * false here, they stay zero.
 */
package com.tencent.wemeet.sdk.appcommon.pooling

import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.os.LooperMessageLogging
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object SimpleVariantPool {

    const val openStatistics = false

    private const val POOL_SIZE = 200

    private val mPool = CommonObjectPool<Variant>(POOL_SIZE)

    val report = VariantPoolStatistics()

    fun obtain(nativePtr: Long, shouldReleasePtr: Boolean = false): Variant {

        val variant = mPool.obtain()
        return if (variant == null) {
            report.recordNewInstance()
            // A fresh Variant gets its pointer and release flag from the constructor and no looper
            // message id here.
            Variant(nativePtr, shouldReleasePtr)
        } else {
            variant.nativeRef = nativePtr
            variant.shouldRelease = shouldReleasePtr
            // A reused Variant that does not own its pointer is tagged with the current looper
            // message id, and an owning one is tagged with -1.
            if (!shouldReleasePtr) {
                variant.setLooperMessageId(LooperMessageLogging.currentMessageId)
            } else {
                variant.setLooperMessageId(-1L)
            }
            report.recordSucObtain()
            variant
        }
    }

    fun recycle(variant: Variant) {
        // NULLPTR is shared, so putting it in the pool would let obtain rebind it for another
        // caller.
        if (variant === Variant.NULLPTR) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "VariantPool| NULLPTR variant can not be recycled", null, "unknown_file", "unknown_method", 0)
            return
        }
        mPool.recycle(variant)
        report.recordSucRecycled()
    }

    class VariantPoolStatistics {
        private var sucObtainNum: Int = 0
        private var newInstanceNum: Int = 0
        private var recycledNum: Int = 0
        private var gcNum: Int = 0

        fun ableToRecord(): Boolean {
            return VersionInfo.isPackageTypeDebug() && openStatistics
        }

        fun recordSucObtain() {
            if (ableToRecord()) {
                sucObtainNum++
            }
        }

        fun recordNewInstance() {
            if (ableToRecord()) {
                newInstanceNum++
            }
        }

        fun recordSucRecycled() {
            if (ableToRecord()) {
                recycledNum++
            }
        }

        fun recordGc() {
            if (ableToRecord()) {
                gcNum++
            }
        }

        fun dumpPoolReport() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "VariantPool| sucObtainNum:$sucObtainNum || newInstanceNum:$newInstanceNum " + "|| recycledNum:$recycledNum", null, "unknown_file", "unknown_method", 0)
            // When both counts are zero, this double division yields NaN instead of throwing.
            val recyclerRate = recycledNum.toDouble() / (recycledNum + gcNum)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "VariantPool| gcNum:$gcNum || current recycler rate=$recyclerRate", null, "unknown_file", "unknown_method", 0)
        }
    }

}
