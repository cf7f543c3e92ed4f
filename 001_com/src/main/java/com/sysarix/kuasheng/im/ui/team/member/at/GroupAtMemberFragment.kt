/*
 * Lists a group's members so the user can pick who to mention. It works in a single-select mode,
 * where a tap returns the member at once, or a multi-select mode, where picks collect in a
 * horizontal strip and a confirm button returns them. Session and filter flags come from the
 * arguments and are handed to the view model in onActivityCreated. The fragment then redraws from
 * the view model's LiveData: paged members, search results, the selected list, the role, and task
 * and work-status updates. The picked list lives in selectGroupMembers, and refreshSelectMember
 * keeps both adapters' own selection state in step with it. Results go back to the host activity
 * as an "extra_data" list through setResult and finish.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kimlib.sdk.models.GroupMember
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupAtMemberBinding
import com.sysarix.kuasheng.im.ui.team.member.at.selected.GroupAtSelectedMemberActivity
import com.sysarix.kuasheng.im.ui.team.member.corp.GroupSelectMemberAdapter
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.TipUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

/**
 * Acts as the click listener for the empty area, confirm button, cancel-search icon and
 * selected-count label, and as the refresh layout's listener, where only load-more does any work.
 */
class GroupAtMemberFragment : BaseFragment(), OnRefreshLoadMoreListener,
    View.OnClickListener {

    /**
     * Created in onCreateView. The search blocks and the collector at the bottom reach into it
     * from outside, so they may only run once the view exists.
     */
    lateinit var mBinding: FragmentGroupAtMemberBinding

    /**
     * Scoped to this fragment. It is internal so the search blocks in this file can read and write
     * keyword, the paging numbers and the member lists.
     */
    internal val mViewModel by viewModels<GroupAtMemberModel>()

    /**
     * Public so MultiSearchBlock can rebuild the list. It stays null until initAdapter runs.
     */
    var mMemberAdapter: GroupAtMemberAdapter? = null

    private var mSelectAdapter: GroupSelectMemberAdapter? = null

    /**
     * Stays 0 unless the "flag_session_id" argument is set. It is passed to every member load and
     * search.
     */
    var mSessionId: Long = 0

    /**
     * The groupRole observer compares it with 2 to decide whether plain names are shown.
     */
    private var mSessionType: Int = 0

    private var mFilterOwner = true

    /**
     * When true, setSingleSelect never inserts the "所有人" row.
     */
    private var mFilterAll = false

    //单选 点击以后就相应返回
    var mSingleSelect = false

    /**
     * True once a search result has been shown and false again when a full member list arrives.
     * setSingleSelect will not add "所有人" on top of search results, and isOnBackPressed uses it to
     * leave search mode.
     */
    private var isSearchResult = false //是否搜索结果

    /**
     * While false, TextWatchCollector ignores every emitted keyword. It is cleared before the
     * multi box is emptied after a pick, so that clearing does not reload page 1. The cancel icon,
     * a delete key release and each new member list set it back to true.
     */
    var isCanSearchStatus = true //是否正在搜索

    /**
     * Copied into the selected-strip adapter in initAdapter, so it has to be read from the
     * arguments first.
     */
    private var showTag: Boolean = true //是否显示tag

    /**
     * Copied into the member adapter in initAdapter.
     */
    private var showLabel: Boolean = true //是否显示标签

    /**
     * The init steps run in order because initAdapter reads showTag and showLabel, which initArgs
     * sets.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentGroupAtMemberBinding.inflate(inflater, container, false)
        initArgs()
        initAdapter()
        initFreshLayout()
        initEvent()
        initSearch()
        return mBinding.root
    }

    /**
     * The view model is configured here rather than in onCreateView, so every observer below can
     * bind to viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.init(
            sessionId = mSessionId,
            sessionType = mSessionType,
            filterOwner = mFilterOwner,
            filterAll = mFilterAll,
            singleSelect = mSingleSelect
        )
        //注册用户信息监听
        mViewModel.registerUserInfoObserver(true)
        // Asks for this session's member info. The role-based display rules are applied in the
        // groupRole observer that follows.
        mViewModel.getGroupMemberInfo(mSessionId)
        mViewModel.groupRole.observe(viewLifecycleOwner) {
            // In session type 2, plain names are shown only to owners or managers, or to users who
            // pass the plaintext-name permission check. Every other session type always shows
            // them.
            if (mSessionType == 2) {
                if (mViewModel.isOwnerOrManager(
                        it
                    ) || KyeModulePermissionUtils.hasUserNamePlaintextShowOp()
                ) {
                    mMemberAdapter?.setShowNormalName(true)
                } else {
                    mMemberAdapter?.setShowNormalName(false)
                }
            } else {
                mMemberAdapter?.setShowNormalName(true)
            }
            mMemberAdapter?.setUserRoleLevel(it?.roleLevel)
        }
        //群成员
        mViewModel.groupMembers.observe(viewLifecycleOwner) { it ->
            isCanSearchStatus = true
            // A new full member list turns search triggering back on and leaves search-result mode
            // before the rows are replaced.
            isSearchResult = false
            updateGroupMembers(it)
        }
        //搜索结果
        mViewModel.searchGroupMembers.observe(viewLifecycleOwner) { it ->
            isSearchResult = true
            updateSearchMembers(it)
        }
        //选中列表
        mViewModel.selectGroupMembers.observe(viewLifecycleOwner) { it ->
            updateSelectMembers(it)
        }

        //更新任务列表
        mViewModel.updateTaskMemberIds.observe(viewLifecycleOwner) {
            // Payload 2 rebinds only the task part of each matching row. If anything throws, it
            // falls back to a full redraw.
            runCatching {
                KyLog.e("updateTaskMemberIds ${it}")
                // For example, with ids [7, 9] and rows for users 3, 7 and 9, only positions 1 and
                // 2 get notifyItemChanged with payload 2.
                mMemberAdapter?.data?.forEachIndexed { position, item ->
                    if (it.contains(item.userId)) {
                        mMemberAdapter?.notifyItemChanged(position, 2)
                    }
                }
            }.onFailure {
                mMemberAdapter?.notifyDataSetChanged()
                KyLog.e("updateTaskMemberIds ${it.stackTraceToString()}")
            }
        }
        //更新工作状态
        mViewModel.updateWorkStatusFlag.observe(viewLifecycleOwner) {
            runCatching {
                KyLog.e("updateWorkStatusFlag ${it}")
                // The work types are copied into the adapter before notifying, so the rebinds see
                // the new values. An empty id set redraws everything; otherwise each matching row
                // gets payload 3.
                mMemberAdapter?.mWorkTypes = mViewModel.mWorkTypes
                if (it.isNullOrEmpty()) {
                    mMemberAdapter?.notifyDataSetChanged()
                } else {
                    mMemberAdapter?.data?.forEachIndexed { position, item ->
                        if (it.contains(item.userId)) {
                            mMemberAdapter?.notifyItemChanged(position, 3)
                        }
                    }
                }
            }.onFailure {
                mMemberAdapter?.notifyDataSetChanged()
                KyLog.e("updateWorkStatusFlag ${it.stackTraceToString()}")
            }
        }
        //是否正在加载
        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // debounce(200) passes on a value only after 200 ms without a newer one, so a burst of
        // typing reaches TextWatchCollector as its last value.
        launch {
            mViewModel.textWatch.debounce(200).collect(TextWatchCollector(this@GroupAtMemberFragment))
        }
    }

    private fun initArgs() {
        // With no arguments, the defaults stay: session 0, type 0, filterOwner true, filterAll
        // false, and tags and labels shown.
        arguments?.let {
            mSessionId = it.getLong("flag_session_id", 0)
            mSessionType = it.getInt("flag_session_type", 0)
            mFilterOwner = it.getBoolean(
                "flag_filter_owner",
                true
            )
            mFilterAll =
                it.getBoolean("flag_filter_all", false)

            //显示标签列表
            showTag = it.getBoolean(
                "flag_show_team_member_tag",
                true
            )
            showLabel = it.getBoolean(
                "flag_show_team_member_label",
                true
            )
        }

    }


    private fun initAdapter() {
        // The member list scrolls vertically and the selected strip horizontally, each with its
        // own layout manager.
        mBinding.rvMembers.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mMemberAdapter = GroupAtMemberAdapter()
        mMemberAdapter?.showLabel = showLabel
        mBinding.rvMembers.adapter = mMemberAdapter
        // A member tap either returns a result or toggles a selection; see onItemClickListener.
        mMemberAdapter?.setOnItemClickListener(onItemClickListener)
        mBinding.rvSelect.layoutManager = KyeLinearLayoutManger(context, RecyclerView.HORIZONTAL, false)
        mSelectAdapter = GroupSelectMemberAdapter()
        mSelectAdapter?.showTag = showTag
        mBinding.rvSelect.adapter = mSelectAdapter
        // Tapping a chip in the selected strip removes that pick.
        mSelectAdapter?.setOnItemClickListener(onSelectItemClickListener)
    }

    private fun initFreshLayout() {
        val header = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.setRefreshHeader(header)
        // Pull-to-refresh stays off for good, so onRefresh is never reached through the UI.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)

        val footer = ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(footer)
        // Load-more starts off. setCanLoadMore turns it on only while more pages remain.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setDragRate(0.5f)
        mBinding.refreshLayout.setReboundDuration(300)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initEvent() {
        mBinding.llEmpty.setOnClickListener(this)
        mBinding.tvSelect.setOnClickListener(this)
        mBinding.ivCancelSearch.setOnClickListener(this)
        mBinding.tvSelectNum.setOnClickListener(this)
        // Hides the soft keyboard as soon as the user starts dragging the member list.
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
        // The single-search box. Each edit launches SingleSearchBlock straight away, without the
        // debounce used by textWatch.
        mBinding.etSingleSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                launch(SingleSearchBlock(this@GroupAtMemberFragment, s))
            }
        })
        // The multi-search box, shown once anything is selected. For empty text, MultiSearchBlock
        // restores the cached member list instead of requesting page 1.
        mBinding.etMultiSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                launch (MultiSearchBlock(s, this@GroupAtMemberFragment))
            }
        })
        // Catches the delete key so that deleting on an empty box removes selected chips.
        mBinding.etMultiSearch.setOnKeyListener(onKeyListener)
    }

    /**
     * 首页替换、后续页追加群成员分页数据
     */
    private fun updateGroupMembers(groupMembers: List<ImGroupMember>?) {
        //结束加载更多
        finishRefreshAndLoadMore()
        // Clears any search highlight because these rows are unfiltered.
        mMemberAdapter?.setSearchKeyWord("")
        // An empty page ends paging. Only on the first page does the empty placeholder replace the
        // list, so an empty later page leaves the loaded rows in place.
        if (groupMembers.isNullOrEmpty()) {
            setCanLoadMore(false)
            if (mViewModel.isFirstPage(mViewModel.mPageNum)) {
                mBinding.llEmpty.visibility = View.VISIBLE
                mBinding.rvMembers.visibility = View.GONE
                mBinding.ivEmpty.visible(true)
                mBinding.ivEmpty.setImageResource(R.mipmap.ic_empty_member)
            }
        } else {
            // For example, page 2 of 5 keeps load-more on, and page 5 of 5 turns it off.
            setCanLoadMore(mViewModel.mPageNum < mViewModel.mTotalPageNum)
            mBinding.llEmpty.visibility = View.GONE
            mBinding.rvMembers.visibility = View.VISIBLE
            // Marks members that are already picked in the adapter before the rows are set, so
            // check marks survive paging.
            groupMembers.forEach {
                if (mViewModel.selectGroupMembers.value?.map { it.userId }
                        ?.contains(it.userId) == true) {
                    if (mMemberAdapter?.isSelect(it.userId) == false) {
                        mMemberAdapter?.addSelect(it.userId)
                    }
                }
            }
            // The first page replaces the rows; later pages are appended.
            if (mViewModel.isFirstPage(mViewModel.mPageNum)) {
                mMemberAdapter?.setList(groupMembers)
            } else {
                mMemberAdapter?.addData(groupMembers)
            }
        }
    }

    private fun updateSelectMembers(groupMembers: List<ImGroupMember>?) {
        // Any selection swaps the single search box for the multi box with chips. Emptying the
        // single box fires its watcher, which launches SingleSearchBlock.
        if (groupMembers != null && groupMembers.isNotEmpty()) {
            mBinding.llSingleSearch.visible(false)
            mBinding.llMultiSearch.visible(true)
            mBinding.etSingleSearch.setText("")
            mBinding.etSingleSearch.clearFocus()
        } else {
            mBinding.llSingleSearch.visible(true)
            mBinding.llMultiSearch.visible(false)
        }
        // Confirm is enabled only with at least one pick, and the count label shows how many there
        // are (0 when the list is null).
        mBinding.tvSelect.isEnabled = (groupMembers?.size ?: 0) > 0
        mBinding.tvSelectNum.text = TipUtils.formatSelectNum(groupMembers?.size ?: 0)
    }

    /**
     * The guards drop a result when the box that is currently active is empty, for example when
     * the user cleared the text before the search returned. The active box is the single box in
     * single mode or in multi mode with no picks, and the multi box otherwise.
     */
    private fun updateSearchMembers(pair: Pair<List<ImGroupMember>?, String>) {
        //如果是单选并且有字符则替换显示//单人选择  如果为空 则显示主界面 则所有界面
        //如果是多选并且有字符则替换显示//多人选择  如果为空且有列表 则显示主界面 则所有界面
        if (mSingleSelect) {
            if (mBinding.etSingleSearch.text.toString().trim().isEmpty()) return
        }
        if (!mSingleSelect) {
            if (mViewModel.selectGroupMembers.value.isNullOrEmpty()) {
                if (mBinding.etSingleSearch.text.toString().trim().isEmpty()) return
            }
        }
        if (!mSingleSelect) {
            if (!mViewModel.selectGroupMembers.value.isNullOrEmpty()) {
                if (mBinding.etMultiSearch.text.toString().trim().isEmpty()) return
            }
        }
        // Search results are not paged, so load-more is turned off.
        setCanLoadMore(false)
        val groupMembers = pair.first
        val key = pair.second
        if (groupMembers.isNullOrEmpty()) {
            mBinding.llEmpty.visible(true)
            mBinding.rvMembers.visible(false)
            mBinding.ivEmpty.visible(false)
            // The keyword is wrapped in curly quotes, and searchSetSpan is given that same quoted
            // text along with the message.
            val content = "“$key”"
            val str = "没有找到${content}相关结果"
            mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(requireContext(), str, content)
        } else {
            mBinding.llEmpty.visible(false)
            mBinding.rvMembers.visible(true)
            mMemberAdapter?.setSearchKeyWord(key)
            // The adapter's selection is cleared, then rebuilt from the view model's list for just
            // the result rows, followed by a full redraw.
            mMemberAdapter?.getSelectMembers()?.clear()
            mMemberAdapter?.setList(groupMembers)
            if ((mMemberAdapter?.itemCount ?: 0) > 0) {
                mBinding.rvMembers.scrollToPosition(0)
            }
            mViewModel.selectGroupMembers.value?.let { it ->
                it.map { it.userId }.run {
                    groupMembers.forEach {
                        if (this.contains(it.userId)) {
                            if (mMemberAdapter?.isSelect(it.userId) == false) {
                                mMemberAdapter?.addSelect(it.userId)
                            }
                        }
                    }
                }
                mMemberAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * 点击人员
     */
    private val onItemClickListener = OnItemClickListener { adapter, _, position ->
        val groupMember = adapter.getItem(position) as ImGroupMember
        // Only clientType 3 (the "所有人" row built in setSingleSelect) and clientType 0 are handled;
        // a tap on any other type does nothing. Type 3 returns just that row at once.
        if (groupMember.clientType == 3) {
            //全体成员
            val groups = mutableListOf(groupMember)
            val intent = Intent()
            intent.putExtra("extra_data", groups as java.io.Serializable)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        } else if (groupMember.clientType == 0) {
            if (mSingleSelect) {
                //如果是单人选择
                val groups = mutableListOf(groupMember)
                val intent = Intent()
                intent.putExtra("extra_data", groups as java.io.Serializable)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {
                //如果是多人选择
                isCanSearchStatus = false
                // isCanSearchStatus was cleared just before, so emptying the box here does not
                // make the collector reload. The box gets focus for the next keystroke or delete.
                mBinding.etMultiSearch.setText("")
                mBinding.etMultiSearch.requestFocus()
                mBinding.ivCancelSearch.visible(false)
                refreshSelectMember(groupMember) //刷新选择列表
            }
        }

    }

    /**
     * 刷新选中人员
     */
    private fun refreshSelectMember(groupMember: ImGroupMember?) {
        // Toggles the member: absent from the view model list means add, present means remove.
        // Both adapters are updated first, then the view model list.
        groupMember?.let {
            val index = findSelectMemberIndex(it.userId)
            // findSelectMemberIndex returns -1 when the member is not picked, which makes this an
            // add.
            val isAdd = index == -1

            refreshSelectLayout(it, isAdd)
            refreshMembersLayout(it, isAdd)

            (mViewModel.selectGroupMembers.value as MutableList<ImGroupMember>?)?.let { groups ->
                if (isAdd) {
                    groups.add(it)
                } else {
                    runCatching {
                        groups.removeAt(index)
                    }.onFailure {
                        KyLog.d("indexOut", "refreshSelectMember" + it)
                    }
                }
                // Reassigning the same list makes observers fire, so updateSelectMembers redraws
                // the header and count.
                mViewModel.selectGroupMembers.value = groups
            } ?: let {
                // With no list yet, only an add creates one; removing from nothing changes
                // nothing.
                if (isAdd) {
                    mViewModel.selectGroupMembers.value = mutableListOf(groupMember)
                }
            }
        }
    }

    /**
     * Adding appends a chip and scrolls to it at the end. Removing finds the first chip with the
     * same user id.
     */
    private fun refreshSelectLayout(groupMember: ImGroupMember, isAdd: Boolean) {
        mSelectAdapter?.run {
            if (isAdd) {
                addData(groupMember)
                if (itemCount > 0) {
                    mBinding.rvSelect.scrollToPosition(itemCount - 1)
                }
            } else {
                data.forEachIndexed { index, groupMemberItem ->
                    if (groupMember.userId == groupMemberItem.userId) {
                        runCatching {
                            removeAt(index)
                        }.onFailure {
                            KyLog.d("indexOut", "refreshSelectLayout" + it)
                        }
                        // Non-local return out of refreshSelectLayout, so at most one chip is
                        // removed.
                        return
                    }
                }
            }
        }
    }

    /**
     * Brings the adapter's selected-id set in line with isAdd, then redraws only the first row
     * with that user id using payload 1.
     */
    private fun refreshMembersLayout(groupMember: ImGroupMember, isAdd: Boolean) {
        mMemberAdapter?.let {
            val userId = groupMember.userId
            if (isAdd) {
                if (!it.isSelect(userId)) {
                    it.addSelect(userId)
                }
            } else {
                if (it.isSelect(userId)) {
                    it.removeSelect(userId)
                }
            }
            it.data.forEachIndexed { index, item ->
                if (userId == item.userId) {
                    it.notifyItemChanged(index, 1)
                    return
                }

            }
        }
    }

    /**
     * Left empty; refresh is disabled in initFreshLayout.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request. updateGroupMembers later reads mPageNum to
        // choose between appending and replacing and to decide whether load-more stays on.
        mViewModel.mPageNum += 1
        //请求分页数据
        mViewModel.getGroupAtMembers(mSessionId, mViewModel.mPageNum)
    }

    /**
     * Linear scan of the view model's selected list by user id. It returns -1 when the list is
     * null or the id is absent.
     */
    private fun findSelectMemberIndex(userId: Long): Int {
        val groupMembers = mViewModel.selectGroupMembers.value ?: mutableListOf()
        groupMembers.forEachIndexed { index, contactsInfo ->
            if (userId == contactsInfo.userId) {
                return index
            }
        }
        return -1
    }

    private fun finishRefreshAndLoadMore() {
        mBinding.refreshLayout.finishLoadMore()
        // finishRefresh is given 200 alongside finishLoadMore.
        mBinding.refreshLayout.finishRefresh(200)
    }

    /**
     * Internal so MultiSearchBlock can restore paging when the search text is cleared.
     */
    internal fun setCanLoadMore(enable: Boolean) {
        mBinding.refreshLayout.setEnableLoadMore(enable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llEmpty -> {
                KeyboardUtils.hideSoftInput(mBinding.llEmpty)
            }
            R.id.ivCancelSearch -> {
                // Search triggering is turned back on before the box is emptied. The emptied text
                // reaches MultiSearchBlock, which restores the cached list.
                isCanSearchStatus = true
                mBinding.etMultiSearch.setText("")
            }
            R.id.tvSelect -> {
                // Returns the whole picked list to the caller; with no list, nothing happens.
                mViewModel.selectGroupMembers.value?.let {
                    val intent = Intent()
                    intent.putExtra("extra_data", it as ArrayList<ImGroupMember>)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
            //已选
            R.id.tvSelectNum -> {
                // Opens the selected-member screen with a copy of the picks. The returned list
                // always replaces the view model's list. On RESULT_OK it goes straight back to
                // this screen's caller; otherwise both adapters are resynced to it.
                mViewModel.selectGroupMembers.value?.let {
                    if (it.isNotEmpty()) {
                        val groups = ArrayList<ImGroupMember>().also {
                            it.addAll(mViewModel.selectGroupMembers.value ?: emptyList())
                        }
                        GroupAtSelectedMemberActivity.jumpSelectMember(
                            requireActivity(),
                            mSessionId,
                            mSessionType,
                            groups
                        ) { res ->
                            res?.data?.let { data ->
                                val list =
                                    data.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>
                                mViewModel.selectGroupMembers.value = list
                                if (res.resultCode == Activity.RESULT_OK) {
                                    val intent = Intent()
                                    intent.putExtra("extra_data", list as java.io.Serializable)
                                    activity?.setResult(Activity.RESULT_OK, intent)
                                    activity?.finish()
                                } else {
                                    if (list.isEmpty()) {
                                        mSelectAdapter?.data?.clear()
                                        mMemberAdapter?.getSelectMembers()?.clear()
                                    } else {
                                        mSelectAdapter?.setList(list)
                                        mMemberAdapter?.setSelectMembers(list.map { it.userId })
                                    }
                                    mSelectAdapter?.notifyDataSetChanged()
                                    mMemberAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every click is passed to the tracker, including clicks on views that no branch handles.
        ClickTracker.trackViewOnClick(v)
    }


    //增加所有人
    fun setSingleSelect(singleSelect: Boolean) {

        // Single mode hides the bottom bar, drops any picks and may insert a "所有人" row at the top.
        // Multi mode shows the bar, resets the count and removes that row. Both end by clearing
        // the adapter's checks and redrawing everything.
        mSingleSelect = singleSelect
        mMemberAdapter?.setSingleSelect(singleSelect)
        KeyboardUtils.hideSoftInput(mBinding.etSingleSearch)

        if (mSingleSelect) {
            mBinding.rlBottomSelect.visible(false)
            mBinding.llSingleSearch.visible(true)
            mBinding.llMultiSearch.visible(false)


            // Leaving multi mode with picks discards them. A typed multi keyword moves into the
            // single box with the cursor at the end; otherwise the "所有人" row may be added.
            if (mViewModel.selectGroupMembers.value.isNullOrEmpty().not()) {
                val multiKey =
                    mBinding.etMultiSearch.text.toString().trim()
                val singleKey =
                    mBinding.etSingleSearch.text.toString().trim()
                mViewModel.selectGroupMembers.value = null
                mSelectAdapter?.data?.clear()
                mSelectAdapter?.notifyDataSetChanged()
                if (multiKey.isNotEmpty()) {
                    //正在搜索
                    isCanSearchStatus = false
                    // isCanSearchStatus was cleared just before, so emptying the multi box here is
                    // not taken as a new search.
                    mBinding.etMultiSearch.setText("")
                    mBinding.etMultiSearch.clearFocus()
                    mBinding.etSingleSearch.setText(multiKey)
                    mBinding.etSingleSearch.requestFocus()
                    mBinding.etSingleSearch.setSelection(multiKey.length)
                } else if (!mFilterAll && (mViewModel.isOwnerOrManager(mViewModel.groupRole.value) || KyeModulePermissionUtils.hasAtAllOp()) && !isSearchResult) {
                    // "所有人" is offered only when filterAll is off, the user is an owner or manager
                    // or has the at-all permission, and the list is not showing search results.
                    val isExistAll =
                        (if (mMemberAdapter?.data?.isNullOrEmpty() == true) null else mMemberAdapter?.data?.get(
                            0
                        ))?.clientType == 3
                    // The row is prepended only to a non-empty list that does not already start
                    // with it, so toggling modes repeatedly adds no duplicates.
                    if (!mMemberAdapter?.data.isNullOrEmpty() && !isExistAll) {
                        mMemberAdapter?.addData(0, ImGroupMember(GroupMember()).apply {
                            clientType = 3
                            clientTip = "所有人"
                        })
                    }
                }
            } else if (mBinding.etSingleSearch.text.toString().trim().isEmpty()) {
                // With no picks and an empty single box, the same rule applies, but without the
                // search-result check.
                if (!mFilterAll && (mViewModel.isOwnerOrManager(mViewModel.groupRole.value) || KyeModulePermissionUtils.hasAtAllOp())) {
                    val isExistAll =
                        (if (mMemberAdapter?.data?.isNullOrEmpty() == true) null else mMemberAdapter?.data?.get(
                            0
                        ))?.clientType == 3
                    if (!mMemberAdapter?.data.isNullOrEmpty() && !isExistAll) {
                        mMemberAdapter?.addData(0, ImGroupMember(GroupMember()).apply {
                            clientType = 3
                            clientTip = "所有人"
                        })
                    }
                }
            }
        } else {
            mBinding.rlBottomSelect.visible(true)
            mBinding.llSingleSearch.visible(true)
            mBinding.tvSelectNum.text =
                TipUtils.formatSelectNum(0)
            // Multi mode removes the "所有人" row, but only when it sits at index 0.
            if (!mMemberAdapter?.data.isNullOrEmpty() && (if (mMemberAdapter?.data?.isNullOrEmpty() == true) null else mMemberAdapter?.data?.get(
                    0
                ))?.clientType == 3
            ) {
                mMemberAdapter?.removeAt(0)
            }
        }
        // Checks are cleared in both modes because the selection was either discarded or has not
        // started yet.
        mMemberAdapter?.getSelectMembers()?.clear()
        mMemberAdapter?.notifyDataSetChanged()

    }

    //有搜索内容时先清空搜索内容并返回false，否则返回true
    fun isOnBackPressed(): Boolean {
        // Clears in this order: single-box text, multi-box text, then leftover search mode. It
        // returns true only when nothing was cleared, so the caller may go back.
        if (mBinding.etSingleSearch.text.toString().trim().isNotEmpty()) {
            KeyboardUtils.hideSoftInput(mBinding.etSingleSearch)
            mBinding.etSingleSearch.setText("")
            mBinding.etSingleSearch.clearFocus()
            return false
        } else if (mBinding.etMultiSearch.text.toString().trim().isNotEmpty()) {
            mMemberAdapter?.setSearchKeyWord("")
            mBinding.etMultiSearch.setText("")
            return false
        } else if (!isCanSearchStatus && isSearchResult) {
            isCanSearchStatus = true
            isSearchResult = false
            mMemberAdapter?.setSearchKeyWord("")
            mBinding.etMultiSearch.setText("")
            return false
        }
        return true
    }

    /**
     * Tracks the multi box length across a delete key press, so a delete on a box that was already
     * empty removes a chip instead of text.
     */
    private val onKeyListener = object : View.OnKeyListener {
        // The large starting value keeps an ACTION_UP that arrives without a preceding ACTION_DOWN
        // from acting.
        var lastLen = Int.MAX_VALUE
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                return false
            }
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Records the length before the delete is applied. For example, "a" gives 1 here;
                // on release the box is empty but lastLen is 1, so no chip is touched until the
                // next press.
                lastLen = mBinding.etMultiSearch.length()
                return false
            } else if (event.action == KeyEvent.ACTION_UP) {
                isCanSearchStatus = true
                val currentLen = mBinding.etMultiSearch.text.toString().length
                // If text is left, the cursor is moved to its end.
                if (currentLen > 0) {
                    mBinding.etMultiSearch.setSelection(currentLen)
                } else if (lastLen <= 0) {
                    onDelKeyDown()
                }
                lastLen = currentLen
                return false
            }
            return false
        }
    }

    // 第一次删除标记最后一个已选成员，再次删除时移除
    fun onDelKeyDown() {
        // Two-step removal: the first delete sets clientDelStatus on the last pick and redraws its
        // chip; the second removes it.
        mViewModel.selectGroupMembers.value?.let {
            it.lastOrNull()?.let { contact ->
                if (contact.clientDelStatus == true) {
                    // The chip is removed here by position. refreshSelectMember then drops the
                    // member from the view model list and clears its row check.
                    mSelectAdapter?.removeAt(it.size - 1)
                    refreshSelectMember(contact)
                } else {
                    contact.clientDelStatus = true
                    // Writes the flagged object back into the same slot before redrawing that
                    // chip.
                    it[it.size - 1] = contact
                    mSelectAdapter?.notifyItemChanged(it.size - 1)
                }
            }
        }
    }

    /**
     * Acts only when a selection list exists. The chip is removed from the strip first, then the
     * member is toggled out of the view model list and its row is unchecked.
     */
    private val onSelectItemClickListener = OnItemClickListener { adapter, _, position ->
        mViewModel.selectGroupMembers.value?.run {
            val item = adapter.getItem(position) as ImGroupMember
            adapter.removeAt(position)
            //刷新选中人员
            refreshSelectMember(item)
        }
    }

    /**
     * Undoes the user-info registration made in onActivityCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        //删除observer
        mViewModel.registerUserInfoObserver(false)
    }


    companion object {
        /**
         * Sets no arguments, so initArgs keeps its defaults, including session id 0, unless
         * arguments are attached before the view is created.
         */
        fun newInstance(): GroupAtMemberFragment {
            return GroupAtMemberFragment()
        }

    }
}


/**
 * A suspend block launched once per edit of the multi-search box.
 */
internal class MultiSearchBlock(
    private val s: Editable?,
    private val groupAtMemberFragment: GroupAtMemberFragment
):suspend ()->Unit{

    override suspend fun invoke() {
        // Skips the edit when the trimmed text equals the stored keyword, for example when only a
        // trailing space changed.
        if (groupAtMemberFragment.mViewModel.keyword == s?.toString()?.trim()) {
            return
        }
        val keyword = s?.toString()?.trim()
        //保存临时关键词
        groupAtMemberFragment.mViewModel.keyword = keyword
        // An empty keyword restores the cached groupMembers list locally, without a request. It
        // turns load-more back on if pages remain, re-marks picked rows and redraws.
        if (keyword.isNullOrEmpty()) {
            groupAtMemberFragment.setCanLoadMore(groupAtMemberFragment.mViewModel.mPageNum < groupAtMemberFragment.mViewModel.mTotalPageNum)
            groupAtMemberFragment.mViewModel.groupMembers.value?.let {
                groupAtMemberFragment.mBinding.llEmpty.visibility = View.GONE
                groupAtMemberFragment.mBinding.rvMembers.visibility = View.VISIBLE
                groupAtMemberFragment.mMemberAdapter?.setSearchKeyWord("")
                groupAtMemberFragment.mMemberAdapter?.getSelectMembers()?.clear()
                groupAtMemberFragment.mMemberAdapter?.setList(it)
                groupAtMemberFragment.mMemberAdapter?.data?.forEachIndexed { index, item ->
                    if (groupAtMemberFragment.mViewModel.selectGroupMembers.value?.map { it.userId }?.contains(item.userId) == true){
                        if (item.userId?.let { groupAtMemberFragment.mMemberAdapter?.isSelect(it) } == false){
                            groupAtMemberFragment.mMemberAdapter?.addSelect(item.userId)
                        }
                    }
                }
                groupAtMemberFragment.mMemberAdapter?.notifyDataSetChanged()
            }
        } else {
            // A non-empty keyword is sent to the view model's search, and the result arrives
            // through searchGroupMembers.
            groupAtMemberFragment.mViewModel.searchGroupMembers(groupAtMemberFragment.mSessionId, keyword)
        }
    }

}

/**
 * A suspend block launched once per edit of the single-search box. It uses the same keyword check
 * as MultiSearchBlock.
 */
internal class SingleSearchBlock(
    private val groupAtMemberFragment: GroupAtMemberFragment,
    private val s: Editable?
):suspend ()->Unit{

    override suspend fun invoke() {
        if (groupAtMemberFragment.mViewModel.keyword == s?.toString()?.trim()) {
            return
        }
        val keyword = s?.toString()?.trim()
        //保存临时关键词
        groupAtMemberFragment.mViewModel.keyword = keyword
        // Unlike MultiSearchBlock, an empty keyword reloads page 1 from the view model instead of
        // reusing the cached list.
        if (keyword.isNullOrEmpty()) {
            groupAtMemberFragment.mViewModel.getGroupAtMembers(
                sessionId = groupAtMemberFragment.mSessionId,
                pageNum = 1
            )
        } else {
            groupAtMemberFragment.mViewModel.searchGroupMembers(groupAtMemberFragment.mSessionId, keyword)
        }
    }

}


/**
 * Receives the debounced textWatch values. It reads and writes no stored keyword, so it can repeat
 * a load or search that a search block already started.
 */
class TextWatchCollector(private val mFragment: GroupAtMemberFragment) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Skips every emission while a pick or mode switch has paused search triggering.
        if (!mFragment.isCanSearchStatus) {
            return
        }
        val keyword = value?.trim()
        // An empty or blank keyword reloads page 1; anything else runs a search for this session.
        if (keyword.isNullOrEmpty()) {
            mFragment.mViewModel.getGroupAtMembers(sessionId = mFragment.mSessionId, pageNum = 1)
        } else {
            mFragment.mViewModel.searchGroupMembers(mFragment.mSessionId, keyword)
        }
    }
}
