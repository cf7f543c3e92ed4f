/*
 * Renders a video chat message. bindContentView parses the message content into a VideoElem, sizes
 * and loads a thumbnail, and shows the file size and duration. A tap opens the gallery over the
 * adapter's media messages. While an upload has status -1001, setProgress shows a progress overlay
 * and bindListener offers a cancel button. On a successful cancel, the message is marked -1002 and
 * its row is redrawn. Both helpers run at the end of each bind with the same message.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemVideoBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.im.ui.chat.helper.getImageMaxEdge
import com.sysarix.kuasheng.im.ui.chat.helper.getImageMinEdge
import com.sysarix.kuasheng.im.ui.chat.helper.getThumbnailDisplaySize
import com.sysarix.kuasheng.im.utils.getSendSuccess
import com.sysarix.kuasheng.im.utils.isSending

class VideoMessageProvider : BaseMsgViewHolder() {

    /**
     * Type 3 is also one of the two msgType values statVideoPreview collects into the gallery,
     * alongside 1.
     */
    override val itemViewType = 3
    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
    }

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        KyLog.d(TAG, "bindContentView: ${msgInfo.sendProgress}, ${msgInfo.clientMsgId}")
        // A parse exception or a null result ends the bind here, before any view of this item is
        // touched.
        val video: VideoElem = try {
            GsonUtils.fromJson(msgInfo.content, VideoElem::class.java)
        } catch (e: Throwable) {
            null
        } ?: return
        val msgItemVideo = MessageItemVideoBinding.bind(baseViewHolder.getView(R.id.thumb_container))
        val videoSize = video.getThumbnailDisplaySize(
            video.getImageMaxEdge(), video.getImageMinEdge()
        )
        setLayoutParams(
            videoSize.first, videoSize.second, msgItemVideo.messageItemThumbThumbnail
        )
        val snapshotUrl = video.getSnapshotThumbnailUrl(videoSize.first, videoSize.second)
        KyLog.d("video snapshotUrl:$snapshotUrl")
        // The local file is preferred only when all four checks pass: API 23 or later, read
        // permission granted, a non-empty path, and a file that exists at that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(
                permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            && !StringUtils.isNullOrEmpty(video.filePath) && FileUtils.isFileExist(video.filePath)
        ) {
            msgItemVideo.messageItemThumbThumbnail.loadCorner(
                video.filePath,
                dp2px(8f),
                R.drawable.bg_kysy_horizontal_shape
            )
        } else {
            // Only URLs with an http prefix are loaded. A null, empty or other snapshot value
            // falls through to the placeholder drawable.
            if (!snapshotUrl.isNullOrEmpty() && (snapshotUrl.startsWith("http") || snapshotUrl.startsWith(
                    "https"
                ))
            ) {
                msgItemVideo.messageItemThumbThumbnail.loadCorner(
                    snapshotUrl,
                    dp2px(8f),
                    R.drawable.bg_kysy_horizontal_shape
                )
            } else {
                msgItemVideo.messageItemThumbThumbnail.setImageResource(R.drawable.bg_kysy_horizontal_shape)
            }
        }
        // Size appears only after a successful send. Bytes become MB with one decimal: 5,242,880
        // bytes gives 5,242,880 / 1024 / 1024 = 5.0, shown as 5.0MB.
        msgItemVideo.msgTotalSize.visible(msgInfo.getSendSuccess()) {
            text = StringUtils.getDecimalFormatResult(
                video.fileSize / 1024f / 1024f, 1
            ) + "MB"
        }
        // Each bind replaces the click listener on the container, so one tap opens one preview.
        val clickedMsg = msgInfo
        msgItemVideo.thumbContainer.setOnClickListener {
            com.umeng.analytics.autotrack.ClickTracker.trackViewOnClick(it)
            // Rapid repeat taps are dropped so one burst opens one preview.
            if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
            clickedMsg.message?.let { message -> statVideoPreview(message, msgItemVideo) }
        }
        // The duration is formatted as minutes and seconds only.
        val strTime = TimeUtil.getDateTimeString(video.duration.toLong(), "mm:ss")
        // Show at least one second for very short videos
        msgItemVideo.tvTime.text = if ("00:00" == strTime) "00:01" else strTime
        setProgress(msgItemVideo, msgInfo)
        bindListener(msgItemVideo, msgInfo)
    }

    /**
     * Collects messages of types 1 and 3 in adapter order and opens the gallery at the tapped one,
     * matched by messageId. indexOfFirst gives -1 when nothing matches.
     */
    fun statVideoPreview(currentMsg: Message, videoBinding: MessageItemVideoBinding) {
        // Without an adapter there is no list to show, so nothing opens.
        val data = getAdapter()?.data ?: return
        val messageList = mutableListOf<Message>()
        for (i in data.indices) {
            if (data[i].msgType == 1 || data[i].msgType == 3) {
                messageList.add(data[i].message)
            }
        }
        val index = messageList.indexOfFirst { it.messageId == currentMsg.messageId }
        MessageGalleryHelper.startImagePreview(
            context,
            messageList,
            index,
            videoBinding.messageItemThumbThumbnail
        )
    }

    private fun bindListener(binding: MessageItemVideoBinding, msgInfo: ImMessage) {
        // The cancel button is shown under the same -1001 status that setProgress uses for its
        // overlay.
        binding.cancelImg.visible(msgInfo.msgStatus == -1001) {
            binding.cancelImg.setOnClickListener {
                msgInfo.getSendSuccess()
                // A tap is ignored only when it is both a fast double click and the message is
                // still sending.
                if (ViewClickUtil.isFastDoubleClick(it) && msgInfo.isSending) return@setOnClickListener
                ImSdkManager.stopUploadAttachment(
                    msgInfo.clientMsgId, object : Callback<Int> {
                        override fun onSuccess(data: Int) {
                            KyLog.et(
                                TAG, "onSuccess: cancel $data"
                            )
                            // The status change and row refresh are posted to the main thread
                            // before touching the adapter.
                            launchOnMain {
                                msgInfo.msgStatus = -1002
                                // The row is found by indexOf on the adapter data, so the same
                                // ImMessage instance must still be in the list.
                                getAdapter()?.let { it.notifyItemChanged(it.data.indexOf(msgInfo)) }
                            }
                        }

                        // A failed cancel is only logged. Status and views stay as they were.
                        override fun onError(code: Int, error: String?) {
                            KyLog.et(
                                TAG, "onError: cancel $code $error"
                            )
                        }
                    }
                )
            }
        }
    }

    private fun setProgress(videoBinding: MessageItemVideoBinding, msgInfo: ImMessage) {
        // For a status of -1001 on an outgoing message, the overlay, cover and percent text show
        // and the start icon hides. In every other case the overlay is gone and the start icon
        // shows.
        val showCancel = msgInfo.msgStatus == -1001
        videoBinding.progressContainer.root.visibility =
            if (msgInfo.isReceivedMessage || !showCancel) View.GONE else View.VISIBLE
        videoBinding.progressContainer.messageItemThumbProgressCover.visible(showCancel)
        videoBinding.percentData.visible(showCancel)
        videoBinding.llStart.visible(!showCancel)
        progressBar?.visibility = View.GONE
        val messageViewModel =
            (context.asLifecycleOwner as ComponentActivity).viewModels<MessageViewModel>().value
        // The circle and the percent text both take sendProgress as it stood at bind time, so new
        // progress needs a rebind.
        videoBinding.progressContainer.loadingCircleView.setProgress(msgInfo.sendProgress, true)
        videoBinding.percentData.text = CommonHelper.getPercentString(msgInfo.sendProgress)
    }

    /**
     * Views in this layout are reached through MessageItemVideoBinding, bound from thumb_container
     * in bindContentView.
     */
    override fun contentResId() = R.layout.message_item_video
    companion object {
        private const val TAG = "VideoMessageProvider"

    }
}
