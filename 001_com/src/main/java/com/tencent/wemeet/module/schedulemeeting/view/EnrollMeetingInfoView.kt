/*
 * A horizontal layout shows two buttons, one to cancel an enrollment and one to enroll again, and
 * passes taps on them to its bound view model. Once the layout is inflated it binds its child
 * views and gives both buttons throttled click listeners. The view model first sends the button
 * labels through the stateless init, then sends states that show or hide the buttons, show an
 * error toast or close the host activity. The binding is lateinit and every callback reads it, so
 * inflation has to finish before the view model sends any data.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmEnrollMeetingInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "schedule_meeting")
class EnrollMeetingInfoView : LinearLayout, MVVMStatefulView, View.OnClickListener {

    /**
     * Both constructors need an attribute set and there is no one-argument constructor, so the
     * view can only be built from layout XML; this one passes a default style of zero.
     */
    constructor(context: Context, attrs: AttributeSet): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(13)
    }

    /**
     * Assigned in onFinishInflate; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: WmEnrollMeetingInfoViewBinding

    /**
     * The interval given to both button throttles; the name gives it in milliseconds.
     */
    private val ONE_THOUSAND_MILLISECOND by lazy { 1000 }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = WmEnrollMeetingInfoViewBinding.bind(this)
        binding.btnCancelEnroll.setOnThrottleClickListener(this, ONE_THOUSAND_MILLISECOND)
        binding.btnReEnroll.setOnThrottleClickListener(this, ONE_THOUSAND_MILLISECOND)
    }

    /**
     * Each button sends its own code to the view model; the tracker call after the when runs for
     * every click, whatever the id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCancelEnroll -> {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "cancel enroll", null, "unknown_file", "unknown_method", 0)
                viewModel.handle(1)
            }
            R.id.btnReEnroll -> {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "re enroll", null, "unknown_file", "unknown_method", 0)
                viewModel.handle(2)
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Labels are set only here, from the first map the view model sends, and this relies on
     * onFinishInflate having set the binding.
     */
    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        val cancelText = value.getString("cancel_enroll_button_text")
        val reenrollText = value.getString("reenroll_button_text")

        binding.btnCancelEnroll.text = cancelText
        binding.btnReEnroll.text = reenrollText
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "unknown_file", "unknown_method", 0)
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "unknown_file", "unknown_method", 0)

        // 2 updates button visibility, 3 shows an error toast, 4 closes the page
        when (value.state) {
            2 -> {
                val data = value.data.asMap()
                val btnCancelEnrollIsHiden = data.getBoolean("cancel_enroll_button_hidden")
                val btnReEnrollIsHiden = data.getBoolean("reenroll_button_hidden")

                logDebug("btnCancelEnrollIsHiden = $btnCancelEnrollIsHiden")
                logDebug("btnReEnrollIsHiden = $btnReEnrollIsHiden")

                // The flags mean hidden, so each is inverted: cancel hidden true and re-enroll
                // hidden false leaves only the re-enroll button visible.
                binding.btnCancelEnroll.setVisible(!btnCancelEnrollIsHiden)
                binding.btnReEnroll.setVisible(!btnReEnrollIsHiden)
            }
            3 -> {
                (this.activity as? BaseActivity)?.showToast(value.data.asMap().getString("error_msg"))
            }
            4 -> {
                // No cast is needed here, because finish works on any activity.
                this.activity.finish()
            }
        }
    }
}
