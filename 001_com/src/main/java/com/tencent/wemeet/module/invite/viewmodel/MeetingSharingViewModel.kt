/*
 * Routes meeting-sharing requests to a stateful model and acts on the props it sends back. Each
 * public entry point builds a request map with buildParams or buildSharingParamsByParamsType and
 * passes it to handle(1, …). A state-1 reply runs doSharing, which either hands a Sharing to the
 * stored one-shot callback or copies the message to the clipboard. Props 60405–60407 compose SMS,
 * email or calendar entries through handleScheduleAction, which uses the package and name taken
 * from item.args. Results are reported back with handle(4, …). Callers must set item, mToReceivers
 * and the callback before the matching replies arrive.
 */
package com.tencent.wemeet.module.invite.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.factory.WebpageSharingFactory
import com.tencent.wemeet.module.invite.modules.current
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.MsgUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import java.io.File

/**
 * The context is captured by every handler lambda below. mCaller is sent as "share_caller" in
 * every non-empty request map.
 */
class MeetingSharingViewModel constructor(
    context: Context,
    private val mCaller: Int
) : StatefulViewModel(ModuleRuntime.current, 14) {
    companion object {
        private val TAG = MeetingSharingViewModel::class.java.simpleName

        /**
         * Values for mFrom, which is reported as "trigger_from" in every map that
         * buildReportParams builds.
         */
        const val FROM_SCHEDULE_SHEET = "1"
        const val FROM_SHARE_SHEET = "2"
    }

    /**
     * Set by shareToApp and shareToAppByDataType and cleared after its first use in doSharing.
     * While it is null, a state-1 reply only copies the message to the clipboard.
     */
    private var mMeetingSharingCallback: MeetingSharingCallback? = null
    /**
     * Sent as "sub_type" in every request. It persists after a shareToApp call, so a later
     * copyMeetingInvitation or handleShareTo* request reuses the last value.
     */
    private var mShareType = 1
    /**
     * Only the handleShareTo* methods change it. Reports from any later compose action carry the
     * most recent value, and it starts at FROM_SHARE_SHEET.
     */
    private var mFrom = FROM_SHARE_SHEET // 分享触发来源，上报时使用

    /**
     * Only the email prop (60406) passes these receivers on. The SMS and calendar handlers leave
     * receivers null.
     */
    var mToReceivers: Array<String>? = null
    /**
     * Props 60405–60407 do nothing while this is null. Its args must hold at least two
     * comma-separated, non-empty parts, or handleScheduleAction returns early.
     */
    var item: ShareActionSheetItem? = null

    init {
        // Every state change is logged, but only state 1 triggers doSharing, which receives the
        // "data" map.
        bindStateful(MapPropChangedHandler { info, _ ->
            val state = info["state"].asInt()
            val content = info["data"].asMap()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handlePropChanged: $info", null, "unknown_file", "unknown_method", 0)
            if (state == 1) {
                doSharing(context, content)
            }
        })

        // An attachment URI is built only when ics_file_path names a valid file. Otherwise the
        // email goes out without an attachment.
        bindProp(60406, MapPropChangedHandler { info, _ ->
            item?.also {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_email: $info", null, "unknown_file", "unknown_method", 0)
                val content = info.getString("message")
                val subject = info.getString("subject")
                val icsFilePath = info.getString("ics_file_path")
                var uri: Uri? = null
                if (FileUtil.isValidFile(icsFilePath)) {
                    uri = WeMeetFileProvider.getUriForFile(context, File(icsFilePath))
                }
                handleScheduleAction(
                    context,
                    subject = subject,
                    message = content,
                    receivers = mToReceivers,
                    type = 25,
                    attachment = uri
                )
            }
        })

        bindProp(60405, MapPropChangedHandler { info, _ ->
            item?.also {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_sms: $info", null, "unknown_file", "unknown_method", 0)
                val content = info.getString("message")
                handleScheduleAction(context, message = content, type = 26)
            }
        })

        bindProp(60407, MapPropChangedHandler { info, _ ->
            item?.also {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_calendar: $info", null, "unknown_file", "unknown_method", 0)
                // The multiplication turns seconds into milliseconds and keeps the product in Long
                // range because of the Long literal, e.g. 1700000000 becomes 1700000000000.
                val begin = info.getInteger("begin_time") * 1000L
                val end = info.getInteger("end_time") * 1000L
                val notes = info.getString("notes")
                val subject = info.getString("subject")
                val rrule = info.getString("recurring_rule")
                handleScheduleAction(
                    context,
                    subject = subject,
                    begin = begin,
                    end = end,
                    message = notes,
                    type = 24,
                    rrule = rrule
                )
            }
        })

        bindProp(60408, MapPropChangedHandler { _, _ ->
        })

        bindProp(60410, MapPropChangedHandler { info, _ ->
        })

        // This closes the hosting activity only when the context is a BaseActivity that is not
        // already finishing.
        bindProp(60419, MapPropChangedHandler { info, _ ->
            val activity = context as? BaseActivity
            if (null != activity && !activity.isFinishing) {
                thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
                activity.finish()
            }
        })

        // The incoming map is copied so "granted" can be added without touching it. Every path
        // answers with handle(11, params): at once if permission is held, after the asynchronous
        // permission result, or with false when the context is not a BaseActivity.
        bindProp(60420, MapPropChangedHandler { info, _ ->
            val params = info.copy()
            if (CalendarManager.checkHasCalendarPermission()) {
                params.set("granted", true)
                handle(11, params)
            } else {
                val activity = context as? BaseActivity
                activity?.also {
                    CalendarManager.requestCalendarPermission(
                        it,
                        it.getString(R.string.wm_use_calendar_permission_setting_rationale, PackageUtil.getAppName(it)),
                        it.getString(R.string.wm_use_calendar_permission_setting)
                    ) { granted: Boolean ->
                        params.set("granted", granted)
                        handle(11, params)
                    }
                } ?: run {
                    params.set("granted", false)
                    handle(11, params)
                }
            }
        })
    }

    /**
     * The target package and name come from item.args. For example, "pkgA,nameB" gives packageName
     * "pkgA" and name "nameB". "pkgA" alone or ",nameB" makes the method return without logging or
     * composing, and any parts after the second are ignored.
     */
    private fun handleScheduleAction(
        context: Context, subject: String = "", location: String = "", begin: Long = 0, end: Long = 0,
        message: String = "", receivers: Array<String>? = null, type: Int = 0, attachment: Uri? = null,
        rrule: String = ""
    ) {
        var packageName = ""
        var name = ""
        item?.also {
            val split = it.args?.split(",") ?: emptyList()
            if (split.size > 1) {
                packageName = split[0]
                name = split[1]
                if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(name)) {
                    return
                }
            } else {
                return
            }
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "context = [$context], subject = [$subject], location = [$location], " +
                    "begin = [$begin], end = [$end], message = [$message], receivers = [$receivers], type = [$type], attachment = [$attachment]",
            null, "unknown_file", "unknown_method", 0
        )
        // The action is chosen by type: 24 for calendar, 25 for email and 26 for SMS. Any other
        // value stops after the log line.
        when (type) {
            24 -> {
                // 日历
                CalendarUtil.addEventByIntent(
                    context,
                    subject,
                    location,
                    begin, end, message,
                    packageName,
                    name,
                    receivers, rrule
                ).also { result ->
                    handle(
                        4, buildReportParams(
                            context = context, target = 6,
                            packageName = packageName, from = mFrom
                        )
                    )
                    // The calendar report (target 6) has already been sent regardless of the
                    // result. A failed insert then falls back to email and, through
                    // sendEmailOrSms, to SMS, using the same subject and message.
                    if (!result) {
                        sendEmailOrSms(context, subject, message, receivers, packageName, name, attachment)
                    }
                }
            }
            25 -> {
                // 邮件
                sendEmailOrSms(context, subject, message, receivers, packageName, name, attachment)
            }
            // Unlike the SMS fallback in sendEmailOrSms, this path reports target 4 whether or not
            // composeMsg succeeded.
            26 -> {
                // 短信
                MsgUtil.composeMsg(context, message, packageName, name, receivers)
                handle(
                    4, buildReportParams(
                        context = context, target = 4,
                        packageName = packageName, from = mFrom
                    )
                )
            }
        }
    }

    /**
     * Email is tried first. On success it reports target 5, whose map also names the mail app
     * found from packageName.
     */
    private fun sendEmailOrSms(
        context: Context, subject: String, message: String, receivers: Array<String>?,
        packageName: String, name: String, attachment: Uri? = null
    ) {
        EmailUtil.composeEmail(context, receivers, subject, message, packageName, name, attachment).also { result ->
            if (result) {
                handle(
                    4, buildReportParams(
                        context = context, target = 5,
                        packageName = packageName, from = mFrom
                    )
                )
            } else {
                // This is the SMS fallback after email fails. It sends the message as the body.
                // An SMS report (target 4) goes out only if composing succeeds, and a failure
                // reports nothing.
                MsgUtil.composeMsg(context, message, packageName, name, receivers).also { result2 ->
                    if (result2) {
                        handle(
                            4, buildReportParams(
                                context = context, target = 4,
                                packageName = packageName, from = mFrom
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * web的分享回调，此处结合客户端提供的分享能力，在这里完成分享
     */
    private fun doSharing(context: Context, content: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "[share_info]:  content = $content, type = ${mShareType}, callback = $mMeetingSharingCallback, context = $context",
            null, "unknown_file", "unknown_method", 0
        )

        // The callback is read once into a local so that the branch and the call below use the
        // same instance before the field is cleared.
        val callback = mMeetingSharingCallback
        if (callback != null) {
            // 获取logo
            val thumb: Thumb = if (content.has("logo_path") && !TextUtils.isEmpty(content.getString("logo_path"))) {
                val logoPath = content.getString("logo_path")
                if (File(logoPath).exists()) {
                    Thumb(
                        content.getString("logo_file_name"),
                        ModuleBase.appLogoRes,
                        "remote_url",
                        content.getString("logo_path")
                    )
                } else {
                    Thumb(
                        "logo", if (content.has("is_webinar") && content.getBoolean("is_webinar")) {
                            ModuleBase.appLogoRes
                        } else {
                            if (content.has("is_period") && content.getBoolean("is_period")) {
                                com.tencent.wemeet.module.base.R.drawable.wm_app_logo_with_period
                            } else {
                                ModuleBase.appLogoRes
                            }
                        }
                    )
                }
            } else {
                Thumb(
                    name = "logo",
                    res = if (content.has("is_webinar") && content.getBoolean("is_webinar")) {
                        ModuleBase.appLogoRes
                    } else {
                        if (content.has("is_period") && content.getBoolean("is_period")) {
                            com.tencent.wemeet.module.base.R.drawable.wm_app_logo_with_period
                        } else {
                            ModuleBase.appLogoRes
                        }
                    }
                )
            }

            // 构造分享参数
            val webpageSharing = SharingParams(
                title = content.getString("subject"),
                summary = content.getString("summary"),
                url = content.getString("url"),
                thumb = thumb,
                packageName = context.packageName,
                appName = context.getString(ModuleBase.appName),
                path = content.getString("mp_url"),
                message = if (content.has("message")) {
                    content.getString("message")
                } else {
                    ""
                }
            )

            // 兼容旧版本的 text 字段
            if (webpageSharing.message.isEmpty() && content.has("text")) {
                webpageSharing.message = content.getString("text")
            }

            // The factory type comes from the reply's sub_type, not directly from mShareType,
            // although the request carried mShareType as sub_type.
            val sharingType = content["sub_type"].asInt()

            // 兼容小程序分享
            if (sharingType == 7) {
                // This replaces whichever thumbnail was chosen above, including one loaded from
                // logo_path.
                webpageSharing.thumb = Thumb(
                    name = "logo",
                    res = com.tencent.wemeet.module.base.R.drawable.wm_mini_pro_tumb
                )
            }

            // 判断人在不在会中
            val isInMeeting = if (content.has("is_in_meeting") && content["is_in_meeting"].type() == 1) {
                content.getBoolean("is_in_meeting")
            } else {
                false
            }

            // 1. 回调出去
            callback.onSharingCreate(
                sharing = WebpageSharingFactory.create(
                    shareType = sharingType,
                    params = webpageSharing
                ),
                isInMeeting = isInMeeting
            )
            // 2. 回调只调用一次
            mMeetingSharingCallback = null
        } else {
            // A missing or empty message leads to no clipboard write and no toast.
            content["message"].asString().also {
                if (it.isNotEmpty()) {
                    ClipboardUtil.copyTextToClipboard(context, it)
                    WmToast.makeText(
                        AppGlobals.application,
                        com.tencent.wemeet.module.base.R.string.wm_dialog_toast_copy_meeting_info_success,
                        Toast.LENGTH_SHORT
                    ).also { toast ->
                        toast.show()
                    }
                }
            }
        }
    }

    /**
     * 分享到app
     */
    fun shareToApp(shareType: Int, meetingItem: Variant.Map?, callback: MeetingSharingCallback) {
        // The callback is stored before the request is sent so that the state-1 reply can find it
        // in doSharing.
        mShareType = shareType
        mMeetingSharingCallback = callback
        handle(1, buildParams(1, meetingItem))
    }

    /**
     * 分享到app
     */
    fun shareToAppByDataType(
        shareType: Int,
        meetingItem: Variant.Map,
        callback: MeetingSharingCallback,
        dataType: Int
    ) {
        mShareType = shareType
        mMeetingSharingCallback = callback
        // Any dataType other than 1 sends an empty map, which carries no type, sub_type or
        // share_caller.
        handle(
            1,
            buildSharingParamsByParamsType(1, meetingItem, dataType)
        )
    }

    /**
     * 复制到剪切板
     */
    fun copyMeetingInvitation(meetingItem: Variant.Map?) {
        // Sends request type 2 with the sub_type left from the last shareToApp call. No callback
        // is set, so the state-1 reply takes the clipboard path unless an earlier callback is
        // still pending.
        handle(1, buildParams(2, meetingItem))
    }

    /**
     * 拨号信息
     */
    fun dialMeetingInvitation(meetingItem: Variant.Map?) {
        // Sends request type 3 and, like copyMeetingInvitation, leaves the callback and mFrom
        // untouched.
        handle(1, buildParams(3, meetingItem))

    }

    /**
     * 获取共享的PORP 的参数
     *
     * @param type 类型
     * @param meetingItem 会议数据
     * @return  type, meeting_item
     */
    private fun buildParams(type: Int, meetingItem: Variant.Map?): Variant.Map {
        // There are three request shapes. With no item, the map has no item key. For a live share,
        // the nested meeting_item is sent as "live_item". Otherwise the whole item is sent as
        // "meeting_item".
        return if (meetingItem == null) {
            Variant.CREATOR.ofMap(
                "type" to type,
                "sub_type" to mShareType,
                "share_caller" to mCaller
            )
        } else if (meetingItem.has("is_live_share") && meetingItem["is_live_share"].asBoolean()) {
            Variant.CREATOR.ofMap(
                "type" to type,
                "live_item" to meetingItem["meeting_item"].asMap(),
                "sub_type" to mShareType,
                "share_caller" to mCaller
            )
        } else {
            Variant.CREATOR.ofMap(
                "type" to type,
                "meeting_item" to meetingItem,
                "sub_type" to mShareType,
                "share_caller" to mCaller
            )
        }
    }

    /**
     * 根据参数类型，装换为对应的参数
     *
     * @param meetingItem 会议数据
     * @param dataType 参数类型
     *
     */
    private fun buildSharingParamsByParamsType(
        type: Int,
        meetingItem: Variant.Map,
        dataType: Int
    ): Variant.Map {
        // Only dataType 1 is mapped; it wraps the item as "meeting_summary_item".
        when (dataType) {
            1 -> {
                return Variant.CREATOR.ofMap(
                    "type" to type,
                    "sub_type" to mShareType,
                    "meeting_summary_item" to meetingItem,
                    "share_caller" to mCaller
                )
            }
            else -> {
                return Variant.CREATOR.newMap()
            }
        }
    }

    /**
     * Each handleShareTo* method records the trigger source before sending its request, so reports
     * from the resulting compose actions carry it. The request types are 11 here, 10 for mra, 4
     * for SMS, 5 for email and 6 for calendar.
     */
    fun handleShareToContacts(meetingItem: Variant.Map?, from: String = FROM_SHARE_SHEET) {
        mFrom = from
        handle(1, buildParams(11, meetingItem))
    }

    /**
     * 发送到mra
     */
    fun handleShareToMra(meetingItem: Variant.Map?, from: String = FROM_SHARE_SHEET) {
        mFrom = from
        handle(1, buildParams(10, meetingItem))
    }

    /**
     * 发送到短信
     */
    fun handleShareToSms(meetingItem: Variant.Map?, from: String = FROM_SHARE_SHEET) {
        mFrom = from
        handle(1, buildParams(4, meetingItem))
    }

    /**
     * 分享到email
     */
    fun handleShareToEmail(meetingItem: Variant.Map?, from: String = FROM_SHARE_SHEET) {
        mFrom = from
        handle(1, buildParams(5, meetingItem))
    }

    /**
     * 分享到日历
     */
    fun handleShareToCalendar(meetingItem: Variant.Map?, from: String = FROM_SHARE_SHEET) {
        mFrom = from
        handle(1, buildParams(6, meetingItem))
    }

    /**
     * Sends request type 9 without touching mFrom, so any report keeps the previous source.
     */
    fun handleShareByQr(meetingItem: Variant.Map?) {
        handle(1, buildParams(9, meetingItem))
    }

    /**
     * Every report carries trigger_from. Target 5 adds mail_app_name and target 6 adds
     * calendar_app_name, both looked up from packageName. Target 4 and all others send
     * trigger_from alone.
     */
    private fun buildReportParams(context: Context, target: Int, packageName: String, from: String): Variant.Map {
        return when (target) {
            5 -> {
                Variant.CREATOR.ofMap(
                    "mail_app_name" to PackageUtil.getAppName(context, packageName, packageName),
                    "trigger_from" to from
                )
            }
            6 -> {
                Variant.CREATOR.ofMap(
                    "calendar_app_name" to PackageUtil.getAppName(context, packageName, packageName),
                    "trigger_from" to from
                )
            }
            else -> {
                Variant.CREATOR.ofMap("trigger_from" to from)
            }
        }
    }

    /**
     * Implemented by callers of shareToApp and shareToAppByDataType, and invoked at most once per
     * stored callback from doSharing.
     */
    interface MeetingSharingCallback {
        fun onSharingCreate(sharing: Sharing, isInMeeting: Boolean)
    }
}
