/*
 * Shows a group's members in two pager tabs (normal and tourist), with search, multi-select and
 * member management, and an integer mode read from the launching intent decides how taps, the
 * bottom bar and the confirm button behave. CorpGroupMemberViewModel holds the data: onCreate asks
 * it for group info and members, then observes its LiveData for role, blacklist, search results,
 * selection, loading and kick outcome and redraws the matching views. Text typed in either search
 * field is pushed into the view model's textWatch flow, debounced by 200 ms and turned into
 * onSearch calls whose results fill the search list. The selection lives in selectGroupMembers and
 * is mirrored in the horizontal chip list, the search adapter's selected ids and both fragments,
 * so taps and the delete key change it through refreshSelectMember to keep all four in step. Back
 * presses first collapse search states and only then let the activity close.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityCorpGroupMemberBinding
import com.sysarix.kuasheng.im.model.GroupBlackBean
import com.sysarix.kuasheng.im.ui.chat.TeamMessageActivity
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.ui.team.member.selected.GroupSelectedMemberActivity
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.TipUtils
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.debounce

/**
 * Handles its own view clicks through onClick. mOpenMemberType picks the behaviour: 0 and 2 browse
 * and open profile cards, 1 selects members to remove, 3 selects members to set to role level 1, 4
 * picks a new owner, and 5 shares the title and bottom bar of 3.
 */
class CorpGroupMemberActivity : BaseActivity(), View.OnClickListener {

    /**
     * True while the results panel shows a non-empty keyword; updateSelectLayout and back handling
     * read it to decide whether the search area may collapse.
     */
    private var isSearchResult = false

    /**
     * Assigned in onCreate before any other step touches views, so no method may run before
     * onCreate.
     */
    lateinit var mBinding: ActivityCorpGroupMemberBinding

    /**
     * Read from the intent in parseIntent; 0 if the extra is missing. Passed to every view model
     * and SDK call and to both fragments.
     */
    var mSessionId: Long = 0L

    private var mSessionType: Int = 0

    val mViewModel by viewModels<CorpGroupMemberViewModel>()

    private var mSearchAdapter: CorpGroupMemberAdapter? = null

    /**
     * Replaced in parseIntent by the intent extra, which defaults to 0, so the -1 here only
     * remains when there is no intent.
     */
    private var mOpenMemberType: Int = -1

    private var mSelectAdapter: GroupSelectMemberAdapter? = null

    private var mPageAdapter: CorpGroupPagerAdapter? = null

    /**
     * Order matters: index 0 is the normal fragment and index 1 the tourist fragment, matching the
     * pager positions set by tvNormal and tvTourist and styled by changeStatus.
     */
    private val mFragmentList = ArrayList<Fragment>()

    /**
     * Both tabs use the same fragment class; they differ only by the extra_data argument set in
     * initFragment (1 for normal, 2 for tourist).
     */
    private val mNormalFragment = CorpGroupMemberFragment.newInstance()

    private val mTouristFragment = CorpGroupMemberFragment.newInstance()

    /**
     * Set to false right after a member is picked from multi-search results, and back to true on a
     * delete key release or the next back press; isOnBackPressed uses it to clear the search field
     * before anything else.
     */
    var isCanSearchStatus: Boolean = true

    fun getViewModel() = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCorpGroupMemberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // parseIntent must run first: initActionBar, initFragment and initAdapter all read
        // mOpenMemberType, and the fragments get mSessionId from their arguments.
        parseIntent()
        initActionBar()
        initSearch()
        initFragment()
        initAdapter()
        initEvent()
        initWaterMark()
        // Both requests start before the observers below are attached; LiveData delivers the
        // latest value to an observer when it is added, so a fast reply is not lost.
        mViewModel.getGroupInfo(mSessionId)
        mViewModel.getGroupMember(mSessionId, false)
        mViewModel.blackMembers.observe(asLifecycleOwner) { list ->
            updateBlackListLayout(list)
        }
        // The blacklist is only fetched for VIP users or owners and managers, so for others
        // llBlackList stays in its layout default state.
        mViewModel.groupRole.observe(asLifecycleOwner) { role ->
            mSearchAdapter?.setUserRoleLevel(role.roleLevel)
            if (GroupHelper.instance.isVip() || GroupHelper.instance.isOwnerOrManager(role)) {
                mViewModel.getGroupBlackList(mSessionId)
            }
            updateActionBarRightMenu(role)
        }

        mViewModel.searchMembers.observe(asLifecycleOwner) { searchResults ->
            updateSearchLayout(searchResults)
        }

        mViewModel.selectGroupMembers.observe(asLifecycleOwner) { selectMembers ->
            updateSelectLayout(selectMembers)
        }

        // Fires after kickGroupMembers succeeds; it returns to the chat screen for this session,
        // and CLEAR_TOP closes the activities stacked above an existing instance of it.
        mViewModel.delGroupMemberBoolean.observe(asLifecycleOwner) {
            dismissLoading()
            Intent(this, TeamMessageActivity::class.java).apply {
                putExtra("session_id", mSessionId)
                putExtra("session_type", mSessionType)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
            }
        }

        mViewModel.showLoadingBoolean.observe(asLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        // Comparing to true also covers a null value; the adapter is then fully redrawn so each
        // row shows its new work status.
        mViewModel.updateWorkStatusFlag.observe(asLifecycleOwner) {
            if (it == true) {
                mSearchAdapter?.mWorkTypes = mViewModel.mWorkTypes
                mSearchAdapter?.notifyDataSetChanged()
            }
        }

        // Any post on the refresh_black_member bus, for example from the blacklist screen, reloads
        // the blacklist and thus the visibility of llBlackList.
        launch {
            FlowBus.with<Any>("refresh_black_member").register(this@CorpGroupMemberActivity) {
                mViewModel.getGroupBlackList(mSessionId)
            }
        }
    }

    private fun parseIntent() {
        intent?.let {
            // Missing extras fall back to 0, so a caller that gives no mode gets browse mode 0.
            mSessionId = it.getLongExtra("flag_session_id", 0L)
            mSessionType = it.getIntExtra("flag_session_type", 0)
            mOpenMemberType = it.getIntExtra("extra_open_member_type", 0)
        }
    }

    private fun initActionBar() {
        // Mode 2 opens the add-member bottom sheet at once, but the screen below still looks like
        // browse mode. Modes 1, 3 and 5 show the bottom bar with the selection count and confirm
        // button.
        when (mOpenMemberType) {
            0 -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_members_title))
                mBinding.rlBottom.visible(false)
            }

            1 -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_members_delete_title))
                mBinding.actionBar.setLineShow(false)
                mBinding.rlBottom.visible(true)
            }

            3, 5 -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_select_member))
                mBinding.rlBottom.visible(true)
            }

            // showAddMemberDialog only reads the view model and mSessionId/mSessionType, which
            // parseIntent has already set, so the sheet can open before the title is drawn.
            2 -> {
                showAddMemberDialog()
                mBinding.actionBar.setTitleTxt(getString(R.string.team_members_title))
                mBinding.rlBottom.visible(false)
            }

            else -> {
                mBinding.actionBar.setTitleTxt(getString(R.string.team_members_title))
                mBinding.rlBottom.visible(false)
            }
        }
        mBinding.actionBar.setLineShow(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initSearch() {
        // Clearing the single-search field with its delete icon brings back the dim cover that
        // closes search when tapped.
        mBinding.etSingleSearch.setOnDelClickListener {
            mBinding.coverView.visible(true)
        }
        mBinding.etSingleSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Each change emits the trimmed text, or an empty string for null, from a new
            // coroutine; debouncing happens on the collector side below.
            override fun afterTextChanged(p0: Editable?) {
                launch {
                    mViewModel.textWatch.emit(p0?.toString()?.trim() ?: "")
                }
            }

        })
        // Focusing an empty multi-search field shows the cover so a tap outside can leave search
        // mode.
        mBinding.etMultiSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && mBinding.etMultiSearch.text.isNullOrEmpty()) {
                mBinding.coverView.visible(true)
            }
        }
        mBinding.etMultiSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                launch {
                    mViewModel.textWatch.emit(p0?.toString()?.trim() ?: "")
                }
            }

        })
        // debounce(200) keeps only the last keyword of a burst: typing a then b within 200 ms
        // yields a single onSearch with ab. Clearing the text emits an empty keyword, which
        // updateSearchLayout treats as leaving the results panel.
        launch {
            mViewModel.textWatch.debounce(200).collect { keyword ->
                mViewModel.onSearch(mSessionId, keyword ?: "")
            }
        }
        // Starts at zero; updateSelectLayout rewrites it whenever the selection changes.
        mBinding.tvSelectNum.text = TipUtils.formatSelectNum(0)
        mBinding.etMultiSearch.setOnKeyListener(object : View.OnKeyListener {
            // Length of the field just before a delete press. Starting at Int.MAX_VALUE means a
            // key release seen without its press can never count as pressing delete on an empty
            // field.
            private var lastLen: Int = Int.MAX_VALUE
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Recorded on press, before the EditText removes a character, so the
                        // release can tell whether the field was already empty.
                        lastLen = mBinding.etMultiSearch.length()
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        isCanSearchStatus = true
                        val length = mBinding.etMultiSearch.text.toString().length
                        // Once the field is empty, the cover comes back so a tap outside can close
                        // search.
                        if (length <= 0) {
                            mBinding.coverView.visible(true)
                        }
                        if (length > 0) {
                            // Keeps the cursor at the end after a deletion.
                            mBinding.etMultiSearch.setSelection(length)
                        } else {
                            // Example: field a, press records 1, release sees 0, nothing is
                            // removed; the next press records 0, release sees 0, so onDelKeyDown
                            // runs.
                            if (lastLen <= 0) {
                                // 输入框在按下删除键前已为空时，删除最后一个已选成员
                                onDelKeyDown()
                            }
                        }
                        lastLen = length
                    }
                }
                // Returning false lets the EditText still handle the key itself, so deletion of
                // text works as usual.
                return false
            }
        })
    }

    /**
     * Removes selected chips in two steps, like a tag field: the first call on the last chip sets
     * clientDelStatus to true and redraws it, and a second call on the same chip removes it
     * everywhere. Does nothing when nothing is selected.
     */
    fun onDelKeyDown() {
        val selectMembers = mViewModel.selectGroupMembers.value
        if (selectMembers != null) {
            val lastMember = selectMembers.lastOrNull()
            if (lastMember != null) {
                if (lastMember.clientDelStatus == true) {
                    // The chip is removed from the adapter here; refreshSelectMember then also
                    // drops it from the search adapter, both fragments and selectGroupMembers.
                    mSelectAdapter?.removeAt(selectMembers.size - 1)
                    val findSelectMemberIndex = findSelectMemberIndex(lastMember.userId)
                    refreshSelectMember(
                        lastMember,
                        findSelectMemberIndex == -1,
                        findSelectMemberIndex
                    )
                } else {
                    // Writing the member back into the list and redrawing only that chip changes
                    // the value without notifying selectGroupMembers observers, so
                    // updateSelectLayout does not run for this step.
                    lastMember.clientDelStatus = true
                    selectMembers[selectMembers.size - 1] = lastMember
                    mSelectAdapter?.notifyItemChanged(selectMembers.size - 1)
                }
            }
        }
    }

    /**
     * Builds two fragment instances with the same session, type and mode, differing only in
     * extra_data, and puts them in a ViewPager in fixed order.
     */
    private fun initFragment() {
        val normalArgument = Bundle()
        normalArgument.putLong("flag_session_id", mSessionId)
        normalArgument.putInt("flag_session_type", mSessionType)
        normalArgument.putInt("extra_open_member_type", mOpenMemberType)
        normalArgument.putInt("extra_data", 1)
        mNormalFragment.arguments = normalArgument
        val touristArgument = Bundle()
        touristArgument.putLong("flag_session_id", mSessionId)
        touristArgument.putInt("flag_session_type", mSessionType)
        touristArgument.putInt("extra_open_member_type", mOpenMemberType)
        touristArgument.putInt("extra_data", 2)
        mTouristFragment.arguments = touristArgument
        mFragmentList.add(mNormalFragment)
        mFragmentList.add(mTouristFragment)
        mPageAdapter = CorpGroupPagerAdapter(supportFragmentManager, mFragmentList)
        mBinding.viewPager.adapter = mPageAdapter
        mBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Keeps the tab labels and underlines in step with swipes as well as with taps on
            // tvNormal and tvTourist.
            override fun onPageSelected(position: Int) {
                changeStatus(position)
            }

        })
    }

    /**
     * Two lists: the vertical search results, whose adapter also gets the mode so rows can show
     * selection state, and the horizontal strip of selected chips.
     */
    private fun initAdapter() {
        mBinding.rvSearch.layoutManager =
            KyeLinearLayoutManger(this@CorpGroupMemberActivity, RecyclerView.VERTICAL, false)
        // The search adapter is created with the current mode; the role level is set on it later
        // by the groupRole observer.
        mSearchAdapter = CorpGroupMemberAdapter(mOpenMemberType)
        mBinding.rvSearch.adapter = mSearchAdapter
        mSearchAdapter?.setOnItemClickListener(onItemClickListener)
        mSearchAdapter?.setOnItemLongClickListener(onItemLongClickListener)
        mBinding.rvSelect.layoutManager =
            KyeLinearLayoutManger(this@CorpGroupMemberActivity, RecyclerView.HORIZONTAL, false)
        mSelectAdapter = GroupSelectMemberAdapter()
        mBinding.rvSelect.adapter = mSelectAdapter
        mSelectAdapter?.setOnItemClickListener(onSelectItemClickListener)
    }


    /**
     * Linear scan of the current selection by user id; returns the first matching position or -1.
     * Callers treat -1 as not selected and therefore to be added.
     */
    fun findSelectMemberIndex(userId: Long): Int {
        val members = mViewModel.selectGroupMembers.value ?: mutableListOf<ImGroupMember>()
        members.forEachIndexed { idx, member ->
            if (userId == member.userId) {
                return idx
            }
        }
        return -1
    }

    /**
     * Adds or removes one member across all selection views. The add path appends a chip, marks
     * the member in search and both fragments, and appends to selectGroupMembers (creating the
     * list if it is null). The remove path expects index to be the member's position in
     * selectGroupMembers, as given by findSelectMemberIndex. Reassigning the LiveData value after
     * changing the list in place makes observers run updateSelectLayout.
     */
    @SuppressLint("String.format")
    fun refreshSelectMember(
        groupMember: ImGroupMember?,
        isAdd: Boolean,
        index: Int = -1
    ) {
        groupMember?.let {
            if (isAdd) {
                refreshSelectLayout(groupMember, true)
                refreshSearchLayout(groupMember.userId, true)
                mNormalFragment.refreshMembersByUserId(groupMember.userId, true)
                mTouristFragment.refreshMembersByUserId(groupMember.userId, true)
                mViewModel.selectGroupMembers.value?.let { selectGroupMember ->
                    selectGroupMember.add(it)
                    mViewModel.selectGroupMembers.value = selectGroupMember
                } ?: run {
                    mViewModel.selectGroupMembers.value = mutableListOf(it)
                }
            } else {
                refreshSelectLayout(groupMember, false)
                refreshSearchLayout(groupMember.userId, false)
                mNormalFragment.refreshMembersByUserId(groupMember.userId, false)
                mTouristFragment.refreshMembersByUserId(groupMember.userId, false)
                mViewModel.selectGroupMembers.value?.let { selectGroupMember ->
                    selectGroupMember.removeAt(index)
                    mViewModel.selectGroupMembers.value = selectGroupMember
                }
            }
        }
    }

    private fun refreshSearchByDelUserIds(userIds: List<Long>) {
        mSearchAdapter?.let {
            val inputDataList: MutableList<ImGroupMember> = CopyOnWriteArrayList(it.data)
            inputDataList.forEachIndexed { index, member ->
                if (userIds.contains(member.userId)) {
                    if (it.isSelect(member.userId)) {
                        it.removeSelect(member.userId)
                    }
                    it.removeAt(index)
                }
            }
        }
    }

    /**
     * Updates the search adapter's selected-id set, then redraws the first row with that user id.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshSearchLayout(userId: Long, isAdd: Boolean) {
        mSearchAdapter?.let {
            if (isAdd) {
                if (!it.isSelect(userId)) {
                    it.addSelect(userId)
                }
            } else {
                if (it.isSelect(userId)) {
                    it.removeSelect(userId)
                }
            }
            it.data.forEachIndexed { index, member ->
                if (userId == member.userId) {
                    it.notifyItemChanged(index)
                    // This return leaves refreshSearchLayout itself, since forEachIndexed is
                    // inline, so later rows with the same id are not redrawn.
                    return
                }
            }
        }
    }

    /**
     * Adds a chip and scrolls to it, or removes the first chip with a matching user id and stops.
     */
    private fun refreshSelectLayout(groupMember: ImGroupMember, isAdd: Boolean) {
        mSelectAdapter?.let {
            if (isAdd) {
                it.addData(groupMember)
                // Scrolling to itemCount - 1 keeps the newly added chip visible at the end of the
                // strip.
                mBinding.rvSelect.scrollToPosition(it.itemCount - 1)
            } else {
                it.data.forEachIndexed { index, member ->
                    if (groupMember.userId == member.userId) {
                        it.removeAt(index)
                        return
                    }
                }
            }

        }
    }

    /**
     * Row taps in the search list. Only rows with clientType 0 react, and what they do depends on
     * the screen mode.
     */
    private val onItemClickListener =
        OnItemClickListener { adapter, view, position ->
            val member = adapter.getItem(position) as ImGroupMember
            if (member.clientType == 0) {
                when (mOpenMemberType) {
                    0 -> {
                        KeyboardUtils.hideSoftInput(view)
                        RouterManager.jumpProfileCardActivity(
                            this@CorpGroupMemberActivity,
                            member.userId
                        )
                    }

                    2 -> {
                        KeyboardUtils.hideSoftInput(view)
                        RouterManager.jumpProfileCardActivity(
                            this@CorpGroupMemberActivity,
                            member.userId
                        )
                    }

                    1 -> {
                        // Own role level, 0 when the role has not loaded yet.
                        val managerRole = mViewModel.groupRole.value?.roleLevel ?: 0
                        // In removal mode rows with role level 1 cannot be picked; rows with role
                        // level 2 can only be picked when the own role level is 1; other rows can
                        // be picked unless they are the logged-in user.
                        if (member.roleLevel == 1) return@OnItemClickListener
                        if (member.roleLevel == 2) {
                            if (managerRole != 1) {
                                return@OnItemClickListener
                            }
                        } else {
                            val userId = PluginService.getService(IUserService::class.java).imUserId
                            if (userId != null && userId == member.userId) return@OnItemClickListener
                        }

                        // Picking from search clears the search field and marks that a pick was
                        // made, so the next back press clears search first.
                        isCanSearchStatus = false
                        mBinding.etMultiSearch.setText("")
                        mBinding.ivMultiSearchCancel.visible(false)
                        // Tapping a selected row unselects it: index is its position, isAdd is
                        // false. Tapping an unselected row gives -1 and adds it.
                        val index = findSelectMemberIndex(member.userId)
                        refreshSelectMember(member, index == -1, index)
                    }

                    3 -> {
                        // In mode 3 rows with role level 1 or 2 cannot be picked; the rest toggle
                        // like in mode 1.
                        if (member.roleLevel == 1 || member.roleLevel == 2) return@OnItemClickListener
                        isCanSearchStatus = false
                        mBinding.etMultiSearch.setText("")
                        mBinding.ivMultiSearchCancel.visible(false)
                        val index = findSelectMemberIndex(member.userId)
                        refreshSelectMember(member, index == -1, index)
                        return@OnItemClickListener
                    }


                    4 -> {
                        val selectGroupMemberId = member.userId
                        val currentLoginId =
                            PluginService.getService(IUserService::class.java).imUserId
                        // The logged-in user cannot pick themself; any other row is posted to
                        // transferOwner for the view model's observers.
                        if (currentLoginId != null && selectGroupMemberId == currentLoginId) {
                            ToastUtil.showWarn("群主不能自己移交给自己")
                        } else {
                            mViewModel.transferOwner.value = member
                        }
                    }
                }
            }
        }

    /**
     * Long press in browse mode 0 only: builds a float menu from the viewer's rights and the row's
     * role level, and shows it at the row's center. No menu appears when no item applies.
     */
    private val onItemLongClickListener =
        OnItemLongClickListener { adapter, view, position ->
            if (mOpenMemberType == 0) {
                val member = adapter.getItem(position) as ImGroupMember
                if (member.userId == ImSdkManager.getLoginUserId()) {
                    RouterManager.jumpProfileCardActivity(
                        this@CorpGroupMemberActivity,
                        member.userId
                    )
                }
                val floatMenu = FloatMenu(this@CorpGroupMemberActivity)
                val items: MutableList<MenuItem> = ArrayList()
                //只有群主才有修改管理员的权限
                if ((mViewModel.isOwner()) && member.roleLevel != 3) {
                    // Only the owner gets this item, and not on rows with role level 3: a row with
                    // role level 2 offers cancel, which sends role level 0, and other rows offer
                    // set, which sends role level 1.
                    if (member.roleLevel == 2) {
                        items.add(MenuItem("取消管理员"))
                    } else {
                        items.add(MenuItem("设为管理员"))
                    }
                }
                //群主，或管理员及有成员管理权限者可以移出成员
                if (((mViewModel.isOwner() && member.roleLevel != 1) || (mViewModel.isManager() || KyeModulePermissionUtils.hasGroupMemberManager()) && (member.roleLevel == 0 || member.roleLevel == 3))) {
                    // The && binds tighter than ||: the owner may remove any row except role level
                    // 1, while a manager or a holder of the member-management permission may only
                    // remove rows with role level 0 or 3. Example: a manager on a role level 2 row
                    // gets no remove item.
                    items.add(MenuItem("移出本群"))
                }

                // With neither item added, nothing is shown, so users without rights see no menu.
                if (items.size > 0) {
                    floatMenu.items(items, dp2px(170f))
                    floatMenu.setOnItemClickListener { view, position ->
                        val item = items[position].item
                        when (item) {
                            "设为管理员" -> {
                                mViewModel.setGroupMemberRoleLevel(
                                    mSessionId,
                                    longArrayOf(member.userId),
                                    1
                                )
                            }

                            "取消管理员" -> {
                                mViewModel.setGroupMemberRoleLevel(
                                    mSessionId,
                                    longArrayOf(member.userId),
                                    0
                                )
                            }

                            "移出本群" -> {
                                // Goes through the same confirm dialog as bulk removal, with a
                                // one-member list.
                                showSubMemberDialog(listOf(member))
                            }
                        }
                    }
                    // The global visible rect gives screen coordinates, so the menu is anchored at
                    // the center of the long-pressed row.
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    floatMenu.show(Point(rect.centerX(), rect.centerY()))
                }
            }
            // Returning false leaves the long press not consumed.
            false
        }

    /**
     * Tapping a chip removes it. The adapter row is removed first; refreshSelectMember then clears
     * the search mark and fragments and drops it from selectGroupMembers. Nothing happens when the
     * selection LiveData has no value.
     */
    private val onSelectItemClickListener =
        OnItemClickListener { adapter, view, position ->
            mViewModel.selectGroupMembers.value?.let {
                val member = adapter.getItem(position) as ImGroupMember
                adapter.removeAt(position)
                refreshSelectMember(member, false, findSelectMemberIndex(member.userId))
            }
        }


    /**
     * The watermark is applied to the search results list.
     */
    private fun initWaterMark() {
        WaterMarkHelper.setWaterMark(
            mBinding.rvSearch
        )
    }

    private fun initEvent() {
        mBinding.llEmpty.setOnClickListener(this)
        mBinding.llBlackList.setOnClickListener(this)
        mBinding.tvDefaultSearch.setOnClickListener(this)
        mBinding.ivMultiSearchCancel.setOnClickListener(this)
        mBinding.tvSingleSearchCancel.setOnClickListener(this)
        mBinding.tvNormal.setOnClickListener(this)
        mBinding.tvTourist.setOnClickListener(this)
        mBinding.tvSelect.setOnClickListener(this)
        mBinding.tvSelectNum.setOnClickListener(this)
        mBinding.coverView.setOnClickListener(this)
        mBinding.rvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Starting to drag the results closes the soft keyboard so more of the list is
                    // visible.
                    RecyclerView.SCROLL_STATE_DRAGGING -> KeyboardUtils.hideSoftInput(
                        mBinding.rvSearch
                    )
                }
            }
        })
    }

    /**
     * Reacts to every selection change: enables the confirm button and shows the count when
     * members are selected; otherwise it disables the button, clears the chips and, unless a
     * search field still has text or results are showing, folds multi-search back to the default
     * search bar.
     */
    @SuppressLint("NotifyDataSetChanged", "String.format")
    private fun updateSelectLayout(selectMembers: MutableList<ImGroupMember>?) {
        if (selectMembers.isNullOrEmpty()) {
            if (mBinding.etMultiSearch.text.isNullOrEmpty()) {
                if (!isSearchResult) {
                    KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                    mBinding.etMultiSearch.clearFocus()
                    // Rechecks the live value rather than the argument, so the bar only folds back
                    // if the selection is still empty when this runs.
                    if (mViewModel.selectGroupMembers.value.isNullOrEmpty()) {
                        mBinding.llMultiSearch.visible(false)
                        mBinding.flDefaultSearch.visible(true)
                    }
                }
            } else {
                mBinding.llMultiSearch.visible(true)
                mBinding.flDefaultSearch.visible(false)
            }
            mBinding.tvSelect.isEnabled = false
            mBinding.tvSelectNum.text = TipUtils.formatSelectNum(0)
            mSelectAdapter?.setList(mutableListOf<ImGroupMember>())
        } else {
            mBinding.llMultiSearch.visible(true)
            mBinding.flDefaultSearch.visible(false)
            mBinding.tvSelect.isEnabled = true
            mBinding.tvSelectNum.text = TipUtils.formatSelectNum(selectMembers.size)
        }
    }

    /**
     * The keyword comes from whichever search field is visible, not from the pair's second value.
     * An empty keyword hides the results panel and shows the pager; otherwise the panel shows
     * either the results or an empty message.
     */
    @SuppressLint("NotifyDataSetChanged", "String.format")
    private fun updateSearchLayout(searchResults: Pair<MutableList<ImGroupMember>?, String>?) {
        searchResults?.let {
            val results = it.first
            val keyword: String
            if (mBinding.llSingleSearch.isVisible) {
                keyword = mBinding.etSingleSearch.text.toString().trim()
            } else {
                if (mBinding.etMultiSearch.isVisible) {
                    keyword = mBinding.etMultiSearch.text.toString().trim()
                } else {
                    keyword = ""
                }
            }
            if (TextUtils.isEmpty(keyword)) {
                isSearchResult = false
                mBinding.llSearchResult.visible(false)
                mBinding.flCenter.visible(true)
            } else {
                isSearchResult = true
                mBinding.coverView.visible(false)
                mBinding.llSearchResult.visible(true)
                mBinding.flCenter.visible(false)
                if (results.isNullOrEmpty()) {
                    mBinding.rvSearch.visible(false)
                    mBinding.llEmpty.visible(true)
                    // The keyword inside curly quotes is both part of the message and the span
                    // target, so searchSetSpan can style just that part. Example: keyword li gives
                    // 没有找到“li”相关结果.
                    val placeholder = "“$keyword”"
                    var placeholderTxt = "没有找到${placeholder}相关结果"
                    mBinding.tvEmpty.text =
                        SpannableStringUtil.searchSetSpan(
                            this@CorpGroupMemberActivity,
                            placeholderTxt,
                            placeholder
                        )
                } else {
                    mBinding.rvSearch.visible(true)
                    mBinding.llEmpty.visible(false)
                    mSearchAdapter?.setSearchKeyWord(keyword)
                    mSearchAdapter?.setList(results)
                    // setList resets rows, so already selected members found in the new results
                    // are marked again and their rows redrawn.
                    val selectMembers = mViewModel.selectGroupMembers.value
                    selectMembers?.map { member ->
                        member.userId
                    }?.let { selectInfo ->
                        results.forEachIndexed { index, groupMember ->
                            if (selectInfo.contains(groupMember.userId)) {
                                mSearchAdapter?.let { searchAdapter ->
                                    if (!searchAdapter.isSelect(groupMember.userId)) {
                                        mSearchAdapter?.addSelect(groupMember.userId)
                                        mSearchAdapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the tab label with a count for request 1 (normal) or 2 (tourist), the same numbers
     * given to the fragments as extra_data; other values are ignored. Example: 1 with size 12
     * gives 主客(12).
     */
    fun updateTabSize(memberRoleRequest: Int, size: Int) {
        when (memberRoleRequest) {
            1 -> {
                mBinding.tvNormal.text = String.format("主客(%s)", size)
            }

            2 -> {
                mBinding.tvTourist.text = String.format("游客(%s)", size)
            }
        }
    }


    /**
     * The blacklist entry is shown only when the list has at least one entry.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateBlackListLayout(blackList: List<GroupBlackBean>?) {
        if (blackList.isNullOrEmpty()) {
            mBinding.llBlackList.visible(false)
        } else {
            mBinding.llBlackList.visible(true)
        }
    }

    override fun onClick(v: View?) {
        // A fast repeated click is only reported to the click tracker and otherwise ignored.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        when (v?.id) {
            R.id.llEmpty -> {
                KeyboardUtils.hideSoftInput(mBinding.llEmpty)
            }

            R.id.llBlackList -> {
                RouterManager.jumpGroupBlackList(this@CorpGroupMemberActivity, mSessionId, mSessionType)
            }

            // Mode 0 swaps the action bar for the single-search field; other modes open
            // multi-search, where chips sit beside the input. Both show the cover and open the
            // keyboard after 200 ms, once focus has moved.
            R.id.tvDefaultSearch -> {
                if (mOpenMemberType == 0) {
                    mBinding.actionBar.visible(false)
                    mBinding.flDefaultSearch.visible(false)
                    mBinding.llSingleSearch.visible(true)
                    mBinding.llMultiSearch.visible(false)
                    mBinding.coverView.visible(true)
                    mBinding.etSingleSearch.requestFocus()
                    KeyboardUtils.showKeyboardDelayed(mBinding.etSingleSearch, 200)
                } else {
                    mBinding.flDefaultSearch.visible(false)
                    mBinding.llSingleSearch.visible(false)
                    mBinding.llMultiSearch.visible(true)
                    mBinding.coverView.visible(true)
                    mBinding.etMultiSearch.requestFocus()
                    KeyboardUtils.showKeyboardDelayed(mBinding.etMultiSearch, 200)
                }
            }

            R.id.tvSingleSearchCancel -> {
                cancelSingleSearch()
            }

            // Clearing the text emits an empty keyword, which hides the results panel through the
            // search flow.
            R.id.ivMultiSearchCancel -> {
                KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                mBinding.coverView.visible(true)
                mBinding.etMultiSearch.setText("")
            }

            R.id.tvNormal -> {
                mBinding.viewPager.currentItem = 0
            }

            R.id.tvTourist -> {
                mBinding.viewPager.currentItem = 1
            }

            // Confirm button: in mode 1 it asks before removing the selected members; in mode 3 it
            // sets all selected members to role level 1 through the SDK. In other modes it does
            // nothing here.
            R.id.tvSelect -> {
                if (mOpenMemberType == 1) {
                    showSubMemberDialog(mViewModel.selectGroupMembers.value)
                } else if (mOpenMemberType == 3) {
                    mViewModel.selectGroupMembers.value?.let {
                        val userIds = it.map { though ->
                            though.userId
                        }
                        ImSdkManager.setGroupMemberRoleLevel(
                            mSessionId,
                            userIds.toLongArray(),
                            1,
                            object : RequestCallback {
                                override fun onError(code: Int, error: String?) {
                                    // Uses the SDK's error text, or a fixed message with the code
                                    // appended when none is given.
                                    ToastUtil.showWarn(error ?: ("设置管理员失败" + code))
                                }

                                override fun onSuccess(data: Any?) {
                                    // The callback may arrive off the main thread, so finish is
                                    // posted to the main thread.
                                    launchOnMain {
                                        finish()
                                    }
                                }
                            })
                    }
                }
            }

            // Opens a screen with a copy of the selection; when it returns a list, that list
            // replaces the selection in the view model, both adapters and both fragments.
            R.id.tvSelectNum -> {
                val members = mViewModel.selectGroupMembers.value
                members?.let { selectedMember ->
                    if (selectedMember.isNotEmpty()) {
                        val members = ArrayList<ImGroupMember>()
                        members.addAll(selectedMember)
                        GroupSelectedMemberActivity.jumpSelectMember(this, members) {
                            it?.data?.let { intent ->
                                @Suppress("UNCHECKED_CAST") val selectMembers =
                                    (intent.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>)
                                // Assigning the value runs updateSelectLayout, which also updates
                                // the count and button state.
                                mViewModel.selectGroupMembers.value = selectMembers
                                // An empty result clears the chip data and the search adapter's
                                // selected ids in place; the full redraws below then apply either
                                // branch.
                                if (selectMembers.isEmpty()) {
                                    mSelectAdapter?.data?.clear()
                                    mSearchAdapter?.getSelectMembers()?.clear()
                                } else {
                                    mSelectAdapter?.setList(selectMembers)
                                    mSearchAdapter?.setSelectMembers(selectMembers.map { member -> member.userId })
                                }
                                mNormalFragment.updateSelectMember(selectMembers)
                                mTouristFragment.updateSelectMember(selectMembers)
                                mSelectAdapter?.notifyDataSetChanged()
                                mSearchAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            // Tapping the dim cover leaves search: the action bar returns, the keyboard closes,
            // and multi-search folds back only while nothing is selected, since chips are shown in
            // that bar.
            R.id.coverView -> {
                val actionBar = mBinding.actionBar
                actionBar.visible(true)
                mBinding.coverView.visible(false)
                val multi = mBinding.llMultiSearch
                if (multi.isVisible) {
                    KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                    if (mViewModel.selectGroupMembers.value.isNullOrEmpty()) {
                        mBinding.flDefaultSearch.visible(true)
                        mBinding.llMultiSearch.visible(false)
                    }
                    mBinding.etMultiSearch.clearFocus()
                }
                val single = mBinding.llSingleSearch
                if (single.isVisible) {
                    KeyboardUtils.hideSoftInput(mBinding.etSingleSearch)
                    mBinding.flDefaultSearch.visible(true)
                    mBinding.llSingleSearch.visible(false)
                    mBinding.etSingleSearch.clearFocus()
                }
            }
        }
        ClickTracker.trackViewOnClick(v)
    }


    /**
     * Leaves single search completely and reruns an empty search so the view model's search
     * results are reset.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun cancelSingleSearch() {
        KeyboardUtils.hideSoftInput(mBinding.etSingleSearch)
        mBinding.coverView.visible(false)
        mBinding.actionBar.visible(true)
        mBinding.flDefaultSearch.visible(true)
        mBinding.llSingleSearch.visible(false)
        mBinding.llMultiSearch.visible(false)
        mBinding.etSingleSearch.setText("")
        mBinding.etSingleSearch.clearFocus()
        mSearchAdapter?.setSearchKeyWord("")
        mViewModel.onSearch(mSessionId, "")
    }


    /**
     * Owners, managers and, in modes 0 and 2, users with the member-management permission get a
     * more menu with add and remove actions; everyone else gets an empty right text that only
     * reports the click.
     */
    private fun updateActionBarRightMenu(role: ImGroupMember) {
        val isOwnerOrManager = GroupHelper.instance.isOwnerOrManager(role)
        if (isOwnerOrManager || (KyeModulePermissionUtils.hasGroupMemberManager() && (mOpenMemberType == 0 || mOpenMemberType == 2))) {
            val data = mutableListOf<PopupMenuItem>()
            data.add(PopupMenuItem(1, R.mipmap.ic_add_normal_icon, "添加主客", com.sysarix.kuasheng.common.ui.R.color.color_03050D))
            data.add(PopupMenuItem(2, R.mipmap.ic_add_tourist_icon, "添加游客", com.sysarix.kuasheng.common.ui.R.color.color_03050D))
            data.add(PopupMenuItem(3, R.mipmap.ic_remove_normal_icon, "移除成员", com.sysarix.kuasheng.common.ui.R.color.color_03050D))
            mBinding.actionBar.setPopMenuRightWithMark(
                this,
                R.mipmap.icon_more,
                data,
                { item ->
                    when (item?.tag) {
                        1 -> {
                            // The last argument chooses what to add: 0 for normal members, 3 for
                            // tourists, the same values used in showAddMemberDialog.
                            mViewModel.toSelectUserToGroup(mSessionId, mSessionType, 0)
                        }

                        2 -> {
                            mViewModel.toSelectUserToGroup(mSessionId, mSessionType, 3)
                        }

                        3 -> {
                            // 1 打开了群成员删除的页面进行删除的操作
                            RouterManager.jumpCorpGroupMember(this@CorpGroupMemberActivity, mSessionId, mSessionType, 1, true)
                        }
                    }
                }, 2)
        } else {
            mBinding.actionBar.setRightDefaultTxt(
                "",
                Color.parseColor("#1A1A1A")
            ) {
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    /**
     * Bottom sheet with the two add actions; it matches by item title, so the titles here and in
     * the when below must stay the same.
     */
    private fun showAddMemberDialog() {
        val list = ArrayList<String>()
        list.add("添加主客")
        list.add("添加游客")
        BottomDialogHelper.createListDialog(
            this@CorpGroupMemberActivity,
            "",
            list
        ) { _, item, _ ->
            when (item.title) {
                "添加主客" -> mViewModel.toSelectUserToGroup(mSessionId, mSessionType, 0)
                "添加游客" -> mViewModel.toSelectUserToGroup(mSessionId, mSessionType, 3)
            }
        }.show()
    }

    /**
     * Confirms and then kicks the given members by user id; the dialog says members removed this
     * way go to the group blacklist. Null or empty input shows nothing. The result arrives through
     * delGroupMemberBoolean in onCreate.
     */
    fun showSubMemberDialog(members: List<ImGroupMember>?) {
        if (members.isNullOrEmpty())return
        val alertDialog = KyeAlertDialog(this@CorpGroupMemberActivity)
        alertDialog.setTitleText("确定删除成员")
        alertDialog.setText("提示：按条件进群成员删除后将会进入本群黑名单列表")
        alertDialog.setRightBtnTextColor(resources.getColor(com.sysarix.kuasheng.common.ui.R.color.color_FA5151))
        alertDialog.setOkListener { view ->
            alertDialog.dismiss()
            mViewModel.kickGroupMembers(
                mSessionId,
                members.map { it.userId }.toLongArray()
            )
            ClickTracker.trackViewOnClick(view)
        }
        alertDialog.show()
    }

    /**
     * Styles the tab labels and underlines for pager position 0 or 1; other positions change
     * nothing.
     */
    @SuppressLint("ResourceAsColor")
    private fun changeStatus(position: Int) {
        when (position) {
            0 -> {
                mBinding.tvNormal.setTextColor(Color.parseColor("#333333"))
                mBinding.tvTourist.setTextColor(Color.parseColor("#A5A5A5"))
                mBinding.vNormal.visibility = View.VISIBLE
                mBinding.vTourist.visibility = View.INVISIBLE
            }

            1 -> {
                mBinding.tvNormal.setTextColor(Color.parseColor("#A5A5A5"))
                mBinding.tvTourist.setTextColor(Color.parseColor("#333333"))
                mBinding.vNormal.visibility = View.INVISIBLE
                mBinding.vTourist.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Decides whether back may close the activity: true means run the default back action, false
     * means this press was used to step out of a search state. Each press undoes one state,
     * checked in order below.
     */
    private fun isOnBackPressed(): Boolean {
        // Text in single search is cleared first, which also hides single search.
        if (mBinding.etSingleSearch.text.toString().trim().isNotEmpty()) {
            cancelSingleSearch()
            return false
        } else if (mBinding.llMultiSearch.isVisible) {
            mBinding.actionBar.visible(true)
            KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)

            // In multi-search, typed text is cleared first.
            if (mBinding.etMultiSearch.text.toString().trim().isNotEmpty()) {
                mBinding.coverView.visible(false)
                mSearchAdapter?.setSearchKeyWord("")
                mBinding.etMultiSearch.setText("")
                mBinding.etMultiSearch.clearFocus()
                return false
            }

            // After a pick from search results, the next back press resets that flag and clears
            // the field instead of leaving.
            if (!isCanSearchStatus) {
                isCanSearchStatus = true
                mBinding.coverView.visible(false)
                mSearchAdapter?.setSearchKeyWord("")
                mBinding.etMultiSearch.setText("")
                mBinding.etMultiSearch.clearFocus()
                return false
            } else {
                // While the cover shows, back hides it, and folds the search bar back too when
                // nothing is selected.
                if (mBinding.coverView.isVisible) {
                    if (mViewModel.selectGroupMembers.value.isNullOrEmpty()) {
                        mBinding.coverView.visible(false)
                        mBinding.llMultiSearch.visible(false)
                        mBinding.flDefaultSearch.visible(true)
                        mBinding.flCenter.visible()
                        mBinding.llSearchResult.visible(false)
                        mBinding.etMultiSearch.clearFocus()
                    } else {
                        mBinding.coverView.visible(false)
                    }
                    return false
                }
                return true
            }
        } else {
            // Outside multi-search, a results panel left open after a pick is hidden first.
            if (!isCanSearchStatus) {
                if (isSearchResult) {
                    mBinding.llSearchResult.visible(false)
                    mBinding.flCenter.visible(true)
                    isSearchResult = false
                    return false
                }
            }
            if (mBinding.llSearchResult.isVisible) {
                mBinding.flCenter.visible()
                mBinding.llSearchResult.visible(false)
                return false
            }
            // No search state is left, so the activity may close.
            return true
        }
    }

    /**
     * Only calls the default back behaviour when isOnBackPressed found no search state to undo.
     */
    override fun onBackPressed() {
        if (isOnBackPressed()) {
            super.onBackPressed()
        }
    }
}
