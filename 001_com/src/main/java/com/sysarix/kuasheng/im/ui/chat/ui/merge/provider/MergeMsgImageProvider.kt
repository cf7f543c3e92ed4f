/*
 * Shows an image message parsed from the content as an ImageElem. The thumbnail box is scaled
 * between screen-relative minimum and maximum edges, and the view is resized to that box. The
 * image loads from the local cache file when one exists, otherwise from a thumbnail URL sized to
 * the box, with a placeholder. As in the file provider, clickJobs keeps one click-collecting job
 * per image view and cancels the previous one on rebind. A click gathers every adapter message
 * with msgType 1 or 3 and opens the gallery at the clicked message.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.common.imageloader.manager.ImageLoaderManager
import com.sysarix.kuasheng.common.kit.ext.clicks
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadLocalPath
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.ext.getCacheFilePath
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

class MergeMsgImageProvider() : MergeMsgBaseProvider() {

    /**
     * Keyed by the image view, so rebinding a recycled view cancels its previous collector.
     */
    private val clickJobs = WeakHashMap<ImageView, Job>()

    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_image
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        // A parse failure yields null, and then nothing in the let block below runs.
        val imageElem = try {
            GsonUtils.fromJson(item.content, ImageElem::class.java)
        } catch (e: Throwable) {
            null
        }
        val imageView = helper.getView<ImageView>(R.id.content_image)
        imageElem?.let {
            // Non-positive sizes fall back to 1080x1920, so getThumbnailDisplaySize's own zero
            // guard is never reached from here. With a 1080px screen, that fallback becomes a
            // 265x472 box.
            val maxWidth = (it.width).let { n -> if (n > 0) n else 1080 }
            val maxHeight = (it.height).let { n -> if (n > 0) n else 1920 }

            // get image request dimensions(size controlled)
            val dp = getThumbnailDisplaySize(
                maxWidth.toFloat(),
                maxHeight.toFloat(),
                getImageMaxEdge(),
                getImageMinEdge()
            )

            // update image container size
            setLayoutParams(dp.first, dp.second, imageView)

            // The thumbnail is requested at the computed display size, not at the original size.
            val imageUrl = it.getThumbnailUrl(dp.first, dp.second)
            // The cached path is used only if the file really exists. A null or missing path falls
            // through to the remote load.
            val imageCacheFilePath = it.getCacheFilePath()?.let { path ->
                return@let if (FileUtils.isFileExist(path)) path else {
                    null
                }
            }
            if (imageCacheFilePath != null) {
                imageView.loadLocalPath(imageCacheFilePath)
            } else {
                ImageLoaderManager.getImageLoader().loadImage(
                    imageView,
                    R.drawable.bg_kysy_horizontal_shape,
                    R.drawable.bg_kysy_horizontal_shape,
                    imageUrl
                )
            }
            context.launch {
                // Replaces and cancels the previous job for this view, so one tap opens one
                // gallery.
                currentCoroutineContext()[Job]?.let { clickJobs.put(imageView, it)?.cancel() }
                imageView.clicks(item).collect { ci ->
                    ci?.message?.apply {
                        // collect the image-type messages shown in this list for the gallery
                        val msgList = getAdapter()?.data?.run {
                            val chatList = ArrayList<Message>()
                            for (index in this.indices) {
                                val imMessage: ImMessage = this.get(index)
                                // Only messages with msgType 1 or 3 enter the list, so the gallery
                                // index counts positions among those messages, not adapter
                                // positions.
                                if (imMessage.msgType == 1 || imMessage.msgType == 3) {
                                    chatList.add(this[index].message)
                                }
                            }
                            chatList
                        }
                        msgList?.let {
                            // indexOfFirst gives -1 when the clicked message is not in the
                            // filtered list.
                            val curIndex = it.indexOfFirst { v ->
                                v?.messageId == this.messageId
                            }
                            MessageGalleryHelper.startImagePreview(
                                context,
                                it,
                                curIndex,
                                imageView
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Calculate image dimensions
     *
     * @param srcWidth  Original image width
     * @param srcHeight Original image height
     * @param dstMaxWH  Maximum image width/height
     * @param dstMinWH  Minimum image width/height
     * @return Image width and height
     */
    private fun getThumbnailDisplaySize(
        srcWidth: Float,
        srcHeight: Float,
        dstMaxWH: Float,
        dstMinWH: Float
    ): Pair<Int, Int> {
        // A non-positive size gives a square of the minimum edge.
        if (srcWidth <= 0f || srcHeight <= 0f) {
            return Pair(dstMinWH.toInt(), dstMinWH.toInt())
        }
        var sw = srcWidth
        var sh = srcHeight
        // From here on, sw is the short edge and sh the long edge. The swap is undone when the
        // result is returned.
        val swap = srcHeight < srcWidth
        if (swap) {
            sh = srcWidth
            sw = srcHeight
        }
        // Worked example on a 1080px screen (max 472.5, min 253.125): for 100x1000, sw 100 is
        // below the minimum, so sh becomes 2531.25, which is clamped to 472.5, giving (253, 472).
        // For 2000x1000, the swap gives sw=1000 and sh=2000. sh is too long, so sw becomes 236.25
        // and is raised to 253.125, returning (472, 253).
        if (sw < dstMinWH) {
            sh *= (dstMinWH / sw)
            sw = dstMinWH
            // Long image
            if (sh > dstMaxWH) {
                sh = dstMaxWH
            }
        } else if (sh > dstMaxWH) {
            sw *= (dstMaxWH / sh)
            sh = dstMaxWH
            // Wide image
            if (sw < dstMinWH) {
                sw = dstMinWH
            }
        }
        // Restores the original orientation so that width and height match the source image.
        return if (swap) {
            Pair(sh.toInt(), sw.toInt())
        } else {
            Pair(sw.toInt(), sh.toInt())
        }
    }

    private fun getImageMaxEdge(): Float {
        // For example, 0.4375 × 1080 gives 472.5px.
        return screenWidth * 0.4375f
    }

    private fun getImageMinEdge(): Float {
        // For example, 0.234375 × 1080 gives 253.125px.
        return screenWidth * 0.234375f
    }

    override val itemViewType: Int get() {
        // Distinguishes image rows from file rows (6) and chat-record rows (7).
        return 1
    }
}
