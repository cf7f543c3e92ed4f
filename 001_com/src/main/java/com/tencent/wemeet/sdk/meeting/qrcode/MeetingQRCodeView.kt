/*
 * Shows a meeting's join QR code on a card, lets the user save that card as an image, and shares a
 * snapshot of it to other apps. Once a view model is attached, the view asks it for meeting data
 * using the meeting id or code from the activity intent. onStateChange then fills the card,
 * encodes the join URL with QBar and advances loadState, which gates the share button. Saving and
 * sharing both capture whichever container is visible through view2Bitmap and write it off the
 * main thread in GlobalScope coroutines. Results of encoding, saving and sharing go back to the
 * view model through viewModel.handle with integer result fields.
 */
package com.tencent.wemeet.sdk.meeting.qrcode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.ClipDrawable
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.qbar.QBar
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.databinding.WmMeetingQrcodeViewBinding
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.QQImageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeChatImageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeWorkImageSharing
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.ImageUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves both as the MVVM view for the QR share view model and as the item-click listener of the
 * share sheet it builds, so onItemClick receives the share target the user picks.
 */
@WemeetModule(name = "app")
class MeetingQRCodeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>,
    AdapterView.OnItemClickListener {

    override val viewModelType: Int
        get() = 173
    /**
     * Inflated into this layout at construction time, so the child views already exist when
     * onFinishInflate configures them.
     */
    val binding = WmMeetingQrcodeViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A new sheet is created on every showShareMenu call. onItemClick dismisses the latest one, so
     * it can only run after showShareMenu.
     */
    private lateinit var shareSheet: ShareActionSheet
    /**
     * False means the full card container is shown and true means the QR-only container.
     * switchQrCode flips it, and both snapshot paths read it to choose which container to capture.
     */
    private var isOnlyQrCode = false
    /**
     * Moves from STATE_INIT to LOAD_COMPLETE when data arrives, then to GENERATE_CODE_SUCCESS or
     * GENERATE_CODE_ERROR after encoding, or to LOAD_FAILED on the failure state. Only
     * GENERATE_CODE_SUCCESS lets the share button open the menu.
     */
    private var loadState = STATE_INIT

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Meeting data is requested right after attachment, so every later state update follows
        // this call.
        queryQRCodeData()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val headerView = binding.headerView
        headerView.setMiddleTextSize(DimenUtil.dp2px(R.dimen.wm_schedule_common_text_size).toFloat())
        headerView.setMiddleText(R.string.wm_title_meeting_qr_code)
        headerView.setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
        // Back logs the click, then finishes the host activity.
        headerView.setLeftClickListener {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "on back button click.", null, "unknown_file", "unknown_method", 0)
            activity.finish()
            ClickTracker.trackViewOnClick(it)
        }
        headerView.setRightTextImage(R.drawable.wm_icon_share_normal)
        // The right header control is the share entry point, and onInvitingButtonClick checks
        // loadState first.
        headerView.setRightTextClickLister {
            onInvitingButtonClick(headerView)
            ClickTracker.trackViewOnClick(it)
        }

        (binding.halfCircleL.background as ClipDrawable).level = CLIP_DRAWABLE_LEVEL
        (binding.halfCircleR.background as ClipDrawable).level = CLIP_DRAWABLE_LEVEL
    }

    private fun onInvitingButtonClick(headerView: HeaderView) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on inviting button click.", null, "unknown_file", "unknown_method", 0)
        // In any other state, such as INIT, LOAD_FAILED or GENERATE_CODE_ERROR, a reload toast is
        // shown instead of the menu.
        if (loadState == STATE_GENERATE_CODE_SUCCESS) {
            showShareMenu()
        } else {
            WmToast.makeText(headerView.context, R.string.wm_qr_code_failed_reload, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showShareMenu() {
        // Built per click and kept in shareSheet so that onItemClick can dismiss it after a share
        // starts.
        shareSheet = ShareActionSheet(activity)

        shareSheet.setActionSheetTitle(context.getString(R.string.wm_message_center_share_title))
        // The last argument is the share action that onItemClick and shareQrCodeBitmap switch on:
        // 3 for the first default item and 1 for the second.
        val actionSheetItem = mutableListOf(
            CommonUtil.createShareActionSheetItem(
                context.getString(R.string.wm_invite_member_first_row_wechat),
                R.drawable.wm_action_icon_wechat_default,
                true,
                3
            ),
            CommonUtil.createShareActionSheetItem(
                context.getString(R.string.wm_invite_member_first_row_qq),
                R.drawable.wm_action_icon_qq_default,
                true,
                1
            )
        )

        // The action-4 item is inserted at index 1 only when an app drawable for that package is
        // found. With it, the order is actions 3, 4, 1; without it, 3, 1.
        CommonUtil.getAppDrawable(context, "com.tencent.wework")?.let {
            actionSheetItem.add(
                1,
                CommonUtil.createShareActionSheetItem(
                    context.getString(R.string.wm_invite_member_first_row_wework),
                    R.drawable.wm_action_icon_wechatwork_default,
                    true,
                    4
                )
            )
        }

        // The item list is wrapped in a one-element array. This view is registered as the click
        // listener so onItemClick gets the choice.
        shareSheet.setActionSheetItems(arrayOf(actionSheetItem))
        shareSheet.setItemClickListener(this)
        shareSheet.show()
        // Tells the view model that the menu was shown.
        viewModel.handle(644815, Variant.newMap())
    }

    private fun queryQRCodeData() {
        // Without a launch intent there is nothing to query, so no request is sent.
        activity.intent ?: return
        // The meeting id wins when both extras are present. getLongExtra falls back to -1 if the
        // stored value is not a long.
        when {
            activity.intent.hasExtra(EXTRA_MEETING_ID) -> {
                val meetingId = activity.intent.getLongExtra(EXTRA_MEETING_ID, -1L)
                viewModel.handle(1052605, Variant.newMap().apply {
                    set("MeetingQrcodeShareQueryByIdFields_kIntegerMeetingId", meetingId)
                })
            }
            activity.intent.hasExtra(EXTRA_MEETING_CODE) -> {
                val meetingCode = activity.intent.getStringExtra(EXTRA_MEETING_CODE)
                // A null code ends the query here, with no request and no log.
                meetingCode ?: return
                viewModel.handle(936192, Variant.newMap().apply {
                    set("MeetingQrcodeShareQueryByCodeFields_kStringMeetingCode", meetingCode)
                })
            }
            else -> {
                // With neither extra, only an error log is written, and the card stays in its
                // current state.
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "query qr code has no meeting id or meeting code", null,
                    "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    @VMProperty(name = 726234)
    fun onHideShareIcon(value: Variant) {
        binding.headerView.setRightTvClickVisible(value.asBoolean())
    }

    @Suppress("NON_EXHAUSTIVE_WHEN")
    override fun onStateChange(value: Variant.Map) {
        when (value.getInt("state")) {
            438317 -> {
                // Set before encoding so that a failed encode can overwrite it with
                // GENERATE_CODE_ERROR.
                loadState = STATE_LOAD_COMPLETE
                val data = value.get("data").asMap()
                (activity as BaseActivity).dismissLoading()
                binding.qrCodeSubject.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringSubject")
                binding.qrCodeMeetCode.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedMeetingCode")
                binding.qrCodeTimeStart.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedStartTime")
                binding.qrCodeTimeEnd.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedEndTime")
                binding.qrCodeMinutes.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringDuration")
                binding.qrCodeStartDate.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedStartDate")
                binding.qrCodeEndDate.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedEndDate")
                binding.qrTimeZone.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringTimezone")
                val joinUrl =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringMeetingUrl")

                LoggerHolder.log(6, LogTag.DEFAULT.name, "qr code url = $joinUrl", null, "unknown_file", "unknown_method", 0)
                // 生成二维码
                val width = DimenUtil.dp2px(R.dimen.wm_meet_qr_code_image_width)
                // The code image is square, so its height reuses the dimension width.
                val height = width
                // QBar draws the join URL into a bitmap of that size. A null result is treated as
                // failure just below. The remaining arguments pass through as they stand, with
                // QBAR_ENCODE_VERSION last.
                val bmp: Bitmap? = QBar.encode(
                    joinUrl,
                    width,
                    height,
                    12,
                    1,
                    "UTF-8",
                    QBAR_ENCODE_VERSION
                )
                // On a null bitmap, the failure page is shown, reload re-runs queryQRCodeData, and
                // result 1 is reported. Returning early skips the save and switch listeners and
                // leaves loadState at GENERATE_CODE_ERROR.
                if (bmp == null) {
                    loadState = STATE_GENERATE_CODE_ERROR
                    showQrCodeView(false)
                    binding.reloadQrCode.setOnClickListener {
                        queryQRCodeData()
                        ClickTracker.trackViewOnClick(it)
                    }
                    viewModel.handle(
                        706842,
                        Variant.newMap().apply {
                            set(
                                "MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult",
                                1
                            )
                        })
                    return
                }
                // The same bitmap backs both the card and the QR-only view, so switching between
                // them shows the identical code.
                binding.qrCodePicContent.setImageBitmap(bmp)
                binding.onlyQrCodePic.setImageBitmap(bmp)
                // The app logo is decoded and given rounded corners, then placed over both code
                // images.
                val defalutLogo = BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)
                val logo = ImageUtil.getRoundedCornerBitmap(
                    defalutLogo,
                    DimenUtil.dp2px(R.dimen.wm_custom_dialog_corner)
                )
                binding.qrCodeLogo.setImageBitmap(logo)
                binding.onlyQrCodeLogo.setImageBitmap(logo)
                binding.qrCodeScanHint.text =
                    data.getString("MeetingQrcodeShareStateDataUpdateFields_kStringScanAlert")

                // Clicks within 1000 ms of the previous one are dropped. Saving first requests
                // WRITE_EXTERNAL_STORAGE, and saveQRBitmap runs only on grant.
                binding.saveQrCode.setOnThrottleClickListener({ view ->
                    (activity as BaseActivity).requestPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        resources.getString(
                            R.string.wm_permission_storage_rationale,
                            PackageUtil.getAppName(
                                context
                            )
                        ),
                        resources.getString(R.string.wm_permission_storage_settings),
                        object : BaseActivity.PermissionCallback {
                            override fun onGranted(permission: String) {
                                saveQRBitmap()
                            }

                            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                                // Denial reports result 2, next to 0 and 3 from saveQRBitmap and 1
                                // from a failed encode.
                                LoggerHolder.log(
                                    3, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                                    "unknown_file", "unknown_method", 0
                                )
                                viewModel.handle(
                                    706842,
                                    Variant.newMap().apply {
                                        set(
                                            "MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult",
                                            2
                                        )
                                    }
                                )
                            }
                        }
                    )
                    ClickTracker.trackViewOnClick(view)
                }, 1000)
                binding.switchCard.setOnThrottleClickListener {
                    switchQrCode()
                }
                // Called before the PMI check because showQrCodeView sets qrCodeTimeContainer to
                // VISIBLE. Hiding it first would be undone.
                showQrCodeView(true)
                val isPmi =
                    data.getBoolean("MeetingQrcodeShareStateDataUpdateFields_kBooleanIsPmi")
                if (isPmi) {
                    binding.qrCodeTimeContainer.visibility = View.GONE
                }
                // Set last, so sharing opens only once the bitmaps, listeners and visibility are
                // all in place.
                loadState = STATE_GENERATE_CODE_SUCCESS
            }

            203374 -> {
                (activity as BaseActivity).dismissLoading()
                // Reload is wired here as well, so a failure at either the load or the encode
                // stage offers the same retry through queryQRCodeData.
                loadState = STATE_LOAD_FAILED
                showQrCodeView(false)
                binding.reloadQrCode.setOnClickListener {
                    queryQRCodeData()
                    ClickTracker.trackViewOnClick(it)
                }
            }

            // Only shows the loading indicator. The data and failure states dismiss it.
            968571 -> {
                (activity as BaseActivity).showLoading()

            }
        }
    }

    /**
     * INVISIBLE keeps each card view's space in the layout. qrCodeFailedPage always takes the
     * opposite visibility of the card parts.
     */
    private fun showQrCodeView(show: Boolean) {
        binding.apply {
            qrCodeTitle.visibility = if (show) View.VISIBLE else View.INVISIBLE
            qrCodeTimeContainer.visibility = if (show) View.VISIBLE else View.INVISIBLE
            dashLine.visibility = if (show) View.VISIBLE else View.INVISIBLE
            qrCodePic.visibility = if (show) View.VISIBLE else View.INVISIBLE
            qrCodeLogoHorizon.visibility = if (show) View.VISIBLE else View.INVISIBLE
            qrCodeBottom.visibility = if (show) View.VISIBLE else View.INVISIBLE
            qrCodeFailedPage.visibility = if (show) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Snapshots the visible container on the click's thread, then builds SharingParams on
     * Dispatchers.IO, writing a temporary JPEG for actions 1 and 3. Back on Main, it starts the
     * share and closes the sheet.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val viewHolder =
            view?.tag ?: return ClickTracker.trackListView(parent, view, position)
        // The !! relies on every tagged row holding a ShareActionSheet item.
        val item = (viewHolder as ShareActionSheet.ActionSheetItemViewHolder).sheetItem!!

        // Captured here, before any dispatcher switch, from whichever container isOnlyQrCode marks
        // as visible.
        val bitmap = view2Bitmap(if (isOnlyQrCode) binding.onlyQrCodeContainer else binding.qrCodeContainer)
        val scope = GlobalScope
        scope.launch {
            val mShareParam = withContext(Dispatchers.IO) {
                // An empty string means no file or URI. Action 4 and any other action keep both
                // empty and share the bitmap field only.
                var shareImagePath = ""
                var imageUri = ""
                // Action 1 writes to the app's external DCIM folder as <current millis>.jpg. A
                // failed write clears the path, which later stops the share.
                if (item.action == 1) {
                    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                    shareImagePath = dir?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
                    if (!FileUtil.saveBitmapToLocal(shareImagePath, bitmap)) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "share save to local failed $shareImagePath", null,
                            "unknown_file", "unknown_method", 0
                        )
                        shareImagePath = ""
                    }
                } else if (item.action == 3 && Build.VERSION.SDK_INT >= 24) {
                    val dir = context.filesDir
                    shareImagePath = dir?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
                    if (!FileUtil.saveBitmapToLocal(shareImagePath, bitmap) || !FileUtil.isValidFile(
                            shareImagePath
                        )
                    ) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "share save to local failed $shareImagePath", null,
                            "unknown_file", "unknown_method", 0
                        )
                        shareImagePath = ""
                    } else {
                        val uri =
                            WeMeetFileProvider.getUriForFile(
                                context,
                                File(shareImagePath)
                            )
                        context.grantUriPermission(WE_CHAT_PKG, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        imageUri = uri.toString()
                    }
                }

                // Every target gets the same thumb built from the app logo resource.
                val thumb = Thumb(THUMB_NAME, R.mipmap.ic_logo)

                SharingParams(
                    title = "",
                    summary = "",
                    url = imageUri,
                    thumb = thumb,
                    packageName = activity.packageName,
                    appName = activity.getString(R.string.wm_wemeet_app_name),
                    path = shareImagePath,
                    message = "",
                    bitmap = bitmap
                )
            }
            // Sharing and dismissing the sheet touch UI, so they run on the main dispatcher.
            withContext(Dispatchers.Main) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "qq share image path ${mShareParam.path}", null,
                    "unknown_file", "unknown_method", 0
                )
                // Actions 1 and 3 need a saved file. For example, action 3 with an empty path (a
                // failed write or API below 24) sends nothing and leaves the sheet open. Action 4
                // with an empty path passes, because its first test is already true.
                if (!(item.action == 1 || item.action == 3) || !TextUtils.isEmpty(
                        mShareParam.path
                    )
                ) {
                    shareQrCodeBitmap(item.action, mShareParam)
                    shareSheet.dismiss()
                }
            }
        }
        // The click is recorded immediately, before the coroutine finishes.
        return ClickTracker.trackListView(parent, view, position)
    }

    /**
     * Picks the sharing class by action and reports the target to the view model as type 0, 1 or 2
     * for actions 3, 4 and 1. An unknown action yields null, and nothing is sent.
     */
    private fun shareQrCodeBitmap(shareAction: Int, shareParam: SharingParams) {
        val sharing = when (shareAction) {
            3 -> {
                WeChatImageSharing(shareParam).apply {
                    viewModel.handle(
                        546967, Variant.newMap().apply {
                            set("MeetingQrcodeShareShareToAppFields_kIntegerType", 0)
                        }
                    )
                }
            }
            4 -> {
                WeWorkImageSharing(shareParam).apply {
                    viewModel.handle(
                        546967, Variant.newMap().apply {
                            set("MeetingQrcodeShareShareToAppFields_kIntegerType", 1)
                        }
                    )

                }
            }
            1 -> {
                QQImageSharing(shareParam).apply {
                    (activity as MeetingQRCodeActivity).setQQShareListener(this)
                    viewModel.handle(
                        546967, Variant.newMap().apply {
                            set("MeetingQrcodeShareShareToAppFields_kIntegerType", 2)
                        }
                    )
                }
            }
            else -> {
                null
            }
        }
        sharing?.run {
            // Complete, cancel and error each delete the temporary file written in onItemClick, so
            // the JPEG lasts for a single share attempt.
            onComplete {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "QRCode share COMPLETE for action : $shareAction", null,
                    "unknown_file", "unknown_method", 0
                )
                if (!TextUtils.isEmpty(shareParam.path)) {
                    // 本地图片不能一直存着，删除
                    File(shareParam.path).delete()
                }
                reportShareMeetingResult(true, shareAction)
            }.onCancel {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "QRCode share cancel for action : $shareAction", null,
                    "unknown_file", "unknown_method", 0
                )
                if (!TextUtils.isEmpty(shareParam.path)) {
                    // 本地图片不能一直存着，删除
                    File(shareParam.path).delete()
                }
                reportShareMeetingResult(false, shareAction, "cancel")
            }.onError {
                LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "unknown_file", "unknown_method", 0)
                // Error code 3 shows the tip from onAppNotInstalledTips when that id is positive.
                // Any other error code shows the generic share-error toast.
                if (it.errorCode == 3) {
                    val tipsId = onAppNotInstalledTips()
                    when {
                        tipsId > 0 -> {
                            WmToast.makeText(AppGlobals.application, tipsId, Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            throw IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                        }
                    }
                } else {
                    WmToast.makeText(
                        AppGlobals.application,
                        R.string.wm_message_center_share_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "QRCode share ERROR for action : $shareAction", null,
                    "unknown_file", "unknown_method", 0
                )
                if (!TextUtils.isEmpty(shareParam.path)) {
                    // 本地图片不能一直存着，删除
                    File(shareParam.path).delete()
                }
                reportShareMeetingResult(false, shareAction, it.errorMessage)
            }.send(activity)
        }
    }

    /**
     * Maps share actions to the same app index used in shareQrCodeBitmap: 3 to 0, 4 to 1, 1 to 2,
     * and anything else to -1. For example, a cancelled action-1 share sends result 0, app 2 and
     * the message "cancel".
     */
    private fun reportShareMeetingResult(isSuccess: Boolean, shareAction: Int, message: String = "") {
        val action = when (shareAction) {
            3 -> {
                0
            }
            4 -> {
                1
            }
            1 -> {
                2
            }
            else -> {
                -1
            }
        }
        viewModel.handle(572797, Variant.newMap().apply {
            set("MeetingQrcodeShareThirdAppShareResultFields_kIntegerResult", if (isSuccess) 1 else 0)
            set("MeetingQrcodeShareThirdAppShareResultFields_kIntegerAppName", action)
            set("MeetingQrcodeShareThirdAppShareResultFields_kStringMessage", message)
        })
    }

    /**
     * Needs a laid-out view, because a zero width or height makes Bitmap.createBitmap throw. The
     * background is set to white for the capture, then set to wm_bg_qr_code_card, whatever the
     * view had before.
     */
    private fun view2Bitmap(view: View): Bitmap {
        val screenShot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screenShot)
        // 截图时临时使用白色背景
        view.background = ContextCompat.getDrawable(context, R.color.wm_white)
        view.draw(canvas)
        view.background = ContextCompat.getDrawable(context, R.drawable.wm_bg_qr_code_card)
        return screenShot
    }

    /**
     * Captures the visible container on the calling thread, then writes it on Dispatchers.IO and
     * reports the outcome on Main.
     */
    private fun saveQRBitmap() {
        val bitmap = view2Bitmap(if (isOnlyQrCode) binding.onlyQrCodeContainer else binding.qrCodeContainer)
        // The current time in millis is the file name, so repeated saves do not collide.
        val fileName = System.currentTimeMillis().toString()
        // Handles an exception thrown inside the job. post moves the failure toast and the
        // result-3 report onto this view's UI thread.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
            error.printStackTrace()
            post {
                WmToast.makeText(
                    AppGlobals.application,
                    WmToast.ICON_ERROR,
                    context.getString(R.string.wm_qr_save_img_fail),
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.handle(706842, Variant.newMap().apply {
                    set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 3)
                })
            }
        }
        val scope = GlobalScope
        val saveJob = scope.launch(coroutineExceptionHandler) {
            // NonCancellable lets the write and its result report finish even if the job is
            // cancelled.
            withContext(NonCancellable) {
                val result = withContext(Dispatchers.IO) {
                    // The image is saved under Pictures/<package name>, with the millis string as
                    // its name. A false return takes the failure branch below.
                    FileUtil.saveBitmap(
                        AppGlobals.application, bitmap, Environment.DIRECTORY_PICTURES + File.separator +
                                context.packageName, fileName
                    )
                }
                withContext(Dispatchers.Main) {
                    if (result) {
                        WmToast.makeText(
                            AppGlobals.application,
                            WmToast.ICON_SUCCESS,
                            context.getString(R.string.wm_qr_code_save_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        viewModel.handle(706842, Variant.newMap().apply {
                            set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 0)
                        })
                    } else {
                        WmToast.makeText(
                            AppGlobals.application,
                            WmToast.ICON_ERROR,
                            context.getString(R.string.wm_qr_save_img_fail),
                            Toast.LENGTH_SHORT
                        ).show()
                        viewModel.handle(706842, Variant.newMap().apply {
                            set("MeetingQrcodeShareSaveQrcodeImageFields_kIntegerResult", 3)
                        })
                    }
                }
            }
        }
        // Recycling waits for the job to end, on success or failure, because the IO write reads
        // the bitmap until then.
        saveJob.invokeOnCompletion {
            bitmap.recycle()
        }
    }

    private fun switchQrCode() {
        // One container is shown and the other is set to GONE, and the switch label text changes
        // with them. The flag flips last, so this branch reads the mode being left.
        if (isOnlyQrCode) {
            binding.onlyQrCodeContainer.visibility = View.GONE
            binding.qrCodeContainer.visibility = View.VISIBLE
            binding.qrCodeSwitchText.text = resources.getText(R.string.wm_qrcode_switch_to_code)
        } else {
            binding.onlyQrCodeContainer.visibility = View.VISIBLE
            binding.qrCodeContainer.visibility = View.GONE
            binding.qrCodeSwitchText.text = resources.getText(R.string.wm_qrcode_switch_to_card)
        }
        isOnlyQrCode = !isOnlyQrCode
    }

    companion object {
        /**
         * The package that receives read access to the action-3 image URI.
         */
        private const val WE_CHAT_PKG = "com.tencent.mm"
        private const val THUMB_NAME = "thumb"

        private const val URL_SOURCE = "source"
        private const val URL_OPEN_TYPE = "meeting_open_type"

        private const val CAMERA_DISTANCE = 16000
        private const val CARD_ANI_DURATION = 300L
        /**
         * ClipDrawable levels run from 0 to 10000, so 5000 clips each half-circle background to
         * half its extent.
         */
        private const val CLIP_DRAWABLE_LEVEL = 5000

        /**
         * Intent extra keys read by queryQRCodeData. The id is read as a long and the code as a
         * string.
         */
        private const val EXTRA_MEETING_ID = "meeting_id"
        private const val EXTRA_MEETING_CODE = "meeting_code"

        private const val STATE_INIT = 0 // 初始化状态
        private const val STATE_LOAD_COMPLETE = 1 // 数据获取成功
        private const val STATE_LOAD_FAILED = 2 // 数据获取失败
        private const val STATE_GENERATE_CODE_SUCCESS = 3 // 二维码生成成功
        private const val STATE_GENERATE_CODE_ERROR = 4 // 二维码生成失败

        /**
         * Passed as the final argument of QBar.encode.
         */
        private const val QBAR_ENCODE_VERSION = 10
    }
}
