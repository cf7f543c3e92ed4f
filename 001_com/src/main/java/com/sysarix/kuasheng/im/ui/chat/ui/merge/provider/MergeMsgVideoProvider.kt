/*
 * Binds a merged-message row that holds a video. The content JSON is parsed as a VideoElem, its
 * snapshot thumbnail is loaded, and the duration is shown as mm:ss. Clicks on the row are
 * collected in a coroutine started on each bind, and a click opens a gallery preview built from
 * the adapter's data at that moment. clickJobs holds the latest collector for each item view, so
 * the previous collector for that view can be cancelled. The private size helper and edge
 * properties scale a thumbnail between minimum and maximum edges derived from screen width.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.ext.clicks
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

class MergeMsgVideoProvider : MergeMsgBaseProvider() {

    /**
     * Keys are weak, so an entry goes away once its item view is garbage-collected. Each value is
     * the coroutine collecting that view's clicks.
     */
    private val clickJobs = WeakHashMap<View, Job>()

    override fun contentResId(): Int? = R.layout.view_merge_msg_viewholder_video

    override val itemViewType: Int
        get() = 3

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        // runCatching turns malformed JSON into null, and a null parse result also ends up as
        // null. In either case the bind stops after the base bind, leaving thumbnail, click
        // handling and duration untouched.
        val videoBody =
            runCatching {
                GsonUtils.fromJson(
                    item.content,
                    VideoElem::class.java,
                )
            }.getOrNull()
        if (videoBody == null) return
        val imageView = helper.getView<ImageView>(R.id.content_image)
        val videoDuration = helper.getView<TextView>(R.id.content_duration)

        val thumbnailUrl =
            videoBody.getSnapshotThumbnailUrl(
            )
        if (thumbnailUrl.isNotEmpty()) {
            imageView.loadUrl(
                thumbnailUrl,
                placeHolder = R.drawable.bg_kysy_horizontal_shape,
                errorHolder = R.drawable.bg_kysy_horizontal_shape,
            )
        } else {
            // With no URL, the old drawable is cleared so a recycled view does not keep the
            // previous item's image. The placeholder shape is then shown as background.
            imageView.setImageDrawable(null)
            imageView.setBackgroundResource(
                R.drawable.bg_kysy_horizontal_shape,
            )
        }
        // Click collection is launched on every bind; the item view's previous collector is
        // cancelled first, so a recycled holder keeps only one.
        context.launch {
            // put returns the job previously stored for this view, and that job is the one
            // cancelled. A view's first bind cancels nothing.
            currentCoroutineContext()[Job]?.let { clickJobs.put(helper.itemView, it)?.cancel() }
            // 跳转
            helper.itemView
                .clicks(item)
                .collect {
                    val mergeMsg = it?.message
                    if (mergeMsg != null) {
                        // Adapter data is read when the click arrives, not at bind time.
                        val imgMessages = getAdapter()?.data
                        if (imgMessages != null) {
                            val datas = ArrayList<Message>()
                            for (i in imgMessages.indices) {
                                // Only entries with msgType 1 or 3 go into the preview list, in
                                // adapter order. For example, types [1, 2, 3] give two messages.
                                if (imgMessages[i].msgType == 1 ||
                                    imgMessages[i].msgType == 3
                                ) {
                                    datas.add(imgMessages[i].message)
                                }
                            }
                            // indexOfFirst gives -1 when no filtered message has the clicked
                            // messageId, and that value is passed on as is.
                            val position =
                                datas
                                    .indexOfFirst { lastItem ->
                                        lastItem.messageId == mergeMsg.messageId
                                    }
                            MessageGalleryHelper.startImagePreview(
                                context,
                                datas,
                                position,
                                imageView,
                            )
                        }
                    }
                }
        }
        val mills = TimeUtil.getDateTimeString(videoBody.duration.toLong(), "mm:ss")
        // A duration that formats to "00:00" is shown as "00:01", so the label never reads zero.
        videoDuration.text = if ("00:00" == mills) "00:01" else mills
    }

    /**
     * Non-positive dimensions give a square at the minimum edge. Otherwise the shorter side is
     * treated as width, scaled up to reach the minimum or down so the longer side fits the
     * maximum, and then swapped back to the original orientation. With min 50 and max 200, 100x400
     * gives 50x200 and 20x10 gives 100x50.
     */
    private fun getThumbnailDisplaySize(
        oriWidth: Float,
        oriHeight: Float,
        maxShowEdgeDp: Float,
        minShowEdgeDp: Float,
    ): Pair<Int, Int> {
        if (oriWidth <= 0 || oriHeight <= 0) {
            return minShowEdgeDp.toInt() to minShowEdgeDp.toInt()
        }
        var toIntMaxEdge = maxShowEdgeDp
        var toIntMinEdge = minShowEdgeDp
        // 如果原图宽高有一个小于最小边界, 则长边缩放至满足最小边界
        var tempWidth: Float
        var tempHeight: Float
        // 默认高不短于宽
        var width = true

        if (oriHeight < oriWidth) {
            tempWidth = oriHeight
            tempHeight = oriWidth
            // 处理后 宽较短
            width = false
        } else {
            tempWidth = oriWidth
            tempHeight = oriHeight
        }
        var extraHeight: Float
        var extraWidth: Float
        // Once the long side hits the maximum cap, the aspect ratio is no longer kept.
        if (tempWidth < toIntMinEdge) {
            extraHeight = tempHeight * (toIntMinEdge / tempWidth)
            if (extraHeight > toIntMaxEdge) {
                extraHeight = toIntMaxEdge
            }
            extraWidth = toIntMinEdge
        } else if (tempHeight > toIntMaxEdge) {
            // 如果原图宽高均远大于显示边界，缩放至恰好显示，低精度
            extraWidth = tempWidth * (toIntMaxEdge / tempHeight)
            if (extraWidth < toIntMinEdge) {
                extraWidth = toIntMinEdge
            }
            extraHeight = toIntMaxEdge
        } else {
            extraHeight = tempHeight
            extraWidth = tempWidth
        }
        // 将结果恢复原先图片方向
        val result: Pair<Int, Int>
        if (width) {
            result = extraWidth.toInt() to extraHeight.toInt()
        } else {
            result = extraHeight.toInt() to extraWidth.toInt()
        }
        return result
    }

    /**
     * This is recomputed on every access. A screen width of 1080 gives 472.5 here and 253.125 for
     * imageMinEdge.
     */
    private val imageMaxEdge: Float
        get() {
            // 默认预览图最长边为屏幕宽度的 43.75%
            return (screenWidth * 0.4375).toFloat()
        }

    private val imageMinEdge: Float
        get() {
            // 默认预览图最短边为屏幕宽度的 23.4375%
            return (screenWidth * 0.234375).toFloat()
        }
}
