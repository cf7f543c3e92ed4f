/*
 * Builds a bottom-anchored dialog holding a number wheel with confirm and cancel buttons, and
 * reports the chosen number through ConfirmClickListener. Callers must call initVal first, which
 * stores the range, inflates the layout into this view, wires the controls and creates the dialog.
 * Calling showDialog before that does nothing, since dialog is still null. While the dialog is
 * open, the wheel's listener keeps currentNum in step, and either button hides the view, passes
 * the number or a cancel to the listener, and dismisses the dialog.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 数字选择器
 */
class NumPickerLayout(ctx: Context) : RelativeLayout(ctx) {

    /**
     * Takes the picker's initial value when the view is set up, then follows the wheel as it moves.
     */
    private var currentNum = -1
    private lateinit var numberPicker: NumPickerView

    private lateinit var tvNumPickPositive: TextView
    private lateinit var tvNumPickNegative: TextView

    /**
     * Range and start value that initView copies into the picker; initVal overwrites all three
     * before initView runs.
     */
    private var minValue = 1
    private var maxValue = 50
    private var defaultValue = 1

    var dialog: Dialog? = null
        private set

    internal var confirmClickListener: ConfirmClickListener? = null

    interface ConfirmClickListener {
        fun onConfirm(num: Int)
        fun onCancel()
    }

    fun initVal(defaultValue: Int, minValue: Int, maxValue: Int) {
        this.defaultValue = defaultValue
        this.minValue = minValue
        this.maxValue = maxValue
        initUI(context)
    }

    /**
     * Inflating with attachToRoot set to true returns this layout itself, so the dialog's content
     * view is the whole NumPickerLayout.
     */
    private fun initUI(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.wm_view_num_picker_layout, this, true)
        view?.let {
            initView()
            createDialog(it)
        }

    }

    private fun initView() {
        tvNumPickPositive = findViewById(R.id.tvNumPickPositive)
        tvNumPickNegative = findViewById(R.id.tvNumPickNegative)
        numberPicker = findViewById(R.id.bottomNumPickerView)
        numberPicker.minValue = minValue
        numberPicker.maxValue = maxValue
        numberPicker.value = defaultValue
        // currentNum is read back from the picker instead of copied from defaultValue, so it holds
        // the value the picker accepted for the given range.
        currentNum = numberPicker.value
        numberPicker.wrapSelectorWheel = false //设置是否循环显示
        numberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS//设置是否可编辑

        // Without this listener, confirming would always report the starting value.
        numberPicker.setOnValueChangedListener { _, _, newVal -> currentNum = newVal }

        // Unless a listener is set, the click only goes to ClickTracker. The callback runs before
        // dismiss, so it is called while the dialog is still showing.
        tvNumPickPositive.setOnClickListener {
            if (confirmClickListener != null) {
                visibility = View.GONE
                confirmClickListener?.onConfirm(currentNum)
                dialog?.dismiss()
            }
            ClickTracker.trackViewOnClick(it)
        }

        // Closing the dialog with the back key or an outside touch does not pass through here,
        // because no cancel listener is set on the dialog; onCancel is reached only from this
        // button.
        tvNumPickNegative.setOnClickListener {
            if (confirmClickListener != null) {
                visibility = View.GONE
                confirmClickListener?.onCancel()
                dialog?.dismiss()
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    fun setConfirmClickListener(confirmClickListener: ConfirmClickListener) {
        this.confirmClickListener = confirmClickListener
    }

    fun showDialog() {
        dialog?.show()
    }

    fun createDialog(view: View) {
        // The null check makes repeated calls keep the first dialog and its content view.
        if (this.dialog == null) {
            val dialog = Dialog(context, R.style.WMcustom_dialog2)
            this.dialog = dialog
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setContentView(view)
            dialog.window?.setWindowAnimations(R.style.WMpicker_view_scale_anim)
            dialog.window?.setGravity(Gravity.BOTTOM)
            // The dialog window is full width and 180 dp tall, anchored to the bottom of the
            // screen.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(180f))
        }
    }
}
