/*
 * Reads build metadata from the app's assets/raw/build_info.json and returns its values by key.
 * getBuildProp returns any string entry, while getAppVersion joins the app_version and build_id
 * entries and keeps the result in mAppVersion, so later calls skip the JSON lookup.
 */
package com.tencent.wemeet.sdk.wmp

import android.content.Context
import com.tencent.wemeet.sdk.util.lazy1
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import org.json.JSONObject

object BuildInfo {
    const val BRANCH = "branch"
    const val GIT_COMMIT = "commit_id"
    const val BUILD_NO = "build_id"
    const val QCI_BUILD_ID = "qci_build_id"
    private const val APP_VERSION = "app_version"
    var mAppVersion: String? = null

    private const val RAW_PATH = "raw"

    // Build properties read from assets/raw/build_info.json
    private val buildInfo = lazy1 { ctx: Context ->
        val inputStream = ctx.resources.assets.open("${RAW_PATH}${File.separator}build_info.json")
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        // use closes the reader, and with it the asset stream, once the whole text is read;
        // JSONObject throws JSONException if the text is not valid JSON.
        JSONObject(bufferedReader.use { it.readText() })
    }

    internal fun getAppVersion(ctx: Context): String {
        return mAppVersion ?: run {
            // For app_version "3.5" and build_id "120" this gives "3.5.120"; getString throws
            // JSONException if either key is missing.
            var version = buildInfo.get(ctx).getString(APP_VERSION) + "." + buildInfo.get(ctx).getString(BUILD_NO)
            if (!version.isBlank()) {
                mAppVersion = version
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "version from assets = $mAppVersion", null, "unknown_file", "unknown_method", 0)
            version
        }
    }

    fun getBuildProp(ctx: Context, key: String): String {
        return buildInfo.get(ctx).getString(key)
    }
}
