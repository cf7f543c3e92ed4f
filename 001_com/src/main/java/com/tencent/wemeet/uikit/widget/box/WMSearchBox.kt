/*
 * Builds a search box from an inflated binding that holds an input field, a clear icon, a search
 * icon and an action label. The init block calls onInit, inflates the layout, reads hint and
 * action text from XML attributes, wires the listeners and then applies the current theme.
 * parseStyles sets hintText and actionText, whose delegates look up their views by id, so it has
 * to run after inflation. The action label is shown only while the field has focus, and the clear
 * icon only while the field is focused and non-empty. Colours, sizes and icons are reloaded from
 * BoxLoader data on each applyCurrentTheme call.
 */
package com.tencent.wemeet.uikit.widget.box

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitSearchBoxBinding
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.box.BoxLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitEditHintTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitOnClickListenerPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 可输入内容的搜索框
 */
class WMSearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IThemeView, IEditableView {

    /**
     * Assigned once in init, before any listener, style or theme code touches a view through it.
     */
    private val binding: WmUikitSearchBoxBinding

    private fun initView() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Rechecks the clear icon after every edit using the current focus, so typing into an
            // empty focused field shows it and deleting all text hides it.
            override fun afterTextChanged(s: Editable?) {
                updateCloseImage(binding.etSearch.isFocused)
            }
        })
        binding.imageClose.setOnClickListener {
            // Emptying the text fires afterTextChanged above, which hides the clear icon again.
            binding.etSearch.setText("")
            ClickTracker.trackViewOnClick(it)
        }
        // Focus drives both the action label and the clear icon. For example, losing focus with
        // "abc" entered hides the label and also hides the clear icon.
        binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            binding.tvAction.visibility = if (hasFocus) View.VISIBLE else View.GONE
            updateCloseImage(hasFocus)
        }
    }

    private fun updateCloseImage(focusChange: Boolean) {
        // INVISIBLE keeps the icon's layout space, unlike the GONE used for the action label.
        binding.imageClose.visibility = if (focusChange && !TextUtils.isEmpty(binding.etSearch.text)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * 暴露给外层，可操作editText的属性
     */
    override val editText: EditText
        get() = binding.etSearch

    override var text: CharSequence by UiKitTextPropDelegate { findViewById<TextView>(R.id.etSearch) }

    override var hintText: CharSequence by UiKitEditHintTextPropDelegate { findViewById<EditText>(R.id.etSearch) }

    var actionText: CharSequence by UiKitTextPropDelegate { findViewById<TextView>(R.id.tvAction) }

    var actionClickListener by UiKitOnClickListenerPropDelegate { findViewById<View>(R.id.tvAction) }

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WMSearchBox)
        // A missing attribute falls back to empty text because the properties are non-null.
        hintText = typedArray.getString(R.styleable.WMSearchBox_search_box_hint_text) ?: ""
        actionText =
            typedArray.getString(R.styleable.WMSearchBox_search_box_action_text) ?: ""
        typedArray.recycle()
    }


    override var currentTheme = UiKitManager.currentTheme

    // 所有属性委托初始化之后再绑定布局并应用样式
    init {
        onInit()
        binding = WmUikitSearchBoxBinding.inflate(LayoutInflater.from(context), this)
        parseStyles(context, attrs)
        initView()
        applyCurrentTheme()
    }

    override fun applyCurrentTheme() {
        // Runs the interface's own theme step first, then restyles the background, field, icons
        // and action label from a single search box data set.
        super.applyCurrentTheme()
        val data = BoxLoader.loadSearchBoxData()
        binding.layoutInput.background =
            DrawableLoader.loadGradientDrawable(data.bgColor, data.radius)
        TextViewUtil.applyEditTextStyle(
            binding.etSearch,
            data.textSize,data.normalTextColor,
            data.textStyle,data.textLineSpacingMulti,
            data.hintTextColor)
        BoxLoader.loadClearImage(context, this, binding.imageClose)
        BoxLoader.loadSearchImage(context, binding.imageSearch)
        // The action label takes a colour state list, so its colour can differ by view state.
        TextViewUtil.applyTextViewStyle(binding.tvAction, data.textSize,0,data.searchTextColorStateList, data.textStyle, data.textLineSpacingMulti)
    }

    /**
     * 更新真实的搜索框获取焦点的状态
     */
    fun updateSearchState(focusState: Boolean) {
        // A real focus change fires the focus listener, so the action label and clear icon update
        // as if the user had tapped the field.
        if (focusState) {
            binding.etSearch.requestFocus()
        } else {
            binding.etSearch.clearFocus()
        }
    }
}
