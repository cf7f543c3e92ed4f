/*
 * Binds a default-emoji page inside a quick-adapter view holder. The page is a seven-column grid
 * of the package's emoticons, with an optional row of up to seven recently used emoji above it.
 * The recent row is its own recycler view, added as an adapter header; a title header and a blank
 * footer follow it. A long press hands off to the emoji provider, whose rectMap and dialog the
 * move listener then uses to find the cell under the finger and move the preview popup. Lifting
 * the finger tears that popup down, and a click on either grid reports the emoji text through the
 * view's selection listener.
 */
package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.databinding.DefaultEmojiRvLayoutBinding
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.common.ui.widget.recycleview.CustomLongRecyclerView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.model.CustomEmoticonPackageInfo
import com.sysarix.kuasheng.im.ui.chat.emoji.RecentEmojiCache
import com.sysarix.kuasheng.im.widget.decoration.AverageGridItemDecoration

import kotlin.jvm.internal.Ref

suspend fun BaseViewHolder.convertDefaultEmoji(
    mAllRecentList: MutableList<CustomEmoticonBean>,
    emotionView: EmotionView,
    context: Context,
    packageBean: CustomEmoticonPackageInfo,
    emojiBinder: EmotionView.DefaultEmojiProvider,
    binding: DefaultEmojiRvLayoutBinding,
    mRecentAdapter: Ref.ObjectRef<BaseQuickAdapter<CustomEmoticonBean, BaseViewHolder>>
) {
    // With no cached recent list the function returns before touching any view, so neither grid
    // nor any listener is set up.
    val emojiList = RecentEmojiCache.getInstance().emojiList ?: return
    // Seven matches the grid span, so recent emoji fill at most one row. Each entry starts with
    // index -1, and the recent adapter resolves the real index when it binds the cell.
    emojiList.take(7).forEach { item ->
        val emoji = CustomEmoticonBean()
        emoji.emojiText = item.emojiId
        emoji.index = -1
        mAllRecentList.add(emoji)
    }

    val rv = getView<RecyclerView>(R.id.rv)
    // Throws ClassCastException if the rv view in the layout is not a CustomLongRecyclerView.
    val recyclerView = rv as CustomLongRecyclerView
    if (emotionView.mCustomConfig == 1) {
        recyclerView.configActionDownIsIntercept(true)
    }

    // Checked so that rebinding the same holder does not stack extra decorations.
    if (recyclerView.itemDecorationCount == 0) {
        val space = com.sysarix.kuasheng.common.res.R.dimen.dp_38
        rv.addItemDecoration(AverageGridItemDecoration(space))
    }
    recyclerView.layoutManager = GridLayoutManager(context, 7)


    val mainAdapter = object : BaseQuickAdapter<CustomEmoticonBean, BaseViewHolder>(
        R.layout.item_default_emoji_layout,
        packageBean.emoticonDetailVoList
    ) {
        override fun convert(holder: BaseViewHolder, emoticon: CustomEmoticonBean) {
            holder.setImageDrawable(
                R.id.single_iv,
                EmojiManager.getDisplayDrawable(context, emoticon.index)
            )
            // The tag lets the move listener recover the bean from a view key found in rectMap.
            holder.itemView.setTag(R.id.emoji_item, emoticon)


        }
    }



    mainAdapter?.setOnItemLongClickListener { _, view, position ->
        KyLog.et(
            "EmotionView",
            "convert:emotionView  " + position
        )
        // For the main grid, the adapter position is passed both as the emoji index argument and
        // as the position argument.
        emojiBinder.handleLongCLick(recyclerView, position, view, position)
        true
    }

    // Posted so the item views exist and are laid out before the provider inspects them. Scrolling
    // and panel expansion repeat the same refresh.
    rv.post {
        emojiBinder.handleItemViewShow(recyclerView, binding.delEmoji)
    }
    recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
        emojiBinder.handleItemViewShow(
            recyclerView,
            binding.delEmoji
        )
    }
    emotionView.onExpandListener = {
        emojiBinder.handleItemViewShow(recyclerView, binding.delEmoji)
    }

    recyclerView.onMoveListener = object : CustomLongRecyclerView.OnMoveListener {
        override fun onMove(ev: MotionEvent) {

            for (mutableEntry in emojiBinder.rectMap.entries) {
                val rect = mutableEntry.value
                KyLog.et(
                    "EmotionView",
                    "onMove: ${ev.rawX.toInt()}:${ev.rawY.toInt()} $rect"
                )

                // The hit test uses raw screen coordinates, so the rects stored in rectMap must be
                // in screen space as well.
                if (rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    val data = mutableEntry.key.getTag(R.id.emoji_item) as CustomEmoticonBean
                    KyLog.et(
                        "EmotionView",
                        "onMove: find it index = ${data.index} ${EmojiManager.getDisplayText(data.index)} ${mutableEntry.key} -> ${mutableEntry.value}"
                    )
                    // The finger is still over the emoji already being previewed, so the popup is
                    // left as it is.
                    if (data.index == emojiBinder.curPos) {
                        continue
                    } else {
                        emojiBinder.dialog?.dismiss()
                    }

                    var findYourTargetPos: Int = mainAdapter.getItemPosition(data)
                    // not part of the adapter data: fall back to the view's adapter position
                    if (findYourTargetPos == -1) {
                        findYourTargetPos = rv.getChildAdapterPosition(mutableEntry.key)
                    }
                    //show a newPopWindow
                    emojiBinder.dialog?.show(
                        mutableEntry.key,
                        data.index,
                        findYourTargetPos
                    )
                    // Remembered so that later moves over the same cell do not recreate the popup;
                    // break stops at the first rect containing the point.
                    emojiBinder.curPos = data.index
                    break
                }

            }

        }

        // Once dialog is null and rectMap is empty, further onMove calls match no rect and show no
        // popup.
        override fun onUp(ev: MotionEvent) {
            emojiBinder.dialog?.dismiss()
            emojiBinder.dialog = null
            emojiBinder.rectMap.clear()
        }

    }

    // The recent row is added only when at least one recent emoji was collected.
    if (mAllRecentList.isNotEmpty()) {
        mainAdapter?.addHeaderView(
            CustomLongRecyclerView(context).apply {
                this.layoutManager = GridLayoutManager(
                    context,
                    7
                )
                if (this.itemDecorationCount == 0) {
                    val space = com.sysarix.kuasheng.common.res.R.dimen.dp_38
                    addItemDecoration(AverageGridItemDecoration(space))
                }
                overScrollMode = View.OVER_SCROLL_NEVER
                // Stored in the caller's ref so code outside this function can reach the recent
                // adapter.
                mRecentAdapter.element =
                    object : BaseQuickAdapter<CustomEmoticonBean, BaseViewHolder>(
                        R.layout.item_default_emoji_layout,
                        mAllRecentList
                    ) {
                        override fun convert(holder: BaseViewHolder, model: CustomEmoticonBean) {

                            holder.setImageDrawable(
                                R.id.single_iv,
                                EmojiManager.getDrawable(context, model.emojiText ?: "")
                            )
                            // Replaces the -1 placeholder. The long-click handler below reads this
                            // index, so it is only meaningful once the cell has been bound.
                            model.index = EmojiManager.getDisplayIndex(model.emojiText)
                            holder.itemView.setTag(R.id.emoji_item, model)

                        }
                    }
                mRecentAdapter.element?.setOnItemLongClickListener { adapter, view, position ->
                    KyLog.et(
                        "EmotionView",
                        "convert:emotionView  " + position
                    )
                    // The outer main grid, not this header view, is passed to the provider.
                    val defaultEmoji = mAllRecentList[position].index
                    emojiBinder.handleLongCLick(
                        recyclerView,
                        defaultEmoji,
                        view,
                        position
                    )
                    true
                }
                this.adapter = mRecentAdapter.element
                mRecentAdapter.element?.setOnItemClickListener { adapter, view, position ->
                    val emojiStr: String = mAllRecentList[position].emojiText ?: ""
                    emotionView.mOnEmojiSelectedListener?.invoke(emojiStr)
                }

            }
        )

    }


    // Headers keep insertion order, so this title sits below the recent row.
    mainAdapter?.addHeaderView(TextView(context).apply {
        this.text = context.getString(R.string.all_emoji_text)
        emojiBinder.setHeaderStyle(this, CommonHelper.dp2px(5F))
    })

    val layout = View(context).apply {
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonHelper.dp2px(40F))
        this.layoutParams = params
    }

    // The footer adds 40dp of blank space after the last row.
    mainAdapter?.addFooterView(layout)
    mainAdapter?.setOnItemClickListener { adapter, view, position ->
        val emojiStr = EmojiManager.getDisplayText(position) ?: ""
        emotionView.mOnEmojiSelectedListener?.invoke(emojiStr)
    }

    // The adapter is attached last, after the headers, footer and listeners are in place.
    recyclerView.adapter = mainAdapter

}
