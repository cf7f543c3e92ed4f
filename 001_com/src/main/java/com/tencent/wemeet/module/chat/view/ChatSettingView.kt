/*
 * Shows a settings panel whose rows are driven by a view model. The view model pushes a
 * Variant.List through bindAllowChatList, which hands it to BaseSettingView's updateAllItems.
 * onConvertItem turns each row's Variant.Map into a section, option or checkbox item. A tapped
 * row's Variant goes back to the view model as action 0, and showing the panel sends action 2.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.BaseSettingView

@WemeetModule(name = "chat")
class ChatSettingView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    BaseSettingView<Variant>(ctx, attrs, style), MVVMView<StatefulViewModel>,
    IPanelStackView {

    init {
        titleTextView.text = context.getString(R.string.wm_meeting_chat_mode_setting)
        leftBackButton.setOnClickListener {
            // The back button closes the whole hosting activity, not just this panel.
            getActivity().finish()
        }
    }

    override val panelBackButton get() = leftBackButton
    override val panelCloseButton get() = rightCloseButton

    override fun getRootViewAccessibilityPaneTitle(): Int = R.string.wm_meeting_chat_mode_setting

    override fun onItemClick(param: Variant) {
        getViewModel().handle(0, param)
    }

    override fun onConvertItem(data: Variant.Map): ItemBase<Variant>? {
        // The "type" key picks the row kind, and the row's own Variant travels with the item. For
        // example, type 2 with checked true builds an ItemCheckBox created with checked set. Any
        // type other than 0, 1 or 2 yields null.
        return when (data.getInt("type")) {
            0 -> {
                ItemSection<Variant>(data.getString("wording"), data.getVariant())
            }
            1 -> {
                ItemOption<Variant>(data.getString("wording"), data.getVariant(), data.getBoolean("checked"))
            }
            2 -> {
                ItemCheckBox<Variant>(data.getString("wording"), data.getVariant(), data.getBoolean("checked"))
            }
            else -> {
                null
            }
        }
    }

    override val viewModelType: Int
        get() = 15

    @VMProperty(name = 180900)
    fun bindAllowChatList(list: Variant.List) {
        updateAllItems(list)
    }

    override fun onPanelShown() {
        // Runs the IPanelStackView default first and only then notifies the view model.
        super<IPanelStackView>.onPanelShown()
        getViewModel().handle(2)
    }
}
