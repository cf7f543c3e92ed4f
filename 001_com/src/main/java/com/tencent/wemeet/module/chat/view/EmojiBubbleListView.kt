/*
 * Sets up the emoji list inside EmojiBubble. It supplies a 3×6 page layout manager, a 4-span grid
 * manager and the bubble item layout, and it keeps the emoji count that EmojiBubble reads to
 * choose its sizing. A tapped item is sent to the view model with the toolbar flag set to true.
 * The index is then passed on to the registered click listener.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
class EmojiBubbleListView(context: Context, attrs: AttributeSet) : EmojiListView(context, attrs) {

    override fun getRecyclerPageViewLayoutManager(): PageLayoutManager =
        PageLayoutManager(PAGE_LAYOUT_ROWS_COUNT, PAGE_LAYOUT_COLUMNS_COUNT)

    /// 表情数量
    var mEmojiCount = 0

    override fun getRecyclerViewLayoutManager(): LinearLayoutManager =
        GridLayoutManager(context, GRID_LAYOUT_SPAN_COUNT)

    override fun getItemLayout(): Int =
        com.tencent.wemeet.module.base.R.layout.wm_item_emoji_bubble

    /**
     * Empty and without a super call, so item images keep the params from the item layout.
     */
    override fun setItemLayoutLayoutParams(ivBubbleEmoji: ImageView) {
    }

    /**
     * 表情列表点击的item
     */
    override fun onViewItemClick(emojiItem: Variant.Map) {
        val index =
            emojiItem.get("EmojiListEmojiItemFields_kIntegerIndex").asInt()
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "EmojiBubbleListView item onclick index : $index", null,
            "unknown_file", "unknown_method", 0
        )
        // 通知ViewModel处理点击
        val args = Variant.newMap()
        args.set("EmojiListEmojiItemFields_kIntegerIndex", index)
        args.set("EmojiListEmojiItemFields_kBooleanFromToolBar", true)

        // The view model gets the click before the listener does.
        viewModel.handle(1, args)

        this.mOnItemClickListener?.onItemClick(index)
    }

    /**
     * Stores the count without redrawing anything; EmojiBubble reads it once, through itemCount,
     * while it is being built.
     */
    override fun setItemCount(number: Int) {
        mEmojiCount = number
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "get emoji count = $mEmojiCount", null,
            "unknown_file", "unknown_method", 0
        )
    }

    val itemCount: Int
        get() = mEmojiCount

    /**
     * Reports horizontal scrolling as possible in every direction, whatever the content.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

    companion object {
        const val GRID_LAYOUT_SPAN_COUNT = 4

        /// 竖直 rows
        const val PAGE_LAYOUT_ROWS_COUNT = 3

        /// 水平 columns
        const val PAGE_LAYOUT_COLUMNS_COUNT = 6
    }
}
