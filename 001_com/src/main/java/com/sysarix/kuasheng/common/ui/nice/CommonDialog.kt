/*
 * Builds a dialog whose layout and view binding are supplied from outside: setLayoutId stores the
 * layout that intLayoutId returns, and the convert listener fills the views when convertView is
 * called. The setters return the same instance, so setup can chain from init(). Both dismissing
 * and cancelling notify the optional dismiss listener first.
 */
package com.sysarix.kuasheng.common.ui.nice

import android.content.DialogInterface

/**
 * 通用样式Dialog
 */
class CommonDialog : BaseNiceDialog() {
    private var convertListener: ViewConvertListener? = null
    private var mHolder: ViewHolder? = null
    private var mDialogDismissListener: DialogDismissListener? = null

    override fun intLayoutId(): Int {
        return layoutId
    }

    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        convertListener?.run {
            convertView(holder, dialog)
            // The holder is saved only when a convert listener is set; otherwise it stays null.
            mHolder = holder
        }
    }

    fun setLayoutId(layoutId: Int): CommonDialog {
        this.layoutId = layoutId
        return this
    }

    fun setConvertListener(convertListener: ViewConvertListener?): CommonDialog {
        this.convertListener = convertListener
        return this
    }

    fun setDialogDismissListener(listener: DialogDismissListener?): CommonDialog {
        mDialogDismissListener = listener
        return this
    }

    override fun dismiss() {
        if (mDialogDismissListener != null) {
            mDialogDismissListener!!.dialogDismiss()
        }
        // Uses dismissAllowingStateLoss, so closing still proceeds after the host's state has been
        // saved.
        super.dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        if (mDialogDismissListener != null) {
            mDialogDismissListener!!.dialogDismiss()
        }
        super.onCancel(dialog)
    }

    interface DialogDismissListener {
        fun dialogDismiss()
    }

    companion object {
        @JvmStatic
        fun init(): CommonDialog {
            return CommonDialog()
        }
    }

}
