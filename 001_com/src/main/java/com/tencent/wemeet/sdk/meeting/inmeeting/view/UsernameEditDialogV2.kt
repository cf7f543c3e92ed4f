package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.tencent.wemeet.module.base.databinding.WmDialogInmeetingUsernameEditV2Binding

/**
 * The in-meeting rename dialog (wm_dialog_inmeeting_username_edit_v2): it starts with the current name; confirming
 * hands the name typed, trimmed, to the [InputCallback], cancelling just closes it.
 */
class UsernameEditDialogV2(context: Context) : Dialog(context) {

    interface InputCallback {
        fun onInput(userName: String)
    }

    private val binding = WmDialogInmeetingUsernameEditV2Binding.inflate(LayoutInflater.from(context))
    private var callback: InputCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.usernameEditNegative.setOnClickListener { dismiss() }
        binding.usernameEditPositive.setOnClickListener {
            callback?.onInput(binding.etModifyUsername.text.toString().trim())
            dismiss()
        }
    }

    fun initialValue(userName: String) {
        binding.etModifyUsername.setText(userName)
        binding.etModifyUsername.setSelection(userName.length)
    }

    fun inputCallback(callback: InputCallback) {
        this.callback = callback
    }
}
