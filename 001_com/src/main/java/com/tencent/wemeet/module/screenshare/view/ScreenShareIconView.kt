/*
 * A meeting-panel button that starts and stops screen sharing, driven by a view model through
 * @VMProperty handlers and by EventBus events. A click passes two checks and then calls the view
 * model's 1001 handler, which answers through handlePopup. handlePopup either turns sharing off or
 * offers a screen-share or whiteboard choice. The screen-share path asks for the microphone and
 * then starts the system capture intent; onStartCapture later gets a capture result code and data,
 * passes them to the view model and Xcast, and keeps the event for audio capture. handleScreenOn
 * then swaps the icon and text and starts or stops the floating window.
 */
package com.tencent.wemeet.module.screenshare.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.DeadSystemException
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
import com.tencent.avlab.sdk.Xcast
import com.tencent.avlab.sdk.XcastVariant
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationView
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.event.CloseSelfScreenShareEvent
import com.tencent.wemeet.sdk.event.InMeetingShareAudioClickEvent
import com.tencent.wemeet.sdk.event.StartCaptureEvent
import com.tencent.wemeet.sdk.event.StartRoomsScreenShare
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "screen_share")
class ScreenShareIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    AppCompatButton(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Passed as the throttle interval to the click listener installed in onFinishInflate.
     */
    private val oneSecond = 1000
    /**
     * Cleared after the first share-audio toast, so that toast appears once per instance of this
     * view.
     */
    private var isShareShowToast = true // 分享弹窗提示
    /**
     * Set only in onStartCapture; onStartAudioCapture reads it, so a StartCaptureEvent must arrive
     * first or the lateinit access throws.
     */
    private lateinit var captureEvent:StartCaptureEvent // MediaProject捕获屏幕类事件


    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(2)
    }

    // 发起分享/停止分享
    private var turnOn = false
    /**
     * The idle icon, kept so that handleScreenOn can restore the host or non-host variant chosen
     * by handleHostScreenShareFlag when sharing stops.
     */
    private var mScreenShareDrawable = R.drawable.wm_btn_selector_panel_screen_share

    /**
     * Together with the activity name below, lets isValid check that the system
     * projection-permission screen can be resolved.
     */
    private val PACKAGE_NAME_SYSTEM_UI = "com.android.systemui"

    // 系统申请截屏界面activity
    private val RECORD_SCREEN_PERMISSION_ACTIVITY =
        "com.android.systemui.media.MediaProjectionPermissionActivity"


    override fun onFinishInflate() {
        super.onFinishInflate()

        setOnThrottleClickListener(oneSecond) {
            // The hosting activity must implement InMeetingController; clicks are dropped until
            // the media room is joined.
            if (!(activity as InMeetingController).isMediaRoomJoined()) {
                return@setOnThrottleClickListener
            }
            // The view model is contacted only when the system capture-permission activity
            // resolves.
            if (isValid()) {
                viewModel.handle(1001)
            }
        }
    }

    /**
     * 弹出底部发起共享菜单
     */
    @VMProperty(name = 1001)
    fun handlePopup(status: Variant.Map) {
        // A status whose "enable" is false leaves the button inert.
        if (!status.getBoolean("enable")) {
            return
        }
        // While sharing, a click stops it; false marks the stop as not coming from the floating
        // window.
        if (turnOn) {
            turnOff(false)
        } else {
            // TalkBack开启时不弹出底部菜单，直接申请麦克风权限
            val accessibilityManager =
                activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // With touch exploration on, the sheet is skipped and the screen-share path starts
            // directly.
            if (accessibilityManager.isTouchExplorationEnabled) {
                requestMicPermission()
                return
            }
            // Without an activity behind the context, no sheet is shown.
            val unmanaged = context.asActivity()?.let {
                ActionSheetHolder.getUnmanaged(it)
            } ?: return

            unmanaged.addButton(BaseR.string.wm_in_meeting_bottom_panel_screen_share,
                BaseR.id.in_meeting_bottom_panel_screen_share) { _, _, _ ->
                requestMicPermission()
            }
            // The whiteboard choice skips both permission requests and sends the view model a
            // whiteboard start instead.
            unmanaged.addButton(BaseR.string.wm_in_meeting_bottom_panel_white_board,
                BaseR.id.in_meeting_bottom_panel_white_board) { _, _, _ ->
                viewModel.handle(1000,
                    Variant.ofMap("enable" to true, "whiteboard" to true))
            }
            // Button clicks also dismiss the sheet.
            unmanaged.setOnButtonClickListener { _, _, _ ->
                unmanaged.dismissAnimated()
            }
            unmanaged.addCancelButton(BaseR.string.wm_cancel)
            unmanaged.showAnimated()
        }
    }

    /**
     * Only onGranted is handled, so a denied microphone request ends the chain before the capture
     * intent is started.
     */
    private fun requestMicPermission() {
        val appName = PackageUtil.getAppName(baseActivity)
        val rationale = baseActivity.getString(BaseR.string.wm_permission_mic_rationale, appName)
        val deniedConfirmButtonText = baseActivity.getString(BaseR.string.wm_permission_mic_settings)
        (activity as BaseActivity).requestPermission(Manifest.permission.RECORD_AUDIO,
            rationale,
            deniedConfirmButtonText,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    requestCapturePermission()
                }
            })
    }

    /**
     * 根据是否为主持人切换共享按钮图标
     */
    @VMProperty(name = 1006)
    fun handleHostScreenShareFlag(isHost: Boolean) {
        mScreenShareDrawable = if (isHost) {
            R.drawable.wm_btn_selector_panel_host_screen_share
        } else {
            R.drawable.wm_btn_selector_panel_screen_share
        }
        // Arguments are left, top, right, bottom, so the icon sits above the text.
        setCompoundDrawablesWithIntrinsicBounds(0, mScreenShareDrawable, 0, 0)
    }

    @VMProperty(name = 1007)
    fun handleScreenOn(status: Variant.Map) {
        // The icon switches to the stop icon while sharing; otherwise it uses the stored idle
        // icon.
        turnOn = status.getBoolean("screen_on")
        // 改变界面
        setCompoundDrawablesWithIntrinsicBounds(0,
            if (turnOn) R.drawable.wm_btn_selector_panel_stop_sharing else mScreenShareDrawable,
            0,
            0)
        setText(status.getString("text"))
        // 如果is_whiteboard为true，该变量为控制白板的弹窗按钮的文字，白板无需走后面的逻辑
        if (status.has("is_whiteboard") && status.getBoolean("is_whiteboard")) {
            return
        }

        // 如果可以显示则显示浮窗
        if (turnOn) {
            // Starting needs floating-window authorization, whereas stopping always runs.
            if (ProviderRegistry.Query(InMeetingController::class.java)
                    .by(baseActivity).floatingWindowAuthorized()) {
                (ModuleBase.inMeetingForegroundServiceCtrl).startFloatingWindow(status)
            }
        } else {
            (ModuleBase.inMeetingForegroundServiceCtrl).stopFloatingWindow()
        }
    }


    @VMProperty(name = 1017)
    fun showWhiteBoardView(show: Boolean) {
        val inMeetingController =
            ProviderRegistry.Query(InMeetingController::class.java)
                .by(baseActivity)
        // An existing whiteboard is found by id; one is created only when showing and none exists.
        var whiteBoardView: InMeetingWhiteBoardView? =
            activity
                .findViewById(BaseR.id.inMeetingWhiteBoard)
        val targetVisibility: Int = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (show && whiteBoardView == null) {
            whiteBoardView = inMeetingController.createWhiteBoardView() as InMeetingWhiteBoardView
        }
        // Visibility and the controller callback change only on a real transition, so repeated
        // calls with the same value do nothing; hiding with no view present also does nothing.
        if (whiteBoardView != null && whiteBoardView.visibility != targetVisibility) {
            whiteBoardView.visibility = targetVisibility
            inMeetingController.onWhiteboardVisibilityChanged(targetVisibility)
            // On hide, hideWbView runs after the controller is told.
            if (targetVisibility == View.GONE) whiteBoardView.hideWbView()
        }
    }


    @VMProperty(name = 1018)
    fun showCooperationView(show: Boolean) {
        LoggerHolder.d(LogTag.DEFAULT, "show cooperation view: ${show}")
        // The !! requires the context to resolve to an activity.
        val context = context.asActivity()!!
        val inMeetingController =
            ProviderRegistry.Query(InMeetingController::class.java)
                .by(baseActivity)
        var cooperationView: InMeetingCooperationView? =
            context.findViewById(BaseR.id.inMeetingCooperation)
        val targetVisibility: Int = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (show && cooperationView == null) {
            cooperationView =
                inMeetingController.createCooperationView() as InMeetingCooperationView
        }
        // Unlike the whiteboard, the controller is notified on every call, even when the view is
        // absent or already in that state, and onDestroy runs on every hide.
        cooperationView?.visibility = targetVisibility
        if (!show) {
            cooperationView?.onDestroy()
        }
        inMeetingController.onCooperationVisibilityChanged(
            if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registration follows the view model's lifetime, so the handlers below, which call
        // viewModel, only receive events while one is attached.
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseSelfScreenShareEvent(event: CloseSelfScreenShareEvent) {
        LoggerHolder.i(LogTag.DEFAULT, event.toString())
        // true marks the stop as coming from the floating window.
        turnOff(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInMeetingShareAudioClickEvent(event: InMeetingShareAudioClickEvent) {
        LoggerHolder.i(LogTag.DEFAULT, event.toString())
        viewModel.handle(1010)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartRoomsScreenShareEvent(event: StartRoomsScreenShare) {
        LoggerHolder.i(LogTag.DEFAULT, event.toString())
        // This path skips the microphone request and goes straight to the capture permission.
        requestCapturePermission()
    }

    // 系统同意投屏后的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartCapture(event: StartCaptureEvent) {
        // Kept for onStartAudioCapture, which needs the result data later.
        captureEvent = event;
        // Order: the view model is told first, then Xcast gets the capture result, then the view
        // model's 1009 handler runs.
        viewModel.handle(1000,
            Variant.ofMap("enable" to event.enable, "floating" to event.floating))
        setCaptureDataToXcast(event.screenCaptureResultCode, event.screenCaptureResultData)
        viewModel.handle(1009)
    }

    @VMProperty(name = 1026)
    fun onUpdateShareAudioState(state: Variant.Map) {
        LoggerHolder.i(LogTag.DEFAULT, "updateShareAudioState mic : ${state}")
        ModuleBase.inMeetingForegroundServiceCtrl.updateShareAudioState(state)

    }

    @VMProperty(name = 1025)
    fun onStartAudioCapture(params: Variant.Map) {
        LoggerHolder.i(LogTag.DEFAULT, "startCapture mic : ${params}")
        // Returns on API levels below 29 and whenever share audio is not visible.
        if (Build.VERSION.SDK_INT < 29) {
            return
        }
        if (!params.getBoolean("share_audio_visible")) {
            return
        }
        setCaptureAudioDataToXcast(captureEvent.screenCaptureResultData,
            params.getBoolean("share_audio_mic_state"))
        // The toast appears only on the first audio capture start.
        if (isShareShowToast) {
            (activity as BaseActivity).showToast(BaseR.string.wm_inmeeting_share_audio_toast)
            isShareShowToast = false
        }
    }


    private fun setCaptureAudioDataToXcast(screenCaptureResultData: Intent?, state: Boolean) {
        LoggerHolder.i(LogTag.DEFAULT,
            "setCaptureAudioDataToXcast intent:" + (screenCaptureResultData?.hashCode() ?: 0))
        // The default audio device's string value builds the key; for a value "d" the key is
        // "device.audio-capture.d.setting", which receives the projection intent and the
        // mic-output flag.
        val prop = Xcast.getProperty("device.audio-capture.default")
        val extra = XcastVariant()
        extra.set("media-protection-intent", screenCaptureResultData)
        extra.set("mic-output", state)
        val key: String = String.format("device.audio-capture.%s.setting", prop.strVal())
        Xcast.setProperty(key, extra)
    }


    /**
     * 同意共享并开启后，设置录屏数据到XCast
     */
    private fun setCaptureDataToXcast(screenCaptureResultCode: Int, screenCaptureResultData: Intent?) {
        // Only the first listed screen-capture device is used. Its current setting is read, the
        // auth code and data are added, and the setting is written back; a nonzero result is
        // logged with Xcast's error message.
        val property = Xcast.getProperty("device.screen-capture")
        if (property.size() >= 1) {
            val key = String.format("device.screen-capture.%s.setting", property.strAt(0))
            val xcastVariant: XcastVariant = Xcast.getProperty(key)
            xcastVariant.set("auth_result_code", screenCaptureResultCode)
            xcastVariant.set("auth_result_data", screenCaptureResultData)
            val result: Int =
                Xcast.setProperty(String.format("device.screen-capture.%s.setting", property.strAt(0)),
                    xcastVariant)
            LoggerHolder.d(LogTag.DEFAULT, "XCast set capture property result: $result")
            if (result != 0) {
                LoggerHolder.w(LogTag.DEFAULT, "XCast set capture property error message: " + Xcast.errMsg())
            }
        } else {
            // With no listed device, nothing is set and only an error is logged.
            LoggerHolder.e(LogTag.DEFAULT, "XCast capture size(" + property.size() + ") error!")
        }
    }

    private fun isValid(): Boolean {
        val intent = Intent()
        // An explicit intent to the system projection-permission activity; a non-null
        // resolveActivity result means it exists.
        intent.setClassName(PACKAGE_NAME_SYSTEM_UI, RECORD_SCREEN_PERMISSION_ACTIVITY)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                val resolveInfo = context.packageManager.resolveActivity(intent, 0)
                return resolveInfo != null
            } catch (e: DeadSystemException) {
                LoggerHolder.w(LogTag.DEFAULT, "DeadSystemException:$e")
                return true
            }
        } else {
            val resolveInfo = context.packageManager.resolveActivity(intent, 0)
            return resolveInfo != null
        }
    }

    private fun turnOff(fromFloating: Boolean) {
        LoggerHolder.i(LogTag.DEFAULT, "close screenShare fromFloating:$fromFloating")
        // With no view model attached, only the floating window is stopped.
        if (isViewModelAttached) {
            viewModel.handle(1000,
                Variant.ofMap("enable" to false, "floating" to fromFloating))
        } else {
            LoggerHolder.i(LogTag.DEFAULT, "no view model attached InmeetingToolbar")
        }
        (ModuleBase.inMeetingForegroundServiceCtrl).stopFloatingWindow()
    }

    private fun requestCapturePermission() {
        val projectionManager =
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // The result goes to the activity's onActivityResult under request code 10002, not to this
        // view; without an activity, nothing starts.
        val captureIntent = projectionManager.createScreenCaptureIntent()
        context.asActivity()?.startActivityForResult(captureIntent, 10002)
    }


    /**
     * 气泡提示：此处不处理，仅记录日志
     */

    @VMProperty(name = 1024)
    fun showBalloonTips(tips: Variant.Map) {
        // Every tip is only logged, at error level.
        LoggerHolder.e(LogTag.DEFAULT, "cannot handle tips type : $tips")
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // On activity destroy, an attached view model gets a stop request marked "from_destroy"
        // and not floating.
        if (event == Lifecycle.Event.ON_DESTROY){
            if (isViewModelAttached) {
                viewModel.handle(1000,
                    Variant.ofMap("enable" to false, "floating" to false, "from_destroy" to true))
            }
        }
    }

}
