/*
 * A ConstraintLayout that shows and edits the watermark and notes-screenshot settings of a
 * scheduled meeting and keeps them in sync with a view model through numbered events. User actions
 * go out to the view model as WM_UI_DATA, WM_SYNC_SETTING_LOCK_INFO and WM_SYNC_NUTES_MEMO_STATE,
 * and state comes back through the @VMProperty handlers. Activity intent extras seed the state
 * when an existing meeting is modified, and bundles delivered when the activity moves to front
 * update it again. Every path that sets the watermark open state goes through updateWaterMarkInfo,
 * which derives switch state, text, color, arrow and visibility from the shared fields.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R as WmR
import com.tencent.wemeet.module.screenshare.databinding.WmWaterMarkScheduleSettingBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.ActivityMoveToFrontObservable
import com.tencent.wemeet.sdk.util.ActivityMoveToFrontObserver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "screen_share")
class WaterMarkScheduleSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView,ActivityMoveToFrontObserver {

    companion object {
        const val WM_UI_DATA: Int = 1100  //切换UI
        const val WM_SYNC_SETTING_LOCK_INFO: Int = 1101  //指定水印锁状态变化
        const val WM_TEMPLATE_SYNC_INFO: Int = 1102  //选择模板发生变化
        const val WM_SYNC_NUTES_MEMO_STATE = 1103  //笔记备忘开关状态变化

        const val SCHEDULE_WATER_MARK_TYPE: String = "watermark_type"
        const val SCHEDULE_WATER_MARK_OPEN: String = "watermark"

        const val KEY_IS_MODIFY_MEETING = "schedule_modify"
        const val KEY_MEETING_ITEM = "meetingItem"
    }

    override val viewModelMetadata =
        ViewModelMetadata(23)

    /**
     * Read from the activity intent in onViewModelAttached; when true, the meeting item's values
     * override the view's defaults.
     */
    private var fromModify = false
    private lateinit var binding: WmWaterMarkScheduleSettingBinding
    /**
     * Holds the meeting item from the intent extra; stays null when the extra is absent or is
     * neither a Variant nor a Bundle.
     */
    private var modifyMeetingItem:Variant.Map? = null
    private var mIsSupportWaterMark: Boolean = false
    private var mWaterMarkOpen: Boolean = false
    /**
     * 0 selects the single-row text in updateWaterMarkInfo; any other value selects the
     * multiple-row text.
     */
    private var mWaterMarkType: Int = 0
    private var mWaterMarkOpenText: String = ""
    private var mWaterMarkCloseText: String = ""
    /**
     * While true, the switch is disabled and not clickable, and the text gets the lock color and
     * no arrow.
     */
    private var mWatermarkSwitchLock: Boolean = false
    private var mEnterpriseLockCloseTextColor = Color.WHITE
    /**
     * Kept so that leaving the locked state can restore the layout's own text colors.
     */
    private var mDefaultWatermarkTextColors: ColorStateList? = null
    private var mWaterMarkSingleRowText: String = ""
    private var mWaterMarkMultipleRowText: String = ""
    /**
     * Mirrors the notes-screenshot switch and is sent back with the WM_UI_DATA click.
     */
    private var mTakingScreenshotsOfNotesEnable = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmWaterMarkScheduleSettingBinding.bind(this)
        // Read here, before any update can apply the lock color, so it holds the colors from the
        // layout.
        mDefaultWatermarkTextColors = binding.scheduleEnableWatermarkText.textColors
        // A row click reports the view's current open state, type, lock and screenshot flag to the
        // view model.
        binding.clWatermark.setOnThrottleClickListener {
            getViewModel().handle(
                WM_UI_DATA, Variant.ofMap(
                    SCHEDULE_WATER_MARK_OPEN to mWaterMarkOpen,
                    SCHEDULE_WATER_MARK_TYPE to mWaterMarkType,
                    "watermark_switch_lock" to mWatermarkSwitchLock,
                    "screenshot_state" to mTakingScreenshotsOfNotesEnable
                )
            )
        }
        binding.scheduleEnableWatermark.setOnCheckedChangeListener { buttonView, isChecked ->
            getViewModel().handle(WM_SYNC_SETTING_LOCK_INFO, Variant.ofBoolean(isChecked))
            ClickTracker.trackViewOnClick(buttonView)
        }

        // The local field is updated before the attachment check, so the value is kept even when
        // no view model is attached yet.
        binding.scheduleEnableNotesScreenShot.setOnCheckedChangeListener { buttonView, isChecked ->
            mTakingScreenshotsOfNotesEnable = isChecked
            if (isViewModelAttached()) {
                getViewModel().handle(WM_SYNC_NUTES_MEMO_STATE, Variant.ofBoolean(isChecked))
            }
            ClickTracker.trackViewOnClick(buttonView)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val intent = getActivity().intent
        if (intent != null) {
            fromModify = intent.getBooleanExtra(KEY_IS_MODIFY_MEETING, false)
            // A Variant extra is used as a map and a Bundle is converted; any other Parcelable
            // type is logged and leaves the item null.
            intent.getParcelableExtra<Parcelable?>(KEY_MEETING_ITEM)?.run {
                modifyMeetingItem = when (this) {
                    is Variant -> {
                        asMap()
                    }
                    is Bundle -> {
                        toVariant()
                    }
                    else -> {
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "make sure meeting item value", null,
                            "unknown_file", "unknown_method", 0)
                        null
                    }
                }
            }
            // Each value falls back to false or 0 when the item or its key is missing.
            if (fromModify) {
                updateWaterMarkInfo(modifyMeetingItem?.getBoolean(SCHEDULE_WATER_MARK_OPEN) ?: false)
                mWaterMarkType = modifyMeetingItem?.getInt(SCHEDULE_WATER_MARK_TYPE) ?: 0
                mTakingScreenshotsOfNotesEnable = modifyMeetingItem?.getBoolean("screenshot_state") ?: false
                binding.scheduleEnableNotesScreenShot.isChecked = mTakingScreenshotsOfNotesEnable
            }
        }
    }

    @VMProperty(name = WM_UI_DATA)
    fun onUIData(data: Variant.Map) {
        // Replaces the whole display state from the view model's map.
        binding.tvLabelEnableWatermark.text = data.getString("text_watermark")
        mIsSupportWaterMark = data.getBoolean("is_support_watermark_type")
        mWaterMarkOpenText = data.getString("text_watermark_open")
        mWaterMarkCloseText = data.getString("text_watermark_close")
        mWaterMarkType = data.getInt(SCHEDULE_WATER_MARK_TYPE)
        mWaterMarkSingleRowText = data.getString("water_mark_single_row_text")
        mWaterMarkMultipleRowText = data.getString("water_mark_multiple_row_text")
        mWatermarkSwitchLock = data.getBoolean("watermark_switch_lock")
        mEnterpriseLockCloseTextColor =
            data.getInt("enterprise_lock_and_close_text_color")


        // Called after all fields are set, so the refresh uses the new lock, type and texts.
        updateWaterMarkInfo(data.getBoolean(SCHEDULE_WATER_MARK_OPEN))
        mTakingScreenshotsOfNotesEnable = data.getBoolean("screenshot_state")
        binding.scheduleEnableNotesScreenShot.isChecked = mTakingScreenshotsOfNotesEnable
    }

    @VMProperty(name = WM_SYNC_SETTING_LOCK_INFO)
    fun onSettingLockInfo(data: Variant.Map) {
        // A lock change keeps the current open state and only re-renders with the new lock.
        mWatermarkSwitchLock = data.getBoolean("watermark_switch_lock")
        updateWaterMarkInfo(mWaterMarkOpen)
    }

    @VMProperty(name = WM_TEMPLATE_SYNC_INFO)
    fun onTemplateMeetingInfo(data: Variant.Map) {
        // The type is set before the refresh so the text picks the new template's row mode.
        mWaterMarkType = data.getInt(SCHEDULE_WATER_MARK_TYPE)
        updateWaterMarkInfo(data.getBoolean(SCHEDULE_WATER_MARK_OPEN))
    }

    /**
     * For example, open with type 0 shows the single-row text, open with type 2 shows the
     * multiple-row text, and closed shows the close text whatever the type.
     */
    private fun updateWaterMarkInfo(waterMarkOpen: Boolean) {
        mWaterMarkOpen = waterMarkOpen
        binding.scheduleEnableWatermark.isChecked = mWaterMarkOpen
        binding.scheduleEnableWatermark.isEnabled = !mWatermarkSwitchLock
        binding.scheduleEnableWatermark.isClickable = !mWatermarkSwitchLock
        binding.scheduleEnableWatermarkText.text = if (mWaterMarkOpen) {
            if (mWaterMarkType == 0) mWaterMarkSingleRowText else mWaterMarkMultipleRowText
        } else {
            mWaterMarkCloseText
        }

        // The lock color is applied only while locked. Unlocked states restore the default color.
        if (mWatermarkSwitchLock) {
            binding.scheduleEnableWatermarkText.setTextColor(mEnterpriseLockCloseTextColor)
        } else {
            mDefaultWatermarkTextColors?.let { binding.scheduleEnableWatermarkText.setTextColor(it) }
        }

        // A resource id of 0 means no drawable, so the end arrow appears only while unlocked.
        binding.scheduleEnableWatermarkText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (mWatermarkSwitchLock) 0 else WmR.drawable.wm_icon_right_arrow_pressed, 0
        )

        // When watermark types are supported, the text row replaces the switch; otherwise only the
        // switch is shown.
        if (mIsSupportWaterMark) {
            binding.scheduleEnableWatermark.visibility = GONE
            binding.scheduleEnableWatermarkText.visibility = VISIBLE
        } else {
            binding.scheduleEnableWatermarkText.visibility = GONE
            binding.scheduleEnableWatermark.visibility = VISIBLE
        }
    }

    /**
     * Registers only if the activity implements ActivityMoveToFrontObservable;
     * onDetachedFromWindow removes the same registration.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (getActivity() as? ActivityMoveToFrontObservable)?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (getActivity() as? ActivityMoveToFrontObservable)?.removeObserver(this)
    }

    /**
     * Only bundles containing the watermark key change state; the type is set before the refresh,
     * and the screenshot flag is applied only when its own key is present.
     */
    override fun onMoveToFront(extras: Bundle) {
        if(extras!=null){
            val data = extras.toVariant()
            if(data.has("watermark")){
                mWaterMarkType = data.getInt(SCHEDULE_WATER_MARK_TYPE)
                updateWaterMarkInfo(data.getBoolean(SCHEDULE_WATER_MARK_OPEN))

                if(data.has("screenshot_state")){
                    mTakingScreenshotsOfNotesEnable = data.getBoolean("screenshot_state")
                    binding.scheduleEnableNotesScreenShot.isChecked = mTakingScreenshotsOfNotesEnable
                }
            }
        }
    }

}
