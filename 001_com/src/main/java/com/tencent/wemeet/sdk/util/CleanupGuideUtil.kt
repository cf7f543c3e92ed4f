/*
 * Helps send the user to another app for disk cleanup: it checks whether the package in APK_SECURE
 * is installed, opens a download page in a browser when it is not, or launches that app's page
 * directly with fixed extras. Launch failures are caught and logged rather than thrown.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object CleanupGuideUtil {

    const val APK_SECURE = "com.tencent.qqpimsecure"

    private const val APK_DOWNLOAD_URL = "https://download.example/j/app"

    private const val CLEAN_UP_PARAM_PLATFORM_ID_TAG = "platform_id"
    private const val CLEAN_UP_PARAM_DEST_VIEW_TAG = "dest_view"
    private const val CLEAN_UP_PARAM_SHOW_CHANNEL_TAG = "show_channel"
    private const val CLEAN_UP_PARAM_DEST_VIEW_VALUE = 11206657
    private const val CLEAN_UP_PARAM_SHOW_CHANNEL_VALUE = "102792"

    private const val CLEAN_UP_PARAM_PAGE = "com.tencent.server.fore.QuickLoadActivity"

    // 判断app是否已经安装
    fun isSecureAppInstall(context: Context): Boolean {
        return AppUtil.isSoftInstalled(APK_SECURE, context)
    }

    // 跳转下载安全中心app
    fun downloadSecureApp(context: Context) {
        kotlin.runCatching {
            val action = Intent()
            action.action = Intent.ACTION_VIEW;
            action.data = Uri.parse(APK_DOWNLOAD_URL);
            context.startActivity(action)
        }.onFailure {
            LogTag.DEFAULT.e { "$it.toString" }
        }
    }

    // 拉起安全中心进行垃圾清理
    fun jumpToDiskCleanup(context: Context) {
        LogTag.DEFAULT.i { "jumpToDiskCleanup" }

        // This app's own package name is sent as the platform id extra.
        val testPlatId = context.packageName
        val intent = Intent()
        // Targets a fixed activity by class name, so the intent resolves only if that package is
        // installed with this activity.
        intent.setClassName(APK_SECURE, CLEAN_UP_PARAM_PAGE)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra(CLEAN_UP_PARAM_PLATFORM_ID_TAG, testPlatId)
        intent.putExtra(CLEAN_UP_PARAM_SHOW_CHANNEL_TAG, CLEAN_UP_PARAM_SHOW_CHANNEL_VALUE)
        intent.putExtra(CLEAN_UP_PARAM_DEST_VIEW_TAG, CLEAN_UP_PARAM_DEST_VIEW_VALUE)
        // NEW_TASK is needed to start an activity from a non-Activity context; MULTIPLE_TASK asks
        // for a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

        // Starting the activity throws if the target is missing; the failure is logged and the
        // call returns normally.
        runCatching {
            context.startActivity(intent)
        }.onFailure {
            LogTag.DEFAULT.e { "$it.toString" }
        }
    }
}
