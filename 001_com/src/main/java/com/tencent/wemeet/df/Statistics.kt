/*
 * Reports module lifecycle events by building string-valued parameter maps and passing them to
 * StatisticsUtil.stat under the event names "interpretMode" and "module_load". The module event
 * also looks up the module's stored version in the default SharedPreferences and writes the same
 * values to the log. The preferences are fetched when this object is first accessed, so
 * AppGlobals.application must already be set by then.
 */
package com.tencent.wemeet.df

import android.content.SharedPreferences
import android.os.Build
import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.StatisticsUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.HashMap

object Statistics {
    /**
     * This value is returned when no version has been stored for a module.
     */
    private const val default_version = ""
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

    /**
     * Booleans, costs and the API level are all sent as strings, because the map holds only String
     * values.
     */
    fun statInterpretMode(suc: Boolean, optDir: String, cost: Long, msg: String) {
        val params: MutableMap<String, String> = HashMap()
        params["isSuc"] = suc.toString()
        params["optDir"] = optDir
        params["cost"] = cost.toString()
        params["msg"] = msg
        params["os_level"] = Build.VERSION.SDK_INT.toString()
        StatisticsUtil.stat("interpretMode", params)
    }

    fun statInstallOrLoad(
        moduleName: String,
        lastSate: Int,
        loaderType: Int,
        compileMode: Int,
        msg: String,
        cost: Long,
        path: String
    ) {
        val params: MutableMap<String, String> = HashMap()
        params["last_state"] = lastSate.toString()
        params["module_name"] = moduleName
        params["loader_type"] = loaderType.toString()
        params["msg"] = msg
        // free space is not reported for states 20 and 70
        val leftSpace: String = if (lastSate == 20
            || lastSate == 70
        ) "-1" else FileUtil.getAvailableInternalMemorySize().toString()
        params["left_space"] = leftSpace
        params["compile_mode"] = compileMode.toString()
        params["cost"] = cost.toString()
        params["os_level"] = Build.VERSION.SDK_INT.toString()
        // The key is the module name plus a suffix. For example, module "chat" reads
        // "chat_module_version".
        val version: String? = sharedPreferences.getString(
            moduleName + "_module_version", default_version
        )
        // Calling toString on the nullable value turns a null into the text "null" instead of
        // failing.
        params["module_version"] = version.toString()
        params["module_path"] = path
        StatisticsUtil.stat("module_load", params)
        // Logs the same values that were sent, including the computed free space and the version
        // that was read.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "moduleName = " + moduleName + ", path = " + path + ", compile_mode = " + compileMode
                + " , last state = " + lastSate + ", msg = " + msg + ", loader loaderType = " + loaderType + ", cost =" + cost + ", leftSpace = " + leftSpace + ", version = " + version,
            null, "unknown_file", "unknown_method", 0
        )
    }
}
