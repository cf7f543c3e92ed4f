/*
 * Adds the APK paths of loaded feature modules to a given AssetManager so that their resources can
 * be reached. getLoadedSplitPaths builds the path list. Below API 24, loadResource skips paths
 * that the AssetManager already reports holding, which it reads through hidden framework members.
 * From API 24 on, it skips paths recorded in hookedAssets against that AssetManager.
 * DefaultSplitResourcesLoader is the ModuleResourceLoader that forwards calls here.
 */
package com.tencent.wemeet.df.loader

import android.app.Activity
import android.content.res.AssetManager
import android.os.Build
import com.tencent.wemeet.df.installer.FeatureFileManager
import com.tencent.wemeet.df.loader.thirdpart.HiddenApiReflection
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.ModuleInfo
import com.tencent.wemeet.sdk.module.ModuleManager
import com.tencent.wemeet.sdk.module.ModuleResourceLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.HashMap
import java.util.HashSet

object SplitCompatResourcesLoader {

    /**
     * Hook的Asset
     */
    private val hookedAssets = HashMap<Int, HashSet<Int>>()


    private var resourcesLoader = getSplitResourcesLoader()

    // The framework's hidden members that tell which APK paths an AssetManager holds: from
    // Android P its ApkAssets (each with its path), before that its string blocks, one per cookie.
    private val getApkAssetsMethod: Method? by lazy {
        runCatching { HiddenApiReflection.findMethod(AssetManager::class.java, "getApkAssets") }.getOrNull()
    }

    /**
     * Resolved once on first use; a failed lookup is stored as null and is not thrown.
     */
    private val getAssetPathMethod: Method? by lazy {
        runCatching {
            HiddenApiReflection.findMethod(Class.forName("android.content.res.ApkAssets"), "getAssetPath")
        }.getOrNull()
    }

    private val getCookieNameMethod: Method? by lazy {
        runCatching {
            HiddenApiReflection.findMethod(AssetManager::class.java, "getCookieName", Int::class.javaPrimitiveType!!)
        }.getOrNull()
    }

    /**
     * Unlike the lazy lookups, this field is looked up again on each call.
     */
    private fun mStringBlocksInAssetManager(): Field? =
        runCatching { HiddenApiReflection.findField(AssetManager::class.java, "mStringBlocks") }.getOrNull()


    /**
     * 拿到已加载的模块路径
     */
    private fun getLoadedSplitPaths(): List<String> {
        val result: MutableList<String> = arrayListOf()
        // Iterates over a HashMap copy of the module map and leaves out modules with no filePath.
        // Each path is rebuilt from the module name and from whether the current file lies under
        // an ext path.
        HashMap(ModuleManager.dynamic.getModules()).entries.forEach {
            val module = it.value as ModuleInfo
            if (module.filePath != null) {
                result.add(
                    FeatureFileManager.getFeatureApkPath(
                        AppGlobals.application, module.metaData.name,
                        FeatureFileManager.isExtPath(module.filePath!!.absolutePath)
                    )
                )
            }
        }
        return result
    }

    internal fun loadResource(assets: AssetManager, activity: Activity?) {
        if (Build.VERSION.SDK_INT < 24) {
            if (null != activity) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "current activity = " + activity.javaClass.simpleName,
                    null, "unknown_file", "unknown_method", 0
                )
            }
            checkOrUpdateResources(assets)
        } else {
            getLoadedSplitPaths().forEach { path ->
                if (!checkInstalled(path, assets)) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "install resource, path = $path <---> $assets",
                        null, "unknown_file", "unknown_method", 0
                    )
                    FeatureLoader.loadResources(assets, File(path))
                    // Example: a path already added to AssetManager A and now seen with B fails
                    // checkInstalled, so it is added to B and its set becomes {hash of A, hash of
                    // B}; a later call with B skips it.
                    val assetsHashSet = if (hookedAssets.containsKey(path.hashCode())){
                        hookedAssets[path.hashCode()]!!
                    } else{
                        hashSetOf()
                    }
                    assetsHashSet.add(assets.hashCode())
                    hookedAssets[path.hashCode()] = assetsHashSet
                }
            }
        }
    }

    private fun checkInstalled(path: String, assets: AssetManager): Boolean {
        if (hookedAssets.containsKey(path.hashCode())) {
            return hookedAssets[path.hashCode()]!!.contains(assets.hashCode())
        }
        return false
    }

    private fun checkOrUpdateResources(assets: AssetManager) {
        val resourcesDirs: MutableList<String> = getLoadedResourcesDirs(assets)
        val loadedSplitPaths: Collection<String> = getLoadedSplitPaths()
        if (loadedSplitPaths.isNotEmpty()) {
            // Example: if the AssetManager holds [base.apk, f1.apk] and the modules are [f1.apk,
            // f2.apk], only f2.apk is added.
            if (!resourcesDirs.containsAll(loadedSplitPaths)) {
                for (path in loadedSplitPaths) {
                    if (!resourcesDirs.contains(path)) {
                        // 本次走加载
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "load resource path = $path",
                            null, "unknown_file", "unknown_method", 0
                        )
                        FeatureLoader.loadResources(assets, File(path))
                    }
                }
            }
        }
    }

    private fun getLoadedResourcesDirs(asset: AssetManager): MutableList<String> {
        val loadedStringAssets: MutableList<String> = arrayListOf()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val apkAssets = getApkAssetsMethod?.invoke(asset) as Array<*>
            apkAssets.forEach {
                val assetPath = getAssetPathMethod?.invoke(it)
                loadedStringAssets.add(assetPath as String)
            }
        } else {

            val stringBlocks = mStringBlocksInAssetManager()?.get(asset) as Array<*>
            if (stringBlocks.isNotEmpty()) {
                // Cookies are numbered from 1, so three string blocks mean asking for cookies 1, 2
                // and 3; if one cookie fails, it is logged and the others are still collected.
                for (i in 1..stringBlocks.size) {
                    try {
                        val assetPath = getCookieNameMethod?.invoke(asset, i) as String
                        loadedStringAssets.add(assetPath)
                    } catch (t: Throwable) {
                        LoggerHolder.log(
                            3, LogTag.DEFAULT.name, "get resource error ${t.message} ",
                            null, "unknown_file", "unknown_method", 0
                        )
                    }
                }
            }
        }
        return loadedStringAssets
    }

    fun getSplitResourcesLoader(): ModuleResourceLoader {
        return DefaultSplitResourcesLoader()
    }

    private class DefaultSplitResourcesLoader : ModuleResourceLoader {
        /**
         * Null assets are ignored; the activity is only used for logging below API 24.
         */
        override fun loadResource(assets: AssetManager?, activity: Activity?) {
            assets?.run {
                // 加载插件资源
                SplitCompatResourcesLoader.loadResource(this, activity)
            }
        }
    }

}
