/*
 * Loads a downloaded feature module into the running app in three stages: dex code, then
 * resources, then native libraries, all taken from the module's files. The public load(name, path)
 * decides whether the ext copy is used, and the private load runs the stages in order. state is
 * set before each stage so currentState reports the stage that failed. A failing stage calls
 * FeatureFileManager.rollback and throws ModuleLoadException with that stage's code. Dex loading
 * either reuses an optimized dir saved in preferences or optimizes afresh and schedules a
 * background Dex2OatTask, and an optional InterpretListener gets the results.
 */
package com.tencent.wemeet.df.loader

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.tencent.wemeet.df.OEMCompat
import com.tencent.wemeet.df.Statistics
import com.tencent.wemeet.df.installer.Dex2OatListener
import com.tencent.wemeet.df.installer.Dex2OatTask
import com.tencent.wemeet.df.installer.FeatureFileManager
import com.tencent.wemeet.df.loader.thirdpart.AbiUtil
import com.tencent.wemeet.df.oat.TinkerDexOptimizer
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ExecutorConfig
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.module.ModuleLoadException
import com.tencent.wemeet.sdk.module.ModuleLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

/**
 * 加载方式loaderType = LOADER_TYPE_DYNAMIC时的模块加载器
 */
open class DynamicModuleLoader(
    /**
     * so 库加载器
     */
    private val libLoader:LibraryLoader
) : ModuleLoader {

    /**
     * 模块加载loader下的状态
     */
    private var state = 40


    /**
     * Returns true only after every stage succeeds; a failure surfaces as ModuleLoadException,
     * never as false.
     */
    private fun load(name: String, ext: Boolean): Boolean {

        val ctx = AppGlobals.application as Context
        LoggerHolder.logi(LogTag.DEFAULT, "load module get apk path for module $name")

        val apk = FeatureFileManager.getFeatureApk(ctx, name, ext)
        state = 40
        loadDex(ctx, name, apk, ext)
        // Resources are loaded only when a top activity exists; otherwise that stage is skipped
        // and state goes from 40 straight to 60.
        AppGlobals.topActivity?.let {
            loadResource(it, apk, name, ext)
        }
        loadLibs(ctx, name, ext)
        state = 70
        return true
    }

    /**
     * 加载 Dex 到当前运行空间
     * @param ctx 上下文
     * @param name 模块名
     * @param apk 包含dex资源的zip文件
     */
    private fun loadDex(ctx: Context, name: String, apk: File, ext: Boolean) {
        LoggerHolder.logi(LogTag.DEFAULT, "load module dex ${apk}")
        try {
            val sp = PreferenceManager.getDefaultSharedPreferences(ctx)
            var optDir: File
            // The key joins name and flag, e.g. module "chat" with ext true gives
            // "module_opt_dir_chattrue", so ext and non-ext copies keep separate entries.
            val key = "module_opt_dir_$name$ext"
            val value = sp.getString(key, null)
            val oldFingerprint = sp.getString("system_fingerprint", "")
            val useInterpretMode: Boolean
            // With no saved dir, or when OEMCompat.isSystemOTA reports true for the stored
            // fingerprint, the module's own opt folder is used and fresh optimization is started.
            if (value == null || OEMCompat.isSystemOTA(oldFingerprint)) {
                optDir = FeatureFileManager.getSplitOptDir(ctx, name, ext)
                useInterpretMode = true
            } else {
                optDir = File(value)
                useInterpretMode = false
            }
            LoggerHolder.logi(LogTag.DEFAULT, "load module " + name + " , optFile = " + value + ", apk = " + apk +  " useInterpretMode = " + useInterpretMode)
            val startTime = System.currentTimeMillis()
            // Optimization into optDir is started before loadDexs, which reads from the same
            // optDir.
            if (useInterpretMode) {
                startInterpretMode(apk, optDir)
            }
            FeatureLoader.loadDexs(apk, optDir)
            LoggerHolder.logi(LogTag.DEFAULT, "load module loadDexs cost = " + (System.currentTimeMillis() - startTime) + " ")
            if (useInterpretMode) {
                // The background task is scheduled only after the dex loaded on the
                // fresh-optimization path.
                startDex2OatBackgroundIfNeeded(name, apk.absolutePath, ext)
            }
            // Reports true only when a saved opt dir was reused; a successful load on the fresh
            // path reports false.
            interpretListener?.dex2OatResult(!useInterpretMode)

        } catch (e: Throwable) {
            // rollback runs with this module's ext flag.
            FeatureFileManager.rollback(ctx, name, ext)
            // Every Throwable from this stage, Errors included, is wrapped with code 40 after
            // rollback.
            throw ModuleLoadException(
                40,
                "loadDex occur exception: ${e.message}",
                e
            )
        }
    }

    /**
     * 启动后台 Dex2Oat 逻辑
     * @param name     模块名
     * @param apkPath  模块安装路径
     */
    private fun startDex2OatBackgroundIfNeeded(name: String, apkPath: String, ext: Boolean) {
        // A load of the apk that Dex2OatTask.currentApk already names does not queue a second
        // task.
        if (Dex2OatTask.currentApk != apkPath) {
            ExecutorConfig.getDefaultExecutor().execute(
                Dex2OatTask(
                    name, apkPath, ext,
                    Dex2OatListener.DefaultDex2OatListener(Handler(Looper.getMainLooper()))
                )
            )
        }
    }

    /**
     * interpretResult comes from the optimization callbacks; dex2OatResult is called only when
     * loadDex reaches the end of its try block.
     */
    interface InterpretListener {
        fun interpretResult(success: Boolean)

        fun dex2OatResult(success: Boolean)
    }

    /**
     * Holds one listener at a time; it is null until set, and setting it again replaces the old
     * one.
     */
    private var interpretListener: InterpretListener? = null

    fun setInterpretListener(listener: DynamicModuleLoader.InterpretListener) {
        interpretListener = listener
    }

    private fun startInterpretMode(apk: File, optDir: File) {
        // Does nothing on Android O and later; earlier releases optimize the apk into optDir
        // through TinkerDexOptimizer.
        if (!OEMCompat.beforeAndroidO()) {
            LoggerHolder.logi(LogTag.DEFAULT, "Android O 以后不用特意开启解释执行")
            return
        }
        TinkerDexOptimizer.optimizeAll(
            AppGlobals.application.applicationContext,
            arrayListOf(apk),
            optDir,
            true,
            object : TinkerDexOptimizer.ResultCallback {
                // Set by onStart so that onSuccess and onFailed can report elapsed ms; if onStart
                // never ran, the time is measured from zero.
                var startTime: Long = 0
                override fun onStart(dexFile: File?, optimizedDir: File?) {
                    startTime = System.currentTimeMillis()
                    LoggerHolder.logi(
                        LogTag.DEFAULT,
                        "start to parallel optimize dex ${dexFile!!.path}, size: ${dexFile.length()}"
                    )
                }

                override fun onSuccess(dexFile: File?, optimizedDir: File?, optimizedFile: File?) {
                    val useTime = System.currentTimeMillis() - startTime
                    LoggerHolder.logi(
                        LogTag.DEFAULT,
                        "success to parallel optimize dex ${dexFile!!.path}, opt file:${optimizedFile!!.path}, opt file size: ${optimizedFile.length()}, use time $useTime"
                    )
                    // A success callback still counts as a failure, for both the listener and the
                    // statistics, when the optimized file is missing.
                    if (!optimizedFile.exists()) {
                        LoggerHolder.logi(
                            LogTag.DEFAULT,
                            "success to parallel, but opt file not found"
                        )
                        interpretListener?.interpretResult(false)
                        Statistics.statInterpretMode(
                            false,
                            optimizedDir!!.absolutePath,
                            useTime,
                            "success to parallel, but opt file not found"
                        )
                    } else {
                        interpretListener?.interpretResult(true)
                        Statistics.statInterpretMode(
                            true,
                            optimizedDir!!.absolutePath,
                            useTime,
                            ""
                        )
                    }
                }

                override fun onFailed(dexFile: File?, optimizedDir: File?, thr: Throwable?) {
                    val useTime = System.currentTimeMillis() - startTime
                    // If thr is null, the reported message is the string "null".
                    Statistics.statInterpretMode(
                        false,
                        optimizedDir!!.absolutePath,
                        useTime,
                        thr?.message.toString()
                    )
                    LoggerHolder.logi(
                        LogTag.DEFAULT,
                        "fail to parallel optimize dex ${dexFile!!.path}, opt file:${optimizedDir.path}, opt file size: ${optimizedDir.length()}, use time ${useTime}"
                    )
                    interpretListener?.interpretResult(false)
                    thr?.printStackTrace()
                }
            }
        )
    }

    /**
     * 加载模块资源
     * @param ctx 上下文
     * @param apk 包含资源的zip文件
     * @param name 模块名
     */
    private fun loadResource(ctx: Context, apk: File, name: String, ext: Boolean) {
        // Set before the try so that a failure here is reported as the resource stage.
        state = 50
        try {
            LoggerHolder.logi(LogTag.DEFAULT, "load module resource ${apk}")
            // Resources are added to the context passed in, which load gives as the top activity.
            FeatureLoader.loadResources(ctx.resources, apk)
        } catch (e: Throwable) {
            FeatureFileManager.rollback(ctx, name, ext)

            throw ModuleLoadException(
                50,
                "loadResource occur exception: ${e.message}",
                e
            )
        }
    }

    /**
     * 加载模块的 so 库
     * @param ctx 上下文
     * @param name 模块名
     * @param ext 是否为 ext 模块
     */
    private fun loadLibs(ctx: Context, name: String, ext: Boolean) {
        state = 60

        val libDir = FeatureFileManager.getFeatureLibDir(ctx, name, ext)
        // Only the base primary ABI folder is used, e.g. lib/arm64-v8a when AbiUtil returns
        // arm64-v8a.
        val abi = AbiUtil.getBasePrimaryAbi(ctx)
        val abiDir = File(libDir, abi)

        // A missing ABI folder fails the stage before any library loads.
        if (!abiDir.exists()) {
            FeatureFileManager.rollback(ctx, name, ext)
            throw ModuleLoadException(
                60,
                "load module $name failed, $abiDir is not exists"
            )
        }

        var libs = abiDir.listFiles()
        // listFiles returns null when the folder can't be read, which is treated as an empty
        // folder.
        if (libs == null) {
            libs = emptyArray()
        }
        // listFiles gives no set order, so libraries load in whatever order the file system
        // returns them.
        for (lib in libs) {
            LoggerHolder.logi(LogTag.DEFAULT, "load module dynamic module lib: $lib")
            libLoader.loadLibrary(lib.absolutePath)
        }

        // so 文件为空时回退
        if (libs.isEmpty()) {
            // The check comes after the loop, which does nothing for an empty array, so an empty
            // folder fails the stage just as a missing one does.
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "load module $name failed, $abiDir , libs is empty",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            FeatureFileManager.rollback(ctx, name, ext)
            throw ModuleLoadException(
                60,
                "load $name failed, ${abiDir} , libs is empty"
            )
        }
    }

    override fun load(name: String, path: String): Boolean {
        // The ext copy is used only when the path contains modules_ext and its module.apk exists;
        // otherwise the non-ext directory is used. The path is used only for this check.
        return load(name, FeatureFileManager.isExtPath(path) && isExtUseful(name))
    }

    /**
     * 当前模块的加载状态，用于加载失败时，识别属于哪个阶段
     */
    override fun currentState() = state

    private fun isExtUseful(name: String): Boolean {
        val ctx = AppGlobals.application as Context
        // Checks only that the ext apk exists; the lib folder and the optimized dex are checked
        // later, during load.
        val apkFile = FeatureFileManager.getFeatureApk(ctx, name, true)

        if (!apkFile.exists()) {
            LoggerHolder.logw(LogTag.DEFAULT, "load module apk not install in $apkFile")
            return false
        } else {
            LoggerHolder.logw(LogTag.DEFAULT, "load module apk has been installed in $apkFile")
            return true
        }
    }

    override fun loaderType(): Int {
        return 1
    }

}
