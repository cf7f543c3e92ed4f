/*
 * Lays out a row with a title, a compound button (cbBtn) and top and bottom dividers, inflated
 * from WmViewSwitchBinding into this ConstraintLayout. The title and divider properties use
 * delegates that tie WMWmView styleable attributes to those child views. The constructor reads
 * those attributes through applyStyleableBinding. The other methods pass checked state, enabled
 * state and listeners straight to cbBtn, and some return this for chaining.
 */
package com.tencent.wemeet.sdk.uikit.wmswitch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.sdk.uikit.util.StyleableBinding
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.ViewVisibleProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewSwitchBinding
import com.tencent.wemeet.sdk.view.setVisible

class WmSwitchView : ConstraintLayout, StyleableBindingContext {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * Declared before the bindStyleable delegates, so it already exists if they register through
     * registerStyleableBinding while this view is still initializing.
     */
    private val styleableDelegate = StyleableBindingContext.create()

    /**
     * Kotlin runs these property initializers after the super constructor and before the
     * constructor body. The layout is therefore inflated into this view before
     * applyStyleableBinding reads attributes.
     */
    private val binding: WmViewSwitchBinding = WmViewSwitchBinding.inflate(LayoutInflater.from(context), this)

    private val titleDelegate =
        StyleableBindingInternals.bindStyleable(this, R.styleable.WMWmView_wm_title, TextViewTextProp { binding.tvTitle }, CharSequence::class.java, StyleableType.UNKNOWN)

    var title: CharSequence by titleDelegate

    /**
     * The divider views are found by id through a lambda instead of being taken from binding.
     */
    private val topDividerVisibilityDelegate =
        StyleableBindingInternals.bindStyleable(this, R.styleable.WMWmView_wm_top_divider, ViewVisibleProp { findViewById(R.id.topDivider) }, Boolean::class.javaObjectType, StyleableType.UNKNOWN)

    var topDividerVisibility: Boolean by topDividerVisibilityDelegate

    private val bottomDividerVisibilityDelegate =
        StyleableBindingInternals.bindStyleable(this, R.styleable.WMWmView_wm_bottom_divider, ViewVisibleProp { findViewById(R.id.bottomDivider) }, Boolean::class.javaObjectType, StyleableType.UNKNOWN)

    var bottomDividerVisibility: Boolean by bottomDividerVisibilityDelegate

    /**
     * isClickable makes the whole row respond to touches and pressed state. minHeight is assigned
     * after the attributes are applied, so the wm_normal_view_height dimension is the last value
     * set here.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        binding.cbBtn.expandTouchArea()
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
        minHeight = DimenUtil.dp2px(R.dimen.wm_normal_view_height)
    }

    /**
     * Writes the same text view that the title property's delegate targets, so whichever write
     * comes last wins.
     */
    fun setTitle(@StringRes id: Int): WmSwitchView {
        binding.tvTitle.text = context.getString(id)
        return this
    }

    fun setTitle(str: CharSequence): WmSwitchView {
        binding.tvTitle.text = str
        return this
    }

    fun enableCheckBox(enable: Boolean) {
        binding.cbBtn.isEnabled = enable
    }

    fun setCheckBoxClickListener(l: View.OnClickListener) = binding.cbBtn.setOnClickListener(l)

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) =
        binding.cbBtn.setOnCheckedChangeListener(listener)

    fun isChecked() = binding.cbBtn.isChecked

    fun setCheck(check: Boolean): WmSwitchView {
        binding.cbBtn.isChecked = check
        return this
    }

    fun toggle() {
        binding.cbBtn.toggle()
    }

    /**
     * Affects only the bottom divider, the same view that bottomDividerVisibility controls.
     */
    fun setDividerVisible(visible: Boolean) {
        findViewById<View>(R.id.bottomDivider).setVisible(visible)
    }

    /**
     * Both overrides forward to styleableDelegate, so the list of registered bindings is kept in
     * one place.
     */
    override val styleableBindings: List<StyleableBinding> get() {
        return styleableDelegate.styleableBindings
    }

    override fun registerStyleableBinding(binding: StyleableBinding) {
        styleableDelegate.registerStyleableBinding(binding)
    }
}
