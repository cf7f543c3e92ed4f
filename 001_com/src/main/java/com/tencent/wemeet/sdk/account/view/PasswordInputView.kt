/*
 * Password entry field with a title, hint, forgot-password link, clear button and an inline error
 * line, inflated into itself. Click handling for the clear button and the link is left to the
 * caller through the setOn...Listener methods. setErrorText switches both the underline drawable
 * and the error line: non-blank text shows the error, and blank text restores the normal look.
 * After inflation the clear button follows focus while the field has text. Callers read the value
 * with getPassword.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewPasswordInputBinding

class PasswordInputView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding =
        WmViewPasswordInputBinding.inflate(LayoutInflater.from(context), this)

    fun setPassword(password: String) {
        binding.etPassword.setText(password)
        // Puts the cursor after the last character so further typing appends.
        binding.etPassword.setSelection(binding.etPassword.text.length)
    }

    fun setPasswordHint(hint: String) {
        binding.etPassword.hint = hint
    }

    fun getPassword(): String {
        return binding.etPassword.text.toString()
    }

    fun setPasswordTitle(title: String) {
        binding.tvPasswordTitle.text = title
    }

    fun setForgetText(text: String) {
        binding.tvGuideToForgetPassword.text = text
    }

    fun setErrorText(text: String) {
        // Text made only of whitespace counts as no error.
        if (text.isNotBlank()) {
            binding.etPassword.setBackgroundResource(R.drawable.wm_bg_underline_error)
            binding.tvErrorInfo.text = text
            binding.tvErrorInfo.visibility = VISIBLE
        } else {
            binding.etPassword.setBackgroundResource(R.drawable.wm_bg_underline)
            binding.tvErrorInfo.text = ""
            // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
            // shift when an error appears or clears.
            binding.tvErrorInfo.visibility = INVISIBLE
        }
    }

    fun setClearButtonVisibility(visible: Boolean) {
        binding.btnClearPassword.visibility = if (visible) VISIBLE else GONE
    }

    fun setForgetTextVisibility(visible: Boolean) {
        binding.tvGuideToForgetPassword.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnClearBtnClickListener(listener: View.OnClickListener) {
        binding.btnClearPassword.setOnClickListener(listener)
    }

    fun setOnForgetBtnClickListener(listener: View.OnClickListener) {
        binding.tvGuideToForgetPassword.setOnClickListener(listener)
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        binding.etPassword.addTextChangedListener(textWatcher)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            val length = binding.etPassword.text.length
            // With an empty field, a focus change leaves the clear button as it was.
            if (length > 0) {
                binding.btnClearPassword.visibility = if (hasFocus) VISIBLE else GONE
            }
        }
    }
}
