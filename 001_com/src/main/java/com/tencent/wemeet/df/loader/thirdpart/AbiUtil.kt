package com.tencent.wemeet.df.loader.thirdpart

import android.content.Context
import android.os.Build

/** The ABI a feature module's native libraries are picked for: the one the base APK runs with. */
object AbiUtil {

    /**
     * The base APK's primary ABI as the package manager chose it at install (ApplicationInfo's
     * hidden primaryCpuAbi), else the device's first supported ABI.
     */
    fun getBasePrimaryAbi(context: Context): String {
        val info = context.applicationInfo
        val primary = try {
            info.javaClass.getField("primaryCpuAbi").get(info) as String?
        } catch (e: ReflectiveOperationException) {
            null
        }
        return if (!primary.isNullOrEmpty()) primary else Build.SUPPORTED_ABIS.firstOrNull() ?: ""
    }
}
