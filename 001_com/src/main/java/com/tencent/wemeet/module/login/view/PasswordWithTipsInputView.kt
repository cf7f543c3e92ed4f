/*
 * A password input widget whose title, hint, tips, clear-button visibility, masking state and
 * error toasts are pushed in by a view model through numbered properties. Typed text flows back as
 * event 1, carrying the full string after each change. The eye button sends event 2, and masking
 * changes only when the view model answers through onBindPasswordVisibility. Clearing the field
 * also runs the text watcher, so the view model sees the empty string.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewPasswordWithTipsBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
class PasswordWithTipsInputView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    View.OnClickListener, MVVMView<StatefulViewModel> {

    override val viewModelType
        get() = 21

    /**
     * Inflates the layout into this view itself, so the child views exist before onFinishInflate
     * wires them.
     */
    private val binding: WmViewPasswordWithTipsBinding =
        WmViewPasswordWithTipsBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = 440604)
    fun onTitle(title: String) {
        binding.tvPasswordTitle.text = title
    }

    @VMProperty(name = 440606)
    fun onBindHint(hint: String) {
        binding.etPassword.hint = hint
    }

    @VMProperty(name = 440605)
    fun onBindTips(tips: String) {
        binding.tvSetPasswordTips.text = tips
    }

    @VMProperty(name = 440603)
    fun onBindPasswordVisibility(visible: Boolean) {
        setPasswordVisible(visible)
    }

    @VMProperty(name = 440600)
    fun onBindClearBtnVisibility(visible: Boolean) {
        binding.btnClearPassword.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 440601)
    fun onBindErrorText(text: String) {
        // Errors appear as a short toast, not inline under the field.
        WmToast.makeText(context, text, WmToast.LENGTH_SHORT).show()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.btnClearPassword.setOnClickListener(this)
        binding.btnShowPassword.setOnClickListener(this)

        binding.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Sends the whole current text on every change, not just the edited part.
                getViewModel().handle(1, Variant.ofString(editable.toString()))
            }
        })
        // The clear button follows the focus only while there is text to clear
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            if (binding.etPassword.length() > 0) {
                // With an empty field, focus changes leave the button as onBindClearBtnVisibility
                // last set it.
                binding.btnClearPassword.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Setting empty text fires afterTextChanged, which reports the empty string as event
            // 1.
            R.id.btnClearPassword -> binding.etPassword.setText("")
            // Only asks the view model to toggle; nothing changes here until it binds the new
            // visibility back.
            R.id.btnShowPassword -> getViewModel().handle(2)
        }
        // Each click is tracked after its action, whichever button was pressed.
        ClickTracker.trackViewOnClick(v)
    }

    private fun setPasswordVisible(visible: Boolean) {
        // Swapping transformationMethod can move the cursor, so the selection is saved first; a
        // cursor at 5 in a 7-character password is put back at 5.
        val selectionStart = binding.etPassword.selectionStart
        val selectionEnd = binding.etPassword.selectionEnd
        if (visible) {
            binding.etPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            binding.btnShowPassword.setImageResource(R.drawable.wm_input_icon_clear_code_normal)
        } else {
            binding.etPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
            binding.btnShowPassword.setImageResource(R.drawable.wm_input_icon_code_normal)
        }
        binding.etPassword.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Returns the real text, whether or not it is masked on screen.
     */
    fun getPassword() = binding.etPassword.text.toString()

    fun addTextChangedListener(watcher: TextWatcher) {
        // Added watchers run alongside the one that reports event 1.
        binding.etPassword.addTextChangedListener(watcher)
    }
}
