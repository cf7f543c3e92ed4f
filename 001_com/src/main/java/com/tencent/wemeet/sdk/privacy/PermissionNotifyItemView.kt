/*
 * Shows one permission notice, with a title and content text, that slides down into place and back
 * up out of view. A single ValueAnimator runs from 1 to 0 to show and is reversed to hide. Its
 * start, every update and every layout set translationY from the animated value and the view's
 * bottom. When a hide finishes, the view clears its token and removes itself from its parent.
 * Measuring can run a first pass with children forced to zero size, then measure again if the
 * content text is ellipsized.
 */
package com.tencent.wemeet.sdk.privacy

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.base.R
import com.umeng.analytics.autotrack.ClickTracker

class PermissionNotifyItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, attrs, style),
    ValueAnimator.AnimatorUpdateListener,
    Animator.AnimatorListener,
    View.OnClickListener {

    companion object {
        /**
         * Duration in milliseconds, used both for the show run and for the reversed hide run.
         */
        private const val ANIMATOR_DURATION: Long = 500
        /**
         * Token meaning no notice is assigned; it is restored after a hide completes.
         */
        private const val INVALID_TOKEN = Int.MIN_VALUE
    }

    private var isHiding = false
    private var isEllipsizeButton = false
    private var isHideByUser = false
    private var isButtonForcedGone = false
    var token = INVALID_TOKEN
        private set

    override fun onAnimationStart(animator: Animator) {
        updateAnimatedTranslationY()
    }

    /**
     * Runs later through post and acts only if a hide is still in progress. The end of a show run,
     * or of a hide undone by updateViews, therefore leaves the view in place.
     */
    override fun onAnimationEnd(animator: Animator) {
        post {
            if (!isHiding) return@post
            token = INVALID_TOKEN
            isHideByUser = false
            (parent as? ViewGroup)?.removeView(this)
        }
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        updateAnimatedTranslationY()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    /**
     * bottom is only known after layout, so the translation is recomputed here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateAnimatedTranslationY()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == this) {
        }
        // Forwards every click to the analytics click tracker.
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * A value of 1 means fully shifted up out of view; 0 means in place.
     */
    private val animator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = ANIMATOR_DURATION
        addListener(this@PermissionNotifyItemView)
        addUpdateListener(this@PermissionNotifyItemView)
    }

    fun showAnimated(itemToken: Int) {
        token = itemToken
        animator.start()
    }

    /**
     * Repeat calls while hiding are ignored, so a second reverse cannot turn the animation back
     * toward showing.
     */
    fun hideAnimated() {
        if (isHiding) return
        isHiding = true
        animator.reverse()
    }

    fun doUpdateViews(data: Pair<String, String>) {
        isHiding = false
        findViewById<TextView>(R.id.title).text = data.first
        findViewById<TextView>(R.id.content).text = data.second
    }

    /**
     * If a hide is running, reversing again turns it back toward shown. The texts are then
     * replaced and isHiding is cleared.
     */
    fun updateViews(data: Pair<String, String>) {
        if (isHiding) {
            animator.reverse()
        }
        doUpdateViews(data)
    }

    private fun updateAnimatedTranslationY() {
        // With bottom 120 px: a value of 1 gives -120, 0.5 gives -60 and 0 gives 0.
        translationY = - (animator.animatedValue as Float) * bottom
    }

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // During the forced pass, every child is measured as exactly 0 by 0, whatever its layout
        // params.
        if (isButtonForcedGone) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
            child?.measure(spec, spec)
            return
        }
        super.measureChildWithMargins(
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
    }

    /**
     * True when the last laid-out line is ellipsized. False when the text has no layout yet.
     */
    private fun TextView.isEllipsized(): Boolean {
        return layout?.let { layout ->
            layout.getEllipsisCount(layout.lineCount - 1) > 0
        } ?: false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!isEllipsizeButton) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // pass 1: forcibly set button gone
        isButtonForcedGone = true
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        isButtonForcedGone = false
        val content = findViewById<TextView>(R.id.content)
        // A second, normal pass runs only when the content text is ellipsized after the forced
        // pass.
        if (content.isEllipsized()) {
            // pass 2: re-measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
