/*
 * Abstract RecyclerView that shows an emoji list pushed by the view model. When property 180600
 * arrives, each Variant element is read as a map and bound through a BindableAdapter, whose
 * holders load each image by path with Glide. Subclasses supply the layout managers, the item
 * layout, item sizing, count handling and tap handling. On every attach it sends action 3 with the
 * entrance type and then action 2 to the view model, in that order.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.PageLayoutManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "chat")
abstract class EmojiListView(
    context: Context,
    attributeSet: AttributeSet
) : RecyclerView(context, attributeSet), MVVMView<StatefulViewModel> {

    /**
     * ENTRANCE_TYPE is the value sent with action 3 each time the view attaches.
     */
    companion object {
        // 气泡入口类型
        const val ENTRANCE_TYPE = 4
    }

    fun interface OnItemClickListener {
        fun onItemClick(index: Int)
    }

    protected var mOnItemClickListener: OnItemClickListener? = null

    init {
        // Called from the base-class init, so a subclass implementation runs before that
        // subclass's own property initializers.
        layoutManager = getRecyclerViewLayoutManager()
    }

// region mvvm
    override val viewModelType get() = 9

    @VMProperty(name = 180600)
    fun onEmojiList(newValue: Variant.List) {
        initData(newValue)
    }

    private fun initData(value: Variant.List) {
        // An empty list returns early and leaves the current adapter and items in place.
        if (value.sizeDeprecated() == 0) return
        val emojiList = mutableListOf<Variant.Map>()

        value.iterator().forEach {
            val collector = it.asMap().copy()
            emojiList.add(collector)
        }

        // The subclass gets the count first, then a new adapter replaces any earlier one, so each
        // non-empty update rebuilds the whole list.
        setItemCount(emojiList.size)
        adapter = BindableAdapter({ itemView: View ->
            EmojiViewHolder(itemView)
        }, getItemLayout(), emojiList)
    }

    abstract fun onViewItemClick(item: Variant.Map)
    abstract fun setItemLayoutLayoutParams(ivBubbleEmoji: ImageView)
    abstract fun setItemCount(count: Int)
    abstract fun getItemLayout(): Int
    abstract fun getRecyclerViewLayoutManager(): LinearLayoutManager
    abstract fun getRecyclerPageViewLayoutManager(): PageLayoutManager
// endregion

    // region life cycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so detaching and re-attaching repeats both view model calls.
        setEntranceType()
        reportExplore()
    }
    // endregion

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    private fun reportExplore() {
        viewModel.handle(2)
    }

    private fun setEntranceType() {
        viewModel.handle(3, Variant.ofInt(ENTRANCE_TYPE))
    }

    private inner class EmojiViewHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {

        private val ivBubbleEmoji: ImageView = itemView.findViewById(com.tencent.wemeet.module.base.R.id.ivBubbleEmoji)

        /**
         * Taps reach the subclass with the item's map, not its position.
         */
        override fun onSingleTap(pos: Int, item: Variant.Map) {
            onViewItemClick(item)
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            // Path, index and face type come from fixed keys of the item map; the index is only
            // logged.
            val imagePath: String =
                item["EmojiListEmojiItemFields_kStringPath"].asString()
            val index: Int = item["EmojiListEmojiItemFields_kIntegerIndex"].asInt()
            val facetype: String =
                item["EmojiListEmojiItemFields_kStringFacetype"].asString()
            LoggerHolder.log(7, LogTag.DEFAULT.name, "bullet res list index : $index , imagePath : $imagePath", null, "unknown_file", "unknown_method", 0)
            // The face type string becomes the image's accessibility description.
            ivBubbleEmoji.contentDescription = facetype
            setItemLayoutLayoutParams(ivBubbleEmoji)

            // Glide is skipped when the activity is destroyed or the context has no activity,
            // which leaves the image as it was.
            if (context.asActivity()?.isDestroyed == false) {
                Glide.with(this@EmojiListView.context)
                    .load(imagePath)
                    .into(ivBubbleEmoji)
            }
        }
    }
}
