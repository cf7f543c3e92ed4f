/*
 * Drives the form that schedules a new meeting or modifies an existing one, as a ConstraintLayout
 * bound to a stateful view model. onFinishInflate runs first: it binds the layout and reads the
 * intent into fromModify, meetingId and modifyMeetingItem, which onViewModelAttached then relies
 * on when it pushes initial data to the view model. From there the view model pushes state into
 * the VMProperty methods, and user input goes back through numbered viewModel.handle actions.
 * Begin and end times are kept as epoch seconds and as Calendars in the selected time zone. On
 * submit, the form is gathered into a Variant map and sent as either a schedule action or a modify
 * action.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setEnablePasswordLetter
import com.tencent.wemeet.ktextensions.setMeetingPasswordInputFilter
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.module.schedulemeeting.activity.TimeZoneListActivity
import com.tencent.wemeet.module.schedulemeeting.databinding.WmActivityScheduleRefactorBinding
import com.tencent.wemeet.module.schedulemeeting.fragment.MemberShipData
import com.tencent.wemeet.module.schedulemeeting.fragment.MemberShipFragment
import com.tencent.wemeet.module.schedulemeeting.fragment.MuteOnJoinFragment
import com.tencent.wemeet.module.schedulemeeting.modules.navigateGlobally
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewTreeAttachOrder
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.impl.PickWeWorkContactCallback
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.base.widget.wheel.builder.TimePickerBuilder
import com.tencent.wemeet.sdk.base.widget.wheel.configure.TimeSelect
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnScheduleDurationSelectListener
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnScheduleTimeSelectListener
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import com.tencent.wemeet.sdk.event.InviteeItemsEditEvent
import com.tencent.wemeet.sdk.event.SelectTimeZoneEvent
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingDateEvent
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingRuleEvent
import com.tencent.wemeet.sdk.event.SelectedFinishRepeatMeetingTimesEvent
import com.tencent.wemeet.sdk.event.SelectedRepeatMeetingEvent
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteItems
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserController
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.MeetingItemFormat
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.uikit.util.WmClickableSpan
import com.tencent.wemeet.sdk.util.DateUtils
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.ScheduleMoreHelper
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.EmojiInputFilter
import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter
import com.tencent.wemeet.sdk.view.indexOfViewId
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Registered under the "schedule_meeting" module and inflated from XML. That is why the
 * constructor requires a non-null AttributeSet, and defStyle defaults to 0 through the
 * JvmOverloads constructors.
 */
@WemeetModule(name = "schedule_meeting")
class ScheduleRefactorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMViewGroup, View.OnClickListener {

    /**
     * Intent extra keys that handleSetMeetingInfo reads, plus fixed durations and the fallback
     * subject length.
     */
    companion object {
        /**
         * Intent extra key whose value becomes modifyType. When it is present and the screen is in
         * modify mode, handleSetMeetingInfo sends the modify scene to the view model.
         */
        const val MODIFY_TYPE = "modify_type"
        /**
         * Intent extra key whose value becomes modifyTypePeriodFrom. That value later decides
         * modify_from on submit, 3 for the period list and 2 otherwise.
         */
        const val MODIFY_TYPE_PERIOD_FROM = "modify_type_period_from"
        /**
         * Durations in milliseconds. For example kHalfHour is 30 * 60 * 1000 = 1,800,000 and
         * kOneDay is 24 * 60 * 60 * 1000 = 86,400,000.
         */
        private const val kOneHour = 60 * 60 * 1000L
        private const val kHalfHour = 30 * 60 * 1000L
        private const val kQuarterOfAnHour = 15 * 60 * 1000L
        private const val kHalfDay = 12 * 60 * 60 * 1000L
        private const val kOneDay = 24 * 60 * 60 * 1000L
        /**
         * Starting limit for subject characters, kept until onMeetingSubjectLength stores the
         * value pushed by the view model.
         */
        private const val kDefaultMeetingSubjectLength = 256
    }

    /**
     * Becomes true when the private-meeting header is shown for a new meeting. Becomes false again
     * once the private meeting info page is shown or its back callback fires.
     */
    var canGoBackScheduleActivity: Boolean = false
    /**
     * Marks that the private meeting info layout has already been inflated into svContent, so
     * repeated pushes of that page do not add a second copy.
     */
    var viewWeChatPrivateMeetView: Boolean = false

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(1)

    /**
     * The order matters. The EventBus subscription is live before any action is sent.
     * handleSetMeetingInfo and initViewWithViewModel read the intent state captured in
     * onFinishInflate. The template request from setTemplateMeetingId goes last, after the form
     * has been filled from the modify item.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
        ScheduleMoreHelper.add(binding.clCardList)
        handleSetMeetingInfo()
        initViewWithViewModel()
        setTemplateMeetingId()
    }

    /**
     * Asks the framework to attach child views to their view models before this view, so the
     * extension items reach onChildViewsChanged with their own bindings.
     */
    override val attachOrder: ViewTreeAttachOrder get() = ViewTreeAttachOrder.ChildFirst

    /**
     * Swaps a placeholder child for an extension view at the same index and with the same layout
     * params, so the replacement takes the placeholder's position and size. If the placeholder is
     * not a direct child of the chosen container, the method returns without changing anything.
     */
    private fun replaceStub(
        stubId: Int,
        replaceView: ExtensionViewItem
    ) {
        val stubContainer: ViewGroup = findViewGroup(stubId)
        val index = stubContainer.indexOfViewId(stubId)
        if (index == -1) {
            return
        }
        // The layout params are read before removeViewAt, because the placeholder view is detached
        // afterwards.
        val stubLayoutParams = stubContainer.getChildAt(index).layoutParams
        stubContainer.removeViewAt(index)
        stubContainer.addView(replaceView.view, index, stubLayoutParams)
    }

    private fun findViewGroup(stubId: Int): ViewGroup {
        // Looks in scheduleContainer first. Any stub that is not a direct child there is assumed
        // to be in scheduleMoreContainer; if it is in neither, replaceStub later finds index -1
        // and stops.
        val stubContainer: ViewGroup = if (binding.scheduleContainer.indexOfViewId(stubId) != -1) {
            binding.scheduleContainer
        } else {
            binding.scheduleMoreContainer
        }
        return stubContainer
    }

    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        // The position in this array pairs each incoming child item with the stub it replaces:
        // item 0 replaces stubScheduleMeetingRoom, item 1 replaces stubWaitingRoom, and so on. A
        // list with more than the eleven entries here would index past the end of the array.
        val childLayoutIds = arrayOf(
            R.id.stubScheduleMeetingRoom,
            R.id.stubWaitingRoom,
            R.id.stubQuestionnaire,
            R.id.stubMeetingSetting,
            R.id.stubInviteInternal,
            R.id.stubInviteWework,
            R.id.clHostKey,
            R.id.stubWaterMark,
            R.id.stubAutoRecord,
            R.id.stubDoc,
            R.id.stubVote
        )
        LoggerHolder.log(6, LogTag.DEFAULT.name, childrenItems.toString(), null, "unknown_file", "unknown_method", 0)
        // Properties are pushed into the child views before they are moved into the tree, so each
        // replacement view appears already populated.
        childrenItems.applyPropertiesToViews()
        childrenItems.forEachIndexed { index, item ->
            replaceStub(childLayoutIds[index], item)
        }
    }

    private fun setTemplateMeetingId() {
        // Converts the whole extras bundle of the launching intent into a Variant and sends it as
        // action 65. Nothing is sent when the intent carries no extras.
        activity.intent.extras?.toVariant()?.run {
            viewModel.handle(65, this)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Pairs with the register call in onViewModelAttached, so the Subscribe handlers stop
        // receiving events once the view model is gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only in modify mode with a modify_type extra present: it stores modifyType and
     * modifyTypePeriodFrom, then sends action 37 with the original meeting item and a modify_scene
     * flag. The flag is 1 when modifyType equals the PERIOD type and 0 otherwise.
     */
    private fun handleSetMeetingInfo() {
        val intent = activity.intent ?: return
        if (fromModify && intent.hasExtra(MODIFY_TYPE)) {
            val scheduleData = Variant.CREATOR.newMap()
            scheduleData["meeting_item"] = modifyMeetingItem
            modifyType = intent.getStringExtra(MODIFY_TYPE) ?: ""
            modifyTypePeriodFrom = intent.getStringExtra(MODIFY_TYPE_PERIOD_FROM) ?: ""
            if (modifyType == ViewDefineConstant.ModifyType.PERIOD.type) {
                scheduleData["modify_scene"] = 1
            } else {
                scheduleData["modify_scene"] = 0
            }
            viewModel.handle(37, scheduleData)
        }
    }

    /**
     * Read from the "meeting_id" extra, with 0 as the default. It is copied into
     * InviteUserController before any invitee screen is launched.
     */
    private var meetingId: Long = 0L
    /**
     * The starting meeting data in modify mode, and an empty map otherwise. It is assigned in
     * onFinishInflate only when the activity has an intent; later reads such as the time zone
     * lookup in initViewWithViewModel depend on that assignment.
     */
    private lateinit var modifyMeetingItem: Variant.Map
    lateinit var binding: WmActivityScheduleRefactorBinding
    /**
     * Set from the "schedule_modify" extra. It selects the modify path for titles, the password
     * prefill, time initialisation and the submit action.
     */
    private var fromModify = false
    /**
     * The default subject pushed by onDefaultSubject. initViewWithViewModel puts it into the
     * subject field only when a new meeting is being created.
     */
    private var mScheduleSubject = ""
    private var modifyType: String = ViewDefineConstant.ModifyType.NORMAL.type
    private var modifyTypePeriodFrom: String = ViewDefineConstant.ModifyTypePeriodFrom.HOME.type
    /**
     * Together with mScheduleModifyType this decides in updatePeriodUI whether the time zone row
     * stays enabled.
     */
    private var mIsPeriodMeeting = false

    private var mScheduleModifyType = 0
    /**
     * The mute-on-join option id last pushed by onMuteOnJoinChanged. It is written into the
     * meeting item as mute_on_join on submit.
     */
    private var mMuteOnJoinSelectId = 0L

    /**
     * Built anew on every open of the time or duration picker in showTimeSelectDialog. The picker
     * listeners read it to toggle the dialog, so they rely on showTimeSelectDialog having run
     * first.
     */
    private lateinit var timePicker: TimePickerView

    /**
     * beginTime，endTime 的时间戳，单位：s
     */
    private var beginTime = ((System.currentTimeMillis() / 1000) - (System.currentTimeMillis() / 1000) % 1800) + 1800
    private var minSecond: Long = System.currentTimeMillis() / 1000
    /**
     * The end time defaults to 1800 s, that is 30 minutes, after the default begin time.
     * onDateInfoUpdate overwrites it.
     */
    private var endTime: Long = beginTime + 1800

    /**
     * These four bounds, in seconds, are all replaced by onDateInfoUpdate. They only reach the
     * picker through the min and max calendars.
     */
    private var beginMinTime: Long = 0 //开始时间最小值，单位：s
    private var beginMaxTime: Long = 0 //开始时间最大值，单位：s
    private var endMinTime: Long = 0
    private var endMaxTime: Long = 0
    private var beginDayOfWeek: String = ""
    private var endDayOfWeek: String = ""
    /**
     * The duration value from "duration_time" or from the duration picker. initMeetingDuration
     * multiplies it by 1000 for the picker, and onDurationChanged divides it by 1000 before
     * sending.
     */
    private var meetingDurationTime: Long = 0
    /**
     * A copy of the time zone payload. Its "list" holds entries with "id" and "desc", and the
     * optional "select_index" points into that list. It stays empty until onGetTimeZoneList runs,
     * so the time zone lookups before then fall back to defaults.
     */
    private var timeZoneData = Variant.CREATOR.newMap()
    private val sdf: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    private var weWorkSessionKey: String = ""
    private var weWorkOpenUserId: String = ""
    /**
     * Open ids passed to the contact picker so earlier picks show as selected. handleAuthData
     * fills them, and the picker callback replaces them.
     */
    private val hostSelectedOpenIds = ArrayList<String>()
    private val memberSelectedOpenIds = ArrayList<String>()

    private var meetingSubjectLengthMax = kDefaultMeetingSubjectLength //最大会议主题长度
    private var mCurMeetingRoomId: String = ""
    /**
     * Decides where login_users_only comes from on submit. When true the login-only switch
     * supplies 1 or 0; otherwise memberShipType is used.
     */
    private var loginUsersOnlyVisible = false
    /**
     * When true, the membership row hides its arrow and its description uses
     * mEnterpriseLockCloseTextColor.
     */
    private var mMembershipTypeLock = false //membership_type 三合一安全设置锁
    private var mEnterpriseLockCloseTextColor = 0

    /**
     * Recreated on each picker click so the begin-time and duration listeners do not carry over
     * between the two pickers.
     */
    private lateinit var timeBuilder: TimePickerBuilder
    private var memberShipType = 0

    /**
     * Formats begin dates for MeetingItemFormat. setTimeZone changes its zone, so the text follows
     * the selected meeting time zone rather than the device zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * The begin and end moments, and their allowed ranges, as Calendars. The same instances are
     * handed to TimeSelect and moved to the selected zone in setTimeZone.
     */
    private val beginCalendar = Calendar.getInstance()
    private val beginMinCalendar = Calendar.getInstance()
    private val beginMaxCalendar = Calendar.getInstance()

    private val endCalendar = Calendar.getInstance()
    private val endMinCalendar = Calendar.getInstance()
    private val endMaxCalendar = Calendar.getInstance()

    /**
     * Shared by the header's right button and buttonNext. In modify mode it sends action 2 with
     * getModifyVariant plus modify_from, which is 3 when opened from the period list and 2
     * otherwise; for a new meeting it sends action 1 with getScheduleVariant.
     */
    private val onScheduleClickListener by lazy {
        View.OnClickListener {
            val scheduleData = getMeetingItemValueFromView()
            if (fromModify) {
                val modifyData = getModifyVariant(scheduleData)
                modifyData["modify_from"] =
                    if (modifyTypePeriodFrom == ViewDefineConstant.ModifyTypePeriodFrom.PERIOD_LIST.type) {
                        3
                    } else {
                        2
                    }
                viewModel.handle(2, modifyData)
                // The password is masked in a copy, so the map already sent to the view model
                // keeps the real value while the log line shows asterisks.
                val logData = modifyData.copy().apply { set("password", "******") }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Schedule_kActionModify $logData", null, "unknown_file", "unknown_method", 0)
            } else {
                val logData = scheduleData.copy().apply { set("password", "******") }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "Schedule_kActionSchedule $logData", null, "unknown_file", "unknown_method", 0)
                viewModel.handle(1, getScheduleVariant(scheduleData))
            }
        }
    }

    /*  hide soft input */
    private val dismissKeyBoardOnTouchListener = OnTouchListener { v, _ ->
        KeyboardUtil.hideSoftInput(v)
        false
    }

    /**
     * Looked up lazily because these layouts only exist after inflateInviteeView has inflated
     * their stubs in onFinishInflate.
     */
    private val inviteInternalMembersView by lazy {
        findViewById<View>(R.id.inflateInviteInternalMembers)
    }

    private val inviteWeworkMembersView by lazy {
        findViewById<View>(R.id.inflateInviteWeWorkMembers)
    }

    /**
     * Uses GONE rather than INVISIBLE so that hidden rows take up no space in the layout.
     */
    private fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding must exist before anything else here. Every later method reaches its widgets
        // through it.
        binding = WmActivityScheduleRefactorBinding.bind(this)
        inflateInviteeView()
        activity.intent?.run {
            meetingId = getLongExtra("meeting_id", 0L)
            // Starts as an empty map so that new-meeting paths can call has() on it. In modify
            // mode it is replaced by the parceled item.
            modifyMeetingItem = Variant.CREATOR.newMap()
            fromModify = getBooleanExtra("schedule_modify", false)
            if (fromModify) {
                val parcelable = getParcelableExtra<Parcelable>("meetingItem")
                // The meeting item may arrive as a Variant or as a Bundle. Any other value,
                // including a missing extra, fails the cast to Bundle.
                modifyMeetingItem = if (parcelable is Variant) {
                    parcelable.asMap()
                } else {
                    val meetingItemBundle = parcelable as Bundle
                    meetingItemBundle.toVariant()
                }
            }
        }
        val fontSize = DimenUtil.dp2px(BaseR.dimen.wm_schedule_common_text_size).toFloat()
        binding.scheduleActivityWeMeetHeaderView.run {
            setMiddleText(if (fromModify) BaseR.string.wm_schedule_modify else BaseR.string.wm_schedule_succ)
            setMiddleTextSize(fontSize)
            setLeftImage(BaseR.drawable.wm_back_normal, BaseR.string.wm_abt_common_back)
            // Back sends action 80, the same action as onCloseActivity, and leaves closing the
            // screen to the view model.
            setLeftClickListener {
                viewModel.handle(80)
            }

            setRightText(BaseR.string.wm_done)
            setRightTextSize(fontSize)
            setRightTextImage(0)
            // Uses the link color list when it resolves, so the Done text can show enabled and
            // disabled states; otherwise it falls back to the single wm_b3 color.
            val rightTextColor = ContextCompat.getColorStateList(context, BaseR.color.wm_link_text_color_list)
            rightTextColor?.run {
                setRightTextColor(rightTextColor)
            } ?: kotlin.run {
                setRightTextColor(ContextCompat.getColor(context, BaseR.color.wm_b3))
            }
            setRightClickListener(onScheduleClickListener)
        }
        binding.run {
            buttonNext.setOnThrottleClickListener(onScheduleClickListener)
            // The password input layout is shown exactly while the password switch is on.
            clPasswordContainer.checkedChangeListener = object : WMSwitch.OnCheckedChangedListener {
                override fun onCheckChanged(switchOn: Boolean) {
                    clPasswordEtLayout.setVisible(switchOn)
                }
            }
            // Touches on the form and the header hide the soft keyboard through
            // dismissKeyBoardOnTouchListener.
            scheduleContainer.setOnTouchListener(dismissKeyBoardOnTouchListener)
            scheduleActivityWeMeetHeaderView.setOnTouchListener(dismissKeyBoardOnTouchListener)
            clCardList.setOnThrottleClickListener(this@ScheduleRefactorView)

            clInternalMeetingContainer.checkedChangeListener = object : WMSwitch.OnCheckedChangedListener {
                override fun onCheckChanged(switchOn: Boolean) {
                    viewModel.handle(54, Variant.CREATOR.ofBoolean(switchOn))
                }
            }
            // Needed so the ClickableSpan from buildLinkText receives taps inside the tip.
            clPayPlanTips.messageTextMovementMethod = LinkMovementMethod.getInstance()
            // Closing the pay plan tip sends action 19 with false, throttled to one click per 1000
            // ms.
            clPayPlanTips.closeBtnClickListener = OnThrottleClickListener(
                    {
                        viewModel.handle(19, Variant.CREATOR.ofBoolean(false))
                    },
                    1000
                )
            ibClearMeetingTheme.setOnThrottleClickListener(this@ScheduleRefactorView)
            clRepeatFrequencySetting.setOnThrottleClickListener(this@ScheduleRefactorView)
            clEndRepeatSetting.setOnThrottleClickListener(this@ScheduleRefactorView)
            // The calendar switch starts from the app setting "sp_need_calendar", which defaults
            // to true. Each toggle refreshes the repeat tip and sends action 22 with the new
            // state.
            clCalendar.isSwitchOn = context.appSettings.getBoolean("sp_need_calendar", true)
            clCalendar.checkedChangeListener = object : WMSwitch.OnCheckedChangedListener {
                override fun onCheckChanged(switchOn: Boolean) {
                    handlePeriodCalendarTipsVisibility(periodChecked, switchOn)
                    viewModel.handle(22, Variant.CREATOR.ofBoolean(switchOn))
                }
            }
            clZoneTime.setOnThrottleClickListener(this@ScheduleRefactorView)
            // Every subject edit sends action 62 with the full current text, including the empty
            // text left when the clear button is used.
            etScheduleSubject.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)
                    viewModel.handle(62, Variant.CREATOR.ofString(s.toString()))
                }
            })
        }
    }

    /**
     * Layouts are assigned before inflate() because a ViewStub inflates its layoutResource. Each
     * stub is inflated once here, before the lazy lookups can find the resulting views.
     */
    private fun inflateInviteeView() {
        binding.run {
            stubInviteInternalMembers.layoutResource = BaseR.layout.wm_core_invitee_internal_schedule_view
            stubInviteWeworkMembers.layoutResource = BaseR.layout.wm_core_invitee_wework_schedule_view
            stubInviteInternalMembers.inflate()
            stubInviteWeworkMembers.inflate()
        }
    }

    private fun handlePeriodCalendarTipsVisibility(periodChecked: Boolean, calendarChecked: Boolean) {
        // The repeat-frequency calendar tip appears only when the meeting repeats and calendar
        // sync is on at the same time.
        val visible = periodChecked && calendarChecked
        binding.wmMsgRepeatFrequencyTips.visible = visible
    }

    /**
     * Tracks whether the meeting repeats, for the calendar tip. It is set from the repeat-rule
     * event and from switchPeriodMeeting.
     */
    private var periodChecked: Boolean by Delegates.observable(false) { property, oldValue, newValue ->
    }

    private fun routeToPickWeWorkInvitees(userType: Int) {
        // User type 1 edits the host picks and every other type edits the member picks. The chosen
        // list both preselects contacts and receives the new picks.
        val selectedOpenIds = if (userType == 1) {
            hostSelectedOpenIds
        } else {
            memberSelectedOpenIds
        }
        // Collects the open ids from one completed pick. An empty contact list is ignored, which
        // leaves the previous selection as it was.
        val cb = object : PickWeWorkContactCallback {
            private val selectedWeWorkOpenIDs = ArrayList<String>()

            override fun onCompleted(errorCode: Int, contactList: List<Pair<String, String>>, selectedTicket: String) {
                if (contactList.isNotEmpty()) {
                    selectedWeWorkOpenIDs.clear()
                    val list = Variant.newList()
                    contactList.forEach {
                        // Each picked contact is sent as a map of open_userid and name, and its id
                        // is kept so the selected list can be refreshed.
                        list.add(Variant.ofMap("open_userid" to it.first, "name" to it.second))
                        selectedWeWorkOpenIDs.add(it.first)
                    }
                    val value = Variant.newMap()
                    value.set("invite_list", list)
                    value.set("selected_ticket", selectedTicket)
                    onSelected(value)
                    onConfirmAndDismissed()
                }
            }

            // Sends the picked contacts merged with user_type, then clears both id lists.
            // onConfirmAndDismissed runs right after and refills only the list for this user type.
            fun onSelected(data: Variant.Map) {
                viewModel.handle(
                    HandleInsider.HANDLE_INSIDER_SELECTED_WEWORK_CONTACTS,
                    Variant.CREATOR.ofMap(
                        "user_type" to userType
                    ).also {
                        it.mapMerge(data)
                    }
                )
                hostSelectedOpenIds.clear()
                memberSelectedOpenIds.clear()
            }

            // Replaces the target list with this pick, then removes and re-adds the user's own
            // open id so it appears exactly once, at the end of the host list. After a member
            // pick, for example, the host list holds only that own id, because onSelected cleared
            // it.
            fun onConfirmAndDismissed() {
                selectedOpenIds.clear()
                selectedOpenIds.addAll(selectedWeWorkOpenIDs)
                hostSelectedOpenIds.run {
                    remove(weWorkOpenUserId)
                    add(weWorkOpenUserId)
                }
                viewModel.handle(
                    HandleInsider.HANDLE_INSIDER_SELECTED_WEWORK_USER_TYPE,
                    Variant.CREATOR.ofInt(userType)
                )
            }
        }
        // Reports the result of the contact pick through action 32: the failure code on failure,
        // CODE_CANCEL on cancel, and 0 from the final lambda.
        AuthController.withView(this).onFailure { resultCode ->
            viewModel.handle(32, Variant.CREATOR.ofInt(resultCode))
        }.onCancel {
            viewModel.handle(
                32,
                Variant.CREATOR.ofInt(AuthConstants.CODE_CANCEL)
            )
        }.byWeWork().pickContacts(weWorkSessionKey, weWorkOpenUserId, selectedOpenIds, cb) {
            viewModel.handle(32, Variant.CREATOR.ofInt(0))
        }
    }

    /**
     * Called when a custom recurrence is chosen. It treats the meeting as repeating and shows the
     * calendar tip if the calendar switch is on.
     */
    @VMProperty(name = 560801)
    fun onRecurringCustomSelected() {
        handlePeriodCalendarTipsVisibility(true, binding.clCalendar.isSwitchOn)
    }

    /**
     * Shows either the "more" button or the extra settings container, never both.
     * ScheduleMoreHelper is notified first.
     */
    @VMProperty(name = 560792)
    fun onBindExpanded(expanded: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, expanded.toString(), null, "unknown_file", "unknown_method", 0)
        ScheduleMoreHelper.onMoreClick()
        binding.wmAbMore.visible = !expanded
        binding.scheduleMoreContainer.visible = expanded
    }

    /**
     * Runs the WeWork login flow again and sends the new auth code as action 74.
     */
    @VMProperty(name = 533149)
    fun onSessionKeyExpired() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
        AuthController.withView(this)
            .byWeWork()
            .login { oAuth2Param ->
                viewModel.handle(74, Variant.CREATOR.ofMap("auth_code" to oAuth2Param.authCode))
            }
    }

    /**
     * Launches the invitee screen named by router_type: 1 edit, 2 search, 3 WeWork edit with the
     * session key and own open id, 4 the WeWork contact picker. Any other value does nothing.
     * meetingId is published to InviteUserController before any launch.
     */
    @VMProperty(name = 560790)
    fun onRouterResultUpdate(result: Variant.Map) {
        val hasInviteeItems = result["has_invitee_items"].asBoolean()
        val userType = result.getInt("user_type")
        InviteUserController.meetingId = meetingId
        when (result.getInt("router_type")) {
            1 -> {
                ModuleBase.inviteUserController.startInviteeEditActivity(activity, userType, InviteItems(hasInviteeItems, null))
            }
            2 -> {
                ModuleBase.inviteUserController.startInviteeSearchActivity(activity, userType, InviteItems(hasInviteeItems, null))
            }
            3 -> {
                ModuleBase.inviteUserController.startWeWorkEditActivity(
                    activity,
                    1,
                    userType,
                    InviteItems(hasInviteeItems, null),
                    weWorkSessionKey,
                    weWorkOpenUserId
                )
            }
            4 -> {
                routeToPickWeWorkInvitees(userType)
            }
        }
    }

    /**
     * Entry point for the card picker's result. The chosen card id goes to the view model
     * unchanged as action 56.
     */
    fun onCapacityCardSelected(cardId: Variant) {
        viewModel.handle(56, cardId)
    }

    private fun routeToShowCapacityCardList() {
        viewModel.handle(55)
    }

    /**
     * Receives clicks from the throttled listeners registered with this view. IDs not listed here
     * are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clCardList -> routeToShowCapacityCardList()
            R.id.ibClearMeetingTheme -> {
                // Clearing the text first fires the subject watcher with an empty string, and
                // action 26 follows after it.
                binding.etScheduleSubject.setText("")
                viewModel.handle(26)
            }
            R.id.clRepeatFrequencySetting -> {
                viewModel.handle(47)
            }
            R.id.clEndRepeatSetting -> {
                viewModel.handle(48)
            }
            R.id.clZoneTime -> {
                // Opens the zone list with the current selection index, 0 when nothing is
                // selected, and the full list. The choice comes back as a SelectTimeZoneEvent.
                TimeZoneListActivity.startFromSelectIndex(context, getCurrentIndexId(), timeZoneData["list"])
            }
        }
    }

    /**
     * Handles the generic state channel. The loading indicator is dismissed only when the steps
     * view is hidden. State 3 shows an error alert and re-enables Done. State 2 finishes the
     * screen only for a completed modify action. Other states change nothing here.
     */
    override fun onStateChange(value: Variant.Map) {
        fun Variant.Map.getStringOrNull(key: String): String? = if (has(key)) getString(key) else null
        fun Variant.Map.getBoolOrDefault(key: String, default: Boolean): Boolean =
            if (has(key)) getBoolean(key) else default

        super.onStateChange(value)
        if (binding.scheduleStepsView.visibility == View.GONE) {
            (activity as? BaseActivity)?.dismissLoading()
        }
        when (value.getInt("state")) {
            3 -> {
                val data = value.getMap("data") ?: return
                binding.scheduleActivityWeMeetHeaderView.setRightEnable(true)
                (activity as? BaseActivity)?.apply {
                    val errTitle = data.getString("error_title")
                    val errMessage = data.getString("error_msg")
                    val btnText = resources.getString(BaseR.string.wm_ok)
                    showAlert(errTitle, errMessage, btnText)
                }
            }
            2 -> {
                val data = value.getMap("data") ?: return
                // A missing is_finished counts as false, so a state-2 payload only finishes the
                // screen when it reports action 2 and completion explicitly.
                if (data.getInt("action") == 2 && data.getBoolOrDefault("is_finished", false)) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "kActionModify update ok", null, "unknown_file", "unknown_method", 0)
                    val meetingId = data.getInteger("meeting_id")
                    // Keeps only the non-empty emails. For three contacts where one has an email,
                    // one has an empty email and one has no email key, the result holds one entry.
                    val contactList = data["contact_list"].asList().mapNotNull {
                        it.asMap().getStringOrNull("email")?.takeIf { email -> email.isNotEmpty() }
                    }
                    val intent = Intent().putExtra("meeting_id", meetingId)
                        .putExtra("scheme_url", "wemeet://page/premeeting/meetinginfo")
                        .putStringArrayListExtra("email_to_recipients", ArrayList(contactList))
                    // Returns the meeting id, a meeting info scheme url and the recipients to the
                    // caller with RESULT_OK, then closes the screen.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * All the times pushed here are epoch seconds and are multiplied by 1000 for Date. minSecond
     * mirrors begin_min_time. The begin label is refreshed in the current zone, and the duration
     * label shows the pushed text as is. A non-empty err_tips is shown as a toast.
     */
    @VMProperty(name = 560720)
    fun onDateInfoUpdate(info: Variant.Map) {
        beginTime = info.getInteger("begin_time")
        beginMinTime = info.getInteger("begin_min_time")
        beginMaxTime = info.getInteger("begin_max_time")
        minSecond = info.getInteger("begin_min_time")

        endTime = info.getInteger("end_time")
        endMinTime = info.getInteger("end_min_time")
        endMaxTime = info.getInteger("end_max_time")

        beginDayOfWeek = info.getString("begin_week_day")
        endDayOfWeek = info.getString("end_week_day")

        val errTips = info.getString("err_tips")
        if (errTips.isNotEmpty()) {
            showToast(errTips)
        }

        // The begin label is built from beginDate directly, so it does not matter that
        // beginCalendar is set only afterwards.
        val beginDate = Date(beginTime * 1000)
        updateBeginTimeRegion(beginDate)
        beginCalendar.time = beginDate
        beginMinCalendar.time = Date(beginMinTime * 1000)
        beginMaxCalendar.time = Date(beginMaxTime * 1000)

        val endDate = Date(endTime * 1000)
        updateMeetingDuration(info.getString("duration"))
        meetingDurationTime = info.getInteger("duration_time")

        endCalendar.time = endDate
        endMinCalendar.time = Date(endMinTime * 1000)
        endMaxCalendar.time = Date(endMaxTime * 1000)

        LoggerHolder.log(7, LogTag.DEFAULT.name, "on date info update begin=[$beginTime] beinmin=[$beginMinTime] beinmax=[$beginMaxTime]", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on date info update end=[$endTime] endmin=[$endMinTime] endmax=[$endMaxTime]", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on date info update tips:$errTips", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "on date info update Duration:$meetingDurationTime", null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 560787)
    fun onSetPasswordCheck(check: Boolean) {
        binding.clPasswordContainer.isSwitchOn = check
    }

    @VMProperty(name = 560788)
    fun onSetPassword(password: String) {
        binding.etSchedulePassword.setText(password)
    }

    /**
     * Applies a template meeting. Invitees, time zone, subject and password are copied only when
     * create_type is 0. Simultaneous members, the membership text and the login-only switch are
     * applied in every case.
     */
    @VMProperty(name = 560783)
    fun onReceiveTemplateMeetingInfo(data: Variant.Map) {
        if (data.getInteger("create_type") == 0L) {
            if (data.has("appointed_host_list")) {
                val inviteList = data["appointed_host_list"].asList()
                initInvitedUserItems(1, inviteList, false)
            }
            if (data.has("invite_list")) {
                val inviteList = data["invite_list"].asList()
                initInvitedUserItems(2, inviteList, false)
            }
            // Matches only when the zone list has already arrived. The search runs from the last
            // entry down, stops at the first id match, and stores that index as select_index
            // before refreshing the zone UI.
            if (data.has("time_zone_id") && timeZoneData.isNotEmpty()) {
                val timeZoneId = data.getString("time_zone_id")
                val timeZoneList = timeZoneData["list"].asList()
                for (index in timeZoneList.sizeDeprecated() - 1 downTo 0) {
                    val variant = timeZoneList.get(index)
                    if (timeZoneId == variant.asMap().getString("id")) {
                        binding.clZoneTime.descText = variant.asMap().getString("desc")
                        timeZoneData["select_index"] = index
                        updateTimeZoneUI()
                        break
                    }
                }
            }
            binding.etScheduleSubject.setText(data.getString("subject"))

            val templateMeetingPassword = data.getString("password")
            // A non-empty template password turns the switch on and shows the input; an empty one
            // turns it off and hides the input.
            binding.clPasswordContainer.isSwitchOn = templateMeetingPassword.isNotEmpty()
            binding.clPasswordEtLayout.visible = templateMeetingPassword.isNotEmpty()
            binding.etSchedulePassword.setText(templateMeetingPassword)
        }
        binding.simultaneousMembers.updateSimultaneous(data, true)
        binding.clMembershipType.descText = data.getString("text_membership_type")
        // The login-only switch is only set when its row is visible; a login_users_only value of 1
        // means on.
        if (loginUsersOnlyVisible) {
            binding.clLoginUsersOnly.isSwitchOn = data.getInt("login_users_only") == 1
        }
    }

    @VMProperty(name = 560709)
    fun onBtnConfirmEnableUpdate(enable: Boolean) {
        binding.scheduleActivityWeMeetHeaderView.setRightEnable(enable)
    }

    @VMProperty(name = 560731)
    fun onMembershipTypeVisibleUpdate(visible: Boolean) {
        binding.clMembershipType.setVisible(visible)
    }

    /**
     * Opens the membership sheet only when the activity is a bottom-sheet host. The sheet gets a
     * copy of the list, the row title and the current type, and the chosen type is what gets
     * submitted while the login-only row is hidden.
     */
    @VMProperty(name = 560732)
    fun onMembershipMenuList(list: Variant.List) {
        (activity as? BaseBottomSheetFragment.Host)?.let {
            MemberShipFragment.show(it, MemberShipData(list.copy(), binding.clMembershipType.tableTitleText.toString(), memberShipType)) {
                desc, type ->
                binding.clMembershipType.descText = desc
                memberShipType = type
            }
        }
    }

    @VMProperty(name = 560749)
    fun onPasswordVisible(visible: Boolean) {
        binding.clPasswordContainer.setVisible(visible)
    }

    @VMProperty(name = 560748)
    fun onCalendarVisible(visible: Boolean) {
        binding.clCalendar.setVisible(visible)
    }

    @VMProperty(name = 560751)
    fun onRecurringVisible(visible: Boolean) {
        binding.clRepeatFrequencySetting.setVisible(visible)
    }

    @VMProperty(name = 560725)
    fun onLoginUsersOnlyVisible(visible: Boolean) {
        binding.clLoginUsersOnly.setVisible(visible)
    }

    /**
     * 授权类型三合一弹窗
     */
    private fun updateMembershipActionSheet(data: Variant.List) {
        // Takes a copy and then empties the caller's list. If no action sheet holder is found the
        // method returns after the clear, so the caller's list ends up empty either way.
        val mData = data.copy()
        data.clear()
        val actionSheet = ActionSheetHolder.get(this) ?: return
        mData.forEach {
            val content = it.asMap().getString("content")
            val selectedType = it.asMap().getString("item_desc")
            val membershipType = it.asMap().getInt("type")
            // Each button stores its own description and type, so a tap updates the row text and
            // memberShipType together.
            actionSheet.addButton(content, 0) { _, _, _ ->
                binding.clMembershipType.descText = selectedType
                memberShipType = membershipType
            }
        }
        actionSheet.setOnButtonClickListener { itemView, which, _ ->
            if (which == ActionSheetInterface.Item.ID_OK) {
                actionSheet.dismissAnimated()
            }
        }
        actionSheet.addCancelButton(BaseR.string.wm_cancel)
        actionSheet.showAnimated()
    }

    /**
     * Shows or hides the pay plan tip and links the range [desc_click_range_start,
     * desc_click_range_end) of its text. For example, with a 12-character text, start 8 and end 12
     * make the last four characters tappable.
     */
    @VMProperty(name = 560721)
    fun onTipsUiDataUpdate(data: Variant.Map) {
        binding.clPayPlanTips.visible = data.getBoolean("visibility")
        val text = data.getString("desc")
        val clickStart = data.getInt("desc_click_range_start")
        val clickEnd = data.getInt("desc_click_range_end")
        binding.clPayPlanTips.messageText = buildLinkText(text, clickStart, clickEnd)
    }

    @VMProperty(name = 560706)
    fun onDefaultSubject(scheduleSubject: String) {
        mScheduleSubject = scheduleSubject
    }

    /**
     * Value 1 switches to a read-only subject that opens a detail page, shows the period header,
     * hides the repeat rows and moves the invite view. Any other value restores the editable
     * subject. Both paths assume tvHeaderPeriodType sits in a RelativeLayout.
     */
    @VMProperty(name = 560739)
    fun modifyType(value: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "unknown_file", "unknown_method", 0)
        if (value == 1) {
            binding.etScheduleSubject.visibility = View.GONE
            binding.tvScheduleSubject.visibility = View.VISIBLE
            // Tapping the read-only subject opens the detail screen with a fade.
            binding.tvScheduleSubject.setOnThrottleClickListener {
                val intent = ModuleBase.meetingSubjectDetailIntentBuilder(activity)
                intent.putExtra(
                    "meeting_subject",
                    getMeetingItemValueFromView().getString("subject")
                )
                ContextCompat.startActivity(activity, intent, null)
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            binding.tvHeaderPeriodType.visibility = View.VISIBLE
            binding.tvHeaderPeriodTime.visibility = View.VISIBLE

            val layoutParams = binding.tvHeaderPeriodType.layoutParams as RelativeLayout.LayoutParams
            // Anchors the period type header below whichever subject view is showing, so it does
            // not overlap a hidden view's space.
            layoutParams.addRule(RelativeLayout.BELOW, binding.tvScheduleSubject.id)
            binding.tvHeaderPeriodType.layoutParams = layoutParams
            binding.clRepeatFrequencySetting.visibility = View.GONE
            binding.clRepeatFrequencySetting.visibility = View.GONE
            binding.clEndRepeatSetting.visibility = View.GONE
            binding.tvPeriodSubTips.visibility = View.VISIBLE
            updateInviteViewIndex()
        } else {
            binding.etScheduleSubject.visibility = View.VISIBLE
            binding.tvScheduleSubject.visibility = View.GONE
            binding.tvScheduleSubject.setOnClickListener(null)
            val layoutParams = binding.tvHeaderPeriodType.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.BELOW, binding.etScheduleSubject.id)
            binding.tvHeaderPeriodType.layoutParams = layoutParams
            binding.tvHeaderPeriodType.visibility = View.GONE
            binding.tvHeaderPeriodTime.visibility = View.GONE
        }
        // Stored before updatePeriodUI, which reads it to decide whether the time zone row is
        // enabled.
        mScheduleModifyType = value
        updatePeriodUI()
    }

    @VMProperty(name = 560793)
    fun onMiddleSpaceVisible(noMargin: Boolean) {
        binding.middleGroupSpace.visible = !noMargin
    }

    /**
     * Picks the WeWork invitee layout when its first child is visible, and the internal one
     * otherwise.
     */
    private fun getInviteTargetView(): View =
        if ((inviteWeworkMembersView as ViewGroup).getChildAt(0).visible) {
            inviteWeworkMembersView
        } else {
            inviteInternalMembersView
        }

    /**
     * Moves the active invite view to just after tvPeriodSubTips inside scheduleContainer. It does
     * nothing when the view is not a child there. If the tips view is missing after the removal,
     * the invite view stays detached.
     */
    private fun updateInviteViewIndex() {
        if (binding.scheduleContainer.indexOfChild(getInviteTargetView()) != -1) {
            binding.scheduleContainer.removeView(getInviteTargetView())
            val freeIndex = binding.scheduleContainer.indexOfChild(binding.tvPeriodSubTips)
            if (freeIndex != -1) {
                binding.scheduleContainer.addView(getInviteTargetView(), freeIndex + 1)
            }
        }
    }

    /**
     * Fills the static texts and initial flags from the one-time payload. The password is
     * prefilled only for a new meeting with is_open_meeting_password set. The log output masks
     * text_password in a copy.
     */
    override fun onStatelessInit(value: Variant.Map) {
        binding.run {
            etScheduleSubject.hint = value.getString("text_subject_hint")
            wmMeetingBeginTime.tableTitleText = value.getString("text_meeting_begin_time_title")
            wmMeetingDuration.tableTitleText = value.getString("text_meeting_duration_title")
            clCalendar.tableTitleText = value.getString("text_calendar_title")
            clPasswordContainer.tableTitleText = value.getString("text_password_title")
            clMemberLimit.tableTitleText = value.getString("text_member_limit_title")
            etSchedulePassword.hint = value.getString("text_password_hint")
            wmAbMore.text = value.getString("more_text")
            if (value.getBoolean("is_open_meeting_password") && !fromModify) {
                clPasswordContainer.isSwitchOn = true
                etSchedulePassword.setText(value.getString("text_password"))
            }
            ibClearMeetingPassword.setOnClickListener {
                etSchedulePassword.setText("")
            }

            clLabelMuteOnJoin.tableTitleText = value.getString("mute_setting_static_text")
            clLabelMuteOnJoin.descText = value.getString("mute_on_upper_x_man_join_text")

            clLoginUsersOnly.tableTitleText = value.getString("text_login_users_only")
            // Read here once. It later decides both whether template and item pushes touch the
            // login-only switch and where login_users_only comes from on submit.
            loginUsersOnlyVisible = value.getBoolean("login_user_only_visible")
            clLoginUsersOnly.setVisible(loginUsersOnlyVisible)

            clCardList.tableTitleText = value.getString("text_capacity_card_title")

            val logValue = value.copy().apply {
                if (has("text_password")) {
                    set("text_password", "******")
                }
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, logValue.toString(), null, "unknown_file", "unknown_method", 0)
            clRepeatFrequencySetting.tableTitleText = value.getString("text_period_meeting_recurring_rule")
            clEndRepeatSetting.tableTitleText = value.getString("text_period_meeting_until_rule")
            wmMsgRepeatFrequencyTips.messageText = value.getString("text_period_meeting_calendar_tips")
            clMembershipType.tableTitleText = value.getString("text_membership_limit")
            memberShipType = value.getInt("membership_type")
            clMembershipType.descText = value.getString("text_membership_type")
            clZoneTime.tableTitleText = value.getString("text_time_zone")
            tvPeriodSubTips.messageText = value.getString("text_period_meeting_edit_tips")
            if (value.has("schedule_button_text")) {
                binding.buttonNext.text = value.getString("schedule_button_text")
            }

            // Kept for onMeetingSettingsLockInfoUpdate, which uses this color for the locked
            // membership description.
            mEnterpriseLockCloseTextColor = value.getInt("enterprise_lock_and_close_text_color")

            updateInternalMeeting(value)
            mMembershipTypeLock = value.getBoolean("membership_type_lock")
            clMembershipType.rightArrowVisible = !mMembershipTypeLock
        }
    }

    /**
     * Shows the internal meeting switch and its info label together, or hides both.
     */
    private fun updateInternalMeeting(data: Variant.Map) {
        val isInternalMeeting = data.getBoolean("internal_meeting_visibility")
        binding.run {
            if (isInternalMeeting) {
                clInternalMeetingContainer.visibility = View.VISIBLE
                wmLabelInternalMeetingTips.visibility = View.VISIBLE
                clInternalMeetingContainer.tableTitleText = data.getString("internal_meeting_text")
                wmLabelInternalMeetingTips.messageText = data.getString("internal_meeting_info")
            } else {
                clInternalMeetingContainer.visibility = View.GONE
                wmLabelInternalMeetingTips.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors enable_internal_meeting onto the switch. That switch feeds enable_internal_meeting
     * on submit.
     */
    private fun updateInternalMeetingCheckBox(data: Variant.Map) {
        val isInternalMeeting = data.getBoolean("enable_internal_meeting")
        binding.clInternalMeetingContainer.isSwitchOn = isInternalMeeting
    }

    /**
     * Refreshes the membership text, the login-only switch and the internal meeting switch from
     * each meeting item push.
     */
    @VMProperty(name = 560714)
    fun onMeetingItemUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ScheduleVm_kMeetingItem$data", null, "unknown_file", "unknown_method", 0)
        binding.clMembershipType.descText = data.getString("text_membership_type")
        if (loginUsersOnlyVisible) {
            binding.clLoginUsersOnly.isSwitchOn = data.getInt("login_users_only") == 1
        }
        updateInternalMeetingCheckBox(data)
    }

    /**
     * A locked membership row gets the enterprise lock color and no arrow; an unlocked one gets
     * wm_b3 and an arrow.
     */
    @VMProperty(name = 560785)
    fun onMeetingSettingsLockInfoUpdate(data: Variant.Map) {
        mMembershipTypeLock = data.getBoolean("membership_type_lock")
        binding.clMembershipType.descColor =
            if (mMembershipTypeLock) {
                mEnterpriseLockCloseTextColor
            } else {
                getColor(BaseR.color.wm_b3)
            }
        binding.clMembershipType.rightArrowVisible = !mMembershipTypeLock
    }

    /**
     * Stores the limit and attaches a character-count filter with it to the subject field.
     */
    @VMProperty(name = 341549)
    fun onMeetingSubjectLength(maxLength: Int) {
        meetingSubjectLengthMax = maxLength
        MaxCharLengthInputFilter(meetingSubjectLengthMax).addTo(binding.etScheduleSubject)
    }

    /**
     * The description is only replaced when text_desc is present. Otherwise the previous text
     * stays.
     */
    @VMProperty(name = 560722)
    fun onMemberLimitUpdate(data: Variant.Map) {
        binding.clMemberLimit.setVisible(data.getBoolean("visibility"))
        if (data.has("text_desc")) {
            binding.clMemberLimit.descText = data.getString("text_desc")
        }
    }

    /**
     * Setting the text fires the subject watchers, so the view model also receives the new subject
     * as action 62.
     */
    @VMProperty(name = 560752)
    fun onTitle(data: String) {
        binding.etScheduleSubject.setText(data)
    }

    /**
     * Closes the screen only for true; false is ignored.
     */
    @VMProperty(name = 560724)
    fun onJoinMeetingOk(isOk: Boolean) {
        if (isOk) {
            activity.finish()
        }
    }

    /**
     * The UI is refreshed first. periodChecked is updated only while the repeat-frequency row is
     * visible, so a hidden row keeps its previous value.
     */
    @VMProperty(name = 560740)
    fun switchPeriodMeeting(isOpen: Boolean) {
        mIsPeriodMeeting = isOpen
        updatePeriodUI()
        if (binding.clRepeatFrequencySetting.visibility == View.GONE) {
            return
        }
        periodChecked = isOpen
    }

    @VMProperty(name = 560741)
    fun showPeriodRule(info: Variant.Map) {
        binding.tvHeaderPeriodType.text = info.getString("recurring_rule_desc")
        binding.tvHeaderPeriodTime.text = info.getString("until_rule_desc")
    }

    /**
     * Shows the chosen recurrence rule as the description of the repeat row.
     */
    @VMProperty(name = 560742)
    fun updateRepeatDes(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        binding.clRepeatFrequencySetting.descText = data.getString("selected_rule_desc")
    }

    @VMProperty(name = 560744)
    fun updateFinishRepeatDes(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
        binding.clEndRepeatSetting.descText = data.getString("selected_rule_desc")
    }

    /**
     * Applies the password regex and the letter setting, and adds a watcher that shows the clear
     * button while the field has text. Each push adds another watcher.
     */
    @VMProperty(name = 560738)
    fun onMeetingPasswordLetterEnable(data: Variant.Map) {
        binding.etSchedulePassword.run {
            setMeetingPasswordInputFilter(data.getString("match_regular"))
            setEnablePasswordLetter(data.getBoolean("en_letter_enable"))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        binding.ibClearMeetingPassword.visible = !"".isNullOrEmpty()
                    } else {
                        val pass = s.toString()
                        binding.ibClearMeetingPassword.visible = !pass.isNullOrEmpty()
                    }
                }
            })
        }
    }

    /**
     * Stores the WeWork credentials and appends any ticket strings to the host and member id
     * lists. Earlier entries are not removed here.
     */
    @VMProperty(name = 560736)
    fun handleAuthData(data: Variant.Map) {
        weWorkSessionKey = data.getString("wework_session_key")
        weWorkOpenUserId = data.getString("wework_open_userid")
        if (data.has("host_selected_tickets")) {
            data["host_selected_tickets"].asList().forEach {
                hostSelectedOpenIds.add(it.asString())
            }
        }
        if (data.has("member_selected_tickets")) {
            data["member_selected_tickets"].asList().forEach {
                memberSelectedOpenIds.add(it.asString())
            }
        }
    }

    /**
     * Keeps a copy of the list so that later edits to select_index do not touch the pushed map.
     * The zone UI is refreshed only when the row is shown.
     */
    @VMProperty(name = 560734)
    fun onGetTimeZoneList(data: Variant.Map) {
        timeZoneData = data.copy()
        val showTimeZone = data.getBoolean("show")
        binding.clZoneTime.setVisible(showTimeZone)
        if (showTimeZone) {
            updateTimeZoneUI()
        }
    }

    /**
     * Switches the header into private-meeting mode. It shows the steps, shows the bottom button
     * instead of the header's Done text, and makes back finish the screen, first opening the
     * schedule selection page when the meeting is new.
     */
    @VMProperty(name = 560750)
    fun updateWechatPrivateHeaderData(data: Variant.Map) {
        binding.run {
            val weChatPrivateVisible = data.getBoolean("visible")
            if (weChatPrivateVisible) {
                scheduleStepsView.visibility = View.VISIBLE
                scheduleStepsView.setStepDesc(ScheduleStep.FIRST, data.getString("fill_in_text"))
                scheduleStepsView.setStepDesc(ScheduleStep.SECOND, data.getString("send_invite_text"))
                scheduleActivityWeMeetHeaderView.apply {
                    setLeftOnlyImage(BaseR.drawable.wm_back_normal, true)
                    setLeftClickListener {
                        if (!fromModify) {
                            activity.navigateGlobally("wemeet://page/premeeting/schedule_select")
                        }
                        activity.finish()
                    }
                    if (!fromModify) {
                        canGoBackScheduleActivity = true
                    }
                    setMiddleText(R.string.wm_schedule_private_meeting_title)
                }
            } else {
                scheduleStepsView.visibility = View.GONE
            }

            buttonNext.setVisible(weChatPrivateVisible)
            scheduleActivityWeMeetHeaderView.setRightTvClickVisible(!weChatPrivateVisible)
        }
    }

    /**
     * Moves to the second step. The form container leaves the scroll view, the info layout is
     * inflated on first use, and it receives the meeting item. The header is reset to its default
     * action.
     */
    @VMProperty(name = 560753)
    fun showWechatPrivateMeetingPage(data: Variant.Map) {
        binding.run {
            buttonNext.visibility = View.GONE
            svContent.removeView(scheduleContainer)
            scheduleActivityWeMeetHeaderView.setRightTvClickVisible(false)
            if (!viewWeChatPrivateMeetView) {
                inflate(context, R.layout.wm_schedule_wechat_private_meeting_info, svContent)
                viewWeChatPrivateMeetView = true
            }
            scheduleStepsView.goToNextStep()

            val weChatPrivateMeetView = findViewById<WeChatPrivateMeetView>(R.id.wechatPrivateMeetingInfoView)
            weChatPrivateMeetView.apply {
                setMeetingItem(data.get("meeting_item").asMap())
                isCreatedView(true)
                setWeChatPrivateMeetViewCallback(object : WeChatPrivateMeetView.WeChatPrivateMeetViewCallback {
                    override fun onBack() {
                        scheduleActivityWeMeetHeaderView.apply {
                            canGoBackScheduleActivity = false
                            setDefaultAction(activity)
                        }
                    }
                })
            }
            scheduleActivityWeMeetHeaderView.apply {
                canGoBackScheduleActivity = false
                setDefaultAction(activity)
            }
        }
    }

    @VMProperty(name = 560771)
    fun onLargeRoomAbilityTipVisibilityChange(visible: Boolean) {
        binding.tvLargeRoomAbilityTip.visible = visible
    }

    /**
     * Reuses the existing builder when there is one, clearing its text and spans. Only the first
     * occurrence of the span text is made tappable, and a tap sends action 58 with the url. If the
     * text is not found, no link is added.
     */
    @VMProperty(name = 560772)
    fun onLargeRoomAbilityTipTextUpdate(text: Variant.Map) {
        val builder = binding.tvLargeRoomAbilityTip.messageText as? SpannableStringBuilder ?: kotlin.run {
            SpannableStringBuilder()
        }
        builder.clear()
        builder.clearSpans()
        builder.append(text.getString("text"))
        val clickSpan = text.getMap("click_span")
        if (clickSpan != null) {
            val url = clickSpan.getString("url")
            val span = clickSpan.getString("span")

            val from = builder.indexOf(span)
            if (from >= 0) {
                builder.setSpan(
                    WmClickableSpan(context) {
                        viewModel.handle(58, Variant.CREATOR.ofString(url))
                    },
                    from,
                    from + span.length,
                    0
                )
            }
        }
        binding.tvLargeRoomAbilityTip.run {
            messageText = builder
            messageTextMovementMethod = LinkMovementMethod.getInstance()
            closeBtnClickListener = OnThrottleClickListener(
                    {
                        // The close button only hides the tip locally and sends nothing to the
                        // view model.
                        visible = false
                    },
                    1000
                )
        }
    }

    @VMProperty(name = 560775)
    fun onCapacityCardSelectorTextUpdate(data: Variant.Map) {
        binding.run {
            clCardList.descText = data.getString("desc")
            clCardList.descColor = data.getInt("desc_color")
        }
    }

    /**
     * When the row is not clickable, it also loses its arrow and its description falls back to the
     * default description color.
     */
    @VMProperty(name = 560774)
    fun onCapacityCardSelectorUiDataUpdate(data: Variant.Map) {
        val clickable = data.getBoolean("clickable")
        ScheduleMoreHelper.onViewVisibleChanged(binding.clCardList, data.getBoolean("visible"))
        binding.clCardList.run {
            isClickable = clickable
            rightArrowVisible = clickable
            if (!clickable) {
                descColor = ResourcesCompat.getColor(resources, BaseR.color.wm_schedule_desc_text_color, null)
            }
        }
    }

    @VMProperty(name = 560773)
    fun onRouteToCapacityCardList(params: Variant.Map) {
        // Copies are passed so the card list screen does not share Variant objects with the pushed
        // params. The cast requires the host to be a ScheduleActivity.
        val cardList = params["card_list"].asList().copy()
        val selectedCardId = params["selected_card_id"].copy()
        (activity as ScheduleActivity).showCapacityCardList(cardList, selectedCardId)
    }

    @VMProperty(name = 560754)
    fun onButtonTextUpdate(params: String) {
        binding.buttonNext.text = params
    }

    /**
     * Opens the mute-on-join sheet only for true and only on a bottom-sheet host.
     */
    @VMProperty(name = 560794)
    fun onMuteOnJoinShow(show: Boolean) {
        if (show) {
            (activity as? BaseBottomSheetFragment.Host)?.let {
                MuteOnJoinFragment.show(it)
            }
        }
    }

    /**
     * Shows the chosen title and keeps the id, which is submitted as mute_on_join.
     */
    @VMProperty(name = 560778)
    fun onMuteOnJoinChanged(data: Variant.Map) {
        binding.clLabelMuteOnJoin.descText = data.getString("title")
        mMuteOnJoinSelectId = data.getInteger("SelectSelectFields_kIntegerId")
    }

    /**
     * Links the characters from start up to end, excluding end, in wm_b3 without underline, and a
     * tap sends action 20 with from = 1. Indices outside the text make setSpan throw.
     */
    private fun buildLinkText(text: String, start: Int, end: Int): CharSequence {
        val linkText = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            private val linkColor = ContextCompat.getColor(context, BaseR.color.wm_b3)
            override fun onClick(widget: View) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "click tips to change pay plan", null, "unknown_file", "unknown_method", 0)
                viewModel.handle(
                    20,
                    Variant.CREATOR.ofMap("from" to 1)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = false
            }
        }
        linkText.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return linkText
    }

    /**
     * 只保留tips可点击文本之前的内容，并去掉其中的换行
     */
    @Suppress("unused")
    private fun buildNoPayLinkText(text: String, start: Int, end: Int): CharSequence {
        // Returns the text before start with line separators removed, or the whole text when the
        // range is empty or starts past the end. For example, "Pay plan" + separator + "Upgrade"
        // with start 9 gives "Pay plan".
        val length = text.length
        if (start >= end || start >= length) return text
        var prefix = text.substring(0, start)
        if (prefix.contains(System.lineSeparator())) {
            prefix = prefix.replace(System.lineSeparator(), "")
        }
        return prefix
    }

    /**
     * Fills the form after attach. In modify mode it sets the title, the times, the invitees (with
     * is_init true), the password and the membership from the item. It then wires the subject
     * field, the time zone match, the pickers and the click actions.
     */
    private fun initViewWithViewModel() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "init view with vm.", null, "unknown_file", "unknown_method", 0)

        if (fromModify) {
            binding.scheduleActivityWeMeetHeaderView.run {
                // A state of 0 picks the pre-meeting modify title. A missing state counts as -1
                // and uses the generic modify title.
                val state = if (modifyMeetingItem.has("state")) modifyMeetingItem.getInt("state") else -1
                if (state == 0) {
                    setMiddleText(R.string.wm_schedule_modify_pre_meeting)
                } else {
                    setMiddleText(BaseR.string.wm_schedule_modify)
                }
            }

            // The item times are seconds, so they are multiplied by 1000 for Date.
            val beginDate = Date(modifyMeetingItem.getInteger("begin_time") * 1000)
            val endDate = Date(modifyMeetingItem.getInteger("end_time") * 1000)
            beginCalendar.time = beginDate
            endCalendar.time = endDate

            if (modifyMeetingItem.has("appointed_host_list")) {
                val appointedHostList = modifyMeetingItem.get("appointed_host_list").asList()
                initInvitedUserItems(1, appointedHostList, true)
            }
            if (modifyMeetingItem.has("invite_list")) {
                val inviteList = modifyMeetingItem.get("invite_list").asList()
                initInvitedUserItems(2, inviteList, true)
            }
        }
        binding.etScheduleSubject.apply {
            if (fromModify) {
                setText(modifyMeetingItem.getString("subject"))
            } else {
                setText(mScheduleSubject)
            }
            // Moves the cursor to the end of the prefilled subject.
            setSelection(text.length)
            EmojiInputFilter().addTo(this)
            // Focus changes and text changes both refresh the clear button, because it depends on
            // both.
            onFocusChangeListener = OnFocusChangeListener { _, _ -> updateClearMeetingThemeBtnState() }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        s.toString()
                    }
                    updateClearMeetingThemeBtnState()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
        if (fromModify) {
            // The read-only subject mirrors the editable text. The editable field is shown only
            // while the read-only view is gone.
            binding.etScheduleSubject.visibility =
                if (binding.tvScheduleSubject.visibility == View.GONE) View.VISIBLE else View.GONE
            binding.tvScheduleSubject.text = binding.etScheduleSubject.text
        }

        // Works only if the zone list is already stored. It searches from the end, as the template
        // path does, and the first match sets both the label and select_index.
        if (modifyMeetingItem.has("time_zone_id") && timeZoneData.isNotEmpty()) {
            val timeZoneId = modifyMeetingItem.getString("time_zone_id")
            val timeZoneList = timeZoneData["list"].asList()
            for (index in timeZoneList.sizeDeprecated() - 1 downTo 0) {
                val variant = timeZoneList.get(index)
                if (timeZoneId == variant.asMap().getString("id")) {
                    binding.clZoneTime.descText = variant.asMap().getString("desc")
                    timeZoneData["select_index"] = index
                    updateTimeZoneUI()
                    break
                }
            }
        }

        initBeginTime()
        initMeetingDuration()

        if (fromModify) {
            val modifyPassword = modifyMeetingItem.getString("password")
            binding.clPasswordContainer.isSwitchOn = modifyPassword.isNotEmpty()
            binding.clPasswordEtLayout.setVisible(modifyPassword.isNotEmpty())
            binding.etSchedulePassword.setText(modifyPassword)
            // In the private steps flow the Done text is hidden; otherwise it is renamed to the
            // modify button text.
            if (binding.scheduleStepsView.visibility == View.VISIBLE) {
                binding.scheduleActivityWeMeetHeaderView.setRightTvClickVisible(false)
            } else {
                binding.scheduleActivityWeMeetHeaderView.setRightText(context.getString(R.string.wm_schedule_modify_button))
            }
            // Seeds memberShipType from the item's login_users_only, so an untouched membership
            // row submits the original value.
            memberShipType = modifyMeetingItem.getInt("login_users_only")
            binding.simultaneousMembers.updateSimultaneous(modifyMeetingItem, true)
        }

        if (fromModify) {
            viewModel.handle(25)
        }

        binding.clLabelMuteOnJoin.setOnThrottleClickListener {
            viewModel.handle(60)
        }
        binding.clMembershipType.setOnThrottleClickListener(OnClickListener {
            viewModel.handle(28)
        })

        binding.wmAbMore.setOnThrottleClickListener {
            viewModel.handle(75)
        }
    }

    /**
     * Passes the Calendar instances themselves to the picker config. The duration is reset to 0
     * here, and the duration picker overwrites it afterwards.
     */
    private fun prepareTimeSelectDate() {
        timeSelect.run {
            selectBeginDate = beginCalendar
            beginMaxDate = beginMaxCalendar
            beginMinDate = beginMinCalendar

            selectEndDate = endCalendar
            endMaxDate = endMaxCalendar
            endMinDate = endMinCalendar

            duration = 0L
        }
    }

    /**
     * One TimeSelect instance serves both pickers. Its beginTime flag and duration are set again
     * before each opening.
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect()
    }

    /**
     * Called by the begin picker. It moves beginCalendar and reports the new begin time, in
     * seconds, as action 5.
     */
    internal fun updateSelectedCalendarTime(beginDate: Date) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$beginDate}", null, "unknown_file", "unknown_method", 0)
        beginCalendar.time = beginDate
        onBeginTimeChanged()
    }

    /**
     * Called by the duration picker. It stores the duration and reports it as action 76.
     */
    internal fun updateMeetingDurationTime(duration: Long) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$duration}", null, "unknown_file", "unknown_method", 0)
        LoggerHolder.log(7, LogTag.DEFAULT.name, DateUtils.transToDuration(duration, context), null, "unknown_file", "unknown_method", 0)
        this.meetingDurationTime = duration
        onDurationChanged()
    }

    /**
     * 时间选择器：会议时间
     */
    private fun initBeginTime() {
        // Seeds beginCalendar from the rounded default only for new meetings, because modify mode
        // already set it from the item. Each tap builds a new picker builder and opens it in begin
        // mode.
        val beginTimeMillis = (this.beginTime * 1000)
        val beginDate = Date(beginTimeMillis)
        if (!fromModify) {
            beginCalendar.time = beginDate
        }
        binding.wmMeetingBeginTime.setOnThrottleClickListener {
            timeBuilder = TimePickerBuilder(context).apply {
                setTimeSelectListener(object : OnScheduleTimeSelectListener<String?> {
                    override fun onTimeSelect(
                        date: Date?,
                        v: View?
                    ) {
                        // A null date throws IllegalArgumentException here instead of reaching
                        // updateSelectedCalendarTime.
                        requireNotNull(date)
                        updateSelectedCalendarTime(date)
                    }

                    // Shows the picker if it is hidden and dismisses it if it is showing, anchored
                    // to the begin-time row.
                    override fun onAppointTimeSelect() {
                        if (timePicker.isShowing) {
                            timePicker.dismiss()
                        } else {
                            timePicker.show(binding.wmMeetingBeginTime)
                        }
                    }
                })
            }
            prepareTimeSelectDate()
            timeSelect.beginTime = true
            showTimeSelectDialog(binding.wmMeetingBeginTime, timeSelect)
        }
    }

    /**
     * Opens the picker in duration mode, seeded with the stored duration multiplied by 1000.
     */
    private fun initMeetingDuration() {
        binding.wmMeetingDuration.setOnThrottleClickListener {
            timeBuilder = TimePickerBuilder(context).apply {
                setDurationSelectListener(object : OnScheduleDurationSelectListener<String?> {
                    override fun onDurationSelect(
                        date: Long,
                        v: View?
                    ) {
                        updateMeetingDurationTime(date)
                    }

                    override fun onAppointTimeSelect() {
                        if (timePicker.isShowing) {
                            timePicker.dismiss()
                        } else {
                            timePicker.show(binding.wmMeetingDuration)
                        }
                    }
                })
            }
            prepareTimeSelectDate()
            timeSelect.beginTime = false
            timeSelect.duration = this.meetingDurationTime * 1000
            showTimeSelectDialog(binding.wmMeetingDuration, timeSelect)
        }
    }

    /**
     * A non-breaking space joins the date and time so the row text does not wrap between them.
     */
    private fun updateBeginTimeRegion(beginDate: Date) {
        val timeBegin = binding.wmMeetingBeginTime
        val beginDateText = MeetingItemFormat.formatBeginDate(dateFormat.format(beginDate)) + "\u00A0"
        timeBegin.descText = beginDateText + MeetingItemFormat.formatBeginTime(dateFormat.format(beginDate)).toString()
    }

    private fun updateMeetingDuration(duration: String) {
        binding.wmMeetingDuration.descText = duration
    }

    /**
     * Returns a new builder holding this text plus str; the receiver itself is left unchanged.
     */
    private operator fun Spannable.plus(str: String): Spannable {
        return SpannableStringBuilder(this).append(str)
    }

    private fun updateClearMeetingThemeBtnState() {
        binding.run {
            // The clear button is visible only while the field has focus and holds text.
            val visible = if (etScheduleSubject.hasFocus()) etScheduleSubject.text.isNotEmpty() else false
            ibClearMeetingTheme.setVisible(visible)
        }
    }

    /*on Change*/
    private fun updateTimeZoneUI() {
        //选择对应时区
        if (timeZoneData.isNotEmpty() && timeZoneData.has("select_index")) {
            // Shows the description of the selected entry.
            val selectIndex = timeZoneData.getInt("select_index")
            timeZoneData["list"].asList().run {
                val bean = get(selectIndex)
                binding.clZoneTime.descText = bean.asMap().getString("desc")
            }
        }

        // An id that TimeZone does not recognise resolves to GMT. The begin label is then redrawn
        // in the new zone.
        val timeZone = TimeZone.getTimeZone(getTimeZoneId())
        setTimeZone(timeZone)
        val beginDate = beginCalendar.time
        updateBeginTimeRegion(beginDate)
    }

    /**
     * Uses the selected entry's id when select_index is within the list, and the device zone
     * otherwise.
     */
    private fun getTimeZoneId(): String {
        if (timeZoneData.isNotEmpty() && timeZoneData.has("select_index")) {
            val selectIndex = timeZoneData.getInt("select_index")
            val zoneTimeList = timeZoneData["list"].asList()
            if (zoneTimeList.sizeDeprecated() > selectIndex) {
                return zoneTimeList.get(selectIndex).asMap().getString("id")
            }
        }
        return TimeZone.getDefault().id
    }

    /**
     * Falls back to index 0 when no zone list or selection has been stored.
     */
    private fun getCurrentIndexId(): Int {
        if (timeZoneData.isNotEmpty() && timeZoneData.has("select_index")) {
            return timeZoneData.getInt("select_index")
        }
        return 0
    }

    /**
     * Only the displayed zone changes, not the instant. For example, a moment shown as 00:00 in
     * UTC reads 08:00 in a UTC+8 zone.
     */
    private fun setTimeZone(timeZone: TimeZone) {
        dateFormat.timeZone = timeZone
        beginCalendar.timeZone = timeZone
        beginMinCalendar.timeZone = timeZone
        beginMaxCalendar.timeZone = timeZone
        endCalendar.timeZone = timeZone
        endMinCalendar.timeZone = timeZone
        endMaxCalendar.timeZone = timeZone
    }

    /**
     * The zone row is disabled only for a repeating meeting when modify type is 1.
     */
    private fun updatePeriodUI() {
        val visible =
            !(mIsPeriodMeeting && mScheduleModifyType == 1)
        binding.clZoneTime.isEnabled = visible
    }

    private fun showTimeSelectDialog(
        clickedView: View,
        select: TimeSelect
    ) {
        // The flag array and the custom layout differ between begin and duration mode. In both
        // modes the picker's range comes from the begin min and max calendars.
        timePicker = timeBuilder
            .setType(
                if (select.beginTime) {
                    booleanArrayOf(false, false, false, true, true, true, true)
                } else {
                    booleanArrayOf(false, false, false, true, true, false, false)
                }
            )
            .isDialog(true)
            .setTimeSelect(select)
            //setDate setRangDate只是为了进行赋值,避免NPE
            .setDate(Calendar.getInstance())
            .setRangDate(select.beginMinDate, select.beginMaxDate)
            .setTopBarBgColor(getColor(R.color.wm_white))
            .buildScheduleTimeCustomView(
                if (select.beginTime) R.layout.wm_item_timer_picker else R.layout.wm_item_duration_picker,
                this
            )

        // Makes the dialog content full width and pinned to the bottom, with a slide animation on
        // its window.
        timePicker.dialog?.apply {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            timePicker.dialogContainerLayout.layoutParams = params
            window?.apply {
                setWindowAnimations(BaseR.style.WMpicker_view_slide_anim)
                setGravity(Gravity.BOTTOM)
            }
        }

        timePicker.show(clickedView)
    }

    private fun onBeginTimeChanged() {
        // Milliseconds become whole seconds. For example, 1700000000123 becomes 1700000000.
        viewModel.handle(5, Variant.CREATOR.ofMap("time_stamp" to beginCalendar.time.time / 1000))
    }

    private fun onDurationChanged() {
        // Sends the stored duration divided by 1000 under the time_stamp key as action 76.
        viewModel.handle(
            76,
            Variant.CREATOR.ofMap("time_stamp" to meetingDurationTime / 1000)
        )
    }

    private fun onEndTimeChanged() {
        // Sends the end moment in seconds as action 6, the same way begin times are sent.
        viewModel.handle(
            6,
            Variant.CREATOR.ofMap("time_stamp" to endCalendar.time.time / 1000)
        )
    }

    /**
     * In modify mode it writes into modifyMeetingItem itself, so fields the form does not show
     * survive for getModifyVariant. If a date conversion returns null, that time key keeps its
     * previous value. A password switched off submits an empty password.
     */
    private fun getMeetingItemValueFromView(): Variant.Map {
        val meetingItem = if (fromModify) modifyMeetingItem else Variant.CREATOR.newMap()

        //subject
        meetingItem["subject"] = binding.etScheduleSubject.text.toString()
        MeetingItemFormat.getLongDateFromFormatDate(beginCalendar.time, getTimeZoneId())?.let {
            meetingItem["begin_time"] = (it / 1000)
        }
        MeetingItemFormat.getLongDateFromFormatDate(endCalendar.time, getTimeZoneId())?.let {
            meetingItem["end_time"] = (it / 1000)
        }

        val password = if (binding.clPasswordContainer.isSwitchOn) binding.etSchedulePassword.text.toString() else ""
        meetingItem["password"] = password
        meetingItem["mute_on_join"] = mMuteOnJoinSelectId
        meetingItem["open_calendar"] = binding.clCalendar.isSwitchOn
        if (loginUsersOnlyVisible) {
            if (binding.clLoginUsersOnly.isSwitchOn) {
                meetingItem["login_users_only"] = 1
            } else {
                meetingItem["login_users_only"] = 0
            }
        } else {
            meetingItem["login_users_only"] = getMembershipType()
        }
        //时区ID
        meetingItem["time_zone_id"] = getTimeZoneId()
        meetingItem["enable_internal_meeting"] = binding.clInternalMeetingContainer.isSwitchOn
        return meetingItem
    }

    /**
     * Logs and returns the membership type picked in the sheet, or the seeded value if nothing was
     * picked.
     */
    private fun getMembershipType(): Int {
        LoggerHolder.log(6, LogTag.DEFAULT.name, memberShipType.toString(), null, "unknown_file", "unknown_method", 0)
        return memberShipType
    }

    /**
     * Builds the modify payload from the merged item. need_password and enable_internal_meeting
     * come straight from the switches. host_app_id and custom_buffer are sent empty.
     */
    private fun getModifyVariant(meetingItem: Variant.Map): Variant.Map {
        return Variant.CREATOR.ofMap(
            "meeting_id" to meetingItem.getInteger("meeting_id"),
            "create_type" to 0,
            "begin_time" to meetingItem.getInteger("begin_time"),
            "end_time" to meetingItem.getInteger("end_time"),
            "subject" to meetingItem.getString("subject"),
            "location" to meetingItem.getString("location"),
            "need_password" to binding.clPasswordContainer.isSwitchOn,
            "password" to meetingItem.getString("password"),
            "host_uid" to meetingItem.getString("host_uid"),
            "host_app_id" to "",
            "custom_buffer" to "",
            "mute_on_join" to meetingItem.getInteger("mute_on_join"),
            "meeting_code" to meetingItem.getString("meeting_code"),
            "meeting_lock" to meetingItem.getBoolean("meeting_lock"),
            "login_users_only" to meetingItem.getInteger("login_users_only"),
            "meeting_live_enable" to meetingItem.getBoolean("meeting_live_enable"),
            "si_enable" to meetingItem.getBoolean("si_enable"),
            "si_member_list" to meetingItem["si_member_list"].asList(),
            "time_zone_id" to meetingItem.getString("time_zone_id"),
            "enable_internal_meeting" to binding.clInternalMeetingContainer.isSwitchOn
        )
    }

    /**
     * host_uid defaults to empty and meeting_lock to false when missing. Live streaming comes from
     * clLiveSwitch rather than from the data.
     */
    private fun getScheduleVariant(scheduleData: Variant.Map): Variant.Map {
        return Variant.CREATOR.ofMap(
            "create_type" to 0,
            "begin_time" to scheduleData.getInteger("begin_time"),
            "end_time" to scheduleData.getInteger("end_time"),
            "subject" to scheduleData.getString("subject"),
            "need_password" to binding.clPasswordContainer.isSwitchOn,
            "password" to scheduleData.getString("password"),
            "host_uid" to if (scheduleData.has("host_uid")) scheduleData.getString("host_uid") else "",
            "host_app_id" to "",
            "custom_buffer" to "",
            "mute_on_join" to scheduleData.getInteger("mute_on_join"),
            "meeting_lock" to (scheduleData.has("meeting_lock") && scheduleData.getBoolean("meeting_lock")),
            "login_users_only" to scheduleData.getInteger("login_users_only"),
            "meeting_live_enable" to binding.clLiveSwitch.isSwitchOn,
            "time_zone_id" to scheduleData.getString("time_zone_id"),
            "enable_internal_meeting" to scheduleData.getBoolean("enable_internal_meeting")
        )
    }

    /**
     * Sends one invitee list as action 3. isInit is true only for the initial load from the modify
     * item.
     */
    private fun initInvitedUserItems(userType: Int, userList: Variant.List, isInit: Boolean) {
        val cbData = Variant.CREATOR.newMap().apply {
            set("user_type", userType)
            set("invite_list", userList)
            set("is_init", isInit)
        }
        viewModel.handle(3, cbData)
    }

    /* Event Bus */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListFinalEvent(event: InviteeItemsEditEvent) {
        // Subscribe handlers run on the main thread and only while registered, from
        // onViewModelAttached until onViewModelDetached.
        initInvitedUserItems(event.userType, event.variantList, false)
    }

    /**
     * A selectedType of -1 means no repetition, so periodChecked becomes false and the calendar
     * tip hides.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedRepeatMeetingEvent(event: SelectedRepeatMeetingEvent) {
        periodChecked = event.selectedType != -1L
        handlePeriodCalendarTipsVisibility(periodChecked, binding.clCalendar.isSwitchOn)
        viewModel.handle(43, Variant.CREATOR.ofInteger(event.selectedType))
    }

    /**
     * Forwards the chosen end-repeat rule type as action 44.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingRuleEvent(event: SelectedFinishRepeatMeetingRuleEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "unknown_file", "unknown_method", 0)
        viewModel.handle(44, Variant.CREATOR.ofInt(event.type))
    }

    /**
     * Forwards the chosen end date as action 45.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingDateEvent(event: SelectedFinishRepeatMeetingDateEvent) {
        viewModel.handle(45, Variant.CREATOR.ofInteger(event.selectedDate))
    }

    /**
     * Sends the chosen repeat count with action 0 as action 46.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedFinishRepeatMeetingTimesEvent(event: SelectedFinishRepeatMeetingTimesEvent) {
        viewModel.handle(
            46,
            Variant.CREATOR.ofMap(
                "value" to event.selectedTimes.getInt("value"),
                "action" to 0
            )
        )
    }

    /**
     * select_index is updated only if it already exists. The UI is then refreshed, and action 27
     * carries the chosen entry when the index is within the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeZoneChange(event: SelectTimeZoneEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, event.toString(), null, "unknown_file", "unknown_method", 0)
        val index = event.index
        if (timeZoneData.has("select_index")) {
            timeZoneData["select_index"] = index
        }
        updateTimeZoneUI()
        val zoneList = timeZoneData["list"].asList()
        if (zoneList.sizeDeprecated() > index) {
            val zoneItem = zoneList.get(index)
            viewModel.handle(27, zoneItem.asMap())
        }
    }

    /* toast */

    private fun showToast(
        textId: Int,
        @WmToast.Duration time: Int = Toast.LENGTH_SHORT
    ) {
        (activity as? BaseActivity)?.showToast(textId, time)
    }

    /**
     * Toasts appear only when the host activity is a BaseActivity.
     */
    private fun showToast(
        text: String,
        @WmToast.Duration time: Int = Toast.LENGTH_SHORT
    ) {
        (activity as? BaseActivity)?.showToast(text, time)
    }

    /**
     * Owns the bubble tip state. Back presses, touches and layout passes are forwarded to it.
     */
    private val bubbleTipHelper = TopBubbleView.Helper()

    fun onBackPressed(): Boolean {
        // Returns the helper's answer, so the host activity can treat the back press as handled by
        // the bubble.
        return bubbleTipHelper.onBackPressed()
    }

    fun onCloseActivity() {
        viewModel.handle(80)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val isIntercept = bubbleTipHelper.onInterceptTouchEvent()
        // The helper is queried before the OR, so it sees every intercept pass even when the
        // layout already intercepts.
        return super.onInterceptTouchEvent(ev) || isIntercept
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The helper is notified of each touch before the normal handling.
        bubbleTipHelper.onTouchEvent()
        return super.onTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The helper is told after each layout pass so it can position the bubble.
        bubbleTipHelper.onLayout()
    }

    fun showBubbleTips(anchor: View, hostTipText: String) {
        // Shows the bubble from the binding's bubbleTip view, anchored to anchor and showing
        // hostTipText.
        bubbleTipHelper.show(binding.bubbleTip, anchor, hostTipText)
    }

    fun setDismissListener(dismiss: () -> Unit) {
        bubbleTipHelper.dismissListener = dismiss
    }

    fun setBubbleImgs(imgsPath: Int) {
        bubbleTipHelper.setImage(binding.bubbleTip, imgsPath)
    }
}
