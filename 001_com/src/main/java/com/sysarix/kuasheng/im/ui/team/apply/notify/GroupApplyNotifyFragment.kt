/*
 * Shows a list of group join applications and lets the user approve one, reject one with a typed
 * reason, or open its detail screen. The list comes from GroupApplyNotifyViewModel LiveData and
 * goes into GroupApplyNotifyAdapter, either as a whole new list or as single-row updates matched
 * by applyId. Every successful approve, reject or detail result asks the view model to load the
 * list again, so the screen is rebuilt from that fresh load. The binding must be inflated before
 * initAdapter runs. The group listener is registered in onActivityCreated and released in
 * onDestroy.
 */
package com.sysarix.kuasheng.im.ui.team.apply.notify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentTeamApplyNotifyBinding
import com.sysarix.kuasheng.im.model.GroupApplyNotifyBean
import com.sysarix.kuasheng.im.ui.team.apply.detail.GroupApplyDetailActivity
import com.sysarix.kuasheng.im.widget.RejectApplyDialog

class GroupApplyNotifyFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the observers and initAdapter read it, so neither may run before
     * inflation.
     */
    private lateinit var mBinding: FragmentTeamApplyNotifyBinding
    /**
     * Scoped to this fragment, so it lives as long as the fragment, not the host activity.
     */
    private val mViewModel: GroupApplyNotifyViewModel by viewModels()
    /**
     * Stays null until initAdapter runs, which is why later calls use safe calls.
     */
    private var mAdapter: GroupApplyNotifyAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTeamApplyNotifyBinding.inflate(inflater, container, false)
        initAdapter()
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 注册群监听器
        mViewModel.registerOnGroupManagerListener(true)
        mViewModel.getGroupApplyList()

        // Updates rows in place: every adapter row whose applyId equals the pushed bean's takes
        // its approver id, approver name and status, and setData redraws that row. For example, a
        // push for applyId 42 refreshes only the row holding 42 and leaves the others as they
        // were.
        mViewModel.updateApplyNotifyBean.observe(viewLifecycleOwner) {
            mAdapter?.data?.forEachIndexed { index, bean ->
                if (bean.applyId == it.applyId) {
                    bean.applyId = it.applyId
                    bean.approverId = it.approverId
                    bean.approverName = it.approverName
                    bean.invitationStatus = it.invitationStatus
                    mAdapter?.setData(index, bean)
                }
            }
        }
        mViewModel.showLoadingBoolean.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // A null or empty list hides the recycler and shows the empty layout. Any other list
        // replaces the adapter's rows and scrolls to the last row. The count check keeps
        // scrollToPosition from getting -1.
        mViewModel.groupApplyNotifyBeanList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                mBinding.recycler.isVisible = false
                mBinding.emptyLayout.isVisible = true
            } else {
                mBinding.recycler.isVisible = true
                mBinding.emptyLayout.isVisible = false
                mAdapter?.setList(it)
                val count = mAdapter?.itemCount ?: 0
                if (count >= 1) {
                    mBinding.recycler.scrollToPosition(count - 1)
                }
            }
        }
    }


    private fun initAdapter() {
        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mAdapter = GroupApplyNotifyAdapter()
        mBinding.recycler.adapter = mAdapter

        // Registers these ids so that a tap on them reaches the child-click listener below, not
        // the item-click listener.
        mAdapter?.addChildClickViewIds(
            R.id.tvAgree,
            R.id.tvReject,
            R.id.tvDetail,
            R.id.tvResultText
        )

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as GroupApplyNotifyBean
            // 仅待处理且群类型不为 2 的申请可进入详情
            if (bean.invitationStatus != null && bean.invitationStatus == 0 && bean.groupType != 2) {
                // The detail screen reports back through this lambda, and the list is only
                // reloaded when it returns data.
                GroupApplyDetailActivity.jump(requireActivity(), bean) {
                    if (it?.data != null) {
                        mViewModel.getGroupApplyList()
                    }
                }
            }
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as GroupApplyNotifyBean
            // Drops a second tap on the same view within 1000 ms, so a fast double tap does not
            // send two approvals.
            if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tvDetail -> {
                    GroupApplyDetailActivity.jump(requireActivity(), bean) {
                        if (it?.data != null) {
                            mViewModel.getGroupApplyList()
                        }
                    }
                }

                R.id.tvAgree -> {
                    // Approving passes 1 and an empty message. A missing applyId or inviterId is
                    // sent as 0.
                    ImSdkManager.acceptGroupApply(
                        bean.applyId ?: 0L,
                        longArrayOf(bean.inviterId ?: 0L),
                        1,
                        "",
                        object : RequestCallback {
                            override fun onSuccess(data: Any?) {
                                mViewModel.getGroupApplyList()
                            }

                            override fun onError(code: Int, message: String?) {
                                // Only the code is shown here, while the reject path prefers the
                                // server message.
                                ToastUtil.showWarn("审批失败:${code}")
                            }
                        })
                }

                R.id.tvReject -> {
                    // The SDK call is only made when the dialog confirms. It passes 2 with the
                    // entered reason, and cancelling does nothing.
                    RejectApplyDialog(requireActivity(), object : RejectApplyDialog.Callback {
                        override fun onNext(content: String) {
                            ImSdkManager.acceptGroupApply(
                                bean.applyId ?: 0L,
                                longArrayOf(bean.inviterId ?: 0L),
                                2,
                                content,
                                object : RequestCallback {
                                    override fun onSuccess(data: Any?) {
                                        ToastUtil.showComplete("已拒绝入群")
                                        mViewModel.getGroupApplyList()
                                    }

                                    override fun onError(code: Int, message: String?) {
                                        ToastUtil.showWarn(message ?: "审批失败:${code}")
                                    }
                                })
                        }

                        override fun onCancel() {
                        }

                    }).showDialog()
                }
            }
        }
    }

    /**
     * Lets the host reload the list from outside, for example when this page becomes visible
     * again.
     */
    fun refreshData() {
        mViewModel.getGroupApplyList()
    }


    /**
     * Unregistering here undoes the registration made in onActivityCreated, so the listener does
     * not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销群监听器
        mViewModel.registerOnGroupManagerListener(false)
    }


    companion object {
        fun newInstance(): GroupApplyNotifyFragment {
            return GroupApplyNotifyFragment()
        }
    }
}
