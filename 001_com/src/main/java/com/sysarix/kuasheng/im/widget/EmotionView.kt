/*
 * Builds an emoji panel that sits under a chat input: a ViewPager2 of emoji pages (default grid,
 * collected stickers, other packages) above a horizontal strip of tab icons that tracks the shown
 * page. Both adapters share the tabs list, so each change to it is followed by notify calls on the
 * pager adapter and, where the tab set changes, the indicator adapter. Dragging or clicking the
 * drag handle resizes the parent view between minHeight and maxHeight while keeping the chat list
 * scrolled to its last item. Grid taps go through a shared flow to the selection listener, and
 * setOmOnEmojiSelectedListener can rebuild the tabs for two reduced layouts.
 */
package com.sysarix.kuasheng.im.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.animation.addListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.shape.MaterialShapeDrawable
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.collectIn
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.screenHeight
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.parent
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyRes
import com.sysarix.kuasheng.common.ui.databinding.DefaultEmojiRvLayoutBinding
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.common.ui.ext.closeLayoutTransition
import com.sysarix.kuasheng.common.ui.ext.dfsViewByTag
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.ext.openLayoutTransition
import com.sysarix.kuasheng.common.ui.ext.resize
import com.sysarix.kuasheng.common.ui.widget.recycleview.CustomLongRecyclerView
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.EmotionLayoutBinding
import com.sysarix.kuasheng.im.model.CustomEmoticonBean
import com.sysarix.kuasheng.im.model.CustomEmoticonPackageInfo
import com.sysarix.kuasheng.im.ui.chat.sticker.CollectEmojiProvider
import com.sysarix.kuasheng.im.ui.chat.sticker.CollectViewModel
import com.sysarix.kuasheng.im.ui.chat.sticker.OtherPackageEmojiProvider
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CollectSaveBean
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.viewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import com.sysarix.kuasheng.common.ui.R as UiR

/**
 * Vertical LinearLayout filled from emotion_layout; drag resizing changes its parent view's
 * height, or in quick-phrases mode its own root's height, never its own layout params directly.
 */
class EmotionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * OTHER_ICON, DEFAULT_ICON and COLLECT_ICON serve both as tab types and as provider item view
     * types, so getItemType maps each tab to its page layout; the *_CONFIG values are the modes
     * passed to setOmOnEmojiSelectedListener and kept in mCustomConfig.
     */
    companion object {
        private const val TAG = "EmotionView"
        const val OTHER_ICON = 0
        const val DEFAULT_ICON = 256
        const val COLLECT_ICON = 257
        const val INPUT_UNFOLD_CONFIG = 1
        const val QUICK_PHRASES_CONFIG = 2
        /**
         * Column count for the default emoji grid, also passed to the long-press preview as its
         * index argument.
         */
        private const val DEFAULT_SPAN_COUNT = 7

        private const val MAX_CUSTOM_EMOJI_COUNT = 4

        private const val MAX_RECENT_COUNT = 7
    }

    /**
     * Emitted from coroutines in the grid click handler and forwarded to mOnEmojiSelectedListener
     * by the collector set up in init.
     */
    private val onEmojiSelected = MutableSharedFlow<String>()
    private val binding: EmotionLayoutBinding

    /**
     * Last text given to setContent, replayed by refreshRecentEmoji so the delete key state is
     * restored.
     */
    private var inputContent: CharSequence = ""
    /**
     * Drag and expand bounds; init sets them to 38.5% and 70% of screen height, e.g. 800 and 1456
     * px on a 2080 px screen, and refreshRecentEmoji or quick-phrases mode overwrite them later.
     */
    private var minHeight: Int = 0
    private var maxHeight: Int = 0
    /**
     * downY is the raw Y at ACTION_DOWN, lastDownY the previous event's Y used for the per-event
     * delta, and downHeight the height being resized when the touch started.
     */
    private var downY = 0
    private var lastDownY = 0
    private var downHeight = 0
    /**
     * When true the next expand animation heads to minHeight, otherwise to maxHeight; it is
     * flipped as soon as an animation starts and overwritten by handleAutoScroll after a drag.
     */
    private var isExpand: Boolean = false
    /**
     * One list shared by the pager adapter and the indicator adapter, so index i in both is the
     * same tab; onPageSelected moves isSelected so only the shown page's icon is highlighted.
     */
    private val tabs = ArrayList<CustomEmoticonPackageInfo>()
    private lateinit var indicatorAdapter: CustomQuickAdapter<CustomEmoticonPackageInfo>

    internal var mOnEmojiSelectedListener: ((String) -> Unit)? = null
    internal var onExpandListener: (() -> Unit)? = null
    var onDelPressListener: (() -> Unit)? = null
    /**
     * 0 by default; QUICK_PHRASES_CONFIG routes drags to handleEmojiTouchCustom and clicks to
     * expandHeightCustom, which resize this view's root instead of its parent.
     */
    internal var mCustomConfig = 0
    /**
     * The host's message list, looked up by id through the lifecycle owner after layout and again
     * on each drag start; scrollToBottom casts it to RecyclerView and does nothing while it is
     * null.
     */
    private var rv: View? = null

    /**
     * Set to 1 during a drag on the default page, 0 otherwise; it limits onExpandListener to one
     * call per drag start and makes handleItemViewShow keep every emoji fully opaque.
     */
    private var expandHeightFlag = 0

    /**
     * Order matters: binding must be bound before initRecentEmoji and initListener touch its
     * views, and the casts assume the context resolves to a lifecycle owner.
     */
    init {
        inflate(context, R.layout.emotion_layout, this)
        orientation = VERTICAL
        binding = EmotionLayoutBinding.bind(this)

        initRecentEmoji()
        initListener()
        // Collection follows the host lifecycle at STARTED through collectIn, and each emitted
        // string goes to whatever listener is set at that moment.
        onEmojiSelected.collectIn(
            context.asLifecycleOwner as LifecycleOwner,
            Lifecycle.State.STARTED,
            object : FlowCollector<String> {
                override suspend fun emit(value: String) {
                    mOnEmojiSelectedListener?.invoke(value)
                }
            })
        inputContent = ""
        minHeight = (this.screenHeight * 0.385).toInt()
        maxHeight = (this.screenHeight * 0.7).toInt()
    }


    /**
     * Enables the delete key only when there is text; the key is looked up by id on each call, so
     * nothing changes when it is not found.
     */
    fun setContent(content: CharSequence?) {
        inputContent = content ?: ""
        binding.root.findViewById<ImageView>(UiR.id.emoji_iv_del1).let {
            KyLog.et(TAG, "setContent: $content $it")
            it?.isEnabled = !content.isNullOrEmpty()
        }
    }

    /**
     * Wires three inputs: the FlowBus "collect_change" event, which reloads the collect list
     * through the activity's CollectViewModel, clicks on the drag handle, and a touch listener
     * that turns drags into height changes.
     */
    private fun initListener() {
        FlowBus.with<Any?>("collect_change")
            .register(context.asLifecycleOwner as LifecycleOwner) {
                (context.asLifecycleOwner as ComponentActivity).viewModel<CollectViewModel>().getCollectList()
            }
        // A click animates between the two bounds; quick-phrases mode resizes this view's root,
        // every other mode resizes its parent.
        binding.emotionDragView.setOnClickListener {
            when (mCustomConfig) {
                QUICK_PHRASES_CONFIG -> {
                    expandHeightCustom()
                }

                else -> {
                    expandHeight()
                }
            }
        }
        // Posted so the lookup runs once the host's view tree has been laid out.
        binding.root.post {
            rv = binding.root.asLifecycleOwner.findViewById(R.id.msgRecyclerView)
        }
        // Holds the last move's per-event delta, read on ACTION_UP to choose the snap direction.
        var scrollDy = 0
        binding.emotionDragView.setOnTouchListener { v, event ->
            KyLog.et(TAG, "initListener: touch ${event.action} ${event.rawY}")
            // Quick-phrases mode has its own drag logic and always consumes the event.
            if (mCustomConfig == QUICK_PHRASES_CONFIG) {
                handleEmojiTouchCustom(event, v)
                return@setOnTouchListener true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY.toInt()
                    lastDownY = downY
                    // Layout transitions on the grandparent are switched off during the drag so
                    // each resize applies at once instead of animating.
                    downHeight = (binding.root.parent as View).height
                    ((binding.root.parent as View).parent as ViewGroup).closeLayoutTransition()
                    rv = binding.root.asLifecycleOwner.findViewById(R.id.msgRecyclerView)
                }

                MotionEvent.ACTION_MOVE -> {
                    // scrollDistance is total travel since down, so moving up grows the panel.
                    // Example: min 800, max 1456, downHeight 800; moving up 300 px gives -300 and
                    // newHeight 1100, moving down 100 px gives 700, clamped to 800.
                    val scrollDistance = event.rawY.toInt() - downY
                    scrollDy = event.rawY.toInt() - lastDownY
                    lastDownY = event.rawY.toInt()
                    val newHeight = max(
                        min(maxHeight, downHeight - scrollDistance), minHeight
                    )
                    val heightParent = binding.root.parent as View
                    // Resizes on any upward move, but on a downward move only when the new height
                    // lies strictly between the bounds, so a downward move landing on a bound is
                    // skipped; scrollToBottom keeps the last chat item in view.
                    if ((scrollDistance <= 0 || newHeight > minHeight) && (scrollDistance <= 0 || newHeight < maxHeight)) {
                        scrollToBottom()
                        heightParent.resize(-1, newHeight)
                    }
                    // 处于默认表情页时通知调用者
                    if (binding.tablayout.currentItem == 0 && expandHeightFlag == 0) {
                        expandHeightFlag = 1
                        onExpandListener?.invoke()
                    }
                }

                MotionEvent.ACTION_UP -> {

                    // 恢复布局过渡动画
                    ((binding.root.parent as View).parent as ViewGroup).openLayoutTransition()

                    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                    // A release within touch slop of the down point counts as a click and runs the
                    // click animation; a longer move lets handleAutoScroll pick the direction and
                    // then also snaps via performClick.
                    if (abs(event.rawY.toInt() - downY) < touchSlop) {
                        // 视为点击
                        v.performClick()
                    } else {
                        // 视为滑动
                        handleAutoScroll(v, scrollDy)
                    }

                    // 处于默认表情页时通知调用者
                    if (binding.tablayout.currentItem == 0) {
                        expandHeightFlag = 0
                        onExpandListener?.invoke()
                    }
                }
            }
            true
        }


    }

    /**
     * Decides which bound the snap after a drag heads for. Threshold is screen height minus the
     * midpoint height: screen 2080, min 800, max 1456 gives midpoint 1128 and threshold 952, so a
     * parent top at y 952 or lower sets isExpand true and expandHeight goes to minHeight. A last
     * move delta of at least 5 px downward forces true, at least 5 px upward forces false.
     */
    private fun handleAutoScroll(v: View, scrollDy: Int) {
        val visualHeight = ScreenUtil.getRealScreenHeight(context)
        val realHeightThreshold =
            visualHeight - (maxHeight - (maxHeight - minHeight) / 2)
        val location = IntArray(2)
        (binding.root.parent as View).getLocationOnScreen(location)
        isExpand = location[1] >= realHeightThreshold
        if (scrollDy >= 5) {
            isExpand = true
        } else if (scrollDy <= -5) {
            isExpand = false
        }
        v.performClick()
    }

    /**
     * Keeps the last chat item just above the list's bottom edge while the panel changes size.
     * Posted so it runs after the current layout pass; the offset is list height minus item height
     * minus the item's top and bottom margins and 20 dp. Nothing happens when the list is empty or
     * the last item is not laid out.
     */
    private fun scrollToBottom() {
        (rv as RecyclerView?)?.apply {
            val lp = layoutManager as LinearLayoutManager
            val count = adapter?.itemCount ?: 0
            post {
                if (count > 0) {
                    val last = lp.findViewByPosition(count - 1)
                    last?.let {
                        val bottom =
                            ((last.layoutParams as? MarginLayoutParams)?.bottomMargin
                                ?: 0) + ((last.layoutParams as? MarginLayoutParams)?.topMargin
                                ?: 0) + dp2px(20f)
                        lp.scrollToPositionWithOffset(
                            count - 1, measuredHeight - last.measuredHeight - bottom
                        )
                    }
                }
            }
        }
    }

    /**
     * Animates the parent from its current height to minHeight when isExpand, else maxHeight, over
     * 200 ms; isExpand flips right after start, so a second click during the animation starts a
     * new one toward the other bound.
     */
    private fun expandHeight() {
        val start = (binding.root.parent as View).height
        val newHeight = if (isExpand) minHeight else maxHeight
        ((binding.root.parent as View).parent as ViewGroup).closeLayoutTransition()
        val rv: View? = binding.root.asLifecycleOwner.findViewById(R.id.msgRecyclerView)
        ValueAnimator.ofInt(start, newHeight).apply {
            addUpdateListener { valueAnimator ->
                val newHeight = valueAnimator.animatedValue as Int
                rv?.scrollBy(0, newHeight)
                val parent = binding.root.parent as View
                parent.resize(-1, newHeight)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                // Layout transitions come back only when the animation ends, then the caller is
                // told the size changed.
                override fun onAnimationEnd(p0: Animator) {
                    ((binding.root.parent as View).parent as ViewGroup).openLayoutTransition()
                    onExpandListener?.invoke()
                }

                override fun onAnimationCancel(p0: Animator) {
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
            duration = 200 // 动画持续时间
            interpolator = DecelerateInterpolator()
            start()
        }
        isExpand = !isExpand
    }


    /**
     * Quick-phrases counterpart of expandHeight: resizes this view's own root for 100 ms without
     * touching the chat list or calling onExpandListener, and toggles isExpand the same way.
     */
    private fun expandHeightCustom() {
        val parent = binding.root as ViewGroup
        val origin = parent.height
        // 顶上去和恢复原位
        val target = if (isExpand) minHeight else maxHeight
        parent.closeLayoutTransition()
        ValueAnimator.ofInt(origin, target).apply {
            addUpdateListener {
                val newHeight = it.animatedValue as Int
                parent.resize(-1, newHeight)
            }
            addListener(onEnd = {
                parent.openLayoutTransition()
            })
            duration = 100 // 动画持续时间
            interpolator = DecelerateInterpolator()
            start()
        }
        isExpand = !isExpand
    }

    /**
     * Applies the same clamp and skip rule as the main drag path, but to the root view, with no
     * chat scrolling, no expand notification and no snap after a real drag; only a release within
     * touch slop runs the click animation.
     */
    private fun handleEmojiTouchCustom(
        event: MotionEvent, v: View
    ) {
        val parent = binding.root as ViewGroup
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY.toInt()
                lastDownY = downY
                downHeight = parent.height
                parent.closeLayoutTransition()
            }

            MotionEvent.ACTION_MOVE -> {
                val scrollDistance = event.rawY.toInt() - downY
                lastDownY = event.rawY.toInt()
                val newHeight = max(
                    min(maxHeight, downHeight - scrollDistance), minHeight
                )
                if ((scrollDistance <= 0 || newHeight > minHeight) && (scrollDistance <= 0 || newHeight < maxHeight)) {
                    parent.resize(-1, newHeight)
                }
            }

            MotionEvent.ACTION_UP -> {
                // 恢复布局过渡动画
                parent.openLayoutTransition()
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                if (abs(event.rawY.toInt() - downY) < touchSlop) {
                    // 视为点击
                    v.performClick()
                }
            }
        }
    }


    /**
     * Builds the two starting tabs and links the pager and icon strip; it must run before anything
     * uses indicatorAdapter. The default tab holds one placeholder bean per displayable emoji,
     * indexed 0 to n-1; the collect tab starts with one blank bean, which refreshCollectList also
     * keeps at position 0.
     */
    private fun initRecentEmoji() {
        val emojiBean = CustomEmoticonPackageInfo()
        emojiBean.type = DEFAULT_ICON
        var index = 0
        val defaultList: ArrayList<CustomEmoticonBean?> = arrayListOf<CustomEmoticonBean?>()
        for (i in 0 until EmojiManager.getDisplayExceptCount()) {
            defaultList.add(CustomEmoticonBean().also { it.index = index++ })
        }
        emojiBean.emoticonDetailVoList = defaultList
        emojiBean.isSelected = true
        tabs.add(emojiBean)

        val collectBean = CustomEmoticonPackageInfo()
        collectBean.type = COLLECT_ICON
        collectBean.emoticonDetailVoList = arrayListOf()
        collectBean.emoticonDetailVoList.add(CustomEmoticonBean())
        tabs.add(collectBean)

        val adapter = EmojiTabAdapter(tabs)
        adapter.addChildClickViewIds(UiR.id.del_emoji)
        // Child clicks on the delete key inside a page go to onDelPressListener.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == UiR.id.del_emoji) {
                onDelPressListener?.invoke()
            }
        }
        binding.tablayout.adapter = adapter

        binding.tablayout.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Moves the highlight from the previously selected tab to the new page and redraws
            // only those two icons.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val currentInd = tabs.indexOfFirst { it.isSelected }
                tabs[currentInd].isSelected = false
                tabs[position].isSelected = true
                indicatorAdapter.notifyItemChanged(currentInd)
                indicatorAdapter.notifyItemChanged(position)
            }
        })
        binding.emotionRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        indicatorAdapter =
            CustomQuickAdapter<CustomEmoticonPackageInfo>(
                UiR.layout.emoji_bottom_tab_layout, tabs
            ) { holder, model -> bindIndicatorData(model, holder) }
        // An 8 dp trailing spacer after the last icon; setFixHideForRecyclerView adds the same 8
        // dp when revealing the last tab.
        indicatorAdapter.addFooterView(View(context).apply {
            layoutParams = MarginLayoutParams(dp2px(8f), -1)
        }, -1, HORIZONTAL)
        // Tapping an icon first scrolls the strip so it is fully visible, then pages with
        // animation, and onPageSelected moves the highlight.
        indicatorAdapter.setOnItemClickListener { _, view, position ->
            setFixHideForRecyclerView(binding.emotionRv, view, position)
            binding.tablayout.setCurrentItem(position, true)
        }
        binding.emotionRv.adapter = indicatorAdapter
    }

    /**
     * Only removal is handled: false drops every collect tab and refreshes both adapters, true
     * changes nothing.
     */
    fun setShowCollectList(showCollection: Boolean) {
        if (!showCollection) {
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the list.
            val iterator = tabs.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().type == COLLECT_ICON) {
                    iterator.remove()
                }
            }
            binding.tablayout.adapter?.notifyDataSetChanged()
            indicatorAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Scrolls the icon strip so a partly clipped item becomes fully visible. getLocalVisibleRect
     * gives the shown part in the item's own coordinates: a left above 0 means the left side is
     * cut, so scroll back by that amount. Example: width 120 with visible rect 0 to 90 means 30 px
     * are hidden on the right, so scroll forward 30, plus 8 dp for the last tab to reveal the
     * spacer.
     */
    private fun setFixHideForRecyclerView(rv: RecyclerView?, target: View?, position: Int = -1) {
        if (rv == null || target == null) {
            return
        }
        val rvWidth = target.width
        val rect = Rect()
        target.getLocalVisibleRect(rect)
        if (rect.left > 0 && rect.top == 0 && rect.right == rvWidth) {
            //item左边在recyclerView中,但item没完全露出来
            rv.smoothScrollBy(-rect.left, 0) // 使用负值, 表示反向滚动
        } else if (rect.left == 0 && rect.top == 0 && rect.right < rvWidth) {
            //item右边没完全露出来
            var dx = rvWidth - rect.right
            if (position == tabs.size - 1) {
                dx += dp2px(8f)
            }
            rv.smoothScrollBy(dx, 0)
        }
    }


    /**
     * Default and collect tabs use bundled mipmap icons, every other type loads emoticonIcon as a
     * URL. The selected tab gets a white background with 8 dp corners and the rest none, which is
     * why onPageSelected must redraw both the old and new positions.
     */
    private fun bindIndicatorData(it: CustomEmoticonPackageInfo, helper: BaseViewHolder) {
        val iconView = helper.getView<ImageView>(UiR.id.single_iv)
        when (it.type) {
            DEFAULT_ICON -> {
                helper.setImageResource(UiR.id.single_iv, R.mipmap.icon_default_emoji)
            }

            COLLECT_ICON -> {
                helper.setImageResource(UiR.id.single_iv, R.mipmap.icon_collect_emoji)
            }

            else -> {
                KyLog.et(TAG, "bindIndicatorData: ${it.emoticonIcon}")
                iconView.loadUrl(it.emoticonIcon)
            }
        }
        helper.getView<FrameLayout>(UiR.id.bgLayout).also { container ->
            if (it.isSelected) {
                container.background = MaterialShapeDrawable().apply {
                    fillColor = ColorStateList.valueOf(Color.WHITE)
                    setCornerSize(dp2px(8f).toFloat())
                }
            } else {
                container.background = null
            }
        }
    }

    /**
     * Appends package tabs after the existing ones and refreshes the pager; passing the same list
     * twice adds those packages twice.
     */
    fun refreshEmoji(newList: List<CustomEmoticonPackageInfo>) {
        tabs.addAll(newList)
        binding.tablayout.adapter?.notifyDataSetChanged()
    }

    fun showVisitorSpace(isShow: Boolean = false) {
        if (isShow) {
            binding.visitorLayout.visible()
        } else {
            binding.visitorLayout.gone()
        }
    }

    /**
     * Gives the icon strip 126 dp of right padding when asked, otherwise none; the 1 dp top
     * padding stays either way.
     */
    fun showEmojiRvSpace(isShow: Boolean = false) {
        binding.emotionRv.setPadding(0, dp2px(1f), if (isShow) dp2px(126f) else 0, 0)
    }


    /**
     * Redraws the default page, then after 50 ms reapplies the saved text to the delete key and
     * records the parent's current height as minHeight, so later drags cannot shrink the panel
     * below that size.
     */
    fun refreshRecentEmoji() {
        binding.tablayout.adapter?.notifyItemChanged(0)
        binding.root.postDelayed({
            setContent(inputContent)
            minHeight = (binding.root.parent as View).height
        }, 50)
    }

    /**
     * Replaces the collect tab's content with the given list mapped to beans, keeping a blank bean
     * first as initRecentEmoji does; an empty list leaves only that bean, and nothing happens once
     * setShowCollectList(false) has removed the tab.
     */
    fun refreshCollectList(newList: List<CollectSaveBean>) {
        val indexCollect = tabs.indexOfFirst { it.type == COLLECT_ICON }
        if (indexCollect != -1) {
            val targetPack = tabs[indexCollect]
            val addList = mutableListOf<CustomEmoticonBean>()
            newList.forEach {
                addList.add(
                    CustomEmoticonBean().apply {
                        iconUrl = it.info?.img
                        id = it.id.toString()
                        ext = it.info?.ext
                        width = it.info.w
                        height = it.info.h
                    }
                )
            }
            targetPack.emoticonDetailVoList.clear()
            targetPack.emoticonDetailVoList.add(0, CustomEmoticonBean())
            targetPack.emoticonDetailVoList.addAll(addList)
            binding.tablayout.adapter?.notifyItemChanged(indexCollect)
        }
    }

    /**
     * Appends one collected sticker, with only its image URL set, to the end of the collect tab
     * and redraws that page; ignored when no collect tab exists.
     */
    fun addCollect(saveBean: CollectSaveBean) {
        val indexCollect = tabs.indexOfFirst { it.type == COLLECT_ICON }
        if (indexCollect != -1) {
            val targetPack = tabs[indexCollect]
            val addNew = CustomEmoticonBean().apply {
                iconUrl = saveBean.info.img
            }
            targetPack.emoticonDetailVoList.add(addNew)
            binding.tablayout.adapter?.notifyItemChanged(indexCollect)
        }
    }

    /**
     * Stores the callback and mode. INPUT_UNFOLD_CONFIG hides the icon strip and drag handle,
     * QUICK_PHRASES_CONFIG hides only the strip, and both reset tabs to just the default page; any
     * other flag keeps the current tabs.
     */
    fun setOmOnEmojiSelectedListener(customFlag: Int = 0, callback: (String) -> Unit) {
        mOnEmojiSelectedListener = callback
        mCustomConfig = customFlag
        if (customFlag == INPUT_UNFOLD_CONFIG) {
            binding.emotionRv.gone()
            binding.emotionDragView.gone()

            tabs.clear()

            val emojiBean = CustomEmoticonPackageInfo()
            emojiBean.type = DEFAULT_ICON
            var index = 0
            val defaultList: ArrayList<CustomEmoticonBean?> = arrayListOf()
            for (i in 0 until EmojiManager.getDisplayExceptCount()) {
                defaultList.add(CustomEmoticonBean().also { it.index = index++ })
            }
            emojiBean.emoticonDetailVoList = defaultList
            emojiBean.isSelected = true
            tabs.add(emojiBean)
            // The strip is hidden in this mode, so only the pager adapter is notified after the
            // rebuild.
            binding.tablayout.adapter?.notifyDataSetChanged()
        }
        if (mCustomConfig == QUICK_PHRASES_CONFIG) {
            binding.emotionRv.gone()
            tabs.clear()

            val emojiBean = CustomEmoticonPackageInfo()
            emojiBean.type = DEFAULT_ICON
            var index = 0
            val defaultList: ArrayList<CustomEmoticonBean?> = arrayListOf()
            for (i in 0 until EmojiManager.getDisplayExceptCount()) {
                defaultList.add(CustomEmoticonBean().also { it.index = index++ })
            }
            emojiBean.emoticonDetailVoList = defaultList
            emojiBean.isSelected = true
            tabs.add(emojiBean)
            binding.tablayout.adapter?.notifyDataSetChanged()
            // Run 100 ms later so the parent has been laid out: the range becomes 335 dp up to the
            // parent's height, or 335 dp for both bounds when there is no parent.
            postDelayed({
                maxHeight = binding.root.parent()?.height ?: dp2px(335f)
                minHeight = dp2px(335f)
            }, 100)
        }
    }


    /**
     * getItemType returns each tab's type as its view type, so DEFAULT_ICON tabs are bound by
     * DefaultEmojiProvider and the other two providers handle their own declared types.
     */
    inner class EmojiTabAdapter(list: MutableList<CustomEmoticonPackageInfo>) :
        BaseProviderMultiAdapter<CustomEmoticonPackageInfo>(list) {
        init {
            addItemProvider(DefaultEmojiProvider())
            addItemProvider(CollectEmojiProvider())
            addItemProvider(OtherPackageEmojiProvider())
        }

        override fun getItemType(data: List<CustomEmoticonPackageInfo>, position: Int): Int {
            return data[position].type
        }
    }

    /**
     * Binds the default emoji page: a grid of emojis, a delete key, a long-press preview popup and
     * fading of emojis that scroll near the delete key.
     */
    inner class DefaultEmojiProvider : BaseItemProvider<CustomEmoticonPackageInfo>() {
        private val offsetHeight = resources.getDimensionPixelSize(UiR.dimen.dp_25)
        private val offsetWidth = resources.getDimensionPixelSize(UiR.dimen.dp_45)

        var dialog: EmojiPopupWindow? = null
        override val itemViewType: Int = DEFAULT_ICON

        override val layoutId: Int = UiR.layout.default_emoji_rv_layout

        /**
         * Position whose preview is open, -1 when none; a repeated long press on the same position
         * does not reopen it.
         */
        var curPos = -1

        /**
         * Kept so a rebind removes the listener it added earlier before attaching a new one,
         * avoiding doubled callbacks on the same grid.
         */
        private var scrollListener: RecyclerView.OnScrollListener? = null

        /**
         * Runs only when the delete key has a positive left. A child whose left is beyond key left
         * minus offsetWidth gets alpha (key top - child bottom + offsetHeight) / offsetHeight;
         * with offsetHeight 50 px, a child ending 20 px above the key top gets 30/50 = 0.6, one
         * ending at the key top gets 1. Other children go back to 1, and all stay 1 while
         * expandHeightFlag is 1.
         */
        fun handleItemViewShow(rv: RecyclerView, targetView: View) {
            val targetTop = targetView.top
            val targetLeft = targetView.left
            // 靠近删除按钮的表情渐隐
            val childCount = rv.childCount
            if (targetLeft > 0) {
                for (i in 0 until childCount) {
                    val childView = rv.getChildAt(i)
                    childView?.apply {
                        if (expandHeightFlag == 1) {
                            if (alpha != 1F) {
                                alpha = 1F
                            }
                        } else {
                            if (left > targetLeft - offsetWidth) {
                                val bottom = targetTop - childView.bottom
                                alpha = (bottom + offsetHeight).toFloat() / offsetHeight
                            } else {
                                if (alpha != 1F) {
                                    alpha = 1F
                                }
                            }
                        }
                    }
                }
            }
        }


        /**
         * Grid setup runs in a coroutine launched from the context, so it may finish after convert
         * returns. The grid shows the non-null beans; a delete-icon bean calls onDelPressListener,
         * any other emits its emoji string into onEmojiSelected.
         */
        override fun convert(helper: BaseViewHolder, item: CustomEmoticonPackageInfo) {
            val holder = DefaultEmojiRvLayoutBinding.bind(helper.itemView)
            if (mCustomConfig == QUICK_PHRASES_CONFIG) {
                holder.delEmoji.gone()
            }
            val context = context
            context.launch {
                val emojiList = item.emoticonDetailVoList.filterNotNull()
                holder.rv.layoutManager = GridLayoutManager(context, DEFAULT_SPAN_COUNT)
                holder.rv.adapter = TerritoryEmojiAdapter(emojiList).apply {
                    setOnItemClickListener { _, _, position ->
                        val bean = emojiList[position]
                        if (bean.isDeleteIcon()) {
                            onDelPressListener?.invoke()
                        } else {
                            context.launch {
                                onEmojiSelected.emit(bean.getEmoji())
                            }
                        }
                    }
                    setOnItemLongClickListener { _, view, position ->
                        if (curPos != position) {
                            handleLongCLick(holder.rv, position, view, DEFAULT_SPAN_COUNT)
                        }
                        true
                    }
                }
                // 松手时关闭长按预览
                holder.rv.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP && dialog != null && curPos != -1) {
                        dialog?.dismiss()
                        curPos = -1
                    }
                    false
                }
                scrollListener?.let { holder.rv.removeOnScrollListener(it) }
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        handleItemViewShow(recyclerView, holder.delEmoji)
                    }
                }.also { holder.rv.addOnScrollListener(it) }
            }
        }

        /**
         * Stops parents from taking over the gesture so the finger can stay on the grid, shows the
         * popup for the pressed item, then stores the on-screen rectangle of each view tagged
         * emoji_iv in rectMap, so the rectangles reflect the grid at the moment of the press.
         */
        fun handleLongCLick(
            recyclerView: CustomLongRecyclerView,
            position: Int,
            view: View,
            index: Int,
        ) {
            recyclerView.requestDisallowInterceptTouchEvent(true)
            dialog = EmojiPopupWindow(context, position).also {
                it.show(view, position, index)
            }
            curPos = position

            // 记录每个表情在屏幕上的区域
            val tvListHeader = arrayListOf<View>()
            recyclerView.dfsViewByTag<View>(tvListHeader, "emoji_iv")
            tvListHeader.forEach {
                val temp = Rect()
                it.getGlobalVisibleRect(temp)
                rectMap[it] = temp
            }
        }

        /**
         * Keyed by view; each long press overwrites entries for the views it finds, and nothing in
         * this class removes them.
         */
        val rectMap = hashMapOf<View, Rect>()


        /**
         * Sets 12 sp black text with 5 dp top and bottom and 4 dp left margins, replacing the
         * view's existing layout params.
         */
        fun setHeaderStyle(tv: TextView, top: Int = 0) {
            tv.setTextSize(12f)
            tv.setTextColor(KyRes.getColor(android.R.color.black))
            tv.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.topMargin = dp2px(5f)
                it.bottomMargin = dp2px(5f)
                it.leftMargin = dp2px(4f)
            }
        }
    }

}
