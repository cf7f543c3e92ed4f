/*
 * Shows a number stepper in a bottom dialog and reports the chosen number or a cancel to a
 * listener. initVal stores the range, inflates the layout into this view, wires the buttons and
 * wraps the result in a Dialog. It must run before showDialog or any click, since the lateinit
 * views and the dialog exist only after it. Confirm passes the stepper's value to onConfirm and
 * leaves the dialog open. Cancel hides the view, calls onCancel and dismisses. The stepper's
 * disabled-button taps are relayed to this class's own listener.
 */
package com.tencent.wemeet.module.periodmeeting.view.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.umeng.analytics.autotrack.ClickTracker

class NumberStepperPickerLayout : LinearLayout {
    /**
     * Starting range 1..50 with default 1; initVal overwrites all three before the UI is built.
     */
    private var minValue = 1
    private var maxValue = 50
    private var defaultValue = 1
    private var dialog: Dialog? = null
    private lateinit var tvNumPickPositive: TextView
    private lateinit var tvNumPickNegative: TextView
    private lateinit var stepperView: StepperView
    private var confirmClickListener: ConfirmClickListener? = null
    private var mOnDisabledClickedListener: OnDisabledClickedListener? = null

    constructor(ctx: Context) : super(ctx)

    /**
     * The fields are set before initUI because initView hands them to the stepper.
     */
    fun initVal(defaultValue: Int, minValue: Int, maxValue: Int) {
        this.defaultValue = defaultValue
        this.minValue = minValue
        this.maxValue = maxValue
        initUI(context)
    }

    private fun initUI(context: Context) {
        // With attachToRoot true, inflate returns this layout itself, so the dialog later hosts
        // this whole view.
        val view = LayoutInflater.from(context).inflate(R.layout.wm_layout_number_stepper_picker, this, true)
        if (view != null) {
            initView()
            createDialog(view)
        }
    }

    private fun initView() {
        tvNumPickPositive = findViewById(R.id.tvNumPickPositive)
        tvNumPickNegative = findViewById(R.id.tvNumPickNegative)
        stepperView = findViewById(R.id.stepper)
        // The stepper clamps defaultValue into minValue..maxValue and throws if any of the three
        // is negative.
        stepperView.initValue(defaultValue, minValue, maxValue)
        tvNumPickPositive.setOnClickListener { view ->
            confirmClickListener?.let {
                // getValue returns -1 when the field is empty, so onConfirm can receive -1.
                it.onConfirm(stepperView.getValue())
            }
            ClickTracker.trackViewOnClick(view)
        }
        tvNumPickNegative.setOnClickListener { view ->
            confirmClickListener?.let {
                // These cancel steps run only when a confirm listener has been set.
                visibility = GONE
                confirmClickListener?.onCancel()
                dialog?.dismiss()
            }
            ClickTracker.trackViewOnClick(view)
        }

        stepperView.setOnDisabledClickedListener(object : StepperView.OnDisabledClickedListener {
            override fun onClicked(isPlus: Boolean) {
                mOnDisabledClickedListener?.onClicked(isPlus)
            }
        })
    }

    interface ConfirmClickListener {
        fun onConfirm(num: Int)
        fun onCancel()
    }

    fun setConfirmClickListener(confirmClickListener: ConfirmClickListener) {
        this.confirmClickListener = confirmClickListener
    }

    fun setOnDisabledClickedListener(listener: OnDisabledClickedListener) {
        mOnDisabledClickedListener = listener
    }

    interface OnDisabledClickedListener {
        fun onClicked(isPlus: Boolean)
    }

    fun showDialog() {
        dialog?.show()
        // open the keyboard shortly after the dialog is shown
        this.postDelayed({
            stepperView.showSoftInput()
        }, 100)
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun createDialog(view: View) {
        // The dialog is built once. Back press or an outside touch dismisses it without calling
        // onCancel, because no cancel listener is attached.
        if (dialog == null) {
            dialog = Dialog(context, R.style.WMcustom_dialog2)
            dialog!!.setCancelable(true)
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setContentView(view)
            val window = dialog!!.window
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.dip2px(140f)
                )
                window.setWindowAnimations(R.style.WMpicker_view_slide_anim)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

}
