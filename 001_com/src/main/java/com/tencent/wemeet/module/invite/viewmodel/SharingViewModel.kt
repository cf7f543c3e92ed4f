/*
 * Connects the app's sharing UI to a stateful view model and carries out the share the model
 * returns. Public entry points store a callback and sometimes a source tag, then call handle(1,
 * ...) with a request type. When the model's state becomes 1, doSharing either gives a built
 * Sharing to the app callback or copies the message text to the clipboard. Separately bound props
 * deliver email, SMS and mini-program payloads. Email and SMS open an external app named by item's
 * args. The mini-program payload first downloads a thumbnail, shrinks it under 128 KB and then
 * sends a WechatPrivateMeetingSharingMiniApp.
 */
package com.tencent.wemeet.module.invite.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.factory.WebpageSharingFactory
import com.tencent.wemeet.module.invite.modules.current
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
 * Tracks one share flow at a time. Each public entry point overwrites the shared callback fields,
 * so a second request started before the first state change replaces the first request's callback.
 */
class SharingViewModel(context: Context) : StatefulViewModel(ModuleRuntime.current, 14) {

    companion object {
        internal const val FROM_SCHEDULE_SHEET = "1"
        internal const val FROM_SHARE_SHEET = "2"
    }

    private var mShareData: Variant.Map? = null
    /**
     * Sent as sub_type by buildParams for every request type. The last value set by shareToApp
     * therefore also goes out with copy-link, SMS and email requests.
     */
    private var mShareType = 1
    private var mSharingAppCallback: SharingAppCallback? = null
    private var mSharingOtherCallback: SharingOtherCallback? = null
    /**
     * Read only on the email path; the SMS path passes no receivers.
     */
    var mToReceivers: Array<String>? = null
    /**
     * The email and SMS props do nothing while this is null. Its args string supplies the target
     * package and launcher activity.
     */
    var item: ShareActionSheetItem? = null
    /**
     * Becomes trigger_from in every report. Only the SMS and email entry points change it, and the
     * value stays for later requests until one of them sets it again.
     */
    private var mFrom = FROM_SHARE_SHEET

    init {
        bindStateful(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                // Only state 1 starts a share, and the content comes from the data key of the same
                // update.
                val state = newValue.get("state").asInt()
                val content = newValue.get("data").asMap()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "handlePropChanged: $newValue", null, "unknown_file", "unknown_method", 0)
                if (state == 1) {
                    doSharing(context, content)
                }
            }
        })

        // Nothing is sent until icon_url has been downloaded. The send itself runs inside the
        // loader's success callback.
        bindProp(60409,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp: $newValue", null, "unknown_file", "unknown_method", 0)
                    val subject = newValue.getString("subject")
                    val summary = newValue.getString("summary")
                    val activityId = newValue.getString("activity_id")
                    val meetingCode = newValue.getString("meeting_code")
                    val isWeChatSdkPreview = newValue.getBoolean("is_wechat_sdk_preview")
                    val url = newValue.getString("url")
                    val uri = newValue.getString("mp_url")
                    val webPageUrl = ""
                    RemoteThumbLoader.load(
                        RemoteThumbLoader.ThumbRequest(newValue.getString("icon_url")),
                        object : RemoteThumbLoader.Callback() {
                            override fun onLoadSuccess(
                                req: RemoteThumbLoader.ThumbRequest,
                                bitmap: Bitmap
                            ) {
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp ,share with remote thumb download thumb success", null, "unknown_file", "unknown_method", 0)
                                // Shrunk to under 128 KB. If no tried size fits, the Thumb
                                // receives an empty array.
                                val thumbBytes = getSuitableBitmapData(bitmap)
                                val thumb = Thumb(thumbBytes)
                                val sharingParams = SharingParams(
                                    subject,
                                    summary,
                                    url,
                                    thumb,
                                    context.packageName,
                                    context.getString(ModuleBase.appName),
                                    uri,
                                    webPageUrl
                                )
                                val sharing = WechatPrivateMeetingSharingMiniApp(
                                    activityId, meetingCode, sharingParams, isWeChatSdkPreview, false
                                )
                                // OK and user-cancel results only log. Code 4 shows the share
                                // error toast, code 3 the not-installed toast, and any other code
                                // the generic meeting-sharing error toast.
                                sharing.send { code, msg ->
                                    when (code) {
                                        WechatSdk.ErrCode.ERR_OK -> LoggerHolder.log(7, LogTag.DEFAULT.name, "ShareToWhatsapp ok", null, "unknown_file", "unknown_method", 0)
                                        WechatSdk.ErrCode.ERR_USER_CANCEL -> LoggerHolder.log(7, LogTag.DEFAULT.name, "ShareToWhatsapp onCancel", null, "unknown_file", "unknown_method", 0)
                                        4 -> {
                                            LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp,  msg：$msg", null, "unknown_file", "unknown_method", 0)
                                            SystemToast.makeText(
                                                AppGlobals.application,
                                                R.string.wm_share_error,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                        else -> {
                                            LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp , code：$code msg：$msg", null, "unknown_file", "unknown_method", 0)
                                            when (code) {
                                                3 -> SystemToast.makeText(
                                                    AppGlobals.application,
                                                    R.string.wm_wechat_not_installed,
                                                    Toast.LENGTH_SHORT
                                                )
                                                    .show()
                                                else -> {
                                                    SystemToast.makeText(
                                                        AppGlobals.application,
                                                        R.string.wm_meeting_sharing_error,
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // On a thumbnail download failure nothing is sent and the user sees
                            // the meeting-sharing error toast.
                            override fun onLoadFailed(
                                req: RemoteThumbLoader.ThumbRequest,
                                e: java.lang.Exception
                            ) {
                                LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp, share with remote thumb download thumb fail", null, "unknown_file", "unknown_method", 0)
                                SystemToast.makeText(AppGlobals.application, R.string.wm_meeting_sharing_error, Toast.LENGTH_SHORT).show()
                            }
                        })
                }
            })

        // Email path. When FileUtil accepts ics_file_path, it is turned into a FileProvider URI
        // and attached; otherwise the email is composed without an attachment.
        bindProp(60406, object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                item?.let {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_email: $newValue", null, "unknown_file", "unknown_method", 0)
                    val content = newValue.getString("message")
                    val subject = newValue.getString("subject")
                    val icsFilePath = newValue.getString("ics_file_path")
                    val attachmentUri = if (FileUtil.isValidFile(icsFilePath)) {
                        WeMeetFileProvider.getUriForFile(context, File(icsFilePath))
                    } else null
                    handleScheduleAction(
                        context,
                        subject,
                        content,
                        mToReceivers,
                        25,
                        attachmentUri
                    )
                }
            }
        })

        // SMS path. Only the message text is used, with type 26 and no receivers.
        bindProp(60405, object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                item?.let {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_sms: $newValue", null, "unknown_file", "unknown_method", 0)
                    val content = newValue.getString("message")
                    handleScheduleAction(context, message = content, type = 26)
                }
            }
        })
    }

    /**
     * Re-encodes the bitmap at shrinking scales until the encoded bytes are under 128 KB, and
     * returns the first encoding that fits.
     */
    internal fun getSuitableBitmapData(bitmap: Bitmap): ByteArray {
        var sizePercent = 0.75 //bitmap's reduction scale
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var thumb = bitmap
        // The loop runs while the scale is above 0.1, which gives eight passes because 0.75^8 is
        // about 0.1001. The bitmap scaled on the last pass is never encoded, so the sizes checked
        // are the original and scales 0.75^1 through 0.75^7.
        while (sizePercent > 0.1) {
            val bitmapBytes = WechatSdk.bmpToByteArray(thumb, true)
            if (bitmapBytes.size < (128 * 1024)) {//WX_THUMB_SIZE 128KB
                return bitmapBytes
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "${bitmapBytes.size} is too long", null, "unknown_file", "unknown_method", 0)
                // Each attempt redraws the original bitmap, not the previous thumb, so scaling
                // losses do not add up. For a 1000x800 source, the second try is 750x600 and the
                // third is 562x450, because toInt truncates 562.5.
                val cache = Bitmap.createBitmap(
                    (bitmap.width * sizePercent).toInt(),
                    (bitmap.height * sizePercent).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(cache)
                canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), Rect(0, 0, cache.width, cache.height), paint)
                sizePercent *= 0.75
                thumb = cache
            }
        }

        LoggerHolder.log(1, LogTag.DEFAULT.name, "no suitable size", null, "unknown_file", "unknown_method", 0)
        // When even the smallest checked scale is still 128 KB or more, callers get an empty array
        // instead of an oversized thumb.
        return ByteArray(0)
    }

    /**
     * Shared tail of the email and SMS props. It resolves the target app from item, opens it,
     * reports to the model with handle(4, ...) and then notifies the other-callback.
     */
    private fun handleScheduleAction(
        context: Context,
        subject: String = "",
        message: String = "",
        receivers: Array<String>? = null,
        type: Int = 0,
        attachment: Uri? = null
    ) {
        var packageName = ""
        var launcherAcivity = ""

        item?.apply {
            // args needs at least two non-empty comma-separated parts: the package, then the
            // launcher activity. For example, "a.b,a.b.Main" gives package a.b. Otherwise the
            // return leaves the whole method, because apply is inline, so composing, reporting and
            // the callback are all skipped.
            val data = args?.split(",") ?: emptyList()
            if (data.size <= 1 || TextUtils.isEmpty(data[0]) || TextUtils.isEmpty(data[1])) {
                return
            }
            packageName = data[0]
            launcherAcivity = data[1]
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "context = [$context], subject = [$subject], message = [$message], receivers = [$receivers], type = [$type], attachment = [$attachment]",
            null, "unknown_file", "unknown_method", 0
        )

        // 25: email, 26: SMS
        when (type) {
            25 -> sendEmailOrSms(
                context, subject, message, receivers, packageName, launcherAcivity, attachment
            )
            // SMS reports target 4 whatever composeMsg returns. The email fallback, by contrast,
            // reports only when composeMsg succeeds.
            26 -> {
                MsgUtil.composeMsg(context, message, packageName, launcherAcivity, receivers)
                handle(
                    4,
                    buildReportParams(context, 4, packageName, mFrom)
                )
            }
        }

        // Runs after either type, including an email whose text-message fallback also failed.
        mSharingOtherCallback?.onSharingActionExe()
    }

    private fun sendEmailOrSms(
        context: Context,
        subject: String,
        message: String,
        receivers: Array<String>?,
        packageName: String,
        launcherAcivity: String,
        attachment: Uri? = null
    ) {
        // If composing the email fails, the message body is sent as a text message to the same
        // receivers, and the report switches from target 5 to 4.
        if (EmailUtil.composeEmail(
                context, receivers, subject, message, packageName, launcherAcivity, attachment
            )
        ) {
            // Target 5 adds the display name of the app for packageName to the report.
            handle(
                4,
                buildReportParams(context, 5, packageName, mFrom)
            )
        } else {
            if (MsgUtil.composeMsg(context, message, packageName, launcherAcivity, receivers)) {
                handle(
                    4,
                    buildReportParams(context, 4, packageName, mFrom)
                )
            }
        }
    }

    fun setShareData(shareData: Variant.Map) {
        mShareData = shareData
    }

    /**
     * Reacts to a state-1 update. A pending shareToApp callback takes priority; without one, the
     * update is treated as a copy-link style result.
     */
    private fun doSharing(context: Context, content: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "doSharing: content = ${content}, type = ${mShareType},context = ${context}", null, "unknown_file", "unknown_method", 0)
        if (mSharingAppCallback != null) {
            //分享到应用走这里
            val subject = content.getString("subject")
            val appIcon = ModuleBase.appLogoRes
            val thumb = Thumb("logo", appIcon)
            val summary = content.getString("summary")
            val packageName: String = context.packageName
            val appName: String = context.getString(ModuleBase.appName)
            val uri = content.getString("url")
            val text = if (content.has("text")) content.getString("text") else ""

            val sharingParams =
                SharingParams(subject, summary, uri, thumb, packageName, appName, "", text)
            // sub_type comes from the model's content, not from mShareType, and decides which
            // Sharing WebpageSharingFactory builds.
            val webpageType = content.get("sub_type").asInt()
            mSharingAppCallback?.onSharingCreate(WebpageSharingFactory.create(webpageType, sharingParams))

            // Cleared after one use, so a later state-1 update without a new shareToApp call falls
            // through to the clipboard branch.
            mSharingAppCallback = null
        } else {
            val msg = content.get("message").asString() //分享的文字放在msg里
            if (msg.isNotEmpty()) {
                ClipboardUtil.copyTextToClipboard(context, msg)
            }
            // This callback is not cleared, so it fires on every later state-1 update that takes
            // this branch until it is replaced.
            mSharingOtherCallback?.onSharingActionExe()
        }
    }

    //APP内的分享走的是这个
    fun shareToApp(shareType: Int, meetingItem: Variant.Map?, callback: SharingAppCallback) {
        mShareType = shareType
        mSharingAppCallback = callback
        handle(1, buildParams(1, meetingItem))
    }

    /**
     * Request types sent here are 1 from shareToApp, 2 from copyCopyLink, 4 from handleShareToSms
     * and 5 from handleShareToEmail. A null meeting item is passed on as is.
     */
    fun buildParams(type: Int, meetingItem: Variant.Map?): Variant.Map {
        return Variant.ofMap(
            "type" to type,
            "cloud_record_share_item" to meetingItem,
            "sub_type" to mShareType
        )
    }

    /**
     * Depends on doSharing's else branch: with no app callback pending, the returned message is
     * copied to the clipboard.
     */
    fun copyCopyLink(meetingItem: Variant.Map?, callback: SharingOtherCallback) {
        mSharingOtherCallback = callback
        handle(1, buildParams(2, meetingItem))
    }

    /**
     * The email or SMS content comes back through the bound prop handlers, which act only if item
     * is set by then.
     */
    fun handleShareToSms(meetingItem: Variant.Map?, callback: SharingOtherCallback, from: String = FROM_SHARE_SHEET) {
        mFrom = from
        mSharingOtherCallback = callback
        handle(1, buildParams(4, meetingItem))
    }

    /**
     * Receivers for the resulting email must already be in mToReceivers when the email prop
     * arrives.
     */
    fun handleShareToEmail(meetingItem: Variant.Map?, callback: SharingOtherCallback, from: String = FROM_SHARE_SHEET) {
        mFrom = from
        mSharingOtherCallback = callback
        handle(
            1,
            buildParams(5, meetingItem)
        )
    }

    // target 5: mail app, 6: calendar app
    private fun buildReportParams(context: Context, target: Int, packageName: String, from: String): Variant.Map {
        // Only targets 5 and 6 add an app name. Any other target, such as 4 for SMS, reports just
        // trigger_from.
        return when (target) {
            5 -> Variant.ofMap(
                "mail_app_name" to PackageUtil.getAppName(context, packageName, packageName),
                "trigger_from" to from
            )
            6 -> Variant.ofMap(
                "calendar_app_name" to PackageUtil.getAppName(context, packageName, packageName),
                "trigger_from" to from
            )
            else -> {
                Variant.ofMap("trigger_from" to from)
            }
        }
    }

    /**
     * Notified after a clipboard copy, or after an email or SMS app has been opened or attempted.
     */
    interface SharingOtherCallback {
        fun onSharingActionExe()
    }

    /**
     * Receives the Sharing built in doSharing; the view model drops its reference to the callback
     * right afterwards.
     */
    interface SharingAppCallback {
        fun onSharingCreate(sharing: Sharing)
    }
}
