/*
 * A ConstraintLayout driven by a view model that shows a notification-setting prompt.
 * onFinishInflate binds the child views, wires throttled click listeners and makes the host window
 * full-screen and transparent. After that, view-model property callbacks control it.
 * onUiDataUpdate picks the background image and which of three close buttons and countdown labels
 * to show, and stores buttonLocation and isCountDown. onTimeTick reads that stored state to write
 * the remaining time. openSetting opens the system notification settings and finishes the
 * activity. Clicks on any close button report to the view model and also finish the activity.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.databinding.WmActivityNotificationSettingBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.NotificationUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "schedule_meeting")
class NotificationSettingView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMStatefulView, View.OnClickListener {

    private lateinit var binding: WmActivityNotificationSettingBinding

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(8)

    /**
     * These are set by onUiDataUpdate and read by onTimeTick. buttonLocation defaults to 1, but
     * isCountDown starts false, so ticks that arrive before the first update are ignored.
     */
    private var countDownTime = 0
    private var isCountDown = false
    private var buttonLocation = 1

    /**
     * All three close buttons share one path: they notify the view model, then finish the hosting
     * activity. The background image only notifies the view model. Every click, matched or not, is
     * passed to the click tracker afterwards.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnClose, R.id.btnCloseType2, R.id.btnCloseType3 -> {
                viewModel.handle(910502)
                activity.finish()
            }
            R.id.ivBackground -> {
                viewModel.handle(1005294)
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    // Full-screen, bottom-aligned transparent window that closes on outside touch
    private fun windowColor() {
        activity.apply {
            window.run {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setGravity(Gravity.BOTTOM)
                val params = attributes
                params.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    alpha = 1.0f
                    dimAmount = 0.0f
                }
                attributes = params
                setFinishOnTouchOutside(true)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    /**
     * Every view-model callback below reads binding, so they depend on this bind having happened.
     * windowColor runs last, once the view is inflated.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmActivityNotificationSettingBinding.bind(this)
        binding.apply {
            btnClose.setOnThrottleClickListener(this@NotificationSettingView)
            btnCloseType2.setOnThrottleClickListener(this@NotificationSettingView)
            btnCloseType3.setOnThrottleClickListener(this@NotificationSettingView)
            ivBackground.setOnThrottleClickListener(this@NotificationSettingView)
        }
        windowColor()
    }

    /**
     * Fields are read by string key from the map. Type 0 hides the first close button and the
     * background image and clears the root background. Type 1 with a valid file loads the image
     * and lays out the buttons. Any other type, or type 1 with an invalid path, changes nothing
     * here.
     */
    @VMProperty(name = 157155)
    fun onUiDataUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: data=$data", null,
            "unknown_file", "unknown_method", 0)

        val imagePath = data.getString("NotificationSettingUiDataFields_kStringImagePath")
        val type = data.getInteger("NotificationSettingUiDataFields_kIntegerType").toInt()

        if (type == 0){
            binding.btnClose.visibility = View.GONE
            binding.ivBackground.visibility = View.GONE
            binding.settingRootView.setBackgroundColor(Color.TRANSPARENT)
        }

        if (type == 1 && FileUtil.isValidFile(imagePath)) {
            val isGif = data.getBoolean("NotificationSettingUiDataFields_kBooleanIsGif")
            if (isGif) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: image isGif", null,
                    "unknown_file", "unknown_method", 0)
                GlideLoader.loadAsGifImage(context, "file://${imagePath}", ImageTarget(binding.ivBackground, 0))
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting_update]: image is not Gif", null,
                    "unknown_file", "unknown_method", 0)
                GlideLoader.loadImage(context, "file://${imagePath}", ImageTarget(binding.ivBackground, 0))
            }

            // countDownTime is refreshed only when countdown is on, so with it off the earlier
            // value is kept.
            buttonLocation = data.getInteger("NotificationSettingUiDataFields_kIntegerButtonLocation").toInt()
            isCountDown = data.getBoolean("NotificationSettingUiDataFields_kBooleanIsCountdown")
            if (isCountDown)
                countDownTime = data.getInteger("NotificationSettingUiDataFields_kIntegerCountdownTime").toInt()
            // Locations 1 and 2 share tvCountDownTime, and location 3 uses tvCountDownTimeType2.
            // For example, location 3 with countdown shows btnCloseType3 and tvCountDownTimeType2
            // and hides the rest. A value outside 1–3 leaves visibility untouched but is still
            // stored, so onTimeTick then writes nothing.
            when (buttonLocation) {
                1 -> {
                    binding.btnClose.visibility = View.VISIBLE
                    binding.btnCloseType2.visibility = View.GONE
                    binding.btnCloseType3.visibility = View.GONE
                    if (isCountDown) {
                        binding.tvCountDownTime.visibility = View.VISIBLE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    } else {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    }
                }
                2 -> {
                    binding.btnCloseType2.visibility = View.VISIBLE
                    binding.btnClose.visibility = View.GONE
                    binding.btnCloseType3.visibility = View.GONE
                    if (isCountDown) {
                        binding.tvCountDownTime.visibility = View.VISIBLE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    } else {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    }
                }
                3 -> {
                    binding.btnCloseType3.visibility = View.VISIBLE
                    binding.btnClose.visibility = View.GONE
                    binding.btnCloseType2.visibility = View.GONE
                    if (isCountDown) {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.VISIBLE
                    } else {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The open flag is only logged. The system notification settings open either way, and the
     * activity finishes right after.
     */
    @VMProperty(name = 153095)
    fun openSetting(open: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]: open=$open", null,
            "unknown_file", "unknown_method", 0)
        val activity = this.activity
        NotificationUtil.openNotificationSettings(activity)
        activity.finish()
    }

    /**
     * Writes the number with a trailing S into the label that matches buttonLocation; for example,
     * 15 becomes 15S. Nothing happens unless the last update turned countdown on.
     */
    @VMProperty(name = 643318)
    fun onTimeTick(timeRemaining: Int) {
        if (isCountDown) {
            when (buttonLocation) {
                1, 2 -> {
                    binding.tvCountDownTime.text = "${timeRemaining}S"
                }
                3 -> {
                    binding.tvCountDownTimeType2.text = "${timeRemaining}S"
                }
            }
        }
    }
}
