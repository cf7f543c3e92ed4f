/*
 * Shows a modal dialog for typing a masked key, with a clear button and a show/hide toggle beside
 * the field. One internal TextWatcher sets both buttons' visibility from whether the field is
 * empty, then passes the Editable to at most one outside watcher registered through
 * addTextChangedListener. Callers set titles, hints, errors and buttons after construction and
 * read the trimmed value with getHostKey. On dismiss the field is emptied with the watcher
 * detached.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmLayoutHostKeyInputDialogBinding
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.MemoryLeakUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

class HostKeyInputDialog(context: Context) : WmDialog(context) {

    /**
     * Callback for callers that need only the final text. It receives the same Editable the
     * internal watcher sees, which may be null.
     */
    interface AfterTextChanged {
        fun afterTextChanged(s: Editable?)
    }

    private val view = View.inflate(context, R.layout.wm_layout_host_key_input_dialog, null)
    private val binding = WmLayoutHostKeyInputDialogBinding.bind(view)
    /**
     * Only one outside watcher is kept, so a second addTextChangedListener call replaces the
     * first.
     */
    private var outSideWatcher: AfterTextChanged? = null
    /**
     * Starts false to match the password transformation set in init, and flips on each tap of the
     * show button.
     */
    private var showPassword = false
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Both buttons appear only while the text is non-empty: typing one character shows them
        // and deleting it hides them. The outside watcher runs after this visibility update.
        override fun afterTextChanged(result: Editable?) {
            binding.btnClearHostKey.setVisible(result != null && result.isNotEmpty())
            binding.btnShowHostKey.setVisible(result != null && result.isNotEmpty())
            outSideWatcher?.afterTextChanged(result)
        }
    }

    // Clears the input without notifying the outside watcher
    private fun resetEditPasswordText() {
        binding.etHostKey.removeTextChangedListener(textWatcher)
        binding.etHostKey.setText("")
        binding.etHostKey.addTextChangedListener(textWatcher)
    }

    init {
        // Keeps the soft keyboard shown while this dialog's window is visible.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setContentView(view)
        binding.btnShowHostKey.setOnClickListener {
            showPassword = !showPassword
            setHostKeyVisible(showPassword)
            ClickTracker.trackViewOnClick(it)
        }
        binding.etHostKey.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etHostKey.addTextChangedListener(textWatcher)
        // Only the clear button follows focus, and only when there is text. With empty text, the
        // hidden state set by the watcher is left unchanged.
        binding.etHostKey.setOnFocusChangeListener { v, hasFocus ->
            val text = binding.etHostKey.text
            if (text.isNotEmpty()) {
                binding.btnClearHostKey.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        }
        // setText fires the watcher, which already hides both buttons and reports the empty text
        // outward. clearRightIcon then hides both buttons again explicitly.
        binding.btnClearHostKey.setOnClickListener {
            binding.etHostKey.setText("")
            clearRightIcon()
            ClickTracker.trackViewOnClick(it)
        }
        setCanceledOnTouchOutside(false)
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
        // A null title leaves the visibility as it was, while an empty title hides the title view.
        title?.let { binding.tvTitle.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE }
    }

    fun getHostKey(): String {
        // Leading and trailing whitespace is dropped, so "  ab1 " returns "ab1".
        return binding.etHostKey.text.toString().trim()
    }

    override fun positiveBtn(text: String, dismiss: Boolean, function: ((DialogInterface, Int) -> Unit)?): WmDialog {
        // Wraps the nullable callback so super always gets a non-null lambda, which does nothing
        // when function is null.
        return super.positiveBtn(text, dismiss) { dialog, which -> function?.invoke(dialog, which) }
    }

    override fun negativeBtn(text: String, dismiss: Boolean, function: ((DialogInterface, Int) -> Unit)?): WmDialog {
        return super.negativeBtn(text, dismiss) { dialog, which -> function?.invoke(dialog, which) }
    }

    private fun setHostKeyVisible(visible: Boolean) {
        // The selection is saved before the transformation swap and restored after it, so the
        // cursor keeps its place when masking changes.
        val start: Int = binding.etHostKey.selectionStart
        val end: Int = binding.etHostKey.selectionEnd
        if (visible) {
            binding.etHostKey.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.btnShowHostKey.setImageResource(R.drawable.wm_icon_code_clear_press_host_key)
        } else {
            binding.etHostKey.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.btnShowHostKey.setImageResource(R.drawable.wm_icon_code_mask_press_host_key)
        }
        binding.etHostKey.setSelection(start, end)
    }

    private fun clearRightIcon() {
        binding.btnShowHostKey.visibility = View.GONE
        binding.btnClearHostKey.visibility = View.GONE
    }

    fun setHostKey(string: String) {
        binding.etHostKey.setText(string)
        // Puts the cursor at the end, for example index 6 for a six-character key. The setText
        // call fires the watcher, which shows both buttons when the string is non-empty.
        binding.etHostKey.setSelection(string.length)
    }

    fun setHint(string: String) {
        binding.etHostKey.hint = string
    }

    fun setErrorText(string: String) {
        binding.tvErrorHint.text = string
    }

    fun setErrorHintVisibility(visible: Boolean) {
        binding.tvErrorHint.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun negativeBtnEnable(enable: Boolean) {
        binding.btnNegative.isEnabled = enable
    }

    fun positiveBtnEnable(enable: Boolean) {
        binding.btnPositive.isEnabled = enable
    }

    fun hostKeyRequestFocus(): Boolean {
        return binding.etHostKey.requestFocus()
    }

    fun addTextChangedListener(watcher: AfterTextChanged) {
        // Stores the watcher without touching the EditText. The internal textWatcher calls it on
        // each change.
        outSideWatcher = watcher
    }

    override fun dismiss() {
        super.dismiss()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, host key dialog dismiss", null, "unknown_file", "unknown_method", 0)
        // Runs after super.dismiss so the field is empty if this dialog is shown again, without
        // sending an empty value to the outside watcher.
        resetEditPasswordText()
        MemoryLeakUtil.fixInputMethod(context)
    }
}
