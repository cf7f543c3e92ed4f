/*
 * Provides a text-input widget whose single indicator icon acts as either a clear button or an
 * error marker, and whose enabled state and text colour follow a view state. Construction reads
 * the hint and the initial state from XML attributes, hooks a text watcher and the indicator tap
 * handler, then applies the theme. Text changes and showErrorImage update two flags, and both
 * paths end in updateIndicator, which picks the icon. Theme data from BoxLoader sets the
 * background, title styles and edit-text styles, and the current state is then re-applied on top
 * of them.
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
import androidx.annotation.CallSuper
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitTextboxBinding
import com.tencent.wemeet.uikit.loader.box.BoxLoader
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitEditHintTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.widget.IStatefulView
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 输入框控件
 */
class WMTextBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : WMTitleLayout(context, attrs, defStyleAttr, defStyleRes),
    IEditableView, IStatefulView {
    lateinit var binding: WmUikitTextboxBinding

    /**
     * Receives taps on the indicator whenever it is not acting as a clear button, which includes
     * every tap while the error icon is showing.
     */
    var errorImageClickListener: OnClickListener? = null

    //是否在输入框中显示清空按钮
    private var shouldShowCloseImage: Boolean = false

    //是否显示错误的图标
    private var shouldShowErrorImage: Boolean = false

    /**
     * Assigning viewState here is expected to route into onStateChanged. parseStyles sets it from
     * XML, and applyCurrentTheme re-applies it.
     */
    override var viewState by UiKitViewStateDelegate {
        this
    }

    /**
     * 输入框的提示文字
     */
    override var hintText: CharSequence by UiKitEditHintTextPropDelegate {
        binding.etText
    }

    /**
     * 输入框文本，使用edit控件即可
     */
    override var text: CharSequence by UiKitTextPropDelegate {
        binding.etText
    }

    init {
        // The hintText setter reads binding.etText, so the lateinit binding must already be
        // inflated by the time init runs, or this line throws.
        parseStyles(context, attrs)
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field from the indicator also ends here, which resets the flag to
                // false and hides the clear icon.
                shouldShowCloseImage = !TextUtils.isEmpty(s)
                updateIndicator()
            }

        })
        binding.ivIndicator.setOnClickListener {
            // One indicator view serves both roles; while the error icon is shown a tap goes to
            // errorImageClickListener, otherwise a tap on the clear icon clears the field.
            if (shouldShowCloseImage && !shouldShowErrorImage) {
                binding.etText.setText("")
            } else {
                errorImageClickListener?.onClick(it)
            }
            ClickTracker.trackViewOnClick(it)
        }
        applyCurrentTheme()
    }

    /**
     * The explicit super<IEditableView> forwards the call to the interface's implementation.
     */
    override fun addTextChangedListener(watcher: TextWatcher) =
        super<IEditableView>.addTextChangedListener(watcher)

    override fun removeTextChangedListener(watcher: TextWatcher) =
        super<IEditableView>.removeTextChangedListener(watcher)

    override fun initViewBinding() {
        binding = WmUikitTextboxBinding.inflate(LayoutInflater.from(context), this)
    }

    override val topTitleView: TextView get() = binding.tvTitle
    override val bottomTitleView: TextView get() = binding.tvHintText
    override val editText: EditText get() = binding.etText

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WMTextBox).apply {
            // A missing attribute leaves the hint as an empty string instead of null.
            hintText = getString(R.styleable.WMTextBox_text_box_hint_text) ?: ""
            viewState = WMViewState.fromInt(
                getInt(
                    R.styleable.WMTextBox_text_box_state, WMViewState.STATE_NORMAL.ordinal
                )
            )
            // Recycling must come after every getX call, because the TypedArray cannot be read
            // afterwards.
            recycle()
        }
    }

    override fun applyTitleViewStyle() {
        val data = BoxLoader.loadTextBoxData()
        TextViewUtil.applyTextViewStyle(
            binding.tvTitle,
            data.titleTextSize,
            data.titleTextColor,
            null,
            data.titleTextStyle
        )
        TextViewUtil.applyTextViewStyle(
            binding.tvHintText, data.messageTextSize, data.messageTextColor
        )

    }


    override fun onStateChanged(state: WMViewState) {
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.etText.isEnabled = true
                updateIndicator()
                binding.etText.setTextColor(BoxLoader.loadTextBoxData().normalTextColor)
            }
            WMViewState.STATE_LOADING -> {
                // If the XML sets the loading state, the constructor throws, because
                // applyCurrentTheme runs onStateChanged during init.
                throw IllegalArgumentException("TextBox does not support loading state")
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                binding.etText.isEnabled = false
                updateIndicator()
                binding.etText.setTextColor(BoxLoader.loadTextBoxData().disableTextColor)
            }
            else -> {
                // no-ops
            }
        }
    }

    /**
     * 只在非禁用状态时才显示输入框的指示图标
     */
    private fun updateIndicator() {
        // Error takes precedence over clear. For example, text "abc" with the error flag set shows
        // the error image, and the same case while disabled shows nothing.
        if (viewState != WMViewState.STATE_DISABLED) {
            if (shouldShowCloseImage || shouldShowErrorImage) {
                binding.ivIndicator.visibility = View.VISIBLE
                if (shouldShowErrorImage) {
                    BoxLoader.loadErrorImage(context, this, binding.ivIndicator)
                } else {
                    BoxLoader.loadClearImage(context, this, binding.ivIndicator)
                }
                return
            }
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the input width does not jump when
        // the icon toggles.
        binding.ivIndicator.visibility = View.INVISIBLE
    }

    fun showErrorImage(showError: Boolean) {
        // Skips the image reload when the flag is unchanged, so repeated calls with the same value
        // do nothing.
        if (shouldShowErrorImage != showError) {
            shouldShowErrorImage = showError
            updateIndicator()
        }
    }


    @CallSuper
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val data = BoxLoader.loadTextBoxData()
        binding.layoutInput.setBackgroundColor(data.bgColor)

        TextViewUtil.applyEditTextStyle(
            binding.etText,
            data.textSize,
            data.normalTextColor,
            data.textStyle,
            data.textLineSpacingMulti,
            data.hintTextColor
        )
        // applyEditTextStyle always sets the normal text colour, so this call restores the
        // disabled colour and the indicator visibility for a disabled box.
        onStateChanged(viewState)
    }
}
