/*
 * A password entry dialog that masks input, can reveal it on demand and shows the clear and
 * show-password buttons only while the field has text. After each edit the text watcher can
 * re-apply a pattern filter to the field, then passes the resulting text to a single outside
 * listener. The positive and negative button wrappers run the caller's callback and then hide both
 * icons. On dismiss the field is emptied with the watcher detached, so the next showing starts
 * blank without notifying the outside listener.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.join.view

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmLayoutPasswordInputDialogBinding
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.MemoryLeakUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class JoinPwdInputDialog(context: Context) : WmDialog(context) {
    /**
     * Inflated with no parent and bound to the same view, so setContentView(view) shows exactly
     * the views the binding controls.
     */
    private val view = View.inflate(context, R.layout.wm_layout_password_input_dialog, null)
    private val binding = WmLayoutPasswordInputDialogBinding.bind(view)
    /**
     * Starts false to match the masked transformation set in init, and is flipped by the
     * show-password button.
     */
    private var showPassword = false
    /**
     * Empty means no filter is applied, and a pattern set later only takes effect on the next text
     * change.
     */
    private var inputPattern = ""
    /**
     * Holds one listener, so a later addTextChangedListener call replaces the earlier one.
     */
    private var outSideWatcher: AfterTextChanged? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            var editable = s
            // Applying the filter may rewrite the text, so read it back from the field
            if (inputPattern.isNotEmpty()) {
                // The filter may rewrite the field's content, so the text is read back from the
                // field rather than taken from s.
                binding.etPassword.setMeetingPasswordInputFilter(inputPattern)
                editable = binding.etPassword.editableText
            }
            // Both icons follow whether the field is empty: typing "1" shows them, and deleting
            // back to "" hides them.
            binding.btnClearPassword.visibility = if (editable?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.btnShowPassword.visibility = if (editable?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // The outside listener receives the text after the filter pass, not the raw edit.
            outSideWatcher?.afterTextChanged(editable)
        }
    }

    init {
        window?.run {
            // Asks for the soft keyboard to be shown whenever the dialog window is visible.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        setContentView(view)

        binding.btnShowPassword.setOnClickListener {
            showPassword = !showPassword
            setPasswordVisible(showPassword)
            ClickTracker.trackViewOnClick(it)
        }

        binding.etPassword.run {
            setTransformationMethod(PasswordTransformationMethod.getInstance())
            addTextChangedListener(textWatcher)

            // Focus only changes the clear button while there is text; when the field is empty it
            // stays as the watcher left it (GONE).
            setOnFocusChangeListener { _, focus: Boolean ->
                if (binding.etPassword.text.isNotEmpty()) {
                    binding.btnClearPassword.visibility = if (focus) View.VISIBLE else View.GONE
                }

            }
        }

        binding.btnClearPassword.setOnClickListener {
            // setText("") runs the watcher, which hides the icons and sends empty text to the
            // outside listener, and clearRightIcon then hides them again.
            binding.etPassword.setText("")
            clearRightIcon()
            ClickTracker.trackViewOnClick(it)
        }

    }

    private fun resetEditPasswordText() {
        // The watcher is detached around the reset, so clearing the field neither re-applies the
        // filter nor notifies the outside listener.
        binding.etPassword.removeTextChangedListener(textWatcher)
        binding.etPassword.setText("")
        binding.etPassword.addTextChangedListener(textWatcher)
    }

    override fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
        // A null title leaves the title's visibility unchanged, while an empty one hides it.
        title?.let { binding.tvTitle.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE }
    }

    fun getPassword() = binding.etPassword.text.toString()


    fun passwordRequestFocus(): Boolean {
        return binding.etPassword.requestFocus()
    }

    fun addTextChangedListener(watcher: AfterTextChanged) {
        outSideWatcher = watcher
    }

    private fun setPasswordVisible(visible: Boolean) {
        // The selection is saved before swapping the transformation method and restored at the
        // end, so the cursor keeps its place when toggling.
        val selectionStart = binding.etPassword.selectionStart
        val selectionEnd = binding.etPassword.selectionEnd
        if (visible) {
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.btnShowPassword.setImageResource(R.drawable.wm_input_icon_clear_code_normal)

        } else {
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.btnShowPassword.setImageResource(R.drawable.wm_input_icon_code_normal)
        }
        binding.etPassword.setSelection(selectionStart, selectionEnd)
    }


    internal fun clearRightIcon() {
        binding.btnShowPassword.visibility = View.GONE
        binding.btnClearPassword.visibility = View.GONE
    }


    fun setPassword(string: String) {
        binding.etPassword.setText(string)
        // Moves the cursor to the end, and because setText goes through the watcher, the icons and
        // the outside listener update too.
        binding.etPassword.setSelection(string.length)
    }

    fun setHint(string: String) {
        binding.etPassword.hint = string
    }

    fun setErrorHint(string: String) {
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

    fun setLoading(visible: Boolean) {
        binding.pbLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSupportLetter(enableLetter: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enableLetter = $enableLetter", null, "unknown_file", "unknown_method", 0)

        // Passes the current reveal state along with the letter setting.
        binding.etPassword.setEnablePasswordLetter(enableLetter, showPassword)
    }

    fun setPasswordInputFilter(pattern: String) {
        inputPattern = pattern
    }

    override fun positiveBtn(text: String, dismiss: Boolean, function: ((dialog: DialogInterface, which: Int) -> Unit)?): WmDialog {
        // The caller's callback may be null, and the icons are still hidden after the click.
        return super.positiveBtn(text, dismiss) { dialog, which ->
            function?.invoke(dialog, which)
            clearRightIcon()
        }
    }

    override fun negativeBtn(text: String, dismiss: Boolean, function: ((dialog: DialogInterface, which: Int) -> Unit)?): WmDialog {
        return super.negativeBtn(text, dismiss) { dialog, which ->
            function?.invoke(dialog, which)
            clearRightIcon()
        }
    }

    interface AfterTextChanged {
        fun afterTextChanged(s: Editable?)
    }

    /**
     * The parent dismisses first, then the text is cleared silently and
     * MemoryLeakUtil.fixInputMethod runs with the dialog's context.
     */
    override fun dismiss() {
        super.dismiss()
        resetEditPasswordText()
        MemoryLeakUtil.fixInputMethod(context)
    }
}
