/*
 * Builds the bottom-anchored dialog shown after a meeting is scheduled. It contains a paged
 * advertisement list with a dot indicator, a close button in one of three positions and an
 * optional countdown label. Data arrives from the view model through the annotated properties. The
 * UI-data map sets the type, button position and countdown flag, the image list fills the pager
 * and indicator, and each tick updates the countdown label that the position selects. Page
 * changes, item clicks and close clicks go back through getViewModel().handle with a page index.
 * setPathList and onTimeTick act on the last values onUiDataUpdate stored, or on the defaults
 * before it runs.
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
import com.tencent.wemeet.module.schedulemeeting.databinding.WmActivityAfterScheduledMeetingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "schedule_meeting")
class AfterScheduledMeetingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMStatefulView, View.OnClickListener {

    companion object {
        /**
         * Interval passed to setOnThrottleClickListener for each of the three close buttons.
         */
        private const val DOUBLE_CLICK = 1000
    }

    private lateinit var binding: WmActivityAfterScheduledMeetingBinding
    private var countDownTime = 0
    /**
     * Zero-based index of the visible advertisement page, set by the pager listener. Close clicks
     * report it one-based, so page 0 is sent as "1".
     */
    var currentPage = 0
    private var isCountDown = false
    var openUrl: String? = null
    /**
     * Layout type from the UI data. The default 1 shows ads and a positioned close button, and 0
     * hides the ad area and the main close button. setPathList fills the list only while this is
     * 1.
     */
    private var type = 1
    /**
     * Close-button position 1, 2 or 3, which picks both the visible close button and the countdown
     * label.
     */
    private var buttonLocation = 1

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(7)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other method reads this lateinit binding, so using the view before inflation
        // finishes would throw UninitializedPropertyAccessException.
        binding = WmActivityAfterScheduledMeetingBinding.bind(this)
        binding.pageDotView.apply {
            setCurrentPageDrawable(R.drawable.wm_bg_indicator_after_schedule_meeting_use_state)
            setOtherPageDrawable(R.drawable.wm_bg_indicator_after_schedule_meeting_un_use_state)
        }
        binding.rvAdvertisementList.mPageChangeListener = (object :
            AfterScheduledMeetingRecycleView.OnPageChangeListener {
            override fun onPageSelected(position: Int, total: Int) {
                // The index is stored before the indicator refresh and the view-model call, so
                // isLastPage and later close clicks see the new page.
                currentPage = position
                freshIndicator(currentPage, total)

                getViewModel().handle(
                    689092,
                    Variant.ofMap("current_page" to currentPage)
                )
            }
        })
        binding.rvAdvertisementList.mItemCLickListener = (object :
            AfterScheduledMeetingRecycleView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "AfterScheduledMeetingView , item  click , isLastPage=${isLastPage()} url=${binding.rvAdvertisementList.adapter?.getItemId(
                        position
                    )} ",
                    null, "unknown_file", "unknown_method", 0
                )

                // Item clicks send a one-based page number as a string, for example position 2
                // sends "3".
                getViewModel().handle(
                    226804,
                    Variant.ofMap("page_number" to "${position + 1}")
                )
            }
        })
        binding.btnClose.setOnThrottleClickListener(this, DOUBLE_CLICK)
        binding.btnCloseType2.setOnThrottleClickListener(this, DOUBLE_CLICK)
        binding.btnCloseType3.setOnThrottleClickListener(this, DOUBLE_CLICK)
        // The window is changed only here, after binding, because it needs the hosting activity.
        windowColor()
    }

    /**
     * Makes the hosting activity's window a full-screen, undimmed, transparent sheet anchored to
     * the bottom. The window draws behind a transparent status bar, and a touch outside finishes
     * the activity.
     */
    private fun windowColor() {
        val window = getActivity().window
        window.apply {
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = Color.TRANSPARENT
        }
        getActivity().window.setGravity(Gravity.BOTTOM)
        val lp: WindowManager.LayoutParams = getActivity().window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.alpha = 1f
        lp.dimAmount = 0f
        // The edited attributes must be assigned back for the new width, height, alpha and dim
        // amount to take effect.
        getActivity().window.attributes = lp
        getActivity().setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Intent extras are converted only for logging. With no intent or extras the safe calls
        // give null and nothing is logged.
        val params = getActivity().intent?.extras?.toVariant()
        if (params != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "params:$params", null, "unknown_file", "unknown_method", 0)
        }
    }

    @VMProperty(name = 687644)
    fun onUiDataUpdate(data: Variant.Map) {
        type = data.getInt("AfterScheduleDialogUiDataFields_kIntegerType")
        // Type 0 leaves only a transparent background with no ad area or main close button.
        if (type == 0) {
            binding.llAdvertisement.visibility = View.GONE
            binding.btnClose.visibility = View.GONE
            binding.afterScheduleMeetingRootView.setBackgroundColor(Color.TRANSPARENT)
        }
        if (type == 1) {
            // Position and countdown are read only for type 1, so any other type keeps their
            // earlier values.
            buttonLocation = data.getInteger("AfterScheduleDialogUiDataFields_kIntegerButtonLocation").toInt()
            isCountDown = data.getBoolean("AfterScheduleDialogUiDataFields_kBooleanIsCountdown")
            if (isCountDown) {
                // countDownTime is refreshed only when a countdown is on, so otherwise it keeps
                // its earlier value.
                countDownTime = data.getInteger("AfterScheduleDialogUiDataFields_kIntegerCountdownTime").toInt()
            }

            // Positions 1 and 2 use tvCountDownTime and position 3 uses tvCountDownTimeType2. Any
            // other value changes no visibility.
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
                        binding.tvCountDownTimeType2.visibility = View.VISIBLE
                        binding.tvCountDownTime.visibility = View.GONE
                    } else {
                        binding.tvCountDownTime.visibility = View.GONE
                        binding.tvCountDownTimeType2.visibility = View.GONE
                    }
                }
            }
        }
        // The URL is read for every type, not only type 1.
        openUrl = data.getString("AfterScheduleDialogUiDataFields_kStringOpenUrl")
    }

    @VMProperty(name = 372520)
    fun setPathList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$list", null, "unknown_file", "unknown_method", 0)
        // For any type other than 1 the incoming list is logged and then ignored.
        if (type == 1) {
            val dataList = ArrayList<Variant.Map>()
            list.forEach {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "$it", null, "unknown_file", "unknown_method", 0)
                val map = it.asMap()
                // Each entry is reduced to the "path" and "isGif" keys that the pager's
                // notifyListSetChanged receives.
                val item = Variant.ofMap(
                    "path" to map.getString("AfterScheduleDialogImageUrlListFields_kStringImageUrlInfoBackgroundUrl"),
                    "isGif" to map.getBoolean("AfterScheduleDialogImageUrlListFields_kBooleanImageUrlInfoIsGif")
                )
                dataList.add(item)
            }
            binding.rvAdvertisementList.notifyListSetChanged(dataList)
            // The indicator is reset to the first page with one dot per image, so three images
            // give three dots with the first active.
            freshIndicator(0, list.size)
        }
    }

    @VMProperty(name = 269962)
    fun onTimeTick(timeRemaining: Int) {
        // Ticks show text such as 5 becoming "5S" on the position's label. They are dropped when
        // no countdown is active or the position is not 1 to 3.
        if (isCountDown) {
            when (buttonLocation) {
                1 -> {
                    binding.tvCountDownTime.text = "${timeRemaining}S"
                }
                2 -> {
                    binding.tvCountDownTime.text = "${timeRemaining}S"
                }
                3 -> {
                    binding.tvCountDownTimeType2.text = "${timeRemaining}S"
                }
            }
        }
    }

    /**
     * True only when currentPage equals itemCount - 1 and at least one item exists. For example,
     * with 4 items only page 3 counts. A null adapter gives a count of 0 and so false.
     */
    private fun isLastPage() =
        currentPage == (binding.rvAdvertisementList.adapter?.itemCount ?: 0) - 1 &&
                (binding.rvAdvertisementList.adapter?.itemCount ?: 0) > 0

    override fun onClick(v: View?) {
        val id = v?.id
        // All three close buttons report the same event with the one-based current page.
        if (id == R.id.btnClose ||
            id == R.id.btnCloseType2 ||
            id == R.id.btnCloseType3
        ) {
            getViewModel().handle(
                804422,
                Variant.ofMap("page_number" to "${currentPage + 1}")
            )
        }
        // Click tracking runs for every click, including views that are not close buttons.
        ClickTracker.trackViewOnClick(v)
    }

    private fun freshIndicator(current: Int, count: Int) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "AfterScheduledMeetingView , current=$current|count=$count",
            null, "unknown_file", "unknown_method", 0
        )
        // A single page or an empty list hides the dots instead of drawing one.
        if (count > 1) {
            val indicatorData = IndicatorData(count, current)
            binding.pageDotView.update(indicatorData)
        } else {
            binding.pageDotView.visibility = View.GONE
        }
    }

    /**
     * State changes are logged after the default handling.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "AfterScheduledMeetingView, state=$value",
            null, "unknown_file", "unknown_method", 0
        )
    }
}
