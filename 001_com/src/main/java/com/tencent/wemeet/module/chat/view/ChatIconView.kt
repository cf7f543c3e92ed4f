package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmChatToolbarChatViewBinding
import com.tencent.wemeet.module.chat.define.ChatViewModelDefine
import com.tencent.wemeet.module.chat.modules.navigate
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper.setupArrowTipsBubble
import com.tencent.wemeet.sdk.uikit.tips.SimpleBubbleFloatingManager
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * The chat button of the in-meeting toolbar (layout extension:chat): opens the chat the view model
 * routes to and shows the count of unread messages.
 */
@WemeetModule(name = "chat")
class ChatIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    private val oneSecond = 1000

    private lateinit var binding: WmChatToolbarChatViewBinding

    private var trailTips: SimpleBubbleFloatingManager? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(ChatViewModelDefine.kViewModelChatIcon)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmChatToolbarChatViewBinding.bind(this)
        setOnThrottleClickListener(oneSecond) {
            getViewModel().handle(ChatViewModelDefine.Chat_kActionRouteChat)
        }
    }

    @VMProperty(name = ChatViewModelDefine.Prop_ChatIconVm_kResultRouteChat)
    fun onResultRouteChat(scheme: String) {
        if (scheme.isNotEmpty()) context.navigate(scheme)
    }

    @VMProperty(name = ChatViewModelDefine.Prop_ChatIconVm_kMsgUnreadCount)
    fun onMsgUnreadCount(count: Int) {
        binding.unReadCount.setVisible(count > 0)
        binding.unReadCount.text = if (count <= 99) count.toString() else "99+"
    }

    @VMProperty(name = ChatViewModelDefine.Prop_ChatIconVm_kIconEnable)
    fun onIconEnable(enable: Boolean) {
        isEnabled = enable
        alpha = if (enable) 1F else 0.3F
    }

    @VMCall(name = ChatViewModelDefine.Prop_ChatIconVm_kShowBalloonTips)
    fun showBalloonTips(params: Variant.Map): Boolean {
        if (!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }
        ToolBarTipsHelper.createArrowTipsBubbleToolbar(params, dismissListener = {
            if (isViewModelAttached) getViewModel().handle(ChatViewModelDefine.Chat_kActionHideTips)
        }, clickListener = {
            if (isViewModelAttached) getViewModel().handle(ChatViewModelDefine.Chat_kActionHideTips)
            ToolBarTipsHelper.dismissPopupWindows()
            ClickTracker.trackViewOnClick(it)
        }).let { ToolBarTipsHelper.setupArrowTipsBubble(it, this) }

        ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        return true
    }

    @VMProperty(name = ChatViewModelDefine.Prop_ChatIconVm_kMapShowTrailPopover)
    fun onShowTrailPopover(map: Variant.Map) {
        dismissTrailTips()
        if (map.has("popover_show") && !map.getBoolean("popover_show")) return
        if (isViewModelAttached && parent is GridLayout) {
            getViewModel().handle(ChatViewModelDefine.Chat_kActionShowToolbarMoreMenu)
        }
        val content: View = LayoutInflater.from(activity).inflate(R.layout.wm_layout_webinar_trail_chat_tips, null)
        content.findViewById<AppCompatTextView>(R.id.tvNext).text = map.getString("popover_button_text")
        content.findViewById<AppCompatTextView>(R.id.tvContent).text = map.getString("popover_tips")
        content.findViewById<AppCompatTextView>(R.id.tvPercentage).text = map.getString("popover_page")
        trailTips = SimpleBubbleFloatingManager(activity)
        trailTips?.addContentView(content)?.setClickedView(this)
            ?.setOnDismissListener(object : SimpleBubbleFloatingManager.OnDismissListener {
                override fun dismiss() {
                    trailTips = null
                    if (isViewModelAttached) getViewModel().handle(ChatViewModelDefine.Chat_kActionHideTrailPopover)
                }
            })?.setAutoDismiss(false)?.setPosition(SimpleBubbleFloatingManager.Position.TOP)?.showCenterView()
    }

    @VMProperty(name = ChatViewModelDefine.Prop_ChatIconVm_kToolbarMoreMenuState)
    fun onToolbarMoreMenuState(isShow: Boolean) {
        if (!isShow && parent is GridLayout) dismissTrailTips(true)
    }

    private fun dismissTrailTips(allowCallback: Boolean = false) {
        trailTips?.dismiss(allowCallback)
        trailTips = null
    }
}
