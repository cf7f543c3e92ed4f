/*
 * Binds one square cell of a media search grid. It parses the message's JSON content into an image
 * or video element, loads a thumbnail, and shows a duration badge for videos. The adapter writes
 * editMode before it refreshes the rows, and convert reads it to show the check mark. A tap
 * gathers the image and video messages and opens the gallery at the tapped one.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.media

import android.annotation.SuppressLint
import android.view.View

import androidx.databinding.ObservableBoolean

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.ext.resize
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.databinding.SearchMediaItemLayoutBinding
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.im.utils.getMsgType

class SearchMediaProvider : BaseItemProvider<ImMessage>() {

    var editMode = ObservableBoolean(false)

    /**
     * Equals twice dp_2. For example, a 1080 px screen with a 4 px dp_2 gives (1080 - 8) / 4 = 268
     * px per cell.
     */
    private val margin: Int =
        AppGlobals.get().resources.getDimensionPixelSize(R.dimen.dp_2) * 2
    // Four square items per row
    private val itemHeight: Int =
        (screenWidth - margin) / 4

    /**
     * Must match the type that SearchMediaAdapter.getItemType returns for types 1 and 3.
     * setEditMode also uses it as the key to find this provider.
     */
    override val itemViewType: Int get() {
        return 2
    }

    override val layoutId: Int get() {
        return com.sysarix.kuasheng.im.R.layout.search_media_item_layout
    }

    companion object {
        private const val TAG = "SearchMediaProvider"
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun convert(helper: BaseViewHolder, msg: ImMessage) {
        val binding = SearchMediaItemLayoutBinding.bind(helper.itemView)
        // Type 1 is decoded as an image. Every other type that reaches here, which the adapter
        // limits to 3, is decoded as a video.
        if (msg.getMsgType() == 1) {
            // Malformed JSON becomes null instead of throwing, so the row still binds and only a
            // log entry is written.
            val image = try {
                GsonUtils.fromJson(msg.content, ImageElem::class.java)
            } catch (e: Throwable) {
                null
            }
            if (image != null) {
                val thumbnailUrl = image.getThumbnailUrl()
                binding.thumbnail.loadUrl(thumbnailUrl)
            } else {
                KyLog.et(TAG, "convert: image is null")
            }
        } else {
            val video = try {
                GsonUtils.fromJson(msg.content, VideoElem::class.java)
            } catch (e: Throwable) {
                null
            }
            if (video != null) {
                val snapshotThumbnailUrl = video.getSnapshotThumbnailUrl()
                // Falls back to a placeholder drawable when there is no snapshot URL.
                if (!snapshotThumbnailUrl.isNullOrEmpty()) {
                    binding.thumbnail.loadUrl(video.getSnapshotThumbnailUrl())
                } else {
                    binding.thumbnail.loadUrl(com.sysarix.kuasheng.im.R.drawable.bg_kysy_horizontal_shape)
                }
                var time = TimeUtil.getDateTimeString(video.duration.toLong(), "mm:ss")
                // Show at least one second for very short videos
                if (time == "00:00") {
                    time = "00:01"
                }
                binding.videoDurationTv.text = time
            } else {
                KyLog.et(TAG, "convert: video is null")
            }
        }
        // Hidden for images so that recycled views don't keep a video's badge.
        binding.videoDurationTv.visible(msg.getMsgType() == 3)
        binding.bottomBg.visible(msg.getMsgType() == 3)
        // Rows with no SDK message ignore the tap.
        binding.thumbnail.setOnClickListener {
            msg.message?.let { statImagePreview(it,binding.thumbnail) }
        }

        binding.root.resize(itemHeight, itemHeight)

        // The msg.check flag picks the selected or the normal picker drawable.
        binding.check.visible(editMode.get()) {
            if (msg.check) {
                binding.check.setImageResource(com.sysarix.kuasheng.im.R.drawable.nim_picker_image_selected)
            } else {
                binding.check.setImageResource(com.sysarix.kuasheng.im.R.drawable.nim_picker_image_normal)
            }
        }
    }
    /**
     * Keeps the SDK messages of type 1 or 3 from the adapter's rows, in order.
     */
    private fun statImagePreview(it1: Message, view: View) {
        // Nothing opens while the provider is detached from an adapter.
        val data = getAdapter()?.data
        data ?: return
        val samples = ArrayList<Message>()
        for (i in data.indices) {
            val message = data[i].message
            if (message != null) {
                if (message.msgType == 1 || message.msgType == 3) {
                    samples.add(message)
                }
            }
        }
        // Matches by messageId. If no message matches, -1 is passed on unchanged.
        val i = samples.indexOfFirst { it.messageId == it1.messageId }
        MessageGalleryHelper.startImagePreview(context, samples, i, view, false)
    }
}
