/*
 * A horizontal RecyclerView that pages through image items one at a time, loads each item's "path"
 * with Glide as a GIF or a bitmap, and reports page changes and item clicks to optional listeners.
 * Data enters through notifyListSetChanged, which replaces the adapter's list and rebinds every
 * row, and each view holder reads the "path" and "isGif" keys of its map. A scroll listener
 * compares the first visible position with the stored mPosition, so the page listener hears about
 * a page only when it differs from the last one reported.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmItemPageAfterScheduleMeetingBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "schedule_meeting")
class AfterScheduledMeetingRecycleView(ctx: Context, attr: AttributeSet) : RecyclerView(ctx, attr) {

    /**
     * Receives the new page index along with the adapter's item count at that moment.
     */
    interface OnPageChangeListener {
        fun onPageSelected(position: Int, total: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Both listeners are public and nullable; when unset, page changes are still tracked in
     * mPosition and clicks are ignored.
     */
    var mPageChangeListener: OnPageChangeListener? = null
    var mItemCLickListener: OnItemClickListener? = null
    private val mPageSnapHelper = PagerSnapHelper()
    private val mAdapter: BindableAdapter<Variant.Map>
    /**
     * Last reported page index. It starts at 0, so a scroll that settles on page 0 before any
     * other page is reported never fires onPageSelected.
     */
    private var mPosition = 0

    inner class AfterScheduledMeetingRecycleViewViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        val binding = WmItemPageAfterScheduleMeetingBinding.bind(itemView)

        private val Variant.Map.path: String
            get() {
                return getString("path")
            }

        private fun Variant.Map.isGif(): Boolean {
            return getBoolean("isGif")
        }

        private fun isUrl(string: String): Boolean {
            return URLUtil.isValidUrl(string) && string != "http://"
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            val path = item.path
            val isGif = item.isGif()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "AfterScheduledMeetingRecycleView path=$path isGif=$isGif",
                null, "unknown_file", "unknown_method", 0)

            if (isGif) {
                GlideLoader.loadAsGifImage(itemView.context, path, ImageTarget(binding.ivAfterScheduleBg, 0))
            } else {
                // A custom target logs the decoded and view sizes before setting the bitmap, and a
                // null resource leaves the current image in place.
                val imageViewTarget = object : ImageViewTarget<Bitmap>(binding.ivAfterScheduleBg) {
                    override fun setResource(resource: Bitmap?) {
                        if (resource != null) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name,
                                "resource:width=" + resource.width + " height=" + resource.height +
                                    " view:width=" + binding.ivAfterScheduleBg.width + " height=" + binding.ivAfterScheduleBg.height,
                                null, "unknown_file", "unknown_method", 0)
                            binding.ivAfterScheduleBg.setImageBitmap(resource)
                        }
                    }
                }

                // If the load fails, Glide shows the damaged-thumbnail drawable instead.
                Glide.with(itemView.context)
                    .asBitmap()
                    .error(BaseR.drawable.wm_ic_thumb_damaged)
                    .load(path)
                    .into(imageViewTarget)
            }

            // The lambda captures pos at bind time, and rebinding replaces it. The listener field
            // is read at click time, so a listener set after binding still receives clicks.
            itemView.setOnClickListener {
                mItemCLickListener?.onItemClick(pos)
            }
        }

    }

    init {
        // The scroll listener casts to LinearLayoutManager, so swapping in another layout manager
        // type would make that cast throw.
        layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        mAdapter = BindableAdapter(
            { itemView: View -> AfterScheduledMeetingRecycleViewViewHolder(itemView) },
            R.layout.wm_item_page_after_schedule_meeting
        )
        adapter = mAdapter
        // Snap scrolling to whole pages
        mPageSnapHelper.attachToRecyclerView(this)
        // This fires on every scroll state change, not only at idle. With the snap helper, the
        // idle state leaves the snapped page first visible, so settling from page 1 onto page 2
        // yields 2, which differs from the stored 1 and fires once.
        this.addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                LoggerHolder.log(7, LogTag.DEFAULT.name,
                    "AfterScheduledMeetingRecycleView pageScroll, firstVisibleItemPosition=$firstVisibleItemPosition",
                    null, "unknown_file", "unknown_method", 0)
                if (mPosition != firstVisibleItemPosition) {
                    mPosition = firstVisibleItemPosition
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "AfterScheduledMeetingRecycleView pageChange, index=$mPosition",
                        null, "unknown_file", "unknown_method", 0)
                    mPageChangeListener?.onPageSelected(mPosition, mAdapter.itemCount)
                }
            }
        })
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the passed list do not
     * show. mPosition is not reset here.
     */
    fun notifyListSetChanged(data: ArrayList<Variant.Map>) {
        mAdapter.data.clear()
        mAdapter.data.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

}
