/*
 * Draws section headers and dividers for a RecyclerView backed by PeriodListAdapter, and keeps a
 * header pinned to the top of the list. getItemOffsets makes room above each row:
 * mItemHeaderHeight for rows where adapter.isItemHeader is true, and mLineHeight for every other
 * row. onDraw paints into that room behind the rows, and onDrawOver paints the pinned header on
 * top of them. All three methods ask the adapter about rows with the same calls and share the
 * paints and measurement rects. Each one does nothing when the adapter is not a PeriodListAdapter.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.util.DisplayUtil

/**
 * 分割线 吸顶样式
 */
class PeriodListStickHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Height of the gap kept above a header row. onDraw paints the header band into this gap, and
     * onDrawOver uses the same value as the height of the pinned band.
     */
    private val mItemHeaderHeight = DisplayUtil.dip2px(50f) // 头部
    /**
     * Used only in the switch case of onDrawOver, where the lower edge of the pinned band is
     * placed one row height below the bottom of the first visible row.
     */
    private val mItemNormalHeight = DisplayUtil.dip2px(44f) // item高度

    private val mTextPaddingLeft = DisplayUtil.dip2px(16f)
    private val mTextPaddingRight = DisplayUtil.dip2px(16f)

    /**
     * The switch case in onDrawOver starts only when the first visible row's bottom is at or above
     * this many pixels from the top of the RecyclerView.
     */
    private val mItemHeaderDifference = DisplayUtil.dip2px(6f) // 粘性阈值
    /**
     * Text is drawn on a baseline this far above the lower edge of its band, so glyph descenders
     * stay inside the band.
     */
    private val mTextBottomHeight = DisplayUtil.dip2px(12f) // 文字距离底部高度
    /**
     * Thickness of every divider rect, and also the top offset given to rows that are not headers.
     */
    private val mLineHeight = DisplayUtil.dip2px(0.5f) // 线条宽度

    /**
     * Scratch rects that getTextBounds fills on each draw, so no rect is allocated per frame. The
     * width of mSubTitleRect is what right-aligns the subtitle.
     */
    private val mMainTitleRect = Rect()
    private val mSubTitleRect = Rect()

    private val mItemHeaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.wm_period_list_normal)
    }

    private val mMainTitlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =
            DisplayUtil.dip2px(18f).toFloat() // textSize是以PX为单位 对应sp,px=sp*(densityDpi/160).
        color = ContextCompat.getColor(context, R.color.wm_period_list_title)
        isFakeBoldText = true
    }

    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, com.tencent.wemeet.module.base.R.color.wm_k3)
    }

    private val mSubTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize =
            DisplayUtil.dip2px(14f).toFloat() // textSize是以PX为单位 对应sp,px=sp*(densityDpi/160).
        color = ContextCompat.getColor(context, com.tencent.wemeet.module.base.R.color.wm_k6)
    }

    /**
     * Runs before the item views are drawn, so these bands and dividers sit beneath the rows. For
     * each visible child, the adapter is asked by layout position whether the row is a header. A
     * header row gets a background, a title, an optional subtitle and two full-width rules, all
     * inside the mItemHeaderHeight gap above view.top. Every row gets a bottom divider that is
     * inset on the left by mTextPaddingLeft.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter !is PeriodListAdapter) return
        val adapter = parent.adapter as PeriodListAdapter
        // 可见的子view数量
        val count = parent.childCount
        // 每一个可见的view
        if (count <= 0) return
        for (index in 0 until count) {
            val view = parent.getChildAt(index)
            // Layout position is used, which is the same lookup that getItemOffsets uses, so the
            // painted band matches the gap that was reserved for the same row.
            val position = parent.getChildLayoutPosition(view)
            val isCreateTitle = adapter.isItemHeader(position)
            // 左右边距
            val left = parent.paddingLeft
            // The right edge leaves out the right padding. The full-width rules therefore span the
            // content area only.
            val right = parent.width - parent.paddingRight

            if (isCreateTitle) {
                //绘制背景
                c.drawRect(
                    left.toFloat(),
                    (view.top - mItemHeaderHeight).toFloat(),
                    right.toFloat(),
                    view.top.toFloat(),
                    mItemHeaderPaint
                )
                //绘制主标题
                mMainTitlePaint.getTextBounds(
                    adapter.getMainTitle(position),
                    0,
                    adapter.getMainTitle(position).length,
                    mMainTitleRect
                )

                // The baseline sits mTextBottomHeight above the row top. For example, at density 2
                // with view.top 100, the baseline is 100 - 24 = 76, which is inside the band that
                // spans 0 to 100.
                c.drawText(
                    adapter.getMainTitle(position),
                    (left + mTextPaddingLeft).toFloat(),
                    (view.top - mTextBottomHeight).toFloat(),
                    mMainTitlePaint
                )

                // 绘制副标题
                if (!TextUtils.isEmpty(adapter.getSubTitle(position))) {

                    // Measured first so that its width is known before the text is placed against
                    // the right edge.
                    mSubTextPaint.getTextBounds(
                        adapter.getSubTitle(position),
                        0,
                        adapter.getSubTitle(position).length,
                        mSubTitleRect
                    )

                    // Right-aligns the subtitle. For example, right 1080, padding 32 and text
                    // width 200 put x at 1080 - 32 - 200 = 848.
                    c.drawText(
                        adapter.getSubTitle(position),
                        (right - mTextPaddingRight - mSubTitleRect.width()).toFloat(),
                        (view.top - mTextBottomHeight).toFloat(),
                        mSubTextPaint
                    )
                }

                // 标题上方分割线
                c.drawRect(
                    left.toFloat(),
                    (view.top - mItemHeaderHeight - mLineHeight).toFloat(),
                    right.toFloat(),
                    (view.top - mItemHeaderHeight).toFloat(),
                    mLinePaint
                )

                // 标题下方分割线
                c.drawRect(
                    left.toFloat(),
                    (view.top - mLineHeight).toFloat(),
                    right.toFloat(),
                    view.top.toFloat(),
                    mLinePaint
                )
                // 底部分割线
                c.drawRect(
                    left.toFloat() + mTextPaddingLeft,
                    (view.bottom - mLineHeight).toFloat(),
                    right.toFloat(),
                    view.bottom.toFloat(),
                    mLinePaint
                )
            } else {
                // 底部分割线
                c.drawRect(
                    left.toFloat() + mTextPaddingLeft,
                    (view.bottom - mLineHeight).toFloat(),
                    right.toFloat(),
                    view.bottom.toFloat(),
                    mLinePaint
                )
            }
        }
    }

    /**
     * Runs after the rows are drawn, so the pinned band covers them. The case is chosen from the
     * rows just below the first visible one. If the next row is a header, the band is pushed up by
     * that header. If the row after the next one is a header and the first row has nearly scrolled
     * out, the band is placed from the first row's bottom. Otherwise a full band stays fixed at
     * the top. In every case the titles come from firstItem.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter !is PeriodListAdapter) return
        val adapter = parent.adapter as PeriodListAdapter
        // 空数据 牵涉到吸顶消失，不能使用childCount来判断
        if (adapter.itemCount == 0) return
        // This cast is unchecked and needs a LinearLayoutManager. Any other layout manager, or
        // none, makes it throw.
        val manager = parent.layoutManager as LinearLayoutManager
        //获取列表第一项显示的位置
        val firstItem = manager.findFirstVisibleItemPosition()
        //获取列表第一项的itemView
        val firstItemView = parent.findViewHolderForAdapterPosition(firstItem)?.itemView ?: return

        // The bounds check comes before the adapter is asked about firstItem + 1. When firstItem
        // is the last item, the result is false.
        val isCreateTitle = if (adapter.itemCount > (firstItem + 1)) {
            adapter.isItemHeader(firstItem + 1)
        } else false

        // 上边距及左右边界（left为上边距，right为左边距，top为右边界）
        val left = parent.paddingTop
        val right = parent.paddingLeft
        val top = parent.width - parent.paddingRight

        if (isCreateTitle) {
            // Example at density 2, where the band is 100px: if the first row's bottom is 60,
            // limit is 60 and the band ends at paddingTop + 60. The band slides up as the next
            // header rises. When the bottom is 100 or more, the full band shows.
            val limit = Math.min(mItemHeaderHeight, firstItemView.bottom)
            //绘制背景
            c.drawRect(
                right.toFloat(),
                (left + firstItemView.top - mItemHeaderHeight).toFloat(),
                top.toFloat(),
                (left + limit).toFloat(),
                mItemHeaderPaint
            )

            // 底部分割线
            c.drawRect(
                right.toFloat(),
                (left + limit - mLineHeight).toFloat(),
                top.toFloat(),
                (left + limit).toFloat(),
                mLinePaint
            )

            // 绘制主标题
            mMainTitlePaint.getTextBounds(
                adapter.getMainTitle(firstItem),
                0,
                adapter.getMainTitle(firstItem).length,
                mMainTitleRect
            )

            // The baseline follows limit, so the title moves up together with the shrinking band.
            c.drawText(
                adapter.getMainTitle(firstItem),
                (right + mTextPaddingLeft).toFloat(),
                (left + limit - mTextBottomHeight).toFloat(),
                mMainTitlePaint
            )

            // 绘制副标题
            if (!TextUtils.isEmpty(adapter.getSubTitle(firstItem))) {

                mSubTextPaint.getTextBounds(
                    adapter.getSubTitle(firstItem),
                    0,
                    adapter.getSubTitle(firstItem).length,
                    mSubTitleRect
                )

                c.drawText(
                    adapter.getSubTitle(firstItem),
                    (top - mTextPaddingRight - mSubTitleRect.width()).toFloat(),
                    (left + limit - mTextBottomHeight).toFloat(),
                    mSubTextPaint
                )
            }
        } else {
            // 吸顶切換，显示下一个的标题
            if (adapter.itemCount > (firstItem + 2) && adapter.isItemHeader(firstItem + 2) && firstItemView.bottom <= mItemHeaderDifference) {
                // Example at density 2, where the threshold is 12, the row height is 88 and
                // paddingTop is 0. A bottom of 12 gives 100, which matches the lower edge of the
                // fixed band. A bottom of 0 gives 88, so the band rises as the row scrolls out.
                val limit = left + firstItemView.bottom + mItemNormalHeight

                //绘制背景
                c.drawRect(
                    right.toFloat(),
                    (limit - mItemHeaderHeight).toFloat(),
                    top.toFloat(),
                    limit.toFloat(),
                    mItemHeaderPaint
                )

                // 底部分割线
                c.drawRect(
                    right.toFloat(),
                    (limit - mLineHeight).toFloat(),
                    top.toFloat(),
                    limit.toFloat(),
                    mLinePaint
                )

                // 绘制主标题
                mMainTitlePaint.getTextBounds(
                    adapter.getMainTitle(firstItem),
                    0,
                    adapter.getMainTitle(firstItem).length,
                    mMainTitleRect
                )

                // The baseline is also raised by mLineHeight, which lifts the text off the divider
                // drawn at limit.
                c.drawText(
                    adapter.getMainTitle(firstItem),
                    (right + mTextPaddingLeft).toFloat(),
                    (limit - mLineHeight - mTextBottomHeight).toFloat(),
                    mMainTitlePaint
                )

                // 绘制副标题
                if (!TextUtils.isEmpty(adapter.getSubTitle(firstItem))) {

                    mSubTextPaint.getTextBounds(
                        adapter.getSubTitle(firstItem),
                        0,
                        adapter.getSubTitle(firstItem).length,
                        mSubTitleRect
                    )

                    c.drawText(
                        adapter.getSubTitle(firstItem),
                        (top - mTextPaddingRight - mSubTitleRect.width()).toFloat(),
                        (limit - mLineHeight - mTextBottomHeight).toFloat(),
                        mSubTextPaint
                    )
                }

                c.save()
                // Returning here skips the fixed-band drawing below, so only one pinned band is
                // painted.
                return
            }

            //绘制背景
            c.drawRect(
                right.toFloat(),
                left.toFloat(),
                top.toFloat(),
                (mItemHeaderHeight + left).toFloat(),
                mItemHeaderPaint
            )

            // 绘制主标题
            mMainTitlePaint.getTextBounds(
                adapter.getMainTitle(firstItem),
                0,
                adapter.getMainTitle(firstItem).length,
                mMainTitleRect
            )

            // In the remaining case the band is fixed from paddingTop to paddingTop +
            // mItemHeaderHeight. The baseline is mTextBottomHeight above that lower edge, which
            // matches where onDraw puts the title in an unpinned header.
            c.drawText(
                adapter.getMainTitle(firstItem),
                (right + mTextPaddingLeft).toFloat(),
                (mItemHeaderHeight + left - mTextBottomHeight).toFloat(),
                mMainTitlePaint
            )

            // 绘制副标题
            if (!TextUtils.isEmpty(adapter.getSubTitle(firstItem))) {

                mSubTextPaint.getTextBounds(
                    adapter.getSubTitle(firstItem),
                    0,
                    adapter.getSubTitle(firstItem).length,
                    mSubTitleRect
                )

                // The subtitle is right-aligned against the right edge, which here is the width
                // minus the right padding, just as in onDraw.
                c.drawText(
                    adapter.getSubTitle(firstItem),
                    (top - mTextPaddingRight - mSubTitleRect.width()).toFloat(),
                    (mItemHeaderHeight + left - mTextBottomHeight).toFloat(),
                    mSubTextPaint
                )
            }

            // 上方分割线
            c.drawRect(
                right.toFloat(),
                left.toFloat(),
                top.toFloat(),
                (mLineHeight + left).toFloat(),
                mLinePaint
            )

            // 底部分割线
            c.drawRect(
                right.toFloat(),
                (left + mItemHeaderHeight - mLineHeight).toFloat(),
                top.toFloat(),
                (left + mItemHeaderHeight).toFloat(),
                mLinePaint
            )
        }

        c.save()
    }

    /**
     * Called for each child during layout, before the draw callbacks run. The top inset set here
     * is the space that onDraw paints into, so the heights used here must match the band onDraw
     * draws above view.top.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.adapter !is PeriodListAdapter) return
        val adapter = parent.adapter as PeriodListAdapter

        val position = parent.getChildLayoutPosition(view)
        val isCreateTitle = adapter.isItemHeader(position)
        if (isCreateTitle) {
            // 给内容增加高度
            outRect.top = mItemHeaderHeight
        } else {
            // Rows that are not headers are pushed down by one line thickness.
            outRect.top = mLineHeight
        }
    }
}
