/*
 * Hosts the home screen. At construction it inflates its binding, wires the navigation clicks and
 * observes the meeting list for an empty state. Methods tagged VMProperty update the nickname,
 * header, empty-list tips, logo, calendar permission and disk-cleanup flow as the view model
 * pushes values. On view-model attach it sends action 12, registers with EventBus and may open
 * InMeetingActivity for a pending meeting; it unregisters on detach. Resume state and two sticky
 * EventBus flags together gate the push-permission dialog. Results go back to the view model as
 * numeric handle codes.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.databinding.WmWemeetHomeMeetingViewBinding
import com.tencent.wemeet.sdk.event.ApplySystemPushDialog
import com.tencent.wemeet.sdk.event.AuthorizedEvent
import com.tencent.wemeet.sdk.event.CheckUpgradeEvent
import com.tencent.wemeet.sdk.event.PushInitSuccess
import com.tencent.wemeet.sdk.event.SendWeChatMiniProgramInviteEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.modules.navigate
import com.tencent.wemeet.sdk.modules.navigateGlobally
import com.tencent.wemeet.sdk.push.PushController
import com.tencent.wemeet.sdk.traffic.TrafficManager
import com.tencent.wemeet.sdk.uikit.util.WmSpan
import com.tencent.wemeet.sdk.util.CleanupGuideUtil
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class HomeMainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {

    /**
     * Inflated into this view during construction, so init and initView can use binding right
     * away.
     */
    val binding = WmWemeetHomeMeetingViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set true once the view model has attached.
     */
    var isAttach = false
    /**
     * Written by showWeworkLogo and read by updateLogoVisibleState to choose between
     * VISIBLE/INVISIBLE and GONE for the logo.
     */
    var isShowWeworkLogo = false

    /**
     * Both push flags are set by sticky EventBus events and never cleared in this class. Once both
     * have arrived, only hasResume decides whether the dialog can show.
     */
    private var pushInitSuccess = false
    private var applySystemPushDialog = false

    /**
     * Set on ON_RESUME and cleared when the push dialog is triggered or the activity is destroyed,
     * so the dialog fires at most once per resume.
     */
    private var hasResume = false

    private var btnEnvState: ImageView? = null
    /**
     * Throttle interval in milliseconds for the navigation-bar clicks.
     */
    private val oneSecond = 1000

    /**
     * Tips type that means text only; any other type with a non-empty image URL loads a remote
     * image.
     */
    private var onlyText = 0

    init {
        // The tap sends action 6; bindNickname toggles isEnabled, which decides whether the name
        // accepts taps at all.
        binding.menuBar.tvHomeUsername.setOnClickListener {
            viewModel.handle(6)
        }

        binding.upgradeView.notificationClickable = true

        // Runs in the constructor before any view model is bound, so initView only sets up
        // listeners and default UI and never calls viewModel.
        this.initView()
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)

        // state and data are only logged; the sole effect of a state change here is re-running the
        // auth check.
        val state = value.getInt("state")
        val data = value.getMap("data")

        LoggerHolder.log(6, LogTag.DEFAULT.name, "stateful: state = $state, data = $data, self = ${getSelf()}", null, "unknown_file", "unknown_method", 0)

        // Runs on every state change, so AuthorizedEvent is posted again each time while
        // auth_state stays 2.
        sendAuthorizedEventIfNeeded()
    }

    @VMProperty(name = 480215)
    fun onGlideEnableChanged(enableGlide: Boolean) {
        // Persisted with apply, which writes asynchronously.
        context.appSettings.edit().putBoolean("enable_glide", enableGlide).apply()
    }

    @VMProperty(name = 480210)
    fun guideDiskCleanup(shouldBackupData: Boolean) {
        // If the secure app is already installed, it sends action 10 with true; otherwise it sends
        // action 9. A false value does nothing.
        if (shouldBackupData) {
            if (CleanupGuideUtil.isSecureAppInstall(activity)) {
                viewModel.handle(10, Variant.ofBoolean(true))
            } else {
                viewModel.handle(9)
            }
        }
    }

    @VMProperty(name = 480212)
    fun downloadSecure(enable: Boolean) {
        if (enable) {
            // After the download starts, a package-added receiver waits for the install and
            // reports it back as action 10 with false.
            CleanupGuideUtil.downloadSecureApp(activity)
            registerSecureInstallReceiver()
        }
    }

    @VMProperty(name = 480220)
    fun showNoMeetingTips(newValue: Variant.Map) {
        val rawText = newValue.getString("raw_text")
        val startPosition = newValue.getInt("start_position")
        val endPosition = newValue.getInt("end_position")
        val highLightText = newValue.getString("high_light_text")
        val tipsType = newValue.getInt("type")
        val emptyImageUrl = newValue.getString("emptyImageUrl")

        LoggerHolder.log(6, LogTag.DEFAULT.name, "[no_meeting_tips]: update , newValue : $newValue", null, "unknown_file", "unknown_method", 0)

        // True only when an adapter exists and holds 0 items; with no adapter the comparison is
        // null == 0, so it is false and the tips stay hidden.
        val listEmpty = findViewById<MeetingRecyclerView>(R.id.rvMeetingList).adapter?.itemCount == 0

        LoggerHolder.log(6, LogTag.DEFAULT.name, "[no_meeting_tips]: update , listEmpty : $listEmpty", null, "unknown_file", "unknown_method", 0)

        val isShowTips = newValue.getBoolean("show_tips")
        if (isShowTips && listEmpty) {
            binding.noMeetingTips.root.visibility = View.VISIBLE
            // Example: with type 0 (onlyText), or with an empty URL, the local placeholder
            // drawable is used instead of loading the image.
            if (tipsType != onlyText && !TextUtils.isEmpty(emptyImageUrl)) {
                GlideLoader.loadImageWhitPlaceHolder(
                    context,
                    emptyImageUrl,
                    ImageTarget(
                        binding.noMeetingTips.ivNoMeetingIcon,
                        R.drawable.wm_home_empty_list_pic
                    )
                )
            } else {
                binding.noMeetingTips.ivNoMeetingIcon.setImageResource(R.drawable.wm_home_empty_list_pic)
            }

            // The highlight needs non-empty highlight text and non-negative start and end
            // positions, which are passed unchanged as the span range. The color arrives without
            // "#", so one is prepended before parsing.
            if (highLightText.isNotEmpty() && startPosition >= 0 && endPosition >= 0) {
                // 局部字符可点击
                binding.noMeetingTips.tvNoMeetingTip.text =
                    WmSpan.clickableSpan(
                        context,
                        rawText,
                        startPosition,
                        endPosition,
                        "#${newValue.getString("color")}".toColorOrDefault(),
                        500
                    ) {
                        viewModel.handle(20)
                    }
                // LinkMovementMethod is needed for the span to receive taps; the transparent
                // highlight color hides the selection tint on tap.
                binding.noMeetingTips.tvNoMeetingTip.movementMethod = LinkMovementMethod()
                binding.noMeetingTips.tvNoMeetingTip.highlightColor = Color.TRANSPARENT

                // 图标点击
                binding.noMeetingTips.ivNoMeetingIcon.setOnThrottleClickListener(View.OnClickListener {
                    // The icon and the highlighted text both send action 20, each throttled to 500
                    // ms.
                    viewModel.handle(20)
                }, 500)
            } else {
                binding.noMeetingTips.tvNoMeetingTip.text = rawText
            }
            binding.noMeetingTips.ivNoMeetingArrow.visibility =
                if (newValue.getBoolean("show_arrow_icon")) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        } else {
            binding.noMeetingTips.root.visibility = View.GONE
        }
    }

    @VMProperty(name = 480211)
    fun jumpToDiskCleanup(backupDone: Boolean) {
        if (backupDone) {
            CleanupGuideUtil.jumpToDiskCleanup(activity)
        }
    }

    @VMProperty(name = 480223)
    fun showWeworkLogo(data: Variant.Map) {

        LoggerHolder.log(6, LogTag.DEFAULT.name, "data = $data", null, "unknown_file", "unknown_method", 0)

        isShowWeworkLogo = data.getBoolean("is_show_wework_logo")
        // With the logo enabled, it starts INVISIBLE so it keeps its space until
        // updateLogoVisibleState sees an empty list; otherwise it is GONE.
        if (isShowWeworkLogo) {
            binding.meetingLogoLayout.root.visibility = View.INVISIBLE
        } else {
            binding.meetingLogoLayout.root.visibility = View.GONE
        }
        binding.meetingLogoLayout.weworkFlags.text = data.getString("wework_tips")
        // tips_color is applied as an int color directly, unlike the other colors here, which are
        // parsed from strings.
        binding.meetingLogoLayout.weworkFlags.setTextColor(data.getInt("tips_color"))
        binding.meetingLogoLayout.meetingFlags.text = data.getString("wemeet_tips")
        binding.meetingLogoLayout.meetingFlags.setTextColor(data.getInt("tips_color"))

        // Hands the logo layout and a copy of the map to the meeting list so it can adjust its
        // footer.
        binding.meetingListView.adjustFoot(binding.meetingLogoLayout.root, data.copy())
    }

    fun updateLogoVisibleState(empty: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isShowWeworkLogo = $isShowWeworkLogo  empty = $empty", null, "unknown_file", "unknown_method", 0)
        // Logo enabled and list empty gives VISIBLE; enabled with items gives INVISIBLE; disabled
        // gives GONE regardless of the list.
        if (isShowWeworkLogo) {
            if (empty) {
                binding.meetingLogoLayout.root.visibility = View.VISIBLE
            } else {
                binding.meetingLogoLayout.root.visibility = View.INVISIBLE
            }
        } else {
            binding.meetingLogoLayout.root.visibility = View.GONE
        }
    }

    @VMProperty(name = 480202)
    fun bindNickname(data: Variant.Map) {
        binding.menuBar.tvHomeUsername.text = data.getString("nick_name")
        binding.menuBar.tvHomeUsername.setTextColor(data.getString("nick_name_color").toColorOrDefault())
        binding.menuBar.tvHomeUsername.isEnabled = data.getBoolean("nick_name_can_click")

        binding.menuBar.tvHomeUserphone.text = data.getString("phone")
    }

    @VMProperty(name = 480209)
    fun bindHistoricalMeetingsSwitch(state: Variant.Map) {
        binding.tvHistoryMeeting.visibility = if (state.getBoolean("visible")) View.VISIBLE else View.GONE
        binding.tvHistoryMeeting.text = state.getString("title")
    }

    @VMProperty(name = 480218)
    fun tryGrantCalendarPermission(param: Variant.Map) {
        // Checked against the application's own package; if granted, it sends action 17 with
        // result true and shows no dialog.
        val hasPermission = AppGlobals.application.packageManager.checkPermission(
            Manifest.permission.READ_CALENDAR,
            AppGlobals.application.packageName
        ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            viewModel.handle(17, Variant.ofMap("result" to true))
        } else {
            val title = param.getString("title")
            val msg = param.getString("msg")
            val positive = param.getString("positive")
            val negative = param.getString("negative")
            val setting = param.getString("setting")
            val forceShowDialog = param.getBoolean("forceShowDialog")

            // A mutable holder shared with the callback so it can record, across callback
            // invocations, whether a rationale was shown.
            val hasShownRationale = Ref.BooleanRef()

            val dataForReport = mapOf(
                "source" to "1"
            )

            (activity as BaseActivity).requestPermission(
                Manifest.permission_group.CALENDAR,
                title,
                msg,
                setting,
                positive,
                negative,
                forceShowDialog,
                TryGrantCalendarPermissionCallback(hasShownRationale, dataForReport, this@HomeMainView)
            )
        }
    }

    @VMProperty(name = 480226)
    fun tryTriggerSyncCalendar() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tryTriggerSyncCalendar", null, "unknown_file", "unknown_method", 0)
        CalendarManager.triggerSyncCalendarAction()
    }

    @VMProperty(name = 480221)
    fun bindHeaderStyle(style: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, style.toString(), null, "unknown_file", "unknown_method", 0)
        // A missing key counts as false, so the avatar, name and back button default to hidden.
        val enableProfile = style.has("enable_profile") && style.getBoolean("enable_profile")
        val enableBack = style.has("can_go_back") && style.getBoolean("can_go_back")
        val enableVisibility = if (enableProfile) View.VISIBLE else View.GONE
        binding.menuBar.ivHomeAvatar.visibility = enableVisibility
        binding.menuBar.llNameLayout.visibility = enableVisibility
        binding.menuBar.ivBack.visibility = if (enableBack) View.VISIBLE else View.GONE
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)

        // clear router params
        baseActivity.navigatorContext.asMap().set("router_params", Variant.empty())

        // Marked visible as soon as the view model is created, after the router params are
        // cleared.
        vm.visible = true
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // Also checked at attach, because the user may already be authorized before any state
        // change arrives.
        sendAuthorizedEventIfNeeded()

        // Only logged; it does not change behavior here.
        val fromLaunch = activity.intent.getIntExtra("from", 0) == 1

        LoggerHolder.log(6, LogTag.DEFAULT.name, "fromLoading = $fromLaunch", null, "unknown_file", "unknown_method", 0)

        // Action 12 is sent before EventBus registration, so it precedes delivery of any sticky
        // events.
        viewModel.handle(12)

        isAttach = true

        // Registering delivers the sticky PushInitSuccess, ApplySystemPushDialog and
        // SendWeChatMiniProgramInviteEvent to their subscribers at registration time.
        EventBus.getDefault().register(this)

        initViewWithViewModel()
    }

    override val viewModelType: Int
        get() {
            return 8
        }

    /**
     * 初始化home页主页面
     */
    private fun initView() {
        // 处理导航栏UI
        this.initNavigationView()

        // 会议列表空状态UI
        this.updateEmptyTipsVisibility()

        // 监听会议列表，处理空状态UI及wemeet logo
        val rvMeetingList = findViewById<MeetingRecyclerView>(R.id.rvMeetingList)
        // The observer is attached only if the list already has an adapter at construction, and
        // only onChanged is overridden, so only full data-set changes refresh the empty state.
        rvMeetingList.adapter?.registerAdapterDataObserver(
            object :
                RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    this@HomeMainView.updateEmptyTipsVisibility(
                        rvMeetingList.adapter?.itemCount == 0
                    )
                }
            })

        TrafficManager.init(context)
    }

    /**
     * Passes an empty map with action 3 and returns it after the view model has filled it with the
     * current user data.
     */
    private fun getSelf(): Variant.Map {
        val self = Variant.newMap()
        viewModel.handle(3, self)
        return self
    }

    private fun sendAuthorizedEventIfNeeded() {
        val self = getSelf()
        val authState = self.getInt("auth_state")
        val authType = self.getInt("auth_type")

        LoggerHolder.log(6, LogTag.DEFAULT.name, "auth state = $authState, auth type = $authType", null, "unknown_file", "unknown_method", 0)

        // auth_state 2 posts AuthorizedEvent carrying app_uid and app_id; other values post
        // nothing.
        if (self.getInt("auth_state") == 2) {
            EventBus.getDefault().post(
                AuthorizedEvent(
                    self.getString("app_uid"),
                    self.getString("app_id")
                )
            )
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                hasResume = true
                showSystemPushDialog()

                // Missing extras default to -1; only time_stamp decides whether action 5 is sent.
                val timeStamp = activity.intent?.getLongExtra("time_stamp", -1L) ?: -1L
                val schemeRouterAction =
                    activity.intent?.getLongExtra("scheme_router_action", -1L) ?: -1L

                LoggerHolder.log(6, LogTag.DEFAULT.name, "timestamp $timeStamp schemeRouterAction $schemeRouterAction", null, "unknown_file", "unknown_method", 0)

                if (timeStamp != -1L) {
                    viewModel.handle(
                        5,
                        Variant.ofMap(
                            "time_stamp" to timeStamp,
                            "scheme_router_action" to schemeRouterAction
                        )
                    )
                    // The extras are removed so that a later resume of the same intent does not
                    // send action 5 again.
                    activity.intent?.removeExtra("time_stamp")
                    activity.intent?.removeExtra("scheme_router_action")
                }
            }
            Lifecycle.Event.ON_STOP -> {
                // Stop sends action 18; destroy sends action 22, clears hasResume and removes the
                // install receiver.
                viewModel.handle(18, Variant.EMPTY)
            }
            Lifecycle.Event.ON_DESTROY -> {
                viewModel.handle(22, Variant.EMPTY)
                hasResume = false
                unregisterSecureInstallReceiver()
            }
            else -> {
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun pushInitSuccess(param: PushInitSuccess) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog] push ready : $param", null, "unknown_file", "unknown_method", 0)
        pushInitSuccess = true
        showSystemPushDialog()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun applySystemPushDialog(param: ApplySystemPushDialog) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog] apply ready: $param", null, "unknown_file", "unknown_method", 0)
        applySystemPushDialog = true
        showSystemPushDialog()
    }

    private fun showSystemPushDialog() {
        // Whichever of push-ready, apply-ready and resume arrives last triggers the dialog, and
        // only while the activity is not finishing.
        if (pushInitSuccess && applySystemPushDialog && hasResume && !activity.isFinishing) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "[push dialog] ready show", null, "unknown_file", "unknown_method", 0)
            // Cleared first so the dialog is not triggered again until the next ON_RESUME.
            hasResume = false
            PushController.pushImpl.enableOppoNotification(AppGlobals.application)
            viewModel.handle(19)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivHomeAvatar -> {
                viewModel.handle(8)
                // An avatar tap sends action 8, tells the red-dot view's view model with value
                // true, then opens the profile page.
                binding.menuBar.homeRedDot.viewModel.handle(
                    823888,
                    Variant.ofBoolean(true)
                )
                context.navigateGlobally("wemeet://page/profile")
            }
            R.id.tvHistoryMeeting -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onClick tvHistoryMeeting", null, "unknown_file", "unknown_method", 0)
                // The history tap is forwarded to the meeting list's view model as action 4.
                binding.meetingListView.viewModel.handle(4)
            }
            R.id.btnEnvState -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "wemeet://page/debug", null, "unknown_file", "unknown_method", 0)
                context.navigate("wemeet://page/debug")
            }
            R.id.ivBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * 处理导航栏
     */
    private fun initNavigationView() {
        // This view is itself the click listener; onClick dispatches on the view id, and every
        // button is throttled to oneSecond.
        val clickListener = this

        // 主页Profile
        binding.menuBar.ivHomeAvatar.setOnThrottleClickListener(clickListener, oneSecond)

        // 主页历史会议
        binding.tvHistoryMeeting.setOnThrottleClickListener(clickListener, oneSecond)

        // 返回
        binding.menuBar.ivBack.setOnThrottleClickListener(clickListener, oneSecond)

        // 展示环境切换标志
        if (VersionInfo.isDebugToolsEnabled()) { // 只在开启调试工具时处理
            LoggerHolder.log(6, LogTag.DEFAULT.name, "show env state icon !!", null, "unknown_file", "unknown_method", 0)
            // The null check inflates the stub at most once; the layout is found by name at
            // runtime, and an id of 0 means it does not exist, so nothing is inflated.
            if (btnEnvState == null) {
                val btnEnvStateId = resources.getIdentifier(
                    "home_menu_bar_debug_state_layout",
                    "layout",
                    context.packageName
                )
                if (btnEnvStateId != 0) {
                    binding.menuBar.envStateStub.layoutResource = btnEnvStateId
                    val view: View = binding.menuBar.envStateStub.inflate()
                    // The cast requires the inflated layout's root to be an ImageView.
                    btnEnvState = view as ImageView
                }
            }

            btnEnvState?.setOnThrottleClickListener(clickListener, oneSecond)
        }
    }

    /**
     * 无会议tips 显示与隐藏
     */
    private fun updateEmptyTipsVisibility(listEmpty: Boolean = true) {
        // initView calls this with the default true, so the tips and logo start in the empty-list
        // state until the adapter reports.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[no_meeting_tips]: update , listEmpty : $listEmpty", null, "unknown_file", "unknown_method", 0)
        binding.noMeetingTips.root.visibility = if (listEmpty) View.VISIBLE else View.GONE
        // The description is set only for an empty list, so accessibility services announce the
        // empty state.
        binding.meetingListView.contentDescription =
            if (listEmpty) { // 辅助功能"请无障碍模式的用户可以考虑手动选择此播报项"
                context.getString(R.string.wm_abt_home_empty_meeting_list)
            } else {
                null
            }

        this.updateLogoVisibleState(listEmpty)
    }

    private fun initViewWithViewModel() {
        val meeting = Variant.newMap()
        // The application view model fills the map with action 10. If a non-null meeting_item is
        // present, InMeetingActivity starts with EXTRA_NEED_JOIN false and the nickname from
        // join_param, which may be null.
        AppInitializer.applicationVm.handle(10, meeting)
        if (meeting.has("meeting_item")) {
            val meetingItem = meeting.getMap("meeting_item")
            if (meetingItem != null) {
                val joinParam = meeting.getMap("join_param")
                context.apply {
                    startActivity(
                        Variant.putExtra(
                            Intent(context, InMeetingActivity::class.java)
                                .putExtra(InMeetingController.EXTRA_NEED_JOIN, false),
                            "meetingItem",
                            meetingItem
                        )
                            .putExtra("nickname", joinParam?.getString("nickname"))
                    )
                }
            }
        }
    }

    private var mSecureInstallReceiver: BroadcastReceiver? = null

    /**
     * 注册应用安装广播
     */
    fun registerSecureInstallReceiver() {
        // The guard ensures that repeated download requests register only one receiver.
        if (mSecureInstallReceiver == null) {
            mSecureInstallReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null && Intent.ACTION_PACKAGE_ADDED == intent.action) {
                        val packageName = intent.dataString
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "${Intent.ACTION_PACKAGE_ADDED}  packageName : $packageName", null, "unknown_file", "unknown_method", 0)
                        // For package broadcasts, dataString has the form "package:<name>", so
                        // contains is used instead of equality. The result is forwarded only while
                        // the view model is attached.
                        if (packageName != null && packageName.contains("com.tencent.qqpimsecure") && context != null) {
                            if (viewModel.attached) {
                                viewModel.handle(
                                    10,
                                    Variant.ofBoolean(false)
                                )
                            }
                        }
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            // ACTION_PACKAGE_ADDED intents carry a package: data URI, so the filter must declare
            // that scheme or the broadcast will not match.
            intentFilter.addDataScheme("package")
            context.registerReceiver(mSecureInstallReceiver, intentFilter)
        }
    }

    /**
     * 注销应用安装广播
     */
    private fun unregisterSecureInstallReceiver() {
        // Resetting the field to null makes a second call a no-op and allows the receiver to be
        // registered again.
        if (mSecureInstallReceiver != null) {
            context.unregisterReceiver(mSecureInstallReceiver)
            mSecureInstallReceiver = null
        }
    }

    /**
     * Requires the host activity to be a HomeActivity; the call is delegated to its back handling.
     */
    private fun onBackPressed() {
        (activity as HomeActivity).onBackPressed()
    }

    /**
     * Sticky, so an invite posted before registration is still applied once the view model
     * attaches.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSendWeChatMiniProgramInviteEvent(event: SendWeChatMiniProgramInviteEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSendWeChatMiniProgramInviteEvent：${event.value}", null, "unknown_file", "unknown_method", 0)
        binding.menuBar.weChatMiniProgramActivityIdView.setActivityIdByMeetingCode(event.value)
    }

    /**
     * Not sticky, so only upgrade checks posted while this view is registered reach the upgrade
     * view's view model as action 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckUpgradeEvent(event: CheckUpgradeEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onCheckUpgradeEvent $event", null, "unknown_file", "unknown_method", 0)
        binding.upgradeView.viewModel.handle(1)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()

        // Pairs with the register call in onViewModelAttached.
        EventBus.getDefault().unregister(this)
    }
}
