/*
 * Hosts the in-meeting member list and the waiting-room list as sibling tabs, together with a
 * member search bar and a search result panel. A view model pushes state through the @VMProperty
 * methods; each one either refreshes a child view, rebuilds the member list, or posts an EventBus
 * event for other screens. User actions flow back to the view model as numbered handle calls.
 * Search is driven by the inner SearchStateHelperImpl: it turns state changes into visibility
 * switches and saves and restores the list's scroll position. The invite flags contactsVisible and
 * contactsSwitch are copied into the list's "search" header row on each rebuild and on each flag
 * change.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmFragmentUserListMeetingMembersBinding
import com.tencent.wemeet.module.member.view.waitingroom.WaitingMemberMenuDialogView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.event.GotoSubSearchEvent
import com.tencent.wemeet.sdk.event.HostControlPanelHiddenEvent
import com.tencent.wemeet.sdk.event.InMeetingUserListUpdateHeaderEvent
import com.tencent.wemeet.sdk.event.OpenWaitingRoomEvent
import com.tencent.wemeet.sdk.event.ShowNormalSearchVIewEvent
import com.tencent.wemeet.sdk.event.UserListMemberUpdateEvent
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.meeting.inmeeting.IBackPressHandler
import com.tencent.wemeet.sdk.meeting.inmeeting.SearchStateHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus

/**
 * Registered under the "member" module; acts as the MVVM view for a StatefulViewModel and as a
 * back-press handler that defers to search state.
 */
@WemeetModule(name = "member")
class UserListMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, IBackPressHandler {

    /**
     * Inflating with this as parent attaches the layout directly, so every child view exists as
     * soon as the constructor finishes.
     */
    val binding = WmFragmentUserListMeetingMembersBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Visibility and on/off state of the invite entry; both are written into the "search" header
     * row's map, so they must be set before a list rebuild to take effect there.
     */
    private var contactsVisible = true
    private var contactsSwitch = false
    /**
     * Holds the search state machine; it is created eagerly because the search observer and the
     * back-press handler both reach it before any search starts.
     */
    private val mSearchStateHelper = SearchStateHelperImpl()
    /**
     * Either dialog may be null; calls through them are then skipped.
     */
    private var mMemberMenuDialogView: InMeetingMemberMenuDialogView? = null
    private var mWaitingMemberMenuDialogView: WaitingMemberMenuDialogView? = null

    /**
     * Receives actions from the search result panel and routes waiting-room actions to the same
     * handlers the waiting-room tab uses.
     */
    private val mSearchResultViewObserver = object : InMeetingSearchResultView.InMeetingSearchResultObserver {
        override fun waitingRoomRemove(m: Variant.Map) {
            handleWaitingRoomRemove(m)
        }

        override fun waitingRoomAllow(m: Variant.Map) {
            handleWaitingRoomAllow(m)
        }

        override fun waitingRoomUserClick(m: Variant.Map) {
            handleWaitingMemberClick(m)
        }

        override fun gotoMainSearch() {
            // 返回按钮 还回到主搜索
            binding.userSearchBar.hideBackButton()
        }

        // Sticky, so a subscriber registered after this call still receives the last tab choice.
        override fun gotoSubSearch(isMeetingTab: Boolean) {
            EventBus.getDefault().postSticky(GotoSubSearchEvent(isMeetingTab))
        }

        // An empty result is reported as a count of zero, which lets the helper move to its
        // no-result state.
        override fun gotoSearchNone() {
            mSearchStateHelper.onUserListCountChanged(0)
        }

        override fun getSearchKey(): String {
            return mSearchStateHelper.doGetKeyword()
        }

        override fun cancelSearch() {
            mSearchStateHelper.onSearchCancelled()
        }
    }

    /**
     * The member map is sent under 1116 first and the bare 1117 action follows, so the view model
     * already holds the target member when the action runs; handleWaitingRoomAllow keeps the same
     * order with 1118.
     */
    fun handleWaitingRoomRemove(m: Variant.Map) {
        this.getViewModel().handle(1116, m)
        this.getViewModel().handle(1117)
    }

    fun handleWaitingRoomAllow(m: Variant.Map) {
        this.getViewModel().handle(1116, m)
        this.getViewModel().handle(1118)
    }

    /**
     * Does nothing until setMemberMenuDialogView has provided a waiting-room dialog.
     */
    fun handleWaitingMemberClick(m: Variant.Map) {
        mWaitingMemberMenuDialogView?.showWith(m)
    }

    /**
     * 设置“添加与会者”按钮是否可见
     * @param visible
     */
    fun updateContactsInviteVisible(visible: Boolean) {
        // The flag is stored before the refresh, because refreshContactsInviteBtn reads the fields
        // rather than the argument.
        this.contactsVisible = visible
        refreshContactsInviteBtn()
        binding.waitingRoomTab.updateContactsInviteVisible(visible)
    }

    /**
     * 设置“添加与会者”按钮的开关
     * @param contactsSwitch
     */
    private fun updateContactsInviteSwitch(contactsSwitch: Boolean) {
        this.contactsSwitch = contactsSwitch
        refreshContactsInviteBtn()
        binding.waitingRoomTab.updateContactsInviteSwitch(contactsSwitch)
    }

    /**
     * Walks the current adapter data and updates the "search" header rows in place, then redraws
     * each changed row. It assumes every entry is a Variant.Map. If there is no adapter yet,
     * nothing happens.
     */
    private fun refreshContactsInviteBtn() {
        (binding.inMeetingTab.binding.userListView.adapter as BaseBindableAdapter<*>?)?.let {
            it.data.forEachIndexed { index, data ->
                val item = data as Variant.Map
                if (item.getString("holder_view_type") == "search") {
                    item["contacts_switch"] = contactsSwitch
                    item["contacts_visible"] = contactsVisible
                    it.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Also called from onViewTreeInflated with the stored member dialog, so the list view receives
     * it whether this runs before or after inflation.
     */
    fun setMemberMenuDialogView(
        memberMenuDialogView: InMeetingMemberMenuDialogView?,
        waitingMemberMenuDialogView: WaitingMemberMenuDialogView?
    ) {
        mMemberMenuDialogView = memberMenuDialogView
        mWaitingMemberMenuDialogView = waitingMemberMenuDialogView
        binding.inMeetingTab.binding.userListView.setMemberMenuDialogView(mMemberMenuDialogView)
    }

    fun getSearchStateHelper(): SearchStateHelper {
        return mSearchStateHelper
    }

    /**
     * The header text is not shown here; it is only forwarded to subscribers of the event.
     */
    @VMProperty(name = 250018)
    fun onUpdateHeader(newValue: String) {
        EventBus.getDefault().post(InMeetingUserListUpdateHeaderEvent(newValue))
    }

    @VMProperty(name = 250031)
    fun onUpdateContactsOrgInfo(size: Int) {
        // Redraws the list with its existing data; the size is only logged.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUpdateContactsOrgInfo size = $size", null, "unknown_file", "unknown_method", 0)
        onUserListUpdate()
    }

    @VMProperty(name = 250011)
    fun onUpdateUserList(newValue: Variant.List) {
        // Lists of up to 20 entries are logged in full; a 35-entry list logs just "35".
        if (newValue.sizeDeprecated() <= USER_LIST_MAX_LOG_SIZE) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kUserList: $newValue", null, "unknown_file", "unknown_method", 0)
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kUserList: ${newValue.sizeDeprecated()}", null, "unknown_file", "unknown_method", 0)
        }
        // A copy is rebuilt into rows, so later edits to the rows do not touch the view model's
        // list.
        onUserListUpdate(newValue.copy())
        // While the search panel is open with an empty keyword, it also mirrors the new member
        // list; the waiting-list argument is null.
        if (binding.searchResult.visibility == VISIBLE && TextUtils.isEmpty(mSearchStateHelper.doGetKeyword())) {
            binding.searchResult.handleSearchKeyNull(newValue, null)
        }
    }

    @VMProperty(name = 250012)
    fun onInmeetingUserCount(newValue: Int) {
        // The first event argument is always 0 here; the second is the member count.
        EventBus.getDefault().post(UserListMemberUpdateEvent(0, newValue))
    }

    @VMProperty(name = 250016)
    fun onUpdateSelfInfo(newValue: Variant.Map) {
        binding.inMeetingTab.binding.userListView.setUserId(newValue.getString("user_id"))
    }

    @VMProperty(name = 250014)
    fun onHostControlPanelTitleUpdate(title: String) {
        binding.titleDes.text = title
    }

    @VMProperty(name = 250017)
    fun onHostControlPanelHiddenChanged(hidden: Boolean) {
        // Converts the flag into a View visibility value, and posts it as a sticky event so late
        // subscribers still receive it.
        EventBus.getDefault().postSticky(HostControlPanelHiddenEvent(if (hidden) GONE else VISIBLE))
    }

    @VMProperty(name = 250026)
    fun onSearchResult(newValue: Variant.Map) {
        Log.i(TAG, "onSearchResult MembersVm_kUpdateSearchUI")
        handleSearch(newValue)
    }

    /**
     * The panel returns a result count, which drives the helper's choice between its result
     * states.
     */
    private fun handleSearch(newValue: Variant.Map) {
        Log.i(TAG, "handleSearch")
        val result = binding.searchResult.searchResult(newValue)
        mSearchStateHelper.onUserListCountChanged(result)
    }

    /**
     * The no-argument overload only redraws the current rows. The list overload below rebuilds all
     * rows from new data.
     */
    private fun onUserListUpdate() {
        binding.inMeetingTab.binding.userListView.notifyUserListSetChanged()
    }

    private fun onWaitingListUpdate() {
        binding.waitingRoomTab.binding.waitingRoomMembersRV.adapter?.notifyDataSetChanged()
    }

    /**
     * The rows are built as two header rows followed by one row per element. For example, a
     * 3-element list gives 5 rows: index 0 is the "search" row, index 1 is the indicator, and
     * indices 2 to 4 are members.
     */
    private fun onUserListUpdate(list: Variant.List) {
        val contactsInfo = Variant.ofMap("holder_view_type" to "search")
        contactsInfo["contacts_switch"] = contactsSwitch
        contactsInfo["contacts_visible"] = contactsVisible
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onUserListUpdate", null, "unknown_file", "unknown_method", 0)
        val data: MutableList<Variant.Map> = mutableListOf()
        addHeaders(data, contactsInfo)
        for (i in 0 until list.sizeDeprecated()) {
            val it = list.get(i)
            // 类型 4 的元素只带下标
            val item = if (it.type() == 4) {
                // The integer is widened to Long before it is stored under "index".
                Variant.ofMap("index" to it.asInteger().toLong())
            } else {
                // Map elements are copied so the row maps are not shared with the incoming list.
                it.asMap().copy()
            }
            data.add(item)
        }
        binding.inMeetingTab.binding.userListView.notifyUserListSetChanged(data)
    }

    /**
     * The order is fixed: the search row comes first and the indicator second.
     * refreshContactsInviteBtn finds the search row by its type, not by its position.
     */
    private fun addHeaders(items: MutableList<Variant.Map>, contactsInfo: Variant.Map) {
        items.add(contactsInfo)
        items.add(Variant.ofMap("holder_view_type" to "indicator"))
    }

    @VMProperty(name = 250022)
    fun onWaitingUserListChanged(list: Variant.List) {
        // A copy is stored in the field and then handed to the waiting-room tab; the search panel
        // receives the original list as its waiting-list argument.
        mWaitingRoomUserList = list.copy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onWaitingUserListChanged mWaitingRoomUserList = $mWaitingRoomUserList", null, "unknown_file", "unknown_method", 0)
        binding.waitingRoomTab.onWaitingUserList(mWaitingRoomUserList!!)
        if (binding.searchResult.visibility == VISIBLE && TextUtils.isEmpty(mSearchStateHelper.doGetKeyword())) {
            binding.searchResult.handleSearchKeyNull(null, list)
        }
    }

    private var mWaitingRoomUserList: Variant.List? = null

    @VMProperty(name = 250024)
    fun onWaitinglistScrollTopChanged(scrollTop: Variant) {
        // Only a true value scrolls the list; false leaves the position unchanged.
        if (scrollTop.asBoolean()) {
            (binding.waitingRoomTab.binding.waitingRoomMembersRV.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(0, 0)
        }
    }

    @VMProperty(name = 250025)
    fun onShowWaitingMembersChanged(showWaiting: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "MembersVm_kShowWaitingMembers $showWaiting", null, "unknown_file", "unknown_method", 0)
        // Switches the search panel's section headers, tells other screens, and updates the list
        // indicator. Hiding the waiting room also falls back to tab 0, so the hidden tab cannot
        // stay selected.
        binding.searchResult.setNeedSectionHeader(showWaiting)
        EventBus.getDefault().postSticky(OpenWaitingRoomEvent(showWaiting))
        binding.inMeetingTab.binding.userListView.updateIndicator(showWaiting)
        if (!showWaiting) {
            setCurrentItem(0)
        }
    }

    @VMProperty(name = 250027)
    fun onMeetingUserTitleChanged(title: Variant) {
        // Index 0 names the member tab and index 1 the waiting tab. Both tab views get the same
        // title so their indicators stay in step.
        binding.inMeetingTab.binding.userListView.updateIndicatorTitle(0, title.asString())
        binding.waitingRoomTab.updateIndicatorTitle(0, title.asString())
    }

    @VMProperty(name = 250028)
    fun onWaitingUserTitleChanged(title: Variant) {
        binding.inMeetingTab.binding.userListView.updateIndicatorTitle(1, title.asString())
        binding.waitingRoomTab.updateIndicatorTitle(1, title.asString())
    }

    @VMProperty(name = 250026)
    fun onUpdateSearchUI(newValue: Variant) {
        // Only logs the value; the search result itself is handled by onSearchResult.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$newValue", null, "unknown_file", "unknown_method", 0)
    }

    private fun onRenameUserComplete(params: Variant) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onRenameUserComplete, params = $params", null, "unknown_file", "unknown_method", 0)
        val errorCode = params.asMap().get("result").asInt()
        if (errorCode == 0) {
            Toast.makeText(
                this.getActivity(),
                R.string.wm_dialog_toast_modify_name_success,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Both tabs share one callback into setCurrentItem, so a switch from either tab shows exactly
     * one child. The member dialog is passed again here in case it was set before inflation.
     */
    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewTreeInflated", null, "unknown_file", "unknown_method", 0)
        val setCurrentItemCallback = { item: Int -> setCurrentItem(item)}
        binding.inMeetingTab.binding.userListView.setSwitchTabListener(setCurrentItemCallback)
        binding.inMeetingTab.binding.userListView.setMemberMenuDialogView(mMemberMenuDialogView)
        binding.waitingRoomTab.setSwitchTabListener(setCurrentItemCallback)
        initControlViews()
        initSearchViews()
        // Tapping the title scrolls both lists to the top, even the one on the hidden tab.
        binding.titleLayout.setOnClickListener {
            binding.inMeetingTab.binding.userListView.smoothScrollToPosition(0)
            binding.waitingRoomTab.binding.waitingRoomMembersRV.smoothScrollToPosition(0)
        }
        // Gives the waiting-room tab the same view model instance, so its actions reach the view
        // model that feeds this view.
        binding.waitingRoomTab.setMemberActionViewModel(this.getViewModel())
    }

    /**
     * Search bar input goes to the state helper. Result-panel actions go through
     * mSearchResultViewObserver.
     */
    private fun initSearchViews() {
        binding.searchResult.setObserver(mSearchResultViewObserver)
        binding.userSearchBar.setCallBack(object : SearchInputView.SearchInputViewCallback {
            override fun cancelSearch() {
                handleCancelSearch()
            }

            override fun onSearchInputFocused() {
                mSearchStateHelper.onSearchInputFocused()
            }

            override fun onSearchInputChanged(s: String) {
                mSearchStateHelper.onSearchInputChanged(s.toString())
            }
        })
    }

    /**
     * Hides the back button and then cancels, which leads the helper back towards its leave state.
     */
    fun handleCancelSearch() {
        binding.userSearchBar.hideBackButton()
        mSearchStateHelper.onSearchCancelled()
    }

    /**
     * Sets the control-button frame's height for the current orientation: 69 in landscape, 94
     * otherwise, both converted from dp. A null configuration counts as portrait.
     */
    private fun initControlViews() {
        // 横屏时使用横屏的高度
        val configuration: Configuration? = context.resources.configuration

        val height: Int = if (configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LAND_HEIGHT.dp
        } else {
            PORTRAIT_HEIGHT.dp
        }
        binding.inMeetingTab.binding.controlButtonsFrame.layoutParams.height = height
    }

    /**
     * Each orientation change updates both button containers and repeats the height rule of
     * initControlViews; the two must stay in step.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        Log.d(TAG, "VIEW onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
        binding.inMeetingTab.binding.hostControlBtnContainer
            .onScreenOrientationChange(newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE)
        binding.inMeetingTab.binding.memberControlBtnContainer
            .onScreenOrientationChange(newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val height = (if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) LAND_HEIGHT else PORTRAIT_HEIGHT).dp
        binding.inMeetingTab.binding.controlButtonsFrame.layoutParams.height = height
    }

    /**
     * Shows only the child at the given index and hides the others. An index past the end is
     * clamped to the last child, so 5 with 2 children shows child 1. A negative index matches no
     * child, so all are hidden. With no children, nothing changes.
     */
    private fun setCurrentItem(idx: Int) {
        var currentIndex = idx
        val max = binding.userListContainer.childCount
        if (currentIndex >= max) {
            currentIndex = max - 1
        }
        val childCount = binding.userListContainer.childCount
        for (i in 0 until childCount) {
            if (currentIndex == i) {
                binding.userListContainer.getChildAt(i).visibility = VISIBLE
            } else {
                binding.userListContainer.getChildAt(i).visibility = GONE
            }
        }
    }

    fun pagerScrollTo(idx: Int) {
        setCurrentItem(idx)
    }

    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super.onViewModelAttached(viewModel)
        mSearchStateHelper.onViewModelAttached()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        mSearchStateHelper.onViewModelDetached()
    }

    override val viewModelType: Int get() {
        return 3
    }

    override val viewParams: Variant
        get() {
            return Variant.ofString("from_list").variant
        }

    /**
     * The initial "show_invite_entry" value sets the invite switch before any list update arrives.
     */
    override fun onStatelessInit(init: Variant.Map) {
        super.onStatelessInit(init)
        val showInviteEntry = init.getBoolean("show_invite_entry")
        updateContactsInviteSwitch(showInviteEntry)
    }

    /**
     * Redraws both lists with their current data when the hosting dialog shows.
     */
    fun onDialogFragmentShow() {
        onUserListUpdate()
        onWaitingListUpdate()
    }

    companion object {
        private const val TAG = "UserListMemberView"

        /**
         * Heights in dp; they are converted with .dp wherever they are used.
         */
        const val LAND_HEIGHT = 69
        const val PORTRAIT_HEIGHT = 94

        /**
         * Largest list size that onUpdateUserList logs in full.
         */
        private const val USER_LIST_MAX_LOG_SIZE = 20
    }

    /**
     * Returns whatever the search helper decides, so the search state can consume the back press.
     */
    override fun onBackPressed(): Boolean {
        return mSearchStateHelper.onBackPressed()
    }

    /**
     * Supplies the view-specific hooks for the search state machine: it reads and writes the
     * keyword in the search bar, starts searches through the view model, and maps state numbers to
     * view changes.
     */
    private inner class SearchStateHelperImpl : SearchStateHelper() {

        /**
         * Opaque position token taken from the list view; it is saved when search is entered and
         * cleared after it is restored.
         */
        private var userListPositionState: Any? = null

        override fun isInMainSearch(): Boolean {
            return binding.searchResult.isInMainSearch()
        }

        private fun saveUserListPosition() {
            userListPositionState = binding.inMeetingTab.binding.userListView.savePositionState()
        }

        private fun restoreUserListPosition() {
            binding.inMeetingTab.binding.userListView.restorePositionState(userListPositionState)
            // Cleared after each restore, so a second restore passes null.
            userListPositionState = null
        }

        private fun resetUserListPosition() {
            binding.inMeetingTab.binding.userListView.scrollToPosition(0)
        }

        override fun doGetKeyword(): String {
            return binding.userSearchBar.getSearchWord()
        }

        override fun doRestoreKeyword(keyword: String?) {
            // A null keyword leaves the search bar untouched.
            keyword?.let {
                binding.userSearchBar.updateSearchKey(it)
            }
        }

        override fun doSearchUsers(keyword: String?) {
            val params = Variant.newMap()
            // A null keyword is sent as an empty string, so the view model always receives a
            // "search_text" entry.
            params["search_text"] = keyword.orEmpty()
            Log.i(TAG, "doSearchUsers: ${keyword.orEmpty()}")
            this@UserListMemberView.getViewModel().handle(1108, params)
        }

        /**
         * Numbers not listed in the branches are only logged.
         */
        override fun onStateChanged(newState: Int) {
            Log.i(TAG, "onStateChanged: $newState")
            when (newState) {
                2 -> {
                    Log.i(TAG, "onStateChanged: STATE_ENTER")
                    binding.searchResult.visibility = VISIBLE
                    binding.searchResult.setSearchState(0)
                    binding.userListContainer.visibility = VISIBLE
                    binding.inMeetingTab.binding.controlButtonsFrame.visibility = GONE
                    binding.userSearchBar.showCancelButton()
                    // The position is saved before the reset; reversing the two calls would save
                    // the top position and lose the user's place.
                    saveUserListPosition()
                    resetUserListPosition()
                }
                3 -> {
                    Log.i(TAG, "onStateChanged: STATE_READY")
                    binding.searchResult.visibility = VISIBLE
                    binding.searchResult.setSearchState(1)
                    binding.userListContainer.visibility = VISIBLE
                    // Found and ready states reset to the top without saving, so the position
                    // saved on entering search stays the one restored on leaving.
                    resetUserListPosition()
                }
                5 -> {
                    Log.i(TAG, "onStateChanged: STATE_RESULT_FOUND")
                    binding.searchResult.visibility = VISIBLE
                    binding.searchResult.setSearchState(3)
                    binding.userListContainer.visibility = GONE
                    resetUserListPosition()
                }
                // The no-result state leaves the list position unchanged.
                4 -> {
                    Log.i(TAG, "onStateChanged: STATE_RESULT_NONE")
                    binding.searchResult.visibility = VISIBLE
                    binding.searchResult.setSearchState(2)
                    binding.userListContainer.visibility = GONE
                }
                6 -> {
                    Log.i(TAG, "onStateChanged: STATE_LEAVE")
                    EventBus.getDefault().post(ShowNormalSearchVIewEvent())
                    // Leaving search sets the invite entry visible again, and updates both the
                    // header row and the waiting-room tab.
                    updateContactsInviteVisible(true)
                    binding.userSearchBar.visibility = GONE
                    binding.searchResult.visibility = GONE
                    binding.searchResult.setSearchState(4)
                    binding.userListContainer.visibility = VISIBLE
                    binding.userSearchBar.clearInputFocus()
                    // Focus is cleared and the keyboard hidden before the input is emptied, so
                    // emptying it does not act on a focused field.
                    KeyboardUtil.hideSoftInput(binding.userSearchBar)
                    binding.userSearchBar.setSearchNull()
                    binding.inMeetingTab.binding.controlButtonsFrame.visibility = VISIBLE
                    binding.userSearchBar.hideCancelButton()
                    restoreUserListPosition()
                }
            }
        }
    }

}
