/*
 * Keeps per-user calendar settings in shared preferences and links the system calendar with a
 * module calendar service. Account selections are stored as a JSON object keyed by name plus id,
 * which getCalendarAccounts writes back onto fresh account lists. triggerSyncCalendarAction asks
 * the service whether to upload, uploads if told to, and starts or stops an observer that repeats
 * the check on calendar changes. initCalendarService must run first, since service calls are
 * skipped while calendarService is null.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.tencent.wemeet.module.current
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

object CalendarManager {

    /**
     * Each key below is prefixed with the current user id so settings stay apart per user.
     */
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppGlobals.application)

    private const val CALENDAR_SWITCH = "calendar_switch"

    private const val CALENDAR_ACCOUNTS = "calendar_accounts"

    private var userId = ""

    /**
     * Created on the first triggerObserver call and reused afterwards.
     */
    private var systemCalenderObserver: SystemCalenderObserver? = null

    internal var calendarService: Service? = null

    fun initCalendarService() {
        // Fetched once; later calls keep the existing service.
        if (null != calendarService) return
        // 14：日历服务
        calendarService = ModuleRuntime.current.getService(14)
    }

    fun uploadMeetingURLs() {
        // Event queries run on the IO dispatcher, and the service call runs after them on the main
        // dispatcher.
        MainScope().launch {
            val results = withContext(Dispatchers.IO) {
                // Stored selections are applied to the system accounts before their events are
                // queried.
                val accountList = getCalendarAccounts(CalendarUtil.getCalendarAccounts())
                CalendarUtil.queryAccountEvents(accountList)
            }
            // 1：上传会议URL
            calendarService?.call(1, results)
        }
    }

    fun setCalendarEnable(enable: Boolean) {
        // Stored under user id plus calendar_switch, e.g. user id 42 gives the key
        // 42calendar_switch.
        sharedPreferences.edit().putBoolean(getUserId() + CALENDAR_SWITCH, enable).apply()
    }

    private fun getUserId(): String {
        // Read afresh on each call so a different login yields different keys; a missing value
        // becomes the empty string.
        userId = AppGlobals.application.appSettings.getString("user_id", "") ?: ""
        return userId
    }

    fun putCalendarAccounts(calendarAccountList: ArrayList<CalendarAccountBean>) {
        var accountObj = JSONObject()
        try {
            // Keys join name and id with no separator, e.g. Work and 3 give Work3; accounts with
            // equal keys overwrite, the last one winning.
            for (account in calendarAccountList) accountObj.put(account.accountName + account.accountId, account.isCheck)
        } catch (e: JSONException) {
            LoggerHolder.e(LogTag.DEFAULT, null, e)
        }
        // Runs even after an exception, saving whatever entries were added before it.
        sharedPreferences.edit().putString(getUserId() + CALENDAR_ACCOUNTS, accountObj.toString()).apply()
    }

    fun getCalendarAccounts(calendarAccountList: ArrayList<CalendarAccountBean>): ArrayList<CalendarAccountBean> {
        val stringInfo = sharedPreferences.getString(getUserId() + CALENDAR_ACCOUNTS, "")
        try {
            var accountObj = JSONObject()
            // A missing or empty stored string leaves an empty object, so every account becomes
            // checked.
            if (!TextUtils.isEmpty(stringInfo)) {
                accountObj = JSONObject(stringInfo)
            }
            for (account in calendarAccountList) {
                if (accountObj.has(account.accountName + account.accountId)) {
                    // The passed beans are changed in place and the same list is returned.
                    account.isCheck = accountObj.getBoolean(account.accountName + account.accountId)
                } else {
                    // Accounts with no stored entry, such as newly added ones, default to checked.
                    account.isCheck = true
                }
            }
        } catch (e: JSONException) {
            // On malformed JSON the remaining accounts keep their current isCheck values.
            LoggerHolder.e(LogTag.DEFAULT, null, e)
        }
        return calendarAccountList
    }

    fun checkHasCalendarPermission(): Boolean {
        return PackageManager.PERMISSION_GRANTED == AppGlobals.application.packageManager.checkPermission(Manifest.permission.READ_CALENDAR, AppGlobals.application.packageName)
    }

    fun requestCalendarPermission(context: BaseActivity, rationaleText: String, settingTips: String, callback: (Boolean) -> Unit) {
        // Grant maps to true and denial to false; the rationale callback does nothing, so no
        // result is reported then.
        context.requestPermission(Manifest.permission_group.CALENDAR, rationaleText, settingTips, object : BaseActivity.PermissionCallback {
            override fun onGranted(permission: String) {
                callback(true)
            }
            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                callback(false)
            }
            override fun onShowRationale() {}
        })
    }

    /**
     * 主动触发的同步日历操作：
     * 将日历授权状态传给日历服务，判断是否需要上传会议URL，
     * 并根据授权状态启动或停止系统日历的监听
     */
    fun triggerSyncCalendarAction() {
        val hasPermission = checkHasCalendarPermission()
        // true marks this as an active check.
        val shouldUploadActiveCheck = checkShouldUploadURLs(hasPermission, true)
        LogTag.DEFAULT.i("CalendarManager, shouldUploadActiveCheck = $shouldUploadActiveCheck")
        if (shouldUploadActiveCheck) {
            uploadMeetingURLs()
        }
        // Runs whatever the upload answer was.
        triggerObserver(hasPermission)
    }

    internal fun checkShouldUploadURLs(hasCalendarPermission: Boolean, isActiveTrigger: Boolean): Boolean {
        val inputData = Variant.newMap().apply {
            set("permission_granted", hasCalendarPermission)
            set("is_active_trigger", isActiveTrigger)
        }
        // Filled by the service; with no service or no upload key the method returns false.
        val outData = Variant.newMap().getVariant()
        // 2：判断是否需要上传会议URL
        calendarService?.call(2, inputData.getVariant(), outData)
        val outMap = outData.asMap()
        return if (outMap.has("upload")) outMap.get("upload").asBoolean() else false
    }

    private fun triggerObserver(hasCalendarPermission: Boolean) {
        if (null == systemCalenderObserver) {
            systemCalenderObserver = SystemCalenderObserver {
                // Permission is rechecked at change time, and false marks this as a passive check.
                val shouldUploadPassiveCheck = checkShouldUploadURLs(checkHasCalendarPermission(), false)
                LogTag.DEFAULT.i("CalendarManager, shouldUploadPassiveCheck = $shouldUploadPassiveCheck")
                if (shouldUploadPassiveCheck) uploadMeetingURLs()
            }
        }
        // Permission decides whether calendar changes are watched.
        if (hasCalendarPermission) {
            systemCalenderObserver?.startObserver()
        } else {
            systemCalenderObserver?.stopObserver()
        }
    }
}
