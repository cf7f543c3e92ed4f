/*
 * Name entry field with a title, hint, optional tip line and a clear button, inflated into itself.
 * After inflation, EditTextInputClipper limits the input using the nickname max-length resource.
 * The clear button follows focus while the field holds text, and clicking it empties the field.
 * Errors appear as a short toast, not inline. Callers read the value with getName and can watch
 * edits through addTextChangedListener.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmViewNameWithTipsBinding
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.view.EditTextInputClipper
import com.umeng.analytics.autotrack.ClickTracker

class NameWithTipsInputView(context: Context, attrs: AttributeSet) : ConstraintLayout(
    context,
    attrs
), View.OnClickListener {
    private val binding = WmViewNameWithTipsBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: String) {
        binding.tvNameTitle.text = title
    }

    fun setHint(hint: String) {
        binding.etName.hint = hint
    }

    fun setText(text: String) {
        binding.etName.setText(text)
    }

    fun setTips(tips: String) {
        binding.tvSetNameTips.text = tips
        // Once set, the tip line stays visible; nothing in this class hides it again.
        binding.tvSetNameTips.visibility = VISIBLE
    }

    fun setClearBtnVisibility(visible: Boolean) {
        binding.btnClear.visibility = if (visible) VISIBLE else GONE
    }

    fun setErrorText(text: String) {
        WmToast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.btnClear.setOnClickListener(this)

        val editRoot = binding.etName
        EditTextInputClipper(editRoot).trimText(
            R.integer.wm_profile_nickname_max_length,
            true
        )

        // Visibility changes only when there is text. With an empty field the button keeps its
        // earlier state, for example from setClearBtnVisibility.
        editRoot.setOnFocusChangeListener { _, hasFocus ->
            val length = editRoot.text.length
            if (length > 0) {
                binding.btnClear.visibility = if (hasFocus) VISIBLE else GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClear -> {
                // setText on the field notifies any TextWatcher added through
                // addTextChangedListener, here with an empty value.
                binding.etName.setText("")
            }
        }
        // Tracking runs for every click routed to this listener, not only the clear button.
        ClickTracker.trackViewOnClick(v)
    }

    fun getName(): String {
        return binding.etName.text.toString()
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        binding.etName.addTextChangedListener(watcher)
    }
}
