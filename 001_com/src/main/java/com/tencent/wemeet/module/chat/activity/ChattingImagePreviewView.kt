/*
 * Shows a chat image full screen and lets the user save it to the album. Once its view model
 * attaches, it reads the meeting id, image info and situation from the hosting activity's intent.
 * It then picks a source: the sender's original local file, an already downloaded large file, or
 * else a thumbnail (local or by URL) while asking the view model to download the large image.
 * Download progress comes back through the 180000 property, which swaps in the downloaded file;
 * the 180001 property closes the activity. mOrigPath is the shared state: it is set whenever a
 * full-size path is known and read by the save button.
 */
package com.tencent.wemeet.module.chat.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmActivityChatImagePreviewBinding
import com.tencent.wemeet.module.chat.view.im.ImageInfo
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools.AlbumSaver
import com.tencent.wemeet.sdk.meeting.inmeeting.view.im.ChatImageUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@WemeetModule(name = "chat")
class ChattingImagePreviewView : ConstraintLayout, MVVMView<StatefulViewModel> {

    /**
     * When null or empty, the large-image download request leaves out meeting_id and is logged as
     * in-meeting; otherwise meeting_id is included.
     */
    private var mMeetingId: String? = null
    /**
     * Used only as the "situation" parameter of the save statistic.
     */
    private var mSituation: Int? = 0

    override val viewModelType: Int get() {
        return 5
    }

    /**
     * Runs the local image loads; it is cancelled in onViewModelDetached, so loads still pending
     * stop touching the binding.
     */
    private val scope = MainScope()

    /**
     * Lazy, so the saver is created only on the first save or the first forwarded permission
     * result.
     */
    private val albumSaver: AlbumSaver by lazy {
        AlbumSaver()
    }

    /**
     * Full-size file that the save button writes. It stays null until a sender original, a
     * downloaded large file or a finished download sets it, and saving does nothing while it is
     * null.
     */
    private var mOrigPath: String? = null
    /**
     * Bound in onFinishInflate, so initView and the view model callbacks must not run before
     * inflation finishes.
     */
    private lateinit var binding: WmActivityChatImagePreviewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmActivityChatImagePreviewBinding.bind(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Setup waits for the view model rather than running in onFinishInflate, because
        // setImageInfo calls viewModel.handle.
        initView()
    }

    private fun initView() {
        // A tap anywhere on the image closes the preview.
        binding.ivLarge.setOnViewTapListener { view, x, y ->
            finishImagePreviewActivity()
        }

        binding.ivSaveLocal.setOnClickListener {
            saveToDCIM()
            ClickTracker.trackViewOnClick(it)
        }

        mMeetingId = baseActivity.intent.extras?.getString("meetingId")
        // The cast requires the intent to carry an ImageInfo under "imageInfo"; without it this
        // line throws.
        val imageInfo = baseActivity.intent.extras?.getSerializable("imageInfo") as ImageInfo
        setImageInfo(imageInfo)

        // This is read after setImageInfo, but it is only needed later, when saving.
        mSituation = baseActivity.intent.extras?.getInt("situation")

    }

    private fun saveToDCIM() {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "mOrigPath $mOrigPath", null, "unknown_file", "unknown_method", 0)
        // The toast and the statistic fire only when a path is known, and the toast is shown right
        // after save is called.
        mOrigPath?.let {
            albumSaver.save(context, it)
            Toast.makeText(context, com.tencent.wemeet.module.base.R.string.wm_image_save_to_album, Toast.LENGTH_SHORT).show()
            Statistics.stat("meetingpage_impanel_null_photomessage_save_null_click", mapOf("situation" to "${mSituation}"))
        }
    }

    private fun setImageInfo(imageInfo: ImageInfo) {
        if (imageInfo.msgId.isNotEmpty()) {
            viewModel.handle(
                2, Variant.ofMap(
                    "msg_id" to imageInfo.msgId
                )
            )
        }
        // Priority is the sender's local original first, then a downloaded large file, then
        // thumbnail plus download. For example, a received image whose large status is downloaded
        // and whose largePath is set takes the second branch and shows the save button at once.
        if (imageInfo.isSender && imageInfo.sendOrigPath.isNotEmpty()) {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "loadLocal imageInfo.sendOrigPath: ${imageInfo.sendOrigPath}",
                null, "unknown_file", "unknown_method", 0
            )
            mOrigPath = imageInfo.sendOrigPath
            binding.ivSaveLocal.visibility = View.VISIBLE
            loadLocal(imageInfo.sendOrigPath)
        } else {
            if (imageInfo.largeDownloadStatus == ChatImageUtil.STATE_DOWNLOADED
                && imageInfo.largePath.isNotEmpty()
            ) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "loadLocal imageInfo.origPath: ${imageInfo.largePath}",
                    null, "unknown_file", "unknown_method", 0
                )
                mOrigPath = imageInfo.largePath
                binding.ivSaveLocal.visibility = View.VISIBLE
                loadLocal(imageInfo.largePath)
            } else {
                // The loading layer stays up until a large-download callback either fails or
                // reaches full progress.
                binding.layoutLoading.visibility = View.VISIBLE

                // The thumbnail serves as a placeholder: the local file if it is downloaded,
                // otherwise fetched by Glide from thumbUrl.
                if (imageInfo.thumbDownloadStatus == ChatImageUtil.STATE_DOWNLOADED && imageInfo.thumbPath.isNotEmpty()) {
                    loadLocal(imageInfo.thumbPath)
                } else {
                    Glide.with(this@ChattingImagePreviewView).load(imageInfo.thumbUrl)
                        .into(binding.ivLarge)
                }

                // Both branches send the same download action; they differ only in whether
                // meeting_id is included.
                if (mMeetingId.isNullOrEmpty()) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "download image inmeeting", null, "unknown_file", "unknown_method", 0)
                    viewModel.handle(1, Variant.ofMap(
                        "download_type" to "large",
                        "url" to imageInfo.largeUrl,
                        "uuid" to imageInfo.largeId,
                        "msg_id" to imageInfo.msgId))
                } else {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "download image chat record", null, "unknown_file", "unknown_method", 0)
                    viewModel.handle(1, Variant.ofMap(
                        "meeting_id" to mMeetingId,
                        "download_type" to "large",
                        "url" to imageInfo.largeUrl,
                        "uuid" to imageInfo.largeId,
                        "msg_id" to imageInfo.msgId))
                }
            }
        }
    }

    /**
     * The screen size is passed as the target size for the decode; the load runs in scope, so it
     * is dropped once scope is cancelled.
     */
    private fun loadLocal(path: String) {
        val width = DeviceUtil.getScreenWidthPixel()
        val height = DeviceUtil.getScreenHeightPixel()
        scope.launch {
            ChatImageUtil.loadLargeImage(context, binding.ivLarge, path, width, height)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // A cancelled MainScope cannot start new work, so any loadLocal call after this does
        // nothing.
        scope.cancel()
    }

    private fun finishImagePreviewActivity() {
        // The transition is overridden right after finish so the exit animation applies to this
        // close.
        activity.finish()
        activity.overridePendingTransition(
            R.anim.wm_hold,
            R.anim.wm_image_preview_anim_out
        )
    }

    @VMProperty(name = 180001)
    fun onImgPreviewRevokeMsg(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onImgPreviewRevokeMsg data:$data", null, "unknown_file", "unknown_method", 0)
        finishImagePreviewActivity()
    }

    @VMProperty(name = 180000)
    fun onDownloadProgressCallbackInfo(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDownloadProgressCallbackInfo large:$data", null, "unknown_file", "unknown_method", 0)
        val error = data.getInt("download_result")
        val type = data["download_type"].asString()
        // A non-zero result hides the loading layer only for large downloads; a failure reported
        // for another type falls through to the progress check.
        if (error != 0 && type == "large") {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "download failed $error", null, "unknown_file", "unknown_method", 0)
            binding.layoutLoading.visibility = View.GONE
            return
        }

        // Only progress exactly 1.0 on a large download counts as done; partial progress leaves
        // the loading layer visible.
        val progress = data.getDouble("progress")

        if (type == "large" && progress == 1.0) {
            for (it in data["msg_content"].asList()) {
                // With several entries, the last non-empty path wins both for saving and for display;
                // the save button is shown only once a path is known.
                val largePath = it.asMap().getString("large_path")
                // The loading layer is hidden even when the path is empty, leaving the thumbnail
                // on screen with no save button.
                binding.layoutLoading.visibility = View.GONE
                if (!largePath.isNullOrEmpty()) {
                    mOrigPath = largePath
                    binding.ivSaveLocal.visibility = View.VISIBLE
                    LoggerHolder.log(
                        6,
                        LogTag.DEFAULT.name,
                        "download succ replace local path ${mOrigPath} ",
                        null, "unknown_file", "unknown_method", 0
                    )
                    // mOrigPath was assigned a non-empty value just above, so the non-null
                    // assertion holds.
                    loadLocal(mOrigPath!!)
                }
            }
        }

    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        // The hosting activity must forward its permission results here; they reach the same saver
        // that saveToDCIM uses.
        albumSaver.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
