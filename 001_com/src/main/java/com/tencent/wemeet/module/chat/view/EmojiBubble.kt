/*
 * Shows a popup bubble of emoji anchored above or below a view, built once in the constructor
 * around an EmojiBubblePopupWindow. The constructor reads the emoji count from the
 * EmojiBubbleListView and picks a sizing mode. Above twenty emoji it uses paged scrolling with a
 * dot indicator. Above eight it uses one grid sized to fit them all. Otherwise the list keeps its
 * own layout manager. show() repositions the list, displays the window and may schedule an
 * automatic dismiss(), which cancels that schedule before closing.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmLayoutEmojiBubbleBinding
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.RecyclerViewPagingScrollHelper
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * EmojiBubble
 *
 * @param gravity 布局，仅支持Gravity.TOP、Gravity.BOTTOM。
 * @param listener 气泡隐藏的回调。
 *
 */
class EmojiBubble(
    context: Context,
    private val listener: OnBubbleDismiss? = null,
    private val gravity: Int = Gravity.TOP,
) : EmojiListView.OnItemClickListener {

    private val window: EmojiBubblePopupWindow

    private val contentView: LinearLayout

    private val binding: WmLayoutEmojiBubbleBinding

    /**
     * Milliseconds before show() closes the bubble on its own; the default 0 means it stays open
     * until dismiss() is called. It is read on each show(), so it can be set after construction.
     */
    var autoDismissTimeout: Long = NOT_AUTO_DISMISS

    /**
     * Posted to a main-looper Handler so dismissal runs on the UI thread; keeping one Runnable
     * instance lets dismiss() remove a pending post.
     */
    private val autoDismiss = Runnable { dismiss() }

    private val handler = Handler(Looper.getMainLooper())

    var emojiBubbleListView: EmojiBubbleListView? = null

    /// 表情数量
    private var mEmojiCount = 0

    /// 滚动设置
    private var mScrollHelper: RecyclerViewPagingScrollHelper? = null

    /// 分页指示器
    private val mEmojiPageIndicator: PageIndicatorDotView

    /// 滚动事件处理
    private var mScrollListener: RecyclerView.OnScrollListener? = null

    var onItemClickListener: EmojiListView.OnItemClickListener? = null

    init {
        window = EmojiBubblePopupWindow(context)

        contentView =
            View.inflate(window.getContext(), R.layout.wm_layout_emoji_bubble, null) as LinearLayout

        // view binding
        binding = WmLayoutEmojiBubbleBinding.bind(contentView)

        mEmojiPageIndicator = binding.emojiPageIndicator

        // Any other gravity throws IllegalArgumentException during construction.
        require(
            gravity == Gravity.TOP || gravity == Gravity.BOTTOM
        )

        require(autoDismissTimeout >= 0)

        // For BOTTOM the arrow is moved to the first child position and turned 180 degrees, so it
        // sits above the emoji list and faces the other way.
        if (gravity == Gravity.BOTTOM) {
            // 使用bottom向上的布局样式。
            val arrow = binding.emojiArrow
            contentView.removeView(arrow)
            contentView.addView(arrow, 0)
            arrow.rotation = 180f
        }

        window.setContentView(contentView, R.id.emojiArrow)

        // The !! below throws if the layout has no view with this id; the count is whatever
        // setItemCount stored, and 0 skips both sizing branches.
        emojiBubbleListView = contentView.findViewById(R.id.emojiBubbleListView)

        //获取emoji count
        mEmojiCount = emojiBubbleListView!!.itemCount
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "emoji count = $mEmojiCount", null,
            "unknown_file", "unknown_method", 0
        )

        // 滑动处理
        if (mEmojiCount > REGULAR_PAGE_COUNT) {
            // More than 20 emoji: the page manager from EmojiBubbleListView (3 rows, 6 columns)
            // replaces the list's manager and pages horizontally.
            val gravityManager = emojiBubbleListView?.getRecyclerPageViewLayoutManager()!!
            emojiBubbleListView?.layoutManager = gravityManager
            emojiBubbleListView?.setPadding(0, 0, 0, DimenUtil.dp2px(5f))

            // 按行数设置列表高度和宽度
            val layoutParams = emojiBubbleListView?.layoutParams
            // Height is all rows plus 22dp plus 1dp between rows; 3 rows give 3×44 + 22 + 2 =
            // 156dp, with each term converted to pixels separately.
            val padding = (gravityManager.rows * DimenUtil.dp2px(
                REGULAR_ITEM_HEIGHT
            ) + DimenUtil.dp2px(22f) + (gravityManager.rows - 1) * DimenUtil.dp2px(1f))
            layoutParams?.height = padding

            layoutParams?.width = DimenUtil.dp2px(REGULAR_VIEW_WIDTH)

            emojiBubbleListView?.layoutParams = layoutParams

            // 分页滚动辅助
            mScrollHelper = emojiBubbleListView?.let { RecyclerViewPagingScrollHelper(it) }
            mScrollHelper?.scrollToPosition(0)
            // 监听事件
            mScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Dots refresh only once scrolling settles, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val currentPage = gravityManager.currentPage
                        freshIndicator(
                            currentPage,
                            gravityManager.pageCount
                        )
                    }
                }
            }

            emojiBubbleListView?.layoutManager = gravityManager
            mEmojiPageIndicator.setCurrentPageDrawable(R.drawable.wm_indi_se)
            mEmojiPageIndicator.setOtherPageDrawable(R.drawable.wm_indi_unse)
            freshIndicator(0, gravityManager.pageCount)
            emojiBubbleListView?.addOnScrollListener(mScrollListener!!)
        } else if (mEmojiCount > ORIGINAL_EMOJI_COUNT) {
            // 按列数计算所需行数
            val gravityManager = emojiBubbleListView?.getRecyclerPageViewLayoutManager()!!

            var rows = 0
            // Rows is count divided by columns rounded up, e.g. 14 emoji over 6 columns give 2
            // full rows plus 1 partial, so 3 rows.
            if (mEmojiCount % gravityManager.columns == 0) {
                rows = mEmojiCount / gravityManager.columns
            } else {
                rows = mEmojiCount / gravityManager.columns + 1
            }

            // Overrides the manager's default row count so rows × columns covers every emoji.
            gravityManager.rows = rows

            emojiBubbleListView?.layoutManager = gravityManager

            // 设置高度
            val layoutParams = emojiBubbleListView?.layoutParams
            val padding = (gravityManager.rows * DimenUtil.dp2px(
                REGULAR_ITEM_HEIGHT
            ) + DimenUtil.dp2px(22f) + (gravityManager.rows - 1) * DimenUtil.dp2px(1f))
            layoutParams?.height = padding
            layoutParams?.width = DimenUtil.dp2px(REGULAR_VIEW_WIDTH)
            emojiBubbleListView?.layoutParams = layoutParams
        }

        emojiBubbleListView?.setOnItemClickListener(this)

        // 列表项间距
        val bubbleDecoration = HashMap<String, Int>()
        bubbleDecoration["top_space"] = DimenUtil.dp2px(2f)
        bubbleDecoration["bottom_space"] = 0
        bubbleDecoration["left_space"] = DimenUtil.dp2px(1f)
        bubbleDecoration["right_space"] = DimenUtil.dp2px(1f)

        // Span count for the spacing decoration: 4 for a GridLayoutManager, otherwise 6, the same
        // counts as in EmojiBubbleListView.
        val bbGravityManager = emojiBubbleListView?.layoutManager
        val spanCount =
            if (bbGravityManager is GridLayoutManager) EmojiBubbleListView.GRID_LAYOUT_SPAN_COUNT
            else EmojiBubbleListView.PAGE_LAYOUT_COLUMNS_COUNT

        emojiBubbleListView?.addItemDecoration(
            SpacesItemDecoration(
                spanCount,
                bubbleDecoration, false
            )
        )
    }

    /**
     * 显示气泡。
     *
     * @param anchor 锚点，锚点可以是任何View，气泡会显示在该锚点View的上方或者下方。
     *
     */
    fun show(anchor: View): EmojiBubble {
        // Runs before the window is shown, so the list is already positioned when it appears.
        scrollLastClickPosition()
        window.show(anchor, gravity)
        if (autoDismissTimeout != NOT_AUTO_DISMISS) {
            // Scheduled only for a non-zero timeout.
            handler.postDelayed(autoDismiss, autoDismissTimeout)
        }
        return this
    }

    /**
     * 滑动到最近一次被点击的表情位置
     * 如果布局是PageLayoutManager且当前页不是第一页，则滑动到该位置。
     */
    private fun scrollLastClickPosition() {
        val layoutManager = emojiBubbleListView?.layoutManager as? PageLayoutManager
        val currentPage = layoutManager?.currentPage
        // Nothing happens for a non-page manager or on page 0; otherwise the scroll helper, which
        // exists only in the paged branch, moves to the last clicked position.
        if (currentPage != null && currentPage != 0) {
            layoutManager?.let { mScrollHelper?.scrollToLastClickPosition() }
        }
    }

    /**
     * 刷新小圆点提示。
     */
    fun freshIndicator(curPage: Int, pageCount: Int) {
        //判断数据源是否大于1页，决定小圆点是否显示
        if (pageCount > 1) {
            // For example, 2 pages show two dots with the curPage dot drawn with the selected
            // drawable.
            val indicatorData = IndicatorData(pageCount, curPage)
            //有更新则显示Indicator的UI部分
            mEmojiPageIndicator.update(indicatorData)
        } else {
            mEmojiPageIndicator.visibility = View.GONE
        }
    }

    /**
     * 隐藏气泡。
     */
    fun dismiss() {
        // The pending auto-dismiss is removed first so it cannot call dismiss() again later; the
        // listener is notified on every call, even if the window is already closed.
        handler.removeCallbacks(autoDismiss)
        listener?.onBubbleDismiss()
        window.dismiss()
    }

    /**
     * 点击的item下标
     */
    override fun onItemClick(emojiIndex: Int) {
        // Reached through the list, which has this bubble as its click listener; the index is
        // dropped when no listener is set.
        onItemClickListener?.onItemClick(emojiIndex)
    }

    companion object {
        /// 不自动关闭
        private const val NOT_AUTO_DISMISS = 0L

        /// 原始表情的数量
        private const val ORIGINAL_EMOJI_COUNT = 8

        /// 常规item的高度
        private const val REGULAR_ITEM_HEIGHT = 44f

        /// 常规的view宽度
        private const val REGULAR_VIEW_WIDTH = 300f

        /// 常规的page数量
        private const val REGULAR_PAGE_COUNT = 20
    }
}
