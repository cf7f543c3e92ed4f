/*
 * Decides, by plain substring search over a violation's printed stack trace, whether a StrictMode
 * report should be silenced or should trigger a special action instead of a crash. The init block
 * fills a map from violation class name to tolerated caller substrings, where an empty set
 * silences that violation type entirely. It also fills a list of violation names that get a custom
 * action. StrictModeHelper calls hasCustomStrictModeAction before shouldIgnoreStrictModeMessage,
 * so a trace handled by a custom action never reaches the ignore map. The only custom action
 * writes a heap dump on the IO dispatcher and reports its path with a toast.
 */
package com.tencent.wemeet.sdk.strictmode

import android.os.Debug
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.tencent.wemeet.sdk.app.AppGlobals

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object StrictModeFilterRule {

    /**
     * Keyed by fully qualified violation class name, and each value holds caller substrings that
     * excuse that violation; it is filled only in init and only read afterwards.
     */
    private val mIgnoreMap = HashMap<String, Set<String>>()
    /**
     * Violation names that trigger an action in hasCustomStrictModeAction; only the instance-count
     * name is registered and acted on.
     */
    private val mCustomActionList = ArrayList<String>()

    /**
     * Returns true to silence the report; false makes the caller log the violation and throw.
     */
    fun shouldIgnoreStrictModeMessage(stackTrace: String): Boolean {
        // An empty trace gives nothing to judge, so it is treated as ignorable.
        if (TextUtils.isEmpty(stackTrace)) {
            return true
        }

        // Traces passing through this package are dropped before the own-code check, even if app
        // frames also appear in them.
        if (stackTrace.contains("com.tencent.qapmsdk")) {
            return true
        }

        // 过滤掉非自家代码的检测
        if (!stackTrace.contains("com.tencent.wemeet")) {
            return true
        }

        // Every entry is checked, so a trace is ignored if any violation name it contains has a
        // matching excuse. Example: a DiskReadViolation trace with a frame in
        // android.app.SharedPreferencesImpl matches the DiskRead set and returns true.
        mIgnoreMap.forEach { (violation, ignorePatterns) ->
            if (stackTrace.contains(violation)) {
                // 空集合表示忽略该类型的全部检测
                if (ignorePatterns.isEmpty()) {
                    return true
                }

                // Matching is by substring, so a pattern such as java.io.File. excuses calls from
                // any method of File.
                for (ignorePattern in ignorePatterns) {
                    if (stackTrace.contains(ignorePattern)) {
                        return true
                    }
                }
            }
        }

        // Reached when the trace names no registered violation or when none of its patterns
        // matched.
        return false
    }

    /**
     * Runs before the ignore check; true means the violation was handled here, and the caller then
     * only logs it.
     */
    fun hasCustomStrictModeAction(stackTrace: String): Boolean {
        if (TextUtils.isEmpty(stackTrace)) {
            return false
        }

        // 过滤掉非自家代码的检测
        if (!stackTrace.contains("com.tencent.wemeet")) {
            // Unlike in the ignore check, traces without own-code frames return false here, which
            // leaves shouldIgnoreStrictModeMessage to drop them.
            return false
        }

        mCustomActionList.forEach { actionPattern ->
            if (stackTrace.contains(actionPattern)) {
                // InstanceCountViolation 时导出 hprof
                if (actionPattern == "android.os.strictmode.InstanceCountViolation") {
                    // The dump only starts asynchronously here, so true is returned before the
                    // file is written.
                    dumpHprof(stackTrace)
                    return true
                }
            }
        }

        return false
    }

    private fun dumpHprof(stackTrace: String) {
        // Each call creates a new main-thread scope; the file work runs on the IO dispatcher and
        // the toast runs back on the main thread.
        MainScope().launch {
            val baseFile = File(AppGlobals.application.filesDir, "hprof")
            // The file name is fixed, so each dump replaces the previous one.
            val file = File(baseFile, "dump.hprof")
            val result = withContext(Dispatchers.IO) {
                if (!baseFile.exists()) {
                    baseFile.mkdirs()
                }
                if (file.exists()) {
                    file.delete()
                }
                // Any throwable raised by the dump is logged and becomes false, so no toast is
                // shown.
                return@withContext try {
                    Debug.dumpHprofData(file.absolutePath)
                    true
                } catch (exp: Throwable) {
                    Log.e(StrictModeHelper.TAG, Log.getStackTraceString(exp))
                    false
                }
            }
            if (result) {
                Toast.makeText(
                    AppGlobals.application,
                    "$stackTrace\nhprof file has been dumped to ${file.absolutePath}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Registers the rules; types with an empty set, such as incorrect context use and leaked
     * closables, are always ignored once they reach the ignore check.
     */
    init {
        "android.os.strictmode.DiskReadViolation".let { violation ->
            mIgnoreMap[violation] = HashSet<String>().apply {
                add("java.lang.System.loadLibrary")
                add("java.io.File.")
                add("com.tencent.feedback.eup.CrashReport.setUserId")
                add("kotlinx.coroutines.internal.FastServiceLoader")
                add("android.app.SharedPreferencesImpl")
                add("com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.immersive.RomUtils.getSystemProperty")
                add("android.app.ApplicationPackageManager")
                add("android.graphics.Typeface.SetAppTypeFace")
                add("android.app.ContextImpl")
                add("com.tencent.wemeet.sdk.rdm.RdmSDK")
                add("com.tencent.wemeet.tkvwrapper.TKVSharedPreferencesFactory.getInstance")
                add("android.util.FtFeature.isFeatureSupport")
                add("com.tencent.wemeet.df.loader.FeatureLoader")
                add("com.tencent.wemeet.df.loader.thirdpart.SplitCompatDexLoader")
                add("com.tencent.wemeet.module.statistics.LoadStatistics")
                add(" com.tencent.wemeet.sdk.base.QQSdk")
                add("com.tencent.tauth.Tencent")
                add("com.tencent.smtt")
                add("com.tencent.wemeet.df.loader.DynamicModuleLoader.loadDex")
                add("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity.playVideo")
                add("com.tencent.rtmp.TXVodPlayer")
                add("com.tencent.liteav.basic.datareport.TXCDRApi")
                add("com.tencent.wemeet.TinkerWrapper.getTinkerIdByPath")
                add("com.tencent.wemeet.app.rdm.HotPatch.receiveUpgradePatch")
                add("com.tencent.wemeet.app.rdm.HotPatch.loadByReLinker")
            }
        }

        "android.os.strictmode.ContentUriWithoutPermissionViolation".let { violation ->
            mIgnoreMap[violation] = HashSet<String>().apply {
                add("com.tencent.wemeet.module.scanqrcode.activity.ScanActivity.openGallery")
            }
        }

        "android.os.strictmode.InstanceCountViolation".let { violation ->
            mIgnoreMap[violation] = HashSet<String>()
            // Also listed as a custom action, so own-code instance-count violations produce a heap
            // dump before the empty ignore set is ever consulted.
            mCustomActionList.add("android.os.strictmode.InstanceCountViolation")
        }

        "android.os.strictmode.DiskWriteViolation".let { violation ->
            mIgnoreMap[violation] = HashSet<String>().apply {
                add("android.app.SharedPreferencesImpl")
                add("com.tencent.wemeet.df.loader.FeatureLoader")
                add("com.tencent.smtt")
                add("com.tencent.wemeet.tkvwrapper.TKVSharedPreferencesFactory.getInstance")
                add("com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeMeetingListView.setVideoUrl")
                add("com.tencent.wemeet.df.loader.DynamicModuleLoader.loadDex")
                add("com.tencent.wemeet.app.rdm.HotPatch.receiveUpgradePatch")
            }
        }

        "android.os.strictmode.IncorrectContextUseViolation".let { violation ->
            mIgnoreMap[violation] = HashSet<String>()
        }

        "android.os.strictmode.UntaggedSocketViolation".let { violation ->
            mIgnoreMap[violation] = HashSet<String>().apply {
                add("com.danikula.videocache")
                add("com.tencent.wemeet.sdk.video.VideoCacheManager.preloadInIOThread")
            }
        }

        "android.os.strictmode.LeakedClosableViolation".let { violation ->
            mIgnoreMap[violation] = HashSet<String>()
        }
    }
}
