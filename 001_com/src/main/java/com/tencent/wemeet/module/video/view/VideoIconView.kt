/*
 * A camera toggle button bound to a view model through MVVMStatefulView. Taps are throttled to one
 * per second and forwarded as CameraClicked only once the activity reports the media room as
 * joined. A camera permission grant event whose action is not 1 also forwards CameraClicked.
 * EventBus registration follows view model attach and detach, so events arrive only while a view
 * model is attached. The CameraOn property drives the button's top icon and label.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.event.ToolbarPermissionGrantedEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "video")
class VideoIconView @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
        AppCompatButton(context, attributeSet, defStyle), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(1)
    }

    // Throttle interval in milliseconds for the click listener below.
    private val oneSecond = 1000

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // Both checks are needed. Only a camera permission result counts, and action 1 is
        // excluded, so only other actions trigger the camera click.
        if (isViewModelAttached()
            && event.permission == "android.permission.CAMERA"
            && event.action != 1
        ) {
            getViewModel().handle(PropertyId.CameraClicked)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener(oneSecond) {
            // Assumes the hosting activity implements InMeetingController, otherwise the cast
            // throws. Taps before the media room is joined are dropped rather than queued.
            if (!(getActivity() as InMeetingController).isMediaRoomJoined()) return@setOnThrottleClickListener
            getViewModel().handle(PropertyId.CameraClicked)
        }
    }

    @VMProperty(PropertyId.CameraOn)
    fun handleCameraOnProp(info: Variant.Map) {
        setCompoundDrawablesWithIntrinsicBounds(
            0, if (info.getBoolean("camera_on")) R.drawable.wm_btn_selector_panel_camera_on else R.drawable.wm_btn_selector_panel_camera_off, 0, 0
        )
        text = info.getString("text")
    }

    // Property ids exchanged with the view model: 1000 is sent on clicks and 1002 is received
    // through handleCameraOnProp.
    private object PropertyId {
        const val CameraClicked = 1000
        const val CameraOn = 1002
    }
}
