/*
 * Shows a group's members page by page and lets the user pick one to hand group ownership to.
 * onCreateView reads the arguments and wires up the views, then onActivityCreated starts the view
 * model, loads page 1 and observes its LiveData, which feeds the adapter. Search text goes through
 * the view model's textWatch flow, is debounced, and then runs either a member search or a reload
 * of page 1. Pull-to-refresh and load-more move mPageNum. Tapping a member opens a confirm dialog
 * that calls ImSdkManager.transferGroupOwner, and on success the host activity is finished with
 * RESULT_OK.
 */
package com.sysarix.kuasheng.im.ui.team.member.transform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentTransformOwnerBinding
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.PluginService
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.debounce

class GroupTransformOwnerFragment : BaseFragment(), OnRefreshLoadMoreListener, View.OnClickListener {

    lateinit var mBinding: FragmentTransformOwnerBinding

    /**
     * Read from "extra_quit_transform". When true, a successful transfer skips posting the
     * "transform_member" FlowBus event.
     */
    var isExit: Boolean = false

    companion object {
        fun newInstance(): GroupTransformOwnerFragment {
            return GroupTransformOwnerFragment()
        }
    }

    /**
     * Filled by initArgs and passed to every view model and SDK call. It stays 0 when no arguments
     * are set.
     */
    var mSessionId = 0L
    private var mSessionType = 0

    private val mViewModel: GroupTransformOwnerViewModel by viewModels()

    private var mMemberAdapter: GroupTransformOwnerAdapter? = null

    /**
     * Runs after onCreateView, so initArgs has already set mSessionId and mSessionType before the
     * view model is initialised. The listeners registered here with true are unregistered with
     * false in onDestroy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.init(mSessionId, mSessionType)
        mViewModel.registerOnGroupManagerListener(true)
        mViewModel.registerUserInfoObserver(true)
        mViewModel.getMembersInfoByPage(mSessionId, 1)

        mViewModel.groupMembers.observe(viewLifecycleOwner) {
            updateGroupMembers(it)
        }

        mViewModel.searchMembers.observe(viewLifecycleOwner) {
            updateSearchGroupMembers(it)
        }

        // A work-status update swaps in the view model's mWorkTypes and redraws every row, since
        // any visible member may be affected.
        mViewModel.updateWorkStatusFlag.observe(viewLifecycleOwner) { isUpdate ->
            if (isUpdate == true) {
                mMemberAdapter?.mWorkTypes = mViewModel.mWorkTypes
                mMemberAdapter?.notifyDataSetChanged()
            }
        }

        mViewModel.showLoading.observe(viewLifecycleOwner) { show ->
            if (show == true){
                showLoading()
            }else {
                dismissLoading()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before the init calls, because each of them touches mBinding.
        mBinding = FragmentTransformOwnerBinding.inflate(inflater, container, false)
        initArgs()
        initRefreshLayout()
        initAdapter()
        initEvent()
        initSearch()
        return mBinding.root
    }

    /**
     * Missing arguments leave the defaults in place: session id 0, session type 0, isExit false.
     */
    private fun initArgs() {
        this.arguments?.let {
            mSessionId = it.getLong("flag_session_id", 0L)
            mSessionType = it.getInt("flag_session_type", 0)
            isExit = it.getBoolean("extra_quit_transform", false)
        }
    }

    private fun initAdapter() {
        mBinding.rvMembers.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mMemberAdapter = GroupTransformOwnerAdapter()
        mBinding.rvMembers.adapter = mMemberAdapter
        mMemberAdapter?.setOnItemClickListener(this.onItemClickListener)
        WaterMarkHelper.setWaterMark(mBinding.rvMembers)
    }

    private fun initEvent() {
        mBinding.tvCancel.setOnClickListener(this)
        mBinding.tvSearch.setOnClickListener(this)
        mBinding.coverView.setOnClickListener(this)
    }

    private fun initSearch() {
        //输入停止200毫秒后再处理搜索内容
        mBinding.etSingleSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // emit suspends, so each text change launches its own coroutine to push the new text
            // into textWatch.
            override fun afterTextChanged(s: Editable?) {
                CommonHelper.launch(this@GroupTransformOwnerFragment) {
                    mViewModel.textWatch.emit(s?.toString())
                }
            }
        })

        // Values are dropped while llSingleSearch is hidden. Cancel hides the bar before clearing
        // the text, so its empty string does not trigger a second page-1 load.
        CommonHelper.launch(this) {
            mViewModel.textWatch
                .debounce(200)
                .collect { s ->
                    if (mBinding.llSingleSearch.isVisible) {
                        // Non-blank text hides the cover and searches. Blank text shows the cover
                        // again and reloads from page 1 to restore the full list.
                        if (!s.isNullOrBlank()) {
                            CommonHelper.visible(mBinding.coverView, false)
                            mViewModel.searchGroupMembers(mSessionId, s)
                        } else {
                            CommonHelper.visible(mBinding.coverView, true)
                            mViewModel.mPageNum = 1
                            mViewModel.getMembersInfoByPage(mSessionId, 1)
                        }
                    }
                }
        }
    }

    /**
     * Load-more starts disabled. updateGroupMembers turns it on only after a full page arrives.
     */
    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(requireActivity());
        mBinding.refreshLayout.setRefreshHeader(refreshHeader)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)

        val refreshFooter = ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(refreshFooter)
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableOverScrollBounce(true)
        mBinding.refreshLayout.setDragRate(0.5f)
        mBinding.refreshLayout.setReboundDuration(300)
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Any page result ends pending refresh or load animations, re-enables refresh and clears the
     * search highlight. A page of 20 or more members enables load-more, for example 20 enables it
     * and 13 disables it.
     */
    private fun updateGroupMembers(groupMembers: List<ImGroupMember>?) {
        finishRefreshAndLoadMore()
        setCanRefresh(true)
        mMemberAdapter?.setSearchKeyWords("")
        if (groupMembers.isNullOrEmpty()) {
            setCanLoadMore(false)
            // An empty result shows the empty state only on the first page. On a later page the
            // current list stays and only load-more is turned off.
            if (mViewModel.isFirstPage(mViewModel.mPageNum)) {
                mBinding.llEmpty.visibility = View.VISIBLE
                mBinding.rvMembers.visibility = View.GONE
                mBinding.tvEmpty.text = "暂无成员"
            }
        } else {
            if (groupMembers.size >= 20) {
                setCanLoadMore(true)
            } else {
                setCanLoadMore(false)
            }
            mBinding.llEmpty.visibility = View.GONE
            mBinding.rvMembers.visibility = View.VISIBLE
            mMemberAdapter?.setList(groupMembers)
        }
    }

    /**
     * Results that arrive after the search box has been cleared are ignored, so they cannot
     * replace the restored member list.
     */
    private fun updateSearchGroupMembers(pair: Pair<List<ImGroupMember>?, String>) {
        if (mBinding.etSingleSearch.text.toString().trim().isEmpty()) {
            return
        }

        // Refresh and load-more are paging gestures, so both are off while search results are on
        // screen.
        setCanRefresh(false)
        setCanLoadMore(false)
        val imGroupMembers = pair.first
        val keyword = pair.second
        if (imGroupMembers.isNullOrEmpty()) {
            CommonHelper.visible(mBinding.llEmpty, true)
            CommonHelper.visible(mBinding.rvMembers, false)
            // The keyword is wrapped in quotes, and that same quoted string is passed as the span
            // target. This highlights the keyword inside the not-found message.
            val key = "“$keyword”"
            val emptyTxt = "没有找到" + key + "相关结果"
            mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(requireContext(), emptyTxt, key)
        } else {
            CommonHelper.visible(mBinding.llEmpty, false)
            CommonHelper.visible(mBinding.rvMembers, true)
            mMemberAdapter?.setSearchKeyWords(keyword)
            mMemberAdapter?.setList(imGroupMembers)
        }
    }

    /**
     * Refresh always restarts paging at page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.mPageNum = 1
        mViewModel.getMembersInfoByPage(mSessionId, mViewModel.mPageNum)
    }

    /**
     * Load-more advances the shared page counter before requesting, for example from page 2 to
     * page 3.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.mPageNum++
        mViewModel.getMembersInfoByPage(mSessionId, mViewModel.mPageNum)
    }

    private fun setCanLoadMore(enable: Boolean) {
        mBinding.refreshLayout.setEnableLoadMore(enable)
    }

    private fun setCanRefresh(enable: Boolean) {
        mBinding.refreshLayout.setEnableRefresh(enable)
    }

    /**
     * The refresh header closes after a 200 ms delay, and load-more finishes at once.
     */
    private fun finishRefreshAndLoadMore() {
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh(200)
    }

    private val onItemClickListener = OnItemClickListener { adapter, view, position ->
        val memberJson = adapter.getItem(position) as ImGroupMember
        // Only members whose clientType is 0 react to a tap. Taps on any other value do nothing.
        if (memberJson.clientType == 0) {
            val teamMemberAccount = memberJson.userId
            val currentUserId = PluginService.getService(IUserService::class.java).getImUserId()
            // When the current IM user id is null, the dialog is still shown. When the tapped
            // member is the current user, a warning toast appears instead.
            if (currentUserId == null || teamMemberAccount != currentUserId) {
                KeyboardUtils.hideSoftInput(mBinding.etSingleSearch)
                showTransferOwnerDialog(memberJson)
            } else {
                // 群主自己
                ToastUtil.showWarn("群主不能自己移交给自己")
            }
        }
    }

    /**
     * 群主转让提示弹框
     */
    private fun showTransferOwnerDialog(imGroupMember: ImGroupMember?) {
        // A null member does nothing.
        if (imGroupMember != null) {
            val text = "确定选择“" +
                    StringUtils.filterZhiKongStr(UserUtils.getUserName(imGroupMember.userId)) +
                    "”为新群主?你将自动放弃群主身份"
            // The dialog cannot be dismissed by an outside touch or by back, so only its buttons
            // close it.
            KyeAlertDialog(requireActivity())
                .setText(text)
                .let { dialog ->
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    // The dialog is dismissed before the transfer request starts, so the result is
                    // reported only through toasts.
                    dialog.setOkListener {
                        dialog.dismiss()
                        ImSdkManager.transferGroupOwner(
                            mSessionId,
                            imGroupMember.userId,
                            object : RequestCallback {
                                override fun onSuccess(param: Any?) {
                                    // The success work is moved onto the main thread because it
                                    // touches the UI and the activity. It then posts the session
                                    // id on "transform_member", unless isExit is set, and finishes
                                    // the activity with extra_data set to true.
                                    CommonHelper.launchOnMain {
                                        if (!isExit){
                                            FlowBus.with<Long>("transform_member").post(
                                                this@GroupTransformOwnerFragment, mSessionId)
                                        }
                                        val message = getString(R.string.team_toast_transfer_suc)
                                        ToastUtil.showComplete(message)
                                        val data = Intent()
                                        data.putExtra("extra_data", true)
                                        activity?.setResult(Activity.RESULT_OK, data)
                                        activity?.finish()
                                    }
                                }

                                // On error a failure toast is shown and the user stays on the
                                // member list.
                                override fun onError(code: Int, errorMsg: String?) {
                                    val failText = getString(R.string.team_toast_transfer_fail)
                                    ToastUtil.showWarn(failText)
                                }
                            })

                    }
                    dialog.show()
                }
        }
    }

    /**
     * This has no effect unless the host is a GroupTransformOwnerActivity.
     */
    private fun showActionBar(isShow: Boolean) {
        if (activity is GroupTransformOwnerActivity) {
            (activity as GroupTransformOwnerActivity).showActionBar(isShow)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The search bar is hidden before setText(""), so the debounced collector ignores the
            // cleared text. The full list is then reloaded from page 1 here.
            R.id.tvCancel, R.id.coverView -> {
                activity?.currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
                CommonHelper.visible(mBinding.unableSearchLayout, true)
                CommonHelper.visible(mBinding.llSingleSearch, false)
                CommonHelper.visible(mBinding.coverView, false)
                showActionBar(true)
                mBinding.etSingleSearch.setText("")
                mBinding.etSingleSearch.clearFocus()
                mViewModel.mPageNum = 1
                mViewModel.getMembersInfoByPage(mSessionId, mViewModel.mPageNum)
            }
            // This hides the action bar and the idle search entry, then shows the search bar with
            // the cover. It focuses the input and raises the keyboard.
            R.id.tvSearch -> {
                showActionBar(false)
                CommonHelper.visible(mBinding.unableSearchLayout, false)
                CommonHelper.visible(mBinding.llSingleSearch, true)
                CommonHelper.visible(mBinding.coverView, true)
                mBinding.etSingleSearch.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.etSingleSearch)
            }
        }
    }

    /**
     * This mirrors the registrations made in onActivityCreated so the view model stops delivering
     * group and user updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.registerOnGroupManagerListener(false)
        mViewModel.registerUserInfoObserver(false)
    }

}
