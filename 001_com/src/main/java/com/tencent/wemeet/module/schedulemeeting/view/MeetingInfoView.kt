/*
 * Shows the details of one scheduled meeting and forwards user actions to a view model as numeric
 * action codes. Launch and result intents are read into flags first: whether the view came from
 * the period list, whether a schedule dialog is pending, and which recipients to use. When the
 * view model attaches, the view asks for the meeting by id. Each state update that carries a
 * meeting item is stored in meetingItem and copied into the views. The handlers marked with
 * VMProperty fill labels and toggle rows, and an edit starts ScheduleActivity, whose result
 * triggers a fresh query. Most handlers read meetingItem, so they must run only after the first
 * item has arrived.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.module.schedulemeeting.databinding.WmMeetingInfoViewBinding
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewTreeAttachOrder
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteUserController
import com.tencent.wemeet.sdk.permissionutils.IPermissionHandler
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.PhoneUtil
import com.tencent.wemeet.sdk.util.constant.ViewDefineConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.indexOfViewId
import com.tencent.wemeet.sdk.view.visible
import kotlin.properties.Delegates

/**
 * Meeting detail screen as a ConstraintLayout that hosts its own inflated binding, binds to a view
 * model as an MVVM view group and acts as the click listener for its own rows.
 */
@WemeetModule(name = "schedule_meeting")
class MeetingInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMViewGroup,
    View.OnClickListener {
    /**
     * Intent extra keys and constants that the launching screens and this view must agree on.
     */
    companion object {
        const val EXTRA_MEETING_ID: String = "meeting_id"
        const val EXTRA_MEETING_ITEM: String = "meeting_item"
        const val EXTRA_MEETING_SUBJECT: String = "meeting_subject"
        /**
         * When EXTRA_FROM equals this value, updateInfoFromIntent turns on showScheduleDialog.
         */
        const val SCHEME_MEETING_DETAIL: String = "wemeet://page/premeeting/meetinginfo"
        /**
         * Holds a list of recipient strings; both updateInfoFromIntent and moveToFront read it
         * into emailToRecipients.
         */
        const val EXTRA_MODIFY_RECIPIENTS: String = "email_to_recipients"
        const val EXTRA_FROM: String = "scheme_url"
        const val FROM_WHERE:String = "fromWhere"
        const val KEY_SPACE: String = " "

        private const val TAG: String = "MeetingInfoView"

        /**
         * Throttle window in milliseconds for the period row, join button, subject and
         * description, so two taps within one second act once.
         */
        private const val ONE_THOUSAND_MILLISECOND = 1000

        /**
         * ScheduleActivity request code; onActivityResult re-queries the meeting even on a non-OK
         * result, but only for this code.
         */
        private const val REQUEST_CODE_FOR_SCHEDULE = 10000

        /**
         * Factor applied to the placeholder height, e.g. a fixed 48 px becomes 144 px.
         */
        private const val DUMMY_LOADING_ITEM_COUNT = 3

        /**
         * Values compared with the EXTRA_FROM extra; updateInfoFromIntent checks only PERIOD_LIST
         * and SCHEDULE_ACTIVITY.
         */
        enum class FromWhere(val type: String) {
            HOME_LIST("homeList"),
            SCHEDULE_ACTIVITY("scheduleActivity"),
            PERIOD_LIST("periodList");
        }
    }

    // 周期会议有关属性
    // 是否是周期会议中的特例
    private var isSpecificPeriod = false

    /**
     * When true, the join button shares the meeting, editing finishes this screen, and the passed
     * meeting item is sent to the view model on attach.
     */
    private var fromPeriodList = false

    private var fromSchedule = false

    /**
     * Sticky once true; the next meeting item arriving with action 1 sends the schedule request
     * (code 29) and then clears it.
     */
    private var showScheduleDialog = false

    /**
     * Becomes the receivers list of the code 29 request; null turns into an empty list.
     */
    private var emailToRecipients: List<String>? = null

    /**
     * Set by moveToFront when extras carry a meeting item; it forces the code 29 path for the next
     * item whatever the action, and is then cleared.
     */
    private var fromModifySpecificPeriod = false

    /**
     * Tracks a cancel in progress: state 1 of action 2 sets it, and a later state 2 toasts,
     * re-queries and clears it, so one cancel gives one toast.
     */
    private var cancelingMeeting = false

    /**
     * Set when only one occurrence of a recurring meeting is edited from the detail page; the next
     * code 29 request consumes it to mark the item as a specific period.
     */
    private var modifyOnlyThisTimeMeeting = false

    /**
     * Pushed by the view model; when true it blocks the code 29 request and hides the
     * dial-on-location label.
     */
    private var isPrivateWework = false

    private var curUploadPermission = false

    /**
     * Inflated with this view as the parent, so the layout's children sit directly inside this
     * ConstraintLayout.
     */
    private val binding: WmMeetingInfoViewBinding =
        WmMeetingInfoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays -1 until an id is known; every assignment is mirrored into
     * InviteUserController.meetingId.
     */
    private var meetingId: Long by Delegates.observable(-1L) { _, _, newValue ->
        InviteUserController.meetingId = newValue
    }

    /**
     * Kept so that onUiDataUpdate does not overwrite the join button label of a specific
     * occurrence with the generic join text.
     */
    private var periodInviteText = ""

    /**
     * Becomes true once the card layout has replaced the normal content. It prevents a second
     * inflation, hides the header's right controls and blocks the code 29 request.
     */
    private var viewWeChatPrivateMeetView = false

    /**
     * Reads the launch intent first, so its flags are in place before the header, click wiring and
     * placeholder setup run.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        updateInfoFromIntent(activity.intent)
        binding.detailInfoHeaderView.run {
            setMiddleTextSize(DimenUtil.dp2px(BaseR.dimen.wm_schedule_common_text_size).toFloat())
            setLeftImage(BaseR.drawable.wm_back_normal, BaseR.string.wm_abt_common_back)
            setLeftClickListener {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "on back button click.", null, "unknown_file", "unknown_method", 0)
                this@MeetingInfoView.activity.finish()
            }
        }
        // Throttled clicks land in onClick, which dispatches on the view id.
        binding.clPeriodInfo.setOnThrottleClickListener(this, ONE_THOUSAND_MILLISECOND) //周期信息
        binding.btnJoinMeeting.setOnThrottleClickListener(this, ONE_THOUSAND_MILLISECOND)
        // A tapped PSTN number entry is forwarded unchanged with code 7.
        binding.pstnPhoneNumbers.clickListener = {
            this@MeetingInfoView.viewModel.handle(7, it)
        }
        // The pay plan tip button sends code 10 with a map whose "from" is 1.
        binding.clPayPlanTips.actionButtonOnClickListener = View.OnClickListener {
            this@MeetingInfoView.viewModel.handle(
                10,
                Variant.ofMap("from" to 1)
            )
        }
        // Copy-code and QR rows use a plain click listener with no throttle.
        binding.copyMeetingCode.setOnClickListener(this)
        binding.clMeetingQrCode.setOnClickListener(this)
        binding.tvSubject.setOnThrottleClickListener(this, ONE_THOUSAND_MILLISECOND)
        binding.tvDescribe.setOnThrottleClickListener(this, ONE_THOUSAND_MILLISECOND)
        binding.dummyLoadingItems.apply {
            // 调整一下 height，让占位符更接近实际内容
            val height = layoutParams?.height
            // Only a positive fixed height is scaled; WRAP_CONTENT and MATCH_PARENT are negative
            // constants, so those cases are logged and the height is left as is.
            if (height != null && height > 0) {
                layoutParams.height *= DUMMY_LOADING_ITEM_COUNT
                requestLayout()
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * Sends code 35 only when the launch extras hold from_schedule_succeed set to true; a missing
     * intent, missing extras or false returns early.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val intent = activity.intent
        if (intent == null || intent.extras?.getBoolean("from_schedule_succeed") != true) {
            return
        }
        viewModel.handle(35)
    }

    /**
     * Assigned only in onStateChange. Reading it before the first meeting item arrives throws
     * UninitializedPropertyAccessException, which is why the share click checks isInitialized
     * first.
     */
    private lateinit var meetingItem: Variant.Map
    private var nickname: String? = null

    /**
     * Sends the current meeting item with code 5; meetingItem must already be initialized.
     */
    private fun shareMeeting() {
        viewModel.handle(5, meetingItem)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clPeriodInfo -> {
                // 周期信息框
                viewModel.handle(14)
            }

            R.id.btnJoinMeeting -> {
                // Opened from the period list, the join button shares the meeting instead of
                // sending code 3.
                if (fromPeriodList) {
                    shareMeeting()
                } else {
                    viewModel.handle(3)
                }
            }

            // Opens the detail page with the full subject text that is currently shown and swaps
            // in a fade transition.
            R.id.tvSubject -> {
                // 主题详情
                val intent = ModuleBase.meetingSubjectDetailIntentBuilder(activity)
                intent.putExtra(EXTRA_MEETING_SUBJECT, binding.tvSubject.text)
                ContextCompat.startActivity(activity, intent, null)
                activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
            }

            // Same detail page, here fed with the description text.
            R.id.tvDescribe -> {
                // 主题详情
                val intent = ModuleBase.meetingSubjectDetailIntentBuilder(activity)
                intent.putExtra(EXTRA_MEETING_SUBJECT, binding.tvDescribe.text)
                ContextCompat.startActivity(activity, intent, null)
                activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
            }

            R.id.copyMeetingCode -> {
                viewModel.handle(15)
            }

            R.id.clMeetingQrCode -> {
              viewModel.handle(19)
            }
        }
    }

    /**
     * Puts an extension view where a stub sits inside meetingInfoContainer. It reuses the stub's
     * index and layout params, so position and sizing carry over. A stub that is not found (index
     * -1) is skipped.
     */
    private fun replaceStub(stubId: Int, item: ExtensionViewItem) {
        binding.meetingInfoContainer.indexOfViewId(stubId).takeIf { it != -1 }?.let {
            val lp = binding.meetingInfoContainer.getChildAt(it).layoutParams
            binding.meetingInfoContainer.removeViewAt(it)
            binding.meetingInfoContainer.addView(item.view, it, lp)
        }
        // For enrollStub the item view is also added to this layout itself, at the index of the
        // view with that id.
        if (stubId == R.id.enrollStub) {
            indexOfViewId(stubId).let {
                val lp = getChildAt(it).layoutParams
                addView(item.view, it, lp)
            }
        }
    }

    private fun onDummyLoadingItemsGone() {
        binding.dummyLoadingItems.gone()
    }

    /**
     * Children map to stubs by position: child 0 goes to stubHostKey and child 9 goes to
     * enrollStub. The list must follow this order and hold no more entries than stubIds has.
     */
    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, childrenItems.toString(), null, "unknown_file", "unknown_method", 0)
        val stubIds = listOf(
            R.id.stubHostKey,
            R.id.meetingRoomStub,

            R.id.stubDocs,
            R.id.stubVote,
            R.id.internalInviteStub,
            R.id.weworkInviteStub,
            R.id.enrollCountStub,
            R.id.liveStub,
            R.id.simultaneousStub,
            R.id.enrollStub,
            R.id.payOrderInfoStub,
        )
        // View properties are applied to every child before any view is moved into its stub slot.
        childrenItems.applyPropertiesToViews()
        childrenItems.forEachIndexed { index, item ->
            replaceStub(stubIds[index], item)
        }
    }

    /**
     * State 4 finishes the activity. State 3 toasts data.error_msg and stops. Any other state acts
     * only when data carries an "action".
     */
    override fun onStateChange(newValue: Variant.Map) {
        super.onStateChange(newValue)
        LoggerHolder.log(
            7, LogTag.DEFAULT.name, "mMeetingInfo newValue state ${newValue.getInt("state")}",
            null, "unknown_file", "unknown_method", 0
        )
        val state = newValue.getInt("state")
        if (state == 4) {
            activity.finish()
            return
        }

        if (state == 3) {
            val msg = newValue["data"].asMap().getString("error_msg")
            (activity as? BaseActivity)?.showToast(msg)
            return
        }

        val data = newValue["data"].asMap()
        if (data.has("action")) {
            val action = data["action"].asInt()
            // Action 2 tracks cancelling, action 4 re-sends data with code 1, and every other
            // action updates the screen when data holds a meeting_item.
            when (action) {
                2 -> {
                    when (state) {
                        2 -> {
                            // The toast needs state 1 to have been seen first: the sequence 1 then
                            // 2 toasts once and re-queries, while a lone state 2 does nothing.
                            if (cancelingMeeting) {
                                (activity as? BaseActivity)?.showToast(
                                    context.getString(
                                        R.string.wm_schedule_succ_cancel_meeting_success
                                    ), Toast.LENGTH_SHORT
                                )
                                queryByMeetingId()
                                cancelingMeeting = false
                            }
                        }
                        1 -> {
                            cancelingMeeting = true
                        }
                        else -> {

                        }
                    }
                }
                4 -> {
                    viewModel.handle(1, data)
                }
                else -> {
                    data.getMap("meeting_item")?.let { newItem ->
                        LoggerHolder.log(
                            7, LogTag.DEFAULT.name, "meeting_item ${newItem.getInteger("meeting_id")}",
                            null, "unknown_file", "unknown_method", 0
                        )
                        meetingItem = newItem.copy()
                        onUpdateItemWithState(action)
                    }
                }
            }
        }
    }

    @VMProperty(name = 260446)
    fun onWebinarSponsorVisible(visible: Boolean) {
        binding.clMeetingSponsor.visible = visible
    }

    /**
     * Fills every field from meetingItem. Later steps override earlier ones: onTimeChange may make
     * the join button visible, enter_meeting_button_hidden then decides, and card view mode can
     * hide it again.
     */
    private fun onUpdateItemWithState(action: Int) {
        // The placeholder rows are hidden as soon as real data arrives.
        onDummyLoadingItemsGone()
        binding.tvSubject.text = meetingItem.getString("subject")
        binding.tvTypeIcon.text = meetingItem.getString("meeting_type_text")
        binding.tvTypeIcon.visibility =
            if (meetingItem.getBoolean("meeting_type_text_visible")) View.VISIBLE else View.GONE  //更新会议类型icon 的显示
        binding.tvDescribe.text = meetingItem.getString("describe")
        binding.tvMeetingSponsor.text = getStringOrEmpty(meetingItem, "meeting_sponsor_name")
        binding.clMeetingDescribe.visibility =
            if (meetingItem.getBoolean("show_describe")) View.VISIBLE else View.GONE
        // The pay icon shows only when the key exists and is true; a missing key hides it.
        binding.tvPayIcon.visibility =
            if (meetingItem.has("meeting_pay_icon_visible") && meetingItem.getBoolean("meeting_pay_icon_visible")) View.VISIBLE else View.GONE  //更新会议付费icon 的显示
        binding.tvPayIcon.text = getStringOrEmpty(meetingItem, "pay_meeting_text")
        onTimeChange()
        binding.tvLocation.text = meetingItem.getString("location")
        binding.tvPassword.text = meetingItem.getString("password")
        binding.tvPstnPassword.text = meetingItem.getString("meeting_pstn_password")
        binding.tvMeetingDetailInfoMeetingCode.text =
            meetingItem.getString("formatted_meeting_code")
        binding.clMeetingCode.visible()
        // Depends on the QR prompt text set by onUiDataUpdate, so the row appears only if that
        // prompt was non-empty when this item arrived.
        binding.clMeetingQrCode.visible = isQrCodeItemVisible()
        // This assignment also updates InviteUserController through the observable delegate.
        meetingId = meetingItem.getInteger("meeting_id")
        binding.pstnPhoneNumbers.updateList(meetingItem["meeting_pstn_numbers"].asList())
        curUploadPermission = meetingItem.getBoolean("upload_permission")

        // 周期信息操作
        if (meetingItem.getBoolean("should_show_period_info")) {
            binding.clPeriodInfo.visibility = View.VISIBLE
            // 这行显示周期重复设置
            binding.tvPeriodInfo.text = meetingItem.getString("recurring_rule_text")
            binding.tvCheckDetail.text = meetingItem.getString("period_meeting_detail_text")
            // A specific occurrence gets a non-clickable period row in a muted colour, with no
            // arrow drawable, and the join button shows the invite text instead.
            if (meetingItem.getBoolean("is_specific_period")) {
                isSpecificPeriod = true
                periodInviteText = meetingItem.getString("invite_button_text")
                binding.clPeriodInfo.isClickable = false
                binding.tvCheckDetail.setTextColor(
                    ContextCompat.getColor(context, BaseR.color.wm_period_meeting_repeat_subtitle)
                )
                binding.tvCheckDetail.setCompoundDrawables(null, null, null, null)
                binding.btnJoinMeeting.text = periodInviteText
            } else {
                binding.clPeriodInfo.isClickable = true
            }
        } else {
            binding.clPeriodInfo.visibility = View.GONE
        }
        // The item's hidden flag has the last word on join button visibility after onTimeChange.
        val btnJoinIsHiden = meetingItem.getBoolean("enter_meeting_button_hidden")
        binding.btnJoinMeeting.visibility =
            if (!btnJoinIsHiden) View.VISIBLE else View.GONE
        if (meetingItem.getBoolean("card_view_mode")) {
            switchWeChatPrivateMeeting()
        }
        handleHeaderRight(meetingItem)
        logDebug("btnJoinIsHiden = $btnJoinIsHiden")
        updateBottomButtons()

        // Runs for action 1 while showScheduleDialog is pending, or for any action after
        // fromModifySpecificPeriod; e.g. action 3 with only showScheduleDialog set skips it.
        if ((action == 1
            && showScheduleDialog) || fromModifySpecificPeriod
        ) {
            val plistS = emailToRecipients?.toTypedArray()

            val newMeetingItem = meetingItem.copy()
            // 只修改周期会议中的这一次时，需要设置 is_specific_period 为 true
            if (newMeetingItem["meeting_type"].asInt() == 1 && modifyOnlyThisTimeMeeting) {
                newMeetingItem["is_specific_period"] = true
                modifyOnlyThisTimeMeeting = false
            }
            newMeetingItem["'is_specific_period"] = false
            // The request is skipped in card view or in private wework mode, but the flags below
            // are still cleared, so the pending request is dropped.
            if (!viewWeChatPrivateMeetView && !isPrivateWework) {
                newMeetingItem["receivers"] =
                    Variant.ofList(plistS?.asList() ?: arrayListOf<String>())
                viewModel.handle(
                    29,
                    newMeetingItem
                )
            }

            // Cleared so the request goes out at most once for each trigger.
            showScheduleDialog = false
            fromModifySpecificPeriod = false
        }
    }

    /**
     * Replaces the normal container in the scroll view with the card layout and hides the join
     * button. The layout is inflated only on the first call. The item and callback are set again
     * on every call, and an edit from the card goes through onShowModifyView.
     */
    private fun switchWeChatPrivateMeeting() {
        binding.svMeetingInfoContent.removeView(binding.meetingInfoContainer)
        binding.btnJoinMeeting.visibility = View.GONE
        if (!viewWeChatPrivateMeetView) {
            View.inflate(
                context,
                R.layout.wm_wechat_private_meeting_info,
                binding.svMeetingInfoContent
            )
        }
        val weChatPrivateMeetView =
            findViewById<WeChatPrivateMeetView>(R.id.wechatPrivateMeetingInfoView)

        weChatPrivateMeetView.setMeetingItem(meetingItem)

        weChatPrivateMeetView.setWeChatPrivateMeetViewCallback(object :
            WeChatPrivateMeetView.WeChatPrivateMeetViewCallback {
            override fun onEditMeeting(params: Variant) {
                onShowModifyView(params)
            }
        })

        viewWeChatPrivateMeetView = true
    }

    /// 网络研讨会条
    @VMProperty(name = 260449)
    fun onWebinarTipUiDataUpdate(dataList: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "dataList = $dataList", null, "unknown_file", "unknown_method", 0)
        if (dataList.isNotEmpty()) {
            // 只取第一个元素
            val map = dataList.first().asMap().copy()
            binding.webinarTipsTv.text = map.getString("tip_content")
            val fcString = map.getString("tip_foreground_color")
            if (fcString.isNotEmpty()) {
                binding.webinarTipsTv.setTextColor(Color.parseColor(fcString))
            }
            val tipIconUrl = map.getString("tip_icon")
            if (tipIconUrl.isNotEmpty()) {
                Glide.with(context)
                    .load(tipIconUrl)
                    .into(activity.findViewById<ImageView>(R.id.webinarTipsIv))
            }
            val bgString = map.getString("tip_background_color")
            if (bgString.isNotEmpty()) {
                binding.webinarTips.setBackgroundColor(Color.parseColor(bgString))
            }
        }
        // Visibility is written only when it changes, so repeated updates leave the separator
        // alone.
        if (binding.webinarTips.visible != dataList.isNotEmpty()) {
            binding.webinarTips.visible = dataList.isNotEmpty()
            binding.vTopSeparator.visible = binding.webinarTips.visible
        }
    }

    /**
     * Header right side: a specific occurrence gets only the more icon (code 8). Otherwise card
     * view hides both right controls, and the normal view shows the share icon (0 when
     * share_button_hidden) plus the more icon.
     */
    private fun handleHeaderRight(meetingItem: Variant.Map) {
        binding.detailInfoHeaderView.run {
            if (isSpecificPeriod) {
                setLeftImage(BaseR.drawable.wm_back_normal, BaseR.string.wm_abt_common_back)
                setRightImage(true, BaseR.drawable.wm_icon_more_normal)
                setRightImageClickLister {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "on more button click.", null, "unknown_file", "unknown_method", 0)
                    this@MeetingInfoView.viewModel.handle(8)
                }
            } else {
                setRightText("")
                if (viewWeChatPrivateMeetView) {
                    setRightTvClickVisible(false)
                    setRightImageVisible(false)
                } else {
                    setRightTextImage(
                        if (meetingItem.getBoolean("share_button_hidden")) 0
                        else
                            BaseR.drawable.wm_icon_share_normal
                    )
                    setRightImage(true, BaseR.drawable.wm_icon_more_normal)
                    setRightImageClickLister {
                        LoggerHolder.log(7, LogTag.DEFAULT.name, "on more button click.", null, "unknown_file", "unknown_method", 0)
                        this@MeetingInfoView.viewModel.handle(8)
                    }
                }
                setLeftImage(BaseR.drawable.wm_back_normal, BaseR.string.wm_abt_common_back)
                setRightTextClickLister {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "on inviting button click.", null, "unknown_file", "unknown_method", 0)
                    // The share text can be tapped before any meeting item has arrived, so the
                    // click is ignored until meetingItem is set.
                    if (!this@MeetingInfoView::meetingItem.isInitialized) {
                        return@setRightTextClickLister
                    }
                    shareMeeting()
                }
            }
        }
    }

    /**
     * The view model supplies the exact text to copy.
     */
    @VMProperty(name = 260444)
    fun onCopyMeetingCode(msg: String) {
        ClipboardUtil.copyTextToClipboard(activity, msg)
    }

    /**
     * Returns "" for an absent key instead of reading it, so the text views never receive a
     * missing value.
     */
    private fun getStringOrEmpty(map: Variant.Map, key: String): String {
        return if (map.has(key)) {
            map.getString(key)
        } else ""
    }

    private fun getStringOrNull(map: Variant.Map, key: String): String? {
        return if (map.has(key)) {
            map.getString((key))
        } else null
    }

    private fun isQrCodeItemVisible() : Boolean {
       return binding.tvMeetingQrCodePromp.text.isNotEmpty()
    }

    /**
     * Sets all the field labels. The join label stays periodInviteText for specific occurrences.
     * The QR prompt is changed only when its key is present, so earlier text survives updates that
     * lack it.
     */
    @VMProperty(name = 260413)
    fun onUiDataUpdate(data: Variant.Map) {
        binding.detailInfoHeaderView.setMiddleText(data.getString("text_title"))
        binding.tvMeetingDetailInfoMeetingCodePromp.text = data.getString("text_meeting_code")
        binding.tvPasswordPromp.text = data.getString("text_meeting_pw")
        binding.tvPstnPasswordPromp.text = data.getString("text_meeting_pstn_pw")
        binding.tvPstnPhoneNumberPromp.text = data.getString("text_meeting_pstn")
        binding.tvMeetingSponsorPromp.text = data.getString("text_meeting_sponsor")
        binding.tvLocationPromp.text = data.getString("text_meeting_location")
        binding.tvMemberLimitPromp.text = data.getString("text_meeting_member_limit")

        binding.btnJoinMeeting.text =
            if (isSpecificPeriod) {
                periodInviteText
            } else {
                data.getString("text_join_meeting")
            }
        binding.tvDialOnLocation.text = data.getString("text_dial_on_location")
        val tvMeetingQrCodePromp = getStringOrNull(data,"text_meeting_qr_code")
        if (tvMeetingQrCodePromp != null) {
           binding.tvMeetingQrCodePromp.text = tvMeetingQrCodePromp
        }
    }

    /**
     * The internal meeting banner shows with its title and description only when
     * is_internal_meeting is true.
     */
    @VMProperty(name = 260404)
    fun updateInternalMeetingUiData(data: Variant.Map) {
        if (data.getBoolean("is_internal_meeting")) {
            binding.clMeetingInternalTipsLayout.visibility = View.VISIBLE
            binding.tvMeetingDetailInfoMeetingInternalTips.text = data.getString("tips_description")
            binding.tvMeetingDetailInfoMeetingInternalTitle.text = data.getString("title")
        } else {
            binding.clMeetingInternalTipsLayout.visibility = View.GONE
        }
    }

    /**
     * Asks for CALL_PHONE, dials the given string once it is granted, and records a statistics
     * event for each permission outcome.
     */
    @VMProperty(name = 260406)
    fun onOneMobileDial(oneMobileDialStr: Variant.Map) {
        val str = oneMobileDialStr.getString("one_mobile_dial_str")
        baseActivity.requestPermission(object : IPermissionHandler {
            override fun getPermission(): String = Manifest.permission.CALL_PHONE

            override fun onPermissionGranted(permission: String) {
                PhoneUtil.call(str)
                Statistics.stat(
                    "request_permission_aways_allow",
                    mapOf("permission" to "phone")
                )
            }

            override fun onPermissionDenied(permission: String, foreverDenied: Boolean) {
                if (foreverDenied) {
                    Statistics.stat(
                        "request_permission_deny_ask_again",
                        mapOf("permission" to "phone")
                    )
                } else {
                    Statistics.stat(
                        "request_permission_deny_not_ask_again",
                        mapOf("permission" to "phone")
                    )
                }
            }

            override fun getForceShowRationale(): Boolean = false

            // Supplies dialog texts for types 0, 3 and 4; other types get null.
            override fun getDialogText(type: Int): String? {
                when (type) {
                    0 -> {
                        return activity.getString(BaseR.string.wm_alert_title_to_phone_permission_settings)
                    }
                    3 -> {
                        return activity.getString(BaseR.string.wm_alert_content_to_phone_permission_settings)
                    }
                    4 -> {
                        return activity.getString(
                            BaseR.string.wm_permission_call_phone_rationale,
                            PackageUtil.getAppName(activity)
                        )
                    }
                    else -> {
                        return null
                    }
                }
            }

            // Records statistics only for button types 0 and 1.
            override fun onGuideDialogButtonClicked(type: Int) {
                if (type == 0) {
                    Statistics.stat(
                        "request_permission_confirm_to_settings",
                        mapOf("permission" to "phone")
                    )
                } else if (type == 1) {
                    Statistics.stat(
                        "request_permission_deny_not_ask_again",
                        mapOf("permission" to "phone")
                    )
                }
            }
        })
    }

    @VMProperty(name = 260412)
    fun onNickNameUpdate(nickName: String) {
        nickname = nickName
    }

    @VMProperty(name = 260407)
    fun onShowMoreActionSheet(params: Variant.Map) {
        showModifyMeetingActionSheet(params)
    }

    /**
     * Needs meetingItem. A call from the period list or for a recurring meeting (type 1) opens the
     * editor in PERIOD_SUB mode, and any other call uses NORMAL.
     */
    @VMProperty(name = 260408)
    fun onShowModifyView(newValue: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue $newValue", null, "unknown_file", "unknown_method", 0)
        val meetingType = meetingItem.getInt("meeting_type")

        val isPeriodMeeting = meetingType == 1
        val modifyType = if (fromPeriodList || isPeriodMeeting) {
            ViewDefineConstant.ModifyType.PERIOD_SUB
        } else {
            ViewDefineConstant.ModifyType.NORMAL
        }

        // From the period list, the editor opens without a result and this screen closes, so no
        // re-query follows.
        if (fromPeriodList) {
            // 从周期会议列表进入
            modifyOnlyThisTimeMeeting = false
            modifyMeeting(
                modifyType.type,
                ViewDefineConstant.ModifyTypePeriodFrom.PERIOD_LIST.type,
                false,
                REQUEST_CODE_FOR_SCHEDULE
            )
            activity.finish()
        } else {
            // 从会议详情页进入
            modifyOnlyThisTimeMeeting = modifyType == ViewDefineConstant.ModifyType.PERIOD_SUB
            modifyMeeting(
                modifyType.type,
                ViewDefineConstant.ModifyTypePeriodFrom.HOME.type,
                true,
                REQUEST_CODE_FOR_SCHEDULE
            )
        }
    }

    /**
     * Edits the whole series, so any pending single-occurrence flag is cleared.
     */
    @VMProperty(name = 260425)
    fun onShowModifyPeriodView(newValue: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "newValue $newValue", null, "unknown_file", "unknown_method", 0)
        // 周期会议全量修改
        modifyOnlyThisTimeMeeting = false
        modifyMeeting(
            ViewDefineConstant.ModifyType.PERIOD.type,
            ViewDefineConstant.ModifyTypePeriodFrom.HOME.type,
            true,
            REQUEST_CODE_FOR_SCHEDULE
        )
    }

    /**
     * Both branches send the same extras: the meeting id, modify type, origin and current item.
     * needResult only chooses whether requestCode comes back to onActivityResult.
     */
    private fun modifyMeeting(
        modifyType: String,
        modifyFrom: String,
        needResult: Boolean,
        requestCode: Int
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$modifyType $modifyFrom $requestCode", null, "unknown_file", "unknown_method", 0)

        if (needResult) {
            activity.startActivityForResult(
                Intent(activity, ScheduleActivity::class.java)
                    .putExtra("schedule_modify", true)
                    .putExtra("meeting_id", meetingId)
                    .putExtra("modify_type", modifyType)
                    .putExtra("modify_type_period_from", modifyFrom)
                    .putExtra("meetingItem", meetingItem.variant as Parcelable),
                requestCode
            )

        } else {
            activity.startActivity(
                Intent(activity, ScheduleActivity::class.java)
                    .putExtra("schedule_modify", true)
                    .putExtra("meeting_id", meetingId)
                    .putExtra("modify_type", modifyType)
                    .putExtra("modify_type_period_from", modifyFrom)
                    .putExtra("meetingItem", meetingItem.variant as Parcelable)
            )
        }
    }

    /**
     * A visible pay plan tip hides the top separator, and the reverse. The action button shows
     * only when its visibility key exists and is true.
     */
    @VMProperty(name = 260414)
    fun onTipsUidataUpdate(data: Variant.Map) {
        val visible = data.getBoolean("visibility")
        binding.clPayPlanTips.visible = visible
        binding.vTopSeparator.visibility = if (visible) View.GONE else View.VISIBLE
        binding.clPayPlanTips.content = data.getString("desc")
        binding.clPayPlanTips.actionButtonText = data.getString("btn_text_change_plan")
        val btnActionVisibility =
            data.has("btn_text_change_plan_visibility")
                    && data.getBoolean("btn_text_change_plan_visibility")
        binding.clPayPlanTips.actionButton.visibility = if (btnActionVisibility) View.VISIBLE else View.GONE
    }

    /**
     * The dial-on-location label also needs isPrivateWework to be false at the time of this call.
     */
    @VMProperty(name = 260401)
    fun onLocationVisibilityUpdate(visible: Boolean) {
        binding.clLocation.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvDialOnLocation.visibility =
            if (visible && !isPrivateWework) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 260416)
    fun onPasswordVisibilityUpdate(visible: Boolean) {
        binding.clPassword.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 260417)
    fun onPstnPasswordVisibleUpdate(visible: Boolean) {
        binding.clPstnPassword.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @VMProperty(name = 260403)
    fun onPsthUpdate(visible: Boolean) {
        binding.clPstn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A successful join closes the detail screen.
     */
    @VMProperty(name = 260422)
    fun onJoinMeetingOk(isOk: Boolean) {
        if (isOk) {
            activity.finish()
        }
    }

    @VMProperty(name = 260445)
    fun onIsPrivateWework(isPrivateWework: Boolean) {
        this.isPrivateWework = isPrivateWework
    }

    /**
     * Updates the flags and meeting id only; no new query is sent from here.
     */
    fun onNewIntent(intent: Intent) {
        updateInfoFromIntent(intent)
    }

    /**
     * A non-OK result re-queries only for the schedule request code. An OK result first reads the
     * returned intent, which may change meetingId and flags, then re-queries for any code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FOR_SCHEDULE) {
                queryByMeetingId()
            }
            return
        }
        updateInfoFromIntent(data)
        queryByMeetingId()
    }

    /**
     * Null extras do nothing. Otherwise the recipients are replaced. A meeting id wins: it arms
     * the schedule dialog and re-queries. Without an id, a meeting item is sent with code 13 and
     * forces the schedule path.
     */
    fun moveToFront(extras: Bundle?) {
        if (extras != null) {
            val map = extras.toVariant()
            val list = map[EXTRA_MODIFY_RECIPIENTS].asList()
            val recipients = ArrayList<String>()
            for (variant in list) {
                recipients.add(variant.asString())
            }
            emailToRecipients = recipients
            if (map.has(EXTRA_MEETING_ID)) {
                meetingId = map.getInteger(EXTRA_MEETING_ID)
                showScheduleDialog = true
                queryByMeetingId()
            } else if (map.has(EXTRA_MEETING_ITEM)) {
                fromModifySpecificPeriod = true
                viewModel.handle(13, map.getMap(EXTRA_MEETING_ITEM)!!)
            }
        }
    }

    /**
     * A null intent is a no-op. A missing meeting id extra keeps the current id rather than
     * resetting it to -1.
     */
    private fun updateInfoFromIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        if (intent.hasExtra(EXTRA_MEETING_ID)) {
            meetingId = intent.getLongExtra(EXTRA_MEETING_ID, -1)
        }

        // detect where is it from
        if (intent.hasExtra(EXTRA_FROM) && intent.hasExtra(EXTRA_MEETING_ITEM)) {
            if (intent.getStringExtra(EXTRA_FROM) ?: "" == FromWhere.PERIOD_LIST.type) {
                fromPeriodList = true
            }
            if (intent.getStringExtra(EXTRA_FROM) ?: "" == FromWhere.SCHEDULE_ACTIVITY.type) {
                fromSchedule = true
            }
        }
        // detect show schedule dialog or not
        if (!showScheduleDialog) {
            // 从哪里跳转的，想要弹日程提醒
            showScheduleDialog = intent.getStringExtra(EXTRA_FROM) == SCHEME_MEETING_DETAIL
        }
        // Whenever the dialog is pending, recipients are read again, which gives null if the extra
        // is absent.
        if (showScheduleDialog) {
            emailToRecipients = intent.getStringArrayListExtra(EXTRA_MODIFY_RECIPIENTS)
            fromSchedule = true
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(11)

    override val attachOrder: ViewTreeAttachOrder get() = ViewTreeAttachOrder.ChildFirst

    /**
     * The period-list item is sent before the id query, so the view model has it by the time the
     * query runs.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleSetSpecificPeriodInfo()
        queryByMeetingId()
    }

    /**
     * Returns unless the intent exists and the view came from the period list. The item extra may
     * arrive as a Variant or as a Bundle; a missing extra returns.
     */
    private fun handleSetSpecificPeriodInfo() {
        val intent = activity.intent
        val period = intent == null || !fromPeriodList
        if (period) {
            return
        }

        val meetingItemParcelable = intent.getParcelableExtra<Parcelable>(EXTRA_MEETING_ITEM)
            ?: return
        val meetingItem = if (meetingItemParcelable is Variant) {
            meetingItemParcelable.asMap()
        } else (meetingItemParcelable as Bundle).toVariant()

        viewModel.handle(13, meetingItem)
    }

    /**
     * Sends the current meetingId, which is still -1 if none has been set.
     */
    private fun queryByMeetingId() {
        viewModel.handle(
            1,
            Variant.ofMap(EXTRA_MEETING_ID to meetingId)
        )
    }

    /**
     * The header's right text is enabled unless more_button_hidden, except in card view. Because
     * this runs after onTimeChange, join_and_invite_button_enabled decides the join button's final
     * enabled state.
     */
    private fun updateBottomButtons() {
        val meetingItem = meetingItem
        val isMoreBtnHiden = meetingItem.getBoolean("more_button_hidden")  //更多按钮是否隐藏
        val joinAndInviteButtonEnabled = meetingItem.getBoolean("join_and_invite_button_enabled") //参加和邀请的按钮是否可用
        if (!viewWeChatPrivateMeetView) {
            binding.detailInfoHeaderView.enableRightTextDefault(!isMoreBtnHiden)
        }
        binding.btnJoinMeeting.isEnabled = joinAndInviteButtonEnabled
    }

    /**
     * A hidden state label uses INVISIBLE, so its space is kept. The colour gets a '#' prefix,
     * e.g. "1A2B3C" becomes "#1A2B3C".
     */
    private fun onTimeChange() {
        val meetingItem = meetingItem
        binding.tvMeetingState.visibility =
            if (meetingItem.getBoolean("meeting_state_hidden")) View.INVISIBLE else View.VISIBLE
        binding.tvMeetingState.text = meetingItem.getString("state_text")
        val stateTextColor = meetingItem.getString("state_text_color")
        if (stateTextColor.isNotEmpty()) {
            binding.tvMeetingState.setTextColor("#$stateTextColor".toColorOrDefault())
        }
        binding.tvMeetingDetailTimeStart.text = meetingItem.getString("formatted_start_time")
        binding.tvMeetingDetailMinutes.text = meetingItem.getString("duration")

        binding.tvMeetingDetailTimeEnd.text = meetingItem.getString("formatted_end_time")
        binding.tvMeetingDetailTimeStartDate.text = meetingItem.getString("formatted_start_date")
        binding.tvMeetingDetailTimeEndDate.text = meetingItem.getString("formatted_end_date")
        binding.tvTimeZone.text = meetingItem.getString("timezone_desc")
        // A missing state key counts as -1, which takes the else branch.
        val state = if (meetingItem.has("state")) {
            meetingItem.getInt("state")
        } else {
            -1
        }
        // States 1, 3 and 7 disable the join button and hide the header's right container; any
        // other state makes the join button visible.
        if (state == 1 ||
            state == 3 ||
            state == 7
        ) {
            binding.btnJoinMeeting.isEnabled = false
            binding.detailInfoHeaderView.showRightContainer(false)
        } else {
            binding.btnJoinMeeting.visibility = View.VISIBLE
        }
    }

    /**
     * Returns false for an absent key instead of reading it.
     */
    private fun getBooleanOrFalse(map: Variant.Map, key: String): Boolean {
        return if (map.has(key)) {
            map.getBoolean(key)
        } else false
    }

    /**
     * Nothing happens when no action sheet is available. Each listed item becomes a button, red
     * when destructive, that sends the item with code 9. A click on any button dismisses the
     * sheet. The title is set only when non-empty, and the cancel button goes last.
     */
    private fun showModifyMeetingActionSheet(params: Variant.Map) {
        ActionSheetHolder.get(this)?.let { actionSheet ->
            val list = params["items"].asList()
            if (list.isNotEmpty()) {
                list.forEach {
                    val item = it.asMap().copy()
                    actionSheet.addButton(
                        item.getString("title"),
                        0,
                        if (getBooleanOrFalse(item, "destructive")) ActionSheetInterface.BTN_STYLE_RED else ActionSheetInterface.BTN_STYLE_DEFAULT,
                        0
                    ) { _, _, _ ->
                        viewModel.handle(9, item)
                    }
                }
            }

            actionSheet.setOnButtonClickListener { _, _, _ ->
                actionSheet.dismissAnimated()
            }
            if (params.has("title") && params.getString("title").isNotEmpty()) {
                actionSheet.setMainTitle(params.getString("title"))
            }
            actionSheet.addCancelButton(BaseR.string.wm_cancel)
            actionSheet.showAnimated()
        }
    }
}
