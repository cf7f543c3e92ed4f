package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.widget.TextView
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.im.R

/**
 * Tip shown when the group only lets the owner and managers invite members; "I know" closes it and
 * calls [Callback.onNext].
 */
class InviteModeTipDialog(context: Context, private val callback: Callback?) : BaseDialog(context) {

    interface Callback {
        fun onNext()
    }

    override fun initLayout(): Int {
        return R.layout.dialog_invite_mode_tip
    }

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_i_know)?.setOnClickListener {
            dismissDialog()
            callback?.onNext()
        }
    }
}
