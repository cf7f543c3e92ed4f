/*
 * A form row widget that inflates a title, an editable content field, an operation text and top
 * and bottom dividers into this ConstraintLayout. XML attributes and Kotlin properties share one
 * set of delegates. Each bindStyleable call pairs a styleable index with an accessor for a child
 * view, and applyStyleableBinding in init copies the parsed attributes into those children. Most
 * setters return the view itself so calls can be chained. The rest forward focus, selection,
 * filters and listeners to the inner EditText.
 */
package com.tencent.wemeet.sdk.uikit.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.EditTextHintProp
import com.tencent.wemeet.sdk.uikit.util.EditTextInputTypeProp
import com.tencent.wemeet.sdk.uikit.util.PropDelegate
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.ViewVisibleProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.uikit.util.bindStyleable
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewFormInputBinding
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.setMarginLeft
import com.tencent.wemeet.sdk.view.setMarginRight
import com.tencent.wemeet.sdk.view.setMarginTop

open class WmFormInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {

    /**
     * Inflating with this as the parent attaches the row's children here. Because binding is
     * declared before the delegates, it is ready by the time their accessor lambdas and the init
     * block read it.
     */
    private val binding: WmViewFormInputBinding =
        WmViewFormInputBinding.inflate(LayoutInflater.from(context), this)

    private val titleDelegate: PropDelegate<Any, CharSequence> = bindStyleable(
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { binding.tvTitle }
    )
    private val contentHintDelegate: PropDelegate<Any, CharSequence> = bindStyleable(
        R.styleable.WMWmView_wm_content_hint,
        EditTextHintProp { binding.editContent }
    )

    private val inputTypeDelegate: PropDelegate<Any, Int> = bindStyleable(
        R.styleable.WMWmView_android_inputType,
        EditTextInputTypeProp { binding.editContent }
    )

    /**
     * The dividers are found by id here. setBottomDividerMargin instead reaches their inner
     * divider views through binding.topDivider.divider and binding.bottomDivider.divider.
     */
    private val topDividerVisibilityDelegate: PropDelegate<Any, Boolean> = bindStyleable(
        R.styleable.WMWmView_wm_top_divider,
        ViewVisibleProp { findViewById<View>(R.id.topDivider) }
    )

    private val bottomDividerVisibilityDelegate: PropDelegate<Any, Boolean> = bindStyleable(
        R.styleable.WMWmView_wm_bottom_divider,
        ViewVisibleProp { findViewById<View>(R.id.bottomDivider) }
    )

    /**
     * These properties read and write through the same delegates that the XML attributes fill.
     * Assigning title therefore has the same effect on tvTitle as setTitle(text).
     */
    var title by titleDelegate
    var contentHint by contentHintDelegate
    var inputType by inputTypeDelegate
    var topDividerVisibility by topDividerVisibilityDelegate
    var bottomDividerVisibility by bottomDividerVisibilityDelegate


    init {
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        // This must run after every delegate above is initialized, since it pushes the WMWmView
        // attribute values into them. Attributes absent from the XML leave the inflated layout's
        // values in place.
        applyStyleableBinding(attrs, defStyleAttr, R.styleable.WMWmView)
        // The minimum height is set after the attributes are applied, so it takes effect whatever
        // the XML supplied for minHeight.
        minHeight = DimenUtil.dp2px(R.dimen.wm_normal_view_height)
    }

    /**
     * 标题相关方法
     */
    fun setTitle(stringId: Int): WmFormInputView {
        binding.tvTitle.text = context.getString(stringId)
        return this
    }

    // Distinct JVM name: the `title` property setter already takes a CharSequence
    @JvmName("setTitleText")
    fun setTitle(text: CharSequence): WmFormInputView {
        binding.tvTitle.text = text
        return this
    }

    fun setTitleColor(@ColorInt color: Int): WmFormInputView {
        binding.tvTitle.setTextColor(color)
        return this
    }

    fun setTitleVisibility(v: Int): WmFormInputView {
        binding.tvTitle.visibility = v
        return this
    }

    /**
     * 内容相关方法
     */
    fun setContentInputType(i: Int): WmFormInputView {
        binding.editContent.setInputType(i)
        return this
    }

    fun setContent(stringId: Int): WmFormInputView {
        return setContent(context.getString(stringId))
    }

    fun setContent(text: CharSequence): WmFormInputView {
        binding.editContent.setText(text)
        return this
    }

    fun setContentGravity(gravity: Int): WmFormInputView {
        binding.editContent.gravity = gravity
        return this
    }


    /**
     * The lambda runs with the EditText as receiver, for settings that have no dedicated setter
     * here. Passing null changes nothing and still returns this.
     */
    fun setContent(func: (EditText.() -> Unit)? = null): WmFormInputView {
        func?.invoke(binding.editContent)
        return this
    }

    fun setMaxLength(maxLength: Int): WmFormInputView {
        // A negative limit throws IllegalArgumentException before any filter is touched.
        require(maxLength >= 0)
        // Every existing LengthFilter is dropped and the others are kept, so repeated calls
        // replace the limit rather than stacking it. For example, [A, LengthFilter(10)] followed
        // by setMaxLength(5) gives [A, LengthFilter(5)]. A LengthFilter added through
        // addContentFilter is removed by this as well.
        binding.editContent.filters =
            binding.editContent.filters.filterNot { it is InputFilter.LengthFilter }
                .toTypedArray() + InputFilter.LengthFilter(
                maxLength
            )
        return this
    }

    fun requestEditTextFocus() {
        binding.editContent.requestFocus()
        // After focusing, the caret moves to the end of the current text, so typing appends.
        binding.editContent.setSelection(binding.editContent.length())
    }

    fun setContentShape(shape: Int): WmFormInputView {
        binding.editContent.setBackgroundResource(shape)
        return this
    }

    fun addContentTextChangedListener(watcher: TextWatcher) {
        binding.editContent.addTextChangedListener(watcher)
    }

    fun setHint(stringId: Int): WmFormInputView {
        binding.editContent.setHint(stringId)
        return this
    }

    fun setHint(hint: String): WmFormInputView {
        binding.editContent.hint = hint
        return this
    }

    fun setContentVisibility(v: Int): WmFormInputView {
        binding.editContent.visibility = v
        return this
    }

    fun clearContent() {
        binding.editContent.text.clear()
    }

    fun setContentOnEditorActionListener(l: TextView.OnEditorActionListener) {
        binding.editContent.setOnEditorActionListener(l)
    }

    /**
     * This returns the live Editable, not a copy, so editing it changes the field and fires any
     * added TextWatcher.
     */
    fun getContent(): Editable {
        return binding.editContent.text
    }

    fun getContentVisibility(): Int {
        return binding.editContent.visibility
    }

    fun setHintTextColor(@ColorInt color: Int): WmFormInputView {
        binding.editContent.setHintTextColor(color)
        return this
    }

    fun setSelection() {
        // This places the caret after the last character.
        binding.editContent.setSelection(binding.editContent.length())
    }

    fun setSelection(length: Int) {
        // The index must lie within 0..text length, or EditText throws IndexOutOfBoundsException.
        binding.editContent.setSelection(length)
    }

    fun getContentEditText(): EditText {
        return binding.editContent
    }

    fun isContentFocus(): Boolean {
        return binding.editContent.isFocused
    }

    /**
     * @return true if editText not empty.
     */
    fun isContentNotEmpty(): Boolean {
        return binding.editContent.text.isNotEmpty()
    }

    /**
     * @return true if editText is empty.
     */
    fun isContentEmpty(): Boolean {
        return binding.editContent.text.isEmpty()
    }

    fun requestContentFocus(): Boolean {
        // The result is whether the field actually took focus, which can be false if it is hidden
        // or not focusable.
        return binding.editContent.requestFocus()
    }

    fun setContentImeOptions(option: Int): WmFormInputView {
        binding.editContent.imeOptions = option
        return this
    }

    fun addContentFilter(filter: InputFilter): WmFormInputView {
        binding.editContent.apply {
            // The new filter is appended after those already present, so earlier filters run first
            // and existing ones are kept.
            filters += filter
        }
        return this
    }

    fun setOperationText(stringId: Int): WmFormInputView {
        // Setting the text also shows the operation view, so no separate visibility call is
        // needed.
        binding.tvOperation.text = context.getString(stringId)
        setOperationVisibility(VISIBLE)
        return this
    }

    fun setOperationText(text: CharSequence): WmFormInputView {
        binding.tvOperation.text = text
        setOperationVisibility(VISIBLE)
        return this
    }

    fun setOperationVisibility(v: Int): WmFormInputView {
        binding.tvOperation.visibility = v
        return this
    }

    fun setOperationEnable(enable: Boolean): WmFormInputView {
        binding.tvOperation.isEnabled = enable
        return this
    }

    fun setOperationOnClickListener(c: View.OnClickListener): WmFormInputView {
        binding.tvOperation.setOnClickListener(c)
        return this
    }

    fun setOperationTextColor(@ColorInt color: Int): WmFormInputView {
        binding.tvOperation.setTextColor(color)
        return this
    }

    fun setLeftMargin(hasLeftMargin: Boolean): WmFormInputView {
        if (hasLeftMargin) {
            // The default margin is read in pixels and applied as the left margin of both
            // dividers, not only the bottom one, because setBottomDividerMargin covers both.
            // Passing false resets all four margins of both dividers to zero.
            val leftMargin = resources.getDimensionPixelOffset(R.dimen.wm_default_margin)
            setBottomDividerMargin(leftMargin, 0, 0, 0)
        } else {
            setBottomDividerMargin(0, 0, 0, 0)
        }
        return this
    }

    /**
     * 设置上下分割线左右上下的margin
     */
    fun setBottomDividerMargin(left: Int, top: Int, right: Int, bottom: Int): WmFormInputView {
        // The same four margins are applied to the bottom and the top divider, so the two always
        // end up aligned alike.
        binding.bottomDivider.divider.setMarginLeft(left)
        binding.bottomDivider.divider.setMarginTop(top)
        binding.bottomDivider.divider.setMarginRight(right)
        binding.bottomDivider.divider.setMarginBottom(bottom)
        binding.topDivider.divider.setMarginLeft(left)
        binding.topDivider.divider.setMarginTop(top)
        binding.topDivider.divider.setMarginRight(right)
        binding.topDivider.divider.setMarginBottom(bottom)
        return this
    }
}
