package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.im.R

/**
 * Asks for remarks before an invitation that needs approval is sent; send passes the remarks to
 * [Callback.onNext], cancel calls [Callback.onCancel].
 */
class InvitedConfirmDialog(context: Context, private val callback: Callback?) : BaseDialog(context) {

    interface Callback {
        fun onCancel()
        fun onNext(remarks: String)
    }

    override fun initLayout(): Int {
        return R.layout.dialog_invited_confirm
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<EditText>(R.id.et_remarks)?.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        findViewById<TextView>(R.id.tvLimit)?.text = "0/$MAX_LENGTH"
    }

    override fun initEvent() {
        val etRemarks = findViewById<EditText>(R.id.et_remarks)
        etRemarks?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tvLimit)?.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }
        })
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismissDialog()
            callback?.onCancel()
        }
        findViewById<TextView>(R.id.tv_send)?.setOnClickListener {
            dismissDialog()
            callback?.onNext(etRemarks?.text?.toString() ?: "")
        }
    }

    companion object {
        private const val MAX_LENGTH = 100
    }
}
