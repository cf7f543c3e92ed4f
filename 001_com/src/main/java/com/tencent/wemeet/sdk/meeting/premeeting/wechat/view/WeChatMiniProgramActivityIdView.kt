/*
 * Requests an activity id for a meeting through the bound view model, then shares the meeting to
 * WeChat as a web page or a mini program when the reply arrives. setActivityIdByMeetingCode stores
 * the meeting map and code and shows loading. onActivityIdByMeetingCode dismisses the loading,
 * picks the share form from the reply's flags and from what each sharing class reports as
 * supported, and hands the built sharing object to doShare. For the mini program form, a thumbnail
 * is drawn from the stored map or decoded from a drawable, then JPEG-compressed and shrunk on the
 * IO dispatcher until it fits. doShare turns the send result into the optional callback, a log
 * line or a toast.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.wechat.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WechatPrivateMeetingSharingBase
import com.tencent.wemeet.sdk.sharing.impl.WechatPrivateMeetingSharingMiniApp
import com.tencent.wemeet.sdk.sharing.impl.WechatPrivateMeetingSharingWebPage
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Is both a ConstraintLayout and an MVVMView, so the getViewModel and getActivity extensions used
 * below are called on this view.
 */
class WeChatMiniProgramActivityIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Code taken from the last request; the mini program branches in onActivityIdByMeetingCode
     * send nothing while it is null.
     */
    private var meetingCode: String? = null
    /**
     * Whole map from the last request, read when the mini program thumbnail is built; null selects
     * the stock drawable as the thumbnail.
     */
    private var meetingInfo: Variant.Map? = null
    /**
     * Set only by the two-argument overload and never cleared, so a later one-argument call still
     * reports to the earlier callback.
     */
    private var weChatShareCallback: WeChatShareCallback? = null

    fun setActivityIdByMeetingCode(
        info: Variant.Map
    ) {
        val mCode = info.getString("meeting_code")
        this.meetingInfo = info
        this.meetingCode = mCode
        (getActivity() as? BaseActivity)?.showLoading()
        // The request carries only the code and meeting id. The reply is handled in
        // onActivityIdByMeetingCode, which also dismisses the loading shown above.
        getViewModel().handle(359761, Variant.CREATOR.newMap().apply {
            set("meeting_code", mCode)
            set("meeting_id", info.getInteger("meeting_id"))
        })
    }


    fun setActivityIdByMeetingCode(
        meetingInfo: Variant.Map,
        weChatShareCallback: WeChatShareCallback
    ) {
        // Stored before the request is sent, so doShare can reach it when the share completes.
        this.weChatShareCallback = weChatShareCallback
        setActivityIdByMeetingCode(meetingInfo)
    }

    /**
     * Returns JPEG bytes for the mini program thumbnail. With a stored map, a card sized by the
     * card width and height dimensions is drawn with the formatted code, time, date, timezone and
     * title. The bitmap then goes through getSuitableBitmapData, which returns an empty array if
     * no scale fits.
     */
    private suspend fun makeMiniAppThumbnailBytes(meetingInfoLocal: Variant.Map?): ByteArray {
        val miniAppBitmap = if (meetingInfoLocal == null) {
            withContext(Dispatchers.IO) {
                BitmapFactory.decodeResource(
                    resources, R.drawable.wm_wechat_private_meet_mini_program_bg
                )
            }
        } else {
            // Inflating, measuring and drawing the card view stay on the main dispatcher; only
            // decoding and compressing go to IO.
            withContext(Dispatchers.Main) {
                val bitmapWidth =
                    resources.getDimensionPixelSize(R.dimen.wm_private_meeting_card_width)
                val bitmapHeight =
                    resources.getDimensionPixelSize(R.dimen.wm_private_meeting_card_height)

                val thumbnailBitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(thumbnailBitmap)

                // Inflated with no parent, so it is never shown on screen; it exists only to be
                // drawn into the bitmap.
                val view = View.inflate(context, R.layout.wm_private_meeting_card, null)
                view.findViewById<TextView>(R.id.privateMeetingCode).text =
                    meetingInfoLocal.getString("formatted_meeting_code")
                view.findViewById<TextView>(R.id.privateMeetingTime).text =
                    meetingInfoLocal.getString("time")
                view.findViewById<TextView>(R.id.privateMeetingDate).text =
                    meetingInfoLocal.getString("date")
                view.findViewById<TextView>(R.id.privateMeetingTimeZone).text =
                    meetingInfoLocal.getString("timezone")
                view.findViewById<TextView>(R.id.privateMeetingTitle).text =
                    meetingInfoLocal.getString("title")

                // 分别进行布局的测量与绘制
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bitmapHeight, View.MeasureSpec.EXACTLY)
                )
                // Measure must come before layout, and layout before draw; skipping either leaves
                // the view unsized and the canvas blank.
                view.layout(0, 0, bitmapWidth, bitmapHeight)
                view.draw(canvas)

                thumbnailBitmap
            }
        }
        // The compression loop can re-encode several times, so it runs off the main thread.
        return withContext(Dispatchers.IO) {
            getSuitableBitmapData(miniAppBitmap)
        }
    }

    /**
     * Builds the thumbnail from the current meetingInfo field, then sends a mini program share; a
     * null title or url becomes an empty string.
     */
    private fun doShareByMiniApp(
        id: String?,
        code: String,
        title: String?,
        url: String?,
        isPre: Boolean,
    ) {
        // Launched in a new MainScope; the block resumes on the main thread after each dispatcher
        // switch inside makeMiniAppThumbnailBytes.
        MainScope().launch {
            val bytes = makeMiniAppThumbnailBytes(meetingInfo)
            withContext(Dispatchers.Main) {
                val thumb = Thumb(bytes)
                this@WeChatMiniProgramActivityIdView.doShare(
                    WechatPrivateMeetingSharingMiniApp(
                        id,
                        code,
                        SharingParams(
                            title.orEmpty(),
                            "",
                            url.orEmpty(),
                            thumb,
                            context.packageName,
                            context.getString(R.string.wm_wemeet_app_name),
                            "",
                            ""
                        ),
                        isPre
                    )
                )
            }
        }
    }

    /**
     * Sends a web page share whose image is the h5 icon decoded on IO. The Thumb passed is an
     * empty byte array, so the image reaches SharingParams only as the bitmap argument.
     */
    private fun doShareByWebPage(
        id: String?,
        title: String?,
        url: String?,
        desc: String?
    ) {
        MainScope().launch {
            val bitmap = withContext(Dispatchers.IO) {
                BitmapFactory.decodeResource(
                    resources, R.drawable.wm_wechat_private_meet_h5_icon
                )
            }
            withContext(Dispatchers.Main) {
                this@WeChatMiniProgramActivityIdView.doShare(
                    WechatPrivateMeetingSharingWebPage(
                        id,
                        SharingParams(
                            title.orEmpty(),
                            desc.orEmpty(),
                            url.orEmpty(),
                            Thumb(ByteArray(0)),
                            context.packageName,
                            context.getString(R.string.wm_wemeet_app_name),
                            "",
                            "",
                            bitmap
                        )
                    )
                )
            }
        }
    }

    /**
     * Handles the view model's reply. If isH5 is true and web page sharing is supported, a web
     * page share goes out with the share content as its description. Otherwise, with mini program
     * support, a mini program share with a thumbnail is sent. With neither, a mini program share
     * is sent with null params. In the last two cases a null meetingCode means nothing is sent,
     * even though the loading is already dismissed.
     */
    @VMProperty(name = 574060)
    fun onActivityIdByMeetingCode(info: Variant.Map) {
        (getActivity() as? BaseActivity)?.dismissLoading()
        val activityId = info.getString("ActivityIdActivityIdFields_kStringActivityId")
        val title = info.getString("ActivityIdActivityIdFields_kStringSubject")
        val url = info.getString("ActivityIdActivityIdFields_kStringMeetingUrl")
        val isPre =
            info.getBoolean("ActivityIdActivityIdFields_kBooleanIsPreviewEnvironment")
        val isH5 = info.getBoolean("ActivityIdActivityIdFields_kBooleanIsShareWithH5")

        LoggerHolder.log(
            7,
            LogTag.DEFAULT.name,
            "id = $activityId, title = $title, url = $url, code = $meetingCode, is_h5 = $isH5",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        if (isH5 && WechatPrivateMeetingSharingWebPage.isSupported()) {
            doShareByWebPage(
                activityId,
                title,
                url,
                info.getString("ActivityIdActivityIdFields_kStringShareContent")
            )
        } else if (WechatPrivateMeetingSharingMiniApp.isSupported()) {
            meetingCode?.let {
                doShareByMiniApp(activityId, it, title, url, isPre)
            }
        } else {
            meetingCode?.let {
                doShare(WechatPrivateMeetingSharingMiniApp(activityId, it, null, isPre))
            }
        }
    }

    override val viewModelType: Int get() = 115

    /**
     * Re-encodes the bitmap at JPEG quality 100 and shrinks it until the bytes fit. Each smaller
     * bitmap is drawn from the original bmp, not the previous one, so scaling loss does not stack.
     * Sizes tried are the original, then each side times 0.75, 0.5625, 0.4219, 0.3164, 0.2373,
     * 0.1780 and 0.1335. For example, 1000x800 becomes 750x600, then 562x450. If none fits, an
     * empty array is returned.
     */
    internal fun getSuitableBitmapData(bmp: Bitmap): ByteArray {
        var newBmp: Bitmap = bmp
        // Scale used for the next bitmap; it is multiplied by 0.75 each pass, and the loop ends
        // once it is 0.1 or less.
        var tRatio = 0.75
        // One anti-aliased paint is reused for every downscale draw.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        while (tRatio > 0.1) {
            // thumbnail must stay below 128 KB
            val byteArray = bmpToByteArray(newBmp, false)
            if (byteArray.size < 128 * 1024) {
                return byteArray
            }
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "${byteArray.size} is too long",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            // toInt truncates, so 1000 * 0.5625 gives a width of 562.
            newBmp = Bitmap.createBitmap(
                (bmp.width * tRatio).toInt(),
                (bmp.height * tRatio).toInt(),
                Bitmap.Config.ARGB_8888
            ).also {
                val cvs = Canvas(it)
                cvs.drawBitmap(
                    bmp,
                    Rect(0, 0, bmp.width, bmp.height),
                    Rect(0, 0, it.width, it.height),
                    paint
                )
            }
            tRatio *= 0.75
        }
        LoggerHolder.log(1, LogTag.DEFAULT.name, "no suitable size", null, "unknown_file", "unknown_method", 0)
        return ByteArray(0)
    }

    /**
     * Writes the bitmap as JPEG at quality 100 into memory. It recycles the bitmap only when
     * needRecycle is true, which getSuitableBitmapData never passes, so the original stays usable
     * for later scaling.
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        // use closes the stream even though the function returns from inside the block.
        ByteArrayOutputStream().use {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
            bmp.takeIf { needRecycle }?.recycle()
            return it.toByteArray()
        }
    }

    /**
     * Sends the share and routes the result. ERR_OK calls the stored callback if there is one, a
     * user cancel only logs, and any other code logs the code and message, then shows a toast.
     */
    internal fun doShare(mWechatMeetingSharing: WechatPrivateMeetingSharingBase) {
        mWechatMeetingSharing.send { errCode, errMsg ->
            if (errCode == WechatSdk.ErrCode.ERR_OK) {
                weChatShareCallback?.onComplete()
            } else if (errCode == WechatSdk.ErrCode.ERR_USER_CANCEL) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "onCancel", null, "unknown_file", "unknown_method", 0)
            } else {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "code：$errCode msg：$errMsg",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
                if (errCode == 3) { // wx not installed
                    // Toasts use the application context, so they do not depend on this view's
                    // activity still being alive.
                    SystemToast.makeText(
                        AppGlobals.application,
                        R.string.wm_wechat_not_installed,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    SystemToast.makeText(
                        AppGlobals.application,
                        R.string.wm_meeting_sharing_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Called from doShare only when the send result is ERR_OK; cancels and errors never reach it.
     */
    interface WeChatShareCallback {
        fun onComplete()
    }
}
