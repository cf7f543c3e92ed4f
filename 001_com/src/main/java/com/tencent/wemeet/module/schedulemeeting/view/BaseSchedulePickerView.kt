/*
 * Base for this module's time pickers, which replaces the top bar layout and shows a title each
 * subclass supplies. It wires the submit and cancel image buttons back to the picker's own click
 * handling. When dismissed, the view detaches itself from its parent, and it opts out of a default
 * selected date and the default top bar background.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.modules.ScheduleMeetingModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView

@WemeetModule(name = ScheduleMeetingModuleConfig.NAME)
abstract class BaseSchedulePickerView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TimePickerView(context, attrs, defStyleAttr) {

    abstract val title: String

    override fun getLayoutTopBarId(): Int {
        return R.layout.wm_core_schedule_pickerview_topbar
    }

    override fun initTopTitle(context: Context) {
        findViewByIdFromPickerView<TextView>(R.id.tvBeginTitle).text = title
    }

    override fun initLeftAndRightBtn(context: Context) {
        // Both buttons report clicks to this view, and each carries a distinct tag string that
        // tells them apart.
        findViewByIdFromPickerView<ImageView>(com.tencent.wemeet.module.base.R.id.btnSubmit).apply {
            tag = "submit"
            setOnClickListener(this@BaseSchedulePickerView)
        }
        findViewByIdFromPickerView<ImageView>(com.tencent.wemeet.module.base.R.id.btnCancel).apply {
            tag = "cancel"
            setOnClickListener(this@BaseSchedulePickerView)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        (this.parent as? ViewGroup)?.removeView(this)
    }


    override fun initDefaultSelectedDateNeeded(): Boolean {
        return false
    }

    override fun useDefaultTopBarBg(): Boolean {
        return false
    }

}
