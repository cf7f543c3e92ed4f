/*
 * Shows the users who have read an urged group message, with pull-to-refresh and paged loading.
 * Arguments are read and the adapter and refresh layout are set up in onCreateView.
 * onActivityCreated then initializes the view model from the message and organization values and
 * observes its LiveData. Each urgeMsgDetailBean emission goes to refreshMsgDetail, which uses
 * mPageNum, shared with onRefresh and onLoadMore, to decide whether to replace or append rows.
 * refreshMsgDetail hands the last row back to the view model as the cursor for the next page,
 * while a pull-down refresh is delegated to the parent fragment.
 */
package com.sysarix.kuasheng.im.ui.team.urge.detail.person

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupMessageReadBinding
import com.sysarix.kuasheng.im.model.UrgeMsgDetailBean
import com.sysarix.kuasheng.im.model.UrgeMsgUserBean
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Acts as its own refresh and load-more listener; it is registered on the refresh layout in
 * initFreshLayout.
 */
class GroupMessageUrgeReadFragment : BaseFragment(), OnRefreshLoadMoreListener {
    companion object {
        fun newInstance(): GroupMessageUrgeReadFragment {
            return GroupMessageUrgeReadFragment()
        }
    }


    /**
     * Read from refreshMsgDetail, which can run before onCreateView, so every access there is
     * guarded by mIsBinding.
     */
    private lateinit var mBinding: FragmentGroupMessageReadBinding

    private var mImMessage: ImMessage? = null

    /**
     * Set once the binding exists; until then refreshMsgDetail retries itself every 500 ms.
     */
    private var mIsBinding = false

    private val mViewModel by viewModels<GroupMessageUrgeDetailViewModel>()

    private var mUrgeDetailAdapter: GroupMessageUrgeDetailAdapter? = null

    private var mOrganizationReadNum = 0


    private var mOrganizationalRouteIdStr: String? = null


    private var mOrganizationalRouteNameStr: String? = null


    /**
     * Filled by setAtUserIds; repeated calls append, so duplicate ids are kept.
     */
    private var mAtUserIds = mutableListOf<Long>()


    /**
     * Page 1 means the next result replaces the list, and higher pages append to it; onRefresh
     * resets this to 1 and onLoadMore increments it.
     */
    private var mPageNum = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupMessageReadBinding.inflate(inflater, container, false)
        mIsBinding = true
        // Must run before initAdapter, because the adapter is built with mImMessage.
        initArgs()
        initAdapter()
        initFreshLayout()
        WaterMarkHelper.setWaterMark(mBinding.root)
        return mBinding.root
    }

    private fun initArgs() {
        arguments?.let {
            // The nullable cast yields null when the key is absent, and then view model setup,
            // refresh and load-more all do nothing.
            mImMessage = it.getSerializable("flag_data") as ImMessage?
            mOrganizationReadNum = it.getInt("extra_organization_read_num", 0)
            mOrganizationalRouteIdStr = it.getString("extra_organization_id")
            mOrganizationalRouteNameStr = it.getString("extra_organization_name")
        }
    }

    private fun initAdapter() {
        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mUrgeDetailAdapter = GroupMessageUrgeDetailAdapter(
            GroupMessageUrgeDetailAdapter.MSG_READ,
            mImMessage
        )
        mBinding.recycler.adapter = mUrgeDetailAdapter
        // Registers the avatar view so the child click listener below fires for it.
        mUrgeDetailAdapter?.addChildClickViewIds(R.id.iv_header)

        // Both a row tap and an avatar tap open the profile card of that row's user.
        mUrgeDetailAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as UrgeMsgUserBean

            RouterManager.jumpProfileCardActivity(requireContext(), data.userId)

        }

        mUrgeDetailAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as UrgeMsgUserBean

            RouterManager.jumpProfileCardActivity(requireContext(), data.userId)
        }
    }

    private fun initFreshLayout() {
        val classicsHeader = ClassicsHeader(requireActivity())
        mBinding.refreshLayout.setRefreshHeader(classicsHeader)
        mBinding.refreshLayout.setEnableRefresh(true)//开启刷新
        mBinding.refreshLayout.setHeaderMaxDragRate(2f)
        mBinding.refreshLayout.setNestedScrollingEnabled(false)

        val footer = ClassicsFooter(requireActivity())
        mBinding.refreshLayout.setRefreshFooter(footer)//设置Footer
        // Load-more starts off and is switched on only by refreshMsgDetail while fewer rows are
        // loaded than readCount.
        mBinding.refreshLayout.setEnableLoadMore(false)//关闭加载更多
        mBinding.refreshLayout.setEnableOverScrollBounce(true)//开启越界弹回
        mBinding.refreshLayout.setDragRate(0.5f)//设置手指拖动的阻尼
        mBinding.refreshLayout.setReboundDuration(300)//设置回弹动画的时间

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImMessage?.let {
            // Missing organization id or name is passed as an empty string.
            mViewModel.init(
                it,
                mOrganizationalRouteIdStr ?: "",
                mOrganizationalRouteNameStr ?: "",
                mOrganizationReadNum,
                1
            )
            mViewModel.getGroupMember(it.sessionId)
            // Paired with the unregister call in onDestroy.
            mViewModel.registerUserInfoObserver(true)
        }

        // Real names are shown when the user is owner or manager, or holds the plaintext-name
        // permission; checkboxes are always hidden here.
        mViewModel.groupRole.observe(viewLifecycleOwner, { selfMember ->
            val isShowUserNamePlaintext =
                (mViewModel.isOwnerOrManager() || KyeModulePermissionUtils.hasUserNamePlaintextShowOp())
            mUrgeDetailAdapter?.setShowNormalName(isShowUserNamePlaintext)
            mUrgeDetailAdapter?.setShowCheck(false)
        })

        mViewModel.userIdList.observe(viewLifecycleOwner, { userIds ->
            runCatching {
                mUrgeDetailAdapter?.data?.forEachIndexed { index, urgeMsgUserBean ->
                    if (userIds.contains(urgeMsgUserBean.userId)) {
                        mUrgeDetailAdapter?.notifyItemChanged(index)
                    }
                }
            }.onFailure {
                mUrgeDetailAdapter?.notifyDataSetChanged()
                KyLog.e("userIdList ${Log.getStackTraceString(it)}")
            }
        })

        mViewModel.urgeMsgDetailBean.observe(viewLifecycleOwner, { urgeMsgDetailBean ->
            refreshMsgDetail(urgeMsgDetailBean)
        })

        mViewModel.showLoading.observe(viewLifecycleOwner, { show ->
            if (show) {
                showLoading()
            } else {
                dismissLoading()
            }
        })
    }

    /**
     * Only proceeds with network: it resets the page and view model state, then asks the parent to
     * reload, which assumes the parent is GroupMessageUrgeBottomDetailFragment. Without network it
     * shows a toast and stops the spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mImMessage?.let {
            if (NetworkUtils.isAvailable(AppGlobals.get())) {
                mPageNum = 1
                mViewModel.reset()
                if (parentFragment != null) {
                    (parentFragment as GroupMessageUrgeBottomDetailFragment).onRefresh()
                }
            } else {
                ToastUtil.showWarn("网络异常，请稍候重试")
                mBinding.refreshLayout.finishRefresh()
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mImMessage?.let {
            if (NetworkUtils.isAvailable(AppGlobals.get())) {
                // Incremented before the request, so the resulting emission is appended rather
                // than replacing the list.
                mPageNum++
                mViewModel.getReadMsgUserList(it.message)
            } else {
                ToastUtil.showWarn("网络异常，请稍候重试")
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * Everything runs inside runCatching, so any exception is silently dropped. An empty result on
     * page 1 shows the empty layout, with a blank tip when readCount is above 0 or the bean is
     * null, the all-unread tip when readCount is 0, and the network tip when offline. An empty
     * result on later pages only stops the footer, leaving load-more as it was.
     */
    fun refreshMsgDetail(msgDetailBean: UrgeMsgDetailBean?) {
        runCatching {
            if (mIsBinding) {
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
                if (msgDetailBean?.readUserInfoList.isNullOrEmpty()) {
                    if (mPageNum == 1) {
                        mBinding.refreshLayout.setEnableLoadMore(false) //禁用
                        mBinding.recycler.visibility = View.GONE
                        mBinding.emptyLayout.visibility = View.VISIBLE

                        if (NetworkUtils.isAvailable(AppGlobals.get())) {
                            if (msgDetailBean != null && msgDetailBean.readCount > 0) {
                                mBinding.tvTips.text = ""
                            } else if (msgDetailBean != null) {
                                mBinding.tvTips.text =
                                    resources.getString(R.string.unread_remind_msg_all_not_read)
                            } else {
                                mBinding.tvTips.text = ""
                            }
                        } else {
                            mBinding.tvTips.text =
                                resources.getString(R.string.unread_remind_msg_all_not_network)
                        }
                    }
                } else {
                    mBinding.recycler.visibility = View.VISIBLE
                    mBinding.emptyLayout.visibility = View.GONE

                    val readUserInfoList = msgDetailBean!!.readUserInfoList
                    if (mPageNum == 1) {
                        // A refresh replaces the old rows instead of appending to them.
                        mUrgeDetailAdapter?.data?.clear()
                    }

                    mUrgeDetailAdapter?.addData(readUserInfoList)

                    val currentSize = mUrgeDetailAdapter?.data?.size ?: 0
                    // For example, with readCount 45, a first page of 20 leaves 20 < 45, so
                    // load-more is enabled; once 45 rows are loaded it is disabled.
                    if (currentSize < msgDetailBean.readCount) {
                        mBinding.refreshLayout.setEnableLoadMore(true)//启用
                    } else {
                        mBinding.refreshLayout.setEnableLoadMore(false) //禁用
                    }

                    // The last row's id and userId plus the server requestTime become the paging
                    // cursor for the next getReadMsgUserList call.
                    mViewModel.updateParams(
                        readUserInfoList.last().id,
                        readUserInfoList.last().userId,
                        msgDetailBean.requestTime
                    )
                }
            } else {
                //视图尚未绑定，延迟后重试
                CommonHelper.launchOnMain(500) {
                    // Retries with the same bean until mIsBinding is true.
                    refreshMsgDetail(msgDetailBean)
                }
            }
        }
    }

    fun setAtUserIds(atUserIds: List<Long>) {
        mAtUserIds.addAll(atUserIds)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the user info observer started in onActivityCreated.
        mViewModel.registerUserInfoObserver(false)
    }
}
