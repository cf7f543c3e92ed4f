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
 * Asks for the reason when a join request is rejected; OK passes the reason to
 * [Callback.onNext], cancel calls [Callback.onCancel].
 */
class RejectApplyDialog(context: Context, private val callback: Callback?) : BaseDialog(context) {

    interface Callback {
        fun onNext(content: String)
        fun onCancel()
    }

    override fun initLayout(): Int {
        return R.layout.dialog_reject_apply
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<EditText>(R.id.etContent)?.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        findViewById<TextView>(R.id.tvLimit)?.text = "0/$MAX_LENGTH"
    }

    override fun initEvent() {
        val etContent = findViewById<EditText>(R.id.etContent)
        etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tvLimit)?.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }
        })
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            dismissDialog()
            callback?.onCancel()
        }
        findViewById<TextView>(R.id.tvOk)?.setOnClickListener {
            dismissDialog()
            callback?.onNext(etContent?.text?.toString() ?: "")
        }
    }

    companion object {
        private const val MAX_LENGTH = 100
    }
}
