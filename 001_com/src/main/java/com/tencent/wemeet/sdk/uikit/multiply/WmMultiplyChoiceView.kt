/*
 * Builds a clickable settings-style row from an inflated layout with a title, a description, an
 * arrow description and a lab image. Fluent setters write those child views directly and return
 * the row for chaining. The title can also come from the wm_title XML attribute through a
 * delegated property aimed at binding.tvTitle. The init block sets padding, background and
 * clickability, then applies the WMWmView attributes during construction.
 */
package com.tencent.wemeet.sdk.uikit.multiply

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewToListChoiceBinding
import com.tencent.wemeet.sdk.view.setMarginRight
import com.umeng.analytics.autotrack.ClickTracker

class WmMultiplyChoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {
    /**
     * Declared before the title delegate and the init block: Kotlin runs initializers in textual
     * order, so the children exist before applyStyleableBinding or any setter reaches them.
     */
    private val binding =
        WmViewToListChoiceBinding.inflate(LayoutInflater.from(context), this)

    // Title text is bound to the wm_title styleable attribute
    var title: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    /**
     * Resolves the string against the view's context and writes tvTitle directly, not through the
     * title property.
     */
    fun setTitle(@StringRes stringId: Int): WmMultiplyChoiceView {
        binding.tvTitle.text = context.getString(stringId);
        return this
    }

    fun setTitle(text: CharSequence): WmMultiplyChoiceView {
        binding.tvTitle.text = text
        return this
    }

    /**
     * Replaces the title typeface with the platform default family in bold, so any custom font
     * family set earlier on tvTitle is lost.
     */
    fun setTitleBoldText(): WmMultiplyChoiceView {
        binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        return this
    }

    fun getTitleView(): TextView {
        return binding.tvTitle
    }

    fun setTitleVisibility(v: Int): WmMultiplyChoiceView {
        binding.tvTitle.visibility = v
        return this
    }

    fun setDescText(@StringRes stringId: Int): WmMultiplyChoiceView {
        binding.tvDes.text = context.getString(stringId);
        return this
    }

    fun setDescText(text: CharSequence): WmMultiplyChoiceView {
        binding.tvDes.text = text;
        return this
    }

    fun setDescTextLeftDrawable(@DrawableRes leftDrawableRes: Int): WmMultiplyChoiceView {
        binding.tvDes.setLeftCompoundDrawablesWithIntrinsicBounds(leftDrawableRes)
        return this
    }

    /**
     * Puts leftDrawableRes on the right side of tvDes and sets tvDes's right margin to
     * marginRight.
     */
    fun setDescTextRightDrawable(
        @DrawableRes leftDrawableRes: Int,
        marginRight: Int
    ): WmMultiplyChoiceView {
        binding.tvDes.setRightCompoundDrawablesWithIntrinsicBounds(leftDrawableRes)
        binding.tvDes.setMarginRight(marginRight)
        return this
    }

    fun setDescTextColor(@ColorInt colorInt:Int): WmMultiplyChoiceView {
        binding.tvDes.setTextColor(colorInt)
        return this
    }

    fun setArrowDescTxt(@StringRes stringId: Int): WmMultiplyChoiceView {
        binding.tvArrowDes.text = context.getString(stringId);
        return this
    }

    fun setArrowDescRightDrawable(@DrawableRes drawableRes: Int): WmMultiplyChoiceView {
        binding.tvArrowDes.setRightCompoundDrawablesWithIntrinsicBounds(drawableRes)
        return this
    }

    fun setArrowDescTxt(text: CharSequence): WmMultiplyChoiceView {
        binding.tvArrowDes.text = text;
        return this
    }

    fun setLab(@DrawableRes resId: Int): WmMultiplyChoiceView {
        binding.ivLab.setImageResource(resId)
        return this
    }

    /**
     * true shows ivLab; false uses GONE rather than INVISIBLE, so the image stops taking layout
     * space and views constrained to it can shift.
     */
    fun setLabVisibility(visibility: Boolean): WmMultiplyChoiceView {
        binding.ivLab.visibility = if (visibility) VISIBLE else GONE
        return this
    }

    fun setArrowDescTextColor(@ColorInt colorInt:Int): WmMultiplyChoiceView {
        binding.tvArrowDes.setTextColor(colorInt)
        return this
    }


    init {
        // Left padding is 16dp and the other three sides 10dp, each converted to pixels by
        // DimenUtil.dp2px.
        setPadding(
            DimenUtil.dp2px(16f),
            DimenUtil.dp2px(10f),
            DimenUtil.dp2px(10f),
            DimenUtil.dp2px(10f)
        )
        setBackgroundResource(R.drawable.wm_selector_bg)
        // Lets the row take touches and enter the pressed state, which a state-list background can
        // reflect.
        isClickable = true
        // Runs last in init, so binding and title are already initialized when the WMWmView
        // attributes, including wm_title, are applied.
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
    }

    /**
     * Returns Unit, so unlike the other setters it cannot be chained.
     */
    fun setDescTextClickListener(listener:View.OnClickListener){
        binding.tvDes.setOnClickListener(listener)
    }

    /**
     * Calls onClick before reporting to ClickTracker, so the report is skipped if onClick throws;
     * this listener replaces whatever the other overload installed.
     */
    fun setArrowDescClickListener(onClick:()->Unit) {
        binding.tvArrowDes.setOnClickListener{
            onClick()
            // report the click to the analytics tracker
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Installs the listener as given, without the ClickTracker call that the lambda overload adds.
     */
    fun setArrowDescClickListener(listener:View.OnClickListener){
        binding.tvArrowDes.setOnClickListener(listener)
    }
}
