/*
 * A light toolbar view with a left icon or left text, a middle title, a right text and two right
 * icons. setViewMode picks which of these are visible and then chainable setters fill them in.
 * Each mode method applies a fixed set of visibilities. The icon modes also put the back drawable
 * on the left image, with a listener that only reports clicks to ClickTracker. Setters that take a
 * lambda wrap it so ClickTracker runs after the optional callback. Setters that take an
 * OnClickListener replace that wrapper and do no tracking. Call setViewMode before setting
 * left-image behaviour, because it replaces the left image's listener.
 */
package com.tencent.wemeet.sdk.uikit.headerveiw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmWhiteHeaderViewBinding
import com.umeng.analytics.autotrack.ClickTracker

class WmWhiteHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        enum class HeaderViewMode {
            TEXT_TEXT, //文本、文本
            ICON_, //图标、无
            TRIPLE_ICON, //三个图标
            ICON_ICON, //图标、图标
        }
    }

    private val binding: WmWhiteHeaderViewBinding = WmWhiteHeaderViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Assigning this field directly changes no visibility; only setViewMode applies a mode to the
     * children.
     */
    var mode = HeaderViewMode.TEXT_TEXT

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.wm_k0))
        minHeight = DimenUtil.dp2px(R.dimen.wm_toolbar_height)
    }

    /**
     * Because of the default argument, setViewMode() with no arguments switches to the left-text
     * layout.
     */
    fun setViewMode(mode: HeaderViewMode = HeaderViewMode.TEXT_TEXT) = apply {
        this.mode = mode

        when (mode) {
            HeaderViewMode.TEXT_TEXT -> changeToTextTextModeVisibility()
            HeaderViewMode.ICON_ -> changeIconModeVisibility()
            HeaderViewMode.TRIPLE_ICON -> changeTripleIconModeVisibility()
            HeaderViewMode.ICON_ICON -> changeIconIconModeVisibility()
        }
    }

    /**
     * This shows the left text and the first right icon and hides the left image and the second
     * right icon. tvRight is not touched by this or any other mode method.
     */
    private fun changeToTextTextModeVisibility() = apply {
        setLeftImageVisibility(GONE)
        setLeftTextVisibility(VISIBLE)
        setRightSecondIconVisibility(GONE)

        setRightFirstIconVisibility(VISIBLE)
    }

    private fun changeIconModeVisibility() = apply {
        setLeftImageVisibility(VISIBLE)
        setLeftTextVisibility(GONE)
        setRightFirstIconVisibility(GONE)
        setRightSecondIconVisibility(GONE)

        // No callback is passed, so the installed listener only tracks clicks. Call setLeftImage
        // or setLeftImageClickLister afterwards to add behaviour.
        setLeftImage(R.drawable.wm_back_normal)
    }

    private fun changeTripleIconModeVisibility() = apply {
        setLeftImageVisibility(VISIBLE)
        setLeftTextVisibility(GONE)
        setRightFirstIconVisibility(VISIBLE)
        setRightSecondIconVisibility(VISIBLE)
        setLeftImage(R.drawable.wm_back_normal)
    }

    private fun changeIconIconModeVisibility() = apply {
        setLeftImageVisibility(VISIBLE)
        setLeftTextVisibility(GONE)
        setRightFirstIconVisibility(GONE)
        setRightSecondIconVisibility(VISIBLE)

        setLeftImage(R.drawable.wm_back_normal)
    }


    private fun setLeftTextVisibility(v: Int): WmWhiteHeaderView {
        binding.tvLeft.visibility = v
        return this
    }

    /**
     * Sets only the text and keeps whatever click listener tvLeft already has.
     */
    fun setLeftText(id: Int): WmWhiteHeaderView {
        binding.tvLeft.text = context.getString(id)
        return this
    }

    /**
     * Resolves the string eagerly and delegates, so the same tracking listener is installed.
     */
    fun leftText(@StringRes id: Int, function: ((View) -> Unit)? = null) =
        this.leftText(context.getString(id), function)

    /**
     * The listener is replaced on every call, even when function is null, so clicks are still
     * tracked. The default "" clears the text.
     */
    fun leftText(text: CharSequence = "", function: ((View) -> Unit)? = null) = apply {
        binding.tvLeft.text = text
        binding.tvLeft.setOnClickListener {
            function?.invoke(it)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * A null argument becomes an empty string, which clears the view.
     */
    fun setLeftText(text: CharSequence?): WmWhiteHeaderView {
        binding.tvLeft.text = text ?: ""
        return this
    }

    /**
     * This replaces any tracking wrapper installed by leftText.
     */
    fun setLeftTextClickLister(listener: OnClickListener?): WmWhiteHeaderView {
        binding.tvLeft.setOnClickListener(listener)
        return this
    }

    private fun setLeftImageVisibility(v: Int): WmWhiteHeaderView {
        binding.ivLeft.visibility = v
        return this
    }

    fun setLeftImageClickLister(listener: OnClickListener?): WmWhiteHeaderView {
        binding.ivLeft.setOnClickListener(listener)
        return this
    }

    fun setLeftImage(resId: Int, fn: ((View) -> Unit)? = null) = apply {
        binding.ivLeft.setImageResource(resId)
        binding.ivLeft.setOnClickListener {
            fn?.invoke(it)
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun setMiddleText(stringId: Int): WmWhiteHeaderView {
        binding.tvMiddle.text = context.getString(stringId)
        return this
    }

    fun setMiddleText(text: CharSequence): WmWhiteHeaderView {
        binding.tvMiddle.text = text
        return this
    }

    /**
     * Forces ivRight1 visible whatever the mode. For example, it undoes ICON_ICON hiding that
     * icon.
     */
    fun setRightFirstImage(resId: Int, fn: ((View) -> Unit)? = null) = apply {
        binding.ivRight1.visibility = View.VISIBLE
        binding.ivRight1.setImageResource(resId)
        binding.ivRight1.setOnClickListener {
            fn?.invoke(it)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Sets only the drawable. Visibility comes from the mode, and the click handler comes from
     * setRightSecondIconClickLister.
     */
    fun setRightSecondImage(resId: Int): WmWhiteHeaderView {
        binding.ivRight2.setImageResource(resId)
        return this
    }

    fun setRightFirstText(@StringRes stringId: Int, fn: ((View) -> Unit)? = null) =
        this.setRightFirstText(context.getString(stringId), fn)

    /**
     * tvRight is shown here, and no mode method hides it, so it stays visible across later
     * setViewMode calls.
     */
    fun setRightFirstText(text: CharSequence, fn: ((View) -> Unit)? = null) = apply {
        binding.tvRight.visibility = View.VISIBLE
        binding.tvRight.text = text
        binding.tvRight.setOnClickListener {
            fn?.invoke(it)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * A disabled tvRight does not respond to taps, so neither fn nor ClickTracker runs.
     */
    fun setRightFirstTextEnable(enable: Boolean) = apply {
        binding.tvRight.isEnabled = enable
    }

    /**
     * The color resource is resolved against the view's context at call time.
     */
    fun setRightFirstTextColor(@ColorRes id: Int) =
        apply { binding.tvRight.setTextColor(ContextCompat.getColor(context, id)) }

    fun setRightSecondIconClickLister(listener: OnClickListener?): WmWhiteHeaderView {
        binding.ivRight2.setOnClickListener(listener)
        return this
    }

    private fun setRightFirstIconVisibility(v: Int): WmWhiteHeaderView {
        binding.ivRight1.visibility = v
        return this
    }

    private fun setRightSecondIconVisibility(v: Int): WmWhiteHeaderView {
        binding.ivRight2.visibility = v
        return this
    }

}
