/*
 * Shows a meeting's start time and date, end time and date, remaining time and a state label in
 * one clickable row. Each text setter writes one child of the inflated layout and returns the row
 * for chaining. Each listener setter attaches to exactly one text child and accepts null. Unlike
 * the other two rows there is no title property, yet the init block still applies the WMWmView
 * attributes after padding and background are set.
 */
package com.tencent.wemeet.sdk.uikit.readonly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewMeetingStateBinding

class WmMeetingStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {
    /**
     * Declared before init, so the layout is already inflated when applyStyleableBinding runs.
     */
    private val binding =
        WmViewMeetingStateBinding.inflate(LayoutInflater.from(context), this)


    init {
        // Wider padding than the other rows: 24dp horizontally and 18dp vertically.
        setPadding(
            DimenUtil.dp2px(24f),
            DimenUtil.dp2px(18f),
            DimenUtil.dp2px(24f),
            DimenUtil.dp2px(18f)
        )
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
    }

    fun setFromTimeText(text: CharSequence): WmMeetingStateView {
        binding.tvFromTime.text = text;
        return this
    }

    fun setFromDateText(text: CharSequence): WmMeetingStateView {
        binding.tvFromDate.text = text;
        return this
    }

    fun setRemainingText(text: CharSequence): WmMeetingStateView {
        binding.tvRemainTime.text = text;
        return this
    }

    fun setStateText(text: CharSequence): WmMeetingStateView {
        binding.tvState.text = text;
        return this
    }

    fun setToTimeText(text: CharSequence): WmMeetingStateView {
        binding.tvToTime.text = text;
        return this
    }

    fun setToDateText(text: CharSequence): WmMeetingStateView {
        binding.tvToDate.text = text;
        return this
    }

    /**
     * Attached to tvToTime only; taps on tvToDate are not covered. Passing null removes an
     * existing listener.
     */
    fun setToTimeTextClickLister(listener: View.OnClickListener?): WmMeetingStateView {
        binding.tvToTime.setOnClickListener(listener)
        return this
    }

    /**
     * Under the framework's setOnClickListener even a null listener makes tvFromTime clickable, so
     * taps on it are consumed there instead of reaching the row.
     */
    fun setFromTimeTextClickLister(listener: View.OnClickListener?): WmMeetingStateView {
        binding.tvFromTime.setOnClickListener(listener)
        return this
    }

    fun setRemainingTimeTextClickLister(listener: View.OnClickListener?): WmMeetingStateView {
        binding.tvRemainTime.setOnClickListener(listener)
        return this
    }

    fun setStateClickLister(listener: View.OnClickListener?): WmMeetingStateView {
        binding.tvState.setOnClickListener(listener)
        return this
    }

}
