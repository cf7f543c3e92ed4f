/*
 * Connects a stateful view model to the sharing flows for cloud recordings. The public entry
 * points store a callback and, for SMS and email, an origin, then call handle(1, ...) with a map
 * from buildParams. Responses come through the handlers bound in init. State 1 goes to doSharing,
 * which either builds a sharing component for a pending app callback or copies a message to the
 * clipboard. Props 60406 and 60405 go to handleScheduleAction, but only after setItem has supplied
 * a target. Prop 60409 downloads a thumbnail and sends a mini-app share. The callbacks and mFrom
 * are shared fields, so each entry call must come before the response it expects.
 */
package com.tencent.wemeet.module.record.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.modules.current
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WechatPrivateMeetingSharingMiniApp
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.MsgUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.RemoteThumbLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import java.io.File

/**
 * The context is captured by the handlers bound in init rather than stored in a field, and is used
 * for strings, the clipboard, file URIs and composing intents.
 */
class CloudRecordSharingViewModel(context: Context) :
    StatefulViewModel(ModuleRuntime.current, 13) {

    /**
     * Sent as sub_type by buildParams and starts at 1. Only shareToApp changes it, so the other
     * entry points resend the last value.
     */
    private var mShareType: Int = 1
    /**
     * Set by shareToApp and cleared by doSharing after one use. A second state-1 update without a
     * new shareToApp therefore takes the clipboard branch.
     */
    private var mSharingAppCallback: SharingAppCallback? = null
    /**
     * Set by the copy, SMS and email entry points and never cleared. It is notified after
     * clipboard copies and after schedule actions.
     */
    private var mSharingOtherCallback: SharingOtherCallback? = null
    private var mToReceivers: Array<String>? = null
    /**
     * Reported as trigger_from. Only the SMS and email entry points overwrite it, so reports from
     * other flows carry whatever was stored last.
     */
    private var mFrom: String = FROM_SHARE_SHEET
    private var mShareData:Variant.Map? = null
    /**
     * Both schedule handlers return early while this is null. handleScheduleAction reads its args
     * as a comma-separated package name and label.
     */
    private var item: ShareActionSheetItem? = null

    init {
        bindStateful(object : MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                // Only state 1 triggers an action; any other value is just logged.
                val state = newValue["state"].asInt()
                val data = newValue["data"].asMap()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "handlePropChanged: $newValue", null, "unknown_file", "unknown_method", 0)

                when (state) {
                    1 -> { // 弹起分享页
                        doSharing(context, data)
                    }
                }
            }
        })

        bindProp(60409, object : MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp: $newValue", null, "unknown_file", "unknown_method", 0)

                // All fields are read before the icon download starts, so the send uses the values
                // from this update.
                val url = newValue.getString("url")
                val subject = newValue.getString("subject")
                val summary = newValue.getString("summary")
                val activityId = newValue.getString("activity_id")
                val meetingCode = newValue.getString("meeting_code")
                val miniProgramId = newValue.getString("mp_url")
                val isWeChatSdkPreview = newValue.getBoolean("is_wechat_sdk_preview")
                val remoteThumb = newValue.getString("icon_url")

                val request = RemoteThumbLoader.ThumbRequest(remoteThumb)
                RemoteThumbLoader.load(request, object : RemoteThumbLoader.Callback() {
                    override fun onLoadSuccess(req: RemoteThumbLoader.ThumbRequest, bitmap: Bitmap) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp ,share with remote thumb download thumb success", null, "unknown_file", "unknown_method", 0)
                        // Shrinks the downloaded image until its encoding fits. If no scale fits,
                        // an empty array goes into the thumb.
                        val data = getSuitableBitmapData(bitmap)
                        val thumb = Thumb(data)

                        val params = SharingParams(
                            subject, summary, url, thumb, context.packageName,
                            context.getString(ModuleBase.appName), miniProgramId,
                            ""
                        )
                        // Sending only starts after the remote thumbnail downloads. On load
                        // failure the share is dropped and an error toast is shown.
                        WechatPrivateMeetingSharingMiniApp(activityId, meetingCode, params, isWeChatSdkPreview, false)
                            .send { code, msg ->
                                if (code == WechatSdk.ErrCode.ERR_OK) {
                                    LoggerHolder.log(7, LogTag.DEFAULT.name, "ShareToWhatsapp ok", null, "unknown_file", "unknown_method", 0)
                                } else if (code == WechatSdk.ErrCode.ERR_USER_CANCEL) {
                                    LoggerHolder.log(7, LogTag.DEFAULT.name, "ShareToWhatsapp onCancel", null, "unknown_file", "unknown_method", 0)
                                } else if (code == 4) {
                                    // Code 4 shows the share-error string. In the next branch,
                                    // code 3 shows the not-installed string and any other code
                                    // shows the meeting-sharing error.
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp,  msg：$msg", null, "unknown_file", "unknown_method", 0)
                                    SystemToast.makeText(AppGlobals.application, R.string.wm_share_error, Toast.LENGTH_SHORT).show()
                                } else {
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp , code：$code msg：$msg", null, "unknown_file", "unknown_method", 0)
                                    if (code == 3) {
                                        SystemToast.makeText(AppGlobals.application, R.string.wm_wechat_not_installed, Toast.LENGTH_SHORT).show()
                                    } else {
                                        SystemToast.makeText(AppGlobals.application, R.string.wm_meeting_sharing_error, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                    }

                    override fun onLoadFailed(req: RemoteThumbLoader.ThumbRequest, e: Exception) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp, share with remote thumb download thumb fail", null, "unknown_file", "unknown_method", 0)
                        SystemToast.makeText(AppGlobals.application, R.string.wm_meeting_sharing_error, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        })

        // 会议安排-email
        bindProp(60406, object : MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                // Dropped until setItem provides the target app, because the email needs its
                // package name and label.
                if (item == null) return
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_email: $newValue", null, "unknown_file", "unknown_method", 0)
                // 发email
                val message = newValue.getString("message")
                val subject = newValue.getString("subject")
                val originPath = newValue.getString("ics_file_path")

                val receivers = mToReceivers
                // The ics file is attached through the file provider only when FileUtil accepts
                // the path; otherwise no attachment is passed.
                val uri = if (FileUtil.isValidFile(originPath)) WeMeetFileProvider.getUriForFile(context, File(originPath)) else null
                handleScheduleAction(context, subject, message, receivers, EMAIL_ACTION, uri)
            }
        })

        // 会议安排-sms
        bindProp(60405, object : MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                if (item == null) return
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_sms: $newValue", null, "unknown_file", "unknown_method", 0)
                // 发短信
                val message = newValue.getString("message")
                // The SMS response supplies only the message, so subject, receivers and attachment
                // keep their defaults.
                handleScheduleAction(context, message = message, type = SMS_ACTION)
            }
        })

    }

    fun setShareData(shareData: Variant.Map){
        this.mShareData = shareData
    }

    companion object {
        // 公用模块入口类型
        // 分享页
        const val FROM_SHARE_SHEET = "2"

        // 会议安排
        const val FROM_SCHEDULE_SHEET = "1"

        private const val EMAIL_ACTION = 25
        private const val SMS_ACTION = 26
    }

    interface SharingAppCallback {
        fun onSharingCreate(sharing: Sharing)
    }

    interface SharingOtherCallback {
        fun onSharingActionExe()
    }

    /**
     * Parses item.args. For example, "pkg,Label" gives packageName pkg and name Label, and "a,b,c"
     * uses only a and b. With fewer than two parts or an empty part, the return inside apply exits
     * this whole method, so nothing is composed, reported or called back.
     */
    private fun handleScheduleAction(
        context: Context,
        subject: String = "",
        message: String = "",
        receivers: Array<String>? = null,
        type: Int = 0,
        attachment: Uri? = null) {
        var packageName = ""
        var name = ""
        item?.apply {
            val content = args?.split(",") ?: emptyList()
            if (content.size <= 1) return
            if (TextUtils.isEmpty(content[0]) || TextUtils.isEmpty(content[1])) {
                return
            }

            packageName = content[0]
            name = content[1]
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "context = [$context], subject = [$subject], message = [$message], receivers = [$receivers]," +
                    " type = [$type], attachment = [$attachment]",
            null, "unknown_file", "unknown_method", 0
        )
        // 根据参数类型发 email or sms
        when (type) {
            // Email tries the email composer first and falls back to a message composer.
            EMAIL_ACTION -> {
                sendEmailOrSms(context, subject, message, receivers, packageName, name, attachment)
            }
            SMS_ACTION -> {// 发短信
                MsgUtil.composeMsg(context, message, packageName, name, receivers)
                // Reported with event 4, which buildReportParams turns into trigger_from only.
                // This happens whatever composeMsg returns, unlike the fallback in sendEmailOrSms.
                handle(2, buildReportParams(context, 4, packageName, mFrom))
            }
        }
        // Fires after any type once args parsed, including types that match neither action.
        mSharingOtherCallback?.onSharingActionExe()
    }

    private fun sendEmailOrSms(
        context: Context,
        subject: String,
        message: String,
        receivers: Array<String>?,
        packageName: String,
        packageLabel: String,
        attachment: Uri? = null
    ) {
        // When composeEmail returns true, event 5 is reported with mail_app_name. Otherwise the
        // message composer is tried and reported as event 4. If both return false, nothing is
        // reported.
        if (EmailUtil.composeEmail(context, receivers, subject, message, packageName, packageLabel, attachment)) {
            handle(2, buildReportParams(context, 5, packageName, mFrom))
        } else if (MsgUtil.composeMsg(context, message, packageName, packageLabel, receivers)) {
            handle(2, buildReportParams(context, 4, packageName, mFrom))
        }
    }

    private fun doSharing(context: Context, content: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "doSharing: content = $content, type = $mShareType,context = $context", null, "unknown_file", "unknown_method", 0)
        // The branch depends only on whether a shareToApp callback is still pending. A copy-link
        // reply that arrives while an app share is pending takes the app branch.
        if (mSharingAppCallback != null) { // 分享到app
            val subject = content.getString("subject")
            val moduleAppLogo = ModuleBase.appLogoRes
            val thumb = Thumb("logo", moduleAppLogo)
            val summary = content.getString("summary")
            val url = content.getString("url")
            // The text key is optional; when it is absent, an empty string is passed.
            val text = if (content.has("text")) content.getString("text") else ""
            val params = SharingParams(
                subject, summary, url, thumb, context.packageName, context.getString(ModuleBase.appName),
                "", text
            )
            // sub_type comes back in the response and selects which component
            // WebpageSharingFactory builds.
            val subType = content["sub_type"].asInt()
            // 调用wemeet-sdk生成分享组件
            mSharingAppCallback?.onSharingCreate(
                WebpageSharingFactory.create(subType, params)
            )
            // Cleared so the callback is used once per shareToApp call.
            mSharingAppCallback = null
        } else { // 分享到app外
            val msg = content["message"].asString()
            // An empty message skips the clipboard, but the callback still fires.
            if (msg.isNotEmpty()) {
                ClipboardUtil.copyTextToClipboard(context, msg)
            }
            mSharingOtherCallback?.onSharingActionExe()
        }
    }

    fun shareToApp(
        shareType: Int,
        meetingItem: Variant.Map?,
        callback: SharingAppCallback
    ) {
        this.mShareType = shareType
        this.mSharingAppCallback = callback
        // The result arrives later as state 1 and is handled by doSharing.
        handle(1, buildParams(1, meetingItem))
    }

    fun buildParams(type: Int, meetingItem: Variant.Map?): Variant.Map {
        // type is 1 from shareToApp, 2 from copyCopyLink, 4 from SMS and 5 from email. sub_type is
        // always the current mShareType.
        return Variant.CREATOR.ofMap("type" to type, "cloud_record_share_item" to meetingItem, "sub_type" to mShareType)
    }

    fun copyCopyLink(meetingItem: Variant.Map?, callback: SharingOtherCallback) {
        this.mSharingOtherCallback = callback
        // Unlike the SMS and email entries, this leaves mFrom unchanged.
        handle(1, buildParams(2, meetingItem))
    }

    /**
     * 处理通过短信分享
     *
     */
    fun handleShareToSms(meetingItem: Variant.Map?, callback: SharingOtherCallback, from: String = FROM_SHARE_SHEET) {
        this.mFrom = from
        this.mSharingOtherCallback = callback
        handle(1, buildParams(4, meetingItem))
    }

    /**
     * 处理通过邮件分享
     *
     */
    fun handleShareToEmail(meetingItem: Variant.Map?, callback: SharingOtherCallback, from: String = FROM_SHARE_SHEET) {
        this.mFrom = from
        this.mSharingOtherCallback = callback
        handle(1, buildParams(5, meetingItem))
    }

    /**
     * Events 6 and 5 add the app name from PackageUtil, passing packageName twice. Every other
     * event, such as 4, carries only trigger_from.
     */
    private fun buildReportParams(context: Context, event: Int, packageName: String, from: String): Variant.Map {
        return when (event) {
            6 -> {
                Variant.CREATOR.ofMap(
                    "calendar_app_name" to PackageUtil.getAppName(
                        context, packageName,
                        packageName
                    ), "trigger_from" to from
                )
            }
            5 -> {
                Variant.CREATOR.ofMap(
                    "mail_app_name" to PackageUtil.getAppName(
                        context, packageName,
                        packageName
                    ), "trigger_from" to from
                )
            }
            else -> {
                Variant.CREATOR.ofMap("trigger_from" to from)
            }
        }
    }

    // Scales the bitmap down until its encoded data is smaller than 128 KB
    private fun getSuitableBitmapData(bitmap: Bitmap): ByteArray {
        var scaleRatio: Double = 0.75
        var data: ByteArray
        var temp: Bitmap = bitmap
        // Each shrink draws from the original bitmap rather than the last result, so scaling loss
        // does not build up.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // scaleRatio goes 0.75, 0.5625, 0.42, 0.32, and so on, and the loop ends once it drops to
        // about 0.075. For a 1000-pixel-wide image, the widths tried after the original are 750,
        // 562, 421, 316, 237, 177 and 133.
        while (scaleRatio > 0.1) {
            data = WechatSdk.bmpToByteArray(temp, true)
            // The limit is 131072 bytes; the first encoding under it is returned as is.
            if (data.size < 1024 * 128) {
                return data
            }
            LoggerHolder.log(3, LogTag.DEFAULT.name, "${data.size} is too long", null, "unknown_file", "unknown_method", 0)

            temp = Bitmap.createBitmap(
                (scaleRatio * bitmap.width).toInt(),
                (scaleRatio * bitmap.height).toInt(), Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(temp)
            canvas.drawBitmap(
                bitmap,
                Rect(0, 0, bitmap.width, bitmap.height),
                Rect(0, 0, temp.width, temp.height),
                paint
            )
            scaleRatio *= 0.75
        }
        LoggerHolder.log(1, LogTag.DEFAULT.name, "no suitable size", null, "unknown_file", "unknown_method", 0)
        // An empty array means no scale fit; the caller still wraps it in a Thumb.
        return ByteArray(0)
    }

    fun getItem(): ShareActionSheetItem? {
        return item
    }

    /**
     * Must be set before email or SMS responses arrive, or the handlers drop them; setting null
     * disables both.
     */
    fun setItem(item: ShareActionSheetItem?) {
        this.item = item
    }
}
