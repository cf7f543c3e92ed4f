package com.tencent.wemeet.module.redpacket.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.activity.OnBackPressListener
import com.tencent.wemeet.module.redpacket.activity.StateListener
import com.tencent.wemeet.module.redpacket.databinding.WmRedPacketGalleryViewBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.discretescrollview.DSVOrientation
import com.tencent.wemeet.sdk.view.discretescrollview.DiscreteScrollView
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.math.abs

/**
 * A full-window horizontal gallery of red packets driven by its view model. Property callbacks
 * 320000 to 320002 fill the list and the hint texts. Taps, swipes and back presses send actions to
 * the view model and finish the host activity with no transition animation. The centred position
 * is kept in posOnConfigChanged and saved through the instance-state bundle, so the list can be
 * moved back to it after a reload.
 */
@WemeetModule(name = "red_packet")
class RedPacketGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, View.OnClickListener,
    StateListener, OnBackPressListener {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores posOnConfigChanged.
         */
        const val POS_ON_CONFIG_CHANGED = "pos_on_config_changed"
        /**
         * Bundle key under which onSaveInstanceState stores redPacketIncreaseNum.
         */
        const val RED_PACKET_NEW_COMING_SIZE = "red_packet_new_coming_size"
        /**
         * Minimum leftward travel in pixels, from ACTION_DOWN to ACTION_UP on this view, that
         * hides the left-slide hint. The test is strict, so a move of exactly 10 pixels does not
         * count.
         */
        const val MIN_DISTANCE = 10


        /**
         * Absolute scroll offset that scrollComplete compares against exactly before the scroll
         * listener acts.
         */
        private const val END_SCROLL_POS = 1.0f

        const val ALPHA_DURATION_TIME = 200L
    }

    /**
     * Adapter position of the item that last settled in the centre. The close-hint and background
     * click handlers reset it to 0. A non-zero value makes onRedPacketChanged scroll back to it
     * after the list is rebuilt.
     */
    private var posOnConfigChanged = 0
    /**
     * Count of newly arrived packets taken from onOpenTipsChanged. onRedPacketChanged sets it back
     * to 0 after it scrolls to that index.
     */
    private var redPacketIncreaseNum = 0
    /**
     * X of the last ACTION_DOWN on this view, used to detect a leftward swipe.
     */
    private var posX: Float = 0F
    /**
     * Down point of the latest touch on the list, used to tell a tap from a drag.
     */
    private var scrollX = 0f
    private var scrollY = 0f

    /**
     * The holder factory casts each inflated row root to RedPacketItemReceiver, so the root of
     * wm_item_red_packet_receiver must be that type or the cast throws.
     */
    private val mAdapter =
        BindableAdapter<RedPacketItem>({ itemView -> RedPacketReceiverViewHolder(itemView as RedPacketItemReceiver) }, R.layout.wm_item_red_packet_receiver)
    /**
     * Backing list passed to the adapter; onRedPacketChanged clears and refills it on every
     * update.
     */
    private val mRedList = mutableListOf<RedPacketItem>()

    /**
     * Inflates the gallery layout with this view as parent at construction, so the child views
     * already exist when onFinishInflate calls initView.
     */
    val binding: WmRedPacketGalleryViewBinding =
        WmRedPacketGalleryViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Diff rules for notifyDataSetChanged: items with the same ticket are the same entry, and an
     * entry counts as changed only when its sendTime differs.
     */
    private val redPacketListDiffCallback = object : BaseBindableAdapter.DiffCallback<RedPacketItem> {
        override fun areItemsTheSame(oldItem: RedPacketItem, newItem: RedPacketItem): Boolean {
            return oldItem.ticket == newItem.ticket
        }

        override fun areContentsTheSame(oldItem: RedPacketItem, newItem: RedPacketItem): Boolean {
            return oldItem.sendTime == newItem.sendTime &&
                    oldItem.ticket == newItem.ticket
        }
    }

    // View model type 3 backs this gallery
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(3)


    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    /**
     * Listeners are registered only once a view model is attached, because the scroll-end listener
     * sends positions to it; onViewModelDetached removes the scroll-state listener again. The
     * close icon is also laid out here for the current orientation.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelAttached(vm)
        binding.rvRedPacket.addScrollStateChangeListener(scrollStateChangeListener)
        binding.rvRedPacket.addOnItemChangedListener(::hideMaskOnItemChanged)
        updateViewDisplayWhenConfigureChange(resources.configuration)
    }

    /**
     * Runs when the gallery settles on a new item. For this gallery's own holder type it
     * re-enables the open icon, the details link and detail-view touch. For any holder it then
     * hides the mask, and the safe calls cover a null holder.
     */
    private fun hideMaskOnItemChanged(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is RedPacketReceiverViewHolder) {
            holder.itemView.findViewById<RedPacketItemCoverView>(R.id.rpItemCover).binding.ivOpenRedPacketIcon.isEnabled =
                true
            holder.itemView.findViewById<RedPacketItemCoverView>(R.id.rpItemCover).binding.tvRedPacketDetails.isEnabled =
                true
            holder.itemView.findViewById<RedPacketItemDetailView>(R.id.rpItemDetail).touchEnable = true
        }
        val maskView = holder?.itemView?.findViewById<View>(R.id.maskView)
        maskView?.visibility = GONE
    }

    /**
     * Lets the ACTION_UP branch of onTouchEvent fire the click listener set in initView; it always
     * reports the click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        LoggerHolder.d(LogTag.DEFAULT, "${event?.action}, [${event?.x}, ${event?.y}]")
        super.onTouchEvent(event)
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                posX = event!!.x
                true
            }
            MotionEvent.ACTION_UP -> {
                if (posX > event!!.x && abs(posX - event.x) > MIN_DISTANCE) {
                    binding.tvRedPacketGuideLeftStroke.visibility = GONE
                }
                performClick()
                true
            }
            else -> false
        }
    }

    /**
     * Sets the guide and left-slide hint texts. The close hint shows text only when the view model
     * marks it visible. Its accessibility description is always the localized close label,
     * followed by the hint text when there is one.
     */
    @VMProperty(name = 320001)
    fun onUIDataChanged(data: Variant.Map) {
        binding.tvRedPacketGuideHint.text = data.getString("red_packet_new_coming_guide_hint")
        binding.tvRedPacketGuideLeftStroke.text = data.getString("red_packet_left_slide_hint")
        if (data.getBoolean("red_packet_close_gallery_hint_visible")) {
            val hintText = data.getString("red_packet_close_gallery_hint")
            binding.tvRedPacketHint.text = hintText
            binding.tvRedPacketHint.contentDescription =
                context.getString(com.tencent.wemeet.module.base.R.string.wm_abt_common_close) + " " + hintText
        } else {
            binding.tvRedPacketHint.text = ""
            binding.tvRedPacketHint.contentDescription =
                context.getString(com.tencent.wemeet.module.base.R.string.wm_abt_common_close)
        }
    }

    /**
     * Updates the new-arrival banner and the guide line. redPacketIncreaseNum is overwritten only
     * while the banner is visible, so a hidden banner keeps any earlier count for the next list
     * update.
     */
    @VMProperty(name = 320002)
    fun onOpenTipsChanged(data: Variant.Map) {
        LoggerHolder.d(LogTag.DEFAULT, data.toString())
        binding.tvNewRedPacketComing.text = data.getString("red_packet_tips")
        if (data.getBoolean("red_packet_tips_visible")) {
            binding.tvNewRedPacketComing.visibility = VISIBLE
            redPacketIncreaseNum = data.getInt("red_packet_increase_num")
        } else {
            binding.tvNewRedPacketComing.visibility = GONE
        }
        if (data.getBoolean("red_packet_new_coming_guide_visible")) {
            binding.ivRedPacketGuideLine.visibility = VISIBLE
            binding.tvRedPacketGuideHint.visibility = VISIBLE
        } else {
            binding.ivRedPacketGuideLine.visibility = GONE
            binding.tvRedPacketGuideHint.visibility = GONE
        }
    }

    /**
     * Rebuilds mRedList from the ticket and send_time of each red_packet_list entry and diffs it
     * into the adapter. A saved position takes precedence over the new-arrival count, and either
     * scroll is posted rather than run inline.
     */
    @VMProperty(name = 320000)
    fun onRedPacketChanged(data: Variant.Map) {
        // Ends the loading indicator that initView shows.
        baseActivity.dismissLoading()
        LoggerHolder.v(LogTag.DEFAULT, data.toString())
        // Size before the rebuild, used to shift the saved position by the number of items added
        // or removed.
        val oldsize = mRedList.size
        mRedList.clear()
        val listVariant = data.get("red_packet_list")
        listVariant.asList().forEach {
            val packetMap = it.asMap()
            val ticket = packetMap.getString("ticket")
            val redPacketItem = RedPacketItem(ticket)
            redPacketItem.sendTime = packetMap.getInt("send_time")
            mRedList.add(redPacketItem)
        }
        mAdapter.notifyDataSetChanged(mRedList, redPacketListDiffCallback)
        if (posOnConfigChanged != 0) {
            AppGlobals.post {
                LoggerHolder.v(LogTag.DEFAULT, "posOnConfigChanged: $posOnConfigChanged, oldSize: $oldsize, newSize: ${mRedList.size}")
                if (oldsize != 0) {
                    // Example: saved position 2, with the list growing from 5 to 7 items, becomes
                    // 4. When the old list was empty, as after a restore, the saved position is
                    // used unchanged.
                    posOnConfigChanged += mRedList.size - oldsize
                }
                binding.rvRedPacket.scrollToPosition(posOnConfigChanged)
            }
        } else if (redPacketIncreaseNum != 0) {
            AppGlobals.post {
                LoggerHolder.v(LogTag.DEFAULT, "redPacketIncreaseNum: $redPacketIncreaseNum, oldSize: $oldsize, newSize: ${mRedList.size}")
                // Scrolls to the index equal to the new-packet count (3 new packets scroll to
                // position 3). It then shows the banner with that count and clears the count so
                // later updates do not repeat the scroll.
                binding.rvRedPacket.scrollToPosition(redPacketIncreaseNum)
                binding.tvNewRedPacketComing.visibility = VISIBLE
                binding.tvNewRedPacketComing.text = activity.getString(
                    R.string.wm_red_packet_new_coming_hint, redPacketIncreaseNum
                )
                redPacketIncreaseNum = 0
            }
        }
        binding.tvRedPacketGuideLeftStroke.visibility =
            if (data.getBoolean("red_packet_left_slide_visible")) VISIBLE else GONE
        // The close hint is visible only while at least one packet is listed.
        binding.tvRedPacketHint.visibility = if (mRedList.isEmpty()) GONE else VISIBLE
    }

    /**
     * Dims the window behind the gallery and attaches the adapter with a horizontal orientation,
     * 150 ms item transitions and a minimum item scale of 0.8. It then wires the scroll, touch and
     * click handlers and shows the loading indicator, which onRedPacketChanged dismisses.
     */
    private fun initView() {
        lightOn()
        binding.rvRedPacket.adapter = mAdapter
        binding.rvRedPacket.orientation = DSVOrientation.HORIZONTAL
        binding.rvRedPacket.setItemTransitionTimeMillis(150)
        binding.rvRedPacket.setItemTransformer(
            GalleryTransformerExt.Builder()
                .setMinScale(0.8f)
                .build()
        )
        // Acts only when the absolute offset is exactly 1.0. It records the current position,
        // stops the previous item's animator, and moves touch handling from the previous item to
        // the current one.
        binding.rvRedPacket.addScrollListener { scrollPos, prevPos, currentPos, prevHolder, currentHolder ->
            if (!scrollComplete(abs(scrollPos))) {
                return@addScrollListener
            }
            LoggerHolder.d(
                LogTag.DEFAULT,
                "scrollPos = [${scrollPos}], prevPos = [${prevPos}], currentPos = [${currentPos}], prevHolder = [${prevHolder}], currentHolder = [${currentHolder}]"
            )
            posOnConfigChanged = currentPos
            if (prevHolder is RedPacketReceiverViewHolder) {
                prevHolder.stopAnimatorIfNeeded()
                prevHolder.itemTouchEnabled = false
            }
            if (currentHolder is RedPacketReceiverViewHolder) {
                currentHolder.itemTouchEnabled = true
            }
        }
        // A tap (no real move) on the list closes the gallery
        binding.rvRedPacket.setOnTouchListener { _, event ->
            when (event.action) {
                // A release within 5 pixels on both axes counts as a tap. Example: down at
                // (100,200) and up at (103,198) closes the gallery; up at (110,200) does not.
                // Returning false still lets the list handle the event for scrolling and item
                // taps.
                MotionEvent.ACTION_DOWN -> {
                    scrollX = event.x
                    scrollY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    if (abs(scrollX - event.x) <= 5 && abs(scrollY - event.y) <= 5) {
                        viewModel.handle(15)
                        activity.finish()
                        activity.overridePendingTransition(0, 0)
                    }
                }
            }
            return@setOnTouchListener false
        }
        LoggerHolder.v(LogTag.DEFAULT, "$mRedList")
        // Binds the current list, normally empty at this point, until onRedPacketChanged delivers
        // data.
        mAdapter.notifyDataSetChanged(mRedList)
        binding.tvNewRedPacketComing.setOnClickListener(this)
        binding.tvRedPacketGuideHint.setOnClickListener(this)
        binding.ivRedPacketGuideLine.setOnClickListener(this)
        binding.tvRedPacketHint.setOnClickListener(this)
        // The close hint stays hidden until a non-empty list arrives.
        binding.tvRedPacketHint.visibility = GONE
        binding.tvRedPacketGuideLeftStroke.setOnClickListener(this)
        // A click on the background hides the guides, sends action 15, finishes the activity with
        // no transition and clears the saved position.
        setOnClickListener {
            hideGuideViewIfNeeded()
            viewModel.handle(15)
            activity.finish()
            activity.overridePendingTransition(0, 0)
            posOnConfigChanged = 0
            ClickTracker.trackViewOnClick(it)
        }
        baseActivity.showLoading()
    }

    private fun hideGuideViewIfNeeded() {
        binding.ivRedPacketGuideLine.visibility = GONE
        binding.tvRedPacketGuideHint.visibility = GONE
        binding.tvRedPacketGuideLeftStroke.visibility = GONE
        binding.tvNewRedPacketComing.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onViewModelDetached() {
        super<MVVMStatefulView>.onViewModelDetached()
        binding.rvRedPacket.removeScrollStateChangeListener(scrollStateChangeListener)
    }

    /**
     * Exact float comparison, so an offset such as 0.999 counts as not complete and the scroll
     * listener skips that frame.
     */
    private fun scrollComplete(offset: Float): Boolean {
        return offset.compareTo(END_SCROLL_POS) == 0
    }

    /**
     * Adds FLAG_DIM_BEHIND to the host window with a dim amount of 0.6, so content behind this
     * view is darkened.
     */
    private fun lightOn() {
        activity.window.attributes.flags =
            activity.window.attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        activity.window.setDimAmount(0.6f)
    }

    /**
     * The close hint sends action 14 and finishes the activity. The banner, guide line and guide
     * hint each hide all three, scroll back to the first item and send action 16. The left-slide
     * hint only hides itself. Every click, matched or not, is passed to the click tracker.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRedPacketHint -> {
                viewModel.handle(14)
                posOnConfigChanged = 0
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            R.id.tvNewRedPacketComing, R.id.ivRedPacketGuideLine, R.id.tvRedPacketGuideHint -> {
                binding.ivRedPacketGuideLine.visibility = GONE
                binding.tvRedPacketGuideHint.visibility = GONE
                binding.tvNewRedPacketComing.visibility = GONE
                binding.rvRedPacket.smoothScrollToPosition(0)
                viewModel.handle(16)
            }
            R.id.tvRedPacketGuideLeftStroke -> {
                binding.tvRedPacketGuideLeftStroke.visibility = GONE
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Reports each settled position to the view model as action 17, with the position under pos,
     * and hides the left-slide hint after a scroll; the start and in-progress callbacks do
     * nothing.
     */
    private val scrollStateChangeListener = object : DiscreteScrollView.ScrollStateChangeListener<RedPacketReceiverViewHolder> {
        override fun onScrollStart(
            currentItemHolder: RedPacketReceiverViewHolder, adapterPosition: Int
        ) {
        }

        override fun onScrollEnd(
            currentItemHolder: RedPacketReceiverViewHolder, adapterPosition: Int
        ) {
            viewModel.handle(17, Variant.ofMap("pos" to adapterPosition))
            if (binding.tvRedPacketGuideLeftStroke.visibility == VISIBLE) {
                binding.tvRedPacketGuideLeftStroke.visibility = GONE
            }
        }

        override fun onScroll(
            scrollPos: Float,
            currentIndex: Int,
            newIndex: Int,
            currentHolder: RedPacketReceiverViewHolder,
            newCurrent: RedPacketReceiverViewHolder
        ) {
        }
    }

    /**
     * Holder for one gallery item that wraps its RedPacketItemReceiver. Being inner, it can reach
     * the gallery's binding to freeze or scroll the list.
     */
    inner class RedPacketReceiverViewHolder(private val view: RedPacketItemReceiver) :
        BindableViewHolder<RedPacketItem>(view) {

        /**
         * Proxies touchEnable on the item view; the scroll listener turns it on only for the item
         * that has just settled.
         */
        var itemTouchEnabled: Boolean
            get() = view.touchEnable
            set(value) {
                view.touchEnable = value
            }

        override fun onBind(pos: Int, item: RedPacketItem) {
            LoggerHolder.v(LogTag.DEFAULT, this.toString() + " " + item.toString())
            view.onBind(item)
            // Gives the item a callback that freezes or unfreezes the gallery layout, using
            // suppressLayout on Android 10 and later and isLayoutFrozen below that.
            view.enableGalleryScroll = { isLayoutFrozen ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.rvRedPacket.suppressLayout(isLayoutFrozen)
                } else {
                    setLayoutFrozen(isLayoutFrozen)
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.Q)
        private fun setLayoutFrozen(isLayoutFrozen: Boolean) {
            binding.rvRedPacket.isLayoutFrozen = isLayoutFrozen
        }

        /**
         * Tapping an item scrolls the gallery to centre it.
         */
        override fun onSingleTap(pos: Int, item: RedPacketItem) {
            super.onSingleTap(pos, item)
            binding.rvRedPacket.smoothScrollToPosition(pos)
        }

        fun stopAnimatorIfNeeded() {
            view.findViewById<RedPacketItemCoverView>(R.id.rpItemCover).stopAnimatorIfNeeded()
        }
    }

    /**
     * Back sends action 15 and closes the gallery like a background tap, but leaves
     * posOnConfigChanged unchanged.
     */
    override fun onBackPressed() {
        viewModel.handle(15)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Re-lays out the close icon for the new orientation; a null configuration is ignored.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.apply {
            updateViewDisplayWhenConfigureChange(newConfig)
        }
    }

    private fun Resources.getDimen(res: Int): Int {
        return getDimensionPixelOffset(res)
    }

    /**
     * Sizes the close icon as a square whose side comes from a dimension resource, with each
     * orientation using its own resource. It places the icon to the right of the close hint in
     * landscape and above it otherwise; a null drawable is passed through as no icon.
     */
    private fun updateViewDisplayWhenConfigureChange(config: Configuration) {
        val isLandscapeOrientation = config.orientation == Configuration.ORIENTATION_LANDSCAPE

        val resources = this.resources
        val red_packet_close_icon =
            ContextCompat.getDrawable(context, com.tencent.wemeet.module.base.R.drawable.wm_ic_rp_close_page)
        if (isLandscapeOrientation) {
            red_packet_close_icon?.setBounds(
                0,
                0,
                resources.getDimen(com.tencent.wemeet.module.base.R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left),
                resources.getDimen(com.tencent.wemeet.module.base.R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left)
            )
            binding.tvRedPacketHint.setCompoundDrawables(null, null, red_packet_close_icon, null)
        } else {
            red_packet_close_icon?.setBounds(
                0,
                0,
                resources.getDimen(com.tencent.wemeet.module.base.R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left_landscape),
                resources.getDimen(com.tencent.wemeet.module.base.R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left_landscape)
            )
            binding.tvRedPacketHint.setCompoundDrawables(null, red_packet_close_icon, null, null)
        }
    }

    /**
     * Saves the centred position and the pending new-arrival count so the first list update after
     * a restore can scroll back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(POS_ON_CONFIG_CHANGED, posOnConfigChanged)
        outState.putInt(RED_PACKET_NEW_COMING_SIZE, redPacketIncreaseNum)
    }

    /**
     * Missing keys read as 0, meaning no saved position and no pending count.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        posOnConfigChanged = savedInstanceState.getInt(POS_ON_CONFIG_CHANGED)
        redPacketIncreaseNum = savedInstanceState.getInt(RED_PACKET_NEW_COMING_SIZE)
    }

    /**
     * One gallery entry. Equality and hashing cover only ticket, because sendTime is declared in
     * the body; the diff callback compares sendTime separately.
     */
    data class RedPacketItem(val ticket: String) {
        var sendTime = 0
    }
}
