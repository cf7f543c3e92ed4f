/*
 * Decides, at most once per newer app version, whether to ask the user to turn on system
 * notifications. handle first stores the current version code in the default shared preferences.
 * It stops if notifications are already enabled. Otherwise it posts a sticky ApplySystemPushDialog
 * event on the main dispatcher when the device brand matches and the passed flag equals 1.
 */
package com.tencent.wemeet.sdk.push

import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager

import com.tencent.wemeet.ktextensions.getVersionCode
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.event.ApplySystemPushDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

object OppoPushHandler {

    fun handle(newValue: Variant.Primitive) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[push dialog] enable ： = ${newValue.asInt()}", null,
                "unknown_file", "unknown_method", 0)
        val preferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)
        val lastVersionCodeLong = preferences.getLong(LAST_VERSION_CODE, 0)

        val appCurrentVersion = AppGlobals.application.getVersionCode()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog]" +
                " lastVersionCode ： $lastVersionCodeLong" +
                " , appCurrentVersion ： $appCurrentVersion ", null,
                "unknown_file", "unknown_method", 0)

        // A current version code of 0 always passes and is stored. Otherwise only a newer version
        // passes: stored 5 and current 6 proceeds, while stored 6 and current 6 returns here.
        if (appCurrentVersion == 0L || lastVersionCodeLong < appCurrentVersion) {
            // The version is recorded before notifications are checked, so it is used up even when
            // notifications turn out to be enabled and no dialog follows.
            preferences.edit().putLong(LAST_VERSION_CODE, appCurrentVersion).apply()
        } else {
            return
        }

        val notificationEnable = NotificationManagerCompat.from(AppGlobals.application).areNotificationsEnabled()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog] notificationEnable ：$notificationEnable", null,
                "unknown_file", "unknown_method", 0)
        if (notificationEnable) {
            return
        }

        GlobalScope.launch(Dispatchers.Main.immediate) {
            val isOppo = Build.BRAND.equals("oppo", ignoreCase = true)
            LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog] isOppo ：$isOppo ", null,
                    "unknown_file", "unknown_method", 0)
            // newValue is read inside the coroutine, so the flag check happens when the coroutine
            // runs, after the version and notification checks.
            if (isOppo && newValue.asInt() == NEED_SHOW_OPPO_PUSH_DIALOG) {
                // A sticky post lets a subscriber that registers after this point still receive
                // the event.
                EventBus.getDefault().postSticky(ApplySystemPushDialog())
            }
        }
    }

    private const val NEED_SHOW_OPPO_PUSH_DIALOG = 1
    private const val LAST_VERSION_CODE = "lastVersionCode"
}
