/*
 * A self-sizing list of bullet-screen chat messages, backed by mData, a list of Variant maps whose
 * entry 0 is always a "show all messages" header. Incoming updates arrive through onMsgItemChanged
 * and onWebinarWelcome, which append or delete maps and notify the adapter. The registered data
 * observer reacts by either scrolling or starting mAnimator, whose updates ask the listener to
 * relayout while onMeasure interpolates the height. Once the view reaches
 * BulletListInterface.bulletMaxHeight it stops growing, shows a top fade and scrolls instead. When
 * the user settles at the bottom, the list trims old messages down to MAX_MESSAGE_COUNT.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "chat")
class BulletRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs),
        BulletListInterface, ValueAnimator.AnimatorUpdateListener {

    companion object {
        /**
         * Layout types for rows created here rather than sent with a message; they are kept far
         * from the small message type numbers handled in createViewHolder.
         */
        private const val MESSAGE_HEAD_TYPE = 10001
        private const val WEBINAR_TIP_TYPE = 10002
        /**
         * Cap on kept messages, not counting the header, so mData holds at most 51 entries after
         * trimming.
         */
        private const val MAX_MESSAGE_COUNT = 50
    }

    /**
     * Height of the view when a row was appended, used by onMeasure as the start of the grow
     * animation.
     */
    private var mHeightBeforeInsert = 0
    private var mMaskVisible = false

    override var listener: BulletListInterface.IBulletListener? = null

    internal var canShowAllMessage = false

    /**
     * The header map is added once here and never removed, so every message index starts at 1 and
     * mData.size == 1 means no messages.
     */
    private val mData = mutableListOf<Variant>().apply {
        Variant.CREATOR.ofMap(
                "layout_type" to MESSAGE_HEAD_TYPE,
                "visible" to false
        ).let {
            add(it.getVariant())
        }
    }

    /**
     * Tracks whether the last row was fully visible when scrolling last stopped, or a scroll to
     * the bottom was requested since then.
     */
    private var mInBottom = true

    /**
     * Drives the height grow from 0 to 1 over 250 ms; on end it posts scrollToBottomNotFar so the
     * new last row is brought into view after the final layout.
     */
    private val mAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 250L
                addUpdateListener(this@BulletRecyclerView)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        post {
                            scrollToBottomNotFar()
                        }
                    }
                })
            }


    private lateinit var mLayoutManager: SpecificSpeedLayoutManager

    private lateinit var mAdapter: MultiTypeBindableAdapter<Variant>

    init {
        // 禁用item动画
        itemAnimator = null
        mLayoutManager = SpecificSpeedLayoutManager(context).apply {
            isMeasurementCacheEnabled = false
        }
        layoutManager = mLayoutManager
        // Each row's view type comes from its map's "layout_type"; any unknown type falls back to
        // the plain text row.
        mAdapter = object : MultiTypeBindableAdapter<Variant>(mData) {
            override fun createViewHolder(inflater: SimpleLayoutInflater, viewType: Int): BindableViewHolder<Variant> {
                return when (viewType) {
                    0 -> TextHolder(inflater.inflate(R.layout.wm_item_text_bullet_screen))
                    1 -> EmojiHolder(inflater.inflate(R.layout.wm_item_emoji_danmu_comment))
                    2 -> RedPacketSendHolder(inflater.inflate(R.layout.wm_item_redpacket_bullet_screen))
                    3 -> RedPacketReceiptHolder(inflater.inflate(R.layout.wm_item_redpacket_recipient_bullet_screen))
                    6 -> NoticeHolder(inflater.inflate(R.layout.wm_item_notice_bullet_screen))
                    MESSAGE_HEAD_TYPE -> AllMessageHolder(inflater.inflate(R.layout.wm_item_all_message_layout))
                    WEBINAR_TIP_TYPE -> WebinarTipHolder(inflater.inflate(R.layout.wm_item_webinar_welcome_tips))
                    else -> TextHolder(inflater.inflate(R.layout.wm_item_text_bullet_screen))
                }
            }

            override fun getItemViewType(position: Int): Int {
                return data[position].asMap().getInt("layout_type")
            }
        }
        val dataObserver = object : AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Reacts only to an append at the end of the list; inserts elsewhere are ignored.
                // At max height, or while the mask is shown, the view does not grow, so it only
                // follows the new row if the user was already at the bottom.
                if (positionStart == mData.size - 1) {
                    if (isReachMaxHeight || mMaskVisible) {
                        scrollToBottomIfInBottom()
                    } else {
                        mHeightBeforeInsert = height
                        mAnimator.cancel()
                        mAnimator.start()
                    }
                }
            }

            // While below max height, shrinking is applied at once by cancelling any grow and
            // requesting a new measure.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                if (!isReachMaxHeight) {
                    mAnimator.cancel()
                    requestLayout()
                }
            }
        }

        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    SCROLL_STATE_DRAGGING -> {
                        listener?.setMaskVisible(false)
                        listener?.startDragBullet()
                    }
                    SCROLL_STATE_IDLE -> {
                        // The list counts as at the bottom only if the last adapter item is
                        // completely visible; that result is reported to the listener and allows
                        // trimming.
                        val lastVisible: Int = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        val totalCount = (layoutManager as LinearLayoutManager).itemCount
                        mInBottom = lastVisible == totalCount - 1
                        listener?.onScrollEnd(mInBottom)

                        if (mInBottom) {
                            removeDataWhenScrolledToBottom()
                        }
                    }
                }
            }
        })

        mAdapter.registerAdapterDataObserver(dataObserver)
        adapter = mAdapter
        setPadding(marginStart, 0, 0, 0)
    }

    /**
     * A confirmed single tap shows the mask but returns false, so the tap is not consumed by this
     * listener.
     */
    private val mSimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            listener?.setMaskVisible(true)

            return false
        }
    }

    private val mGestureDetector = GestureDetector(context, mSimpleOnGestureListener)

    /**
     * The top fade appears only once the list has hit its max height and content may be scrolled
     * under the top edge.
     */
    override fun getTopFadingEdgeStrength() = if (isReachMaxHeight) {
        1f
    } else {
        0f
    }

    override fun getBottomFadingEdgeStrength() = 0f

    override fun isPaddingOffsetRequired() = true

    /**
     * Moves the top fade edge down to the top of the first message row, measured against scrollY,
     * when the header at position 0 or the first message at position 1 is the first child; in any
     * other case no offset is used.
     */
    override fun getTopPaddingOffset(): Int {
        if (childCount > 0) {
            val firstChild = getChildAt(0)
            val position = getChildLayoutPosition(firstChild)

            return when (position) {
                0 -> {
                    if (childCount > 1) {
                        Math.max(0, getChildAt(1).top - scrollY)
                    } else {
                        0
                    }

                }
                1 -> {
                    Math.max(0, firstChild.top - scrollY)
                }
                else -> 0

            }
        }

        return 0
    }


    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // The detector only watches the event; the RecyclerView still handles scrolling and
        // returns its own result.
        mGestureDetector.onTouchEvent(e)

        return super.onTouchEvent(e)
    }

    override fun onMaskVisibleChanged(isVisible: Boolean) {
        mMaskVisible = isVisible
    }

    override fun onImmersiveModeChanged(enterImmersive: Boolean) {
    }

    override fun getMsgList(): Variant.List {
        // Returns a new list with every entry of mData, including the header at index 0.
        return Variant.CREATOR.newList().apply { addAll(mData) }
    }

    override fun onMsgItemChanged(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newValue.toStringWithout("msg_content"), null, "unknown_file", "unknown_method", 0)
        // update_type 0 appends one message and 5 deletes messages; any other value is only
        // logged.
        when (newValue.getInt("update_type")) {
            0 -> {
                val msg = newValue.getVariant().copy()
                mData.add(msg)
                mAdapter.notifyItemInserted(mData.size - 1)
                LoggerHolder.log(6, LogTag.DEFAULT.name,
                        "isReachMaxHeight : $isReachMaxHeight , canScrollVertically : ${canScrollVertically(1)}",
                        null, "unknown_file", "unknown_method", 0)
                // Jumps to the bottom only when the list is full height, not already at the
                // bottom, and the new message has "from_self" or "is_self" set to true, so the
                // sender's own message is never hidden below.
                if (isReachMaxHeight && canScrollVertically(1) && (newValue.has("from_self") && newValue.getBoolean("from_self")
                        || newValue.has("is_self") && newValue.getBoolean("is_self"))) {
                    scrollToBottom()
                }
                showAllMessageButtonIfNeed()
            }
           5 -> {
               removeData(newValue)
           }
        }
    }

    private fun removeData(newValue: Variant.Map) {
        // For each entry in "msg_list", only the newest row with the same "msg_id" is removed;
        // rows without a "msg_id" are skipped and unmatched ids change nothing.
        for (data in newValue["msg_list"].asList()) {
            val map = data.asMap()
            // index 0 is the "show all messages" header and is never removed
            for (index in mData.size - 1 downTo 1) {
                val indexMap = mData[index].asMap()
                if (indexMap.has("msg_id") && indexMap.getString("msg_id") == map.getString("msg_id")) {
                    mData.removeAt(index)
                    adapter?.notifyItemRemoved(index)
                    break
                }
            }
        }
        // With only the header left there is nothing to jump to, so the button is hidden.
        if (mData.size == 1) {
            setShowAllVisible(false)
        }
        // Reports the list as scrolled to the end when nothing lies below, or when it is empty.
        if ((isReachMaxHeight && !canScrollVertically(1)) || mData.size == 1) {
            listener?.onScrollEnd(true)
        }
    }

    override fun onWebinarWelcome(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newValue.toStringWithout("msg_content"), null, "unknown_file", "unknown_method", 0)
        // The incoming map is changed in place so the stored entry renders as a WebinarTipHolder
        // row.
        newValue.set("layout_type", WEBINAR_TIP_TYPE)
        val msg = newValue.getVariant().copy()
        mData.add(msg)
        mAdapter.notifyItemInserted(mData.size - 1)
    }


    /**
     * Each row gets fresh wrap-content layout params with a 4 dp top margin when bound.
     */
    abstract inner class BaseHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            itemView.layoutParams = generateLayoutParams()
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            listener?.setMaskVisible(true)
        }

    }

    inner class TextHolder(itemView: View) : BaseHolder(itemView) {


        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            bindBulletText(itemView, item.asMap())
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            super.onSingleTap(pos, item)
            listener?.clickText(itemView, item.asMap())
        }
    }

    /**
     * Does not call the base onBind, so the header keeps the layout params it was inflated with.
     */
    inner class AllMessageHolder(itemView: View) : BaseHolder(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            val allMessage: View = itemView.findViewById(R.id.txShowAllMessage)
            allMessage.setVisible(item.asMap().getBoolean("visible"))
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            // A tap opens the chat at the oldest message still kept here, mData[1], and only if
            // that message carries "local_msg_id".
            if (mData.size > 1) {
                val message = mData[1].asMap()
                if (message.has("local_msg_id")) {
                    val msgId = message.getInt("local_msg_id")
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "msg_id : $msgId", null, "unknown_file", "unknown_method", 0)
                    listener?.openChatScrollToMsg(msgId)
                }
            }
        }
    }

    inner class WebinarTipHolder(itemView: View) : BaseHolder(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            val tvContent: TextView = itemView.findViewById(R.id.tvContent)
            tvTitle.text = item.asMap().getString("InMeetingBulletBulletTipFields_kStringWelcomTitle")
            tvContent.text = item.asMap().getString("InMeetingBulletBulletTipFields_kStringWelcomContent")
            if (item.asMap().has("InMeetingBulletBulletTipFields_kBooleanTipsBell")) {
                val showBell = item.asMap().getBoolean("InMeetingBulletBulletTipFields_kBooleanTipsBell")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "showBell:$showBell", null, "unknown_file", "unknown_method", 0)
                if (showBell) {
                    // The single space at index 0 is replaced by the bell image through a
                    // CenterImageSpan, placed before the title text.
                    val startStr = " "
                    val ssb = SpannableString(startStr + tvTitle.text)
                    val drawable = ContextCompat.getDrawable(context, R.drawable.wm_icon_webinar_trail_tips_bell)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    val imageSpan = drawable?.let { CenterImageSpan(it) }
                    ssb.setSpan(imageSpan, 0, startStr.length, 1)
                    tvTitle.text = ssb
                }
            }
            // Content is hidden when empty and shown otherwise.
            if (tvContent.text.isEmpty()) {
                tvContent.gone()
            } else {
                tvContent.setVisible(true)
            }
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            super.onSingleTap(pos, item)
            listener?.clickText(itemView, item.asMap())
        }
    }

    inner class RedPacketSendHolder(itemView: View) : BaseHolder(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val redPacketText: TextView = itemView.findViewById(R.id.tvRedPacketHintTwo)
            val redContent: TextView = itemView.findViewById(R.id.tvRedPacketSender)
            generateRedText(context, item.asMap(), redContent, redPacketText)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            super.onSingleTap(pos, item)
            listener?.clickRedPacket(itemView, item.asMap())
        }
    }

    inner class RedPacketReceiptHolder(itemView: View) : BaseHolder(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val redPacketText: TextView = itemView.findViewById(R.id.tvRedPacketHintTwo)
            val redContent: TextView = itemView.findViewById(R.id.tvRedPacketSender)
            generateRedText(context, item.asMap(), redContent, redPacketText)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            super.onSingleTap(pos, item)
            listener?.clickRedPacketRecipient(itemView, item.asMap())
        }
    }

    inner class EmojiHolder(itemView: View) : BaseHolder(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)
            val tvEmojiDan: TextView = itemView.findViewById(R.id.tvEmojiDan)
            val ivEmojiDanmu: ImageView = itemView.findViewById(R.id.ivEmojiDanmu)
            val ivEmojiDanmuTwo: ImageView = itemView.findViewById(R.id.ivEmojiDanmuTwo)
            generateEmojiText(this@BulletRecyclerView, item.asMap(), tvEmojiDan, ivEmojiDanmu, ivEmojiDanmuTwo)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            super.onSingleTap(pos, item)
            listener?.clickEmoji(itemView, item.asMap())
        }
    }

    inner class NoticeHolder(itemView: View) : BaseHolder(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            super.onBind(pos, item)

            val noticeTvContent: TextView = itemView.findViewById(R.id.noticeTvContent)
            val noticeTvName: TextView = itemView.findViewById(R.id.noticeTvName)
            val noticeTvDetail: TextView = itemView.findViewById(R.id.noticeTvDetail)

            val msg_sender = item.asMap().getString("msg_sender")
            // The content line is built from the sender's name followed by a fixed string
            // resource.
            noticeTvContent.text = "$msg_sender${context.getString(R.string.wm_bullet_sender_msg)}"
            noticeTvName.text = context.getString(R.string.wm_bullet_notice_str)
            noticeTvDetail.text = context.getString(R.string.wm_bullet_notice_detail_str)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            super.onSingleTap(pos, item)
            listener?.clickNoticeDetail(itemView, item.asMap())
        }
    }


    private fun generateLayoutParams(): LayoutParams {
        val layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, DisplayUtil.dip2px(4f), 0, 0)
        return layoutParams
    }

    /**
     * True only when the height equals the max height exactly; any other height, larger or
     * smaller, counts as not reached.
     */
    private val isReachMaxHeight: Boolean
        get() {
            return height == BulletListInterface.bulletMaxHeight
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        if (mAnimator.isRunning) {
            // Interpolates between the old and the new measured height; for example old 100, new
            // 160 and fraction 0.5 give a height of 130.
            val height = mHeightBeforeInsert + (measuredHeight - mHeightBeforeInsert) * mAnimator.animatedFraction
            setMeasuredDimension(measuredWidth, height.toInt())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Padding is applied again from marginStart because a configuration change can change the
        // margins.
        setPadding(marginStart, 0, 0, 0)

        if (mInBottom) {
            // Posted so the scroll runs after the layout for the new configuration.
            post {
                scrollToBottom()
            }
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // 如果弹幕栏已经到了最大高度，就不需要播放动画了
        if (!isReachMaxHeight) {
            listener?.forceBulletRelayout()
        }
    }

    private fun scrollToBottomIfInBottom() {
        if (mInBottom) {
            scrollToBottomNotFar()
        }
    }

    fun scrollToBottomNotFar() {
        // A smaller speed value is passed if a smooth scroll is already running, and a larger one
        // otherwise.
        val speed = if (mLayoutManager.isSmoothScrolling) {
            25f
        } else {
            500f
        }
        (mLayoutManager as SpecificSpeedLayoutManager).smoothScrollToPositionWithSpeed(this, mAdapter.itemCount - 1, speed)
        mInBottom = true
    }

    fun scrollToBottom() {
        // itemCount is at least 1 because of the header, so the guard only matters if the adapter
        // is empty.
        val finalItem = mAdapter.itemCount - 1

        if (finalItem >= 0) {
            smoothScrollToPosition(finalItem)
        }
        mInBottom = true

        // Trims immediately, as the list is now treated as at the bottom and the removed rows lie
        // above the viewport.
        removeDataWhenScrolledToBottom()
    }

    private fun removeDataWhenScrolledToBottom() {
        // 消息数量超过MAX_MESSAGE_COUNT条时，将其余前面部分消息移除
        if (mData.size > (MAX_MESSAGE_COUNT + 1)) {
            // Removes the oldest messages just after the header; for example 53 entries give
            // removeCount 2, removing indices 2 then 1 and leaving the header plus 50 messages.
            val removeCount = mData.size - MAX_MESSAGE_COUNT - 1
            for (index in removeCount downTo 1) {
                mData.removeAt(index)
            }
            mAdapter.notifyItemRangeRemoved(1, removeCount)
        }
    }


    private fun setShowAllVisible(isVisible: Boolean) {
        val head = mData[0].asMap()
        // Notifies only on a real change so the header row is not rebound needlessly.
        if (head.getBoolean("visible") != isVisible) {
            head["visible"] = isVisible
            mAdapter.notifyItemChanged(0)
        }
    }

    private fun showAllMessageButtonIfNeed() {
        // The button is shown only when more than 50 messages are held and canShowAllMessage is
        // set; it is hidden again only when all messages are deleted.
        if (mData.size > (MAX_MESSAGE_COUNT + 1)) {
            if (canShowAllMessage) {
                setShowAllVisible(true)
            }
        }
    }
}
