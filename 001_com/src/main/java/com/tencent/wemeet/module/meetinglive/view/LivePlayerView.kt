/*
 * Hosts a live-stream player screen made of a tab bar over a view pager. It reports user actions
 * to its view model as Variant maps sent under numeric command ids, and receives view-model
 * properties through @VMProperty methods. It passes those properties on to the hosting
 * LivePlayerActivity, or stores them in static fields of LivePlayerController. Construction
 * inflates the layout, registers with the activity and only then runs init(), and LiveSDKManager
 * starts its service once a view model attaches. Live state changes drive loading, error text,
 * layout and screen orientation, and a single password dialog is kept and refreshed whenever the
 * view model sends it new contents.
 */
package com.tencent.wemeet.module.meetinglive.view

import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tencent.wemeet.module.meetinglive.R
import com.tencent.wemeet.module.meetinglive.activity.LivePlayerActivity
import com.tencent.wemeet.module.meetinglive.databinding.WmActivityLivePlayerBinding
import com.tencent.wemeet.module.meetinglive.liveplayer.LiveSDKManager
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.live.LivePlayerController
import com.tencent.wemeet.sdk.meeting.premeeting.join.view.JoinPwdInputDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.TabView

/**
 * Acts as the LivePlayerController.ILivePlayer for the player screen, so controller callbacks such
 * as actionBulletButton and actionEndEditTextField reach the view model through this view.
 */
@WemeetModule(name = "meeting_live")
class LivePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabView(context, attrs, defStyleAttr), LivePlayerController.ILivePlayer {
    val binding: WmActivityLivePlayerBinding
    /**
     * Created once with the view and reused by every switchPasswordDialog update, so its listeners
     * and texts are reconfigured in place rather than rebuilt.
     */
    private val passwordDialog: JoinPwdInputDialog = JoinPwdInputDialog(this.context)
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(12)
    /**
     * Stays null when the host is not a LivePlayerActivity, and every livePlayerActivity?. call
     * below then does nothing.
     */
    private var livePlayerActivity: LivePlayerActivity? = null

    init {
        binding = WmActivityLivePlayerBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // Keeps two pages on each side of the current one alive, so switching between the tab
            // pages does not recreate them.
            viewPager.offscreenPageLimit = 2
            // The first color applies to unselected tab text and the second to the selected tab.
            tableLayout.setTabTextColors(resources.getColor(R.color.wm_white_trans60), resources.getColor(R.color.wm_white))
            tableLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A selected tab moves the pager through selectTab; a null tab is ignored.
                    tab?.let { selectTab(it.position) }
                }

            })
        }

        livePlayerActivity = getActivity() as? LivePlayerActivity
        // The activity gets its reference to this view before init() runs.
        livePlayerActivity?.initLivePlayerView(this)

        // Runs last, so binding and livePlayerActivity are already set, and getViewPager already
        // returns the inflated pager.
        init()
    }

    override fun getViewPager(): ViewPager {
        return binding.viewPager
    }

    override fun onTabsChanged(tabs: List<TabChildItem>) {
        val tabLayout = binding.tableLayout
        // Rebuilds the tabs from scratch, so two items give exactly two tabs named by item.name,
        // and an empty list leaves the bar empty.
        tabLayout.removeAllTabs()
        tabs.forEachIndexed { index, item ->
            tabLayout.addTab(tabLayout.newTab())
            // Because all tabs were removed first, position index is the tab that was just
            // appended.
            val tab = tabLayout.getTabAt(index)
            tab?.text = item.name
        }
    }

    override fun onChildViewAdd(childItem: TabChildItem) {
        TODO("Not yet implemented")
    }

    override fun onChildViewRemove(childItem: TabChildItem) {
        TODO("Not yet implemented")
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Only the chat and summary extensions send an extra UI event; any other extension id does
        // nothing beyond the superclass handling.
        when(getTab(position).extensionId){
            "extension:chat.chat_in_live" -> {
                actionSegmentChat()
            }
            "extension:watch_live.summary" -> {
                actionSegmentSummary()
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Starts the SDK service each time a view model attaches, after the superclass has bound
        // it.
        LiveSDKManager.initService()
    }

    fun setMeetingInfo(meetingId: String, type: Int) {
        val map = Variant.ofMap()
        map.set("WatchLiveSetUpMeetingInfoFields_kStringMeetingId", meetingId)
        map.set("WatchLiveSetUpMeetingInfoFields_kIntegerFromType", type)
        // Hands the meeting id and the source type to the view model exactly as the caller passed
        // them.
        getViewModel().handle(275348, map)
    }

    /**
     * 以下函数将界面控制事件发送给 ViewModel
     */
    fun actionScreenTap() {
        // Every action* method below wraps a single event-type integer under command 697844: tap
        // 0, leave 1, share 2, more 3, bullet 4, rotate 5, end edit 7, chat 8, summary 9.
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 0)
        getViewModel().handle(697844, map)
    }

    fun actionSegmentSummary() {
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 9)
        getViewModel().handle(697844, map)
    }

    fun actionSegmentChat() {
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 8)
        getViewModel().handle(697844, map)
    }

    fun actionLeaveButton() {
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 1)
        getViewModel().handle(697844, map)
    }

    fun actionShareButton(meetingItem:Variant.Map) {
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 2)
        getViewModel().handle(697844, map)
        // Share sends two commands in order, first the UI event and then the caller's meeting map
        // unchanged.
        getViewModel().handle(464622, meetingItem)
    }

    fun actionMoreButton() {
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 3)
        getViewModel().handle(697844, map)
    }

    override fun actionBulletButton() {
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 4)
        getViewModel().handle(697844, map)
    }

    fun actionRotateButton() {
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 5)
        getViewModel().handle(697844, map)
    }

    override fun actionEndEditTextField(){
        val map = Variant.ofMap()
        map.set("WatchLiveUIControlEventFields_kIntegerEventType", 7)
        getViewModel().handle(697844, map)
    }

    fun actionSetOrientation(orientation: Int) {
        val map = Variant.ofMap()
        map.set("WatchLiveSetOrientationFields_kIntegerOrientation", orientation)
        // The orientation value is forwarded without checking it against any range.
        getViewModel().handle(934473, map)
    }

   /**
    * 点击确认按钮
    */
    private fun actionPasswordPositive(password: String){
        val map = Variant.ofMap()
        map.set("WatchLivePasswordDialogPositiveFields_kStringPassword", password)
        // Sends the text typed into the dialog when the confirm button is pressed.
        getViewModel().handle(844662, map)
    }

    /**
     * 点击取消按钮
     */
    private fun actionPasswordNegative(){
        getViewModel().handle(683168)
    }

    /**
     * 密码输入框改变
     */
    private fun actionPasswordTextChange(password: String){
        val map = Variant.ofMap()
        map.set("WatchLivePasswordTextChangedFields_kStringPassword", password)
        // Sent on every text change, so the view model can update the enable flags and error state
        // it sends back through switchPasswordDialog.
        getViewModel().handle(1030787, map)
    }


    /**
     * UI监听直播状态的变化
     */
    override fun onStateChange(value: Variant.Map) {
        // Lets the superclass see the state before this view acts on it.
        super.onStateChange(value)
        (getActivity() as? LivePlayerActivity)?.let { activity ->
            LoggerHolder.log(7, LogTag.DEFAULT.name, "isFinishing = ${activity.isFinishing}", null, "unknown_file", "unknown_method", 0)
            // Once the activity is finishing, state updates are dropped.
            if(activity.isFinishing){
                return
            }

            val state = value.getInt("state")
            val data = value.getMap("data")
            val errDescribe = data?.getString("describe")

            LoggerHolder.log(6, LogTag.DEFAULT.name, "state changed: $state", null, "unknown_file", "unknown_method", 0)

            // Handles the states 2, 4, 3, 1, -1 and 0; any other value changes nothing.
            when (state) {
                2 -> {
                    // Only a non-empty describe text replaces the player state text; null or empty
                    // leaves the current text.
                    if (errDescribe != null && errDescribe.isNotEmpty()) {
                        livePlayerActivity?.updatePlayerState(errDescribe)
                    }

                    livePlayerActivity?.updateReadyLayout(GONE)

                    livePlayerActivity?.showLivePeople()

                    // A rotated device (rotation not 0) gets sensor-driven orientation; at
                    // rotation 0 the orientation is locked.
                    if (activity.getSystemRotation() != 0) {
                        activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR
                    } else {
                        activity.requestedOrientation = SCREEN_ORIENTATION_LOCKED
                    }
                }
                4 -> {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ReLoadLive", null, "unknown_file", "unknown_method", 0)
                    // A reload needs the data map, and without it the state is ignored.
                    if (data == null) {
                        return
                    }
                    val meetingIdVariant = data.getString("meeting_id")

                    val fromTypeVariant = data.getString("type")
                    // The type arrives as a string and is parsed, for example "1" becomes 1 before
                    // reloadLive.
                    val from = fromTypeVariant.toInt()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ReLoadLive get Info", null, "unknown_file", "unknown_method", 0)
                    livePlayerActivity?.reloadLive(meetingIdVariant, from)
                }
                3 -> {
                    livePlayerActivity?.stopLoading()
                    if (errDescribe != null && errDescribe.isNotEmpty()) {
                        livePlayerActivity?.updatePlayerState(errDescribe)
                    }
                    // State 3 passes 3 to the layout update, while state 1 below passes 2.
                    activity.updateVideoViewLayout(3)

                }
                1 -> {
                    livePlayerActivity?.stopLoading()
                    if (errDescribe != null && errDescribe.isNotEmpty()) {
                        livePlayerActivity?.updatePlayerState(errDescribe)
                    }
                    activity.updateVideoViewLayout(2)
                }
                -1 -> {
                    // State -1 only stops the loading indicator.
                    livePlayerActivity?.stopLoading()
                }
                0 -> {
                    if (errDescribe != null && errDescribe.isNotEmpty()) {
                        livePlayerActivity?.updatePlayerState(errDescribe)
                    }
                    // State 0 starts loading after any describe text is shown.
                    livePlayerActivity?.startLoading()
                }
            }
        }
    }

    // 以下使用VMProperty接收函数，更新了直播课标题等信息。
    @VMProperty(name = 492393)
    fun onMeetingSubjectTxt(data: String) {
        livePlayerActivity?.updateSubtitle(data)
    }

    @VMProperty(name = 581515)
    fun onMeetingSummaryTxt(data: String) {
        // Kept in a static field of LivePlayerController instead of on the activity.
        LivePlayerController.introduce = data
    }

    @VMProperty(name = 478851)
    fun onMeetingAudienceTxt(data: String) {
        livePlayerActivity?.updateAudience(data)
    }

    @VMProperty(name = 143951)
    fun onImmersive(isImmersive: Boolean) {
        livePlayerActivity?.updateImmersionState(isImmersive)
    }

    @VMProperty(name = 283937)
    fun onSegmentIndexTag(data: Variant.Map) {
        // Segment index 100 selects page 0 and 101 selects page 1; any other index leaves the
        // pager where it is.
        when (data.getInt("index")) {
            100 -> livePlayerActivity?.updateViewPageIndex(0)
            101 -> livePlayerActivity?.updateViewPageIndex(1)
        }
    }

    @VMProperty(name = 1087345)
    fun onSegmentList(data: Variant.Map) {
        // Takes the placeholder of the segment with index 101; if several match the last one wins,
        // and with none the empty string is stored.
        val segList = data["list"].asList()
        var introductionBlank = ""
        for (i in 0 until segList.sizeDeprecated()) {
            val segment = segList[i].asMap()
            when (segment["index"].asInt()) {
                101 -> {
                    introductionBlank = segment["placeholder"].asString()
                }
            }
        }
        LivePlayerController.emptyIntroduce = introductionBlank
    }

    @VMProperty(name = 476355)
    fun onExitLiveActionSheet(data: Variant.Map) {
        // The exit sheet and the report sheet are built by the same method from the same map
        // layout.
        showModifyMeetingActionSheet(data)
    }
    @VMProperty(name = 596028)
    fun onReportLiveActionSheet(data: Variant.Map) {
        showModifyMeetingActionSheet(data)
    }

    private fun showModifyMeetingActionSheet(
            params: Variant.Map
    ) {
        // When no action-sheet builder is available for this view, nothing is shown.
        ActionSheetHolder.get(this)?.let { builder ->
            val items = params["items"].asList()
            for (i in 0 until items.sizeDeprecated()) {
                // Each button keeps its own copy of its item, and that copy is sent back under
                // command 1068949 when the button is tapped.
                val item = items[i].asMap().copy()
                // The destructive flag becomes style 1, and a normal button gets style 0.
                builder.addButton(item.getString("title"), 0, if (item.getBoolean("destructive")) 1 else 0, 0) { view, which, actionItem ->
                    getViewModel().handle(1068949, item)
                }
            }
            // Any button click dismisses the sheet.
            builder.setOnButtonClickListener { view, which, actionItem ->
                builder.dismissAnimated()
            }
            // The main title is set only when the key exists and its text is not empty.
            if (params.has("title") && params.getString("title").isNotEmpty()) {
                builder.setMainTitle(params.getString("title"))
            }
            builder.showAnimated()
        }

    }


    @VMProperty(name = 303831)
    fun switchPasswordDialog(newValue: Variant.Map) {

        // When dialog_visible is false the dialog is dismissed and the rest of the update is
        // skipped.
        if (!newValue.getBoolean("dialog_visible")) {
            passwordDialog.dismiss()
            return
        }

        passwordDialog.setTitle(newValue.getString("dialog_title"))
        passwordDialog.setHint(newValue.getString("dialog_edittext_hint"))

        // Confirm sends the dialog's current password text rather than a value saved earlier.
        passwordDialog.positiveBtn(newValue.getString("dialog_positive_text"), false) { _, _ ->
            actionPasswordPositive(
                    passwordDialog.getPassword()
            )
        }

        passwordDialog.negativeBtn(newValue.getString("dialog_negative_text")) { _, _ ->
            actionPasswordNegative()
        }

        passwordDialog.setErrorHint(newValue.getString("dialog_err_pwd"))

        passwordDialog.setErrorHintVisibility(newValue.getBoolean("dialog_err_pwd_visible"))
        passwordDialog.negativeBtnEnable(newValue.getBoolean("dialog_negative_enable"))
        passwordDialog.positiveBtnEnable(newValue.getBoolean("dialog_positive_enable"))
        passwordDialog.setLoading(newValue.getBoolean("dialog_loading_visible"))
        // Every edit of the password field is reported to the view model as the full current text.
        passwordDialog.addTextChangedListener(object : JoinPwdInputDialog.AfterTextChanged {
            override fun afterTextChanged(s: Editable?) {
                actionPasswordTextChange(
                        s.toString()
                )
            }
        })

        // The match_regular string from the view model restricts which characters can be typed.
        passwordDialog.setPasswordInputFilter(newValue.getString("match_regular"))

        passwordDialog.setSupportLetter(newValue.getBoolean("en_letter_enable"))
        // show() is called only while hidden, so later updates refresh the texts and flags of the
        // dialog already on screen.
        if(!passwordDialog.isShowing){
            passwordDialog.show()
        }
    }
}
