/*
 * Builds a history meeting card by inflating WmHistoryViewCardBinding into this ConstraintLayout
 * and showing number, title, join time and owner in its TextViews. Each field can be set through a
 * property or through chainable setters, and both paths write the same TextView text, so the last
 * write wins. The number property is bound to the wm_title styleable, which applyStyleableBinding
 * fills from XML during init.
 */
package com.tencent.wemeet.sdk.uikit.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmHistoryViewCardBinding

/**
 * 历史会议卡片
 *
 *  ┖ layout
 *    ┠ tvNumber（会议号）
 *    ┠ tvTitle（标题）
 *    ┠ tvJoinTime（入会时间）
 *    ┖ tvOwner（所有者）
 *
 *
 *  ┖ attr
 *    ┠ app:wm_title（会议号）
 *
 */
class WmHistoryCardView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    StyleableBindingContext by StyleableBindingContext.create() {

    /**
     * Public, unlike the binding in WmCardView, so callers can reach the inner views directly; it
     * is declared before the init block so the views exist when XML attributes are applied.
     */
    val binding: WmHistoryViewCardBinding = WmHistoryViewCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The XML wm_title attribute lands here, in tvNumber, not in tvTitle.
     */
    var number: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { binding.tvNumber },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    var title: CharSequence by TextViewTextProp { binding.tvTitle }.toDelegate()

    // time 时间
    var time: CharSequence by TextViewTextProp { binding.tvJoinTime }.toDelegate()

    var owner: CharSequence by TextViewTextProp { binding.tvOwner }.toDelegate()

    init {
        // No padding or background is set here, unlike WmCardView, so those come from XML or the
        // caller; clickability lets the card take clicks even before a listener is set.
        isClickable = true
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
    }

    /**
     * Each int overload resolves a string resource with the view's context, and the CharSequence
     * overload takes text as is; both return this for chaining.
     */
    fun setNumber(stringId: Int): WmHistoryCardView {
        binding.tvNumber.text = context.getString(stringId)
        return this
    }

    @JvmName("setNumberText")
    fun setNumber(text: CharSequence): WmHistoryCardView {
        binding.tvNumber.text = text
        return this
    }

    fun setTitle(stringId: Int): WmHistoryCardView {
        binding.tvTitle.text = context.getString(stringId)
        return this
    }

    @JvmName("setTitleText")
    fun setTitle(text: CharSequence): WmHistoryCardView {
        binding.tvTitle.text = text
        return this
    }

    fun setTime(stringId: Int): WmHistoryCardView {
        binding.tvJoinTime.text = context.getString(stringId)
        return this
    }

    @JvmName("setTimeText")
    fun setTime(text: CharSequence): WmHistoryCardView {
        binding.tvJoinTime.text = text
        return this
    }

    fun setOwner(stringId: Int): WmHistoryCardView {
        binding.tvOwner.text = context.getString(stringId)
        return this
    }

    @JvmName("setOwnerText")
    fun setOwner(text: CharSequence): WmHistoryCardView {
        binding.tvOwner.text = text
        return this
    }

}
