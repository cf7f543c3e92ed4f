/*
 * Shows a panel for picking a private-chat target from the in-meeting and waiting-room member
 * lists, with a search mode and a sub-search page. The view model pushes data in through the
 * VMProperty methods, which rebuild the typed item lists `meetingItems` and `waitingItems` and
 * hand them to two `PrivateChatAdapter` instances; search results go to `privateChatSearchResult`
 * and `searchSubView` instead. A pick from any of these goes through `updateSelectedItem`, which
 * sends the item to the view model with an action code chosen by `actionType` and then calls
 * `Callback.onSelectChatItem`. The bind methods write the shared fields `tabItem`, `tabsText`,
 * `searching`, `isWebinar` and `isPanelShow`, and `changeViewVisibility` and the indicator row
 * read them. The search listeners are wired only in `onViewModelAttached`, and `onPanelShown`
 * resets the search state and requests fresh data.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmDialogPrivateChatUserSelectBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.UserListTabIndicator
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SubSearchView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.waitingroom.SnappyScrollLogic
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import java.util.Objects

/**
 * 私聊菜单浮层，包含可选择成员列表+搜索
 */
@WemeetModule(name = "chat")
open class PrivateChatSelectMemberView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,
    IPanelStackView, InMeetingSearchResultView.InMeetingSearchResultObserver, InMeetingSearchResultView.SearchListViewBuilder {
    /**
     * Hooks for the host: `onSelectChatItem` follows every pick, whether from the main lists, the
     * search list or the sub-search page. `onForbidChat` fires when `hide_menu` arrives while the
     * panel is shown, or when `onCancelSelectMember` gets true.
     */
    interface Callback {
        fun onSelectChatItem()
        fun onRequestNavigateBack()
        fun onForbidChat()
        fun onUpdateChatLabel(name: String)
    }

    companion object {
        /**
         * Chooses the view model action in `updateSelectedItem`: unknown and IM chat both send 1
         * (unknown also logs an error), and bullet sends 2. `viewParams` passes the value to the
         * view model as well.
         */
        const val ACTION_TYPE_UNKNOWN = 0
        const val ACTION_TYPE_IM_CHAT = 1
        const val ACTION_TYPE_BULLET = 2
        /**
         * Tab ids. They are stored in `IndicatorItem.index` and `TabItem.selectId` and compared
         * with the index passed to `onTabClick`.
         */
        private const val WAITTING_USER_VIEW_ID = 1
        private const val IN_MEETING_USER_VIEW_ID = 0

        /**
         * Values for `privateChatSearchResult.setSearchState`. `cancelSearch` resets to INIT, and
         * `formatAsMemberManager` picks SEARCHING for zero users and RESULT otherwise.
         */
        const val SEARCH_STATE_HIDDEN = 1
        const val SEARCH_STATE_SEARCHING = 2
        const val SEARCH_STATE_RESULT = 3
        const val SEARCH_STATE_INIT = 4

        /**
         * View types returned by `TypedItem.getType`. USER and GROUP both fall into the adapter's
         * else branch and share the member row layout and `UserHolder`.
         */
        private const val ITEM_TYPE_SEARCH = 0
        private const val ITEM_TYPE_TITLE = 1
        private const val ITEM_TYPE_USER = 2
        private const val ITEM_TYPE_GROUP = 3
        private const val ITEM_TYPE_INDICATOR = 4
        /**
         * Position `findIndicatorView` reads, which matches the layout only when the search bar
         * row sits at index 0.
         */
        private const val INDICATOR_INDEX = 1
    }

    /**
     * Subclasses override this to switch between bullet and IM chat handling.
     */
    protected open val actionType = ACTION_TYPE_BULLET

    /**
     * Inflated with attachToRoot set to true, so the dialog layout becomes this ConstraintLayout's
     * children during construction, before `init` runs.
     */
    val binding: WmDialogPrivateChatUserSelectBinding = WmDialogPrivateChatUserSelectBinding.inflate(LayoutInflater.from(context), this, true)
    private var callback: Callback? = null
    private var isPanelShow = false
    private var isWebinar = false
    /**
     * Set to true on every text change and to false on cancel. Each bind then overwrites it from
     * `is_searching`.
     */
    private var searching = false
    /**
     * Stays null until `onShowWaitingMembersChange` is called with true. Each later call replaces
     * it but carries `selectId` over, so the chosen tab survives.
     */
    private var tabItem: TabItem? = null
    /**
     * Backing list for the waiting-room adapter. It is cleared and refilled in place on each
     * `updateWaitingUserList`.
     */
    private val waitingItems = ArrayList<TypedItem>()
    /**
     * Backing list for the in-meeting adapter. An `IndicatorItem` in it marks that the waiting tab
     * is enabled, and `changeViewVisibility` checks for it.
     */
    private val meetingItems = ArrayList<TypedItem>()
    /**
     * Cleared at the start of each bind and refilled with the in-meeting label, then the waiting
     * label. `TabItem` keeps this same list object, so its tab labels follow later binds.
     */
    private val tabsText = mutableListOf<String>()
    /**
     * Slide animations for switching between the search result page and the sub-search page, in
     * `animTurnNextToSubSearch` and `animTurnPre`.
     */
    private val mAnimationLeftIn: Animation = AnimationUtils.loadAnimation(context, R.anim.wm_chat_setting_slide_in_from_left)
    private val mAnimationRightIn: Animation = AnimationUtils.loadAnimation(context, R.anim.wm_chat_setting_slide_in_from_right)
    private val mAnimationLeftOut: Animation = AnimationUtils.loadAnimation(context, R.anim.wm_chat_setting_slide_out_to_left)
    private val mAnimationRightOut: Animation = AnimationUtils.loadAnimation(context, R.anim.wm_chat_setting_slide_out_to_right)

    override val viewModelType get() = 11

    override fun getSearchListlayoutId(): Int {
        return R.layout.wm_private_search_list_view
    }

    /**
     * Tells the view model which action type this panel uses.
     */
    override val viewParams: Variant
        get() = Variant.ofInt(actionType).getVariant()

    init {
        // 会中成员列表
        val layoutManager = LinearLayoutManager(context)
        // Each list gets its own adapter and layout manager. The snappy scroll logic needs that
        // same layout manager to adjust the scroll position once scrolling stops.
        binding.rvListMemberSelect.adapter = PrivateChatAdapter()
        binding.rvListMemberSelect.layoutManager = layoutManager
        binding.rvListMemberSelect.addOnScrollListener(OnScrollListenerImpl(snappyScrollLogic = SnappyScrollLogic(context, layoutManager)))

        // 等候室的
        val layoutManagerWaitingRoom = LinearLayoutManager(context)
        binding.waitingRoomMembersRV.adapter = PrivateChatAdapter()
        binding.waitingRoomMembersRV.layoutManager = layoutManagerWaitingRoom
        binding.waitingRoomMembersRV.addOnScrollListener(OnScrollListenerImpl(snappyScrollLogic = SnappyScrollLogic(context, layoutManagerWaitingRoom)))

        // Tapping the title scrolls both lists to the top, the hidden one included.
        binding.titleBlock.setOnClickListener {
            binding.rvListMemberSelect.smoothScrollToPosition(0)
            binding.waitingRoomMembersRV.smoothScrollToPosition(0)
        }
        binding.privateChatSearchResult.setNeedSectionHeader(true)
        // 搜索子界面各种回调
        binding.searchSubView.setCallBack(
            object : SubSearchView.Callback {
                // Allowing a waiting-room member here is handled the same as tapping them: they
                // become the chat target.
                override fun waitingRoomAllow(item: Variant.Map) {
                    waitingRoomUserClick(item)
                }

                override fun waitingRoomClick(item: Variant.Map) {
                    waitingRoomUserClick(item)
                }

                override fun waitingRoomRemove(item: Variant.Map) {
                }

                // Leaving sub-search by cancel hides and disables the search layout, then slides
                // back and clears the input.
                override fun cancel() {
                    binding.rsvSearchLayout.visible = false
                    binding.rsvSearchLayout.disableSearch()
                    animTurnPreWithCancel()
                }

                override fun onSubSearchKey(newSearchKey: String) {
                    binding.rsvSearchLayout.updateSearchKey(newSearchKey)
                }

                // Going back keeps the key typed in sub-search in the main search box and returns
                // focus there.
                override fun onBack(newSearchKey: String) {
                    binding.rsvSearchLayout.updateSearchKey(newSearchKey)
                    animTurnPre()
                    binding.rsvSearchLayout.requestSearchFocus()
                }
            }
        )
    }

    /**
     * Returns the adapter installed in `init` for the in-meeting list.
     */
    private fun getAdapterImpl(): PrivateChatAdapter {
        return Objects.requireNonNull<PrivateChatAdapter>(binding.rvListMemberSelect.adapter as PrivateChatAdapter)
    }

    /**
     * Returns the adapter installed in `init` for the waiting-room list.
     */
    private fun getWaittingAdapterImpl(): PrivateChatAdapter {
        return Objects.requireNonNull<PrivateChatAdapter>(binding.waitingRoomMembersRV.adapter as PrivateChatAdapter)
    }

    /**
     * A tap in the search result list selects that member with no row position, so every main-list
     * row is unchecked. The host is then notified, and the view slides back if the sub-search page
     * is showing.
     */
    override fun initList(list: SearchListView) {
        (list as PrivateSearchListView).setItemOnClickListener {
            updateSelectedItem(RecyclerView.NO_POSITION, it.getVariant())
            callback?.onSelectChatItem()
            // 主菜单更新，自己返回
            animTurnPreIfNeeded()
        }
    }

    override val panelBackButton: View get() {
        return binding.back
    }

    override val panelCloseButton: View get() {
        return binding.close
    }

    fun setCallback(cb: Callback) {
        this.callback = cb
    }

    /**
     * Does nothing unless a view model is attached. The boolean tells the view model whether this
     * is the bullet variant.
     */
    fun fireCloseEvent() {
        val isBullet = actionType == ACTION_TYPE_BULLET
        if (isViewModelAttached) {
            viewModel.handle(3, Variant.ofBoolean(isBullet))
        }
    }

    /**
     * The search listeners capture `vm` here, so they are installed only once a view model exists.
     * Activate sends 5, cancel clears `searching` and sends 6, and text changes send 4 with the
     * text under `search_text`.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        binding.searchSubView.attach()
        binding.privateChatSearchResult.setObserver(this)
        binding.rsvSearchLayout.activateSearchListener = {
            vm.handle(5)
        }
        binding.rsvSearchLayout.cancelSearchListener = {
            searching = false
            vm.handle(6)
        }
        binding.rsvSearchLayout.textChangeListener = {
            searching = true
            if (binding.rsvSearchLayout.visible) {
                // Switches between the lists and the result view only while the search layout is
                // visible, so typing behind a hidden layout does not change the lists.
                changeViewVisibility(it.isNotEmpty())
            }
            vm.handle(4, Variant.newMap().apply { set("search_text", it) })
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Portrait sends 1; landscape, any other orientation and a null config send 2.
        // `doOnAttach` holds the call until a view model is attached.
        doOnAttach { viewModel.handle(9, Variant.ofMap("orientation" to if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 2)) }
    }

    /**
     * Undoes what `onViewModelAttached` set up on the sub-search view and the search result view.
     */
    override fun onViewModelDetached() {
        super<MVVMView>.onViewModelDetached()
        binding.searchSubView.detach()
        binding.privateChatSearchResult.clearObserver()
    }

    /**
     * Runs when the search result view reports a cancel, and resets that view to its initial
     * state.
     */
    override fun cancelSearch() {
        super.cancelSearch()
        binding.privateChatSearchResult.setSearchState(SEARCH_STATE_INIT)
    }

    /**
     * A waiting-room pick from sub-search works like a search-list pick: no row stays checked, the
     * host is told, and the view slides back.
     */
    override fun waitingRoomUserClick(item: Variant.Map) {
        super.waitingRoomUserClick(item)
        updateSelectedItem(RecyclerView.NO_POSITION, item.getVariant())
        callback?.onSelectChatItem()
        // 主菜单更新，自己返回
        animTurnPreIfNeeded()
    }

    private fun animTurnPreIfNeeded() {
        // 如果当前在子搜索结果页面，执行Turn Pre动画
        if (binding.searchSubView.visible) {
            animTurnPre()
        }
    }

    /**
     * 切换到子搜索结果界面
     */
    private fun animTurnNextToSubSearch(inMeeting: Boolean) {
        // The sub-search page gets the current search word before it is shown. The result view,
        // title and search layout are hidden while the result view slides out left and the
        // sub-search slides in from the right.
        binding.searchSubView.setArguments(inMeeting, binding.rsvSearchLayout.getSearchWord())
        binding.privateChatSearchResult.visibility = View.GONE
        binding.titleBlock.visibility = View.GONE
        binding.rsvSearchLayout.visibility = View.GONE
        binding.searchSubView.visibility = View.VISIBLE
        binding.privateChatSearchResult.startAnimation(mAnimationLeftOut)
        binding.searchSubView.startAnimation(mAnimationRightIn)
    }

    /**
     * 执行取消子界面，返回搜索生效界面
     */
    private fun animTurnPreWithCancel() {
        // Slides back first, then clears the input through the search layout's own cancel.
        animTurnPre()
        clearSearchInput()
    }

    private fun clearSearchInput() {
        searching = false
        binding.rsvSearchLayout.cancelSearch()
    }

    /**
     * 执行只返回子界面（不清空搜索），返回搜索生效界面
     */
    private fun animTurnPre() {
        // Reverses `animTurnNextToSubSearch`: the sub-search slides out right, and the title,
        // search layout and result view slide back in from the left.
        binding.searchSubView.startAnimation(mAnimationRightOut)
        binding.searchSubView.visibility = View.GONE
        binding.privateChatSearchResult.startAnimation(mAnimationLeftIn)
        binding.titleBlock.startAnimation(mAnimationLeftIn)
        binding.rsvSearchLayout.startAnimation(mAnimationLeftIn)
        binding.titleBlock.visibility = View.VISIBLE
        binding.rsvSearchLayout.visibility = View.VISIBLE
        binding.privateChatSearchResult.visibility = View.VISIBLE
    }

    /**
     * In webinar mode the view model gets 0 for the in-meeting section or 1 for waiting and drives
     * the sub-search itself; otherwise the page is switched locally.
     */
    override fun gotoSubSearch(isMeeting: Boolean) {
        super.gotoSubSearch(isMeeting)
        if (isWebinar) { // webinar模式下交给ViewModel处理子搜索
            viewModel.handle(7, Variant.ofInt(if (isMeeting) 0 else 1))
        } else {
            animTurnNextToSubSearch(isMeeting)
        }
    }

    private fun updateSelectedItemFallback(item: Variant) {
        // The item is still sent with action 1 after logging, so a pick is not lost.
        LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid action type", null, "unknown_file", "unknown_method", 0)
        viewModel.handle(1, item)
    }

    /**
     * Every caller passes `RecyclerView.NO_POSITION`. For an unknown `actionType` value not listed
     * here, no action is sent, but the checks are still cleared.
     */
    private fun updateSelectedItem(pos: Int, item: Variant) {
        when (actionType) {
            ACTION_TYPE_UNKNOWN -> {
                updateSelectedItemFallback(item)
            }
            ACTION_TYPE_IM_CHAT -> {
                viewModel.handle(1, item)
            }
            ACTION_TYPE_BULLET -> {
                viewModel.handle(2, item)
            }
        }

        // Both adapters check only the item at pos and clear all others. With NO_POSITION nothing
        // stays checked; every caller passes it, and a main-list pick then checks its own row.
        getAdapterImpl().updateCheckState(pos)
        getWaittingAdapterImpl().updateCheckState(pos)
    }

    private fun findIndicatorView(host: RecyclerView): UserListTabIndicator {
        // Reads the row at `INDICATOR_INDEX` from the list's layout manager. `requireNonNull`
        // throws if that row is not currently laid out.
        return Objects.requireNonNull((host.layoutManager as LinearLayoutManager?)?.findViewByPosition(INDICATOR_INDEX)) as UserListTabIndicator
    }

    override fun onPanelShown() {
        // `isPanelShow` gates whether `hide_menu` and `disable_search` hide search and forbid chat
        // in the bind methods. Action 8 is sent on every show.
        isPanelShow = true
        binding.rsvSearchLayout.initSearchState()
        viewModel.handle(8)
    }

    override fun onPanelHidden() {
        isPanelShow = false
    }

    @VMProperty(name = 180703)
    fun onShowWaitingMembersChange(show: Boolean) {
        // On false, the indicator is dropped and `tabItem` is left alone; `changeViewVisibility`
        // treats a missing indicator as no waiting tab. On true, the indicator is added once. For
        // example, [SearchBar, Title, User] becomes [SearchBar, Indicator, Title, User].
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$show", null, "unknown_file", "unknown_method", 0)
        if (!show) {
            meetingItems.removeAll { it is IndicatorItem }
            getAdapterImpl().notifyDataSetChanged(meetingItems)
            return
        }
        if (meetingItems.firstOrNull { it is IndicatorItem } == null) {
            // Inserting at index 1 assumes a search bar sits at index 0; if meetingItems is empty
            // (e.g. before the first bind) it goes at index 0 and the next bind places it.
            meetingItems.add(minOf(1, meetingItems.size), IndicatorItem(IN_MEETING_USER_VIEW_ID))
            getAdapterImpl().notifyDataSetChanged(meetingItems)
        }

        // The new `TabItem` shares `tabsText` and keeps the old `selectId`, defaulting to 0 on the
        // first call.
        val tabItem = TabItem(show, tabsText)
        tabItem.selectId = this.tabItem?.selectId ?: 0
        this.tabItem = tabItem
    }

    @VMProperty(name = 180700)
    fun onBindPrivateChatMemberIndexList(map: Variant.Map) {
        // `tabsText` is cleared before `updateSearchView` and `updateUserList` refill it.
        // `isWebinar` is stored before `updateSearchResultList` reads it.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPanelShow=$isPanelShow $map", null, "unknown_file", "unknown_method", 0)
        tabsText.clear()
        updateSearchView(map)
        val isSearching = map.getBoolean("is_searching")

        isWebinar = map.getBoolean("is_webinar")
        searching = isSearching
        val searchDesc = map["not_found_desc"].asString()
        binding.privateChatSearchResult.changeNoFoundText(searchDesc)
        // Visibility is set before the lists are rebuilt. When searching, only the search views
        // are updated and the main lists keep their old rows.
        changeViewVisibility(isSearching)
        if (!isSearching) {
            updateUserList(map)
        } else {
            updateSearchResultList(map)
        }

        // Takes effect only while the panel is shown; otherwise the flag is ignored until a later
        // bind.
        if (map["hide_menu"].asBoolean() && isPanelShow) {
            binding.rsvSearchLayout.disableSearch()
            callback?.onForbidChat()
        }
    }

    @VMProperty(name = 180704)
    fun onCancelSelectMember(disableChat: Boolean) {
        if (disableChat) {
            callback?.onForbidChat()
        }
    }

    private fun updateUserList(map: Variant.Map) {
        // In-meeting runs before waiting, so `tabsText` lists labels in tab id order: 0, then 1.
        // When the sub-search page is showing, it also gets the reformatted data.
        updateMeetingUser(map)
        updateWaitingUser(map)
        if (binding.searchSubView.visible) { // 子搜索界面显示时
            formatAsMemberManager(map)
            binding.searchSubView.handleSearchResult(map)
        }
    }

    private fun updateSearchResultList(map: Variant.Map) {
        // The map is reshaped before the result view and the sub-search read it, since both look
        // for the `*_search_info` keys.
        formatAsMemberManager(map)
        binding.privateChatSearchResult.setIsWebinar(isWebinar)
        binding.privateChatSearchResult.searchResult(map)
        binding.searchSubView.handleSearchResult(map)
    }

    // 将普通IN_MEETING和WAITING_MEMBER列表包装一下，加上inMeetingSearchInfo和waitingMemberSearchInfo，给搜索子界面和SearchListView使用
    private fun formatAsMemberManager(map: Variant.Map) {
        // Changes `map` in place. Every user gets `from_chat` set to true, and `search_list`
        // points at the same `user_list`. `cnt` counts both sections: for example, 3 in-meeting
        // and 0 waiting gives RESULT, while both absent or empty gives SEARCHING.
        var cnt = 0
        val meetingInfo = map.getMap("in_meeting_info")
        val waitingInfo = map.getMap("waiting_member_info")
        if (meetingInfo != null) {
            cnt = cnt.plus(meetingInfo["user_list"].asList().size)
            meetingInfo["user_list"].asList().forEach {
                it.asMap()["from_chat"] = true
            }
            meetingInfo["search_list"] = meetingInfo["user_list"]
            map["in_meeting_search_info"] = meetingInfo
        }
        if (waitingInfo != null) {
            cnt = cnt.plus(waitingInfo["user_list"].asList().size)
            waitingInfo["user_list"].asList().forEach {
                it.asMap()["from_chat"] = true
            }
            waitingInfo["search_list"] = waitingInfo["user_list"]
            map["waiting_member_search_info"] = waitingInfo
        }

        if (cnt == 0) {
            binding.privateChatSearchResult.setSearchState(SEARCH_STATE_SEARCHING)
        } else {
            binding.privateChatSearchResult.setSearchState(SEARCH_STATE_RESULT)
        }
    }

    private fun changeViewVisibility(isSearching: Boolean) {
        // While the sub-search page is up, nothing here changes, so it keeps control of the
        // layout.
        if (binding.searchSubView.visible) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "sub seach view visible, ignore this", null, "unknown_file", "unknown_method", 0)
            return
        }
        // Example: `selectId` is 1 with the indicator present and no search, so the waiting list
        // shows and this list hides. After the indicator is removed, this list shows even though
        // `selectId` stays 1.
        binding.rvListMemberSelect.visible = !isSearching && (tabItem?.selectId == IN_MEETING_USER_VIEW_ID || tabItem == null || meetingItems.firstOrNull { it is IndicatorItem } == null)
        binding.waitingRoomMembersRV.visible = !isSearching && tabItem?.selectId == WAITTING_USER_VIEW_ID && meetingItems.firstOrNull { it is IndicatorItem } != null
        binding.privateChatSearchResult.visible = isSearching && !binding.searchSubView.visible
    }

    private fun updateMeetingUser(map: Variant.Map) {
        // The indicator is saved before the clear, so it survives a rebuild and goes back right
        // after the search bar, or at index 0 when `disable_search` drops the bar.
        val indicatorItem = meetingItems.firstOrNull { it is IndicatorItem }
        meetingItems.clear()
        val inMeetingInfo = map["in_meeting_info"].asMap()
        val inMeetingUserList = inMeetingInfo["user_list"].asList()
        // The in-meeting label is always added, even when empty; the waiting label is added only
        // when non-empty.
        tabsText.add(inMeetingInfo.getString("section_desc"))
        // 核心数据入列表
        if (!map["disable_search"].asBoolean()) {
            meetingItems.add(SearchBarItem())
        }
        if (indicatorItem != null) {
            meetingItems.add(indicatorItem)
        }
        for (variant in inMeetingUserList) {
            val userMap = variant.asMap()
            val status = userMap.getInt("status")
            // Status 0 is a title row, 1 and 7 are member rows, and 2 to 5 are group rows. Any
            // other status is logged and skipped by `continue`.
            val item = when (status) {
                0 -> {
                    TitleItem(userMap)
                }

                1, 7 -> {
                    UserItem(userMap)
                }

                2, 3, 4, 5 -> {
                    GroupItem(userMap, status)
                }

                else -> {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown type $status", null, "unknown_file", "unknown_method", 0)
                    null
                }
            } ?: continue
            meetingItems.add(item)
        }
        getAdapterImpl().notifyDataSetChanged(meetingItems)
    }

    private fun updateWaitingUser(map: Variant.Map) {
        // The waiting section is optional. Without it, the waiting list keeps its old rows and no
        // second tab label is added.
        val waitingInfo = map.getMap("waiting_member_info")
        if (waitingInfo != null) {
            updateWaitingUserList(waitingInfo)
            if (waitingInfo.getString("section_desc").isNotEmpty()) {
                tabsText.add(waitingInfo.getString("section_desc"))
            }
        }
    }

    private fun updateSearchView(map: Variant.Map) {
        // Both list sizes go to the search layout, in-meeting first. A missing section is still
        // read through `asMap`.
        val inMeetingList = map["in_meeting_info"].asMap()["user_list"].asList()
        binding.rsvSearchLayout.onUserList(inMeetingList.size)
        val userList = map["waiting_member_info"].asMap()["user_list"].asList()
        binding.rsvSearchLayout.onUserList(userList.size)

        // Hides the search bar only while the panel is shown.
        if ((map["hide_menu"].asBoolean() || map["disable_search"].asBoolean()) && isPanelShow) {
            binding.rsvSearchLayout.hiddenSearchBar()
        }
    }

    private fun updateWaitingUserList(waitingUserList: Variant.Map) {
        // The rows are always a search bar, then an indicator that starts on the waiting tab, then
        // members. Status 6 or 7 gives a member row, 3 a group row, and any other status throws,
        // which ends the whole bind before the adapter is notified.
        LoggerHolder.log(7, LogTag.DEFAULT.name, waitingUserList.toString(), null, "unknown_file", "unknown_method", 0)
        val userList = waitingUserList["user_list"].asList()
        waitingItems.clear()
        waitingItems.add(SearchBarItem())
        waitingItems.add(IndicatorItem(WAITTING_USER_VIEW_ID))
        userList.forEach {
            val item = when (val status = it.asMap()["status"].asInt()) {
                6, 7 -> {
                    UserItem(it.asMap())
                }

                3 -> {
                    GroupItem(it.asMap(), status)
                }

                else -> throw  IllegalArgumentException("unknown item type $status")
            }
            waitingItems.add(item)
        }
        getWaittingAdapterImpl().notifyDataSetChanged(waitingItems)
    }

    /**
     * Remembers the last non-zero `dy`, so that when scrolling goes idle the snap logic still
     * knows the direction even if the final `onScrolled` reported 0.
     */
    private class OnScrollListenerImpl(private val snappyScrollLogic: SnappyScrollLogic) : RecyclerView.OnScrollListener() {
        private var lastDy = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy != 0) {
                lastDy = dy
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                snappyScrollLogic.onScrollStateIdle(lastDy)
            }
        }
    }

    /**
     * Each row model reports its view type through this.
     */
    private interface TypedItem {
        fun getType(): Int
    }

    private class SearchBarItem : TypedItem {
        override fun getType(): Int {
            return ITEM_TYPE_SEARCH
        }
    }
    /**
     * `index` is the tab the indicator starts on: 0 in the in-meeting list, 1 in the waiting list.
     */
    private class IndicatorItem(val index: Int) : TypedItem {
        override fun getType(): Int {
            return ITEM_TYPE_INDICATOR
        }
    }

    /**
     * Rows that `updateCheckState` may check. `getSelectedVariant` gives the payload sent to the
     * view model when the row is tapped, or null if the row cannot be picked yet.
     */
    private abstract class SelectableItem : TypedItem {
        abstract val isChecked: Boolean

        abstract fun updateChecked(newVal: Boolean)

        abstract fun getSelectedVariant(): Variant?
    }

    /**
     * Never checked, and `updateChecked` ignores its argument. Its variant is `title_type`, which
     * `TitleHolder` sends with action 7.
     */
    private class TitleItem(map: Variant.Map) : SelectableItem() {
        private val titleType = map.getInt("title_type")
        val titleText = map.getString("title")
        val actionText = map.getString("title_expand_collapse_desc")
        override val isChecked: Boolean
            get() = false

        override fun updateChecked(newVal: Boolean) {}
        override fun getSelectedVariant(): Variant {
            return Variant.ofInt(titleType).getVariant()
        }

        override fun getType(): Int {
            return ITEM_TYPE_TITLE
        }
    }

    /**
     * Holds a copy of its map. `response` is set only after the row view reports back through
     * `onUserItemUpdate`; until then `getSelectedVariant` is null, and a tap only logs.
     */
    private class UserItem(item: Variant.Map) : SelectableItem(), PrivateChatSelectMemberUserItemView.Callback {
        private val item: Variant.Map = item.copy()
        private var checked = false
        private var response: Variant.Map? = null
        override fun getType(): Int {
            return ITEM_TYPE_USER
        }

        override val isChecked: Boolean
            get() = checked

        override fun updateChecked(newVal: Boolean) {
            checked = newVal
        }

        override fun getSelectedVariant(): Variant? {
            return response?.getVariant()
        }

        fun bind(view: PrivateChatSelectMemberUserItemView) {
            view.setCallback(this)
            view.bind(item.getVariant())
        }

        override fun onUserItemUpdate(map: Variant.Map) {
            // The checked state follows the row view's report, so a later `updateCheckState`
            // compares against it.
            response = map.copy()
            checked = map.getBoolean("checked")
        }
    }

    /**
     * Starts checked from the input map's `checked` flag. Its selected variant is the whole copied
     * map, and `status` chooses the group icon.
     */
    private class GroupItem(item: Variant.Map, private val status: Int) : SelectableItem() {
        private val name: String = item.getString("title")
        override fun getType(): Int {
            return ITEM_TYPE_GROUP
        }

        private var checked = false
        private val copy: Variant.Map = item.copy()

        init {
            checked = item.getBoolean("checked")
        }

        override val isChecked: Boolean
            get() = checked

        override fun updateChecked(newVal: Boolean) {
            checked = newVal
        }

        override fun getSelectedVariant(): Variant {
            return copy.getVariant()
        }

        fun update(itemSelectItem: PrivateChatSelectMemberUserItemView) {
            // 先清理上次可能的复用数据，再update，以免出错
            itemSelectItem.setCallback(null)
            itemSelectItem.updateText(name, null)
            itemSelectItem.updateCheckState(checked)
            itemSelectItem.updateIconGroup(status)
        }
    }

    /**
     * An inner class, so its holders can reach `binding`, `viewModel` and `updateSelectedItem`.
     * The two lists each use their own instance.
     */
    private inner class PrivateChatAdapter : MultiTypeBindableAdapter<TypedItem>() {
        override fun getItemViewType(position: Int): Int {
            return getItem(position).getType()
        }

        override fun createViewHolder(
            inflater: SimpleLayoutInflater,
            viewType: Int,
        ): BindableViewHolder<TypedItem> {
            return when (viewType) {
                ITEM_TYPE_SEARCH -> {
                    SearchHolder(inflater.inflate(R.layout.wm_view_in_search_input_private_chat))
                }
                ITEM_TYPE_TITLE -> {
                    TitleHolder(inflater.inflate(R.layout.wm_item_member_group_title))
                }
                ITEM_TYPE_INDICATOR -> {
                    IndicatorHolder(inflater.inflate(R.layout.wm_in_meeting_user_indicator_bar))
                }
                else -> {     // USER
                    UserHolder(inflater.inflate(R.layout.wm_item_private_chat_member_select_item))
                }
            }
        }

        /**
         * Checks only index `pos` and calls `notifyItemChanged` just for rows whose state changes.
         * Example: with `pos` 4, an unchecked row 4 and a checked row 2, row 4 becomes checked,
         * row 2 becomes unchecked, and two rows are redrawn.
         */
        fun updateCheckState(pos: Int) {
            val size = itemCount
            if (size > 0) {
                for (i in 0 until size) {
                    val item = getItem(i) as TypedItem
                    // 检查所有的 selectable
                    if (item is SelectableItem) {
                        val checked = pos == i
                        if (checked != item.isChecked) {
                            item.updateChecked(checked)
                            notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * A fake search field. Its cancel button is hidden, and tapping the row or the field opens the
     * real search layout, which fires `activateSearchListener`.
     */
    private inner class SearchHolder(itemView: View) : BindableViewHolder<TypedItem>(itemView), View.OnClickListener {
        override fun onBind(pos: Int, item: TypedItem) {
            itemView.findViewById<View>(R.id.tvSearchInputCancelPrivateChat).visibility = View.GONE
            itemView.setOnClickListener(this)
            itemView.findViewById<View>(R.id.etFakeSearchInputUserSearchKeywordPrivateChat).setOnClickListener(this)
        }

        override fun onClick(v: View) {
            binding.rsvSearchLayout.activateSearch()
        }
    }

    private inner class UserHolder(itemView: View) : BindableViewHolder<TypedItem>(itemView), View.OnClickListener {
        override fun onBind(pos: Int, item: TypedItem) {
            itemView.setOnClickListener(this)
            // Member and group rows share this holder and layout. Groups clear the row callback so
            // a reused view stops reporting into a previous `UserItem`.
            when (data.getType()) {
                ITEM_TYPE_USER -> {
                    (item as UserItem).bind(itemViewCasted)
                }
                ITEM_TYPE_GROUP -> {
                    (item as GroupItem).update(itemViewCasted)
                }
            }
        }

        private val itemViewCasted: PrivateChatSelectMemberUserItemView
            get() = itemView as PrivateChatSelectMemberUserItemView

        /**
         * 主界面条目，点击选择聊天对象
         */
        override fun onClick(v: View) {
            // Unselectable rows such as titles are ignored.
            val selectedItem = data
            if (selectedItem !is SelectableItem) {
                return
            }
            val item = selectedItem.getSelectedVariant()
            if (item == null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid selected item", null, "unknown_file", "unknown_method", 0)
            } else {
                // The position is read before `updateSelectedItem` clears all checks in both
                // adapters. Only then is the tapped row checked in its own adapter; the reverse
                // order would leave nothing checked.
                val pos = adapterPosition
                updateSelectedItem(RecyclerView.NO_POSITION, item)
                ((itemView.parent as? RecyclerView)?.adapter as? PrivateChatAdapter)?.updateCheckState(pos)
            }
            // The host is notified even when the selected item was invalid and only logged.
            callback?.onSelectChatItem()
        }
    }

    private inner class IndicatorHolder(itemView: View) : BindableViewHolder<TypedItem>(itemView) {
        private val userListTabIndicator: UserListTabIndicator

        override fun onBind(pos: Int, item: TypedItem) {
            // Tabs are built only when waiting members are shown and labels exist. Otherwise the
            // bar keeps whatever it last showed.
            if (tabItem?.showWaiting != true) {
                return
            }

            val indicatorItem = (item as IndicatorItem)
            tabItem?.let {
                if (it.tabsIndicatorText.isNotEmpty()) userListTabIndicator.initTabs(
                    it.tabsIndicatorText, indicatorItem.index, tabClickListener)
            }
        }

        init {
            userListTabIndicator = itemView.findViewById(R.id.indicator)
        }
    }

    /**
     * Switches the two lists directly and records the choice in `selectId`, which
     * `changeViewVisibility` and the next `TabItem` read.
     */
    private val tabClickListener = object : UserListTabIndicator.ITabClickListener {
        override fun onTabClick(idx: Int) {
            binding.rvListMemberSelect.visible = idx == IN_MEETING_USER_VIEW_ID
            binding.waitingRoomMembersRV.visible = idx == WAITTING_USER_VIEW_ID
            tabItem?.selectId = idx
        }
    }

    /**
     * Data-class equality covers only `showWaiting` and the label list; `selectId` is outside the
     * constructor and is left out.
     */
    data class TabItem(val showWaiting: Boolean, val tabsIndicatorText: MutableList<String>) {
        var selectId = IN_MEETING_USER_VIEW_ID
    }

    private inner class TitleHolder(itemView: View) : BindableViewHolder<TypedItem>(itemView), View.OnClickListener {
        private var boundItem: TitleItem? = null

        /**
         * Only the action text is clickable. It sends `title_type` to the view model with action
         * 7.
         */
        override fun onClick(v: View) {
            val item = boundItem

            if (item != null) {
                val selectedVariant = item.getSelectedVariant()
                viewModel.handle(7, selectedVariant)
            }
        }

        override fun onBind(pos: Int, item: TypedItem) {
            val casted = item as TitleItem
            boundItem = casted
            val title = itemView.findViewById<TextView>(R.id.title)
            val action = itemView.findViewById<TextView>(R.id.action)
            title.text = casted.titleText
            action.text = casted.actionText
            // The action label is shown only when it has text.
            action.visible = casted.actionText.isNotEmpty()
            action.setOnClickListener(this)
        }
    }
}
