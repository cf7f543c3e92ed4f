/*
 * Renders a meeting waiting room as a LinearLayout driven by a StatefulViewModel. The @VMProperty
 * handlers receive maps of titles, meeting info, visibility flags, checkbox states and message
 * counts, and write them into the inflated binding. User actions travel the other way as handle()
 * calls that carry an action number and, for the mic, speaker and camera checkboxes, the new
 * checked state. onUIDataChanged stores a hide text that onBindHidePasswordAndMeetingCode later
 * shows, so the hidden-code label displays whatever the last 400100 update supplied. Exiting,
 * finishing and permission requests go through the host activity, which must be an
 * InMeetingController or a BaseActivity depending on the path.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.module.joinmeeting.databinding.WmViewWaitingRoomBinding
import com.tencent.wemeet.module.provider.WaitingRoomProvider
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.permissionutils.PermissionHandlerDefaultImpl
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "join_meeting")
class WaitingRoomView : LinearLayout, MVVMView<StatefulViewModel>, WaitingRoomProvider {

    /**
     * Written only by onUIDataChanged and read only by onBindHidePasswordAndMeetingCode. If 400105
     * arrives before any 400100 update, the label shows this initial value.
     */
    private var mHideMeetingCodeString = ""
    /**
     * Runs after the super constructor call and before every constructor body, so the listeners
     * below can already use binding. Passing true attaches the inflated layout as a child of this
     * view.
     */
    val binding: WmViewWaitingRoomBinding = WmViewWaitingRoomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Wires every control to the view model. A CompoundButton toggles itself before its click
     * listener runs, so isChecked read inside each listener is the state the user just chose.
     */
    constructor(context: Context) : super(context) {
        // The checkbox state is sent under action 1 as a boolean Variant. Speaker uses 3 and
        // camera uses 0.
        binding.checkboxWaitingRoomEnableMic.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableMic.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable mic: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(1, Variant.ofBoolean(enable))
        }

        binding.checkboxWaitingRoomEnableSpeaker.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableSpeaker.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable speaker: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(3, Variant.ofBoolean(enable))
        }

        binding.checkboxWaitingRoomEnableCamera.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableCamera.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable camera: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(0, Variant.ofBoolean(enable))
        }
        // The message button sends action 6 with no payload.
        binding.waitingRoomMsgView.setOnClickListener {
            this.getViewModel().handle(6)
        }
        // The host activity must implement InMeetingController, otherwise this cast throws
        // ClassCastException at click time.
        binding.btnWaitingRoomExit.setOnClickListener {
            (this.getActivity() as InMeetingController).requestExitMeeting()
        }
        // Swallow clicks on the room itself so they don't reach views below
        setOnClickListener { }
    }

    /**
     * Used when the view is inflated from XML. It installs the same listeners and action numbers
     * as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.checkboxWaitingRoomEnableMic.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableMic.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable mic: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(1, Variant.ofBoolean(enable))
        }

        binding.checkboxWaitingRoomEnableSpeaker.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableSpeaker.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable speaker: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(3, Variant.ofBoolean(enable))
        }

        binding.checkboxWaitingRoomEnableCamera.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableCamera.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable camera: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(0, Variant.ofBoolean(enable))
        }
        binding.waitingRoomMsgView.setOnClickListener {
            this.getViewModel().handle(6)
        }
        binding.btnWaitingRoomExit.setOnClickListener {
            (this.getActivity() as InMeetingController).requestExitMeeting()
        }
        // Swallow clicks on the room itself so they don't reach views below
        setOnClickListener { }
    }

    /**
     * Installs the same listeners and action numbers as the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding.checkboxWaitingRoomEnableMic.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableMic.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable mic: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(1, Variant.ofBoolean(enable))
        }

        binding.checkboxWaitingRoomEnableSpeaker.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableSpeaker.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable speaker: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(
                3,
                Variant.ofBoolean(enable)
            )
        }

        binding.checkboxWaitingRoomEnableCamera.setOnClickListener {
            val enable = binding.checkboxWaitingRoomEnableCamera.isChecked
            LoggerHolder.log(6, LogTag.DEFAULT.name, "click enable camera: $enable", null, "unknown_file", "unknown_method", 0)
            this.getViewModel().handle(
                0,
                Variant.ofBoolean(enable)
            )
        }
        binding.waitingRoomMsgView.setOnClickListener {
            this.getViewModel().handle(6)
        }
        binding.btnWaitingRoomExit.setOnClickListener {
            (this.getActivity() as InMeetingController).requestExitMeeting()
        }
        // Swallow clicks on the room itself so they don't reach views below
        setOnClickListener { }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the loading view takes no layout space while hidden.
     */
    fun setLoading(show: Boolean) {
        if (show) {
            binding.waitingRoomViewLoading.visibility = View.VISIBLE
        } else {
            binding.waitingRoomViewLoading.visibility = View.GONE
        }
    }

    /**
     * Android calls this only after inflating the view from XML. A view built in code with the
     * Context-only constructor does not get the theme listener unless something else calls
     * initListener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initListener()
    }

    private fun initListener() {
        // Sends action 10 with the theme text currently displayed, which is the text last set by
        // onMeetingInfoChanged.
        binding.waitingRoomThemeContent.setOnClickListener {
            this.getViewModel().handle(
                10,
                Variant.ofMap("meeting_subject" to binding.waitingRoomThemeContent.text)
            )
            // Affects only a transition that is already pending, so it has to run after handle()
            // returns.
            this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Bound to 400100. It fills the static labels, and also caches the hide text so that 400105
     * can use it later.
     */
    @VMProperty(name = 400100)
    fun onUIDataChanged(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUIDataChanged", null, "unknown_file", "unknown_method", 0)
        binding.waitingRoomStartTimeTitle.text = data.getString("title_start_time")
        binding.waitingRoomThemeTitle.text = data.getString("title_theme")
        binding.tvWaitingroomEnableMicTitle.text = data.getString("title_checkbox_open_mic")
        binding.tvWaitingRoomEnableSpeakerTitle.text = data.getString("title_checkbox_speaker_on")
        binding.tvWaitingroomEnableCameraTitle.text = data.getString("title_checkbox_open_camera")
        binding.tvWaitingRoomSettingsTitle.text = data.getString("title_setting")
        mHideMeetingCodeString = data.getString("hide_meeting_code_content")
        // For example, a meeting_code of "123456789" is displayed as "123 456 789 " with a
        // trailing space, and "12345678" as "123 456 78".
        binding.tvWaitingRoomMeetingCode.text = formatCode(data.getString("meeting_code"))
    }

    /**
     * The code label and the hide label are always toggled as a pair, so exactly one of them is
     * visible.
     */
    @VMProperty(name = 400105)
    fun onBindHidePasswordAndMeetingCode(hidePasswordAndMeetingCode: Boolean) {
        if (hidePasswordAndMeetingCode) {
            binding.tvWaitingRoomMeetingCode.visibility = View.GONE
            binding.tvWaitingRoomHideContent.visibility = View.VISIBLE
            binding.tvWaitingRoomHideContent.text = mHideMeetingCodeString
        } else {
            binding.tvWaitingRoomMeetingCode.visibility = View.VISIBLE
            binding.tvWaitingRoomHideContent.visibility = View.GONE
        }
    }

    /**
     * Bound to 400101. The theme text set here is what the theme click listener later sends back
     * to the view model.
     */
    @VMProperty(name = 400101)
    fun onMeetingInfoChanged(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WaitingRoomVm_kUiMeetingInfo $value", null, "unknown_file", "unknown_method", 0)
        binding.waitingRoomStartTimeContent.text = value.getString("content_start_time")
        binding.waitingRoomThemeContent.text = value.getString("content_theme")
    }

    /**
     * Bound to 400102. Each missing flag is read through getBoolean, and every section is shown or
     * hidden on each update.
     */
    @VMProperty(name = 400102)
    fun onWaitingRoomInfoChanged(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WaitingRoomVm_kWaitingRoomInfo $value", null, "unknown_file", "unknown_method", 0)
        binding.waitingRoomTips.text = value.getString("content_waiting_wording")
        // The tips use INVISIBLE rather than GONE, so their space stays reserved and the layout
        // below does not jump.
        binding.waitingRoomTips.visibility =
            if (value.getBoolean("visible_of_waiting_wording")) View.VISIBLE else View.INVISIBLE

        binding.waitingRoomStartTime.visibility =
            if (value.getBoolean("visible_of_start_time")) View.VISIBLE else View.GONE

        binding.waitingRoomTheme.visibility =
            if (value.getBoolean("visible_of_theme")) View.VISIBLE else View.GONE

        binding.waitingRoomEnableMic.visibility =
            if (value.getBoolean("visible_of_checkbox_open_mic")) View.VISIBLE else View.GONE

        binding.waitingRoomEnableSpeaker.visibility =
            if (value.getBoolean("visible_of_checkbox_speaker_on")) View.VISIBLE else View.GONE

        binding.waitingRoomEnableCamera.visibility =
            if (value.getBoolean("visible_of_checkbox_open_camera")) View.VISIBLE else View.GONE

        binding.waitingRoomMsgView.visibility =
            if (value.getBoolean("visible_of_button_chat")) View.VISIBLE else View.GONE
        // Grey out the chat button only when chat is explicitly disabled
        if (binding.waitingRoomMsgView.visibility == View.VISIBLE) {
            // A missing enabled_of_chat key counts as enabled. When the button is hidden, this
            // block is skipped and the previous enabled state and drawables are left unchanged.
            if (value.has("enabled_of_chat") &&
                !value.getBoolean("enabled_of_chat")
            ) {
                binding.waitingRoomMsgView.isEnabled = false
                binding.waitingRoomMsgImgView.setImageResource(R.drawable.wm_icon_tools_member_msg_disable)
                binding.waitingRoomMsgView.setBackgroundResource(R.drawable.wm_shape_watingroom_circle_press_bg)
            } else {
                binding.waitingRoomMsgView.isEnabled = true
                binding.waitingRoomMsgImgView.setImageResource(R.drawable.wm_icon_tools_member_normal)
                binding.waitingRoomMsgView.setBackgroundResource(R.drawable.wm_waitingroom_msg_bg)
            }
        }
    }

    /**
     * Bound to 400103. Setting isChecked from code does not fire the click listeners, so this
     * update is not echoed back to the view model as a user action.
     */
    @VMProperty(name = 400103)
    fun onUICheckStateChanged(checkState: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WaitingRoomVm_kCheckState $checkState", null, "unknown_file", "unknown_method", 0)
        binding.checkboxWaitingRoomEnableMic.isChecked =
            checkState.getBoolean("check_state_open_mic")
        binding.checkboxWaitingRoomEnableSpeaker.isChecked =
            checkState.getBoolean("check_state_speaker_on")
        binding.checkboxWaitingRoomEnableCamera.isChecked =
            checkState.getBoolean("check_state_open_camera")
    }

    /**
     * Bound to 400104. Nothing happens for a false value, so only a true value tears down the
     * screen.
     */
    @VMProperty(name = 400104)
    fun onDisposeinMeetingView(dispose: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WaitingRoomVm_kDisposeInMeetingView $dispose", null, "unknown_file", "unknown_method", 0)
        if (dispose.asBoolean()) {
            // The activity finishes first, and then the in-meeting foreground service is stopped.
            this.getActivity().finish()
            ModuleBase.inMeetingForegroundServiceCtrl.stop()
        }
    }

    /**
     * Bound to 400106. It sets the same visibility that onWaitingRoomInfoChanged sets, so
     * whichever update arrives last wins. It does not reapply the enabled state or the drawables.
     */
    @VMProperty(name = 400106)
    fun onShowMessageIcon(show: Boolean) {
        binding.waitingRoomMsgView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Bound to 400107. For example, 5 shows "5", 150 shows "99+", and 0 or any negative count
     * hides the badge.
     */
    @VMProperty(name = 400107)
    fun onNewMessageCount(count: Int) {
        binding.waitingRoomMsgCount.text = if (count > 99) {
            "99+"
        } else {
            count.toString()
        }
        binding.waitingRoomMsgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Bound to 400108. The host activity must be a BaseActivity. The params map and the numbers 9
     * and 8 are passed unchanged to PermissionHandlerDefaultImpl.
     */
    @VMProperty(name = 400108)
    fun onMediaNotAccessible(params: Variant.Map) {
        (this.getActivity() as BaseActivity).requestPermission(
            object : PermissionHandlerDefaultImpl(
                this@WaitingRoomView,
                params,
                9,
                8
            ) {
                // Only this callback is overridden. A grant sends action 7, and every other
                // outcome is left to the default handler.
                override fun onPermissionGranted(permission: String) {
                    this@WaitingRoomView.getViewModel().handle(7)
                }
            }
        )
    }

    /**
     * Bound to 400110. This toggles the whole waiting room view, including all of its children.
     */
    @VMProperty(name = 400110)
    fun onWaitingRoomVisibility(params: Variant.Map) {
        val show = params.getBoolean("show")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "waitingroom visibility: $show", null, "unknown_file", "unknown_method", 0)
        visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Bound to 400111. It only forwards the show flag to setLoading.
     */
    @VMProperty(name = 400111)
    fun onLoadingStateChange(params: Variant.Map) {
        val show = params.getBoolean("show")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "WaitingRoomView: the loading is $show", null, "unknown_file", "unknown_method", 0)
        setLoading(show)
    }

    /**
     * Implements WaitingRoomProvider by padding the LinearLayout itself, which insets all of the
     * inflated content.
     */
    override fun setRoomPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    // Inserts a space after every group of three characters
    private fun formatCode(code: String): String {
        // Matches three characters at a time from the left and does not overlap matches. Any
        // leftover of one or two characters gets no space.
        val regex = Regex("(.{3})")
        val formatCode = regex.replace(code, "$1 ")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "the formated value is $formatCode", null, "unknown_file", "unknown_method", 0)
        return formatCode
    }

    /**
     * The view model type that this view reports through MVVMView.
     */
    override val viewModelType: Int get() = 4
}
