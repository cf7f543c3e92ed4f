/*
 * Hosts the in-meeting screen. It wires the root InMeetingView, toolbar, top panel, player and
 * module views together, and routes system callbacks, EventBus events and router pushes to them.
 * Creation runs beforeSuperOnCreate first, which picks the saved state and installs the
 * VideoPageController and InMeetingController providers. onCreateSafely then registers listeners
 * and restores that state, and onDestroy undoes those registrations. Screen sharing is a chain of
 * activity results: an accepted capture consent (10002) leads to the overlay-permission check
 * (10001), and every path of that check ends in startCapture posting StartCaptureEvent.
 * Picture-in-picture moves the main container between the root view and the PIP container.
 * Phone-state and Bluetooth runtime prompts are shown only on Android 12 and later.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.toVariant
import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tencent.av.utils.PhoneStatusTools
import com.tencent.wemeet.app.qapm.QAPMController
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.module.base.ModuleViewFactoryImpl
import com.tencent.wemeet.module.provider.InMeetingWhiteBoardProvider
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.PipActivityStackManager
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.WemeetSession
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.app.ApplicationPausedEvent
import com.tencent.wemeet.sdk.app.ApplicationResumedEvent
import com.tencent.wemeet.sdk.appcommon.InteractiveHandler
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentParams
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.dialog.WmNativeDialog
import com.tencent.wemeet.sdk.event.BusinessCardDetailEvent
import com.tencent.wemeet.sdk.event.BusinessCardSelectEvent
import com.tencent.wemeet.sdk.event.InMeetingShareCancelEvent
import com.tencent.wemeet.sdk.event.StartCaptureEvent
import com.tencent.wemeet.sdk.event.XcastTipsVisibleChangeEvent
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.media.InMeetingPlayerControllerView
import com.tencent.wemeet.sdk.media.PlayerManager
import com.tencent.wemeet.sdk.media.PlayerTextureViewManager
import com.tencent.wemeet.sdk.meeting.inmeeting.container.InMeetingFloatContainerView
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.VideoPageController
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ICapacityCardListController
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingToolbarModuleView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingTopPanel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.permission.WebinarPermissionFragment
import com.tencent.wemeet.sdk.provider.Provider
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.traffic.TrafficManager
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.HuaWeiBadgeUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.MemoryLeakUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.ProcessUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.sdk.view.visible
import com.tencent.xcast.GLSingleVideoView
import com.tencent.xcast.GLViewHelper
import java.io.IOException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reads the "meetingItem" extra as a map, whether it was stored as a Variant or as a Bundle. A
 * null intent or a missing extra gives null.
 */
internal val Intent?.meetingItemSafety: Variant.Map?
    get() {
        val any = this?.getParcelableExtra<Parcelable>("meetingItem")

        return if (any is Variant) {
            any.asMap()
        } else {
            (any as Bundle?)?.toVariant()
        }
    }

class InMeetingActivity(private val layoutId: Int = R.layout.wm_activity_in_meeting_root) : BaseActivity(),
        BaseBottomSheetFragment.Host, InMeetingController, ICapacityCardListController,
        CapacityCardListFragment.Host, IPhoneStateListener, PIPModeCallback,
        QQWebpageSharing.QQShareActivityResultListener, InMeetingViewBase.Callback {
    /**
     * Both constructor arguments are this activity. buildAlert and disposeInMeeting consult its
     * isInPictureInPictureMode, and buildAlert installs it as the dialog interceptor.
     */
    override val pipController: PIPController = PIPController(this, this)
    val inputPaddingBottomForVerticalAndKeyboardShow = DisplayUtil.dp2FixPx(8f)
    val inputPaddingBottomForHorizontal = DisplayUtil.dp2FixPx(5f)
    /**
     * Written only by the overlay-permission flow (requestFloatingWindowPermission and result
     * 10001) and returned by floatingWindowAuthorized. It stays false until that flow runs.
     */
    private var mIsFloatingWindowAuthorized = false
    /**
     * Must be assigned before onCreateSafely, which dereferences it and its binding at once. Most
     * methods below also assume binding is non-null through !!.
     */
    lateinit var mInMeetingRootView: InMeetingView
    lateinit var msgSenderClickListener: (View, Variant.Map) -> Unit
    /**
     * The capture consent result from request 10002 is kept here so startCapture can still hand it
     * on after the overlay-permission round trip. Both this and the data below survive recreation
     * through onSaveInstanceState.
     */
    private var mScreenCaptureResultCode = 0
    private var mScreenCaptureResultData: Intent? = null
    /**
     * True only while the overlay settings screen launched by requestFloatingWindowPermission is
     * pending. This makes a 10001 result trigger startCapture once, and only for that launch.
     */
    private var mStartFloatingWindowActivity = false
    internal var mIsMediaRoomJoined = false
    private var mWakeLockController: WakeLockController? = null
    /**
     * Saved and restored with the instance state. restoreInstanceState reattaches the media room
     * only when this is true and the state is STATE_MEETING.
     */
    var mMediaStreamInited = false
    /**
     * Mirrors window focus from onWindowFocusChanged. While it is false, entering the immersive
     * state leaves the status bar as it is.
     */
    var isFocused = true
    /**
     * Holds one of the STATE_ constants. It is saved under "State" and compared with
     * STATE_WAITINGROOM to keep the status bar visible.
     */
    var mMeetingCurrentState = 0
    /**
     * Shared with the VideoPageController installed in installProvides. With no replay and no
     * buffer, a value emitted while nothing is collecting is dropped.
     */
    private val videoPageFlow = MutableSharedFlow<Int>()
    private var mOrientation = 0
    /**
     * Either the system's saved bundle or, when that is null, the foreground service's persisted
     * copy. onCreateSafely restores from whichever was chosen.
     */
    var mSavedInstanceState: Bundle? = null
    /**
     * Time of the last ACTION_DOWN seen while the quality tips were visible, used by
     * dispatchTouchEvent to detect a quick tap.
     */
    private var touchDownTime: Long = 0L
    /**
     * Set by createWhiteBoardView only when the installed module view implements the provider
     * interface. It is null otherwise, and before creation.
     */
    private var whiteBoardProvider: InMeetingWhiteBoardProvider? = null
    private var playerControllerView: InMeetingPlayerControllerView? = null
    private var qqShareListener: QQWebpageSharing? = null
    /**
     * Main-thread handler for the deferred moveTaskToFront. Its pending callbacks are cleared in
     * onNewIntent and onDestroy.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun floatingWindowAuthorized(): Boolean {
        return mIsFloatingWindowAuthorized
    }

    /**
     * Any change re-reads the current call state through updatePhoneCall with fromListener true,
     * so the report carries sync_remote true.
     */
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        updatePhoneCall(true)
    }

    /**
     * Runs on the main thread when an activity reports it was resumed. It reorders tasks so this
     * activity comes back in front when its stack index is greater than the resumed activity's
     * index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun canMoveInMeetingActivityToFront(event: MoveInMeetingActivityToFrontEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isInPictureInPictureMode ： ${isInPictureInPictureMode} ",
                    null, "unknown_file", "unknown_method", 0)
            if (isInPictureInPictureMode) { //已在画中画模式下停止调用
                return
            }
        }
        if (pipController.isEnterPIP) { //已进入画中画，停止调用
            return
        }
        if (this::class.java.name == event.activityName) { //同一个activity，停止调用
            return
        }
        // Proceeds only while the activity is alive and isNeedAutoMoveInMeetingActivityToFront is
        // false, so setting that flag to true turns the reordering off.
        if (!isFinishing && !isDestroyed && !isNeedAutoMoveInMeetingActivityToFront) { //是否需要将当前会议页活动置为前台
            val indexOfInMeetingActivity = PipActivityStackManager.getIndexByName(this.toString())
            val indexOfResumeActivity = PipActivityStackManager.getIndexByName(event.activityName)
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "current resume activity name : ${event.activityName} , " +
                            "indexOfInMeetingActivity ： $indexOfInMeetingActivity  , indexOfResumeActivity:$indexOfResumeActivity",
                    null, "unknown_file", "unknown_method", 0)
            // For example, indexes 3 (this activity) and 1 (resumed) cause the reorder. Indexes 1
            // and 3, or two equal indexes, do nothing.
            if (indexOfInMeetingActivity > indexOfResumeActivity) {
                // 1、获取到InMeetingActivity所在task栈的top位置的Activity
                // 2、以Intent的方式，使用FLAG_ACTIVITY_REORDER_TO_FRONT、FLAG_ACTIVITY_NO_ANIMATION方式启动Activity
                // 3、再将当前task移到前台
                val ct = getTaskTopActivity()
                // When no task matches, no activity is relaunched and only the posted
                // moveTaskToFront step runs.
                if (ct != null) {
                    val intent = Intent()
                    intent.component = ct
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    startActivity(intent)
                }
                // Posted so it runs on a later main-loop pass, after the startActivity request
                // above. onNewIntent and onDestroy drop it if it is still pending.
                handler.post {
                    val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    am.moveTaskToFront(this.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
                }
            }
        }
    }

    /**
     * 从TaskInfo获取当前Activity的TopActivity
     */
    private fun getTaskTopActivity(): ComponentName? {
        // On Android 10 and later the top activity comes from this app's AppTask list; older
        // versions scan getRunningTasks. The result is null when no task has this activity's
        // taskId.
        var ct: ComponentName? = null
        val am = this@InMeetingActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (tasks in am.appTasks) {
                if (tasks.taskInfo.taskId == this@InMeetingActivity.taskId) {
                    ct = tasks.taskInfo.topActivity
                    break
                }
            }
        } else {
            for (tasks in am.getRunningTasks(Int.MAX_VALUE)) {
                if (tasks.id == this@InMeetingActivity.taskId) {
                    ct = tasks.topActivity
                    break
                }
            }
        }
        return ct
    }

    /**
     * The PIP controller is notified first, then this class's own check runs. That check does
     * nothing when entering PIP.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipController.onPictureInPictureModeChanged(isInPictureInPictureMode)
        handlerPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * 画中画变化
     *
     * @param enter 进入画中画
     */
    override fun onPIPModeChanged(enter: Boolean) {
        // Entering PIP moves the main container, and the global watermark if there is one, into
        // the PIP container and hides the root view. Leaving PIP reverses both moves. The view
        // model receives action 40 on entry and 41 on exit.
        val mainContainer = findViewById<FrameLayout>(R.id.inMeetingRootLayout)
        val pipContainer: ViewGroup = mainContainer.findViewById(R.id.pipContainer)
        val pipRoot: ViewGroup = mainContainer.findViewById(R.id.mainContainer)
        val floatContainer = mainContainer.findViewById<InMeetingFloatContainerView>(R.id.floatContainer)
        if (enter) {
            // A view can have only one parent, so each move removes it from the old parent before
            // addView.
            mInMeetingRootView.removeView(pipRoot)
            pipContainer.addView(pipRoot)
            val globalWatermark = floatContainer.inMeetingGlobalWatermarkView
            if (globalWatermark != null) {
                floatContainer.removeView(globalWatermark)
                // Added after pipRoot, so the watermark sits above pipRoot and is the first child
                // left once pipRoot is removed on exit.
                pipContainer.addView(globalWatermark)
            }
            mInMeetingRootView.gone()
            mInMeetingRootView.getViewModel().handle(40)
        } else {
            // Places the container directly after rlInMeetingTopLocationView instead of appending
            // it on top. For example, if that view is child 2, pipRoot goes back at index 3.
            var index =
                    mInMeetingRootView.indexOfChild(mInMeetingRootView.binding!!.rlInMeetingTopLocationView) + 1
            pipContainer.removeView(pipRoot)
            // Child 0 of the PIP container is taken to be the watermark moved in on entry; after
            // pipRoot is removed it is the first child left. If no watermark was moved, getChildAt
            // returns null and nothing is moved back.
            val watermarkTextInfo = pipContainer.getChildAt(0)
            if (watermarkTextInfo != null) {
                pipContainer.removeView(watermarkTextInfo)
                floatContainer.addView(watermarkTextInfo)
            }
            mInMeetingRootView.addView(
                    pipRoot,
                    index,
                    RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    )
            )
            mInMeetingRootView.visible = true
            mInMeetingRootView.getViewModel().handle(41)
        }
    }

    /**
     * Chooses the dialog's host activity. It is this activity while in PIP on Android 8 and later,
     * the foreground activity for alert_type 2 (falling back to this), and this activity
     * otherwise.
     */
    override fun buildAlert(handler: InteractiveHandler, param: Variant.Map): Dialog {
        val isFromNative = param.getInt("alert_type") == 2
        val activity =
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pipController.isInPictureInPictureMode)) {
                    this
                } else if (isFromNative) {
                    AppGlobals.foregroundActivity ?: this
                } else {
                    this
                }
        return WmNativeDialog(activity).apply {
            dialogIntercept = pipController
        }.makeNativeDialog(param, activity, handler)
    }

    /**
     * The system bundle wins, and the foreground service's persisted state is used only when the
     * bundle is null. The providers are installed before super.beforeSuperOnCreate runs.
     */
    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        val persistentState = InMeetingForegroundService.persistentInMeetingActivityState
        mSavedInstanceState = savedInstanceState ?: persistentState
        installProvides()
        super.beforeSuperOnCreate(savedInstanceState)
    }

    /**
     * The base class handles the push first, then the page matching the path is opened. Paths not
     * listed here get only the base handling.
     */
    override fun pushFragment(params: RouterFragmentParams) {
        super.pushFragment(params)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "push ===> ${params.path}", null, "unknown_file", "unknown_method", 0)
        when (params.path) {
            "wemeet://page/inmeeting/business_card_detail" -> {
                showBusinessCardDetailPage(params.target, params.extras)
            }
            "wemeet://page/inmeeting/business_card_choose" -> {
                showBusinessCardSelectPage(params.target, params.extras)
            }
            "wemeet://page/profile/business_card_switch" -> {
                showBusinessCardSwitchPage(params.target)
            }
            "wemeet://page/inmeeting/member_list" -> {
                // This path requires non-null extras, and a push without them throws here.
                showUserListInMeeting(params.extras!!)
            }
            "wemeet://page/inmeeting/chat" -> {
                showUserChat(params.extras)
            }
            "wemeet://page/inmeeting/meetinginfo" -> {
                // The path doubles as the fragment tag. When the tagged fragment already has a
                // dialog, that dialog is re-shown instead of a new sheet being added.
                val tag = params.path
                val fragmentManager = castActivity().supportFragmentManager
                val existDialog = (fragmentManager.findFragmentByTag(tag) as? BaseBottomSheetFragment)?.dialog
                if (existDialog != null) {
                    if (!existDialog.isShowing) {
                        existDialog.show()
                    }
                } else {
                    // 隐藏当前最上层的底部弹窗，再添加新的弹窗
                    val topDialog = (castActivity().supportFragmentManager.fragments
                            .lastOrNull { it is BaseBottomSheetFragment } as? BottomSheetFragment)?.dialog
                    // Only the last BaseBottomSheetFragment is considered, and it is hidden only
                    // if it is also a BottomSheetFragment. Hiding keeps the dialog instead of
                    // dismissing it.
                    topDialog?.hide()
                    val fragment = params.target.fragment.newInstance() as BottomSheetFragment
                    fragment.arguments = params.extras
                    // Adds the sheet synchronously, and does not throw if the state has already
                    // been saved.
                    fragmentManager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Both providers are registered with this activity as owner. VideoPageController wraps the
     * same videoPageFlow that onCooperationVisibilityChanged emits into, and InMeetingController
     * lookups return this activity.
     */
    private fun installProvides() {
        val videoPageController = VideoPageController(videoPageFlow)
        ProviderRegistry.Provide<VideoPageController>(
            VideoPageController::class.java,
            Provider { videoPageController }
        ).install(this)
        ProviderRegistry.Provide<InMeetingController>(
            InMeetingController::class.java,
            Provider { this }
        ).install(this)
    }

    /**
     * Views and listeners are wired before restoreInstanceState, which touches the quality tips
     * view and may call onMediaRoomJoined, and before updatePhoneCall, which may prompt. The
     * EventBus, PhoneStateSafe, phone-listening and Bluetooth registrations made here are undone
     * in onDestroy.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        requestBluePermission()
        // Registering delivers any stored sticky XcastTipsVisibleChangeEvent at once, which
        // toggles the tips view before any restore. That is why mInMeetingRootView must already be
        // set.
        EventBus.getDefault().register(this)
        PhoneStateSafe.register(this)
        registerReceiver()
        initWakeLockController()
        initToolbarListener()
        initTopPanelListener()
        GLViewHelper.setDebugFlags(256)
        PhoneStatusTools.listen(AppGlobals.application, PhoneStateSafe, PhoneStateListener.LISTEN_CALL_STATE)
        mInMeetingRootView.binding!!.roomSwitchView.windowCleanup = mInMeetingRootView
        initPlayerView()
        mInMeetingRootView.setCallback(this)
        pipController.toastTextView = findViewById<TextView>(R.id.pipToast)
        createInRoomsMeetingView()

        mSavedInstanceState?.let {
            restoreInstanceState(it)
        }

        // This startup report goes out with sync_remote false.
        updatePhoneCall(false)
        pipController.addOnLayoutListener(contentView)

    }

    /**
     * 初始化播放器控件
     */
    private fun initPlayerView() {
        // Builds one controller for the included player layout and starts both its controls and
        // its background in the large layout. Later player calls all go through
        // playerControllerView.
        playerControllerView = InMeetingPlayerControllerView().apply {
            setPlayerView(findViewById(R.id.layoutPlayer))
            setInMeetingPlayerView(mInMeetingRootView.binding!!.inMeetingPlayerLogicView); //设置对应的inmeeting图层
            val includeViewBinding = mInMeetingRootView.binding!!.layoutPlayer
            setSwitchButton(includeViewBinding.inMeetingSwitchBtn)
            setLoading(includeViewBinding.inMeetingTrailerLoading)
            setControllerView(includeViewBinding.inMeetingPlayerCtrLayout)
            setBgView(includeViewBinding.layoutPlayerBg)
            setTextureView(includeViewBinding.inMeetingPlayerView)
            setDestroyButton(includeViewBinding.inMeetingCloseBtn)
            setTrailerButton(includeViewBinding.inMeetingTrailerBtn)

            PlayerTextureViewManager.updateControllerViewForBig(includeViewBinding.inMeetingPlayerCtrLayout)
            PlayerTextureViewManager.updateControllerViewForBig(includeViewBinding.layoutPlayerBg)
        }
    }

    /**
     * 获取当前播放位置
     */
    fun getCurrentPlayerPosition(): Int {
        // Returns 0 until initPlayerView has created the controller.
        return if (playerControllerView == null) 0 else playerControllerView!!.getPlayerCurrentPos()
    }

    /**
     * 播放视频接口
     */
    @Throws(IOException::class)
    fun playVideo(url: String) {
        // Shows the player, resets the controls and switch button to the large layout, shows
        // loading, then hands the URL to the texture view manager. The !! calls require the
        // controller to already have a control view and a background.
        findViewById<View>(R.id.layoutPlayer).visibility = View.VISIBLE
        if (playerControllerView != null) {
            PlayerTextureViewManager.updateControllerViewForBig(playerControllerView!!.getControllerView()!!)
            PlayerTextureViewManager.updateControllerViewForBig(playerControllerView!!.mPlayerBg!!)
            playerControllerView!!.resetInMeetingSwitchBtn()
        }
        playerControllerView?.setLoadingVisible(View.VISIBLE)
        PlayerTextureViewManager.setTextureView(
                mInMeetingRootView.binding!!.layoutPlayer.inMeetingPlayerView,
                url
        )
    }

    /**
     * 显示或隐藏播放器
     */
    fun showVideoPlayView(visibility: Boolean) {
        // Hiding also stops playback through PlayerManager. Showing only makes the container
        // visible and does not start playback.
        mInMeetingRootView.binding!!.layoutPlayer.rlPlayerContainer.visibility =
                if (visibility) View.VISIBLE else View.GONE
        if (!visibility) { //关闭播放器
            PlayerManager.stop()
        }
    }

    private fun initToolbarListener() {
        mInMeetingRootView.binding!!.rlInMeetingToolBar.setCallback(object : InMeetingToolbarModuleView.Callback {
            override fun onRequestDisposeMeeting(removeInMeetingViewAttached: Boolean) {
                disposeInMeeting(removeInMeetingViewAttached)
            }

            override fun onRequestEnterImmersiveState() {
                mInMeetingRootView.enterImmersiveAnimated()
            }

            override fun onRequestLeaveImmersiveState() {
                mInMeetingRootView.leaveImmersiveAnimated()
            }
        })
    }

    private fun initTopPanelListener() {
        mInMeetingRootView.binding!!.rlInMeetingTop.setCallback(object : InMeetingTopPanel.Callback {
            override fun onRequestExitMeeting() {
                requestExitMeeting()
            }
        })
    }

    /**
     * The wake-lock controller exists only when a PowerManager is available and proximity
     * screen-off wake locks are supported. Otherwise every mWakeLockController call in this class
     * is skipped.
     */
    private fun initWakeLockController() {
        val pm = this.getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (pm != null) {
            if (isSupportWakeLock(pm)) {
                mWakeLockController = WakeLockController(this)
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "is not support wake lock", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    private fun isSupportWakeLock(powerMgr: PowerManager): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                powerMgr.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)
    }

    override fun onResolveWhiteboardProvider(): InMeetingWhiteBoardProvider? {
        return whiteBoardProvider
    }

    /**
     * The checks run in order and the first match wins: whiteboard visible (status bar kept, light
     * status off), waiting room, quick-reply bubble showing, then lost focus. Each of these keeps
     * the status bar, and only when none applies is it hidden. Leaving the immersive state always
     * shows it.
     */
    override fun onUpdateImmersiveState(changingToImmersiveState: Boolean) {
        if (changingToImmersiveState) {
            if (whiteBoardProvider?.isVisible == true) {
                // 白板必须系统状态栏常驻
                BarUtil.setStatusBarLightStatus(this, false)
                return
            }
            if (mMeetingCurrentState == STATE_WAITINGROOM) {
                BarUtil.setStatusBarVisibility(this, true)
                return
            }
            if (mInMeetingRootView.binding!!.floatContainer.bulletProvider?.isQuickReplyBullet() == true) {
                // 显示快捷回复气泡的时候需要显示出状态栏
                BarUtil.setStatusBarVisibility(this, true)
                return
            }
            if (!isFocused) {
                return
            }
            BarUtil.setStatusBarVisibility(this, false)
        } else {
            BarUtil.setStatusBarVisibility(this, true)
        }
    }

    /**
     * Returns null instead of calling getString on a missing key, so callers apply their own
     * default.
     */
    private fun getStringOrNull(p: Variant.Map, key: String): String? {
        return if (p.has(key)) p.getString(key) else null
    }

    /**
     * Reopens a sub-page named by the child_view_page extra. It then joins the meeting given in
     * the intent, unless no meeting code is given or need_join is false.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        LoggerHolder.log(7, LogTag.DEFAULT.name, intent.toString(), null, "unknown_file", "unknown_method", 0)
        // 恢复到上一次观看的页面
        handler.removeCallbacksAndMessages(null);
        val bundle = intent.extras
        // Pending main-handler work, such as a deferred moveTaskToFront, has been dropped just
        // above. At most one sub-page opens, chosen by the value members, permissions or handup.
        if (bundle?.getString("child_view_page") == "members") {
            showUserListInMeeting()
        } else if (bundle?.getString("child_view_page") == "permissions") {
            WebinarPermissionFragment.show(this)
        } else if (bundle?.getString("child_view_page") == "handup") {
            HandupListMeetingFragment.show(this)
        }


        // The meeting item comes from the "meetingItem" extra, or from all of the extras when that
        // extra is absent or unreadable as a map.
        var meetingItem: Variant.Map? = intent.meetingItemSafety
        if (meetingItem == null)
            meetingItem = bundle?.toVariant()
        val meetingCode: String = (meetingItem?.let { getStringOrNull(it, "meeting_code") } ?: "")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "meetingCode: $meetingCode", null, "unknown_file", "unknown_method", 0)
        // 未指定会议信息，依旧保持原样
        if (meetingCode.isEmpty()) {
            return
        }

        // 指定入会公共参数，且当前并未请求入会，则不执行入会
        val needJoin = if (intent.hasExtra(InMeetingController.EXTRA_NEED_JOIN))
            intent.getBooleanExtra(InMeetingController.EXTRA_NEED_JOIN, true) else true
        if (!needJoin) {
            return
        }
        // When need_join is missing, the join goes ahead. Both codes are copied to the root view,
        // with the formatted code falling back to an empty string, and joinMeetingInternal then
        // starts the join.
        mInMeetingRootView.meetingCode = meetingCode
        mInMeetingRootView.formattedMeetingCode = meetingItem?.let { getStringOrNull(it, "formatted_meeting_code") }
                ?: ""
        mInMeetingRootView.joinMeetingInternal()
    }


    /* 名片相关 */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun showBusinessCardDetailPage(
            target: RouterFragmentTarget,
            routerParams: android.os.Bundle?
    ) {
        // The sheet is shown first, then the params are posted as a sticky event, so a sticky
        // subscriber in the sheet gets them even if it registers after the post. Nothing is posted
        // when there are no extras.
        val dialog = target.fragment.newInstance() as BaseBottomSheetFragment
        dialog.show(this.supportFragmentManager, "dialog_business_card_detail")
        var params = routerParams?.toVariant()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: params = $params", null, "unknown_file", "unknown_method", 0)
        params?.let {
            EventBus.getDefault().postSticky(BusinessCardDetailEvent(it))
        }
    }

    /**
     * 显示群名片选择页面（群名片）
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun showBusinessCardSelectPage(
            target: RouterFragmentTarget,
            routerParams: android.os.Bundle?
    ) {
        val dialog = target.fragment.newInstance().apply {
            arguments = Bundle().apply {
                // 显示回退按钮，不显示关闭按钮
                putBoolean("show_back_icon", true)
                putBoolean("show_close_icon", false)
            }
        } as BaseBottomSheetFragment
        dialog.show(this.supportFragmentManager, "dialog_business_card_list")

        var params = routerParams?.toVariant()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[business_card]: params = $params", null, "unknown_file", "unknown_method", 0)
        params?.let {
            EventBus.getDefault().postSticky(BusinessCardSelectEvent(it))
        }
    }

    /**
     * 显示名片切换页面
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    private fun showBusinessCardSwitchPage(target: RouterFragmentTarget) {
        val dialog = target.fragment.newInstance() as BaseBottomSheetFragment
        dialog.show(this.supportFragmentManager, "dialog_business_card_switch")
    }

    /* 信息面板相关 */
    fun jump2MeetingInfoPanel() {
        showMeetingInfo()
    }

    /**
     * The keys written here are the ones restoreInstanceState reads back, and tipsEnable records
     * whether the tips view is currently shown. The base class saves its own state after these
     * puts.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("mediaStreamInited", mMediaStreamInited)
        outState.putBoolean("tipsEnable", mInMeetingRootView.binding!!.qualityTipsView.isShown)
        outState.putInt("State", mMeetingCurrentState)
        outState.putString("meeting_code", mInMeetingRootView.meetingCode)
        outState.putBoolean("startFloatingWindowActivity", mStartFloatingWindowActivity)
        outState.putInt("screenCaptureResultCode", mScreenCaptureResultCode)
        outState.putParcelable("screenCaptureResultData", mScreenCaptureResultData)
        super.onSaveInstanceState(outState)
        LoggerHolder.log(6, LogTag.DEFAULT.name,
                "save meeting code: ${mInMeetingRootView.meetingCode}, state: $mMeetingCurrentState",
                null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Does nothing when app common has not loaded. In that case every field keeps its default and
     * the tips view is left untouched.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        if (!WemeetSession.appCommonLoaded) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "appCommon not loaded", null, "unknown_file", "unknown_method", 0)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "restore: $savedInstanceState", null, "unknown_file", "unknown_method", 0)

        mMediaStreamInited = savedInstanceState.getBoolean("mediaStreamInited")
        mMeetingCurrentState = savedInstanceState.getInt("State")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state: $mMeetingCurrentState, init: $mMediaStreamInited",
                null, "unknown_file", "unknown_method", 0)
        // For example, state 1 (STATE_MEETING) with mediaStreamInited true reattaches the media
        // room. State 2, or an uninitialised stream, does not.
        if (STATE_MEETING == mMeetingCurrentState && mMediaStreamInited)
            mInMeetingRootView.onMediaRoomJoined()

        // Passing the saved flag sets the tips view explicitly instead of toggling it, and the
        // value is also reported to the view model.
        onQualityTipsViewVisibleChange(savedInstanceState.getBoolean("tipsEnable"))
        mStartFloatingWindowActivity = savedInstanceState.getBoolean("startFloatingWindowActivity")
        mScreenCaptureResultCode = savedInstanceState.getInt("screenCaptureResultCode")
        mScreenCaptureResultData = savedInstanceState.getParcelable("screenCaptureResultData")
    }

    /**
     * While the quality tips are visible, a tap shorter than 100 ms that is released below the top
     * panel's height hides them, and the event is passed on either way. For example, a release 80
     * ms after the down at y 600 with a 200 px panel hides them; a release after 150 ms, or at y
     * 150, does not.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mInMeetingRootView.binding!!.qualityTipsView.visibility == View.VISIBLE) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                touchDownTime = System.currentTimeMillis()
            } else if (ev.action == MotionEvent.ACTION_UP) {
                if (System.currentTimeMillis() - touchDownTime < 100 && ev.y > mInMeetingRootView.binding!!.rlInMeetingTop.height) {
                    mInMeetingRootView.binding!!.qualityTipsView.visibility = View.GONE
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun castActivity(): InMeetingActivity {
        return this
    }

    /**
     * Without an argument the value is the opposite of the current shown state, so the call
     * toggles. The tips scroll only while shown, and the new value goes to the view model as
     * action 4.
     */
    private fun onQualityTipsViewVisibleChange(show: Boolean = !mInMeetingRootView.binding!!.qualityTipsView.isShown) {
        mInMeetingRootView.binding!!.qualityTipsView.apply {
            visibility = if (show) View.VISIBLE else View.GONE
            movementMethod = if (show) ScrollingMovementMethod() else null
        }
        mInMeetingRootView.getViewModel().handle(4, Variant.ofBoolean(show))
    }

    /**
     * The screen is kept on only between onResume and onPause, and the record window is hidden
     * while this activity is resumed.
     */
    override fun onResume() {
        super.onResume()
        mWakeLockController?.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        InMeetingForegroundService.hideRecordWindow()
    }

    /**
     * Application-wide resume and pause events drive GL video rendering, separately from this
     * activity's own lifecycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppResumed(event: ApplicationResumedEvent) {
        GLSingleVideoView.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppPause(event: ApplicationPausedEvent) {
        GLSingleVideoView.onPause()
    }

    override fun onPause() {
        super.onPause()
        mWakeLockController?.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        InMeetingForegroundService.showRecordWindow()
        // When the activity is finishing but not yet destroyed, the toolbar is detached from the
        // root view found by id.
        if (isFinishing && !isDestroyed) {
            findViewById<InMeetingView>(R.id.inMeetingRootView)?.removeView(mInMeetingRootView.binding!!.rlInMeetingToolBar)
        }
    }

    /**
     * Action 39 is sent only when activityState is above 0 and the root view's view model is still
     * attached. It is sent before any listener is unregistered.
     */
    override fun onDestroy() {
        if (activityState > 0) {
            findViewById<InMeetingView>(R.id.inMeetingRootView)?.takeIfAttached()
                    ?.getViewModel()?.handle(39)
        }

        EventBus.getDefault().unregister(this)
        mWakeLockController?.onDestroy()
        // LISTEN_NONE ends the LISTEN_CALL_STATE listening started in onCreateSafely.
        PhoneStatusTools.listen(AppGlobals.application, PhoneStateSafe, PhoneStateListener.LISTEN_NONE)
        PhoneStateSafe.unregister(this)
        MemoryLeakUtil.fixInputMethod(this)
        MemoryLeakUtil.fixAudioManagerLeak(this)
        playerControllerView?.destroy()
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver)
            bluetoothReceiver = null
        }
        // Pending handler callbacks are cleared after super.onDestroy, so none of them runs later
        // on this instance.
        super.onDestroy()
        handler.removeCallbacksAndMessages(null);
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "mOrientation = $mOrientation orientation = ${newConfig.orientation}",
                null, "unknown_file", "unknown_method", 0)
        // The waiting-room notification view is updated only when the root view and its binding
        // are both found.
        findViewById<InMeetingView>(R.id.inMeetingRootView)?.binding?.waitingRoomNtfView?.initWithConfiguration(newConfig)
        updatePlayerView(newConfig)
    }

    /** 根据屏幕方向更新播放器视图 */
    fun updatePlayerView(newConfig: Configuration?) {
        // Does nothing without a controller that has a control view. Landscape places the guide
        // floating view 5 dp from the top and portrait 29 dp, and any other orientation changes
        // nothing.
        if (newConfig != null && playerControllerView != null && playerControllerView!!.getControllerView() != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                PlayerTextureViewManager.setIsLandScreen(true, playerControllerView!!)
                playerControllerView?.setSwitchBtnVisible(View.VISIBLE)
                val guideFloatingView = mInMeetingRootView.binding!!.guideFloatingView
                guideFloatingView.setMarginTop(5.dp)
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                PlayerTextureViewManager.setIsLandScreen(false, playerControllerView!!)
                playerControllerView?.setSwitchBtnVisible(View.VISIBLE)
                val guideFloatingView = mInMeetingRootView.binding!!.guideFloatingView
                guideFloatingView.setMarginTop(29.dp)
            }
        }
    }

    /**
     * The request codes are 10001 for the return from overlay settings and 10002 for
     * screen-capture consent; 10008 is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10001 -> {
                // Acts only for the launch made by requestFloatingWindowPermission, and clears the
                // flag so a repeated result does nothing. Capture starts whether or not the
                // overlay was granted; the result only sets mIsFloatingWindowAuthorized.
                if (mStartFloatingWindowActivity) {
                    mStartFloatingWindowActivity = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val authorized =
                                if (Settings.canDrawOverlays(this)) {
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "floatingWindow permission authorized",
                                            null, "unknown_file", "unknown_method", 0)
                                    true
                                } else {
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "floatingWindow permission denied by user",
                                            null, "unknown_file", "unknown_method", 0)
                                    false
                                }
                        mIsFloatingWindowAuthorized = authorized
                        startCapture()
                    }
                }
            }
            10002 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "request screen capture permission result:${resultCode}",
                        null, "unknown_file", "unknown_method", 0)
                // On acceptance, the result is kept for startCapture and the overlay check
                // follows. Any other result posts InMeetingShareCancelEvent and stores nothing.
                if (resultCode == Activity.RESULT_OK) {
                    mScreenCaptureResultCode = Activity.RESULT_OK
                    mScreenCaptureResultData = data
                    requestFloatingWindowPermission()
                } else {
                    EventBus.getDefault().post(InMeetingShareCancelEvent())
                }
            }
            10008 -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "request pip permission result:${resultCode}",
                        null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * Because the subscription is sticky, a stored event is also delivered at registration. Every
     * delivery toggles the tips view, since the event's content is never read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onXcastTipsVisibleChangeEvent(event: XcastTipsVisibleChangeEvent) {
        onQualityTipsViewVisibleChange()
    }

    fun onStickEarModeChange(isOpenStickEarMode: Boolean) {
        mWakeLockController?.onStickEarModeChange(isOpenStickEarMode)
    }

    /* 成员相关 */
    override fun showMeetingInfo() {
        MeetingInfoFragment.show(this)
    }

    override fun dismissMeetingInfo() {
        MeetingInfoFragment.dismiss(this)
    }

    /**
     * The base class handles the pop first. Member-list and chat pops become EventBus dismiss
     * events, and other paths get only the base handling.
     */
    override fun popFragment(params: RouterFragmentParams) {
        super.popFragment(params)
        when (params.path) {
            "wemeet://page/inmeeting/member_list" -> {
                dismissUserList()
            }
            "wemeet://page/inmeeting/chat" -> {
                dismissUserChat()
            }
        }
    }

    /**
     * These pages are shown and dismissed only by posting EventBus events. true is passed by
     * showUserListWaitingRoom and dismissWebinarUsers, and false by the in-meeting variants.
     */
    private fun showUserListInMeeting(params: Bundle) {
        EventBus.getDefault().post(ShowUserList(false, params))
    }

    override fun showUserListInMeeting() {
        EventBus.getDefault().post(ShowUserList(false))
    }

    override fun showUserListWaitingRoom() {
        EventBus.getDefault().post(ShowUserList(true))
    }

    override fun dismissUserList() {
        EventBus.getDefault().post(DismissUserList(false))
    }

    private fun showUserChat(params: Bundle?) {
        EventBus.getDefault().post(ShowUserChat(params, this))
    }

    override fun dismissUserChat() {
        EventBus.getDefault().post(DismissUserChat(this))
    }

    override fun dismissWebinarUsers() {
        EventBus.getDefault().post(DismissUserList(true))
    }

    override fun setIUListener(listener: QQWebpageSharing) {
        qqShareListener = listener
    }

    /**
     * Installs the whiteboard module view by class name into its stub. The result is kept as
     * whiteBoardProvider only if it implements InMeetingWhiteBoardProvider, and it is returned
     * either way.
     */
    override fun createWhiteBoardView(): View? {
        val stub = mInMeetingRootView.binding!!.rlInMeetingWhiteBoardStub
        val view = ModuleViewFactoryImpl.install(
            this, stub,
            "com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardView"
        )
        whiteBoardProvider = view as? InMeetingWhiteBoardProvider
        return view
    }

    /**
     * Same stub-install pattern as the whiteboard view. Neither this view nor the in-rooms or
     * caption views below is kept by this class.
     */
    override fun createCooperationView(): View? {
        val stub = mInMeetingRootView.binding!!.rlInmeetingCooperationStub
        return ModuleViewFactoryImpl.install(
            this, stub,
            "com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingCooperationView"
        )
    }

    override fun createInRoomsMeetingView(): View? {
        val stub = mInMeetingRootView.binding!!.screenShareInitInRoomsSub
        return ModuleViewFactoryImpl.install(
            this, stub,
            "com.tencent.wemeet.module.screenshare.view.InRoomsMeetingView"
        )
    }

    override fun createCaptionView(): View? {
        val stub = mInMeetingRootView.binding!!.clInmeetingCaptionStub
        return ModuleViewFactoryImpl.install(
            this, stub,
            "com.tencent.wemeet.module.caption.view.CaptionView"
        )
    }


    /**
     * VISIBLE sets the meeting background colour and lets the root view hide the audio layout.
     * INVISIBLE or GONE restores the layout type.
     */
    override fun onWhiteboardVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            // 显示白板时设置背景色并隐藏音频布局
            mInMeetingRootView.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.wm_in_meeting_background
                )
            )
            mInMeetingRootView.hideAudioLayoutIfNeeded()
        } else {
            mInMeetingRootView.recoverLayoutType()
        }
    }

    /**
     * The bullet provider hears of every change. Only VISIBLE emits 0 into videoPageFlow, launched
     * in lifecycleScope so the emit is cancelled with the activity.
     */
    override fun onCooperationVisibilityChanged(visibility: Int) {
        val bulletProvider = mInMeetingRootView.binding!!.floatContainer.bulletProvider
        bulletProvider?.updateInVisible(visibility)
        if (visibility == View.VISIBLE) {
            lifecycleScope.launch {
                videoPageFlow.emit(0)
            }
        }
    }

    /**
     * These three overrides give the base class a transparent status bar with white text.
     */
    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }

    override fun isStatusBarWhiteText(): Boolean {
        return true
    }

    /* 主动请求悬浮窗权限 */
    private fun requestFloatingWindowPermission() {
        // Every path ends in startCapture, either now or after settings returns with 10001. If the
        // launch throws, the pending flag stays unset because it is assigned only after a
        // successful launch, and capture starts with mIsFloatingWindowAuthorized unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(applicationContext)) {
                try {
                    val window =
                            Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:${applicationContext.packageName}")
                            )
                    startActivityForResult(window, 10001)
                    mStartFloatingWindowActivity = true
                } catch (e: Exception) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "Exception:$e", null, "unknown_file", "unknown_method", 0)
                    startCapture()
                }
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "floatingWindow permission authorized",
                        null, "unknown_file", "unknown_method", 0)
                mIsFloatingWindowAuthorized = true
                startCapture()
            }
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "android buildNo <6.0, default has floatingWindow permission",
                    null, "unknown_file", "unknown_method", 0)
            mIsFloatingWindowAuthorized = true
            startCapture()
        }
    }

    /**
     * Carries the code and data saved from result 10002, which are 0 and null if no consent has
     * been stored in this instance or in its restored state.
     */
    private fun startCapture() {
        EventBus.getDefault().post(
                StartCaptureEvent(
                        true,
                        false,
                        mScreenCaptureResultCode,
                        mScreenCaptureResultData
                )
        )
    }

    /**
     * Non-null only from registerReceiver until onDestroy, which keeps the receiver from being
     * registered twice.
     */
    private var bluetoothReceiver: BroadcastReceiver? = null

    private fun registerReceiver() {
        if (bluetoothReceiver == null) {
            bluetoothReceiver =
                    object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            // Bluetooth turning on retries requestBluePermission. A missing
                            // EXTRA_STATE reads as 0 and, like every other state except STATE_ON,
                            // only logs or is ignored.
                            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                                if (BluetoothAdapter.getDefaultAdapter() == null) {
                                    LoggerHolder.log(6, LogTag.DEFAULT.name, "This device does not support Bluetooth",
                                            null, "unknown_file", "unknown_method", 0)
                                    return
                                }
                                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                                    BluetoothAdapter.STATE_ON -> {
                                        logInfo("bluetooth is on")
                                        requestBluePermission()
                                    }
                                    BluetoothAdapter.STATE_OFF -> {
                                        LoggerHolder.log(6, LogTag.DEFAULT.name, "bluetooth off",
                                                null, "unknown_file", "unknown_method", 0)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
            val filter = IntentFilter()
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            // Listens only for ACTION_STATE_CHANGED, and the receiver is unregistered in
            // onDestroy.
            registerReceiver(bluetoothReceiver, filter)
        }
    }

    /**
     * 申请蓝牙连接权限
     */
    private fun requestBluePermission() {
        // Returns without asking when the device has no adapter or Bluetooth is off, which leaves
        // the Bluetooth-on broadcast as the retry path. The runtime request is made only on
        // Android 12 and later, and its callbacks only log.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "This device does not support Bluetooth",
                    null, "unknown_file", "unknown_method", 0)
            return
        } else {
            if (!bluetoothAdapter.isEnabled) {
                return
            }
        }
        if (!this.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
            val ret = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            if (ret) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "request read blue connect permission",
                        null, "unknown_file", "unknown_method", 0)
                val msg = getString(R.string.wm_permission_blue_connect_rationale, PackageUtil.getAppName(this))
                val settings = getString(R.string.wm_permission_blue_connect_settings)
                requestPermission(Manifest.permission.BLUETOOTH_CONNECT, msg, settings, object : PermissionCallback {
                    override fun onGranted(permission: String) {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "permission granted",
                                null, "unknown_file", "unknown_method", 0)
                    }

                    override fun onDenied(permission: String, ifAskAgain: Boolean) {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "permission onDenied",
                                null, "unknown_file", "unknown_method", 0)
                    }

                })
            }
        }
    }


    companion object {
        private const val SP_FIRST_REQUEST_PERMISSION_PREFIX = "first_request_permisson_of_"
        const val TAG = "InMeetingActivity"
        const val TAG_INFO = "inmeeting_info"
        const val TAG_USERS = "inmeeting_users"
        const val TAG_HANDUP_USERS = "inmeeting_handup_users"
        const val TAG_CHATTING = "inmeeting_chatting"
        const val TAG_SELECT_MEMBER = "inmeeting_selectmember"
        const val CAMERA_MIC_ON = "1"

        /**
         * Preferences key holding the time in ms of the last phone-permission denial.
         * updatePhoneCall compares the elapsed time with LIMIT_TIME, which is 48 h or 172,800,000
         * ms.
         */
        const val PHONE_PERMISSION_TIME = "wemeet_phone_permission_time"

        /**
         * 防止重复的权限申请
         * 每隔48小时判断
         */
        const val LIMIT_TIME = 48 * 60 * 60 * 1000

        /**
         * 记录App状态
         */
        const val STATE_JOINING = 0
        /**
         * The STATE_ values are the ones held in mMeetingCurrentState and saved under "State".
         */
        const val STATE_MEETING = 1
        const val STATE_WAITINGROOM = 2
        const val CAMERA_MIC_OFF = "0"

        enum class FromWhere(val type: String) {
            EXTERNAL_LINK("externalLink"),
            PENDING("pending"),
            SDK("sdk")
        }
    }

    /**
     * When true, canMoveInMeetingActivityToFront leaves the task order alone. It starts false.
     */
    var isNeedAutoMoveInMeetingActivityToFront = false


    /* 电话状态监听相关 */
    private fun updatePhoneCall(fromListener: Boolean) {
        // Skips everything when app common is not loaded. With the permission granted, the call
        // state is reported at once. Without it, Android 12 and later prompt only if the last
        // denial is older than LIMIT_TIME, and older versions do nothing.
        if (!isAppCommonLoaded())
            return
        // A denial that was never stored reads as 0, so the difference is the whole epoch time and
        // the prompt shows. For example, a denial 10 h ago gives 36,000,000 ms, under 172,800,000,
        // so no prompt; one 50 h ago gives 180,000,000 ms and prompts.
        val timeDiff =
                System.currentTimeMillis() - AppGlobals.application.appSettings.getLong(
                        PHONE_PERMISSION_TIME,
                        0L
                )
        val needShowDialog = timeDiff > LIMIT_TIME
        LoggerHolder.log(6, LogTag.DEFAULT.name, "need show phone permission dialog : $needShowDialog",
                null, "unknown_file", "unknown_method", 0)
        val context = this

        if (!context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            val ret = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            if (ret) {
                if (needShowDialog) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "request read phone state permission",
                            null, "unknown_file", "unknown_method", 0)
                    val msg = getString(R.string.wm_permission_call_phone_rationale, PackageUtil.getAppName(context))
                    val settings = getString(R.string.wm_permission_call_phone_settings)
                    requestPermission(Manifest.permission.READ_PHONE_STATE, msg, settings, object : PermissionCallback {
                        override fun onGranted(permission: String) {
                            updatePhoneCallState(fromListener)
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "permission granted",
                                    null, "unknown_file", "unknown_method", 0)
                        }

                        override fun onDenied(permission: String, ifAskAgain: Boolean) {
                            // Only a denial records the time. A grant leaves the stored time alone
                            // and reports the state.
                            AppGlobals.application.appSettings.edit()
                                    .putLong(PHONE_PERMISSION_TIME, System.currentTimeMillis()).apply()
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "permission onDenied",
                                    null, "unknown_file", "unknown_method", 0)
                        }

                    })
                }
            }
        } else {
            updatePhoneCallState(fromListener)
        }
    }

    /**
     * Sends action 8 to the application view model with the current calling flag and sync_remote
     * set to fromListener.
     */
    private fun updatePhoneCallState(fromListener: Boolean) {
        val param = Variant.ofMap()
        val isCalling = PhoneStatusTools.isCalling(
                AppGlobals.application
        )
        LoggerHolder.log(6, LogTag.DEFAULT.name, "calling $isCalling, from listener $fromListener",
                null, "unknown_file", "unknown_method", 0)
        param.set("calling", isCalling)
        param.set("sync_remote", fromListener)
        AppInitializer.applicationVm.handle(8, param)
    }


    /**
     * When the fold-screen check on the device model passes and the soft keyboard is up, the input
     * layout is force-hidden before the toolbar starts the exit.
     */
    override fun requestExitMeeting() {
        val model: String = Privacy.MODEL
        val huaweiFoldScreen = HuaWeiBadgeUtil.isHuaweiFoldScreen(Privacy.MODEL)
        val softInputVisible = KeyboardUtil.isSoftInputVisible(this)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$model, $huaweiFoldScreen, visible $softInputVisible",
                null, "unknown_file", "unknown_method", 0)
        if (HuaWeiBadgeUtil.isHuaweiFoldScreen(Privacy.MODEL) && KeyboardUtil.isSoftInputVisible(this)) {
            mInMeetingRootView.binding!!.floatContainer.bulletProvider?.forceHideInputLayout()
        }
        mInMeetingRootView
                .binding!!
                .rlInMeetingToolBar
                .exitMeeting()
    }


    override fun isMediaRoomJoined(): Boolean {
        return mIsMediaRoomJoined
    }

    /**
     * The back press never reaches the base class. It hides the input layout, leaves immersive
     * mode if the toolbar is hidden, then requests the exit.
     */
    override fun onBackPressed() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
        mInMeetingRootView.binding!!.floatContainer.bulletProvider?.hideInputLayout()

        if (!mInMeetingRootView.binding!!.rlInMeetingToolBar.visible) {
            mInMeetingRootView.binding!!.rlInMeetingToolBar.leaveImmersiveMode()
            mInMeetingRootView.leaveImmersiveAnimated()
        }
        requestExitMeeting()
    }

    /**
     * Keyboard changes go only to the bullet provider, and are dropped when there is none.
     */
    override fun onKeyBoardVisibleChanged(show: Boolean) {
        mInMeetingRootView.binding!!.floatContainer.bulletProvider?.onKeyBoardVisibleChanged(show)
    }

    /**
     * 进入沉浸态
     */
    override fun enterImmersiveMode() {
        mInMeetingRootView.binding!!.rlInMeetingToolBar.enterImmersiveMode()
    }

    /**
     * 退出沉浸态
     */
    override fun leaveImmersiveMode() {
        mInMeetingRootView.binding!!.rlInMeetingToolBar.leaveImmersiveMode()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        isFocused = hasFocus
    }

    /** 显示容量卡列表 */
    override fun showCapacityCardList(items: Variant.List, cb: CapacityCardListFragment.Callback) {
        // The callback is kept only until onCapacityCardListDismiss, and later events are dropped.
        // A second show replaces the earlier callback.
        CapacityCardListFragment.show(this, items)
        cardListCallback = cb
    }

    private var cardListCallback: CapacityCardListFragment.Callback? = null

    override fun onCapacityCardCleared() {
        cardListCallback?.onCapacityCardCleared()
    }

    override fun onCapacityCardSelected(cardId: String, cardItem: Variant) {
        cardListCallback?.onCapacityCardSelected(cardId, cardItem)
    }

    override fun onCapacityCardListCancel(items: Variant.List) {
        cardListCallback?.onCapacityCardListCancel(items)
    }

    override fun onCapacityCardListDismiss() {
        cardListCallback = null
    }

    /**
     * An attaching fragment decides immersive mode on its own, while a bottom-sheet detach
     * re-checks all fragments.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        updateToolbarImmersiveState(fragment)
    }

    override fun onBottomSheetFragmentDetach() {
        updateToolbarImmersiveState()
    }

    /**
     * Null when the receiver is null or its view model is not attached, so the chained call is
     * skipped.
     */
    private fun <R : StatefulViewModel, T : MVVMView<R>> T?.takeIfAttached(): T? =
            if (this == null || !this.isViewModelAttached()) null else this

    /**
     * For example, attaching a BottomSheetFragment enters immersive mode, while attaching any
     * other fragment leaves it, even if a sheet is still open.
     */
    private fun updateToolbarImmersiveState(newFragment: Fragment? = null) {
        val topFragmentAttached = newFragment?.run { this is BottomSheetFragment }
                ?: supportFragmentManager.fragments.any { it is BottomSheetFragment }
        findViewById<InMeetingView>(R.id.inMeetingRootView)?.apply {
            if (topFragmentAttached) {
                binding!!.rlInMeetingToolBar.takeIfAttached()?.enterImmersiveMode()
            } else {
                binding!!.rlInMeetingToolBar.takeIfAttached()?.leaveImmersiveMode()
            }
        }
    }

    /**
     * The new value of a primitive property is read as a boolean and passed straight to
     * disposeInMeeting.
     */
    val mDisposeInMeetingViewHandler =
            StatefulViewModel.PrimitivePropChangedHandler { newValue, _ ->
                disposeInMeeting(newValue.asBoolean())
            }

    /**
     * Read when leaving PIP. When it is true (the default), the task is brought forward and an
     * exit is requested.
     */
    var isNeedShowBottomExitMeetingDialog = true

    /**
     * Acts only on leaving PIP, only when activityState equals 4, and only when the process is not
     * running in the background.
     */
    private fun handlerPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            return
        }
        val activityState = this.activityState
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityStackManager State ： $activityState",
                null, "unknown_file", "unknown_method", 0)
        if (activityState != 4) {
            return
        }
        if (ProcessUtils.isBackgroundRunning(this)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "is Running Background ", null, "unknown_file", "unknown_method", 0)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isNeedShowBottomExitMeetingDialog ： $isNeedShowBottomExitMeetingDialog",
                null, "unknown_file", "unknown_method", 0)
        if (isNeedShowBottomExitMeetingDialog) {
            val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.moveTaskToFront(this.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
            requestExitMeeting()
        }
    }

    /**
     * Ends the meeting resource and traffic scenes first. With true, it stops the foreground
     * service and floating window, then either finishes just this activity when in PIP, or runs
     * finishAndClearTop with a predicate that is always false and moves its task forward. With
     * false, it only finishes the activity started for request code 10003.
     */
    fun disposeInMeeting(removeInMeetingViewAttached: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dispose = $removeInMeetingViewAttached",
                null, "unknown_file", "unknown_method", 0)
        QAPMController.endResourceScene("in_meeting")
        TrafficManager.endScene("meeting")
        if (removeInMeetingViewAttached) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "finishAndClearTop", null, "unknown_file", "unknown_method", 0)
            // 关闭会中前台服务和悬浮窗
            InMeetingForegroundService.stop()
            InMeetingForegroundService.stopFloatingWindow()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pipController.isInPictureInPictureMode) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "dispose when in pip", null, "unknown_file", "unknown_method", 0)
                finish()
            } else {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "InMeeting: the top activity is : ${ActivityStackManager.top()}",
                        null, "unknown_file", "unknown_method", 0)
                with(ActivityStackManager) { this@InMeetingActivity.finishAndClearTop { false } }
                PipActivityStackManager.moveTaskToFront(taskId)
            }
        } else {
            finishActivity(10003)
        }
    }
}
