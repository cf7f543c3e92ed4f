/*
 * Builds a fixed-width, centered alert dialog that shows a text message and up to three action
 * buttons: main, secondary and alert. The Builder collects texts, the alert color, click listeners
 * and cancel flags. build() checks them and creates a WMAlertDialogView from them. It then wraps
 * each click listener so that a tap dismisses the dialog first and then calls the caller's
 * listener. The update methods change texts on the live view after creation, and show() waits on
 * the view before displaying.
 */
package com.tencent.wemeet.uikit.widget.alert

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.widget.WMSafeDialog

/**
 * WMAlertDialog用于展示标题内容及底部最多三个操作。
 * 内容仅支持文本
 */
class WMAlertDialog private constructor(context: Context, private val contentView: WMAlertDialogView) :
    WMSafeDialog(context) {

    /**
     * Copies only the texts and the alert color into the new view; click handlers are attached
     * afterwards by build(), so a dialog made here has no button actions until build() sets them.
     */
    private constructor(builder: Builder) : this(
        context = builder.context,
        contentView = WMAlertDialogView(
            context = builder.context,
            title = builder.title,
            content = builder.content,
            mainActionText = builder.mainActionText,
            secondaryActionText = builder.secondaryActionText,
            alertActionText = builder.alertActionText,
            alertActionTextColor = builder.alertActionTextColor
        )
    )

    /**
     * The platform Dialog rejects requestWindowFeature once content has been added, so the
     * no-title request has to come before setContentView below.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width is a fixed SizeLoader.loadDp(328f) regardless of screen size; height wraps the
        // view, so longer messages grow the dialog vertically.
        WindowManager.LayoutParams(
            SizeLoader.loadDp(328f),
            WindowManager.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }.also {
            setContentView(contentView, it)
        }
        // Without the transparent drawable, the window's default dialog background would be drawn
        // behind the content view.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 更新整个弹窗的message
     */
    fun updateMessage(message: CharSequence) {
        // Forwards directly to the view, so it can be called before or after show() and the dialog
        // is not rebuilt.
        contentView.updateMessage(message)
    }

    /**
     * 更新主操作文本
     */
    fun updateMainActionText(mainActionText: String) {
        contentView.updateMainActionText(mainActionText)
    }

    /**
     * 更新副操作文本
     */
    fun updateSecondaryActionText(secondaryActionText: String) {
        contentView.updateSecondaryActionText(secondaryActionText)
    }

    /**
     * 更新异常提示文本
     */
    fun updateAlertActionText(alertActionText: String) {
        contentView.updateAlertActionText(alertActionText)
    }

    /**
     * The base show() is not called here directly; it runs only when contentView.postOnViewReady
     * invokes the block, so the dialog may appear later than this call returns.
     */
    override fun show() {
        contentView.postOnViewReady {
            super.show()
        }
    }

    /**
     * Each setter returns the builder for chaining; nothing is checked until build(), so setters
     * may be called in any order and repeated calls simply overwrite.
     */
    class Builder(internal val context: Context) {
        internal var title: CharSequence = ""
        internal var content: CharSequence = ""
        internal var mainActionText: String = ""
        internal var mainActionClickListener: ((View) -> Unit)? = null
        internal var secondaryActionText: String = ""
        internal var secondaryActionClickListener: ((View) -> Unit)? = null
        internal var alertActionText: String = ""
        internal var alertActionTextClickListener: ((View) -> Unit)? = null
        /**
         * Stays 0 unless setAlertAction is called, whose own default is Color.RED.
         */
        internal var alertActionTextColor = 0
        internal var cancelListener: DialogInterface.OnCancelListener? = null
        internal var dismissListener: DialogInterface.OnDismissListener? = null
        internal var cancelable = true
        /**
         * Private, unlike the other flags, because only build() reads it when combining it with
         * cancelable.
         */
        private var cancelableOnTouchOutside = true

        /**
         * 标题，默认为空
         */
        fun setTitle(title: CharSequence): Builder {
            this.title = title
            return this
        }

        /**
         * 提示内容，不能为空
         */
        fun setContent(content: CharSequence): Builder {
            this.content = content
            return this
        }

        /**
         * 主要操作，点击后弹窗自动dismiss；不能为空。
         *
         * @param actionText 操作文本，不能为空
         * @param mainActionClickListener 回调监听
         */
        fun setMainAction(
            actionText: String, mainActionClickListener: ((View) -> Unit)? = null
        ): Builder {
            this.mainActionText = actionText
            this.mainActionClickListener = mainActionClickListener
            return this
        }

        /**
         * 副要操作，点击后弹窗自动dismiss；可为空。
         *
         * @param actionText 操作文本，可为空
         * @param secondActionClickListener 回调监听
         */
        fun setSecondAction(
            actionText: String, secondActionClickListener: ((View) -> Unit)? = null
        ): Builder {
            this.secondaryActionText = actionText
            this.secondaryActionClickListener = secondActionClickListener
            return this
        }

        /**
         * 异常操作，点击后弹窗自动dismiss
         */
        fun setAlertAction(
            actionText: String,
            actionTextColor: Int = Color.RED,
            alertActionClickListener: ((View) -> Unit)? = null
        ): Builder {
            this.alertActionText = actionText
            this.alertActionTextClickListener = alertActionClickListener
            this.alertActionTextColor = actionTextColor
            return this
        }

        /**
         * 取消监听
         */
        fun setCancelListener(listener: DialogInterface.OnCancelListener?): Builder {
            this.cancelListener = listener
            return this
        }

        /**
         * 弹窗消失监听
         */
        fun setDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            this.dismissListener = listener
            return this
        }

        /**
         * 设置alert是否支持返回键取消
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * 设置alert是否支持点击空白区域取消
         */
        fun setCancelableOnTouchOutside(cancelableOnTouchOutside: Boolean): Builder {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside
            return this
        }

        /**
         * Fails fast with IllegalArgumentException for a non-Activity context, empty content or
         * empty main action text; title, secondary and alert actions may stay empty.
         */
        fun build(): WMAlertDialog {
            if (context !is Activity) {
                throw IllegalArgumentException("must use an activity context!")
            }
            if (TextUtils.isEmpty(content)) {
                throw IllegalArgumentException("dialog content cannot be empty!")
            }
            if (TextUtils.isEmpty(mainActionText)) {
                throw IllegalArgumentException("main action cannot be empty!")
            }
            return WMAlertDialog(this).apply {
                // The main action is always wired. dismiss() runs before the caller's listener, so
                // the dismiss listener fires before the click listener does.
                contentView.mainClickAction = {
                    dismiss()
                    mainActionClickListener?.invoke(it)
                }
                // An empty text leaves the handler unset. For example, setSecondAction("") with a
                // listener attaches nothing, and that listener is never called.
                if (!TextUtils.isEmpty(secondaryActionText)) {
                    contentView.secondaryClickAction = {
                        dismiss()
                        secondaryActionClickListener?.invoke(it)
                    }
                }
                if (!TextUtils.isEmpty(alertActionText)) {
                    contentView.alertClickAction = {
                        dismiss()
                        alertActionTextClickListener?.invoke(it)
                    }
                }
                // Null listeners are passed through as well, so a builder without listeners leaves
                // none on the dialog.
                setOnCancelListener(this@Builder.cancelListener)
                setOnDismissListener(this@Builder.dismissListener)
                setCancelable(this@Builder.cancelable)
                // On the platform Dialog, setCanceledOnTouchOutside(true) also turns cancelable
                // back on, so touch-outside cancel is enabled only when the dialog is cancelable.
                setCanceledOnTouchOutside(this@Builder.cancelable && cancelableOnTouchOutside)
            }
        }
    }
}
