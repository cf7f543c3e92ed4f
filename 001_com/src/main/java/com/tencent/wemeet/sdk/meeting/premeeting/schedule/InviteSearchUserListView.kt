/*
 * A ConstraintLayout screen for searching contacts to invite. It shows recent contacts while the
 * search box is empty and a bottom strip of the contacts picked so far. User actions (text edits,
 * item clicks, the add button) go to the attached view model as numbered handle calls, and the
 * view model pushes results back through the VMProperty methods. A private ViewState, changed by
 * text edits, search results, recent-list updates and keyboard events, decides in
 * updateViewVisible which content views show. The host controller is held weakly and must be set
 * with setFragmentRef for the title, back navigation and final hand-off to work.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.databinding.WmInviteSearchUserListViewBinding
import com.tencent.wemeet.sdk.event.KeyboardShowHideEvent
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteUserListView
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class InviteSearchUserListView : ConstraintLayout, MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Inflated in the property initializer, so the child views exist before any constructor body
     * runs and before onFinishInflate calls initView.
     */
    val binding = WmInviteSearchUserListViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Weak so the view does not keep the controller alive; every use goes through get() and
     * quietly does nothing when the reference is unset or cleared.
     */
    private var mFragmentRef: WeakReference<InviteUserFragmentController>? = null

    /**
     * These two strings are applied to views only in initViewWithViewModel; a value that arrives
     * later updates the field but not the views.
     */
    private var mPlaceholderContactsList: String = ""
    private var mHintSearchContacts: String = ""

    /**
     * Each value maps to one fixed set of visibilities in updateViewVisible.
     */
    private enum class ViewState {
        RecentUserEmpty,
        RecentUserList,
        TextEmpty,
        SearchEmpty,
        SearchHasResults
    }

    private var mViewState = ViewState.RecentUserEmpty
    /**
     * Set by keyboard events; while true, onRecentUserListUpdate leaves mViewState alone.
     */
    private var mKeyboardShow = false
    /**
     * Remembers whether the last recent list had entries, so a keyboard hide can restore the right
     * recent view without the list itself.
     */
    private var mHasRecent = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btAddMember -> {
                hideKeyboard()
                viewModel.handle(9)
            }
            // Emptying the text fires the TextWatcher, which switches to TextEmpty and notifies
            // the view model.
            R.id.btnClear -> {
                binding.etSearch.setText("")
            }
            // setText("") first drives the state to TextEmpty through the watcher, so the state
            // must be assigned afterwards or it would be overwritten; this goes to RecentUserEmpty
            // whatever mHasRecent holds.
            R.id.rvMemberListSearch, R.id.tvEmptyMemberListSearch -> {
                hideKeyboard()
                binding.etSearch.setText("")
                mViewState = ViewState.RecentUserEmpty
                updateViewVisible()
            }
        }
        // Runs for every click, including ids not matched above.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registered here and unregistered on detach, so keyboard events are received only while a
        // view model is attached; the view-model wiring comes after registration.
        EventBus.getDefault().register(this)
        initViewWithViewModel()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    override val viewModelType: Int get() {
        return 25
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    /**
     * The title is set right away because updateTitleText needs the controller's user type; until
     * this call the title stays unset.
     */
    fun setFragmentRef(fragment: InviteUserFragmentController) {
        mFragmentRef = WeakReference(fragment)
        updateTitleText()
    }

    /**
     * Wires only listeners that do not touch the view model; item listeners that call viewModel
     * are installed later in initViewWithViewModel.
     */
    fun initView() {
        with(binding.headerView) {
            setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
            setLeftClickListener {
                hideKeyboard()
                mFragmentRef?.get()?.navigateBack()
                ClickTracker.trackViewOnClick(it)
            }
        }
        binding.btAddMember.setOnClickListener(this)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                onSearchTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.btnClear.setOnClickListener(this)
        binding.rvMemberListSearch.setOnClickListener(this)
        binding.rvMemberListSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll of 30 pixels or more in one callback hides the keyboard;
                // small drags and upward scrolls (negative dy) do not.
                if (dy >= 30) {
                    hideKeyboard()
                }
            }
        })
        binding.tvEmptyMemberListSearch.setOnClickListener(this)
        // Starts in RecentUserEmpty with the bottom strip hidden, because the count passed is 0.
        updateViewVisible()
        updateBottomView(0)
    }

    @VMProperty(name = 560208)
    fun showQueryNone(value: String) {
        // The text is set first, and the empty list then switches the state to SearchEmpty, which
        // shows this label.
        binding.tvEmptyMemberListSearch.text = value
        onUserListUpdate(listOf())
    }

    @VMProperty(name = 560204)
    fun finalContactList(newValue: Variant.List) {
        // Hands a sanitized copy to the controller and leaves the screen; nothing happens if the
        // controller is gone.
        mFragmentRef?.get()?.let {
            it.requestUpdateInvitedUserItems(InviteUserFragmentBase.sanitizeUserItems(newValue.copy()))
            it.navigateBack()
        }
    }

    @VMProperty(name = 560209)
    fun queryContactList(newValue: Variant.List) {
        // Results that arrive after the box has been emptied are dropped, so they cannot replace
        // the TextEmpty view.
        if (binding.etSearch.text.toString().isEmpty()) return
        onUserListUpdate(InviteUserFragmentBase.sanitizeUserItems(newValue.copy()))
    }

    @VMProperty(name = 560202)
    fun queryHintSearchContacts(text: String) {
        mHintSearchContacts = text
    }

    @VMProperty(name = 560203)
    fun queryPlaceholderContactsList(text: String) {
        mPlaceholderContactsList = text
    }

    private fun initViewWithViewModel() {
        binding.etSearch.hint = mHintSearchContacts
        binding.tvEmptyLatestContact.text = mPlaceholderContactsList
        binding.rvMemberListSearch.setOnItemClickListener(object : BaseBindableAdapter.OnItemClickListener<Variant.Map> {
            override fun onItemClick(pos: Int, item: Variant.Map) {
                // Status 0 adds and 1 removes; any other value is ignored.
                when (item.getInt("select_status")) {
                    0 -> {
                        // 添加到邀请列表
                        viewModel.handle(4, Variant.ofInt(pos))
                        // Clearing the box fires the watcher, so the screen returns to TextEmpty
                        // and the view model is notified of the empty query.
                        clearSearch()
                    }
                    1 -> {
                        // 从邀请列表删除
                        viewModel.handle(5, Variant.ofInt(pos))
                        clearSearch()
                    }
                }
            }
        })
        // Unlike the search list, picks from the recent list leave the search text as it is.
        binding.rvLatestContact.setOnItemClickListener(object : BaseBindableAdapter.OnItemClickListener<Variant.Map> {
            override fun onItemClick(pos: Int, item: Variant.Map) {
                when (item.getInt("select_status")) {
                    0 -> {
                        // 添加到邀请列表
                        viewModel.handle(12, Variant.ofInt(pos))
                    }
                    1 -> {
                        // 从邀请列表删除
                        viewModel.handle(13, Variant.ofInt(pos))
                    }
                }
            }
        })
        binding.rvInvitingMembers.setUserItemListener(object : ScheduleInviteUserListView.IUserItemListener {
            override fun onSearchUserSelected(pos: Int) {
                viewModel.handle(6, Variant.ofInt(pos))
            }
        })
        // Initial query with an empty key, sent once per view-model attach.
        viewModel.handle(1, Variant.ofMap(
                "query_key" to "",
                "query_type" to 0,
                "query_mode" to 0,
                "scene" to 0
        ))
    }

    /**
     * Copies each map into a new Variant.List, keeping their order.
     */
    private fun List<Variant.Map>.toVariantList(): Variant.List {
        return Variant.newList().also { list ->
            forEach { list.add(it) }
        }
    }

    // 将已邀请成员同步给ViewModel
    fun updateInvitedUserItems() {
        // Returns without calling the view model when the controller is gone or has no invited
        // list; the temporary selection is always sent empty.
        mFragmentRef?.get()?.let {
            val userType = it.getInviteUserType()
            val invitedList = it.getInvitedUserItems() ?: return
            viewModel.handle(8, Variant.ofMap(
                    "user_type" to userType,
                    "select_contact_type" to 0,
                    "select_contact_list" to invitedList.toVariantList(),
                    "tmp_select_contact_list" to Variant.newList()
            ))
        }
    }

    // 查询结果成员列表
    private fun onUserListUpdate(list: List<Variant.Map>) {
        // onSearchTextChanged sets SearchHasResults before results arrive; this sets the real
        // state once the list is known.
        mViewState = if (list.isEmpty()) {
            ViewState.SearchEmpty
        } else {
            ViewState.SearchHasResults
        }
        updateViewVisible()
        binding.rvMemberListSearch.notifyUserListSetChanged(list)
    }

    // 最近联系人列表
    @VMProperty(name = 560207)
    fun onRecentUserListUpdate(list: Variant.List) {
        val recentList = InviteUserFragmentBase.sanitizeUserItems(list.copy())
        mHasRecent = recentList.isNotEmpty()
        // For example, if a 3-entry list arrives while the keyboard is shown, mHasRecent becomes
        // true but the state stays TextEmpty; a later keyboard hide with an empty box then picks
        // RecentUserList.
        if (!mKeyboardShow) {
            if (recentList.isNotEmpty()) {
                mViewState = ViewState.RecentUserList
            } else {
                mViewState = ViewState.RecentUserEmpty
            }
        }
        updateViewVisible()
        binding.rvLatestContact.notifyUserListSetChanged(recentList)
    }

    // 底部邀请列表
    @VMProperty(name = 560210)
    fun onInvitingListUpdate(newValue: Variant.Map) {
        // Only tmp_select_contact_list is read from the map; its size drives the bottom strip.
        val invitingList = InviteUserFragmentBase.sanitizeUserItems(newValue.get("tmp_select_contact_list").asList().copy())
        updateBottomView(invitingList.size)
        binding.rvInvitingMembers.notifyUserListSetChanged(invitingList)
    }

    /**
     * Every state except RecentUserList shows exactly one of the five content views;
     * RecentUserList shows both the recent header and its list.
     */
    private fun updateViewVisible() {
        when (mViewState) {
            ViewState.RecentUserEmpty -> {
                binding.tvLatestContact.visibility = View.GONE
                binding.rvLatestContact.visibility = View.GONE
                binding.tvEmptyLatestContact.visibility = View.VISIBLE
                binding.rvMemberListSearch.visibility = View.GONE
                binding.tvEmptyMemberListSearch.visibility = View.GONE
            }
            ViewState.RecentUserList -> {
                binding.tvLatestContact.visibility = View.VISIBLE
                binding.rvLatestContact.visibility = View.VISIBLE
                binding.tvEmptyLatestContact.visibility = View.GONE
                binding.rvMemberListSearch.visibility = View.GONE
                binding.tvEmptyMemberListSearch.visibility = View.GONE
            }
            ViewState.TextEmpty -> {
                binding.tvLatestContact.visibility = View.GONE
                binding.rvLatestContact.visibility = View.GONE
                binding.tvEmptyLatestContact.visibility = View.GONE
                binding.rvMemberListSearch.visibility = View.GONE
                binding.tvEmptyMemberListSearch.visibility = View.VISIBLE
                // Wipes any text set by showQueryNone, so that message is lost once the box is
                // emptied.
                binding.tvEmptyMemberListSearch.text = ""
            }
            ViewState.SearchEmpty -> {
                binding.tvLatestContact.visibility = View.GONE
                binding.rvLatestContact.visibility = View.GONE
                binding.tvEmptyLatestContact.visibility = View.GONE
                binding.rvMemberListSearch.visibility = View.GONE
                binding.tvEmptyMemberListSearch.visibility = View.VISIBLE
            }
            ViewState.SearchHasResults -> {
                binding.tvLatestContact.visibility = View.GONE
                binding.rvLatestContact.visibility = View.GONE
                binding.tvEmptyLatestContact.visibility = View.GONE
                binding.rvMemberListSearch.visibility = View.VISIBLE
                binding.tvEmptyMemberListSearch.visibility = View.GONE
            }
        }
    }

    private fun updateBottomView(count: Int) {
        // With count 0 the strip and the button are hidden, but the button text is still
        // formatted; with count 3 the string resource gets 3.
        val visible = count > 0
        binding.rvInvitingMembers.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btAddMember.visibility = if (visible) View.VISIBLE else View.GONE
        binding.btAddMember.text = context?.getString(R.string.wm_invite_add_button, count)
    }

    private fun onSearchTextChanged(searchKey: String) {
        // Each edit produces one view-model call: handle(11) when empty, otherwise a new query
        // with the full current text.
        if (searchKey.isEmpty()) {
            binding.rvMemberListSearch.notifyUserListSetChanged(listOf())
            binding.btnClear.setImageResource(R.drawable.wm_selector_search_icon)
            mViewState = ViewState.TextEmpty
            updateViewVisible()
            viewModel.handle(11)
        } else {
            binding.btnClear.setImageResource(R.drawable.wm_meeting_icon_delete)
            // Set before the query result arrives; onUserListUpdate or showQueryNone corrects it
            // to the real state.
            mViewState = ViewState.SearchHasResults
            updateViewVisible()
            viewModel.handle(1, Variant.ofMap(
                    "query_key" to searchKey,
                    "query_type" to 0,
                    "query_mode" to 0,
                    "scene" to 0
            ))
        }
    }

    // 隐藏软键盘
    private fun hideKeyboard() {
        val imm = binding.etSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search box's window token; if the view is not attached the token is null.
        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    // 清空搜索框内容
    private fun clearSearch() {
        // A null text still fires afterTextChanged with an empty string, giving the same path as
        // the clear button.
        binding.etSearch.setText(null)
    }

    /**
     * MAIN thread mode lets this method change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToInviteUserListEvent(event: KeyboardShowHideEvent) {
        mKeyboardShow = event.show
        if (event.show) {
            // Switches to TextEmpty on every keyboard show, even when the box already holds text.
            mViewState = ViewState.TextEmpty
            updateViewVisible()
        } else {
            // When the keyboard hides with text in the box, the current state is kept.
            val length = binding.etSearch.text.toString().length
            if (length == 0) {
                // mHasRecent records whether the last recent list that arrived had entries, so
                // this restores that list or its placeholder.
                mViewState = if (mHasRecent) ViewState.RecentUserList else ViewState.RecentUserEmpty
                updateViewVisible()
            }
        }
    }

    private fun updateTitleText() {
        // Returns early without a controller; user types other than 1 and 2 leave the title
        // unchanged.
        val userType = mFragmentRef?.get()?.getInviteUserType() ?: return
        // 设置标题文本
        when (userType) {
            1 -> {
                // 搜索会议主持人
                binding.headerView.setMiddleText(R.string.wm_schedule_invitee_fragment_title_search_host)
            }
            2 -> {
                // 搜索会议参会人
                binding.headerView.setMiddleText(R.string.wm_schedule_invitee_fragment_title_search_member)
            }
        }
    }
}
