/*
 * Binds a collected video item into a row. It parses the item's JSON content into a VideoElem and
 * sizes the thumbnail within bounds that scale with the screen width. It then does one of two
 * things: when resouState is nonzero it shows the default picture with llLose, and otherwise it
 * loads the snapshot thumbnail and sends row clicks to the listener. onCreateContentViewHolder
 * builds the ViewHolder that holds the view binding. onBindContentViewHolder gets that holder and
 * also baseHolder, whose itemView takes the click listener.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.ext.condition
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectVideoBinding
import com.sysarix.kuasheng.im.ui.chat.ext.getSnapshotThumbnailUrl
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeVideoItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener

class CollectVideoBinder(context: Context, itemClickListener: CollectItemClickListener) :
    CollectBaseBinder<CollectTypeVideoItem, CollectVideoBinder.ViewHolder>(context, itemClickListener) {


    override fun onCreateContentViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_binder_collect_video, parent, false))
    }

    override fun onBindContentViewHolder(holder: ViewHolder, baseHolder: CollectBaseViewHolder<ViewHolder>, item: CollectTypeVideoItem) {
        if (item.content == null) return
        // Null content or content that fails to parse ends the bind early, since runCatching turns
        // a thrown exception into null.
        val videoElem = kotlin.runCatching { GsonUtils.fromJson(item.content, VideoElem::class.java) }.getOrNull() ?: return
        val url = videoElem.snapshotUrl
        // condition chooses the element's own width or height when it is positive, and 1080 or
        // 1920 when it is not. Only the resulting display size feeds the thumbnail URL request.
        val wh = getThumbnailDisplaySize(
            (videoElem.width > 0).condition(videoElem.width, 1080).toFloat(),
            (videoElem.height > 0).condition(videoElem.height, 1920).toFloat(),
            getImageMaxEdge(),
            getImageMinEdge()
        )
        val width: Int = wh.first
        val height: Int = wh.second
        // A nonzero resouState gets the default picture, the visible llLose layout and no click
        // handler.
        if (item.collectModel.resouState != 0) {
            holder.mBinding.messageItemThumbThumbnail.setImageResource(R.mipmap.default_pic)
            holder.mBinding.llLose.visible(true)
            baseHolder.itemView.setOnClickListener(null)
        } else {
            holder.mBinding.llLose.visible(false)
            try {
                val thumbnailUrl = videoElem.getSnapshotThumbnailUrl(width, height)
                if (thumbnailUrl.isNotEmpty()) {
                    holder.mBinding.messageItemThumbThumbnail.loadUrl(thumbnailUrl, R.mipmap.default_pic, R.mipmap.default_pic)
                } else {
                    holder.mBinding.messageItemThumbThumbnail.setImageResource(R.mipmap.default_pic)
                }
                // The click is wired only when a thumbnail URL exists. It is cleared otherwise so
                // that a recycled row drops the listener from an earlier item.
                if (!TextUtils.isEmpty(thumbnailUrl)) {
                    baseHolder.itemView.setOnClickListener {
                        clickListener?.onClick(item, holder.mBinding.messageItemThumbThumbnail)
                    }
                } else {
                    baseHolder.itemView.setOnClickListener(null)
                }
            } catch (e: Exception) {
                holder.mBinding.messageItemThumbThumbnail.setImageResource(R.mipmap.default_pic)
            }
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemBinderCollectVideoBinding = ItemBinderCollectVideoBinding.bind(itemView)
    }

    /**
     * Scales the size into the range [min, max] while keeping the aspect ratio, working on the
     * short and long edges. With a 1080px screen (max 472.5, min 253.125), a 1920×1080 source
     * flips to 1080×1920. Its long edge is capped to 472.5, which gives a short edge of 265.78.
     * Flipping back gives (472, 265).
     */
    private fun getThumbnailDisplaySize(srcWidthIn: Float, srcHeightIn: Float, dstMaxWHIn: Float, dstMinWHIn: Float): Pair<Int, Int> {
        var srcWidth = srcWidthIn
        var srcHeight = srcHeightIn
        var dstMaxWH = dstMaxWHIn
        var dstMinWH = dstMinWHIn
        // Unusable dimensions give a min×min square.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return Pair(dstMinWH.toInt(), dstMinWH.toInt())
        }
        var isFlip = false
        // Puts the shorter edge in srcWidth so that a single pair of checks covers both
        // orientations.
        if (srcHeight < srcWidth) {
            isFlip = true
            val temp: Float = srcHeight
            srcHeight = srcWidth
            srcWidth = temp
        }
        // If the short edge grows to the minimum and the long edge then passes the maximum, the
        // long edge is clamped, which changes the ratio.
        if (srcWidth < dstMinWH) {
            srcHeight *= dstMinWH / srcWidth
            srcWidth = dstMinWH
            if (srcHeight > dstMaxWH) srcHeight = dstMaxWH
        } else if (srcHeight > dstMaxWH) {
            srcWidth *= dstMaxWH / srcHeight
            srcHeight = dstMaxWH
            if (srcWidth < dstMinWH) srcWidth = dstMinWH
        }
        if (isFlip) {
            val temp: Float = srcWidth
            srcWidth = srcHeight
            srcHeight = temp
        }
        return Pair(srcWidth.toInt(), srcHeight.toInt())
    }

    /**
     * For example, 0.4375 × 1080 = 472.5.
     */
    private fun getImageMaxEdge(): Float {
        return (screenWidth * 0.4375).toFloat()
    }

    private fun getImageMinEdge(): Float {
        return (screenWidth * 0.234375).toFloat()
    }

    /**
     * Always false, because this binder sets its click handling on baseHolder.itemView itself.
     */
    override val isRootClicker: Boolean get() {
        return false
    }
}
