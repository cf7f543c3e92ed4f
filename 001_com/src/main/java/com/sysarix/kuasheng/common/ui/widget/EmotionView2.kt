/*
 * Shows a single emoji panel. A fixed list of emoji indices is wrapped in one tab model, and the
 * outer multi-type adapter hands it to DefaultEmojiProvider. That provider builds an eight-column
 * grid with a title header and a spacer footer. Tapping a grid cell looks up that position's
 * display text and passes it to the listener set through setOmOnEmojiSelectedListener. Text
 * reported through onTextChange feeds a state flow that each bound tab watches to show or hide its
 * delete button, whose clicks reach onDelPressListener.
 */
package com.sysarix.kuasheng.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KyRes
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.databinding.DefaultEmojiRvLayoutBinding
import com.sysarix.kuasheng.common.ui.databinding.EmotionNoRecentLayoutBinding
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EmotionView2 @JvmOverloads constructor(
    context: Context, attrSets: AttributeSet? = null, defStyleAttrs: Int = 0
) : RelativeLayout(context, attrSets, defStyleAttrs) {

    /**
     * One entry per displayable emoji, numbered from 0, so an entry's index equals its position; a
     * count of 3 gives indices 0, 1 and 2.
     */
    private val emotionList = List(EmojiManager.getDisplayExceptCount()) { EmojiEntity(it, null, null) }

    //是否有文本存在
    private val messageIsNotEmpty = MutableStateFlow(false)

    private val onEmojiSelected = MutableSharedFlow<String>()

    //目前只有一个type
    private val tabs = arrayListOf<EmojiModel>()

    private val binding: EmotionNoRecentLayoutBinding

    companion object {
        private const val TAG = "EmotionView"

        private const val MAX_RECENT_COUNT = 8

        private const val DEFAULT_SPAN_COUNT = 8

        /**
         * Item type of the only tab: 1 shl 8 = 256. getItemType returns it and
         * DefaultEmojiProvider declares the same value, which is how the tab is matched to its
         * provider.
         */
        const val DEFAULT_ICON = 1 shl 8
    }

    //发送表情回调
    var onSendEmojiListener: (() -> Unit)? = null

    //删除表情回调
    var onDelPressListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.emotion_no_recent_layout, this)
        binding = EmotionNoRecentLayoutBinding.bind(this)
        // Must come after the bind above, because it sets the adapter on binding.emotionRv.
        initRecentEmoji()

        // The view needs a context whose CommonHelper result is a LifecycleOwner; otherwise this
        // cast throws ClassCastException.
        val lifecycle = CommonHelper.getAsLifecycleOwner(context) as LifecycleOwner

        lifecycle.lifecycleScope.launch {
            // Collection starts when the owner reaches STARTED, is cancelled when it drops below,
            // and restarts on each return to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                onEmojiSelected.collect {
                    mOnEmojiSelectedListener?.invoke(it)
                }
            }
        }
    }


    /**
     * The StateFlow skips values equal to the current one, so "a" then "ab" notifies collectors
     * only once with true, and clearing to "" sends false.
     */
    fun onTextChange(text: String) {
        CommonHelper.launch(CommonHelper.getAsLifecycleOwner(context)) {
            messageIsNotEmpty.emit(text.isNotEmpty())
        }
    }


    private fun initRecentEmoji() {
        tabs.add(EmojiModel(emotionList, DEFAULT_ICON))

        binding.emotionRv.adapter = EmojiTabAdapter(tabs).apply {
            // Registering this id is what makes the delete view report taps to the child click
            // listener; any other id falls through the when and does nothing.
            addChildClickViewIds(R.id.del_emoji)
            setOnItemChildClickListener { _, view, _ ->
                when (view.id) {
                    R.id.del_emoji -> {
                        onDelPressListener?.invoke()
                    }
                }
            }
        }
    }


    private var mOnEmojiSelectedListener: ((string: String) -> Unit)? = null

    fun setOmOnEmojiSelectedListener(callback: (string: String) -> Unit) {
        mOnEmojiSelectedListener = callback
    }


    inner class EmojiTabAdapter(datas: MutableList<EmojiModel>) :
        BaseProviderMultiAdapter<EmojiModel>(datas) {

        init {
            addItemProvider(DefaultEmojiProvider())
        }

        /**
         * Each tab picks its provider by its own type; with the single tab this is always 256.
         */
        override fun getItemType(data: List<EmojiModel>, position: Int): Int {
            return data[position].type
        }
    }


    inner class DefaultEmojiProvider : BaseItemProvider<EmojiModel>() {

        override val itemViewType: Int = DEFAULT_ICON

        override val layoutId: Int = R.layout.default_emoji_rv_layout

        override fun convert(helper: BaseViewHolder, item: EmojiModel) {
            val emojiRvLayoutBinding = DefaultEmojiRvLayoutBinding.bind(helper.itemView)
            // provider's context, captured before the inner adapter shadows it
            val cxt = context
            with(emojiRvLayoutBinding) {
                (CommonHelper.getAsLifecycleOwner(context) as LifecycleOwner).let { lifecycle ->
                    (helper.itemView.getTag(R.id.del_emoji) as? Job)?.cancel()
                    val job = lifecycle.lifecycleScope.launch {
                        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            messageIsNotEmpty.collect {
                                delEmoji.visibility = if (it) VISIBLE else GONE
                            }
                        }
                    }
                    // The job is kept on the view so that the next bind of this view can find and
                    // cancel it.
                    helper.itemView.setTag(R.id.del_emoji, job)
                }
            }

            val recyclerView = helper.getView<RecyclerView>(R.id.rv)
            recyclerView.layoutManager = GridLayoutManager(cxt, DEFAULT_SPAN_COUNT)

            // The adapter gets its own mutable copy of the tab's entries, so changes made through
            // it leave emotionList untouched.
            recyclerView.adapter = object : BaseQuickAdapter<EmojiEntity, BaseViewHolder>(
                R.layout.single_imageview,
                item.datas.toMutableList()
            ) {
                override fun convert(helper: BaseViewHolder, item: EmojiEntity) {
                    // Each cell's image is looked up by the entry's index, which matches its
                    // position in the grid.
                    helper.setImageDrawable(
                        R.id.single_iv, EmojiManager.getDisplayDrawable(cxt, item.index)
                    )
                }
            }.apply {
                val tv = TextView(cxt).apply {
                    text = context.getString(R.string.all_emoji_text)
                    setHeaderStyle(this)
                }
                addHeaderView(tv)

                // An empty view, full width and 40dp tall, leaves blank space below the last row
                // of emojis.
                addFooterView(View(cxt).apply {
                    layoutParams = MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, CommonHelper.dp2px(40f)
                    )
                })

                setOnItemClickListener { adapter, view, position ->
                    val displayText = EmojiManager.getDisplayText(position) ?: ""
                    mOnEmojiSelectedListener?.invoke(displayText)
                }

            }
        }

        /**
         * Sets up the header title as 13sp black fake-bold text, with 8dp above and below and 5dp
         * on the left.
         */
        private fun setHeaderStyle(tv: TextView) {
            tv.textSize = 13f
            tv.setTextColor(KyRes.getColor(android.R.color.black))
            tv.paint.isFakeBoldText = true

            tv.layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = CommonHelper.dp2px(8f)
                bottomMargin = CommonHelper.dp2px(8f)
                leftMargin = CommonHelper.dp2px(5f)
            }
        }
    }


}
