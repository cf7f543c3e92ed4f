/*
 * Renders one notification card that slides in from above and later slides out and removes itself
 * from its parent. A single animator runs from 1 to 0 to show and is reversed to hide, and every
 * frame and layout pass turns its value into a vertical offset. Showing stores the token and data
 * and binds the icon, title, content and button. A tap on the card hides it and reports the
 * dismissal only after the slide ends. Measuring may run twice, so the button takes space only
 * when the content text is cut off.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class CommonNotifyItemView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(ctx, attrs, style), ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener, View.OnClickListener {

    companion object {
        private const val ANIMATOR_DURATION = 500L
        /**
         * Marks a card with no live token; it is set again once the card has finished hiding.
         */
        private val INVALID_TOKEN = Int.MIN_VALUE
    }

    var token: Int = INVALID_TOKEN
        private set

    /**
     * Starts at 1 (raised by its full bottom edge) and ends at 0 (resting place), so start()
     * slides in and reverse() slides out.
     */
    private val animator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = ANIMATOR_DURATION
        addListener(this@CommonNotifyItemView)
        addUpdateListener(this@CommonNotifyItemView)
    }

    private var params: Variant.Map? = null
    private var callback: Callback? = null

    /**
     * Set while a hide run is under way; onAnimationEnd tears the card down only while it is still
     * set.
     */
    private var isHiding: Boolean = false
    /**
     * Separates a tap on the card from a hide asked for by the view model; only a tap leads to
     * onDismissClick.
     */
    private var isHideByUser: Boolean = false

    // Shifts the item up by its bottom edge, scaled by the animated fraction (1 = fully hidden).
    private fun updateAnimatedTranslationY() {
        // For example, with bottom at 120 px and a value of 0.25, the offset is -30 px.
        val animatedValue = animator.animatedValue as Float
        translationY = -(bottom * animatedValue)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Deferred with post, so removal from the parent runs after the animator's end dispatch
        // returns. The show run also ends here, but it finds isHiding false and returns.
        post {
            if (!isHiding) {
                return@post
            }

            if (isHideByUser) {
                params?.let { callback?.onDismissClick(it) }
            }

            // Once these are cleared, a removed card no longer matches findViewByToken and cannot
            // call back.
            token = INVALID_TOKEN
            params = null
            callback = null
            isHideByUser = false

            (parent as? ViewGroup)?.removeView(this)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        updateAnimatedTranslationY()
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateAnimatedTranslationY()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Layout can move bottom, so the offset is recomputed against the new edge.
        updateAnimatedTranslationY()
    }

    override fun onClick(v: View) {
        // A tap anywhere on the card counts as a user dismissal; a button click only forwards
        // params and does not hide the card.
        if (v === this) {
            isHideByUser = true
            hideAnimated()
        } else if (v.id == R.id.positiveText) params?.let { callback?.onPositiveClick(it) }
        ClickTracker.trackViewOnClick(v)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Wired after inflation, because positiveText exists only once the children are inflated.
        setOnClickListener(this)
        findViewById<View>(R.id.positiveText).setOnClickListener(this)
    }

    fun setCallback(cb: Callback) {
        callback = cb
    }

    /**
     * Meant for a fresh card: sets the token, binds the data, clears isHiding and plays the
     * slide-in from the fully raised offset.
     */
    fun showAnimated(data: Variant.Map, itemToken: Int) {
        token = itemToken
        doUpdateViews(data)
        animator.start()
    }

    fun hideAnimated() {
        if (isHiding) return
        isHiding = true
        animator.reverse()
    }

    fun doUpdateViews(data: Variant.Map) {
        // Clearing isHiding here means a card caught mid-hide is kept when new data arrives.
        isHiding = false
        params = data.copy()
        bindViews(data)
    }

    fun updateViews(data: Variant.Map) {
        // If a hide is running, reverse turns it back toward the shown position, and doUpdateViews
        // then clears isHiding so the end callback does not remove the card.
        if (isHiding) {
            animator.reverse()
        }
        doUpdateViews(data)
    }

    private fun bindViews(data: Variant.Map) {
        fun String.getStringOrNull(map: Variant.Map): String? = if (map.has(this)) {
            map.getString(this)
        } else {
            null
        }

        // Values of zero or below mean no limit; for example, 0 gives Int.MAX_VALUE lines, while 3
        // caps the content at three.
        fun String.getMaxLineCount(map: Variant.Map): Int = map.getInt(this).let { if (it > 0) it else Int.MAX_VALUE }

        fun TextView.doBind(map: Variant.Map, visibleKeyName: String, textKeyName: String) {
            val text = map.run { textKeyName.getStringOrNull(this) }
            // A text view shows only when its flag is true and its text is present and non-empty;
            // a missing text key yields null and hides it.
            val shouldVisible = map.getBoolean(visibleKeyName) && !text.isNullOrEmpty()
            setVisible(shouldVisible)
            this.text = text
        }

        findViewById<ImageView>(R.id.icon).apply {
            val iconType = data.getInt("icon")
            // 0 hides the icon, 1 uses a bundled drawable and 2 loads icon_url with Glide; a blank
            // or missing URL is only logged.
            setVisible(iconType != 0)
            when (iconType) {
                1 -> setImageResource(R.drawable.wm_breakout_room_ask_help)
                2 -> {
                    if (data.has("icon_url") && data.getString("icon_url").isNotEmpty()) {
                        Glide.with(this).load(data.getString("icon_url")).into(this)
                    } else {
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "icon_url invalid", null, "unknown_file", "unknown_method", 0)
                    }
                }
            }
        }

        findViewById<TextView>(R.id.title).doBind(data, "title_visible", "title")
        findViewById<TextView>(R.id.content).apply {
            doBind(data, "content_visible", "content")
            maxLines = "content_max_line".getMaxLineCount(data)
        }

        findViewById<TextView>(R.id.positiveText).apply {
            doBind(data, "positive_visible", "positive_text")
            // When this flag is set, the button is made visible regardless of its own flag and
            // text, and onMeasure decides whether it takes space.
            isEllipsizeButton = data.getBoolean("positive_visible_if_content_over_flow")
            if (isEllipsizeButton) {
                visibility = VISIBLE
            }
        }
    }

    private var isButtonForcedGone: Boolean = false
    private var isEllipsizeButton: Boolean = false
    override fun measureChildWithMargins(
        child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        // While forced gone, the button is measured as exactly 0 by 0, so it claims no room in
        // that pass.
        if (isButtonForcedGone && child == findViewById<View>(R.id.positiveText)) {
            val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            child.measure(spec, spec)
        } else {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        fun TextView.isEllipsized() = layout?.let { layout ->
            layout.getEllipsisCount(layout.lineCount - 1) > 0
        } ?: false

        // Without the flag, a single normal pass is enough.
        if (!isEllipsizeButton) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Measure once with the button collapsed; measure again with it only if the content overflows.
        isButtonForcedGone = true
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        isButtonForcedGone = false
        // Checks the last line of the content as laid out in the first pass. If that line has
        // ellipsized characters, a second pass gives the button its real size; otherwise the first
        // pass stands and the button stays at zero size.
        if (findViewById<TextView>(R.id.content).isEllipsized())
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Both methods receive the params stored by the last show or update of the card.
     */
    interface Callback {
        fun onPositiveClick(params: Variant.Map)
        fun onDismissClick(params: Variant.Map)
    }
}
