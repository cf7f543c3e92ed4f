/*
 * Builds a password input box on a titled layout. It inflates its own binding, reads hint text and
 * view state from XML attributes, and styles the field, titles and icons from the box loader's
 * theme data. Text changes and showErrorImage each set one of two flags. updateIndicator turns
 * those flags into a single trailing icon: the error icon, the clear icon, or nothing when the box
 * is disabled. updatePasswordType switches the field between plain text and a masked form that
 * draws a larger dot, keeping the cursor where it was.
 */
package com.tencent.wemeet.uikit.widget.box

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitPasswordBoxBinding
import com.tencent.wemeet.uikit.loader.box.BoxLoader
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitEditHintTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitShowPasswordPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.widget.IStatefulView
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState
import com.umeng.analytics.autotrack.ClickTracker

class WMPasswordBox : WMTitleLayout, IEditableView, IStatefulView {
    /**
     * Runs when the indicator is tapped and the clear action does not apply, meaning the error
     * icon is shown or the field is empty. If this is null, the tap does nothing beyond the click
     * tracking.
     */
    var errorImageClickListener: View.OnClickListener? = null

    // 在ET有输入的时候显示此图标
    private var shouldShowCloseImage = false

    // 调用showErrorImage接口显示err图标
    private var shouldShowErrorImage = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        // 设置属性
        parseStyles(context, attrs)

        // 添加监听
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // TextUtils.isEmpty is true for both null and zero-length text, so clearing the
                // field hides the clear icon.
                shouldShowCloseImage = !TextUtils.isEmpty(s)
                updateIndicator()
            }

        });

        // 设置点击事件
        binding.ivIndicator.setOnClickListener {
            // The click action follows the image that is showing, and the error image takes
            // priority. The clear image clears the field, which runs afterTextChanged again
            // and hides the clear state.
            if (shouldShowCloseImage && !shouldShowErrorImage) {
                binding.etPassword.setText("")
            } else {
                errorImageClickListener?.onClick(it)
            }
            ClickTracker.trackViewOnClick(it)
        }
        binding.ivShowPassword.setOnClickListener {
            // Each tap flips the flag, so two taps return the field to its starting mask.
            showPasswordText = !showPasswordText
            ClickTracker.trackViewOnClick(it)
        }

        // Runs last, after the attributes are read, so the first mask, icon and enabled state
        // match the parsed viewState.
        applyCurrentTheme()
    }


    /**
     * The shorter constructors chain into the four-argument one, filling in null attrs and zero
     * style ids.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    /**
     * Inflated with this view as the root, so the layout's children attach directly under the box.
     */
    internal lateinit var binding: WmUikitPasswordBoxBinding

    override var viewState by UiKitViewStateDelegate { this }

    override var hintText by UiKitEditHintTextPropDelegate { binding.etPassword }

    override var text by UiKitTextPropDelegate(lazyTextView = { binding.etPassword })

    var showPasswordText by UiKitShowPasswordPropDelegate { this }

    override fun addTextChangedListener(watcher: TextWatcher) {
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        super.removeTextChangedListener(watcher)
    }

    override fun initViewBinding() {
        binding = WmUikitPasswordBoxBinding.inflate(LayoutInflater.from(context), this)
    }

    override val topTitleView: TextView get() {
        return binding.tvTitle
    }

    override val bottomTitleView: TextView get() {
        return binding.tvHintText
    }

    override val editText: EditText get() {
        return binding.etPassword
    }

    internal fun updatePasswordType() {
        // Changing inputType or the transformation can move the cursor, so its end position is
        // saved here and restored after the switch.
        val prev = binding.etPassword.selectionEnd

        if (showPasswordText) {
            binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etPassword.transformationMethod =
                BiggerDotPasswordTransformationMethod.getInstance()
        }
        binding.etPassword.setSelection(prev)
        // The loader receives true while the text is masked, so the icon reflects the current
        // mode.
        BoxLoader.loadShowPasswordImage(context, binding.ivShowPassword, !showPasswordText)
    }

    fun showErrorImage(showError: Boolean) {
        // Setting the same value again returns early and does not reload the icon.
        if (this.shouldShowErrorImage != showError) {
            this.shouldShowErrorImage = showError
            updateIndicator()
        }
    }

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.WMPasswordBox
        ).apply {
            // A missing attribute gives an empty hint rather than null.
            hintText = getString(R.styleable.WMPasswordBox_password_box_hint_text) ?: ""
            // When the attribute is absent, the default is the ordinal of STATE_NORMAL.
            viewState = WMViewState.fromInt(
                getInt(
                    R.styleable.WMPasswordBox_password_box_state,
                    WMViewState.STATE_NORMAL.ordinal
                )
            )
        }.recycle()
    }

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()

        // The theme data is loaded again on every theme application, so a theme switch picks up
        // new colors and sizes.
        val data = BoxLoader.loadPasswordBoxData()
        binding.layoutInput.setBackgroundColor(data.bgColor)
        TextViewUtil.applyEditTextStyle(
            binding.etPassword,
            data.textSize,
            data.normalTextColor,
            data.textStyle,
            data.textLineSpacingMulti,
            data.hintTextColor
        )
        updatePasswordType()
        // Reapplies the state after the generic edit style, so a disabled box ends with the
        // disabled text color rather than the normal one.
        onStateChanged(viewState)
    }

    override fun applyTitleViewStyle() {
        val data = BoxLoader.loadPasswordBoxData()
        TextViewUtil.applyTextViewStyle(
            binding.tvTitle, data.titleTextSize, data.titleTextColor,
            null, data.titleTextStyle
        )
        TextViewUtil.applyTextViewStyle(
            binding.tvHintText, data.messageTextSize, data.messageTextColor
        )
    }

    override fun onStateChanged(state: WMViewState) {
        when (state) {
            WMViewState.STATE_NORMAL -> {
                isEnabled = true
                binding.etPassword.isEnabled = true
                updateIndicator()
                // The text colors for each state come from the text box data, not from the
                // password box data used in applyCurrentTheme.
                binding.etPassword.setTextColor(BoxLoader.loadTextBoxData().normalTextColor)
            }
            WMViewState.STATE_DISABLED -> {
                isEnabled = false
                binding.etPassword.isEnabled = false
                updateIndicator()
                binding.etPassword.setTextColor(BoxLoader.loadTextBoxData().disableTextColor)
            }
            WMViewState.STATE_LOADING -> {
                // Loading is rejected with an exception; any state not listed falls to the empty
                // branch and changes nothing.
                throw IllegalArgumentException("TextBox does not support loading state")
            }
            else -> {
            }
        }
    }

    private fun updateIndicator() {

        // Examples: a disabled box with the error flag set stays hidden. An enabled box holding
        // "ab" with no error shows the clear icon. An enabled, empty box with the error flag set
        // shows the error icon. INVISIBLE keeps the icon's layout space, so the field does not
        // shift width.
        if (viewState == WMViewState.STATE_DISABLED || (!shouldShowCloseImage && !shouldShowErrorImage)) {
            binding.ivIndicator.visibility = View.INVISIBLE
        } else {
            binding.ivIndicator.visibility = View.VISIBLE
            if (shouldShowErrorImage) {
                BoxLoader.loadErrorImage(context, this, binding.ivIndicator)
            } else {
                BoxLoader.loadClearImage(context, this, binding.ivIndicator)
            }
        }
    }

    /**
     * Keeps one shared instance, created on the first call to getInstance and reused for every
     * later switch to masked mode.
     */
    private class BiggerDotPasswordTransformationMethod :
        PasswordTransformationMethod() {
        companion object {
            private var instance: BiggerDotPasswordTransformationMethod? = null

            fun getInstance(): BiggerDotPasswordTransformationMethod {
                if (instance == null) instance = BiggerDotPasswordTransformationMethod()
                return instance!!
            }
        }

        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            val ori = super.getTransformation(source, view)
            return PasswordCharSequence(ori)
        }

        private class PasswordCharSequence(private val sequence: CharSequence) : CharSequence {
            val dot = '\u2022'
            val bigDot = '\u25CF'

            override fun get(index: Int): Char {
                return if (sequence[index] == dot) (bigDot) else sequence[index]
            }

            override val length: Int
                get() = sequence.length

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return sequence.subSequence(startIndex, endIndex)
            }
        }
    }

}
