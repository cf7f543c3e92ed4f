/*
 * Hosts the in-meeting screen: it reads the meeting code from the launching intent or saved state,
 * starts the join, and turns view-model state changes into screen changes for joining, the waiting
 * room, the media room and join errors. Methods annotated with VMProperty receive pushed
 * view-model values and drive dialogs (join parameters, password, privacy), tips, loading,
 * red-packet entry, picture-in-picture and the window background. User input goes back through
 * viewModel.handle with numeric actions. The layout type and whether sensor orientation control is
 * allowed are published through two StateFlows that the constructors install as providers on the
 * hosting activity. Meeting phase is shared with InMeetingActivity through its
 * mMeetingCurrentState, mIsMediaRoomJoined and mMediaStreamInited fields.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logVerbose
import com.tencent.wemeet.sdk.util.log.logWarning
import android.app.ActivityManager
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.app.qapm.QAPMController
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.startForegroundServiceSafely
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.dialog.InMeetingInputParamsDialog
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.event.CloudRecordImmersiveModeEvent
import com.tencent.wemeet.sdk.event.CloudRecordTouchOutsideEvent
import com.tencent.wemeet.sdk.event.InMeetingEmptyAreaClickEvent
import com.tencent.wemeet.sdk.manager.DialogManager
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.LayoutType
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.ScreenOrientationControllerEnabled
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout
import com.tencent.wemeet.sdk.meeting.inmeeting.view.video.SensorOrientationController
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel.AvatarViewModel
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.BindWeChatView
import com.tencent.wemeet.sdk.modules.navigate
import com.tencent.wemeet.sdk.provider.ProviderOwner
import com.tencent.wemeet.sdk.provider.provide
import com.tencent.wemeet.sdk.traffic.TrafficManager
import com.tencent.wemeet.sdk.traffic.TrafficScene
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.CleanupGuideUtil
import com.tencent.wemeet.sdk.util.ColorUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.GaussianBlur
import com.tencent.wemeet.sdk.util.ImageUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every constructor casts the hosting activity to InMeetingActivity, InMeetingController,
 * BaseActivity or ProviderOwner somewhere, so it must be hosted by an activity that is all of
 * these, or the cast throws ClassCastException.
 */
@WemeetModule(name = "app")
class InMeetingView : InMeetingViewBase, MVVMView<StatefulViewModel>, WindowCleanup {

    companion object {
        const val FLOATING_MIC_FRAME_MARGIN_BOTTOM = 16
        const val CAPTION_HEIGHT = 30
    }

    /**
     * Last layout type pushed by the view model. It is kept even while the media stream is not
     * ready, so onMediaRoomJoined and recoverLayoutType can apply it again later.
     */
    private var mLayoutType = 0
    /**
     * Last traffic scene applied; starts at 0, so a first push of 0 is ignored as unchanged.
     */
    private var mSceneMode: Int = 0
    private var mOrientation: Int = 0
    private var mInputDialog: InMeetingInputParamsDialog? = null
    /**
     * A single password dialog is created with the view and reused; switchPasswordDialog
     * reconfigures it on every visible push instead of building a new one.
     */
    private val passwordDialog: JoinPwdInputDialog = JoinPwdInputDialog(context)
    /**
     * Set by the join-success state just before the input dialog is dismissed, so that dialog's
     * dismiss listener can tell a successful join from a cancel, and reset by that listener.
     */
    private var isJoinSuccess: Boolean = false
    /**
     * True only while a calling tip shown by onCalling is on screen, so ending a call hides that
     * tip and never the joining tip.
     */
    private var mCallingTipsShown = false
    var meetingCode = ""
    var formattedMeetingCode = ""
    private var mIsUseVirtualBG: Boolean = false
    /**
     * Cache for the blurred avatar background; built once by getBlurBitmap and reused on every
     * later audio-layout switch.
     */
    private var mBlurBackgroundBitmap: Bitmap? = null
    private var mSensorOrientationController: SensorOrientationController? = null
    /**
     * Starts true; set false while the waiting room or the join parameter dialog forces portrait,
     * and back to true once the media room is joined.
     */
    private val screenOrientationControllerEnabledFlow = MutableStateFlow(true)
    /**
     * Null means no layout type has been published yet, or the audio layout was cleared by
     * hideAudioLayoutIfNeeded.
     */
    private val layoutTypeFlow = MutableStateFlow<Int?>(null)

    constructor(context: Context) : super(context) {
        // Installs both flows as providers on the hosting activity so other components can observe
        // the layout type and the orientation switch; all three constructors do the same thing.
        provide(LayoutType(layoutTypeFlow)).install(baseActivity as ProviderOwner)
        provide(ScreenOrientationControllerEnabled(
            screenOrientationControllerEnabledFlow,
        )).install(baseActivity as ProviderOwner)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        provide(LayoutType(layoutTypeFlow)).install(baseActivity as ProviderOwner)
        provide(ScreenOrientationControllerEnabled(
            screenOrientationControllerEnabledFlow,
        )).install(baseActivity as ProviderOwner)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        provide(LayoutType(layoutTypeFlow)).install(baseActivity as ProviderOwner)
        provide(ScreenOrientationControllerEnabled(
            screenOrientationControllerEnabledFlow,
        )).install(baseActivity as ProviderOwner)
    }

    /**
     * Any scheme URL pushed here tears down the current in-meeting screen through
     * disposeInMeeting(true); the URL itself is only logged.
     */
    @VMProperty(name = 441500)
    fun bindSchemeUrl(url: String) {
        LogTag.DEFAULT logDebug "scheme_url = $url"
        // 销毁当前会中界面
        (activity as InMeetingActivity).disposeInMeeting(true)
    }

    /**
     * The as? cast skips the registration when the view is inflated inside another activity, so
     * the activity's root-view reference is set only for InMeetingActivity.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        (activity as? InMeetingActivity)?.mInMeetingRootView = this
    }

    /**
     * Order matters: initView fills meetingCode from the intent before initViewWithViewModel
     * checks it and starts the join, and EventBus registration must come first so the sticky
     * empty-area click subscription is active from the start.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        // register 统一放到这里
        EventBus.getDefault().register(this)
        super.onViewModelAttached(vm)
        initView()
        initViewWithViewModel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogTag.DEFAULT logVerbose ""

        // The listener is set again each time the view is attached, replacing the old one; clicks
        // within 500 ms of the previous one are dropped.
        binding.clRedPacketPersisentEnter.setOnThrottleClickListener(500) {
            viewModel.handle(23)
        }
    }

    /**
     * Releases the sensor subscriptions and undoes the EventBus registration made in
     * onViewModelAttached.
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
        mSensorOrientationController?.unsubscribeAll()
        // unregister
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every dismiss helper below goes through the hosting activity, which must implement
     * InMeetingController.
     */
    private fun getInMeetingController(): InMeetingController = activity as InMeetingController

    fun dismissChattingBottomSheetForSwitch() {
        getInMeetingController().dismissUserChat()
    }

    fun dismissMeetingMemberBottomSheetForSwitch() {
        getInMeetingController().dismissUserList()
    }

    private fun dismissMeetingInfoBottomSheetForSwitch() {
        getInMeetingController().dismissMeetingInfo()
    }

    /**
     * Lookup order: the meeting item from the intent, else the intent extras as a Variant map; if
     * neither exists, the saved instance state's meeting_code, and finally an empty string. An
     * empty result makes initViewWithViewModel leave the meeting.
     */
    private fun getMeetingCodeFromIntent(
        intent: Intent?
    ): String {
        val meetingItem = intent.meetingItemSafety ?: intent?.extras?.toVariant()

        return meetingItem?.getString(
            "meeting_code"
        ) ?: ((
                activity as InMeetingActivity
                ).mSavedInstanceState?.let {
            it.getString(
                "meeting_code"
            ) ?: ""
        } ?: kotlin.run {
                // Reached only when there is no meeting item and no saved state; a saved state
                // that lacks the key yields an empty string without this log.
                LogTag.DEFAULT.logDebug("empty meeting code: may be killed by system")
                ""
            })
    }

    /**
     * Unlike the plain meeting code, this only checks the intent's meeting item, and only if it
     * has the key; plain extras are not consulted before falling back to saved state.
     */
    private fun getFormattedMeetingCodeFromIntent(intent: Intent?): String {
        val meetingItem = intent.meetingItemSafety
        LogTag.DEFAULT.logDebug("meetingItem = $meetingItem, mSavedInstanceState = ${(activity as InMeetingActivity).mSavedInstanceState}")


        return if (meetingItem?.has(
                "formatted_meeting_code"
            ) == true) {
            meetingItem.getString(
                "formatted_meeting_code"
            )
        } else {
            (activity as InMeetingActivity).mSavedInstanceState?.let {
                Variant.newMap()
                it.getString(
                    "formatted_meeting_code"
                ) ?: ""
            } ?: kotlin.run {
                LogTag.DEFAULT.logDebug("empty meeting code: may be killed by system")
                ""
            }
        }
    }

    // 会中底层接收用户触屏事件
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches are only observed here, never consumed: ACTION_DOWN is logged and ACTION_UP
        // posts its raw screen coordinates to cloud-record listeners, then the event always
        // continues through normal dispatch.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            LogTag.DEFAULT.logDebug(
                "freq_scroll InMeetingTouchDown"
            )
        } else if (ev.actionMasked == MotionEvent.ACTION_UP) {
            EventBus.getDefault().post(CloudRecordTouchOutsideEvent(ev.rawX.toInt(), ev.rawY.toInt()))
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * 加入会议
     * 两种入会情况:
     * 新加入会议: EXTRA_NEED_JOIN = true
     * 老会议扫码后加入等待室(等待室成员变成正式成员): EXTRA_NEED_JOIN = false
     */
    private fun joinMeeting() {
        // The foreground service is started before any join path; onMeetingJoinSuccess starts it
        // again after the join.
        startInMeetingForegroundService()
        val intent = activity.intent
        // Defaults to true, so an intent without the extra is treated as a new join.
        val needJoin = intent.getBooleanExtra(
            InMeetingController.EXTRA_NEED_JOIN,
            true
        )
        // A saved instance state means the activity is being recreated, so the meeting is not
        // joined again; the existing phase is restored from the waiting-room extra instead.
        if ((activity as InMeetingActivity).mSavedInstanceState == null && needJoin) {
            joinMeetingInternal()
        } else {
            val isToWaitingRoom = intent.getBooleanExtra(InMeetingController.EXTRA_IS_TO_WAITING_ROOM, false)
            if (isToWaitingRoom) {
                onWaitingRoomJoined()
            } else {
                // Non-waiting-room restores run the success and media-room steps directly, without
                // waiting for view-model states 2 and 8.
                onMeetingJoinSuccess()
                onMediaRoomJoined()
            }
        }
    }

    private fun startInMeetingForegroundService() {
        // A SecurityException from starting the service is logged and swallowed, so the meeting
        // screen keeps loading without the service.
        try {
            activity.startForegroundServiceSafely(
                activity,
                Intent(activity, InMeetingForegroundService::class.java)
            )
        } catch (e: SecurityException) {
            logError(e)
        }
    }

    fun initView() {
        val intent = activity.intent
        // Must run before initViewWithViewModel, which reads meetingCode to decide whether the
        // meeting can continue.
        meetingCode = getMeetingCodeFromIntent(intent)
        formattedMeetingCode = getFormattedMeetingCodeFromIntent(intent)
        LogTag.DEFAULT logDebug "meeting code = $meetingCode, state = ${(activity as InMeetingActivity).mMeetingCurrentState}"
        mOrientation = resources.configuration.orientation

        // 非会议室码入会时显示正在入会提示
        if (!intent.getBooleanExtra("is_join_with_rooms_code", false)) {
            // The joining tip stays visible until onMediaRoomJoined hides it.
            binding.rlInMeetingTip.apply {
                setTipText(R.string.wm_in_meeting_joining_meeting_tip)
                show(true)
            }
        }

        binding.cornerButtons.apply {
            // The same corner-button host is handed to both the main and floating containers.
            binding.mainContainer.initCornerButtonEntries(host = this)
            binding.floatContainer.initCornerButtonEntries(host = this)
        }
        binding.waitingRoomNtfView.apply {
            initView()
            observeShowWaitingRoom {
                getInMeetingController().showUserListWaitingRoom()
            }
        }
        // From API 23 the decor view is laid out as if fullscreen and stable, so content extends
        // under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.apply {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }
        }
        // 顶部栏布局变化时同步等待室的内边距
        binding.rlInMeetingTop.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.topContainer.waitingRoomProvider?.setRoomPadding(
                paddingLeft,
                binding.rlInMeetingTop.paddingTop,
                paddingRight,
                paddingBottom
            )
        }

        //会中绑定微信完毕
        binding.bindWeChatView.setOnBindWeChat(object : BindWeChatView.OnBindWeChat {
            // The bind result is forwarded to the view model as is_success, whether it succeeded
            // or not.
            override fun onWeChatBindResult(state: Boolean) {
                LogTag.DEFAULT logDebug "onWeChatBindResult:$state"
                viewModel.handle(34, Variant.ofMap(
                    "is_success" to state
                ))
            }
        })
        // Applies the orientation-specific red-packet margins and drawables once at setup;
        // onConfigurationChanged repeats this on rotation.
        updateRedPacketFrameLayoutParams()
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LogTag.DEFAULT.logVerbose("stateful: newValue $value")

        // State 8 is media room joined, 9 waiting room joined, 3 join error, 2 join success and 15
        // only closes the input dialog; any other state is ignored here.
        when (value["state"].asInt()) {
            8 -> {
                onMediaRoomJoined()
            }

            9 -> {
                // Waiting-room setup is posted to the message queue rather than run inside the
                // state callback.
                post { onWaitingRoomJoined() }
            }

            3 -> {
                // The !! makes a state-3 push without a data map throw NullPointerException.
                value.getMap("data")!!.let {
                    onMeetingJoinError(
                        retCode = it.getInt("result"),
                        errMsg = it.getString("error_msg")
                    )
                }
            }

            2 -> {
                onMeetingJoinSuccess()
                // Set before the dismiss so the input dialog's dismiss listener skips its cancel
                // action; state 15 dismisses without setting it, so that listener still sends
                // action 7.
                isJoinSuccess = true
                mInputDialog?.also { dialog -> dialog.dismiss() }
            }
            15 -> {
                mInputDialog?.also { dialog ->
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Forces portrait, shows the status bar, turns off sensor rotation, records phase 2 on the
     * activity and closes overlay windows; the phase value is what initViewWithViewModel later
     * checks to restore the waiting room.
     */
    fun onWaitingRoomJoined() {
        // Configuration.ORIENTATION_PORTRAIT and ActivityInfo.SCREEN_ORIENTATION_PORTRAIT share
        // the value 1, so this requests portrait.
        activity.requestedOrientation = Configuration.ORIENTATION_PORTRAIT
        BarUtil.setStatusBarVisibility(activity, true)

        viewModelScope.launch {
            screenOrientationControllerEnabledFlow.emit(false)
        }

        binding.topContainer.setVisibility(true)
        (activity as InMeetingActivity).mMeetingCurrentState = 2

        clearWindowsExceptInMeeting()
    }

    /**
     * Closes bubbles, the member list, chat, bullet input with its emoji bubble, meeting info and
     * the toolbar more-sheet; called on waiting-room entry and by other window-cleanup callers.
     */
    override fun clearWindowsExceptInMeeting() {
        // 如果有气泡，立即关掉
        ToolBarTipsHelper.dismissPopupWindows()

        dismissMeetingMemberBottomSheetForSwitch()
        dismissChattingBottomSheetForSwitch()

        // 按需结束发送子弹
        binding.floatContainer.bulletProvider?.also {
            it.endSendBullet()
            it.dismissEmojiBubble()
        }

        // 会议信息
        dismissMeetingInfoBottomSheetForSwitch()

        dismissToolbarMoreWindowForSwitch()
    }

    private fun dismissToolbarMoreWindowForSwitch() {
        binding.rlInMeetingToolBar.dismissSweetSheet()
    }

    private fun initViewWithViewModel() {
        // An empty code means neither intent nor saved state held one; the view model is told to
        // leave, the app navigates to the startup page and the activity finishes without joining.
        if (meetingCode.isEmpty()) {
            LogTag.DEFAULT.logDebug(
                "Restore InMeetingActivity: meeting code is empty, may the activity was killed, we cannot restore, exit meeting and go to home page"
            )
            viewModel.handle(13)
            activity.navigate("wemeet://page/startup")
            activity.finish()
            return
        }

        joinMeeting()
        // The sensor controller is created only after a non-empty code and the join start;
        // onViewModelDetached releases it.
        mSensorOrientationController = SensorOrientationController(activity as BaseActivity)

        // Phase 2 is set by onWaitingRoomJoined, so a screen restored while in the waiting room
        // asks the view model to restore that state.
        if ((activity as InMeetingActivity).mMeetingCurrentState == 2) {
            handleRestoreWaitingMeeting()
        }
    }

    private fun handleRestoreWaitingMeeting() {
        viewModel.handle(32)
    }

    @VMProperty(name = 260126)
    fun onPersistentChanged(data: Variant.Map) {
        // The count is kept as the view model's string and used both for the visible badge and the
        // accessibility description.
        val residentNum = data.getString("available_red_packet_num")
        binding.clRedPacketPersisentEnter.visibility =
            if (data.getBoolean("enable_red_packet_feature") && data.getBoolean("red_packet_entrance_visible")) {
                VISIBLE
            } else {
                GONE
            }
        binding.clRedPacketPersisentEnter.contentDescription = context.getString(R.string.wm_abt_in_meeting_received_red_packet, residentNum)
        binding.tvRedPacketNums.text = residentNum
        binding.tvRedPacketNums.visibility = if (data.getBoolean("available_red_packet_num_visible")) VISIBLE else GONE
        // Margins and drawables are reapplied for the current orientation after every red-packet
        // update.
        updateRedPacketFrameLayoutParams()
    }


    @VMProperty(name = 260103)
    fun onImmersiveModeChanged(immersiveMode: Boolean) {
        LogTag.DEFAULT logDebug "onImmersiveModeChanged:$immersiveMode"

        binding.rlInMeetingToolBar.onImmersiveModeChanged(immersiveMode)
        // The toolbar is updated first, then cloud-record listeners receive the same immersive
        // flag through EventBus.
        EventBus.getDefault().post(CloudRecordImmersiveModeEvent(immersiveMode))
    }

    @VMProperty(name = 260112)
    fun onDisposeInMeetingView(dispose: Boolean) {
        (activity as InMeetingActivity).disposeInMeeting(dispose)
    }

    @Suppress("UNUSED")
    @VMProperty(name = 585196)
    fun onStickEarModeChange(values: Variant.Map) {
        // Only this boolean field is read from the map; it is passed straight to the activity.
        val stickEarMode =
            values.getBoolean("StickEarModeStickEarEnableFields_kBooleanStickEarDataIsOpenMode")
        LogTag.DEFAULT logDebug "onEarModeData, $stickEarMode"

        (activity as InMeetingActivity).onStickEarModeChange(stickEarMode)
    }

    @VMProperty(name = 905158)
    fun onLayoutTypeChange(layoutType: Int) {
        // Stored first so the value survives an early return in updateLayoutType and can be
        // replayed once the media stream is ready.
        mLayoutType = layoutType
        updateLayoutType(layoutType)
    }

    @VMProperty(name = 260137)
    fun onTrafficSceneChanged(sceneMode: Int) {
        // Repeated pushes of the same scene do nothing, so the traffic manager only sees real
        // transitions, for example 0 to 2 becomes one switchScene(name of 0, name of 2) call.
        if (mSceneMode == sceneMode) {
            return
        }
        LogTag.DEFAULT logDebug "traffic changed, old=${TrafficScene.getSceneName(mSceneMode)} new=${TrafficScene.getSceneName(sceneMode)}"
        TrafficManager.switchScene(TrafficScene.getSceneName(mSceneMode), TrafficScene.getSceneName(sceneMode))
        mSceneMode = sceneMode
    }

    @VMProperty(name = 260110)
    fun inMeetingTips(tips: String) {
        binding.qualityTipsView.text = tips;
    }

    @VMProperty(name = 260158)
    fun onShowPrivacyAlert(params: Variant.Map) {
        LogTag.DEFAULT logVerbose params.toString()
        // A copy is handed to the dialog along with the original params, so changes made through
        // the copy do not touch the original map.
        val variant = params.copy()
        // Button texts are picked by colour: the first white entry gives btnMaker and the first
        // blue entry gives btnOk; a missing colour gives an empty label.
        val btnMaker =
            variant["btn_list"].asList().firstOrNull { it.asMap().getString("color") == "white"}
                ?.asMap()?.getString("content") ?: ""
        val btnOk =
            variant["btn_list"].asList().firstOrNull { it.asMap().getString("color") == "blue"}
                ?.asMap()?.getString("content") ?: ""
        WmDialog(context).show(PrivacyAlertShow(params, this@InMeetingView, variant, btnMaker, btnOk))
    }

    /**
     * Makes the first occurrence of click_content inside content clickable and runs invoke on tap.
     * For content "Read the policy" and click_content "policy", indexOf gives 9 and the span is
     * passed 9 and 15, the end being one past the last character.
     */
    fun generatePrivacyContent(
        context: Context,
        privacyMap: Variant.Map,
        invoke: () -> Unit
    ): CharSequence {

        val content = privacyMap.getString("content")
        val clickContent = privacyMap.getString("click_content")
        // If click_content is absent from content, indexOf returns -1 and that value is passed on
        // as the span start.
        val clickIndex = content.indexOf(clickContent)
        val range = IntRange(
            clickIndex,
            clickIndex + clickContent.length
        )

        return WmSpan.clickableSpan(context, content, range.first, range.last) {
            invoke()
        }
    }

    @VMProperty(name = 260104)
    fun onLoadingStateChange(values: Variant.Map) {
        val shown = values.getBoolean("show")
        // A missing text key gives an empty label; the label is updated even when the loading view
        // is being hidden.
        val text = if (values.has("text")) values.getString("text") else ""
        LogTag.DEFAULT logDebug "loading_state shown $shown, text $text"
        binding.tvLoading.text = text
        if (shown) {
            binding.viewLoading.visibility = VISIBLE
        } else {
            binding.viewLoading.visibility = GONE
        }
    }

    @VMProperty(name = 260125)
    fun enableEditViewJoin(enable: Boolean) {
        // Nothing happens when no input dialog exists; the positive button disables itself on tap
        // and relies on this push to be enabled again.
        mInputDialog?.enablePositiveButton(enable)
    }

    @VMProperty(name = 260127)
    fun switchPasswordDialog(newValue: Variant.Map) {
        // A hidden push dismisses the dialog and returns; a visible push reconfigures titles,
        // buttons, error hint, loading state and input rules every time, and shows the dialog only
        // if it is not already showing.
        if (newValue.getBoolean("dialog_visible")) {
            passwordDialog.apply {
                setTitle(newValue.getString("dialog_title"))
                setHint(newValue.getString("dialog_edittext_hint"))
                // The second argument false is passed to positiveBtn together with the submit
                // handler; the handler sends the typed password as a string Variant with action
                // 26.
                positiveBtn(newValue.getString("dialog_positive_text"), false) { _, _ ->
                    viewModel.handle(
                        26,
                        Variant.ofString(passwordDialog.getPassword())
                    )
                }
                negativeBtn(newValue.getString("dialog_negative_text")) { _, _ ->
                    viewModel.handle(24)
                }
                setErrorHint(newValue.getString("dialog_err_pwd"))
                setErrorHintVisibility(newValue.getBoolean("dialog_err_pwd_visible"))
                negativeBtnEnable(newValue.getBoolean("dialog_negative_enable"))
                positiveBtnEnable(newValue.getBoolean("dialog_positive_enable"))
                setLoading(newValue.getBoolean("dialog_loading_visible"))

                // Each visible push registers another text-changed listener on the same reused
                // dialog; each listener reports the whole text as password with action 25.
                addTextChangedListener(object : JoinPwdInputDialog.AfterTextChanged {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.handle(
                            25,
                            Variant.ofMap("password" to s.toString())
                        )
                    }
                })
                setPasswordInputFilter(
                    newValue.getString("match_regular")
                )
                setSupportLetter(newValue.getBoolean("en_letter_enable"))
            }
        } else {
            passwordDialog.dismiss()
            return
        }
        if (!passwordDialog.isShowing) {
            passwordDialog.show()
        }
    }

    @VMProperty(name = 260114)
    fun onCalling(calling: Boolean) {
        LogTag.DEFAULT logDebug "calling $calling"
        binding.rlInMeetingTip.apply {
            // The tip is shown with whether the current layout type is non-zero; a false push
            // hides it only if this method showed it, so the joining tip is left alone.
            if (calling) {
                mCallingTipsShown = true
                setTipText(R.string.wm_in_meeting_phone_calling_tip)
                show(mLayoutType != 0)
            } else if (mCallingTipsShown) {
                mCallingTipsShown = false
                hide()
            }
        }
    }

    @VMProperty(name = 260161)
    fun needBindWechat(data: Boolean) {
        LogTag.DEFAULT logDebug "needBindWechat $data"
        // A false push does nothing; binding is started only on true and its result comes back
        // through the listener set in initView.
        if (data) {
            binding.bindWeChatView.bindWeChat()
        }
    }

    @VMProperty(name = 260113)
    fun showJoinMeetingInputParamsDialog(value: Variant.Map) {
        val inputParamsType = value.getInt("alert_type")
        val nickName = value.getString("nickname")
        val isVisitor = value.getBoolean("is_visitor")
        val visitorLoginDesc = value.getString("visitor_login_desc")
        // An older dialog is dismissed and dropped before the new one is built; its dismiss
        // listener still runs, so unless a join succeeded it sends action 7.
        mInputDialog?.apply {
            if (this.isShowing) {
                this.dismiss()
            }
            mInputDialog = null
        }

        val dialog = InMeetingInputParamsDialog(activity).apply {
            setTitle(value.getString("join_meeting_title"))

            // 入会参数设置显示开启状态
            val isSwitchVisible = value.getBoolean("switch_visible")
            // Camera, mic and speaker switches and their titles are filled only when the switches
            // are visible; otherwise the dialog keeps its default switch states, which are still
            // read on submit.
            if (isSwitchVisible) {
                setCameraSwitch(value.getBoolean("camera_on"))
                setMicSwitch(value.getBoolean("mic_on"))
                setSpeakerSwitch(value.getBoolean("speaker_on"))
                setCameraTitle(value.getString("camera_switch_title"))
                setMicTitle(value.getString("mic_switch_title"))
                setSpeakerTitle(value.getString("speaker_switch_title"))
                setJoinMeetingParamsTitle(value.getString("join_meeting_params_title"))
            }

            // Locks portrait and turns off sensor rotation while the dialog is open;
            // onMediaRoomJoined unlocks both.
            activity.requestedOrientation = Configuration.ORIENTATION_PORTRAIT
            viewModelScope.launch {
                screenOrientationControllerEnabledFlow.emit(false)
            }
            setAllSwitchVisible(isSwitchVisible)
            setPositiveButton(R.string.wm_join_meeting_dialog_join_meeting) {
                // Disabled immediately so repeated taps do not submit twice; enableEditViewJoin
                // turns it back on.
                this.enablePositiveButton(false)
                joinMeetingAfterInputParam(
                    this.getNickname(),
                    this@InMeetingView.meetingCode,
                    this.getPassword(),
                    this.getCameraSwitch(),
                    this.getMicSwitch(),
                    this.getSpeakerSwitch()
                )
            }

            // Cancel and Back behave the same: action 50, dismiss and finish the activity. The
            // dismiss also runs the dismiss listener, which adds action 7 when no join succeeded.
            setNegativeButton(textResId = R.string.wm_cancel) {
                viewModel.handle(50)
                this.dismiss()
                activity.finish()
            }

            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    viewModel.handle(50)
                    this.dismiss()
                    activity.finish()
                    true
                } else {
                    false
                }
            }

            // Both watchers send action 22 with the whole current text; type 2 marks the nickname
            // and type 1 the password.
            addNicknameWatcher(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    viewModel.handle(
                        22,
                        Variant.ofMap("type" to 2, "content" to editable.toString())
                    )
                }
            })

            addPasswordWatcher(object : TextWatcherAdapter() {
                override fun afterTextChanged(editable: Editable) {
                    viewModel.handle(
                        22,
                        Variant.ofMap("type" to 1, "content" to editable.toString())
                    )
                }
            })

            setPasswordInputFilter(
                value.getString("match_regular")
            )
            setSupportLetter(value.getBoolean("en_letter_enable"))
            setInputParamsType(inputParamsType)

            // Only visitors get a login link handler; for others the description is set with a
            // null click listener.
            val onClickListener = if (isVisitor) {
                View.OnClickListener { jumpToLogin() }
            } else {
                null
            }
            setVisitorLogin(visitorLoginDesc, onClickListener)
        }
        dialog.apply {
            show()
            // The listener is attached after show, then clears isJoinSuccess so the next dialog
            // starts from false.
            setOnDismissListener {
                if (!isJoinSuccess) {
                    viewModel.handle(7)
                }
                isJoinSuccess = false
            }
        }
        mInputDialog = dialog
        // The nickname is filled after the dialog is shown and stored in mInputDialog.
        dialog.setNickname(nickName)
    }

    @VMProperty(name = 260131)
    fun guideDiskCleanup(enable: Boolean) {
        if (enable) {
            // When the cleanup app is already installed the view model gets action 31 with true;
            // otherwise it gets action 30.
            if (CleanupGuideUtil.isSecureAppInstall(activity)) {
                viewModel.handle(31, Variant.ofBoolean(true))
            } else {
                viewModel.handle(30)
            }
        }
    }

    @VMProperty(name = 260133)
    fun downloadSecure(enable: Boolean) {
        if (enable) {
            CleanupGuideUtil.downloadSecureApp(activity)
        }
    }

    @VMProperty(name = 260132)
    fun jumpToDiskCleanup(enable: Boolean) {
        if (enable) {
            CleanupGuideUtil.jumpToDiskCleanup(activity)
        }
    }

    @VMProperty(name = 260154)
    fun updateToastInPipMode(text: String) {
        LogTag.DEFAULT logDebug "toastContent $text"
        val controller = activity as InMeetingController
        // The text is only stored on the picture-in-picture controller here; nothing is shown from
        // this method.
        controller.pipController.toastContent = text
    }

    @VMProperty(name = 260163)
    fun onNeedShowBottomExitMeetingDialog(needShow: Boolean) {
        (activity as InMeetingActivity).isNeedShowBottomExitMeetingDialog = needShow
    }

    /**
     * Below API 26 this always returns true; from API 26 it returns true only when the
     * picture-in-picture app-op for this uid and package is MODE_ALLOWED.
     */
    private fun hasPIPPermission(): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
            android.os.Process.myUid(),
            AppGlobals.application.packageName
        ) != AppOpsManager.MODE_ALLOWED)
    }

    // 切换画中画
    @VMProperty(name = 260165)
    fun switchPIPModel(isEnterPIP: Boolean) {
        // Every reply goes to the view model as action 51 with a code: -1032 no permission, -1030
        // activity not on top, -1031 entering failed, 0 done.
        if (!hasPIPPermission()) {
            LogTag.DEFAULT logDebug "no pip permission"
            viewModel.handle(51, Variant.ofMap("code" to -1032))
            return
        }
        LogTag.DEFAULT logDebug "isEnterPIP: $isEnterPIP"
        val inMeetingActivity = context as InMeetingActivity

        // 其他页面显示在最前面的时候，需移动该页面处于在最前面
        LogTag.DEFAULT logDebug "isInPictureInPictureMode: ${inMeetingActivity.isInPictureInPictureMode()}"
        // The activity flag stays true while this request is handled and is cleared on each exit
        // path.
        inMeetingActivity.isNeedAutoMoveInMeetingActivityToFront = true
        val inPIPMode = inMeetingActivity.isInPictureInPictureMode()
        // A request to enter while already in picture-in-picture returns without sending any reply
        // to the view model.
        if (isEnterPIP && inPIPMode) {
            inMeetingActivity.isNeedAutoMoveInMeetingActivityToFront = false
            return
        }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finds the app task whose id matches this activity's task to check what is on top of it.
        val appTask = activityManager.appTasks.find { it.taskInfo.id == inMeetingActivity.taskId }
        // If this activity is not the task's top activity, or the task is not found, the request
        // is refused with -1030, unless dialog activities are open, in which case it continues.
        if ((appTask == null || appTask.taskInfo.topActivity != inMeetingActivity.componentName)
            && DialogManager.instance.dialogActivitySize == 0
        ) {
            inMeetingActivity.isNeedAutoMoveInMeetingActivityToFront = false
            viewModel.handle(51, Variant.ofMap("code" to -1030))
            return
        }

        MainImmediateScope().launch {
            val controller = (context as InMeetingController).pipController
            // The activity is brought to front before the delay and before any dialogs are closed.
            controller.bringToFront()
            // 切换到最前面之后再做延时操作
            inMeetingActivity.isNeedAutoMoveInMeetingActivityToFront = false
            // Exit requests, and entry requests made while already in picture-in-picture, end here
            // with code 0 once the activity is in front.
            if (!isEnterPIP || inPIPMode) {
                viewModel.handle(51, Variant.ofMap("code" to 0))
                return@launch
            }

            // 打开画中画前先延时，再关闭所有弹窗
            delay(500L)
            DialogManager.instance.dismissAllDialog()

            val success = controller.enterPIP()
            viewModel.handle(
                51,
                Variant.ofMap("code" to if (success) 0 else -1031)
            )
            LogTag.DEFAULT logDebug "enterPIP success=$success"
        }
        inMeetingActivity.isNeedAutoMoveInMeetingActivityToFront = false
    }

    private fun joinMeetingAfterInputParam(
        name: String,
        meetingCode: String,
        password: String,
        cameraOn: Boolean,
        micOn: Boolean,
        speakerOn: Boolean
    ) {
        var nickName = name
        // An empty nickname from the dialog falls back to the intent's nickname extra, and stays
        // empty if that extra is missing.
        if (nickName.isEmpty()) {
            val intent = activity.intent
            val bundle = intent.extras
            if (bundle != null) {
                nickName = bundle.getString("nickname", nickName)
            }
        }
        // Action 1 always sends camera_adapt false and join_from_join_view true with the dialog's
        // switch states.
        viewModel.handle(
            1,
            Variant.ofMap(
                "meeting_code" to meetingCode,
                "nickname" to nickName,
                "camera_on" to cameraOn,
                "camera_adapt" to false,
                "password" to password,
                "join_from_join_view" to true,
                "mic_on" to micOn,
                "speaker_on" to speakerOn
            )
        )
    }

    private fun jumpToLogin() {
        viewModel.handle(2, Variant.ofMap("meeting_code" to meetingCode))
    }

    /**
     * Picks the join source from the intent: external links and pending joins forward the meeting
     * item unchanged, SDK launches read their own extras, and all other launches build a map from
     * extras and the meeting item. Every branch sends action 6.
     */
    fun joinMeetingInternal() {
        val intent = activity.intent

        var from = ""
        var meetingItem: Variant.Map? = null
        if (intent != null) {
            from = intent.extras?.getString("fromWhere", "").toString()
            meetingItem = intent.meetingItemSafety
        }

        // Without a meeting item the whole extras bundle becomes the item and the source is read
        // from the from_where key instead of fromWhere.
        if (meetingItem == null) {
            val bundle = intent.extras
            if (bundle != null) {
                from = bundle.getString("from_where", "")
                meetingItem = bundle.toVariant()

                LogTag.DEFAULT logVerbose "meetingItem = ${meetingItem}"
            }
        }


        val fromOutOfApp: Boolean =
            from == InMeetingActivity.Companion.FromWhere.EXTERNAL_LINK.type

        val fromPending: Boolean =
            from == InMeetingActivity.Companion.FromWhere.PENDING.type

        val fromSDK: Boolean =
            from == InMeetingActivity.Companion.FromWhere.SDK.type

        LogTag.DEFAULT.logVerbose("from_where = $from")

        // For these two sources a missing meeting item means no join action is sent at all.
        if (fromOutOfApp || fromPending) {
            // 呼起会议
            meetingItem?.apply {
                viewModel.handle(
                    6,
                    this
                )
            }
        } else if (fromSDK) {
            joinMeetingFromSDK()
        } else {
            val nickName: String = activity.intent?.extras?.getString("nickname") ?: ""
            val joinFromJoinView: Boolean? =
                activity.intent?.extras?.getBoolean("join_from_join_view", false)
            // join_from is 0 when the item lacks the key and null when there is no item.
            val joinFrom: Int? = meetingItem?.let {
                if (it.has("join_from")) {
                    it.getInt("join_from")
                } else {
                    0
                }
            }
            // subject and invite_token default to empty strings and quiet_switch to false when
            // absent.
            val subject: String =
                if (meetingItem != null && meetingItem.has("subject")) meetingItem.getString("subject") else ""
            val quietSwitch = meetingItem != null && meetingItem.has("quiet_switch") && meetingItem.getBoolean("quiet_switch")
            val inviteToken =
                if (meetingItem != null && meetingItem.has("invite_token")) meetingItem.getString("invite_token") else ""

            viewModel.handle(
                6, Variant.ofMap(
                    "meeting_code" to meetingCode,
                    "subject" to subject,
                    "quiet_switch" to quietSwitch,
                    "nickname" to nickName,
                    "join_from_join_view" to joinFromJoinView,
                    "mic_adapt" to true,
                    "join_from" to joinFrom,
                    "invite_token" to inviteToken
                )
            )
        }
    }

    /**
     * Missing extras keep the defaults: empty nickname and password, mic and camera off, speaker
     * on, both flags false.
     */
    private fun joinMeetingFromSDK() {
        var nickName = ""
        var micOn = false
        var cameraOn = false
        var isJoinFromVeriftView = false
        var cameraAdapt = false
        var speakerOn = true
        var password = ""

        val intent = activity.intent
        val bundle = intent.extras
        if (bundle != null) {
            nickName = bundle.getString("nickname", nickName)
            micOn = bundle.getBoolean("mic_on", micOn)
            cameraOn = bundle.getBoolean("camera_on", cameraOn)
            isJoinFromVeriftView = bundle.getBoolean("join_from_join_view", isJoinFromVeriftView)
            cameraAdapt = bundle.getBoolean("camera_adapt", cameraAdapt)
            speakerOn = bundle.getBoolean("speaker_on", speakerOn)
            password = bundle.getString("password", password)
        }

        val meetingItem = Variant.ofMap(
            "meeting_code" to meetingCode,
            "nickname" to nickName,
            "mic_on" to micOn,
            "camera_on" to cameraOn,
            "speaker_on" to speakerOn,
            "join_from_join_view" to isJoinFromVeriftView,
            "camera_adapt" to cameraAdapt,
            "password" to password
        )
        viewModel.handle(6, meetingItem)
    }

    /**
     * 当前为音频布局时清空布局类型
     */
    fun hideAudioLayoutIfNeeded() {
        // Only the audio layout, value 0, is cleared to null; other layout types are left as they
        // are.
        if (layoutTypeFlow.value == 0) {
            viewModelScope.launch {
                layoutTypeFlow.emit(null)
            }
        }
    }

    /**
     * Returns before doing anything until mMediaStreamInited is set, which onMediaRoomJoined does
     * just before calling this; the caller's stored layout type is replayed then.
     */
    private fun updateLayoutType(layoutType: Int) {

        val inMeetingActivity = activity as InMeetingActivity
        if (!inMeetingActivity.mMediaStreamInited) {
            LogTag.DEFAULT logWarning "xcast not ready!"
            return
        }
        LogTag.DEFAULT logDebug "layoutType = $layoutType"

        viewModelScope.launch {
            layoutTypeFlow.emit(layoutType)
        }

        // 处理窗口背景色
        if (layoutType == 0) {
            updateBlurBackground()
        } else {
            binding.inMeetingRootView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.wm_in_meeting_background
                )
            )
        }
    }

    /**
     * Builds the background once: the own avatar is blurred with the configured radius, then
     * merged with a screen-sized 85% dark mask. With no avatar, or a null blur result, nothing is
     * cached and the next call tries again.
     */
    private fun getBlurBitmap(): Bitmap? {
        if (mBlurBackgroundBitmap == null) {
            val avatarBitmap = AvatarViewModel.selfAvatar ?: return null
            val radius = resources.getInteger(R.integer.wm_dialog_custom_gaussian_blur_radius)
            val blurBitmap = GaussianBlur.blurBitmap(
                avatarBitmap,
                radius,
                ColorUtil.getColorString(activity, R.color.wm_bg_dark)
            )
            val maskBitmap = ImageUtil.createBitmapWithColor(
                ContextCompat.getColor(activity, R.color.wm_bg_dark_alpha_85),
                DeviceUtil.getScreenWidthPixel(),
                DeviceUtil.getScreenHeightPixel()
            )
            if (blurBitmap != null) {
                mBlurBackgroundBitmap = ImageUtil.mergeBitmap(blurBitmap, maskBitmap)
            }
        }

        return mBlurBackgroundBitmap
    }

    @Suppress("detekt.LongMethod")
    fun updateBlurBackground() {
        val blurBitmap = getBlurBitmap()

        // Without a blurred bitmap the root view falls back to the plain dark colour.
        if (blurBitmap == null) {
            binding.inMeetingRootView.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.wm_bg_dark
                )
            )
            return
        }

        val bgView = binding.inMeetingRootView
        val screenWidth = DeviceUtil.getScreenWidthPixel()
        val screenHeight = DeviceUtil.getScreenHeightPixel()
        var startX = 0
        var startY = 0
        var processBitmapWidth = 0
        var processBitmapHeight = 0
        // Crops the centre of the bitmap to the screen's aspect ratio. Portrait example: a 500x500
        // bitmap on a 1080x1920 screen gives ratio 0.5625, width 281, height 500 and startX
        // (500-281)/2 = 109.5, truncated to 109 and made even as 108.
        if (screenHeight > screenWidth) {
            val radio: Float = 1.0f * screenWidth / screenHeight
            processBitmapWidth = (blurBitmap.width * radio).toInt()
            processBitmapHeight = blurBitmap.height
            startX = ((blurBitmap.width - processBitmapWidth) / 2.0f).toInt()
            if (startX % 2 != 0) {
                startX -= 1
            }
        } else {
            // Landscape mirrors this on the vertical axis: a 500x500 bitmap on a 1920x1080 screen
            // gives height 281 and startY 108 after the same rounding down to an even value.
            val radio: Float = 1.0f * screenHeight / screenWidth
            processBitmapHeight = (blurBitmap.height * radio).toInt()
            processBitmapWidth = blurBitmap.width
            startY = ((blurBitmap.height - processBitmapHeight) / 2.0f).toInt()
            if (startY % 2 != 0) {
                startY -= 1
            }
        }
        val clippedBlurBitmap = Bitmap.createBitmap(
            blurBitmap, startX, startY,
            processBitmapWidth, processBitmapHeight
        )
        val drawable = BitmapDrawable(resources, clippedBlurBitmap)
        bgView.background = drawable
    }

    /**
     * Marks phase 1 on the activity, restarts the foreground service and starts the in_meeting
     * resource scene and the meeting traffic scene; both the view-model state 2 and the restore
     * path in joinMeeting run it.
     */
    private fun onMeetingJoinSuccess() {
        LogTag.DEFAULT.logDebug(null)
        (activity as InMeetingActivity).mMeetingCurrentState = 1
        this.startInMeetingForegroundService()
        // 入会成功后开始资源监控场景
        QAPMController.beginResourceScene("in_meeting")
        QAPMController.setMeetingCode(meetingCode)
        TrafficManager.startScene("meeting")
    }

    fun onMediaRoomJoined() {
        LogTag.DEFAULT logDebug "onMediaRoomJoined"
        // Releases the portrait lock set for the waiting room or join dialog, handing orientation
        // back to the system, and turns sensor rotation control back on.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        binding.rlInMeetingTip.hide()
        binding.rlInMeetingToolBar.onMediaRoomJoined()
        binding.rlInMeetingTop.onMediaRoomJoined()
        binding.floatContainer.bulletProvider?.onMediaRoomJoined()
        viewModelScope.launch {
            screenOrientationControllerEnabledFlow.emit(true)
        }

        (activity as InMeetingActivity).apply {
            // mMediaStreamInited must be set before the updateLayoutType call below, or that call
            // returns early and the stored layout is not applied.
            mMeetingCurrentState = 1
            mIsMediaRoomJoined = true
            mMediaStreamInited = true
        }
        // 处理会议背景色
        updateLayoutType(mLayoutType)
        binding.floatContainer.bulletProvider?.onMediaRoomJoined()
        dismissChattingBottomSheetForSwitch()
    }

    /**
     * The error message is shown as a toast as given and the return code is only logged.
     */
    fun onMeetingJoinError(retCode: Int, errMsg: String) {
        (activity as InMeetingActivity).showToast(errMsg)
        LogTag.DEFAULT logDebug "retCode = $retCode, errMsg = $errMsg"
    }

    /**
     * Sticky subscription on the main thread: an event posted before registration is delivered as
     * soon as onViewModelAttached registers this view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onInMeetingEmptyAreaClickEvent(event: InMeetingEmptyAreaClickEvent) {
        //如果键盘已弹出，仅隐藏键盘，否则切换沉浸模式
        if (KeyboardUtil.isSoftInputVisible(activity)) {
            KeyboardUtil.hideSoftInput(this)
        } else {
            LogTag.DEFAULT logVerbose "handle(ViewModelDefine.InMeeting_kActionSwitchImmersiveMode)"
            viewModel.handle(11)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        LogTag.DEFAULT.logVerbose(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) "isNotchScreen()：${this.isNotchScreen()}" else "isNotchScreen(): false")
        this.updateRedPacketFrameLayoutParams()

        // When the drive-mode view is visible, the hands-up counter is offset by this view's full
        // width; otherwise its landscape offset is reset to 0.
        if (driveModeView.visible) {
            binding.inMeetingHandsupCount.updateLandOffset(this@InMeetingView.width)
        } else {
            binding.inMeetingHandsupCount.updateLandOffset(0)
        }
    }

    fun recoverLayoutType() {
        updateLayoutType(mLayoutType)
    }

    /**
     * Both orientations align the entrance to the parent's left; portrait uses the portrait bottom
     * and left margins with no top margin on the count, and landscape uses landscape margins, a
     * drawable-padding top margin and the _land drawables.
     */
    fun updateRedPacketFrameLayoutParams() {
        fun Resources.getDimen(@DimenRes resId: Int): Int = getDimensionPixelOffset(resId)

        val res = resources
        val layoutParamsRedPacketPersistentFrame =
            binding.clRedPacketPersisentEnter.layoutParams as ImmersiveBarsLayout.LayoutParams
        val layoutParamsTvRedPacketResidentNum =
            binding.tvRedPacketNums.layoutParams as ConstraintLayout.LayoutParams
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                layoutParamsRedPacketPersistentFrame.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParamsRedPacketPersistentFrame.apply {
                    bottomMargin = res.getDimen(R.dimen.wm_redpacket_margin_bottom)
                    leftMargin = res.getDimen(R.dimen.wm_in_meeting_floating_red_packet_frame_margin_left)
                }
                layoutParamsTvRedPacketResidentNum.apply {
                    topMargin = 0
                }
                binding.ivRedPacketResidentEnter.setImageResource(R.drawable.wm_ic_rp_resident_enter)
                binding.tvRedPacketNums.setBackgroundResource(R.drawable.wm_ic_rp_resident_count_bg)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                layoutParamsRedPacketPersistentFrame.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParamsRedPacketPersistentFrame.apply {
                    leftMargin = res.getDimen(R.dimen.wm_in_meeting_floating_red_packet_enter_margin_left_landscape)
                    bottomMargin = res.getDimen(R.dimen.wm_in_meeting_floating_red_packet_frame_margin_bottom)
                }
                layoutParamsTvRedPacketResidentNum.apply {
                    topMargin = res.getDimen(R.dimen.wm_drawable_padding)
                }
                binding.ivRedPacketResidentEnter.setImageResource(R.drawable.wm_ic_rp_resident_enter_land)
                binding.tvRedPacketNums.setBackgroundResource(R.drawable.wm_ic_rp_resident_count_bg_land)
            }

            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unknown orientation ${context.resources.configuration}",
                    null, "unknown_file", "unknown_method", 0
                )
            }
        }
        // Assigning the layout params back makes the view request a new layout so the changed
        // margins take effect.
        binding.clRedPacketPersisentEnter.layoutParams = layoutParamsRedPacketPersistentFrame
    }

    fun isNotchScreen(): Boolean {
        // Null insets, before the view is attached, count as no cutout; displayCutout itself needs
        // API 28, which is why the logging caller checks P first.
        return activity.window.decorView.rootWindowInsets?.displayCutout != null
    }

    /**
     * Returns the toolbar's current height, which is 0 until it has been laid out.
     */
    fun getPageIndicatorDescentHeight() = binding.rlInMeetingToolBar.height

    override val viewModelType get() = 16
}
