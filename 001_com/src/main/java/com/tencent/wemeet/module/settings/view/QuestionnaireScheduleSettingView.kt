/*
 * A settings item with a switch that mirrors a questionnaire setting held by the view model of
 * metadata 20. Each toggle goes to the view model as action 1200 with the new state. The view
 * model answers through three properties. Under 102100 it pushes a map with the title, checked
 * state and tip text. Under 102103 it pushes only the checked state, and under 102104 the item's
 * visibility.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.ActivityBubbleTips
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.table.WMSettingItem

@WemeetModule(name = "settings")
class QuestionnaireScheduleSettingView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WMSettingItem(context!!, attrs, defStyleAttr), MVVMStatefulView {

    private val clickInterval by lazy { 1000 }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(20)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set after super.onFinishInflate, so the switch listener is attached once the item's own
        // inflation is done.
        this.checkedChangeListener = object : WMSwitch.OnCheckedChangedListener {
            override fun onCheckChanged(switchOn: Boolean) {
                viewModel.handle(
                    1200,
                    Variant.ofBoolean(switchOn)
                )
            }
        }
    }
    @VMProperty(name = 102104)
    fun onQuestionnaireCheck(visible: Boolean) {
        // Visibility is driven only by this property; onUiData leaves it unchanged.
        this.visible = visible
    }

    @VMProperty(name = 102100)
    fun onUiData(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        tableTitleText = data.getString("text_questionnaire_required")
        // The initial switch state comes from is_questionnaire_required. Later changes arrive
        // through onQuestionnaireChange, which updates the switch without touching the title or
        // tips.
        setChecked(data.getBoolean("is_questionnaire_required"), false)
        // The tip text goes to the item's info button rather than into the title.
        infoButton.infoText = data.getString("text_questionnaire_required_tips")
    }

    /**
     * 在指定 View 上显示气泡提示（宿主 Activity 支持时）
     * @param anchor 气泡在那个View上
     * @param hostTipText 显示的文本
     */
    private fun showBubbleTips(
        anchor: View,
        hostTipText: String
    ) {
        (activity as? ActivityBubbleTips)?.show(anchor, hostTipText)
    }

    @VMProperty(name = 102103)
    fun onQuestionnaireChange(check: Boolean) {
        // Only the switch state changes here, with the same false second argument as in onUiData.
        setChecked(check, false)
    }
}
