/*
 * Singleton exposing hot-patch entry points. Each method only writes a log line that starts with
 * "no" and includes its arguments, then returns. The two query methods always return false, and
 * enabled is fixed at false, so callers never see a loaded patch or a patched library.
 */
package com.tencent.wemeet.app.rdm

import android.app.Activity
import android.app.Application
import android.content.Context

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.Pair

object HotPatch {
    private const val TAG = "HotPatch"
    private val cachedReports = arrayListOf<Pair<String, String>>()
    private var needRestart = false
    private var needRollback = false
    private var appCommonLoaded = false


    /**
     * Always false, whatever context is passed; the log text names installTinker rather than this
     * method.
     */
    fun isTinkerLoaded(context: Context): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no installTinker $context", null, "unknown_file", "unknown_method", 0)
        return false
    }


    /**
     * Loads nothing and returns false for every library name; baseLibraryLoader only appears in
     * the log text.
     */
    fun loadLibrary(context: Context, libName: String, baseLibraryLoader: LibraryLoader): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no loadLibrary${context.packageName} $libName $baseLibraryLoader", null, "unknown_file", "unknown_method", 0)
        return false
    }

    /**
     * Only logs the package name; no rollback is performed and the explicit return changes
     * nothing.
     */
    fun rollbackIfNeeded(context: Context) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no rollbackIfNeeded ${context.packageName}", null, "unknown_file", "unknown_method", 0)
        return
    }

    /**
     * Logs the application and path; no file at path is read.
     */
    fun receiveUpgradePatch(application: Application, path: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no receiveUpgradePatch $application , $path", null, "unknown_file", "unknown_method", 0)
    }

    fun cleanPatch(application: Application, path: String, screen: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no cleanPatch $application , $path , $screen", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * The allow-list set only appears in the log text through its string form.
     */
    fun init(application: Application, hotPatchRestartActivityAllowlist: Set<Class<out Activity>>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no init ${application.packageName}, activity allow list = $hotPatchRestartActivityAllowlist", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * A val with no custom getter, so it stays false for the life of the process.
     */
    val enabled = false

    fun installTinker() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "no installTinker ", null, "unknown_file", "unknown_method", 0)
    }


}
