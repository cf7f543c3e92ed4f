/*
 * Maps the integer directory kinds to paths on disk under one base directory, which is looked up
 * once from the startup context and then reused. getAppDir, getAppDirPath and getAssetDir all
 * resolve through getAppDirStr and differ only in what they wrap around the resolved string.
 */
package com.tencent.wemeet.sdk.module

import android.content.Context
import androidx.annotation.IntDef
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.wmp.PlatformExt
import java.io.File

object AppDirManager {
    const val DIR_STORAGE = 1
    const val DIR_DATA = 0
    const val DIR_TEMP = 2
    const val DIR_STRING_RES = 3
    const val DIR_COLOR_RES = 4
    const val DIR_RAW = 5
    const val DIR_RESOURCE = 6
    const val DIR_ROUTER = 7
    const val DIR_MODULES = 8
    const val DIR_MODULES_EXT = 9
    const val DIR_DYNAMIC_FEATURE = 10
    const val DIR_DYNAMIC_FEATURE_EXT = 11
    const val DIR_LOG = 12
    const val DIR_MODULES_EXT_STR = "modules_ext"

    /**
     * Lint-only check that restricts the type arguments to the constants listed here.
     */
    @IntDef(
        DIR_STORAGE,
        DIR_DATA,
        DIR_TEMP,
        DIR_STRING_RES,
        DIR_COLOR_RES,
        DIR_RAW,
        DIR_RESOURCE,
        DIR_ROUTER,
        DIR_MODULES,
        DIR_MODULES_EXT,
        DIR_DYNAMIC_FEATURE,
        DIR_LOG,
        DIR_DYNAMIC_FEATURE_EXT
    )
    private annotation class AppDirType

    /**
     * Cached after the first lookup and never cleared, so later calls ignore whichever Context
     * they pass.
     */
    private var baseDir = ""

    fun getAppDir(ctx: Context, @AppDirType type: Int): File {
        return File(getAppDirStr(ctx, type))
    }

    private fun getAppDirStr(ctx: Context, @AppDirType type: Int): String {
        if (baseDir.isEmpty()) {
            baseDir = FileConstants.getStartupBaseDir(ctx).absolutePath
        }
        // Kinds with no branch here, such as storage, data, temp and resource, resolve to the base
        // directory itself, while the log kind ignores the base entirely.
        return when (type) {
            DIR_STRING_RES -> getFixedPath(baseDir) + "strings"
            DIR_COLOR_RES -> getFixedPath(baseDir) + "colors"
            DIR_RAW -> getFixedPath(baseDir) + "raw"
            DIR_ROUTER -> getFixedPath(baseDir) + "router"
            DIR_MODULES -> getFixedPath(baseDir) + "modules"
            DIR_MODULES_EXT -> getFixedPath(baseDir) + DIR_MODULES_EXT_STR
            DIR_DYNAMIC_FEATURE -> "${getFixedPath(baseDir)}features"
            DIR_DYNAMIC_FEATURE_EXT -> "${getFixedPath(baseDir)}features_ext"
            DIR_LOG -> PlatformExt.getLogDir()
            else -> baseDir
        }
    }

    private fun getFixedPath(path: String): String {
        // Adds a separator only when one is missing, so "/a/b" and "/a/b/" both give
        // "/a/b/strings" for the string kind.
        return if (path.last() != File.separatorChar) path + File.separatorChar else path
    }

    fun getAppDirPath(ctx: Context, @AppDirType type: Int): String {
        // Always ends in a separator, so callers can append a file name directly.
        return getAppDirStr(ctx, type) + File.separatorChar
    }

    fun getAssetDir(context: Context, moduleName: String, @AppDirType type: Int): File {
        // For example, the modules kind and "foo" give <base>/modules/foo.
        return File(getAppDir(context, type), moduleName)
    }
}
