/*
 * Shows in-meeting chat bullets as a stack of child views that each fade out and remove
 * themselves. Incoming message updates go through onMsgItemChanged, which picks a view creator by
 * update_type and msg_type. addViewToBulletScreen then stores a copy of the message map in each
 * child under R.id.tag_bullet_msg, and getMsgList and the modify/revoke lookups read that copy
 * back. Each fading child also keeps its ValueAnimator in its plain tag, so onMaskVisibleChanged
 * can cancel it or start a fresh one. Pending fade delays run in mMainScope, which is cancelled
 * when the view is detached.
 */
package com.tencent.wemeet.module.chat.view.bullet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.airbnb.lottie.utils.Utils
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.AutoScrollView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 会中弹幕的父View
 *
 */
@WemeetModule(name = "chat")
class InMeetingBulletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AutoScrollView(context, attrs, defStyleAttr), BulletListInterface {

    companion object {
        /** 弹幕消失前静置时间 */
        const val DELAY_DURATION_TIME: Long = 5000

        /**
         * Length in milliseconds of the alpha fade from 1.0 to 0.0 that runs after
         * DELAY_DURATION_TIME.
         */
        const val ALPHA_DURATION_TIME: Long = 3000
    }

    /**
     * Lazily filled by getDip and then reused for every later dp conversion.
     */
    private var mDisplayMetrics: DisplayMetrics? = null

    private var mOrientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * While true, startAlphaAnimation schedules nothing, and delayed fades that come due are not
     * started.
     */
    private var mMaskVisible = false

    /**
     * While true, dispatchTouchEvent passes no gesture on to the children.
     */
    private var mEnterImmersive = false

    /** 弹幕监听器   */
    override var listener: BulletListInterface.IBulletListener? = null

    /**
     * Main-thread coroutine scope for the delayed fade starts; cancelling it on detach drops any
     * fades still waiting.
     */
    private val mMainScope = MainScope()

    init {
        // ViewGroups skip their own drawing by default, so this is cleared to let the view's draw
        // pass run, including the fading edges set below.
        this.setWillNotDraw(false)
        requestMoreHeight = Runnable { listener?.forceBulletRelayout() }
    }

    override fun getTopFadingEdgeStrength(): Float {
        // The top edge fades only when the view has grown to BulletListInterface.bulletMaxHeight;
        // at any other height it is drawn without a fade.
        if (height == BulletListInterface.bulletMaxHeight) {
            return 1.0f
        }
        return 0.0f
    }

    override fun getBottomFadingEdgeStrength(): Float {
        // 关闭底部渐变
        return 0.0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val outInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(outInfo)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every delayed fade still pending in this view's scope.
        mMainScope.cancel()
    }

    override fun onMaskVisibleChanged(isVisible: Boolean) {
        mMaskVisible = isVisible
        requestLayout()
        invalidate()
        if (mMaskVisible) {
            for (i in 0 until childCount) {
                // A child's plain tag holds its fade animator. Cancelling it resets the alpha to 1
                // and, through the cancel flag, stops the view from being removed. A child created
                // while the mask was visible has no animator, so its cast yields null.
                val animator = getChildAt(i)?.tag as ValueAnimator?
                animator?.cancel()
            }
        } else {
            // Each child gets a new animator that replaces its tag. Any older delayed coroutine
            // then fails its identity check and never starts a stale animator.
            for (i in 0 until childCount) {
                getChildAt(i)?.let { startAlphaAnimation(it) }
            }
        }
    }

    override fun onImmersiveModeChanged(enterImmersive: Boolean) {
        mEnterImmersive = enterImmersive
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
            // Every touch-down asks the listener to show the mask, even in immersive mode.
            listener?.setMaskVisible(true)
            if (mEnterImmersive) {
                // Returning false on ACTION_DOWN means this view takes no part in the rest of the
                // gesture, so the children never see it.
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The message content is left out of the log line.
     */
    override fun onMsgItemChanged(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newValue.toStringWithout("msg_content"), null,
            "unknown_file", "unknown_method", 0)
        when (newValue.getInt("update_type")) {
            // new message
            0 -> {
                addMessage(newValue)
            }
            // modify
            1 -> {
                // Scans from the newest child (highest index) backwards and replaces only the
                // first matching msg_id. The cast assumes every child carries the message tag.
                for (i in childCount - 1 downTo 0) {
                    val msg: Variant.Map = getChildAt(i).getTag(R.id.tag_bullet_msg) as Variant.Map
                    if (msg.has("msg_id") && msg.getString("msg_id") == newValue.getString("msg_id")) {
                        // remove old one
                        removeViewAt(i)
                        // add new one
                        addTextToBulletScreen(newValue, i)
                        return
                    }
                }
            }
            // revoke
            5 -> {
                // For each revoked item, only the newest child with that msg_id is removed.
                // Detaching that child fires the detach listener from startAlphaAnimation, which
                // cancels its pending fade.
                newValue.get("msg_list").asList().forEach lit@{ item ->
                    val msgItem = item.asMap()
                    for (i in childCount - 1 downTo 0) {
                        val msg: Variant.Map = getChildAt(i).getTag(R.id.tag_bullet_msg) as Variant.Map
                        if (msg.has("msg_id") && msg.getString("msg_id") == msgItem.getString("msg_id")) {
                            removeViewAt(i)
                            break
                        }
                    }
                }
            }
        }
    }

    private fun addMessage(newValue: Variant.Map) {
        val msgType = newValue.getInt("msg_type")
        LoggerHolder.log(7, LogTag.DEFAULT.name, "msg_sender ${newValue.getString("msg_sender")}", null,
            "unknown_file", "unknown_method", 0)

        // The listener is told bullets are showing before the view is built. The matching
        // onShow(false) comes only from the fade-end path, when the last child is removed.
        listener?.onShow(true)

        // msg_type 0 or 2 gives a text bullet, or a notice bullet when layout_type is 6. Type 3
        // gives a red packet view, type 4 a recipient view, and any other value an emoji view.
        when (msgType) {
            0, 2 -> {
                if (newValue.has("layout_type") && 6 == newValue.getInt("layout_type")) {
                    addNoticeTextToBulletScreen(newValue)
                } else {
                    addTextToBulletScreen(newValue)
                }
            }
            3 -> {
                addRedPacketToBulletScreen(newValue)
            }
            4 -> {
                addRecipientToBulletScreen(newValue)
            }
            else -> {
                addEmojiToBulletScreen(newValue)
            }
        }
    }

    /**
     * Returns the stored message copies in child order, oldest first, since new bullets are
     * appended at the end.
     */
    override fun getMsgList(): Variant.List {
        val list = Variant.newList()
        for (index in 0 until childCount) {
            val view = getChildAt(index)
            if (view != null) {
                list.add(view.getTag(R.id.tag_bullet_msg) as Variant.Map)
            }
        }
        return list
    }

    /**
     * 添加单条聊天文字或者动态群应用消息
     */
    private fun addTextToBulletScreen(param: Variant.Map, index: Int = -1) {
        addViewToBulletScreen(param, ::createNormalMsgView, index)
    }

    /**
     * 添加单条保密通知
     */
    private fun addNoticeTextToBulletScreen(param: Variant.Map) {
        addViewToBulletScreen(param, ::createNoticeMsgView)
    }

    /**
     * 添加红包接收推送
     */
    private fun addRecipientToBulletScreen(param: Variant.Map) {
        addViewToBulletScreen(param, ::createRedPacketRecipientView)
    }

    /**
     * 添加文字欢迎推送
     */
    private fun addWebinarWelcome(param: Variant.Map) {
        addViewToBulletScreen(param, ::createWebinarWelComeView)
    }

    /**
     * 添加单条发红包
     */
    private fun addRedPacketToBulletScreen(param: Variant.Map) {
        addViewToBulletScreen(param, ::createRedPacketView)
    }

    /**
     * 添加表情消息消息
     */
    private fun addEmojiToBulletScreen(param: Variant.Map) {
        addViewToBulletScreen(param, ::createDanmaView)
    }

    /**
     * 添加单条弹幕
     */
    private fun addViewToBulletScreen(
        /**
         *展示参数
         */
        param: Variant.Map,

        /**
         * View创建函数
         */
        action: (param: Variant.Map) -> View,

        /**
         * 添加到列表中的哪一个位置
         */
        index: Int = -1
    ) {
        // The creator and its click listeners get this copy, the same map stored in the tag. What
        // the view shows and what getMsgList returns therefore stay independent of the caller's
        // map.
        val msg = param.copy()
        val target = action(msg).also {
            it.setTag(R.id.tag_bullet_msg, msg)
        }

        // An index of -1 appends at the end. Every bullet gets wrap-content size plus the start
        // and top margins from generateLayoutParams.
        addView(target, index, generateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 收到欢迎语
     */
    override fun onWebinarWelcome(newValue: Variant.Map) {
        addWebinarWelcome(newValue)
    }

    /**
     * 创建欢迎语tips
     */
    private fun createWebinarWelComeView(param: Variant.Map): View {
        // No fade is started here, unlike the other creators. This view fades only when
        // onMaskVisibleChanged(false) runs startAlphaAnimation over all children.
        val contentView = View.inflate(context, R.layout.wm_item_webinar_welcome_tips, null)
        val tvTitle = contentView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = contentView.findViewById<TextView>(R.id.tvContent)
        contentView.setOnClickListener { clickView ->
            listener?.clickText(clickView, param)
        }
        tvTitle.text = param.getString("InMeetingBulletBulletTipFields_kStringWelcomTitle")
        tvContent.text = param.getString("InMeetingBulletBulletTipFields_kStringWelcomContent")
        if (param.has("InMeetingBulletBulletTipFields_kBooleanTipsBell")) {
            val showBell = param.getBoolean("InMeetingBulletBulletTipFields_kBooleanTipsBell")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "showBell:${showBell}", null,
                "unknown_file", "unknown_method", 0)
            if (showBell) {
                // The leading space is a placeholder that the span over range 0 to 1 replaces with
                // the bell drawable, sized to its own minimum width and height.
                val span = SpannableString(" " + tvTitle.text)
                val imgSpan = context.getDrawable(R.drawable.wm_icon_webinar_trail_tips_bell)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                span.setSpan(imgSpan?.let { CenterImageSpan(it) }, 0, 1, ImageSpan.ALIGN_BASELINE)
                tvTitle.text = span
            }
        }
        // A welcome with no content text hides that line so only the title shows.
        if (tvContent.text.isEmpty()) {
            tvContent.gone()
        }
        return contentView
    }

    /**
     * 创建已领取红包的标签
     */
    private fun createRedPacketRecipientView(param: Variant.Map): View {
        val contentView = View.inflate(context, R.layout.wm_item_redpacket_recipient_bullet_screen, null)
        val tvHintTwo = contentView.findViewById<TextView>(R.id.tvRedPacketHintTwo)
        val tvSender = contentView.findViewById<TextView>(R.id.tvRedPacketSender)
        generateRedText(context, param, tvSender, tvHintTwo)
        contentView.setOnClickListener { clickView ->
            listener?.clickRedPacketRecipient(clickView, param)
        }
        startAlphaAnimation(contentView)

        return contentView
    }

    /**
     * 创建普通消息文本控件
     */
    private fun createNormalMsgView(param: Variant.Map): View {
        // normal msg
        val contentView = View.inflate(context, R.layout.wm_item_text_bullet_screen, null)
        bindBulletText(contentView, param)
        contentView.setOnClickListener { clickView ->
            listener?.clickText(clickView, param)
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * 创建保密提示文本控件
     */
    private fun createNoticeMsgView(param: Variant.Map): View {
        // notice filed
        val contentView = View.inflate(context, R.layout.wm_item_notice_bullet_screen, null)
        val tvNoticeContent = contentView.findViewById<TextView>(R.id.noticeTvContent)
        val tvNoticeName = contentView.findViewById<TextView>(R.id.noticeTvName)
        val tvNoticeDetail = contentView.findViewById<TextView>(R.id.noticeTvDetail)

        // The notice text is the sender name followed by a fixed suffix string. The rest of param
        // is not shown.
        val senderName = param.getString("msg_sender")
        tvNoticeContent.text = senderName + context.getString(R.string.wm_bullet_sender_msg)
        tvNoticeName.text = context.getString(R.string.wm_bullet_notice_str)
        tvNoticeDetail.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click notice detail", null,
                "unknown_file", "unknown_method", 0)
            // The detail click is throttled and sends an empty map rather than the message itself.
            listener?.clickNoticeDetail(it, Variant.newMap())
        }
        tvNoticeDetail.text = context.getString(R.string.wm_bullet_notice_detail_str)
        startAlphaAnimation(contentView)
        return contentView
    }


    /**
     * 创建红包标签
     */
    private fun createRedPacketView(param: Variant.Map): View {
        val contentView = View.inflate(context, R.layout.wm_item_redpacket_bullet_screen, null)
        val tvHintTwo = contentView.findViewById<TextView>(R.id.tvRedPacketHintTwo)
        val tvSender = contentView.findViewById<TextView>(R.id.tvRedPacketSender)
        generateRedText(context, param, tvSender, tvHintTwo)

        contentView.setOnClickListener { clickView ->
            listener?.clickRedPacket(clickView, param)
        }
        startAlphaAnimation(contentView)
        return contentView
    }

    /**
     * 创建emoji标签
     */
    private fun createDanmaView(param: Variant.Map): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.wm_item_emoji_danmu_comment, null)
        val emojiLeft = contentView.findViewById<TextView>(R.id.tvEmojiDan)
        val ivEmoji = contentView.findViewById<ImageView>(R.id.ivEmojiDanmu)
        val ivEmoji2 = contentView.findViewById<ImageView>(R.id.ivEmojiDanmuTwo)

        // load emoji
        generateEmojiText(this, param, emojiLeft, ivEmoji, ivEmoji2)

        startAlphaAnimation(contentView)

        contentView.setOnClickListener { clickView ->
            listener?.clickEmoji(clickView, param)
        }
        return contentView
    }

    /**
     * 弹幕的自动淡化动画，在暗场状态下停止动画，并且在exit量场的时候，重新播放完。
     */
    private fun startAlphaAnimation(contentView: View) {
        // While the mask is showing, no animator is attached, so the bullet stays fully opaque
        // until the mask is hidden.
        if (mMaskVisible) return

        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.duration = ALPHA_DURATION_TIME
        // Stored in the plain tag, separate from the R.id.tag_bullet_msg slot. This lets the mask
        // logic find it, and lets the coroutine tell whether it has since been replaced.
        contentView.tag = animator

        animator.addUpdateListener { anima ->
            contentView.alpha = anima.animatedValue as Float
        }

        val delayExit =
            mMainScope.launch {
                // When the system animator scale is below 0.1, the fade would finish at once.
                // Waiting 5000 + 3000 = 8000 ms keeps the bullet visible as long as the animated
                // path would.
                val delayDuration: Long = if (Utils.getAnimationScale(context) < 0.1f) {
                    // 关闭动画时，额外等待渐隐动画的时长
                    DELAY_DURATION_TIME + ALPHA_DURATION_TIME
                } else {
                    DELAY_DURATION_TIME
                }
                delay(delayDuration)
                // Starts only if the mask is still hidden and no newer animator has taken this
                // view's tag.
                if (!mMaskVisible && contentView.tag === animator) animator.start()
            }
        // Once the bullet leaves the window, for example through a modify or revoke, its delayed
        // start and any running fade are cancelled.
        val detachListener = object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {

            }

            override fun onViewDetachedFromWindow(v: View?) {
                delayExit.cancel()
                animator.cancel()
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            var isCancelled = false

            // A cancelled fade puts the bullet back at full opacity. Because cancel is followed by
            // end, the flag tells onAnimationEnd not to remove it.
            override fun onAnimationCancel(animation: Animator?) {
                isCancelled = true
                contentView.alpha = 1.0f
            }

            // The detach listener is dropped on every end, cancelled or not, because this animator
            // is finished with either way.
            override fun onAnimationEnd(animation: Animator?) {
                contentView.removeOnAttachStateChangeListener(detachListener)
                if (isCancelled) return
                // The removal is posted rather than done inside the animator callback. After
                // removing the last child, the listener is told the bullets are gone.
                post {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "target -> ${animation}. contentView -> ${contentView}",
                        null, "unknown_file", "unknown_method", 0)
                    removeView(contentView)
                    if (childCount == 0) {
                        listener?.onShow(false)
                    }
                }
            }
        })
        contentView.addOnAttachStateChangeListener(detachListener)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig != null) {
            mOrientation = newConfig.orientation
        }
        // Rebuilds each child's params, keeping its height and recomputing the margins for the new
        // configuration.
        children.forEach { view ->
            view.layoutParams = generateLayoutParams(view.layoutParams.height)
        }
    }

    private fun generateLayoutParams(height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): LayoutParams {
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)

        // Four dp at a density of 2.75 gives 11.0, which toInt turns into an 11 px top gap between
        // bullets.
        val topMargin = getDip(4).toInt()
        layoutParams.setMargins(marginStart, topMargin, 0, 0)
        return layoutParams
    }

    fun getDip(value: Int): Float {
        // The metrics are read from the context as an Activity. If that cast throws, the error is
        // logged and the freshly constructed DisplayMetrics stays cached for all later calls.
        if (mDisplayMetrics == null) {
            mDisplayMetrics = DisplayMetrics()
            try {
                mDisplayMetrics = (context as Activity).resources.displayMetrics
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
            }
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), mDisplayMetrics)
    }

}
