/*
 * Shows a group's member list and lets the user open a profile, manage roles, pick members for a
 * bulk action, or hand over ownership, with the behaviour chosen by the open-mode integer read
 * from the arguments. onCreateView inflates the binding and wires adapters, clicks and search
 * boxes. onActivityCreated starts the view model, asks for group info and members, and observes
 * its LiveData, which drives updateGroupMembers, updateSearchGroupMembers and updateSelectMembers.
 * The current selection lives in three places that must stay in step: the view model's
 * selectGroupMembers list, the horizontal strip adapter, and the member adapter's set of checked
 * ids; refreshSelectMember updates all three. The listeners registered in onActivityCreated are
 * unregistered in onDestroy.
 */
package com.sysarix.kuasheng.im.ui.team.member

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.UserDataCache
import com.sysarix.kuasheng.im.databinding.FragmentGroupMemberBinding
import com.sysarix.kuasheng.im.ui.chat.TeamMessageActivity
import com.sysarix.kuasheng.im.ui.team.member.corp.GroupSelectMemberAdapter
import com.sysarix.kuasheng.im.ui.team.member.selected.GroupSelectedMemberActivity
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.TipUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.autotrack.ClickTracker
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.debounce

/**
 * 描述：群成员列表
 */
class GroupMemberFragment : BaseFragment(), View.OnClickListener,
        OnRefreshLoadMoreListener {
    /**
     * Assigned in onCreateView, so every method that touches views relies on onCreateView having
     * run first.
     */
    lateinit var mBinding: FragmentGroupMemberBinding
    private val TAG = "GroupMemberFragment"
    internal val mViewModel: GroupMemberViewModel by viewModels()
    private var mMemberAdapter: GroupMemberAdapter? = null
    private var mSelectMemberAdapter: GroupSelectMemberAdapter? = null
    /**
     * Cleared when a member is picked in the selection modes and set back to true on a delete-key
     * release and on every full list update; isOnBackPressed reads it together with
     * isSearchResult.
     */
    var isCanSearchStatus = true

    /**
     * True when the adapter last got rows from the search LiveData, false when it got rows from
     * the full member list.
     */
    private var isSearchResult = false
    private var mSessionType: Int = 0

    var mIsQuickGroup = false
    var mSessionId: Long = 0L

    /**
     * Open mode from the arguments. Mode 0 opens profiles and the long-press menu. Modes 1, 3 and
     * 5 pick members for the bottom bar action. Mode 4 picks a new owner. The value is also passed
     * to GroupMemberAdapter and to the view model.
     */
    private var mOpenMemberType = 0

    /**
     * Only rows with clientType 0 react; any other row ignores taps in every mode.
     */
    private val onItemClickListener = OnItemClickListener { adapter, view, position ->
        val item = adapter.getItem(position) as ImGroupMember
        if (item.clientType == 0) {//用户
            when (mOpenMemberType) {
                0 -> {
                    KeyboardUtils.hideSoftInput(view)
                    RouterManager.jumpProfileCardActivity(requireActivity(), item.userId)
                }
                // In mode 1 the tap is ignored for the current user and for roleLevel 1. A
                // roleLevel 2 member can be picked only when the current user's roleLevel is 1.
                // For example, a user with roleLevel 2 tapping another roleLevel 2 member gets
                // nothing.
                1 -> {
                    // Falls back to 0 until groupRole has a value, so roleLevel 2 members cannot
                    // be picked before the role loads.
                    val myRoleLevel = mViewModel.groupRole.value?.roleLevel ?: 0
                    if (item.userId == ImSdkManager.getLoginUserId()) {
                        return@OnItemClickListener
                    }
                    if (item.roleLevel == 1) {
                        return@OnItemClickListener
                    }
                    if (item.roleLevel == 2 && myRoleLevel != 1) {
                        return@OnItemClickListener
                    }
                    // Picking a member clears the multi-select search box and hides its cancel
                    // icon before the selection is toggled, so the next search starts from an
                    // empty box.
                    isCanSearchStatus = false
                    mBinding.etMultiSearch.setText("")
                    mBinding.ivMultiSearchCancel.visible(false)
                    refreshSelectMember(item)
                }
                // Mode 3 skips roleLevel 1 and 2 members, so only roleLevel 0 members can be
                // picked.
                3 -> {
                    if (item.roleLevel == 1 || item.roleLevel == 2) {
                        return@OnItemClickListener
                    }
                    isCanSearchStatus = false
                    mBinding.etMultiSearch.setText("")
                    mBinding.ivMultiSearchCancel.visible(false)
                    refreshSelectMember(item)
                }
                4 -> {
                    // When imUserId is null, the self check is skipped and the transfer dialog
                    // opens for any member.
                    val imUserId = PluginService.getService(IUserService::class.java).imUserId
                    if (imUserId == null || item.userId != imUserId) {
                        showTransferOwnerDialog(item)
                    } else {
                        ToastUtil.showWarn("群主不能自己移交给自己")
                    }
                }
                // Mode 5 puts no role limits on picking.
                5 -> {
                    isCanSearchStatus = false
                    mBinding.etMultiSearch.setText("")
                    mBinding.ivMultiSearchCancel.visible(false)
                    refreshSelectMember(item)
                }
            }
        }
    }
    /**
     * The menu appears only in mode 0 for user rows. An owner sees an option to remove the manager
     * role for roleLevel 2 and an option to grant it for any level other than 1 and 2. Owners,
     * managers, or holders of the member-manager permission also see a remove option for roleLevel
     * 0.
     */
    private val onItemLongClickListener = OnItemLongClickListener { adapter, view, position ->
        val member = adapter.getItem(position) as ImGroupMember
        var menuShown = false
        if (mOpenMemberType == 0
                && member.clientType == 0) {//用户
            val betchMember = adapter.getItem(position) as ImGroupMember
            val floatMenu = FloatMenu(activity)
            val items: MutableList<MenuItem> = mutableListOf()
            if (mViewModel.isOwner()) {
                if (betchMember.roleLevel == 2) {
                    items.add(MenuItem("取消管理员"))
                } else if (betchMember.roleLevel != 1) {
                    items.add(MenuItem("设为管理员"))
                }
            }
            if (mViewModel.isOwnerOrManager() || KyeModulePermissionUtils.hasGroupMemberManager()) {
                if (betchMember.roleLevel == 0) {
                    items.add(MenuItem("移出本群"))
                }
            }
            if (items.size > 0) {
                // The menu width is fixed at 170 dp.
                floatMenu.items(items, CommonHelper.dp2px(170f))
                // Menu clicks are matched by the item's display text, so the strings in this when
                // must stay identical to the ones added above.
                floatMenu.setOnItemClickListener { view2: View?, position1: Int ->
                    val clickItem = items[position1]
                    when (clickItem.item) {
                        "移出本群" -> showSubDialog(requireActivity(), listOf(betchMember), false)
                        "设为管理员" -> {
                            // Sets roleLevel 1 for this single member; the result goes to the
                            // set-manager callback.
                            ImSdkManager.setGroupMemberRoleLevel(
                                    mSessionId, longArrayOf(betchMember.userId), 1,
                                    GroupMemberFragmentSetManagerCallback()
                            )
                        }
                        "取消管理员" -> {
                            // Sets roleLevel 0 for this member, which takes the manager role away.
                            ImSdkManager.setGroupMemberRoleLevel(
                                    mSessionId, longArrayOf(betchMember.userId), 0,
                                    GroupMemberFragmentCancelManagerCallback()
                            )
                        }
                    }
                }
                // Anchors the menu at the centre of the pressed row's visible area in screen
                // coordinates.
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                floatMenu.show(Point(rect.centerX(), rect.centerY()))
                menuShown = true
            }
        }
        // The long press is consumed only when the menu shows.
        menuShown
    }
    /**
     * Tapping a chip removes it from the strip first. refreshSelectLayout then finds no matching
     * chip and removes nothing more, while refreshSelectMember still clears the check mark and
     * drops the member from the view model list.
     */
    private val onSelectItemClickListener = OnItemClickListener { adapter, view, position ->
        if (mViewModel.selectGroupMembers.value != null) {
            val item = adapter.getItem(position) as ImGroupMember
            adapter.removeAt(position)
            refreshSelectMember(item)
        }
    }

    /**
     * The view model is initialised with session id, type and mode before any request is made. The
     * observers below are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.init(mSessionId, mSessionType, mOpenMemberType)
        mViewModel.registerOnGroupManagerListener(true)//第一个参数是否注册(true)还是反注册(false)
        mViewModel.registerUserInfoObserver(true)
        mViewModel.getGroupInfo(mSessionId)
        mViewModel.getGroupMember(mSessionId)
        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) showLoading() else dismissLoading()
        }
        mViewModel.groupRole.observe(viewLifecycleOwner) {
            updateGroupRole(it)
        }
        // Any full list update marks the adapter as showing ordinary rows again.
        mViewModel.groupMembers.observe(viewLifecycleOwner) {
            isSearchResult = false
            updateGroupMembers(it)
        }
        mViewModel.searchGroupMembers.observe(viewLifecycleOwner) {
            isSearchResult = true
            // A null search result still flips isSearchResult, but the list is left unchanged.
            it?.let { updateSearchGroupMembers(it) }
        }
        mViewModel.selectGroupMembers.observe(viewLifecycleOwner) {
            updateSelectMembers(it)
        }
        // The value is a triple: a success flag, whether to leave the screen, and the ids that
        // were removed. Leaving opens TeamMessageActivity with CLEAR_TOP and schedules a helper
        // 100 ms later. Otherwise the rows whose ids were removed are dropped from the adapter.
        mViewModel.delGroupMemberSuc.observe(viewLifecycleOwner) { res ->
            if (res?.first == true) {
                if (res.second) {
                    val context = activity
                    if (context != null) {
                        val intent = Intent(activity, TeamMessageActivity::class.java)
                        intent.putExtra("session_id", mSessionId)
                        intent.putExtra("session_type", mSessionType)
                        // With CLEAR_TOP, an existing TeamMessageActivity in the task is brought
                        // forward and the activities above it are cleared.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        context.startActivity(intent)
                    }
                    CommonHelper.launchOnMain(100L, GroupMemberFragmentFinishActivity(this))
                } else {
                    // The loop walks a snapshot copy of the rows while removeAt changes the
                    // adapter's own list.
                    val oldMembers = CopyOnWriteArrayList(mMemberAdapter?.data)
                    oldMembers.forEachIndexed { index, iMGroupMember ->
                        if (res.third.contains(iMGroupMember.userId)) {
                            mMemberAdapter?.removeAt(index)
                        }
                    }
                }
            }
        }

        // Rebinds only the rows whose user id is in taskIds, using payload 2. If anything throws,
        // the whole list is refreshed instead.
        mViewModel.updateTaskMemberIds.observe(viewLifecycleOwner) { taskIds ->
            kotlin.runCatching {
                KyLog.e("updateTaskMemberIds $taskIds")
                mMemberAdapter?.data?.forEachIndexed { index, iMGroupMember ->
                    if (taskIds.contains(iMGroupMember.userId)) {
                        mMemberAdapter?.notifyItemChanged(index, 2)
                    }
                }
            }.onFailure {
                mMemberAdapter?.notifyDataSetChanged()
                KyLog.e("updateTaskMemberIds ${it.stackTraceToString()}")
            }
        }

        // Copies the view model's work types into the adapter before any rebind. A null or empty
        // id set refreshes every row; otherwise only the matching rows rebind with payload 3.
        mViewModel.updateWorkStatusFlag.observe(viewLifecycleOwner) { changedUserIds ->
            kotlin.runCatching {
                KyLog.e("updateWorkStatusFlag $changedUserIds")
                mMemberAdapter?.mWorkTypes = mViewModel.mWorkTypes
                if (changedUserIds.isNullOrEmpty()) {
                    mMemberAdapter?.notifyDataSetChanged()
                } else {
                    mMemberAdapter?.data?.forEachIndexed { index, iMGroupMember ->
                        if (changedUserIds.contains(iMGroupMember.userId)) {
                            mMemberAdapter?.notifyItemChanged(index, 3)
                        }
                    }
                }
            }.onFailure {
                mMemberAdapter?.notifyDataSetChanged()
                KyLog.e("updateWorkStatusFlag ${it.stackTraceToString()}")
            }
        }
        // Collects search input at most once per 200 ms pause. For example, three characters typed
        // 50 ms apart produce a single collected value 200 ms after the last one.
        CommonHelper.launch(this) {
            mViewModel.textWatch.debounce(200).collect(GroupMemberFragmentSearchCollector(this@GroupMemberFragment))
        }
        // The select counter starts at zero until a selection arrives.
        mBinding.tvSelectNum.text = TipUtils.formatSelectNum(0)
    }

    /**
     * initArgs must run before initAdapter, because GroupMemberAdapter is built with
     * mOpenMemberType.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentGroupMemberBinding.inflate(inflater, container, false)
        initArgs()
        initFreshLayout()
        initAdapter()
        initEvent()
        initSearch()
        return mBinding.root
    }

    private fun initArgs() {
        // Without an arguments bundle, the session id, type and mode stay 0 and the quick-group
        // flag stays false.
        arguments?.let {
            mSessionId = it.getLong("flag_session_id", 0L)
            mSessionType = it.getInt("flag_session_type", 0)
            mOpenMemberType = it.getInt("extra_open_member_type", 0)
            mIsQuickGroup = it.getBoolean("extra_quit_group", false)
        }
    }

    /**
     * Pull-to-refresh is on from the start. Load-more starts off and is switched on by
     * updateGroupMembers when a page is full.
     */
    private fun initFreshLayout() {
        //设置 Header
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(requireActivity()))
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)
        //设置 Footer
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setDragRate(0.5f)
        mBinding.refreshLayout.setReboundDuration(300)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * A vertical list holds the members and a horizontal strip holds the picked members; each has
     * its own click listener.
     */
    private fun initAdapter() {
        mBinding.rvMembers.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mMemberAdapter = GroupMemberAdapter(mOpenMemberType)
        mBinding.rvMembers.adapter = mMemberAdapter
        mMemberAdapter?.setOnItemClickListener(onItemClickListener)
        mMemberAdapter?.setOnItemLongClickListener(onItemLongClickListener)
        mBinding.rvSelect.layoutManager = KyeLinearLayoutManger(context, RecyclerView.HORIZONTAL, false)
        mSelectMemberAdapter = GroupSelectMemberAdapter()
        mBinding.rvSelect.adapter = mSelectMemberAdapter
        mSelectMemberAdapter?.setOnItemClickListener(onSelectItemClickListener)

        WaterMarkHelper.setWaterMark(mBinding.rvMembers)
    }

    private fun initEvent() {
        mBinding.llEmpty.setOnClickListener(this)
        mBinding.tvSelect.setOnClickListener(this)
        mBinding.tvDefaultSearch.setOnClickListener(this)

        mBinding.ivMultiSearchCancel.setOnClickListener(this)
        mBinding.coverView.setOnClickListener(this)
        mBinding.tvSelectNum.setOnClickListener(this)
        mBinding.tvSingleSearchCancel.setOnClickListener(this)
        // Starting to drag the member list hides the keyboard.
        mBinding.rvMembers.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftInput(mBinding.rvMembers)
                }
            }
        })
    }

    private fun initSearch() {
        mBinding.etSingleSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}
                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Each edit of the single search box launches a helper on the fragment's
                        // scope with the new text.
                        CommonHelper.launch(this@GroupMemberFragment, GroupMemberFragmentSearchTextEmit(this@GroupMemberFragment, s)::invoke)
                    }
                }
        )

        mBinding.etMultiSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}
                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {}
                    override fun afterTextChanged(s: Editable?) {
                        // Edits of the multi search box go to a separate helper, which also
                        // receives the fragment for its search-status flag.
                        CommonHelper.launch(this@GroupMemberFragment, GroupMemberFragmentSearchStatusEmit(s, this@GroupMemberFragment)::invoke)
                    }
                }
        )
        // Tracks the box length at delete press and at release. Example: the box holds "ab". One
        // delete gives down 2 and up 1, so the cursor moves to the end. The next gives down 1 and
        // up 0, so the cover shows but nothing is removed. A third gives down 0 and up 0, so
        // onDelKeyDown runs. lastLen starts at MAX_VALUE so a release with no recorded press never
        // removes a chip.
        mBinding.etMultiSearch.setOnKeyListener(object : View.OnKeyListener {
            var lastLen = Int.MAX_VALUE
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        lastLen = mBinding.etMultiSearch.length()
                    } else if (event.action == KeyEvent.ACTION_UP) {
                        isCanSearchStatus = true
                        val currentLen = mBinding.etMultiSearch.text.toString().length
                        // 当文本框为空时，手机删除键触发选中的item移除
                        // 正在删除选择搜索框中的文字
                        if (currentLen <= 0) {
                            mBinding.coverView.visible(true)
                        }
                        if (currentLen > 0) {
                            // 当光标选中最后一个字符时， 把光标设置到搜索框最后
                            mBinding.etMultiSearch.setSelection(currentLen)
                        } else if (lastLen <= 0) {
                            onDelKeyDown()
                        }
                        lastLen = currentLen
                    }
                }
                // Returning false lets the EditText still perform the deletion itself.
                return false
            }
        })
    }

    /**
     * Pull-to-refresh always restarts from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.mPageNum = 1
        mViewModel.getGroupMembersInfoByPage(mSessionId, mViewModel.mPageNum)
    }

    /**
     * Load-more requests the next page by bumping the shared page counter in the view model.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.mPageNum += 1
        mViewModel.getGroupMembersInfoByPage(mSessionId, mViewModel.mPageNum)
    }

    override fun onClick(v: View?) {
        // A fast repeat tap is still tracked but does nothing else.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        when (v?.id) {
            R.id.llEmpty -> KeyboardUtils.hideSoftInput(mBinding.llEmpty)
            // Mode 0 opens the single search box and hides the action bar. Every other mode opens
            // the multi search box and leaves the action bar as it is. The keyboard appears after
            // 200 ms.
            R.id.tvDefaultSearch -> {
                if (mOpenMemberType == 0) {
                    showActionBar(false)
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
            R.id.ivMultiSearchCancel -> {
                KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                mBinding.etMultiSearch.setText("")
            }
            // Tapping the cover closes the open search overlay. The multi box stays visible while
            // there is a selection, so its chips remain reachable.
            R.id.coverView -> {
                showActionBar(true)
                mBinding.coverView.visible(false)
                if (mBinding.llMultiSearch.isVisible) {
                    KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                    if (mViewModel.selectGroupMembers.value.isNullOrEmpty()) {
                        mBinding.coverView.visible(false)
                        mBinding.flDefaultSearch.visible(true)
                        mBinding.llMultiSearch.visible(false)
                    }
                    mBinding.etMultiSearch.clearFocus()
                }
                if (mBinding.llSingleSearch.isVisible) {
                    KeyboardUtils.hideSoftInput(mBinding.etSingleSearch)
                    mBinding.flDefaultSearch.visible(true)
                    mBinding.llSingleSearch.visible(false)
                    mBinding.etSingleSearch.clearFocus()
                }
            }
            // Opens the selected-members screen with a copy of the selection. The returned
            // extra_data list replaces the selection. An empty list clears both the strip and the
            // check marks; otherwise both are rebuilt from it.
            R.id.tvSelectNum -> {
                val selectData = mViewModel?.selectGroupMembers?.value
                if (!selectData.isNullOrEmpty()) {
                    val datas = ArrayList(selectData)
                    GroupSelectedMemberActivity.jumpSelectMember(
                            requireActivity(),
                            datas
                    ) {
                        if (it == null) {
                            return@jumpSelectMember
                        }
                        val data = it?.data
                        if (data != null) {
                            // Assumes the result carries an ArrayList of ImGroupMember under
                            // extra_data; the cast is unchecked.
                            val newSelect = data.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>
                            mViewModel.selectGroupMembers.value = newSelect
                            if (newSelect?.isEmpty() == true) {
                                mSelectMemberAdapter?.data?.clear()
                                mMemberAdapter?.getSelectMembers()?.clear()
                            } else {
                                mSelectMemberAdapter?.setList(newSelect)
                                val uids = newSelect.map { da ->
                                    da.userId
                                }
                                mMemberAdapter?.setSelectMembers(uids)
                            }
                            mSelectMemberAdapter?.notifyDataSetChanged()
                            mMemberAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            // The bottom action depends on the mode: 3 grants the manager role to the picked
            // members, 1 asks to remove them, and 5 returns them to the caller. Other modes do
            // nothing.
            R.id.tvSelect ->
                when (mOpenMemberType) {
                    3 -> {
                        mViewModel.selectGroupMembers.value?.let { ims ->
                            val ids = ims.map { it.userId }
                            // Sends every selected id in one call with roleLevel 1; a null
                            // selection sends nothing.
                            ImSdkManager.setGroupMemberRoleLevel(
                                    mSessionId,
                                    ids.toLongArray(),
                                    1,
                                    object : RequestCallback {
                                        override fun onSuccess(result: Any?) {
                                            CommonHelper.launchOnMain {
                                                GroupMemberFragmentSetManagerSuccess(this@GroupMemberFragment).invoke()
                                            }
                                        }

                                        override fun onError(
                                                code: Int,
                                                error: String?
                                        ) {
                                            // When error is null, the toast shows the fixed text
                                            // followed by the numeric code; otherwise it shows
                                            // error alone.
                                            ToastUtil.showWarn(error ?: "设置管理员失败" + code)
                                        }

                                    }
                            )
                        }
                    }
                    1 -> {
                        // Removal from this mode passes true, so a successful removal closes the
                        // screen through the delGroupMemberSuc observer.
                        showSubDialog(requireContext(), mViewModel.selectGroupMembers.value, true)
                    }
                    5 -> {
                        mViewModel.selectGroupMembers.value?.let { it ->
                            val intent = Intent()
                            // Returns the selection as the activity result under extra_data and
                            // closes the host.
                            intent.putExtra("extra_data", it as ArrayList<ImGroupMember?>?)
                            activity?.setResult(Activity.RESULT_OK, intent)
                            activity?.finish()
                        }
                    }
                    else -> {}
                }
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun setCanLoadMore(canLoadMore: Boolean) {
        mBinding.refreshLayout.setEnableLoadMore(canLoadMore)
    }

    private fun setCanRefresh(canRefresh: Boolean) {
        mBinding.refreshLayout.setEnableRefresh(canRefresh)
    }

    /**
     * Stops both indicators; refresh finishes after a 200 ms delay.
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh(200)
    }

    /**
     * Only a GroupMemberActivity host in mode 0 gets its action-bar menu updated; the adapter
     * always gets the role level.
     */
    private fun updateGroupRole(groupMember: ImGroupMember) {
        if (activity is GroupMemberActivity && mOpenMemberType == 0) {
            (activity as GroupMemberActivity).updateActionBarRightMenu(groupMember)
        }
        mMemberAdapter?.setRoleLevel(groupMember.roleLevel)
    }

    /**
     * Always re-enables refresh and clears the refresh indicators, then either shows the empty
     * state or replaces the rows and reapplies check marks from the current selection.
     */
    private fun updateGroupMembers(groupMembers: List<ImGroupMember>?) {
        KyLog.i(TAG, "updateGroupMembers:" + groupMembers?.size)
        setCanRefresh(true)
        finishRefreshAndLoadMore()
        isCanSearchStatus = true
        if (groupMembers.isNullOrEmpty()) {
            setCanLoadMore(false)
            // An empty later page only turns off load-more and keeps the rows already shown. An
            // empty first page clears pairGroupMembers and shows the empty view.
            if (mViewModel.isFirstPage(mViewModel.mPageNum)) {
                // 空页面condition
                mViewModel.pairGroupMembers.value = Pair(null, null)
                mBinding.llEmpty.visible(true)
                mBinding.rvMembers.visible(false)
                mBinding.rlBottomSelect.visible(false)
                mBinding.ivEmpty.visible(true)
                mBinding.ivEmpty.setImageResource(R.mipmap.ic_empty_member)
                mBinding.tvEmpty.setText("暂无成员")
            }
        } else {
            mBinding.rvMembers.visible(true)
            mBinding.llEmpty.visible(false)
            // The bottom selection bar is shown only in modes 1, 3 and 5.
            mBinding.rlBottomSelect.visible(
                    mOpenMemberType == 1 ||
                            mOpenMemberType == 3 ||
                            mOpenMemberType == 5
            )
            // A full page means there may be more. For example, 20 rows turn load-more on, while
            // 19 turn it off.
            setCanLoadMore(groupMembers.size >= 20)
            mMemberAdapter?.setSearchKeyWords("")
            val data = groupMembers.toMutableList()
            mMemberAdapter?.setList(data)
            // Check marks are rebuilt from scratch. Each row already in the selection is re-added
            // and rebound with payload 1.
            mMemberAdapter?.getSelectMembers()?.clear()
            if (mViewModel.selectGroupMembers.value != null) {
                val uids = mViewModel.selectGroupMembers.value!!.map { da ->
                    da.userId
                }
                data.forEachIndexed { index, member ->
                    if (uids.contains(member.userId)) {
                        mMemberAdapter?.addSelect(member.userId)
                        mMemberAdapter?.notifyItemChanged(index, 1)
                    }
                }
            }
        }
    }

    private fun updateSearchGroupMembers(pair: Pair<List<ImGroupMember>?, String>) {
        // Reads the box that matches the mode. If it is blank, the result is dropped, so a result
        // that arrives after the box was cleared never replaces the full list.
        val currentWord = if (mOpenMemberType == 0) {
            mBinding.etSingleSearch.text
        } else {
            mBinding.etMultiSearch.text
        }
        if (currentWord.toString().trim().isEmpty()) {
            return
        }
        // Paging is disabled while search results are shown.
        setCanRefresh(false)
        setCanLoadMore(false)

        val groupMembers = pair.first
        val keyWord = pair.second
        mBinding.coverView.visible(false)

        if (groupMembers.isNullOrEmpty()) {
            mBinding.llEmpty.visible(true)
            mBinding.rvMembers.visible(false)
            mBinding.ivEmpty.visible(false)
            // The keyword is wrapped in curly quotes, and that quoted part is the span that
            // searchSetSpan highlights in the no-results text.
            val rang = "“" + keyWord + "”"
            val emptyTip = "没有找到" + rang + "相关结果"
            val spannableString = SpannableStringUtil.searchSetSpan(requireContext(), emptyTip, rang)
            mBinding.tvEmpty.text = spannableString
        } else {
            mBinding.llEmpty.visible(false)
            mBinding.rvMembers.visible(true)

            mMemberAdapter?.setSearchKeyWords(keyWord)
            mMemberAdapter?.setList(groupMembers)
            mMemberAdapter?.getSelectMembers()?.clear()
            // New results are shown from the top.
            mBinding.rvMembers.scrollToPosition(0)

            if (mViewModel.selectGroupMembers.value != null) {
                val uids = mViewModel.selectGroupMembers.value!!.map { da ->
                    da.userId
                }
                groupMembers.forEachIndexed { index, member ->
                    if (uids.contains(member.userId)) {
                        mMemberAdapter?.addSelect(member.userId)
                        mMemberAdapter?.notifyItemChanged(index, 1)
                    }
                }
            }
        }
    }

    /**
     * An empty selection disables the action button and resets the counter. If the multi box is
     * also empty, search collapses and page 1 reloads; if the box has text, it stays open.
     */
    private fun updateSelectMembers(groupMembers: List<ImGroupMember>?) {
        if (groupMembers.isNullOrEmpty()) {
            if (mBinding.etMultiSearch.text.isNullOrEmpty()) {
                KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                mBinding.coverView.visible(false)
                mBinding.etMultiSearch.clearFocus()
                mBinding.llMultiSearch.visible(false)
                mBinding.flDefaultSearch.visible(true)

                mViewModel.mPageNum = 1
                mViewModel.getGroupMembersInfoByPage(mSessionId, 1)
            } else {
                mBinding.llMultiSearch.visible(true)
                mBinding.flDefaultSearch.visible(false)
            }
            mBinding.tvSelect.isEnabled = false
            mBinding.tvSelectNum.text = TipUtils.formatSelectNum(0)
        } else {
            mBinding.llMultiSearch.visible(true)
            mBinding.flDefaultSearch.visible(false)

            mBinding.tvSelect.isEnabled = true
            mBinding.tvSelectNum.text = TipUtils.formatSelectNum(groupMembers.size)
        }
    }

    fun addTeamMembers(sessionId: Long) {
        mViewModel.addTeamMembers(requireActivity(), sessionId)
    }

    /**
     * Builds the name list for the dialog. With three members it reads "A、B、C". With five it reads
     * "A、B、C等5位群成员", and later entries add nothing. A member missing from UserDataCache adds no
     * name but is still removed. A null or empty list shows no dialog.
     */
    private fun showSubDialog(context: Context, members: List<ImGroupMember>?, isCloseActivity: Boolean = false) {
        val message = StringBuilder()
        val uids = mutableListOf<Long>()
        if (!members.isNullOrEmpty()) {
            val listSize = members.size
            members.forEachIndexed { index, member ->
                uids.add(member.userId)
                val userInfo = UserDataCache.instance.getUserInfo(member.userId)
                val info1 = userInfo?.userInfo
                if (info1 != null) {
                    if (index == listSize - 1 && listSize <= 3) {
                        message.append(StringUtils.filterZhiKongStr(info1.userName))
                    } else if (index == 2 && listSize > 3) {
                        message.append(StringUtils.filterZhiKongStr(info1.userName))
                        message.append("等")
                        message.append(listSize)
                        message.append("位群成员")
                    } else {
                        if (index < 2 && listSize > 1) {
                            message.append(StringUtils.filterZhiKongStr(info1.userName))
                            message.append("、")
                        }
                    }
                }
            }
            val alertDialog = KyeAlertDialog(context).setText("确定移除$message?")
            alertDialog.setOkListener { v: View? ->
                alertDialog.dismiss()
                // Removes all collected ids in one request. isCloseActivity is passed along and
                // comes back in delGroupMemberSuc.
                mViewModel.kickGroupMembers(mSessionId, uids.toLongArray(), isCloseActivity)
                ClickTracker.trackViewOnClick(v)
            }
            alertDialog.show()
        }
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside, so the user must choose. The
     * wording depends on mIsQuickGroup, which comes from the extra_quit_group argument.
     */
    private fun showTransferOwnerDialog(imGroupMember: ImGroupMember?) {
        if (imGroupMember == null) {
            return
        }
        val name = StringUtils.filterZhiKongStr(UserUtils.getUserName(imGroupMember.userId))
        var message: String
        message = if (mIsQuickGroup) {
            "确定将群主移交给“$name”并退出该群吗？"
        } else {
            "确定选择“" + name + "”为新群主?你将自动放弃群主身份"
        }
        val alertDialog = KyeAlertDialog(requireActivity()).setText(message)
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOkListener { v: View? ->
            alertDialog.dismiss()
            ImSdkManager.transferGroupOwner(
                    mSessionId,
                    imGroupMember.userId,
                    GroupMemberFragmentTransferOwnerCallback(this)
            )
            ClickTracker.trackViewOnClick(v)
        }
        alertDialog.show()
    }

    /**
     * Toggles a member: it is added when absent from the selection and removed at its index when
     * present. The strip and check marks are updated first, then the view model list, so the
     * updateSelectMembers observer sees the new size.
     */
    private fun refreshSelectMember(groupMember: ImGroupMember?) {
        if (groupMember != null) {
            val index = findSelectMemberIndex(groupMember.userId)
            val add = index == -1
            refreshSelectLayout(groupMember, add)
            refreshMembersLayout(groupMember, add)
            val selectGroupMembers = mViewModel.selectGroupMembers.value
            if (selectGroupMembers != null) {
                if (add) selectGroupMembers.add(groupMember) else selectGroupMembers.removeAt(
                        index
                )
                // Reassigns the same mutated list so LiveData notifies observers even though the
                // instance is unchanged.
                mViewModel.selectGroupMembers.value = selectGroupMembers!!
            } else if (add) {
                mViewModel.selectGroupMembers.value = mutableListOf(groupMember!!)
            }
        }
    }

    /**
     * On removal, only the first chip with a matching user id is removed.
     */
    private fun refreshSelectLayout(groupMember: ImGroupMember, add: Boolean) {
        if (mSelectMemberAdapter != null) {
            if (!add) {
                mSelectMemberAdapter?.data?.forEachIndexed { index, member ->
                    if (groupMember.userId == member.userId) {
                        mSelectMemberAdapter?.removeAt(index)
                        return
                    }
                }
            } else {
                mSelectMemberAdapter?.addData(groupMember)
                // Scrolls the strip to the newest chip.
                mBinding.rvSelect.scrollToPosition(mSelectMemberAdapter!!.itemCount - 1)
            }
        }
    }

    /**
     * 刷新成员列表中，勾选状态
     */
    private fun refreshMembersLayout(groupMember: ImGroupMember, selected: Boolean) {
        // Adds or removes the check id only when its state differs, then rebinds the first
        // matching row with payload 1.
        if (mMemberAdapter == null) return
        val uid = groupMember.userId
        // 设置 勾选状态
        if (selected && !mMemberAdapter!!.isSelect(uid)) {
            mMemberAdapter!!.addSelect(uid)
        }
        if (!selected && mMemberAdapter!!.isSelect(uid)) {
            mMemberAdapter!!.removeSelect(uid)
        }
        mMemberAdapter!!.data.forEachIndexed { index, member ->
            if (uid == member.userId) {
                mMemberAdapter!!.notifyItemChanged(index, 1)
                return
            }
        }
    }

    /**
     * 是否含有已选择 ImGroupMember，保证列表中不重复
     */
    private fun findSelectMemberIndex(groupMember: Long): Int {
        // A null selection counts as empty, so the result is -1 and the member is treated as new.
        val selectGroupMembers = mViewModel.selectGroupMembers.value ?: ArrayList()
        return selectGroupMembers.indexOfFirst { groupMember == it.userId }
    }

    /**
     * 取消搜索框状态
     */
    private fun cancelSingleSearch() {
        // Closes single search, clears the keyword highlight and text, and reloads page 1 of the
        // full list.
        KeyboardUtils.hideSoftInput(mBinding.etSingleSearch)
        mBinding.flDefaultSearch.visible(true)
        mBinding.llSingleSearch.visible(false)
        mBinding.llMultiSearch.visible(false)
        mBinding.coverView.visible(false)
        showActionBar(true)

        mMemberAdapter?.setSearchKeyWords("")
        mBinding.etSingleSearch.setText("")
        mBinding.etSingleSearch.clearFocus()
        mViewModel.mPageNum = 1
        mViewModel.getGroupMembersInfoByPage(mSessionId, 1)
    }

    /**
     * 取消搜索框状态
     */
    private fun cancelMultiSearch() {
        // Besides closing the box, clears the selection in the view model, the check marks and the
        // strip, then reloads page 1.
        KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
        mBinding.flDefaultSearch.visible(true)
        mBinding.llSingleSearch.visible(false)
        mBinding.llMultiSearch.visible(false)
        mBinding.coverView.visible(false)
        showActionBar(true)

        mMemberAdapter?.setSearchKeyWords("")
        mViewModel.selectGroupMembers.value = null
        if (mMemberAdapter?.getSelectMembers()?.isNotEmpty() == true) {
            mMemberAdapter?.getSelectMembers()?.clear()
            mMemberAdapter?.notifyDataSetChanged()
        }
        if ((mSelectMemberAdapter?.data?.size ?: 0) > 0) {
            mSelectMemberAdapter?.data?.clear()
            mSelectMemberAdapter?.notifyDataSetChanged()
        }
        mBinding.etMultiSearch.setText("")
        mBinding.etMultiSearch.clearFocus()
        // 取消搜索状态，刷新本地
        mViewModel.mPageNum = 1
        mViewModel.getGroupMembersInfoByPage(mSessionId, 1)
    }

    /**
     * Returns false when it used the back press to undo search state, and true when nothing was
     * undone. The checks go in order: single-box text, multi-box text, a search result shown after
     * a pick, then a visible cover.
     */
    fun isOnBackPressed(): Boolean {
        if (mBinding.etSingleSearch.text.toString().trim().isNotEmpty()) {
            cancelSingleSearch()
            return false
        } else if (mBinding.llMultiSearch.isVisible) {
            showActionBar(true)
            KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
            if (mBinding.etMultiSearch.text.toString().trim().isNotEmpty()) {
                showActionBar(true)
                mBinding.coverView.visible(false)
                mMemberAdapter?.setSearchKeyWords("")
                mBinding.etMultiSearch.setText("")
                mBinding.etMultiSearch.clearFocus()
                return false
            }
            if (!isCanSearchStatus && isSearchResult) {
                isCanSearchStatus = true
                showActionBar(true)
                mBinding.coverView.visible(false)
                mMemberAdapter?.setSearchKeyWords("")
                mBinding.etMultiSearch.setText("")
                mBinding.etMultiSearch.clearFocus()
                return false
            }
            if (mBinding.coverView.isVisible) {
                // With no selection, the multi box collapses back to the default search bar;
                // otherwise only the cover is hidden.
                if (mViewModel.selectGroupMembers.value.isNullOrEmpty()) {
                    mBinding.coverView.visible(false)
                    mBinding.llMultiSearch.visible(false)
                    mBinding.flDefaultSearch.visible(true)
                    mBinding.etMultiSearch.clearFocus()
                } else {
                    mBinding.coverView.visible(false)
                }
                return false
            }
        }
        return true
    }

    /**
     * Deletes chips in two steps. The first press marks the last chip with clientDelStatus and
     * rebinds it. The second press removes it from the strip and toggles it out of the selection.
     */
    fun onDelKeyDown() {
        if (mViewModel.selectGroupMembers.value != null) {
            val lastImGroupMember = mViewModel?.selectGroupMembers?.value!!.lastOrNull()
            if (lastImGroupMember != null) {
                // 两步操作搜索框
                if (lastImGroupMember.clientDelStatus == true) {
                    mSelectMemberAdapter?.removeAt(mViewModel?.selectGroupMembers?.value!!.size - 1)
                    refreshSelectMember(lastImGroupMember)
                } else {
                    lastImGroupMember.clientDelStatus = true
                    mViewModel.selectGroupMembers.value!![mViewModel.selectGroupMembers.value!!.size - 1] =
                            lastImGroupMember
                    mSelectMemberAdapter?.notifyItemChanged(mViewModel?.selectGroupMembers?.value!!.size - 1)
                }
            }
        }
    }

    /**
     * Only a GroupMemberActivity host can show or hide its action bar; other hosts are left alone.
     */
    private fun showActionBar(isShow: Boolean) {
        if (activity is GroupMemberActivity) {
            (activity as GroupMemberActivity).showActionBar(isShow)
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells the view model that the screen is paused; onResume clears the flag.
        mViewModel.setIsPause(true)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.setIsPause(false)
    }

    /**
     * Unregisters the two listeners that onActivityCreated registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.registerOnGroupManagerListener(false)
        mViewModel.registerUserInfoObserver(false)
    }

    companion object {
        /**
         * Passes no arguments, so initArgs keeps its defaults unless arguments are set on the
         * instance before it is attached.
         */
        fun newInstance(): GroupMemberFragment {
            return GroupMemberFragment()
        }
    }
}
