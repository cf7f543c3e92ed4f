/*
 * Lists the users tied to an urge on one group message, and lets the user remove them, search
 * among them and send an urge through one of three channels. With the all-select flag set, the
 * list pages in from the view model and mOptUserIds collects the users removed from it. Without
 * the flag, the list is built from mOptUserIds itself, and removing a row drops that id. LiveData
 * observers registered in onActivityCreated drive the list, the empty states, the paging switches
 * and the bottom bar. On back, the id set and the limit flag go back to the activity as its
 * result.
 */
package com.sysarix.kuasheng.im.ui.team.urge.search.selected

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentUrgeSelectedMemberBinding
import com.sysarix.kuasheng.im.model.UrgeExtBean
import com.sysarix.kuasheng.im.model.UrgeMsgUserBean
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Acts as its own click listener for the search, cancel, cover and urge views, and as the paging
 * listener of the refresh layout.
 */
class GroupMessageUrgeSelectedFragment : BaseFragment(), View.OnClickListener, OnRefreshLoadMoreListener {

    private val mViewModel: GroupMessageUrgeSelectedViewModel by viewModels()
    private lateinit var mBinding: FragmentUrgeSelectedMemberBinding
    private var mAdapter: GroupMessageUrgeSelectedAdapter? = null
    /**
     * Holds ids of users removed from the full list in all-select mode, and ids of users still
     * chosen in the other mode, so its size is read differently in each mode.
     */
    private val mOptUserIds = mutableListOf<Long>()
    /**
     * Carries the message whose readers are queried; when it is null, no view model request or
     * urge is ever sent.
     */
    private var mImMessage: ImMessage? = null//查询用户已读未读消息
    private var mIsAllSelect: Boolean = false//是否全选
    /**
     * Keeps the list as it was outside search; a search only swaps the adapter's data, and
     * cancelling the search puts this list back.
     */
    private var mList: MutableList<UrgeMsgUserBean> = arrayListOf()
    /**
     * A value of 1 makes the next detail result replace the adapter data instead of appending to
     * it.
     */
    private var mPageNum: Int = 1
    /**
     * Remembered apart from the refresh layout, because searching turns load-more off and
     * cancelling must restore it.
     */
    private var mIsCanLoadMore: Boolean = false
    /**
     * True once an urge result reports all three channels off; it picks the urge button or its
     * limit label and is returned on back.
     */
    private var mIsUrgeLimit: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated before the init calls because each of them touches mBinding.
        mBinding = FragmentUrgeSelectedMemberBinding.inflate(inflater, container, false)
        initArgs()
        initFreshLayout()
        initAdapter()
        initEvent()
        initSearch()
        return mBinding.root
    }

    companion object {
        fun newInstance(): GroupMessageUrgeSelectedFragment {
            return GroupMessageUrgeSelectedFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Switched off again in onDestroy, so the register and unregister calls stay paired.
        mViewModel.registerUserInfoObserver(true)
        // Without a message in the arguments, the view model is not initialised and no group
        // member query starts.
        mImMessage?.let {
            mViewModel.init(it, mIsAllSelect)
            mViewModel.getGroupMember(it.sessionId)
        }
        // The role result starts the first load, so the list is filled only after the group member
        // query answers.
        mViewModel.groupRole.observe(viewLifecycleOwner) { member ->
            val isShowNickName = GroupHelper.instance.isOwnerOrManager(member) || KyeModulePermissionUtils.hasUserNamePlaintextShowOp()
            mAdapter?.setShowNormalName(isShowNickName)
            if (mIsAllSelect) {
                //全部群成员(查询已读消息)
                mImMessage?.let {
                    mBinding.refreshLayout.setEnableRefresh(false)
                    mBinding.refreshLayout.setEnableLoadMore(false)
                    mViewModel.getReadMsgUserList(it.message)
                }
            } else {
                //提醒对象
                mBinding.refreshLayout.setEnableRefresh(false)
                mBinding.refreshLayout.setEnableLoadMore(false)
                // Builds placeholder beans straight from the passed ids, with the id in two slots
                // and zero or null elsewhere, so this mode shows no server data.
                mList = mOptUserIds.map {
                    UrgeMsgUserBean(0, it, 0L, it, 0, null, null)
                }.toMutableList()
                mAdapter?.setList(mList)
            }
        }
        // The pair holds the search hits and the keyword; paging stays off and the bottom bar
        // hides while results are shown.
        mViewModel.getUrgeSearchList().observe(viewLifecycleOwner) { pair ->
            mBinding.refreshLayout.setEnableRefresh(false)
            mBinding.refreshLayout.setEnableLoadMore(false)
            val data = pair.first
            val searchValue = pair.second
            showBottomLayout(false)
            if (data.isNullOrEmpty()) {
                //空布局(无搜索结果)
                setSearchEmpty(searchValue)
            } else {
                // A CopyOnWriteArrayList lets the loop below remove items while iterating, since
                // each for-each walks a snapshot and throws no ConcurrentModificationException.
                val list = CopyOnWriteArrayList(data)
                //筛除已经选中的数据
                if (mIsAllSelect) {
                    // In all-select mode, hits for users already removed are dropped, so a search
                    // never brings them back.
                    for (item in list) {
                        if (mOptUserIds.contains(item.userId)) {
                            list.remove(item)
                        }
                    }
                }
                // Hits that were all removed users count as no result and show the same empty
                // text.
                if (list.isEmpty()) {
                    //空布局(无搜索结果)
                    setSearchEmpty(searchValue)
                } else {
                    CommonHelper.visible(mBinding.recycler, true)
                    CommonHelper.visible(mBinding.llEmpty, false)
                    mAdapter?.setList(list)
                }
            }
        }
        // Handles each page of the read-state list; it ends any refresh or load-more animation
        // first.
        mViewModel.getUrgeMsgDetailBean().observe(viewLifecycleOwner) { urgeMsgDetailBean ->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // With mTotalCount 50 and 3 removed users, the header shows 47; a negative result is
            // clamped inside updateSelectSize.
            updateSelectSize(mViewModel.mTotalCount - mOptUserIds.size)
            if (mPageNum == 1) {
                mAdapter?.data?.clear()
            }
            // Measured before the new page is added, so the check below compares the rows already
            // held against unreadCount.
            val adapterOriginSize = mAdapter?.data?.size ?: 0
            //刷新上拉加载和下拉刷清空
            run {
                // Paging stops when the adapter already holds at least unreadCount rows or the
                // page is shorter than PAGE_SIZE; for example, 30 rows held against an unreadCount
                // of 30 turns load-more off.
                if (adapterOriginSize >= (urgeMsgDetailBean?.unreadCount ?: 0)
                        || (urgeMsgDetailBean?.userInfoList?.size ?: 0) < mViewModel.PAGE_SIZE) {
                    // 禁止上拉加载
                    mIsCanLoadMore = false
                    mBinding.refreshLayout.setEnableLoadMore(false)
                } else {
                    mIsCanLoadMore = true
                    mBinding.refreshLayout.setEnableLoadMore(true)
                }
            }
            //设置数据
            val newlyAddList = mutableListOf<UrgeMsgUserBean>()
            urgeMsgDetailBean?.userInfoList?.let {
                for (item in it) {
                    if (!mOptUserIds.contains(item.userId)) {
                        newlyAddList.add(item)
                    }
                }
            }
            // The same filtered page goes into mList and the adapter, keeping the two in step
            // outside search.
            mList.addAll(newlyAddList)
            mAdapter?.addData(newlyAddList)
            // The empty view is chosen from the adapter count after the append, so a page made
            // only of removed users can still leave the list empty.
            if ((mAdapter?.itemCount ?: 0) > 0) {
                CommonHelper.visible(mBinding.recycler, true)
                CommonHelper.visible(mBinding.llEmpty, false)
            } else {
                CommonHelper.visible(mBinding.recycler, false)
                CommonHelper.visible(mBinding.llEmpty, true)
            }
        }
        // The pair holds the urge ext bean, null on failure, and the channel code that was sent.
        mViewModel.getUrgeReadResult().observe(viewLifecycleOwner) {
            val urgeExt = it.first
            if (urgeExt != null) {
                // The limit flag is only updated on success; a failed urge keeps the previous
                // value.
                mIsUrgeLimit = !(urgeExt.applicationState || urgeExt.smsState || urgeExt.voiceState)
            }
            showBottomLayout(true)
            // Codes 10, 20 and 30 match the app, note and call strings; the message says success
            // or failure from whether the bean is null.
            when (it.second) {
                10 -> {
                    if (urgeExt != null) {
                        ToastUtil.showComplete("${resources.getString(R.string.unread_remind_app)}成功")
                    } else {
                        ToastUtil.showWarn("${resources.getString(R.string.unread_remind_app)}失败")
                    }
                }
                20 -> {
                    if (urgeExt != null) {
                        ToastUtil.showComplete("${resources.getString(R.string.unread_remind_note)}成功")
                    } else {
                        ToastUtil.showWarn("${resources.getString(R.string.unread_remind_note)}失败")
                    }
                }
                30 -> {
                    if (urgeExt != null) {
                        ToastUtil.showComplete("${resources.getString(R.string.unread_remind_call)}成功")
                    } else {
                        ToastUtil.showWarn("${resources.getString(R.string.unread_remind_call)}失败")
                    }
                }
            }
        }
        // Setting the adapter's own list again redraws every row, for example after user info
        // arrives.
        mViewModel.getUserRefreshTask().observe(viewLifecycleOwner) {
            val items = mAdapter?.data
            if (it)
                mAdapter?.setList(items)
        }
    }

    /**
     * Hides the empty icon and shows the keyword in quotes; the quoted part is handed to
     * searchSetSpan so it gets its own style.
     */
    private fun setSearchEmpty(searchValue: String?) {
        CommonHelper.visible(mBinding.llEmpty, true)
        CommonHelper.visible(mBinding.recycler, false)
        CommonHelper.visible(mBinding.ivEmpty, false)
        val highValue = "“$searchValue”"
        val fullValue = "没有找到${highValue}相关结果"
        mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(requireContext(), fullValue, highValue)
    }

    /**
     * Reads the message, the mode flag and the id array; a missing bundle leaves all three at
     * their defaults.
     */
    private fun initArgs() {
        arguments?.let { arg ->
            mImMessage = arg.getSerializable("flag_data") as ImMessage?
            mIsAllSelect = arg.getBoolean("extra_is_all_select", false)
            val optUserIds = arg.getLongArray("extra_urge_user_ids")
            // A null or empty id array leaves mOptUserIds empty.
            if (optUserIds != null && optUserIds.isNotEmpty()) {
                mOptUserIds.addAll(optUserIds.toList())
            }
        }
    }

    private fun initAdapter() {
        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mAdapter = GroupMessageUrgeSelectedAdapter()
        mBinding.recycler.adapter = mAdapter
        // Only the remove icon and the avatar get child click callbacks.
        mAdapter?.addChildClickViewIds(R.id.ivRemove, R.id.ivHead)
        mAdapter?.setOnItemChildClickListener(onItemChildClickListener)
    }

    /**
     * Refresh and load-more both start disabled; only the detail observer and the search cancel
     * turn load-more back on.
     */
    private fun initFreshLayout() {
        val header = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.setRefreshHeader(header)
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)
        val footer = ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(footer)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        //设置biu粘性的越界回弹 - 刷新头部
        mBinding.refreshLayout.setDragRate(0.5f)
        mBinding.refreshLayout.setReboundDuration(300)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initEvent() {
        mBinding.tvUrge.setOnClickListener(this)
        mBinding.tvSearch.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
        mBinding.coverView.setOnClickListener(this)
    }

    private fun initSearch() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the final text is used; the two other callbacks do nothing.
            override fun afterTextChanged(s: Editable?) {
                // Non-blank text searches only while the search bar is open; otherwise the text is
                // cleared, which calls this method again with empty text and does nothing.
                if (!s.isNullOrBlank()) {
                    if (mBinding.llSingleSearch.visibility == View.VISIBLE) {
                        CommonHelper.visible(mBinding.coverView, false)
                        //搜索
                        if (mIsAllSelect) {
                            // All-select mode searches through the view model's SDK path, while
                            // the other mode filters the local snapshot in mList.
                            mViewModel.searchMsgUserBySdk(s.toString().trim())
                        } else {
                            mViewModel.searchMsgUserByLocal(s.toString().trim(), mList)
                        }
                    } else {
                        //清空文本，无关键字搜索
                        mBinding.etSearch.setText("")
                    }
                } else {
                    // Clearing the keyword puts the snapshot back under the cover view, or shows
                    // the empty state when the snapshot is empty.
                    if (mBinding.llSingleSearch.visibility == View.VISIBLE) {
                        if (mList.size > 0) {
                            CommonHelper.visible(mBinding.coverView, true)
                            CommonHelper.visible(mBinding.recycler, true)
                            CommonHelper.visible(mBinding.llEmpty, false)
                            mAdapter?.setList(mList)
                        } else {
                            CommonHelper.visible(mBinding.coverView, true)
                            CommonHelper.visible(mBinding.recycler, false)
                            CommonHelper.visible(mBinding.llEmpty, true)
                            CommonHelper.visible(mBinding.ivEmpty, true)
                            mBinding.tvEmpty.text = resources.getString(R.string.team_at_select_empty)
                        }
                    }
                }
            }
        })
    }

    /**
     * The activity gets the count clamped at zero, but the empty state below is checked against
     * the raw value.
     */
    fun updateSelectSize(size: Int) {
        if (activity is GroupMessageUrgeSelectedActivity) {
            val realSize = if (size < 0) 0 else size
            (activity as GroupMessageUrgeSelectedActivity).updateSelectSize(realSize)
        }
        // A count of zero or below hides the list, the cover and the bottom bar and shows the
        // empty text.
        if (size <= 0) {
            CommonHelper.visible(mBinding.coverView, false)
            CommonHelper.visible(mBinding.recycler, false)
            CommonHelper.visible(mBinding.llEmpty, true)
            CommonHelper.visible(mBinding.ivEmpty, true)
            mBinding.tvEmpty.text = resources.getString(R.string.team_at_select_empty)
            CommonHelper.visible(mBinding.rlBottomSelect, false)
        }
    }

    /**
     * The avatar opens the profile card; the remove icon takes the row out of both the id set and
     * the lists.
     */
    private val onItemChildClickListener = OnItemChildClickListener { adapter, view, position ->
        when (view?.id) {
            R.id.ivHead -> {
                RouterManager.jumpProfileCardActivity(requireContext(), (adapter.getItem(position) as UrgeMsgUserBean).userId)
            }
            R.id.ivRemove -> {
                // A missing item falls back to id 0.
                val userId = mAdapter?.getItem(position)?.userId ?: 0L
                if (mIsAllSelect) {
                    // The contains check keeps duplicate ids out, so the count below does not drop
                    // twice for one user.
                    if (!mOptUserIds.contains(userId)) {
                        mOptUserIds.add(userId)
                    }
                    // With mTotalCount 50 and 4 removed users, 46 remain chosen.
                    val selectRealSize = mViewModel.mTotalCount - mOptUserIds.size
                    updateSelectSize(selectRealSize)
                    //加载更多
                    val searchInput = mBinding.etSearch.text.toString().trim()
                    // New rows are fetched only while no search keyword is typed, so the search
                    // results are not mixed with new data.
                    if (searchInput.isBlank()) {
                        // While at least PAGE_SIZE users remain, rows are left and fewer than 20
                        // show, the next page is fetched at once; otherwise it is fetched only
                        // when the last page allowed more.
                        if (selectRealSize >= mViewModel.PAGE_SIZE && !mAdapter?.data.isNullOrEmpty()
                                && (mAdapter?.data?.size ?: 0) < 20) {
                            mImMessage?.let {
                                mPageNum++
                                mViewModel.getReadMsgUserList(it.message)
                            }
                        } else {
                            if (mIsCanLoadMore) {
                                mImMessage?.let {
                                    mPageNum++
                                    mViewModel.getReadMsgUserList(it.message)
                                }
                            }
                        }
                    }
                } else {
                    // In this mode, removing a row just drops the id, and the count is the set's
                    // size.
                    if (mOptUserIds.contains(userId)) {
                        mOptUserIds.remove(userId)
                    }
                    updateSelectSize(mOptUserIds.size)
                }

                //数据下标
                var targetIndex = -1
                for (index in mList.indices) {
                    if (mList[index].userId == userId) {
                        targetIndex = index
                        break
                    }
                }
                if (targetIndex > -1) {
                    mList.removeAt(targetIndex)
                }
                // An empty snapshot hides the bottom bar.
                if (mList.size <= 0) {
                    showBottomLayout(false)
                }
                // The adapter row is removed by position, separately from the mList removal above.
                mAdapter?.removeAt(position)
                if (mAdapter?.data.isNullOrEmpty()) {
                    CommonHelper.visible(mBinding.recycler, false)
                    CommonHelper.visible(mBinding.llEmpty, true)
                    // The empty text depends on whether a keyword is typed: the plain empty text
                    // without one, the quoted no-result text with one.
                    if (mBinding.etSearch.text.toString().trim().isEmpty()) {
                        //无内容空状态
                        CommonHelper.visible(mBinding.ivEmpty, true)
                        mBinding.tvEmpty.text = resources.getString(R.string.team_at_select_empty)
                    } else {
                        //无搜索结果空状态
                        CommonHelper.visible(mBinding.ivEmpty, false)
                        val highValue = "“" + mBinding.etSearch.text.toString().trim() + "”"
                        val fullValue = "没有找到${highValue}相关结果"
                        mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(requireContext(), fullValue, highValue)
                    }
                } else {
                    CommonHelper.visible(mBinding.llEmpty, false)
                    CommonHelper.visible(mBinding.recycler, true)
                }
            }
        }
    }

    /**
     * Going back to page 1 also clears the view model's cursor fields, so the request starts from
     * the top.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mImMessage?.let {
            mPageNum = 1
            mViewModel.mLastMessageId = 0
            mViewModel.mLastUserId = 0
            mViewModel.mRequestTime = 0
            mViewModel.getReadMsgUserList(it.message)
        }
    }

    /**
     * The view model pages on its own fields; mPageNum only stops the next result from clearing
     * the adapter.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mImMessage?.let {
            mPageNum++
            mViewModel.getReadMsgUserList(it.message)
        }
    }

    private fun showActionBar(isShow: Boolean) {
        if (activity is GroupMessageUrgeSelectedActivity) {
            (activity as GroupMessageUrgeSelectedActivity).showActionBar(isShow)
        }
    }

    /**
     * Returns the id set and the limit flag as RESULT_OK; the caller must read the ids by the mode
     * it passed in.
     */
    fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("extra_urge_user_ids", mOptUserIds.toLongArray())
        intent.putExtra("extra_urge_is_limit", mIsUrgeLimit)
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.registerUserInfoObserver(false)
    }

    override fun onClick(v: View?) {
        // 小于点击时间禁止操作
        if (ViewClickUtil.isFastDoubleClick(v)) {
            return
        }
        when (v?.id) {
            R.id.tvSearch -> {
                showActionBar(false)
                CommonHelper.visible(mBinding.flDefaultSearch, false)
                CommonHelper.visible(mBinding.llSingleSearch, true)
                CommonHelper.visible(mBinding.coverView, true)
                mBinding.etSearch.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.etSearch)
                // Opening search takes a fresh snapshot of the adapter rows into mList, which
                // later searches and the cancel read from.
                mList.clear()
                mAdapter?.data?.let { if (it.isNotEmpty()) mList.addAll(it) }
            }
            // The search bar is hidden before the text is cleared, so the text watcher finds it
            // invisible and does not restore the list a second time.
            R.id.tvCancel, R.id.coverView -> {
                //退出搜索（清除输入框文本和焦点）
                activity?.currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
                CommonHelper.visible(mBinding.flDefaultSearch, true)
                CommonHelper.visible(mBinding.llSingleSearch, false)
                CommonHelper.visible(mBinding.coverView, false)
                showActionBar(true)
                mBinding.etSearch.setText("")
                mBinding.etSearch.clearFocus()
                // Search had turned load-more off; the last paging state comes back here.
                mBinding.refreshLayout.setEnableLoadMore(mIsCanLoadMore)
                if (mList.size > 0) {
                    CommonHelper.visible(mBinding.recycler, true)
                    CommonHelper.visible(mBinding.llEmpty, false)
                    mAdapter?.setList(mList)
                    showBottomLayout(true)
                } else {
                    CommonHelper.visible(mBinding.recycler, false)
                    CommonHelper.visible(mBinding.llEmpty, true)
                    CommonHelper.visible(mBinding.ivEmpty, true)
                    mBinding.tvEmpty.text = resources.getString(R.string.team_at_select_empty)
                    showBottomLayout(false)
                }
            }
            R.id.tvUrge -> {
                // Passes the last urge result's bean, which is null until an urge has answered;
                // the dialog then treats every channel as enabled.
                val value = mViewModel.getUrgeReadResult().value
                showMultiUrgeDialog(value?.first, mOptUserIds.toLongArray())
            }

        }
    }

    /**
     * Each channel row sends its code with the given ids, and passes 1 as the mode argument when
     * all-select is on, else 0.
     */
    private fun showMultiUrgeDialog(urgeExt: UrgeExtBean?, userIds: LongArray) {
        val contentView = layoutInflater.inflate(R.layout.dialog_urge_bottom, null)
        var llAppUrge: LinearLayout = contentView.findViewById(R.id.llAppUrge)
        var tvAppUrge: AppCompatTextView = contentView.findViewById(R.id.tvAppUrge)
        var tvAppUrgeCount: AppCompatTextView = contentView.findViewById(R.id.tvAppUrgeCount)
        var llSmsUrge: LinearLayout = contentView.findViewById(R.id.llSmsUrge)
        var tvSmsUrge: AppCompatTextView = contentView.findViewById(R.id.tvSmsUrge)
        var tvSmsUrgeCount: AppCompatTextView = contentView.findViewById(R.id.tvSmsUrgeCount)
        var llPhoneUrge: LinearLayout = contentView.findViewById(R.id.llPhoneUrge)
        var tvPhoneUrge: AppCompatTextView = contentView.findViewById(R.id.tvPhoneUrge)
        var tvPhoneUrgeCount: AppCompatTextView = contentView.findViewById(R.id.tvPhoneUrgeCount)
        var tvCancel: AppCompatTextView = contentView.findViewById(R.id.tvCancel)

        val dialog = BottomDialogHelper.createDialog(requireActivity(), contentView, com.sysarix.kuasheng.common.ui.R.style.BottomSheetEdit)

        // 未返回状态时默认可用
        val applicationState = urgeExt?.applicationState ?: true
        tvAppUrge.isEnabled = applicationState
        CommonHelper.visible(tvAppUrgeCount, !applicationState)

        val smsState = urgeExt?.smsState ?: true
        tvSmsUrge.isEnabled = smsState
        CommonHelper.visible(tvSmsUrgeCount, !smsState)

        val voiceState = urgeExt?.voiceState ?: true
        tvPhoneUrge.isEnabled = voiceState
        CommonHelper.visible(tvPhoneUrgeCount, !voiceState)

        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        llAppUrge.setOnClickListener {
            // A click on a disabled channel does nothing and leaves the dialog open.
            if (applicationState) {
                mImMessage?.let {
                    val msgList = it.message
                    // With a null message inside the ImMessage, nothing is sent, but the dialog
                    // still closes.
                    if (msgList != null) {
                        mViewModel.urgeRead(msgList, 10, if (mIsAllSelect) 1 else 0, userIds)
                    }
                }
                dialog.dismiss()
            }
        }
        llSmsUrge.setOnClickListener {
            if (smsState) {
                mImMessage?.let {
                    val msgList = it.message
                    if (msgList != null) {
                        mViewModel.urgeRead(msgList, 20, if (mIsAllSelect) 1 else 0, userIds)
                    }
                }
                dialog.dismiss()
            }
        }
        llPhoneUrge.setOnClickListener {
            if (voiceState) {
                mImMessage?.let {
                    val msgList = it.message
                    if (msgList != null) {
                        mViewModel.urgeRead(msgList, 30, if (mIsAllSelect) 1 else 0, userIds)
                    }
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Showing the bar picks the urge button or the limit label from mIsUrgeLimit; hiding it leaves
     * both child views as they are.
     */
    private fun showBottomLayout(isShow: Boolean) {
        if (isShow) {
            CommonHelper.visible(mBinding.rlBottomSelect, true)
            CommonHelper.visible(mBinding.tvUrge, !mIsUrgeLimit)
            CommonHelper.visible(mBinding.tvUrgeLimit, mIsUrgeLimit)
        } else {
            CommonHelper.visible(mBinding.rlBottomSelect, false)
        }
    }
}
