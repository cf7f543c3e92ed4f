/*
 * Shows a red packet's details as a vertical list: a sender header item, then one row per
 * recipient, with an optional loading row placed right after the header while more records are
 * fetched. The caller pushes data through onUiDataAttached with a state code. State 102 rebuilds
 * the whole list and records whether a next page exists, while 100, 101 and 103 only drive the
 * adapter's load-more module and the loading row. More records are requested only when the list
 * comes to rest at the top after a downward fling and a drag that began with the header fully
 * visible. The layout inflated in init decides the header type and whether this paging trigger
 * runs.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.getItemView
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.databinding.WmItemRedPacketRecipientsBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle.LoadMoreAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.recycle.LoadMoreViewHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.discretescrollview.SlideOptimiRecyclerView
import com.umeng.analytics.autotrack.ClickTracker
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlin.math.abs

@WemeetModule(name = "red_packet")
class RedPacketItemDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Default state for onUiDataAttached; it matches none of the handled codes, so a call
         * without a state only logs.
         */
        const val STATE_UNKNOWN = -1
    }

    /**
     * Set from each state-102 payload and handed back through onDetailsBackClick.
     */
    private var ticket: String = ""
    /**
     * Mirrors has_next_page from the last state-102 payload; while false, reaching the top ends
     * load-more instead of calling the listener.
     */
    private var hasMoreData: Boolean = false
    /**
     * Captured when a drag starts and read when scrolling goes idle, so it describes the drag that
     * led to that stop.
     */
    private var senderViewCompleteVisible: Boolean = true
    /**
     * Overwritten on every fling the intercepting detector sees and never reset, so it reflects
     * only the latest fling.
     */
    internal var downScroll = false

    /**
     * View types for the adapter factory; any type other than header, detail header and loading
     * falls through to a recipient row.
     */
    private val RECEPIENT_TYPE = 1
    internal var HEADER_TYPE = 0
    internal val DETAIL_HEADER_TYPE = 2
    internal val LOAD_MORE_TYPE = 3
    /**
     * Replaced by the detailLayoutId XML attribute when one is given; useDefaultLayout compares
     * against this default.
     */
    private var layoutId: Int = R.layout.wm_item_red_packet_detail
    /**
     * Passed to the adapter at construction and changed in place by onUiDataAttached and the
     * loading-row helpers, each change followed by a notify call.
     */
    private val recipientList = mutableListOf<RedPacketMultiItemEntity>()
    /**
     * Reused on every refresh with the default layout; only its dataVal is replaced.
     */
    private val headerItem = RedPacketMultiItemEntity(HEADER_TYPE)
    /**
     * A single shared instance, so indexOf finds at most one loading row and the show and hide
     * helpers never add or remove it twice.
     */
    private val headerLoadMoreItem = RedPacketMultiItemEntity(LOAD_MORE_TYPE)
    private val downScrollGestureDetector: GestureDetector.OnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // A fling counts as downward when it ends more than 120 pixels below its start, e.g.
            // e1.y=300 and e2.y=450 give 150 and set true, while an upward fling sets false;
            // returning false leaves the event unconsumed.
            downScroll = e2.y - e1.y > 120 && abs(velocityY) > 0
            return false
        }
    }
    private val gestureDetector = GestureDetector(context, downScrollGestureDetector)

    /**
     * dataVal is lateinit and is set on header and recipient items only; the loading row never
     * sets it, and its holder never reads it.
     */
    inner class RedPacketMultiItemEntity(type: Int) : MultiItemEntity {
        lateinit var dataVal: Variant.Map
        override val itemType: Int = type
    }

    /**
     * Both header types bind through HeaderViewHolder and differ only in the sender layout they
     * inflate.
     */
    private val adapter = LoadMoreAdapter<RedPacketMultiItemEntity>({ parent, viewType ->
        when (viewType) {
            HEADER_TYPE -> {
                HeaderViewHolder(parent.getItemView(R.layout.wm_item_red_packet_senderinfo))
            }
            DETAIL_HEADER_TYPE -> {
                HeaderViewHolder(parent.getItemView(R.layout.wm_item_red_packet_detail_senderinfo))
            }
            LOAD_MORE_TYPE -> {
                LoadingMoreViewHolder(parent.getItemView(R.layout.wm_red_packet_load_more))
            }
            else -> {
                RecipientViewHolder(parent.getItemView(R.layout.wm_item_red_packet_recipients))
            }
        }
    }, recipientList)

    /**
     * When false, onInterceptTouchEvent claims every touch, so no child receives one.
     */
    var touchEnable: Boolean = true

    init {
        // Read before inflating so that a custom detailLayoutId replaces the default layout;
        // without the attribute the default id is kept.
        val typedArray: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.WMRedPacketItemDetailView)
        layoutId = typedArray?.getResourceId(R.styleable.WMRedPacketItemDetailView_detailLayoutId, R.layout.wm_item_red_packet_detail) ?: R.layout.wm_item_red_packet_detail
        //内部使用完需要回收
        typedArray?.recycle()
        // The inflated layout must contain rvRedPacketUnPack, which initView looks up.
        View.inflate(context, layoutId, this)
    }

    /**
     * Decides which header type a refresh builds and whether scroll-triggered paging runs at all.
     */
    private val useDefaultLayout: Boolean
        get() = layoutId == R.layout.wm_item_red_packet_detail

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!touchEnable) {
            return true
        }
        // Every touch passes through the detector only to update downScroll; interception is then
        // left to the superclass.
        gestureDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    interface OnRedPacketItemUnPackViewClickListener {
        //请求加载更多领取记录
        fun onCheckMoreRedPacketDetail()

        fun onDetailsBackClick(ticket: String)
    }

    private var receiver: OnRedPacketItemUnPackViewClickListener? = null

    fun setClickListener(clickListener: OnRedPacketItemUnPackViewClickListener) {
        receiver = clickListener
    }

    /**
     * Called when the list rests at the top; with no next page it tells the load-more module the
     * end is reached instead of asking the listener.
     */
    private fun requestMoreData() {
        if (!hasMoreData) {
            adapter.loadMoreModule.loadMoreEnd(true)
        } else {
            receiver?.onCheckMoreRedPacketDetail()
        }
    }

    /**
     * Binds the header from a state-102 payload and touches nothing if sender_info is missing; the
     * money views appear only when has_received is true.
     */
    private fun updateHeaderView(uiData: Variant.Map, container: View) {
        val senderInfo = uiData.getMap("sender_info") ?: return
        container.findViewById<AvatarView>(R.id.ivRedPacketSenderAvatar).load(senderInfo)
        container.findViewById<TextView>(R.id.tvRedPacketUnBoxSender).text = senderInfo.getString("nickname")
        container.findViewById<TextView>(R.id.tvRedPacketUnBoxSenderSuffix).text = uiData.getString("red_packet_suffix")

        container.findViewById<TextView>(R.id.tvRedPacketUnBoxGreetings).text = uiData.getString("desc")
        val moneyView = container.findViewById<TextView>(R.id.tvRedPacketUnBoxMoney)
        val moneyUnitView = container.findViewById<TextView>(R.id.tvRedPacketMoneyUnit)
        val moneyHintView = container.findViewById<TextView>(R.id.tvRedPacketMoneyHint)

        if (uiData.getBoolean("has_received")) {
            moneyView.text = uiData.getString("money_received")
            moneyView.visibility = VISIBLE
            moneyUnitView.text = uiData.getString("money_unit")
            moneyUnitView.visibility = VISIBLE
            moneyHintView.text = uiData.getString("money_received_tips")
            moneyHintView.visibility = VISIBLE
        } else {
            moneyView.visibility = GONE
            moneyUnitView.visibility = GONE
            moneyHintView.visibility = GONE
        }
        container.findViewById<TextView>(R.id.tvRedPacketDetails).text = uiData.getString("summary")

        // Looked up on this view rather than on container, and the safe call lets layouts without
        // a back button pass.
        findViewById<TextView>(R.id.tvRedPacketDetailsBack)?.visibility = if (uiData.getBoolean("back_cover_visible")) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    internal inner class RecipientViewHolder(itemView: View) : LoadMoreViewHolder<RedPacketMultiItemEntity>(itemView) {
        val binding = WmItemRedPacketRecipientsBinding.bind(itemView)
        override fun onBind(item: RedPacketMultiItemEntity) {
            val uiData = item.dataVal
            // Logs and returns early when receiver_info is absent, although onUiDataAttached
            // already skips such receivers.
            val recipientInfo: Variant.Map = uiData.getMap("receiver_info") ?: run {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "item not has receiver_info, plz check! $uiData", null, "unknown_file", "unknown_method", 0)
                return
            }
            binding.ivRecipientAvatar.load(recipientInfo)
            binding.tvRecipientName.text = recipientInfo.getString("nickname")
            binding.tvRecipientMoneyNum.text = uiData.getString("received_money")
            binding.tvRecipientTime.text = uiData.getString("received_time")
            // The lucky label shows desc only when is_lucky is true.
            binding.tvRecipientLucky.visibility = if (uiData.getBoolean("is_lucky")) VISIBLE else GONE
            binding.tvRecipientLucky.text = uiData.getString("desc")
        }
    }

    internal inner class HeaderViewHolder(itemView: View) : LoadMoreViewHolder<RedPacketMultiItemEntity>(itemView) {
        override fun onBind(item: RedPacketMultiItemEntity) {
            // Rebinds the whole header from the stored payload copy.
            updateHeaderView(item.dataVal, itemView)
        }
    }

    internal inner class LoadingMoreViewHolder(itemView: View) : LoadMoreViewHolder<RedPacketMultiItemEntity>(itemView) {
        override fun onBind(item: RedPacketMultiItemEntity) {
        }
    }

    /**
     * Runs from onFinishInflate and wires the list, its divider, the paging trigger and the back
     * button.
     */
    private fun initView() {
        findViewById<SlideOptimiRecyclerView>(R.id.rvRedPacketUnPack).apply {
            layoutManager = LinearLayoutManager(this@RedPacketItemDetailView.context)
            adapter = this@RedPacketItemDetailView.adapter
            // The visibility provider hides the divider below the header at position 0 and at
            // position data.size, one past the last item.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(this@RedPacketItemDetailView.context)
                    .margin(DimenUtil.dp2px(com.tencent.wemeet.module.base.R.dimen.wm_textSize10dp))
                    .sizeResId(com.tencent.wemeet.module.base.R.dimen.wm_divider_size)
                    .showLastDivider()
                    .colorResId(com.tencent.wemeet.module.base.R.color.wm_k3)
                    .visibilityProvider { position, _ ->
                        position == 0 || position == this@RedPacketItemDetailView.adapter.data.size
                    }
                    .build()
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "onScrollStateChanged newState:$newState, useDefaultLayout:$useDefaultLayout", null, "unknown_file", "unknown_method", 0)
                    if (!useDefaultLayout) {
                        return
                    }
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // The flag is set only if position 0 is completely visible when the
                            // drag starts; any other result, including null from a non-linear
                            // layout manager, clears it.
                            val firstVisiblePos = this@RedPacketItemDetailView.adapter.recyclerView.layoutManager.let { it as? LinearLayoutManager }?.findFirstCompletelyVisibleItemPosition()
                            senderViewCompleteVisible = firstVisiblePos == 0
                        }
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // All three must hold: the list cannot scroll further up, the drag
                            // began with the header fully shown, and the last fling went downward.
                            if (slideToTop(recyclerView) && senderViewCompleteVisible && downScroll) {
                                LoggerHolder.log(7, LogTag.DEFAULT.name, "onScrollStateChanged loadMoreToLoading", null, "unknown_file", "unknown_method", 0)
                                requestMoreData()
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        // Sends back the ticket from the latest state-102 payload.
        findViewById<TextView>(R.id.tvRedPacketDetailsBack)?.setOnClickListener { view ->
            receiver?.onDetailsBackClick(ticket)
            ClickTracker.trackViewOnClick(view)
        }
    }

    private fun slideToBottom(recyclerView: RecyclerView): Boolean {
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }

    private fun slideToTop(recyclerView: RecyclerView): Boolean {
        // canScrollVertically(-1) is false once the content cannot move further toward the top.
        return !recyclerView.canScrollVertically(-1)
    }

    /**
     * Entry point for pushed UI data; the state picks the action, and only state 102 reads uiData.
     */
    fun onUiDataAttached(uiData: Variant.Map, state: Int = STATE_UNKNOWN) {
        when (state) {
            // 正在加载更多
            100 -> {
                adapter.loadMoreModule.loadMoreToLoading()
                // The loading row is shown right below the header while the module switches to
                // loading.
                headerLoadMoreItemVisible()
            }
            // 加载更多完成
            101 -> {
                adapter.loadMoreModule.loadMoreComplete()
                headerLoadMoreItemGone()
            }
            // 领取记录数据已加载
            102 -> {
                // The ticket is stored even if the payload lacks sender_info and is otherwise
                // ignored.
                ticket = uiData.getString("ticket")
                if (uiData.has("sender_info")) {
                    //刷新数据
                    recipientList.clear()
                    if (useDefaultLayout) {
                        headerItem.dataVal = uiData.copy()
                        recipientList.add(headerItem)
                    } else {
                        // Non-default layouts get a fresh DETAIL_HEADER_TYPE item on each refresh.
                        val headerItem = RedPacketMultiItemEntity(DETAIL_HEADER_TYPE)
                        headerItem.dataVal = uiData.copy()
                        recipientList.add(headerItem)
                    }
                } else {
                    return
                }
                // A receiver without "receiver_info" is skipped; the remaining receivers are still
                // added and the list is refreshed as usual.
                uiData["receivers"].asList().forEach {
                    if (it.asMap().getMap("receiver_info") == null) {
                        return@forEach
                    }
                    val item = RedPacketMultiItemEntity(RECEPIENT_TYPE)
                    item.dataVal = it.asMap().copy()
                    recipientList.add(item)
                }
                // A full refresh because the header and every row were rebuilt; clear already
                // dropped any loading row.
                adapter.notifyDataSetChanged()
                hasMoreData = uiData.getBoolean("has_next_page")
                // With has_next_page false, load-more is ended and disabled, so the next stop at
                // the top ends load-more again instead of calling the listener.
                if (!hasMoreData) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                    headerLoadMoreItemGone()
                    adapter.loadMoreModule.isEnableLoadMore = false
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = true
                }
            }
            // 加载更多失败
            103 -> {
                adapter.loadMoreModule.loadMoreFail()
                headerLoadMoreItemGone()
            }
            else -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "not care $state", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * Inserts at index 1, right after the header, which needs at least one item in the list or
     * add(1, …) throws IndexOutOfBoundsException; nothing happens if the row is already shown.
     */
    private fun headerLoadMoreItemVisible() {
        recipientList.indexOf(headerLoadMoreItem).let {
            if (it == -1) {
                recipientList.add(1, headerLoadMoreItem)
                adapter.notifyItemInserted(1)
            }
        }
    }

    /**
     * Notifies removal at the row's old index and does nothing if the row is absent.
     */
    private fun headerLoadMoreItemGone() {
        recipientList.indexOf(headerLoadMoreItem).let {
            if (it != -1) {
                recipientList.remove(headerLoadMoreItem)
                adapter.notifyItemRemoved(it)
            }
        }
    }
}
