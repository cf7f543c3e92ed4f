package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.clicks
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageCustomStickyBean
import com.sysarix.kuasheng.im.ui.chat.sticker.PreviewStickerActivity
import com.sysarix.kuasheng.router.AppGlobals
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext

/**
 * Shows a custom sticker message as a sized, rounded image that opens a preview when tapped.
 * bindContentView parses msgInfo.content as a MessageCustomStickyBean and returns early if it has
 * no data. It then starts a click-collecting coroutine for the image view. Next, it sizes the view
 * with getThumbnailDisplaySize, using the sticker's dp size converted to px, bounded by 160dp on
 * the long edge and the avatar dimension on the short edge, and loads the URL with 8dp corners.
 * clickJobs maps each view to its current collector job, so rebinding a recycled view cancels the
 * old collector.
 */
class CustomStickyProvider : BaseMsgViewHolder() {

    /**
     * Weak keys mean an entry goes away once its view is no longer referenced.
     */
    private val clickJobs = java.util.WeakHashMap<View, Job>()

    override fun bindContentView() {
        val stickerBean = GsonUtils.fromJson(msgInfo.content, MessageCustomStickyBean::class.java)
        val data = stickerBean?.data ?: return
        KyLog.i("CustomStickyProvider", "msgId: ${msgInfo.messageId}, msgClientId: ${msgInfo.clientMsgId}, width: ${data.width}, height: ${data.height}")

        // Clicks are collected in a coroutine tied to the context; each bind replaces the previous
        // collector of this row.
        context.launch {
            val stickerView = baseViewHolder.getView<View>(com.sysarix.kuasheng.common.ui.R.id.single_iv)
            // put returns the job stored earlier for this same view. Cancelling it leaves one
            // active collector per view.
            coroutineContext[Job]?.let { clickJobs.put(stickerView, it)?.cancel() }
            stickerView.clicks(msgInfo).collect {
                // Each emitted click value is passed to the preview screen.
                PreviewStickerActivity.start(context, it)
            }
        }

        val singleIv = baseViewHolder.getView<ImageView>(com.sysarix.kuasheng.common.ui.R.id.single_iv)
        val maxWH: Pair<Int, Int> = getThumbnailDisplaySize(
            CommonHelper.dp2px(data.width.toFloat()).toFloat(),
            CommonHelper.dp2px(data.height.toFloat()).toFloat(),
            CommonHelper.dp2px(MAX_WIDTH_IN_MESSAGE).toFloat(), getImageMinEdge())
        setLayoutParams(maxWH.first, maxWH.second, singleIv)
        singleIv.loadCorner(data.url, CommonHelper.dp2px(8f), R.drawable.bg_kysy_horizontal_shape, false);
    }

    override val itemViewType: Int get() {
        return 103;
    }

    override fun contentResId() = R.layout.custom_sticky_item

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {}

    /**
     * Fits a source size into the bounds and returns the size as (width, height) in whole px.
     * Example with max 480 and min 120: 100x400 has a short edge below min, so it scales by 1.2 to
     * 120x480. 600x300 is swapped to 300x600, has a long edge above max, scales by 0.8 to 240x480,
     * and is swapped back to 480x240. After one edge is clamped, the other is clamped too, so in
     * that case the aspect ratio is not kept.
     */
    fun getThumbnailDisplaySize(
        srcWidth: Float,
        srcHeight: Float,
        dstMaxWH: Float,
        dstMinWH: Float
    ): Pair<Int, Int> {
        // Non-positive sizes fall back to the maximum display size
        var width = if (srcWidth > 0) srcWidth else maxDisplayWidth.toFloat()
        var height = if (srcHeight > 0) srcHeight else maxDisplayHeight.toFloat()
        // This return only happens when the fallback display size is also non-positive. It gives a
        // min-by-min square.
        if (width <= 0 || height <= 0) {
            return Pair(dstMinWH.toInt(), dstMinWH.toInt())
        }
        var maxEdgeLength = dstMaxWH
        var minEdgeLength = dstMinWH

        // To eliminate work in the below base process
        val reverseOrientation = height < width
        // After the swap, width is the short edge and height the long edge, so one set of checks
        // covers both orientations.
        if (reverseOrientation) {
            val temp = width
            width = height
            height = temp
        }
        // The short edge is raised to min and the long edge is scaled by the same factor, capped
        // at max.
        if (width < minEdgeLength) {
            height = height * (minEdgeLength / width)
            height = if (height > maxEdgeLength) {
                maxEdgeLength
            } else {
                height
            }
            width = minEdgeLength
        } else if (height > maxEdgeLength) {
            width = width * (maxEdgeLength / height)
            width = if (width < minEdgeLength) {
                minEdgeLength
            } else {
                width
            }
            height = maxEdgeLength
        } else {
            // Do nothing, just use the original size
        }
        // Exchange width/height to ensure image's aspect ratio
        if (reverseOrientation) {
            val temp = width
            width = height
            height = temp
        }
        return Pair(width.toInt(), height.toInt())
    }


    /**
     * The minimum edge is the session avatar size in px, read from the application's resources.
     */
    fun getImageMinEdge(): Float {
        @DimenRes val res = R.dimen.avatar_size_in_session
        return AppGlobals.get().resources.getDimensionPixelSize(res).toFloat()
    }


    companion object {
        /**
         * 消息气泡中图片最大显示宽度
         */
        private const val MAX_WIDTH_IN_MESSAGE = 160f
        private const val MAX_HEIGHT_IN_MESSAGE = 160f

        /**
         * 占位图宽度
         */
        private const val UNSUPPORT_WIDTH_IN_MESSAGE = 100f

        /**
         * 占位图高度
         */
        private const val UNSUPPORT_HEIGHT_IN_MESSAGE = 100f
        /**
         * These px values are computed once from the dp constants. They are used only when the
         * sticker reports a non-positive width or height.
         */
        private val maxDisplayWidth = CommonHelper.dp2px(MAX_WIDTH_IN_MESSAGE)
        private val maxDisplayHeight = CommonHelper.dp2px(MAX_HEIGHT_IN_MESSAGE)
    }
}
