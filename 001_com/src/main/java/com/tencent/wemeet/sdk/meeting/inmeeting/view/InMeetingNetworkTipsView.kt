/*
 * Shows a dismissible bad-network message bar bound to an app view model. The view model pushes a
 * map that sets whether the bar is visible and what text it shows. Tapping the close button sends
 * a fixed action id back to the view model and records the click for tracking. The view does not
 * hide itself on close; it waits for the next property update.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.message.WMMessage
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class InMeetingNetworkTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    private val tipsNetwork: WMMessage

    init {
        inflate(context, R.layout.wm_view_in_meeting_network_tips, this)
        // Must be looked up after inflating the layout, or the view is not yet a child of this
        // frame.
        tipsNetwork = findViewById(R.id.tipsNetwork)

        //网络优化提示，点击关闭
        tipsNetwork.closeBtnClickListener = View.OnClickListener {
            // The view model decides what closing means; the bar stays visible until it pushes an
            // update with the flag off.
            getViewModel().handle(472556)
            ClickTracker.trackViewOnClick(it)
        }
    }

    override val viewModelMetadata get() = ViewModelMetadata.ofApp(248)

    @VMProperty(name = 1077263)
    fun onNetworkTipsUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        // When the flag is off the method returns before touching the text, so the last message
        // stays in the widget and shows again when the bar is next made visible.
        if (!data.getBoolean("InMeetingNetworkTipsBadNetworkTipsFields_kBooleanVisible")) {
            //不显示
            visibility = GONE
            return
        }
        visibility = VISIBLE

        val content = data.getString("InMeetingNetworkTipsBadNetworkTipsFields_kStringContent")
        tipsNetwork.messageText = content


    }


}
