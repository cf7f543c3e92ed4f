/*
 * Dialog that asks for a label name of up to 14 characters and reports the result through
 * onConfirmListener: (true, text) on save with non-blank text, (false, null) on ignore. Views are
 * looked up in convertView, and the fields stay null until it runs, so the non-null assertions
 * below depend on that order.
 */
package com.torrelia.workcircle.ui.dialog

import android.app.Activity
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import com.torrelia.app_work_circle.R
import com.torrelia.workcircle.view.dialog.BaseDialog
import com.torrelia.workcircle.view.dialog.ViewHolder
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher

class WorkCircleSaveLabelDialog(activity: Activity, var onConfirmListener: (Boolean, String?) -> Unit) :
    BaseDialog() {

    init {
        setOutCancel(false)
    }

    private var edtWorkCircle: EditText? = null
    private var tvCount: TextView? = null
    private var tvSave: TextView? = null
    private var tvIgnore: TextView? = null

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_work_circle_save_label
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseDialog) {
        edtWorkCircle = holder?.getView(R.id.edt_work_circle_save_label)
        tvCount = holder?.getView(R.id.tv_work_circle_save_label_count)
        tvSave = holder?.getView(R.id.tv_work_circle_save)
        tvIgnore = holder?.getView(R.id.tv_work_circle_ignore)
        // The length filter cuts typed or pasted text at 14 characters, matching the "/14"
        // counter.
        edtWorkCircle!!.filters = arrayOf(InputFilter.LengthFilter(14))
        edtWorkCircle!!.addTextChangedListener(object : KyeTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, 5 characters shows "5/14"; a null sequence shows "0/14".
                tvCount!!.text = "${s?.length ?: 0}/14"
            }
        })
        tvSave!!.setOnClickListener {
            val edtString = edtWorkCircle!!.text?.toString()
            // Empty or spaces-only input shows a warning and does not call the listener.
            if (edtString.isNullOrBlank()) {
                ToastUtil.showWarn("请输入标签名称")
                return@setOnClickListener
            }
            // The text is passed untrimmed, so leading or trailing spaces reach the callback.
            onConfirmListener.invoke(true, edtWorkCircle!!.text?.toString())
        }
        tvIgnore!!.setOnClickListener {
            onConfirmListener.invoke(false, null)
        }
        edtWorkCircle!!.requestFocus()
    }
}
