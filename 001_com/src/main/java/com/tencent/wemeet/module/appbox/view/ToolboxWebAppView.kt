/*
 * Shows one web app as a toolbar button in the meeting screen, driven by its stateful view model.
 * Once attached, the view requests its data by extension id, and the model sends back the title,
 * icon and red-dot path through showUiData and requests tip bubbles through showTips. Taps, bubble
 * dismissals and bubble clicks go back to the same view model as numbered actions. An EventBus
 * subscription, held only between attach and detach, reports when the toolbar's more menu opens.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.appbox.databinding.WmToolBoxAppWebAppViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.extensionId
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ToolbarModuleView
import com.tencent.wemeet.sdk.util.EngineType
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Web应用的工具栏按钮视图
 */
@WemeetModule(name = "appbox")
class ToolboxWebAppView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Throttle window, in milliseconds, for the button's click listener.
     */
    private val oneSecond = 1000
    private lateinit var binding: WmToolBoxAppWebAppViewBinding

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(7)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmToolBoxAppWebAppViewBinding.bind(this)
        // Taps less than one second apart are throttled, and a tap sends action 1002 only once the
        // in-meeting activity reports the media room as joined; otherwise it is dropped.
        setOnThrottleClickListener(oneSecond) {
            val inMeeting = getActivity() as InMeetingController
            if (!inMeeting.isMediaRoomJoined()) {
                return@setOnThrottleClickListener
            }
            getViewModel().handle(1002)
        }
    }

    @VMProperty(name = 1000)
    fun showUiData(item: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "web_app_log ToolboxWebAppView:  web app item: $item",
            null, "unknown_file", "unknown_method", 0
        )
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            "web app item: $item",
            null, "unknown_file", "unknown_method", 0
        )
        // The title, icon URL and red-dot path all come from the model's map, and the icon is
        // loaded with Glide, using the application context, into the image view.
        binding.tv.text = item.getString("title")
        ImageEngineWrapper.createImageLoader(EngineType.Glide).loadImage(
            getActivity().application,
            item.getString("icon"),
            ImageTarget(binding.iv, 0)
        )
        binding.toolboxRedDot.setRedDotPath(item.getString("red_dot_path"))
    }

    @VMCall(name = 1003)
    fun showTips(params: Variant.Map): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "web_app_log ToolboxWebAppView:  showTips: $params",
            null, "unknown_file", "unknown_method", 0
        )

        // The key is checked with has first, so a map without it yields false and the bubble will
        // not send the count update when dismissed.
        val isNeedUpdateAutoOpenAppTipCount = params.has("update_auto_open_app_tip_count") &&
            params.getBoolean(("update_auto_open_app_tip_count"))
        // Returns false in two cases: when the model asks to hide tips, after any open tip popups
        // are closed, and when the helper's state check rejects this view.
        if(!params.getBoolean("tips_show")){
            ToolBarTipsHelper.dismissPopupWindows()
            return false
        }
        if(!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "web_app_log ToolboxWebAppView:  showTips: $params",
            null, "unknown_file", "unknown_method", 0
        )

        // The bubble is built from the same params and anchored to this view. Clicking it sends
        // 1003, closes the popups and records the click for analytics, while its dismiss listener
        // sends actions only if the view model is still attached.
        ToolBarTipsHelper.setupArrowTipsBubble(
            ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                params,
                dismissListener = {
                    if(isViewModelAttached()) {
                        // The count update (1004) is sent only when the showTips call that built
                        // this bubble asked for it, and always before the dismiss notice (1003).
                        if(isNeedUpdateAutoOpenAppTipCount){
                            getViewModel().handle(1004)
                        }
                        getViewModel().handle(1003)
                    }
                },
                clickListener = { view ->
                    if(isViewModelAttached()) {
                        getViewModel().handle(1003)
                    }
                    ToolBarTipsHelper.dismissPopupWindows()
                    ClickTracker.trackViewOnClick(view)
                }
            ),
            this
        )

        // Showing the popup is left to the helper, keyed on this context; returning true tells the
        // caller that a bubble was set up.
        ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        return true
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Subscribes before the base attach runs, then requests the item's data with action 1000,
        // carrying this view's extension id.
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)

        getViewModel().handle(1000, Variant.ofString(extensionId))
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Unsubscribes after the base detach, which ends the event delivery started in
        // onViewModelAttached.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread; only opening events send action 1001, and closing events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMoreMenuToggle(event: ToolbarModuleView.ToggleMoreMenuEvent) {
        if (event.open) {
            getViewModel().handle(1001)
        }
    }
}
