/*
 * A horizontal, page-snapping RecyclerView that shows a carousel of guide images loaded from local
 * files. Callers push Variant.Map items through notifyListSetChanged, and each holder loads the
 * item's "path" entry with Glide as a file URI. A scroll listener compares the first visible
 * position with the last recorded page and reports each change to mPageChangeListener, together
 * with the item count. Taps go to mItemCLickListener with the bound position. Both listeners are
 * optional and can be set at any time.
 */
package com.tencent.wemeet.module.splash.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.module.splash.modules.SplashModuleConfig
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = SplashModuleConfig.NAME)
class NewUserGuideRecycleView(ctx: Context, attr: AttributeSet) : RecyclerView(ctx, attr) {

    interface OnPageChangeListener {
        /**
         * @param position 当前页
         * @param total 总页数
         */
        fun onPageSelected(position: Int, total: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class NewUserGuideViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        /**
         * Loads the image only if FileUtil accepts the path; otherwise it only logs and leaves the
         * view's image untouched.
         */
        override fun onBind(pos: Int, item: Variant.Map) {
            val path = item.getString("path")

            LoggerHolder.log(6, LogTag.DEFAULT.name, "userGuide path=$path", null, "unknown_file", "unknown_method", 0)

            if (FileUtil.isValidFile(path)) {
                Glide.with(itemView.context)
                    .load(StringBuilder().append("file://").append(path).toString())
                    .into(itemView as ImageView)
            } else {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "userGuide path invalid", null, "unknown_file", "unknown_method", 0)
            }

            // Rebound on every bind so the lambda captures the current pos; the click is forwarded
            // before the tracker records it.
            itemView.setOnClickListener {
                mItemCLickListener?.onItemClick(pos)
                ClickTracker.trackViewOnClick(it)
            }
        }

    }

    var mItemCLickListener: OnItemClickListener? = null
    var mPageChangeListener: OnPageChangeListener? = null
    private val mPageSnapHelper: PagerSnapHelper
    /**
     * Last reported page index. It starts at 0, so staying on the first page never triggers a
     * callback.
     */
    private var mPosition: Int = 0

    private val mAdapter: BindableAdapter<Variant.Map>

    init {
        // Must stay a LinearLayoutManager, because the scroll listener casts to it.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        mAdapter = BindableAdapter(
            { itemView -> NewUserGuideViewHolder(itemView) },
            R.layout.wm_item_page_new_user_guide
        )
        setAdapter(mAdapter)

        // Makes each fling settle on a single item, which gives one-page-at-a-time paging.
        mPageSnapHelper = PagerSnapHelper().also {
            it.attachToRecyclerView(this)
        }

        addOnScrollListener(object : OnScrollListener() {
            // Runs on every scroll state change. For example, swiping from page 0 to page 1 makes
            // findFirstVisibleItemPosition return 1, so mPosition becomes 1 and the listener gets
            // (1, itemCount). An empty list yields NO_POSITION (-1), which differs from the stored
            // index and is passed on.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                LoggerHolder.log(7, LogTag.DEFAULT.name, "userGuide pageScroll, firstVisibleItemPosition=$firstVisibleItemPosition", null, "unknown_file", "unknown_method", 0)

                if (mPosition != firstVisibleItemPosition) {
                    mPosition = firstVisibleItemPosition

                    LoggerHolder.log(6, LogTag.DEFAULT.name, "userGuide pageChange, index=$mPosition", null, "unknown_file", "unknown_method", 0)

                    mPageChangeListener?.onPageSelected(mPosition, mAdapter.itemCount)
                }
            }
        })
    }

    /**
     * Replaces the whole list in place and redraws every item. mPosition is not reset, so the next
     * page check compares against the old index.
     */
    fun notifyListSetChanged(data: ArrayList<Variant.Map>) {
        mAdapter.data.clear()
        mAdapter.data.addAll(data)
        mAdapter.notifyDataSetChanged()
    }
}
