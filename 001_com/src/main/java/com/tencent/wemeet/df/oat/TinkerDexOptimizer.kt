package com.tencent.wemeet.df.oat

import android.content.Context
import dalvik.system.DexClassLoader
import java.io.File

/**
 * Has the runtime optimize (dex2oat) a feature module's dex files into [optimizedDir], one after
 * the other, telling [ResultCallback] of each: loading a dex through a class loader with an
 * optimized directory is what makes the runtime write its optimized form there.
 */
object TinkerDexOptimizer {

    interface ResultCallback {
        fun onStart(dexFile: File?, optimizedDir: File?)

        fun onSuccess(dexFile: File?, optimizedDir: File?, result: File?)

        fun onFailed(dexFile: File?, optimizedDir: File?, thr: Throwable?)
    }

    /**
     * False as soon as one dex fails (the ones after it are not tried). [useInterpretMode] asks
     * for no compilation (before Android O the runtime then only verifies the dex).
     */
    fun optimizeAll(
        context: Context,
        dexFiles: Collection<File>,
        optimizedDir: File,
        useInterpretMode: Boolean,
        callback: ResultCallback?
    ): Boolean {
        for (dex in dexFiles) {
            callback?.onStart(dex, optimizedDir)
            try {
                optimizedDir.mkdirs()
                if (useInterpretMode) {
                    System.setProperty("dalvik.vm.dex2oat-filter", "interpret-only")
                }
                DexClassLoader(dex.absolutePath, optimizedDir.absolutePath, null, context.classLoader)
                callback?.onSuccess(dex, optimizedDir, File(optimizedDir, dex.nameWithoutExtension + ".dex"))
            } catch (e: Throwable) {
                callback?.onFailed(dex, optimizedDir, e)
                return false
            }
        }
        return true
    }
}
