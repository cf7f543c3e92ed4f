/*
 * Shows and edits screen-share watermark settings: the view model pushes display state into
 * onUiDataUpdate and onUiNotesUpdate, which fill the views, and user clicks go back as handle
 * calls with numeric event ids. The view's field mWaterMarkType mirrors the last watermark type
 * received, so onClick can skip sending a type the view model already holds. One TopBubbleView
 * helper is shared by the touch, layout, help-icon and back paths, so an open tip bubble takes
 * touches and the back key first. The binding is created in onFinishInflate, so both update
 * callbacks depend on inflation having finished.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.screenshare.databinding.WmScreenShareWaterMarkViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 屏幕共享水印设置页面
 */
@WemeetModule(name = "screen_share")
class ScreenShareWaterMarkView constructor(
    context:Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * One helper serves both help icons; its isShow state decides whether back goes to the bubble
     * or to the view model.
     */
    private val bubbleTipHelper = TopBubbleView.Helper()

    /**
     * Set in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException, so
     * data updates must arrive after inflation.
     */
    private lateinit var binding: WmScreenShareWaterMarkViewBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Passing this as parent attaches the inflated layout directly under this
        // ConstraintLayout.
        binding = WmScreenShareWaterMarkViewBinding.inflate(LayoutInflater.from(context), this)
        // The hosting activity's intent is read once here; later intents come in through
        // onNewIntent.
        updateInfoFromIntent(getActivity().intent)
        binding.waterMarkSettingHeader.apply {
            setMiddleTextSize(DimenUtil.dp2px(R.dimen.wm_schedule_common_text_size).toFloat())
            setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
            setRightImage(false)
            // The header's back arrow takes the same path as the system back key, so an open
            // bubble is handled before the page is left.
            setLeftClickListener {
                onBackPressed()
                ClickTracker.trackViewOnClick(it)
            }
        }
        // All five views share one onClick, which tells them apart by id.
        binding.waterMarkSettingCheckbox.setOnClickListener(this)
        binding.waterMarkSettingRightIcon.setOnClickListener(this)
        binding.waterMarkSettingSingleLayout.setOnClickListener(this)
        binding.waterMarkSettingMultiLayout.setOnClickListener(this)
        binding.waterMarkSettingBusinessText.setOnClickListener(this)
    }


    /**
     * Starts at 0 and changes only when an update carries type 0 or 1; other values leave it as it
     * was.
     */
    private var mWaterMarkType: Int = 0
    private var params: Variant.Map = Variant.CREATOR.newMap()

    override fun onClick(v: View) {
        when (v.id) {
            // The checkbox and its icon send the same event, carrying the checkbox's current
            // isChecked value rather than a flipped value.
            com.tencent.wemeet.module.screenshare.R.id.waterMarkSettingCheckbox, com.tencent.wemeet.module.screenshare.R.id.waterMarkSettingRightIcon -> {
                viewModel.handle(1021020, Variant.CREATOR.ofBoolean(binding.waterMarkSettingCheckbox.isChecked))
            }

            com.tencent.wemeet.module.screenshare.R.id.waterMarkSettingSingleLayout -> {

                // Tapping the style that is already active sends nothing; with mWaterMarkType 0,
                // tapping single is ignored and tapping multi sends 1.
                if (mWaterMarkType != 0) {
                    viewModel.handle(1096207, Variant.CREATOR.ofInt(0))
                }
            }

            com.tencent.wemeet.module.screenshare.R.id.waterMarkSettingMultiLayout -> {

                if (mWaterMarkType != 1) {
                    viewModel.handle(1096207, Variant.CREATOR.ofInt(1))
                }
            }

            com.tencent.wemeet.module.screenshare.R.id.waterMarkSettingBusinessText -> {
                // This event carries no payload.
                viewModel.handle(634243)
            }
        }
        // Runs for every click, including ids that match no branch.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Called before super so the helper sees every touch; inside the || it would be skipped
        // whenever super returned true.
        val isConsumed = bubbleTipHelper.onInterceptTouchEvent()
        // The touch is intercepted if either the base layout or the bubble helper claims it.
        return super.onInterceptTouchEvent(ev) || isConsumed
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        bubbleTipHelper.onTouchEvent()
        return super.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Called after super, so the helper sees the children's new positions.
        bubbleTipHelper.onLayout()
    }

    @VMProperty(name = 560314)
    fun onUiDataUpdate(data: Variant.Map) {
        // An empty map changes nothing, so views keep their previous state.
        if (data.isNotEmpty()) {
            binding.waterMarkSettingHeader.setMiddleText(data.getString("WaterMarkWaterMarkInfoFields_kStringTitle"))
            binding.waterMarkSettingTitle.text = data.getString("WaterMarkWaterMarkInfoFields_kStringOpenWatermarkTitleText")
            binding.waterMarkSettingDesText.text = data.getString("WaterMarkWaterMarkInfoFields_kStringWatermarkDescText")
            binding.waterMarkSettingStyleText.text = data.getString("WaterMarkWaterMarkInfoFields_kStringWatermarkTypeText")
            binding.waterMarkSettingSingleTitle.text = data.getString("WaterMarkWaterMarkInfoFields_kStringSingleText")
            binding.waterMarkSettingMultiTitle.text = data.getString("WaterMarkWaterMarkInfoFields_kStringMultiText")
            binding.waterMarkSettingMultiLayout.visibility = if (data.getBoolean("WaterMarkWaterMarkInfoFields_kBooleanMultiLayoutVisible"))  View.VISIBLE else View.GONE
            // Stored in fields so the preview line below can use the text that matches the chosen
            // type.
            mSingleRowPreviewText = data.getString("WaterMarkWaterMarkInfoFields_kStringSingleRowPreviewText")
            mMultipleRowPreviewText = data.getString("WaterMarkWaterMarkInfoFields_kStringMultipleRowPreviewText")

            val tip: String = data.getString("WaterMarkWaterMarkInfoFields_kStringVersionInfo")
            // Replaced on every update; each listener holds the tip text from its own update.
            val onClickListener = OnClickListener {
                this.bubbleTipHelper.show(binding.waterMarkSettingMultiBubbleTip, it, tip)
                ClickTracker.trackViewOnClick(it)
            }
            binding.waterMarkSettingMultiHelp.setOnClickListener(onClickListener)

            val isShowVersionInfo = data.getBoolean("WaterMarkWaterMarkInfoFields_kBooleanIsShowVersionInfo")
            val visibility = if (isShowVersionInfo)  View.VISIBLE else View.GONE
            binding.waterMarkSettingMultiHelp.apply {
                this.visibility = visibility
            }

            // This sets the base enabled look; the multi-rows flag and the lock flag further down
            // can grey parts of it again, and because they run later they win.
            val isOpenWatermark = data.getBoolean("WaterMarkWaterMarkInfoFields_kBooleanIsOpenWatermark")
            binding.waterMarkSettingCheckbox.isChecked = isOpenWatermark
            if (isOpenWatermark) {
                binding.waterMarkSettingSingleButton.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_water_mark_check_selected)
                binding.waterMarkSettingMultiButton.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_water_mark_check_selected)
                binding.waterMarkSettingSingleTitle.setTextColor(ContextCompat.getColor(context, R.color.wm_schedule_common_text_color))
                binding.waterMarkSettingMultiTitle.setTextColor(ContextCompat.getColor(context, R.color.wm_schedule_common_text_color))
                binding.waterMarkSettingMultiHelp.isEnabled = true
                binding.waterMarkSettingSingleLayout.isEnabled = true
                binding.waterMarkSettingMultiLayout.isEnabled = true
            } else {
                binding.waterMarkSettingSingleButton.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_water_mark_check_disable)
                binding.waterMarkSettingMultiButton.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_water_mark_check_disable)
                binding.waterMarkSettingSingleTitle.setTextColor(ContextCompat.getColor(context, R.color.wm_action_sheet_button_gray))
                binding.waterMarkSettingMultiTitle.setTextColor(ContextCompat.getColor(context, R.color.wm_action_sheet_button_gray))
                binding.waterMarkSettingMultiHelp.isEnabled = false
                binding.waterMarkSettingSingleLayout.isEnabled = false
                binding.waterMarkSettingMultiLayout.isEnabled = false
            }

            // Only 0 and 1 are handled; any other value leaves the buttons, image, preview text
            // and mWaterMarkType unchanged.
            when (data.getInteger("WaterMarkWaterMarkInfoFields_kIntegerWatermarkType").toInt()) {
                0 -> {
                    binding.waterMarkSettingSingleButton.visibility = View.VISIBLE
                    binding.waterMarkSettingMultiButton.visibility = View.GONE
                    binding.waterMarkSettingStyleImage.setImageDrawable(ResourcesCompat.getDrawable(resources, com.tencent.wemeet.module.screenshare.R.drawable.wm_water_mark_single_row_style_image, null))
                    mWaterMarkType = 0
                    binding.waterMarkSettingImageText.text = mSingleRowPreviewText
                }
                1 -> {
                    binding.waterMarkSettingSingleButton.visibility = View.GONE
                    binding.waterMarkSettingMultiButton.visibility = View.VISIBLE
                    binding.waterMarkSettingStyleImage.setImageDrawable(ResourcesCompat.getDrawable(resources, com.tencent.wemeet.module.screenshare.R.drawable.wm_water_mark_multi_row_style_image, null))
                    mWaterMarkType = 1
                    binding.waterMarkSettingImageText.text = mMultipleRowPreviewText
                }
            }

            binding.waterMarkSettingBusinessLayout.visibility = if (data.getBoolean("WaterMarkWaterMarkInfoFields_kBooleanIsShowUpgradeView"))  View.VISIBLE else View.GONE
            val desText = data.getString("WaterMarkWaterMarkInfoFields_kStringUpgradePromptText")
            val upgradeText = data.getString("WaterMarkWaterMarkInfoFields_kStringUpgradeBtnText")
            // Prompt and button text are joined in one string and colored apart: with a 10-char
            // prompt and a 4-char button, [0,10) gets wm_k6 and [10,14) gets wm_b7.
            val spannableStringBuilder = SpannableString(desText + upgradeText)
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.wm_k6)), 0, desText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.wm_b7)), desText.length, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.waterMarkSettingBusinessText.text = spannableStringBuilder

            val isEnableKeepMultiRows = data.getBoolean("WaterMarkWaterMarkInfoFields_kBooleanIsKeepMultiRowsDisable")
            // When true, greys the multi-row title and disables its help icon even if the
            // watermark is on; the multi layout itself stays enabled.
            if (isEnableKeepMultiRows) {
                binding.waterMarkSettingMultiTitle.setTextColor(ContextCompat.getColor(context, R.color.wm_action_sheet_button_gray))
                binding.waterMarkSettingMultiHelp.isEnabled = false
            }

            val isWatermarkLock = data.getBoolean("WaterMarkWaterMarkInfoFields_kBooleanWatermarkInfoLock")
            // A lock disables the checkbox and both style rows and forces the disabled look,
            // whatever the open flag set above.
            if (isWatermarkLock) {
                binding.waterMarkSettingCheckbox.isEnabled = false
                binding.waterMarkSettingCheckbox.isClickable = false
                binding.waterMarkSettingMultiLayout.isEnabled = false
                binding.waterMarkSettingSingleLayout.isEnabled = false
                binding.waterMarkSettingSingleButton.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_water_mark_check_disable)
                binding.waterMarkSettingMultiButton.setRightCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_water_mark_check_disable)
                binding.waterMarkSettingMultiTitle.setTextColor(ContextCompat.getColor(context, R.color.wm_action_sheet_button_gray))
                binding.waterMarkSettingSingleTitle.setTextColor(ContextCompat.getColor(context, R.color.wm_action_sheet_button_gray))
            }

        }
    }

    /**
     * Filled by onUiDataUpdate and read there when the type branch picks the preview line.
     */
    private var mSingleRowPreviewText = ""
    private var mMultipleRowPreviewText = ""
    /**
     * A field rather than a local, so the help listener reads the latest tip when it is clicked,
     * not the tip from when it was attached.
     */
    private var mNotesTipsText = ""
    @VMProperty(name = 852162)
    fun onUiNotesUpdate(data: Variant.Map) {
        // Logs the whole incoming map on every notes update.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data$data", null, "unknown_file", "unknown_method", 0)
        binding.tvNotesSettingTitle.text = data.getString("WaterMarkNotesScreenshotEnableStateFields_kStringScreenShotCheckboxText")

        if (data.getBoolean("WaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotEnable")) {
            binding.cbNotesSettingCheckbox.viewState = WMViewState.STATE_NORMAL
        } else {
            binding.cbNotesSettingCheckbox.viewState = WMViewState.STATE_DISABLED
        }
        // With no listener attached during the assignment below, setting the state from view-model
        // data cannot reach the handle calls; only user changes made after reattaching do.
        binding.cbNotesSettingCheckbox.switchOnChangedListener = null
        binding.cbNotesSettingCheckbox.isSwitchOn = data.getBoolean("WaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotCheckboxSwitchOn")
        binding.cbNotesSettingCheckbox.switchOnChangedListener = object : WMSwitch.OnCheckedChangedListener {
            override fun onCheckChanged(switchOn: Boolean) {
                // One switch change sends two events in this order, both with the same boolean.
                viewModel.handle(131873, Variant.CREATOR.ofBoolean(switchOn))
                viewModel.handle(817147, Variant.CREATOR.ofBoolean(switchOn))
            }

        }
        binding.cbNotesSettingCheckbox.visibility = if (data.getBoolean("WaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotCheckboxVisible")) View.VISIBLE else View.GONE

        mNotesTipsText = data.getString("WaterMarkNotesScreenshotEnableStateFields_kStringScreenShotCheckboxTips")
        val onClickListener = OnClickListener {
            // Uses the same bubble anchor as the multi-row help, so both tips show in one place.
            this.bubbleTipHelper.show(binding.waterMarkSettingMultiBubbleTip, it, mNotesTipsText)
            ClickTracker.trackViewOnClick(it)
        }
        binding.ivNotesMarkSettingMultiHelp.setOnClickListener(onClickListener)

    }

    fun onBackPressed() {
        // While a bubble is showing, back goes only to the helper and the view model gets no back
        // event.
        if (bubbleTipHelper.isShow) {
            bubbleTipHelper.onBackPressed()
        } else {
            viewModel.handle(400742)
        }
    }

    /**
     * Lets the host pass a new intent so its extras replace params.
     */
    fun onNewIntent(intent: Intent) {
        updateInfoFromIntent(intent)
    }

    private fun updateInfoFromIntent(intent: Intent?) {
        // Returns with params unchanged when there is no intent or the intent has no extras;
        // otherwise the extras as a Variant map replace the old map entirely.
        intent ?: return
        val variant = intent.extras?.toVariant() ?: return
        this.params = variant
    }

    override val viewModelType: Int get() = 24


}
