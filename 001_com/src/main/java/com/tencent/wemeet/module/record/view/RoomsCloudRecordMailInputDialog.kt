/*
 * Dialog with one text field and an optional description line, built from a layout that is
 * inflated once and bound before it becomes the content view. The setup methods return the dialog
 * so calls can be chained. inputEtWatcher reports the field's full text after each edit, and
 * dismiss runs input-method cleanup afterwards.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.WindowManager
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.databinding.WmDialogRoomsCloudRecordMailInputBinding
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.MemoryLeakUtil

internal class RoomsCloudRecordMailInputDialog(context: Context) : WmDialog(context) {
    /**
     * Inflated with no parent and then bound, so the binding and the content view share one view
     * tree.
     */
    private val view = View.inflate(context, R.layout.wm_dialog_rooms_cloud_record_mail_input, null)
    val binding = WmDialogRoomsCloudRecordMailInputBinding.bind(view)

    init {
        // Asks for the soft keyboard to show with the dialog. If window is null this is skipped.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        setContentView(view)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss(), once the dialog is already closed.
        MemoryLeakUtil.fixInputMethod(context)
    }

    fun descText(text: String): WmDialog = apply {
        // The description is shown only when a caller supplies text.
        binding.tvDesc.visibility = View.VISIBLE
        binding.tvDesc.text = text
    }

    fun inputEtWatcher(callback: (String) -> Unit): WmDialog = apply {
        // Each call adds another listener and earlier ones stay, so calling twice fires both
        // callbacks. The callback gets the field's current text, not s.
        binding.etInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                callback(binding.etInput.text.toString())
            }
        })
    }

    fun inputHint(hint: String): WmDialog = apply {
        binding.etInput.hint = hint
    }
}
