package com.tencent.wemeet.sdk.launch

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.sdk.wmp.PlatformExt

/**
 * 拷贝和业务无关的字符串资源文件
 */
class CopyStringResourceTask(name: String="CopyStringResourceTask") : Task(name) {
    private val APP_STRING_VERSION = "app_string_version"
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

    override fun run() {

        // These params are built and handed to AppInitializer on every run, before the version
        // check; only the copy itself is skipped.
        val params: HashMap<String, Any> = HashMap()
        val app = AppGlobals.application
        getAppSettings(app).apply {
            params["set_debug_mode"] = getBoolean("enable_debug_server", false)
            params["set_appid"] = getString("server_appid", "")?: ""
            params["data_realtime_report"] = getBoolean("data_realtime_report", false)
            params["mock_config"] = getBoolean("mock_config", false)
            params["data_directory"] = AppDirManager.getAppDirPath(app, 0)
            params["wemeet_data_directory"] = AppDirManager.getAppDirPath(app, 0)
            params["storage_directory"] = AppDirManager.getAppDirPath(app, 1)
            params["temp_directory"] = AppDirManager.getAppDirPath(app, 2)
            params["domain"] = getString("domain", "")?: ""
            params["string_res_path"] = AppDirManager.getAppDirPath(app, 3)
            params["color_res_path"] =  AppDirManager.getAppDirPath(app, 4)
            params["resource_directory"] =  AppDirManager.getAppDirPath(app, 6)
        }
        // Falls back to "zh-cn" when no locale id is set.
        params["language"] = LocaleManager.getCurrentLocaleId() ?: "zh-cn"
        AppInitializer.appendStartUpInfo(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "params $params", null, "unknown_file", "unknown_method", 0)
        
        LoggerHolder.log(6, LogTag.DEFAULT.name, "copyAppCommonStringResource", null, "unknown_file", "unknown_method", 0)
        val configKey = PlatformExt.getAppVersion() + "_" + VersionInfo.getTinkerId
        // Once this key matches, later launches skip the copy until the app version or patch id
        // changes.
        if (sharedPreferences.getString(APP_STRING_VERSION, "") == configKey) return

        val stringResourcePath = AppDirManager.getAppDirPath(app, 6)
        AppInitializer.copyAppCommonStringResource(
            AppGlobals.application,
            stringResourcePath
        )

        // Saved only after the copy call returns; if it throws, the key stays old and the copy
        // reruns.
        val committed = sharedPreferences.edit().putString(APP_STRING_VERSION, configKey).commit()
        if (!committed) LoggerHolder.log(3, LogTag.DEFAULT.name, "refresh version_code failed", null, "unknown_file", "unknown_method", 0)
    }
}
