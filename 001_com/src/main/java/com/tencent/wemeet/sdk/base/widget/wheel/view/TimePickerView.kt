package com.tencent.wemeet.sdk.base.widget.wheel.view

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.wheel.configure.PickerOptions
import java.util.Date

open class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    protected lateinit var mPickerOptions: PickerOptions
    private lateinit var wheelTime: WheelTime

    var dialog: Dialog? = null
        private set
    lateinit var dialogContainerLayout: ViewGroup
        private set

    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    internal fun setUp(options: PickerOptions) {
        mPickerOptions = options
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.wm_pickerview_time, this, true)
        val topBar = findViewById<ViewStub>(R.id.topBarStub).run {
            layoutResource = getLayoutTopBarId()
            inflate()
        }
        if (!useDefaultTopBarBg()) {
            options.topBarBgColor?.let { topBar.setBackgroundColor(it) }
        }
        initTopTitle(context)
        initLeftAndRightBtn(context)
        wheelTime = WheelTime(this, options.type, this as? WheelTime.ScrollListener)
        if (initDefaultSelectedDateNeeded()) {
            setRangDate()
        }
        if (options.isDialog) {
            val base = LayoutInflater.from(context).inflate(R.layout.wm_layout_basepickerview, null) as ViewGroup
            dialogContainerLayout = base.findViewById(R.id.contentContainer)
            dialogContainerLayout.addView(this)
            dialog = Dialog(context).apply {
                setContentView(base)
                setOnDismissListener { onDismiss() }
            }
        } else {
            dialogContainerLayout = this
        }
    }

    open fun getLayoutTopBarId(): Int = R.layout.wm_include_pickerview_topbar

    open fun initTopTitle(context: Context) {
        findViewByIdFromPickerView<TextView>(R.id.tvTitle).text = ""
    }

    open fun initLeftAndRightBtn(context: Context) {
        findViewByIdFromPickerView<View>(R.id.btnSubmit).apply {
            tag = "submit"
            setOnClickListener(this@TimePickerView)
        }
        findViewByIdFromPickerView<View>(R.id.btnCancel).apply {
            tag = "cancel"
            setOnClickListener(this@TimePickerView)
        }
    }

    open fun initDefaultSelectedDateNeeded(): Boolean = true

    open fun useDefaultTopBarBg(): Boolean = true

    fun <T : View> findViewByIdFromPickerView(id: Int): T = findViewById(id)

    fun setRangDate() {
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate)
        wheelTime.setPicker(mPickerOptions.date)
    }

    fun getCurrentTime(): Long = wheelTime.getTime()

    override fun onClick(v: View) {
        if (v.tag == "submit") {
            onSubmitClick()
        }
        dismiss()
    }

    open fun onSubmitClick() {
        mPickerOptions.timeSelectListener?.invoke(Date(getCurrentTime()), null)
    }

    open fun onDismiss() {
    }

    fun show(v: View) {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss() ?: onDismiss()
    }
}
