/*
 * Builds and often shows alert dialogs with one centred button or an OK/Cancel pair. Resource-id
 * overloads turn non-zero ids into strings and hand them to the CharSequence overloads, which set
 * up the dialog. Empty or null title and message text hides that section instead of showing a
 * blank one. Every button click closes the dialog first, then runs the caller's callback if there
 * is one, then reports the click to ClickTracker. The createOkCancelDialog overloads return the
 * dialog without showing it; the show* methods call show() before returning.
 */
package com.sysarix.kuasheng.common.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sysarix.kuasheng.common.ui.R
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Alert Dialog Helper.</br>
 */
object EasyAlertDialogHelper {


    /**
     * 显示带一个按钮的提示对话框
     *
     * @param context
     * @param titleResId
     * @param msgResId
     * @param btnResId
     * @param cancelable
     * @param positiveListener
     */
     fun showOneButtonDialog(
        context: Context, titleResId: Int, msgResId: Int, btnResId: Int,
        cancelable: Boolean, positiveListener: View.OnClickListener?
    ) {
        // A zero id is left as an empty string rather than looked up, so omitted parts reach the
        // CharSequence overload as "".
        var title = ""
        var message = ""
        var btnName = ""

        if (titleResId != 0) {
            title = context.getString(titleResId)
        }

        if (msgResId != 0) {
            message = context.getString(msgResId)
        }

        if (btnResId != 0) {
            btnName = context.getString(btnResId)
        }
        showOneButtonDialog(
            context,
            title,
            message,
            btnName,
            cancelable,
            positiveListener
        )
    }

    /**
     * 显示带一个按钮的提示对话框
     *
     * @param mContext
     * @param titleString
     * @param msgString
     * @param positiveListener
     * @param btnString
     * @param cancelable
     */
    fun showOneButtonDialog(
        mContext: Context,
        titleString: CharSequence?, msgString: CharSequence?,
        btnString: CharSequence?,
        cancelable: Boolean, positiveListener: View.OnClickListener?
    ): KyeAlertDialog {

        // setTitleText returns the dialog, so the call can be chained with the constructor and the
        // result stored.
        val dialog = KyeAlertDialog(mContext).setTitleText(titleString)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.setTitleText(titleString)
        dialog.setText(msgString)
        dialog.setSingleBnt(true)
        // The fixed fallback label is used only when btnString is null; an empty string is passed
        // through unchanged.
        dialog.setCenterBtnText(btnString ?: "知道了")
        // The dialog is dismissed before the caller's listener runs. The listener is optional and
        // is skipped when null, but the click is still tracked.
        dialog.setOkListener {
            dialog.dismiss()
            positiveListener?.onClick(it)
            ClickTracker.trackViewOnClick(it)

        }
        dialog.show()
        return dialog
    }


    /**
     * 显示带一个按钮的提示对话框 不可退出
     *
     * @param mContext
     * @param titleString
     * @param msgString
     * @param positiveListener
     * @param btnString
     */
     fun showOneBtnDialogNotExit(
        mContext: Context,
        titleString: CharSequence?,
        msgString: CharSequence?,
        btnString: CharSequence?,
        positiveListener: View.OnClickListener?
    ): EasyAlertDialog {
        // Unlike the KyeAlertDialog variant, this builds an EasyAlertDialog and hides the title or
        // message view when its text is empty. For example, a null title sets titleVisible to
        // false.
        val dialog = EasyAlertDialog(mContext)
        if (TextUtils.isEmpty(titleString)) {
            dialog.titleVisible = false
        } else {
            dialog.setTitle(titleString)
        }

        if (TextUtils.isEmpty(msgString)) {
            dialog.messageVisible = false
        } else {
            dialog.setMessage(msgString)
        }
        // Back and outside taps cannot close the dialog, so the centre button is the only way to
        // dismiss it.
        dialog.setCancelable(false)
        // Both null and "" fall back to the dialog_iknow resource, because TextUtils.isEmpty
        // treats them alike.
        val btn = if (TextUtils.isEmpty(btnString)) {
            mContext.getString(R.string.dialog_iknow)
        } else {
            btnString
        }
        dialog.addCenterButton(btn) { v ->
            dialog.dismiss()
            if (positiveListener != null) {
                positiveListener.onClick(v)
            }
            ClickTracker.trackViewOnClick(v)

        }
        dialog.show()
        return dialog
    }

    /**
     * Create a Ok-Cancel Type Dialog
     * @param context
     * @param titleResId
     * @param messageResId
     * @param cancelable
     * @param listener
     * @return
     */
    fun createOkCancelDialog(
        context: Context,
        titleResId: Int, messageResId: Int,
        cancelable: Boolean,
        listener: OnDialogActionListener
    ): EasyAlertDialog {
        // A zero id leaves "". For example, titleResId = 0 with a valid messageResId gives title
        // "", so the target overload hides the title and shows only the message.
        var title = ""
        var message = ""
        if (titleResId != 0) {
            title = context.getString(titleResId)
        }
        if (messageResId != 0) {
            message = context.getString(messageResId)
        }
        // Null OK and Cancel labels are forwarded, leaving the button text to addPositiveButton
        // and addNegativeButton.
        return createOkCancelDialog(context, title, message, null, null, cancelable, listener)
    }

    /**
     * Create a Ok-Cancel Type Dialog
     * @param context
     * @param title
     * @param message
     * @param cancelable
     * @param listener
     * @return
     */
    fun createOkCancelDialog(
        context: Context?,
        title: CharSequence?, message: CharSequence?,
        cancelable: Boolean,
        listener: OnDialogActionListener
    ): EasyAlertDialog {
        return createOkCancelDialog(context, title, message, null, null, cancelable, listener)
    }
    /**
     * Create a Ok-Cancel Type Dialog
     * @param context
     * @param titleResId
     * @param messageResId
     * @param okResId
     * @param cancelResId
     * @param cancelable
     * @param listener
     * @return
     */
    fun createOkCancelDialog(
        context: Context,
        titleResId: Int, messageResId: Int,
        okResId: Int, cancelResId: Int,
        cancelable: Boolean,
        listener: OnDialogActionListener
    ): EasyAlertDialog {
        // Each of the four ids is resolved on its own, so any mix of zero and non-zero ids is
        // accepted. A zero button id yields "" as its label.
        var title = ""
        var message = ""
        var okString = ""
        var cancelString = ""

        if (titleResId != 0) {
            title = context.getString(titleResId)
        }
        if (messageResId != 0) {
            message = context.getString(messageResId)
        }
        if (okResId != 0) {
            okString = context.getString(okResId)
        }
        if (cancelResId != 0) {
            cancelString = context.getString(cancelResId)
        }
        return createOkCancelDialog(
            context,
            title,
            message,
            okString,
            cancelString,
            cancelable,
            listener
        )
    }

    /**
     * Create a Ok-Cancel Dialog
     * @param context
     * @param title
     * @param message
     * @param okStr
     * @param cancelStr
     * @param cancelable
     * @param listener
     * @return
     */
    fun createOkCancelDialog(
        context: Context?,
        title: CharSequence?, message: CharSequence?,
        okStr: CharSequence?, cancelStr: CharSequence?,
        cancelable: Boolean, listener: OnDialogActionListener
    ): EasyAlertDialog {
        // Core OK/Cancel builder that the other createOkCancelDialog overloads delegate to. The
        // context is nullable here and is passed straight to EasyAlertDialog.
        val dialog = EasyAlertDialog(context)
        // Each listener closes the dialog and then calls exactly one method of the action
        // listener, so a single OnDialogActionListener handles both outcomes.
        val okListener = View.OnClickListener { v ->
            dialog.dismiss()
            listener.doOkAction()
            ClickTracker.trackViewOnClick(v)
        }
        val cancelListener = View.OnClickListener { v ->
            dialog.dismiss()
            listener.doCancelAction()
            ClickTracker.trackViewOnClick(v)
        }

        if (TextUtils.isEmpty(title)) {
            dialog.titleVisible = false
        } else {
            dialog.setTitle(title)
        }

        if (TextUtils.isEmpty(message)) {
            dialog.messageVisible = false
        } else {
            dialog.setMessage(message)
        }

        dialog.addPositiveButton(okStr, okListener)
        dialog.addNegativeButton(cancelStr, cancelListener)
        // The returned dialog is not shown; callers must call show() themselves.
        dialog.setCancelable(cancelable)
        return dialog
    }

    /**
     * Returns null for id 0 instead of resolving it, which differs from the public overloads that
     * substitute "".
     */
    private fun getString(context: Context, id: Int): String? {
        return if (id == 0) null else context.getString(id)
    }

    /**
     * Callback pair used by the OK/Cancel builders. doOkAction runs after the positive button
     * closes the dialog, and doCancelAction runs after the negative one.
     */
    interface OnDialogActionListener {

        fun doOkAction()

        fun doCancelAction()
    }

     /**
      * A message-only variant. The title is always hidden, the dialog can be cancelled, and the
      * button does nothing beyond closing the dialog and tracking the click.
      */
     fun showOneButtonDialog(
        mContext: Context, msgString: CharSequence?,
        btnString: CharSequence?
    ): EasyAlertDialog {
        val dialog = EasyAlertDialog(mContext)
        dialog.titleVisible = false
        if (TextUtils.isEmpty(msgString)) {
            dialog.messageVisible = false
        } else {
            dialog.setMessage(msgString)
        }
        dialog.setCancelable(true)

        // A null or empty label is replaced by the dialog_iknow resource, the same as in
        // showOneBtnDialogNotExit.
        var btn: CharSequence? = btnString
        if (TextUtils.isEmpty(btnString)) {
            btn = mContext.getString(R.string.dialog_iknow)
        }

        dialog.addCenterButton(btn) { v ->
            dialog.dismiss()
            ClickTracker.trackViewOnClick(v)

        }
        dialog.show()
        return dialog
    }




    fun showTipsOkCancelDialog(
        context: Context, title: String?, message: String?,
        okListener: OnDialogActionListener
    ): EasyAlertDialog {
        // An anonymous subclass that picks the tips layout and the default dialog style. Its
        // onCreate only calls super, so behaviour comes from EasyAlertDialog with that layout.
        val dialog = object : EasyAlertDialog(context, R.layout.easy_alert_dialog_tips_layout, R.style.dialog_default_style) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
            }
        }
        if (TextUtils.isEmpty(title)) {
            dialog.titleVisible = false
        } else {
            dialog.setTitle(title)
        }

        if (TextUtils.isEmpty(message)) {
            dialog.messageVisible = false
        } else {
            dialog.setMessage(message)
        }
        val okL = View.OnClickListener { v ->
            dialog.dismiss()
            okListener.doOkAction()
            ClickTracker.trackViewOnClick(v)

        }
        val cancelL = View.OnClickListener { v ->
            dialog.dismiss()
            okListener.doCancelAction()
            ClickTracker.trackViewOnClick(v)
        }
        // Button labels come from the dialog_ok and dialog_cancel resources through the private
        // getString. Cancelability is left at the dialog's own setting.
        dialog.addPositiveButton(getString(context, R.string.dialog_ok), okL)
        dialog.addNegativeButton(getString(context, R.string.dialog_cancel), cancelL)
        dialog.show()
        return dialog
    }

    /**
     * A configurable tips dialog. Defaults give fixed cancel and confirm labels, colour arguments
     * of 0 and an optional listener. With no listener, both buttons only close the dialog and
     * track the click.
     */
    fun showTipsOkCancelDialog(
       context: Context?,title: String?,content: String? = null,cancelTxt : String? = "取消",confirmTxt : String? = "确定"
       ,cancelTxtColor: Int = 0  ,confirmTxtColor: Int= 0
       ,   listener: OnDialogActionListener? = null
    )  : EasyAlertDialog {
        val dialog = object : EasyAlertDialog(context, R.layout.easy_alert_dialog_tips_layout, R.style.dialog_default_style) {
            override fun onCreate(savedInstanceState: Bundle?) {

                super.onCreate(savedInstanceState)
            }
        }
        if (TextUtils.isEmpty(title)) {
            dialog.titleVisible = false
        } else {
            dialog.setTitle(title)
        }

        if (TextUtils.isEmpty(content)) {
            dialog.messageVisible = false
        } else {
            dialog.setMessage(content)
        }
        val okListener = View.OnClickListener { v ->
            dialog.dismiss()
            // The safe call means a null listener is skipped rather than failing when OK is
            // clicked.
            listener?.doOkAction()
            ClickTracker.trackViewOnClick(v)

        }
        val cancelListener = View.OnClickListener { v ->
            dialog.dismiss()
            listener?.doCancelAction()
            ClickTracker.trackViewOnClick(v)
        }
        // The chosen colour and the literal 0f are passed through unchanged to the overload of
        // addPositiveButton and addNegativeButton that takes them. The dialog is shown before it
        // is returned.
        dialog.addPositiveButton(confirmTxt,confirmTxtColor,0f, okListener)
        dialog.addNegativeButton(cancelTxt,cancelTxtColor,0f, cancelListener)
        dialog.show()
        return dialog
    }


}
