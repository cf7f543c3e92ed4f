/*
 * Builds a titled text input with a bottom hint line and a "current/max" length counter below the
 * field. The constructor reads the hint, length limit and state from XML, then attaches a
 * TextWatcher that cuts input back to the limit or refreshes the counter. Theme styling comes from
 * TextFieldLoader UI data, and the view state controls whether the field is enabled and which text
 * color it uses. The binding must be inflated by initViewBinding before parseStyles runs, because
 * the hintText delegate reads binding.etText.
 */
package com.tencent.wemeet.uikit.widget.box

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitTextfieldBinding
import com.tencent.wemeet.uikit.loader.box.TextFieldLoader
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitEditHintTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.widget.IStatefulView
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState

class WMTextField : WMTitleLayout, IEditableView, IStatefulView {

    override var viewState: WMViewState by UiKitViewStateDelegate { this }

    override var hintText by UiKitEditHintTextPropDelegate { binding.etText }
    override var text by UiKitTextPropDelegate { binding.etText }

    private lateinit var binding: WmUikitTextfieldBinding
    /**
     * Starts at 9999 and is replaced by the text_field_max_text_length XML attribute when that
     * attribute is set.
     */
    private var maxTextLength: Int = MAX_TEXT_LENGTH
    /**
     * Cached character count that updateTextLength shows in the counter.
     */
    private var currentTextLength: Int = 0

    constructor(context: Context) : this(context, attrs = null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defStyleAttr = 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        defStyleRes = 0
    )

    /**
     * Order matters: parseStyles sets the limit and hint before the watcher can fire, and
     * applyCurrentTheme runs last so styling, the counter and the state colors all reflect the
     * parsed values.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        parseStyles(context, attrs)
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                currentTextLength = s?.length ?: 0
                // Example: with a limit of 10, pasting text up to 12 characters makes setText keep
                // the first 10 and put the cursor at 10. setText fires this watcher again with
                // length 10, which takes the else branch and shows "10/10".
                if (currentTextLength > maxTextLength) {
                    // 超过最大长度时，不允许继续输入，且光标停在最大长度
                    s?.let {
                        binding.etText.setText(it.subSequence(0, maxTextLength).toString())
                        binding.etText.setSelection(maxTextLength)
                    }
                } else {
                    updateTextLength()
                }
            }
        })

        applyCurrentTheme()
    }

    /**
     * Passing this as the parent attaches the inflated layout directly inside this view.
     */
    override fun initViewBinding() {
        binding = WmUikitTextfieldBinding.inflate(LayoutInflater.from(context), this)
    }

    override val topTitleView: TextView get() {
        return binding.tvTitle
    }

    override val bottomTitleView: TextView get() {
        return binding.tvHintText
    }

    /**
     * The top title gets size, color and style, while the bottom hint gets only size and color.
     */
    override fun applyTitleViewStyle() {
        val uiData = TextFieldLoader.loadTextFieldUiData()
        // 顶部标题字号、颜色、样式
        TextViewUtil.applyTextViewStyle(
            binding.tvTitle,
            uiData.titleTextSize,
            uiData.titleTextColor,
            null,
            uiData.titleTextStyle
        )
        // 底部提示字号、颜色
        TextViewUtil.applyTextViewStyle(
            binding.tvHintText,
            uiData.messageTextSize,
            uiData.messageTextColor
        )
    }

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.WMTextField
        )
        hintText = array.getString(R.styleable.WMTextField_text_field_hint_text) ?: ""
        maxTextLength =
            array.getInt(R.styleable.WMTextField_text_field_max_text_length, MAX_TEXT_LENGTH)
        // A missing attribute falls back to the ordinal of STATE_NORMAL, which fromInt turns back
        // into a state.
        viewState = WMViewState.fromInt(
            array.getInt(
                R.styleable.WMTextField_text_field_state,
                WMViewState.STATE_NORMAL.ordinal
            )
        )
        // The TypedArray must be recycled once all attributes are read.
        array.recycle()
    }

    /**
     * Both this view and the EditText are toggled, so the container and the input agree. The
     * loading state is rejected with an exception.
     */
    override fun onStateChanged(state: WMViewState) {
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.etText.isEnabled = true
                binding.etText.setTextColor(TextFieldLoader.loadTextFieldUiData().normalTextColor)
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                binding.etText.isEnabled = false
                binding.etText.setTextColor(TextFieldLoader.loadTextFieldUiData().disableTextColor)
            }
            WMViewState.STATE_LOADING -> {
                throw IllegalArgumentException("TextFiled does not support loading state")
            }
            else -> {}
        }
    }

    /**
     * applyEditTextStyle always sets the normal text color. Calling onStateChanged at the end
     * restores the disabled color when the view is disabled.
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val uiData = TextFieldLoader.loadTextFieldUiData()
        binding.layoutInput.setBackgroundColor(uiData.bgColor)
        TextViewUtil.applyEditTextStyle(
            binding.etText,
            uiData.textSize,
            uiData.normalTextColor,
            uiData.textStyle,
            uiData.textLineSpacingMulti,
            uiData.hintTextColor
        )
        TextViewUtil.applyTextViewStyle(
            binding.tvTextLength,
            uiData.lengthTextSize,
            uiData.hintTextColor
        )
        // Re-reads the length from the field so the counter is correct after a theme change, even
        // when no edit has happened.
        currentTextLength = binding.etText.length()
        updateTextLength()
        onStateChanged(viewState)
    }

    override val editText: EditText get() = binding.etText

    /**
     * Shows the counter as current over max, for example "3/9999".
     */
    private fun updateTextLength() {
        TextViewUtil.applyText(
            binding.tvTextLength,
            "$currentTextLength/$maxTextLength"
        )
    }

    private companion object {
        @Deprecated("最大输入长度为9999")
        private const val MAX_TEXT_LENGTH = 9999
    }
}
