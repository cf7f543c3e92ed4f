/*
 * Builds a meeting entry card by inflating WmViewCardBinding into this ConstraintLayout and
 * exposing its title, state, time and join-button views through properties and chainable setters.
 * The title property is also tied to the wm_title styleable, and applyStyleableBinding in the init
 * block feeds XML attributes into it after the fixed padding, background and clickability are set.
 * A property and its setter write the same TextView, so whichever runs last decides the shown
 * text.
 */
package com.tencent.wemeet.sdk.uikit.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewCardBinding

/**
 * 会议入口卡片
 *
 *  ┖ layout
 *    ┠ tvTitle（标题）
 *    ┠ tvState（状态）
 *    ┠ tvTime（时间）
 *    ┖ btnJoin（加入会议）
 *
 *
 *  ┖ attr
 *    ┠ app:wm_title（标题）
 *
 */
class WmCardView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    StyleableBindingContext by StyleableBindingContext.create() {

    /**
     * Declared before the delegates and the init block, so the views exist when
     * applyStyleableBinding or any property accessor touches them; inflating with this as parent
     * attaches the layout to the card.
     */
    private val binding: WmViewCardBinding = WmViewCardBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    var state: CharSequence by TextViewTextProp { binding.tvState }.toDelegate()

    // time 时间
    var time: CharSequence by TextViewTextProp { binding.tvTime }.toDelegate()

    init {
        // Runs after the superclass constructor has read XML attributes, so this 28/15/24/15 dp
        // padding and the background below replace any android:padding or android:background given
        // in layout XML.
        setPadding(
            DimenUtil.dp2px(28f),
            DimenUtil.dp2px(15f),
            DimenUtil.dp2px(24f),
            DimenUtil.dp2px(15f)
        )
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
    }

    fun setTitle(stringId: Int): WmCardView {
        binding.tvTitle.text = context.getString(stringId)
        return this
    }

    /**
     * Renamed for the JVM because the title property's setter already compiles to
     * setTitle(CharSequence); Java callers use setTitleText.
     */
    @JvmName("setTitleText")
    fun setTitle(text: CharSequence): WmCardView {
        binding.tvTitle.text = text
        return this
    }

    fun setStateText(text: CharSequence): WmCardView {
        binding.tvState.text = text
        return this
    }

    fun setStateTextColor(textColor: Int): WmCardView {
        binding.tvState.setTextColor(textColor)
        return this
    }

    /**
     * Giving tvState a listener also makes it clickable, so taps on it reach this listener instead
     * of the card's own click handling.
     */
    fun setStateClickListener(listener: View.OnClickListener): WmCardView {
        binding.tvState.setOnClickListener(listener)
        return this
    }

    fun setTimeText(text: CharSequence): WmCardView {
        binding.tvTime.text = text
        return this
    }

    fun setTimeClickListener(listener: View.OnClickListener): WmCardView {
        binding.tvTime.setOnClickListener(listener)
        return this
    }

    fun setBtnClickListener(listener: View.OnClickListener): WmCardView {
        binding.btnJoin.setOnClickListener(listener)
        return this
    }

    fun setBtnText(text: CharSequence): WmCardView {
        binding.btnJoin.text = text
        return this
    }

}
