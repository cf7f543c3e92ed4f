/*
 * Links a stateful view model to the global EventBus for starting and cancelling screen share on
 * rooms. A true value from the bound view-model property posts a StartRoomsScreenShare event. An
 * InMeetingShareCancelEvent arriving on the main thread sends a command back to the view model.
 * The view is subscribed only between view-model attach and detach.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.event.InMeetingShareCancelEvent
import com.tencent.wemeet.sdk.event.StartRoomsScreenShare
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "screen_share")
class InRoomsMeetingView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    style: Int = 0,
) : View(context, attributes, style), MVVMStatefulView {
    /**
     * A new metadata object is built on each read, always with the same id.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(46)

    @VMProperty(name = 484636)
    fun startScreenShareOnRooms(start: Boolean) {
        logInfo("start = $start")
        LoggerHolder.log(7, LogTag.DEFAULT.name, "start screen share on rooms: $start", null, "unknown_file", "unknown_method", 0)
        // A false value is only logged and posts nothing, so only true starts sharing.
        if (start) {
            EventBus.getDefault().post(StartRoomsScreenShare())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInMeetingShareCancelEvent(event: InMeetingShareCancelEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "unknown_file", "unknown_method", 0)
        // This call needs an attached view model, and the view is registered on the bus only while
        // one is attached.
        getViewModel().handle(412335)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // This pairs with the register call on attach, so the bus drops its reference to this view
        // once the view model goes away.
        EventBus.getDefault().unregister(this)
    }

}
