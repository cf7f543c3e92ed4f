/*
 * Shows one group-join invitation (the inviter, how many colleagues they invite into which group,
 * and an optional reason) with a selectable list of the invited members, and lets the user approve
 * or reject the selected members. The notify bean comes from the fragment arguments. onCreateView
 * builds the binding, click listeners and adapter, and onActivityCreated then registers the view
 * model's listener, requests the member list and observes its LiveData. Selection lives in the
 * adapter's selectUserIds, and the agree and disagree covers and listeners are toggled to match
 * whether any member is selected. A true accept result sets RESULT_OK on the host activity and
 * finishes it.
 */
package com.sysarix.kuasheng.im.ui.team.apply.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentTeamApplyDetailBinding
import com.sysarix.kuasheng.im.model.GroupApplyMemberBean
import com.sysarix.kuasheng.im.model.GroupApplyNotifyBean
import com.sysarix.kuasheng.im.widget.RejectApplyDialog
import com.umeng.analytics.autotrack.ClickTracker

class GroupApplyDetailFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentTeamApplyDetailBinding

    private val mViewModel: GroupApplyDetailViewModel by viewModels()

    /**
     * Stays null when there are no arguments or no parcelable under the key, in which case the
     * view model calls use apply id 0 and no header info is shown.
     */
    private var mApplyBean: GroupApplyNotifyBean? = null

    companion object {
        fun newInstance(): GroupApplyDetailFragment {
            return GroupApplyDetailFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first because initEvents and initAdapter both reach into its
        // views.
        mBinding = FragmentTeamApplyDetailBinding.inflate(inflater, container, false)
        initArgs()
        initEvents()
        initAdapter()
        return mBinding.root
    }

    private fun initArgs() {
        arguments?.let {
            mApplyBean = it.getParcelable("extra_data")
        }
    }

    private fun initEvents() {
        mBinding.tvAgree.setOnClickListener(this@GroupApplyDetailFragment)
        mBinding.tvDisagree.setOnClickListener(this@GroupApplyDetailFragment)
    }

    private var mAdapter: GroupApplyDetailAdapter? = null
    private fun initAdapter() {
        mBinding.run {
            recyclerView.layoutManager = KyeLinearLayoutManger(getContext(), 1, false)
            mAdapter = GroupApplyDetailAdapter()
            recyclerView.adapter = mAdapter
            // A tap toggles that member's id in the adapter selection. If two members are selected
            // and one is tapped, the count drops to 1 and the buttons stay active. Tapping the
            // last one drops it to 0, which shows both covers and clears both listeners, so the
            // buttons do nothing.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as GroupApplyMemberBean
                if (mAdapter!!.isSelect(item.userId)) {
                    mAdapter!!.removeSelect(item.userId)
                } else {
                    mAdapter!!.addSelect(item.userId)
                }
                // The whole list is redrawn so the tapped row shows its new selection state.
                mAdapter!!.notifyDataSetChanged()
                if (mAdapter!!.selectUserIds.size > 0) {
                    agreeCover.visibility = View.GONE
                    disagreeCover.visibility = View.GONE
                    tvDisagree.setOnClickListener(this@GroupApplyDetailFragment)
                    tvAgree.setOnClickListener(this@GroupApplyDetailFragment)
                } else {
                    agreeCover.visibility = View.VISIBLE
                    disagreeCover.visibility = View.VISIBLE
                    tvDisagree.setOnClickListener(null)
                    tvAgree.setOnClickListener(null)
                }
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered here and unregistered in onDestroy.
        mViewModel.registerOnGroupManagerListener(true)
        val applyId = mApplyBean?.applyId ?: 0L
        mViewModel.getGroupApplyMemberList(applyId, isShowLoading = true)
        loadApplyInfo()
        // When an update arrives, the bottom buttons stay visible only while invitationStatus is
        // exactly 0. The member list is then fetched again without the loading spinner.
        mViewModel.updateApplyNotifyBean.observe(viewLifecycleOwner) {
            if (it?.invitationStatus == null || it.invitationStatus != 0) {
                mBinding.bottomLayout.visibility = View.GONE
            } else {
                mBinding.bottomLayout.visibility = View.VISIBLE
            }
            mViewModel.getGroupApplyMemberList(mApplyBean?.applyId ?: 0L, isShowLoading = false)
        }

        mViewModel.showLoadingBoolean.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        mViewModel.groupApplyMemberBeanList.observe(viewLifecycleOwner) {
            // The spinner is dismissed before the empty check, so an empty result still hides it.
            // An empty list leaves the adapter data, selection and covers as they were.
            dismissLoading()
            if (it.isNullOrEmpty()) {
                return@observe
            }
            mAdapter?.setList(it)

            // Every loaded member is added to the selection, so by default an action applies to
            // the whole list, and the buttons are enabled.
            if (it != null && it.size > 0) {
                it.forEach {
                    mAdapter?.addSelect(it.userId)
                }
                mBinding.agreeCover.visibility = View.GONE
                mBinding.disagreeCover.visibility = View.GONE
                mBinding.tvDisagree.setOnClickListener(this@GroupApplyDetailFragment)
                mBinding.tvAgree.setOnClickListener(this@GroupApplyDetailFragment)
            }
        }

        mViewModel.acceptBoolean.observe(viewLifecycleOwner) {
            // Only a true value closes the screen, and the caller receives an empty intent with
            // RESULT_OK.
            if (it == true) {
                val intent = Intent()
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }
    }

    private fun loadApplyInfo() {
        mApplyBean?.run {
            mBinding.tvName.text = inviterName
            mBinding.ivHead.loadCorner(
                inviterIcon,
                KyDisplayUtil.dp2px(8f),
                com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
            )
            //想邀请count位同事加入群聊"groupName"
            mBinding.tvTip.text = String.format(
                "想邀请%s位同事加入群聊\"%s\"",
                memberNum,
                groupName
            )

            val applyReason = mApplyBean?.applyReason
            if (applyReason.isNullOrEmpty()) {
                mBinding.tvReason.visibility = View.GONE
            } else {
                mBinding.tvReason.visibility = View.VISIBLE
                mBinding.tvReason.text = applyReason
            }

            // The same rule as the updateApplyNotifyBean observer: the buttons show only for a
            // status of 0, and null counts as any other status.
            if (mApplyBean!!.invitationStatus == null || mApplyBean!!.invitationStatus != 0) {
                mBinding.bottomLayout.visibility = View.GONE
            } else {
                mBinding.bottomLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {
        // A second click on the same view within 1000 ms is still tracked but does nothing else.
        if (ViewClickUtil.isFastDoubleClick(v, 1000)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        when (v.id) {
            // Rejection calls acceptGroupApply with action 2 and agreement with action 1. With an
            // empty selection neither button sends anything.
            R.id.tvDisagree -> {
                mApplyBean?.let { applyBean ->
                    val selectIds = mAdapter?.selectUserIds?.toLongArray()
                    if (selectIds != null && selectIds.isNotEmpty()) {
                        // Only groupType 2 asks for a reason through RejectApplyDialog. Every
                        // other type, including null, rejects at once with an empty reason.
                        if (applyBean.groupType == null || applyBean.groupType != 2) {
                            mViewModel.acceptGroupApply(
                                applyBean.applyId ?: 0,
                                selectIds,
                                2,
                                ""
                            )
                        } else {
                            RejectApplyDialog(requireActivity(), object : RejectApplyDialog.Callback {
                                override fun onNext(content: String) {
                                    mViewModel.acceptGroupApply(
                                        applyBean.applyId ?: 0,
                                        selectIds,
                                        2,
                                        content
                                    )
                                }

                                // Cancelling the dialog sends nothing, so the selection and screen
                                // stay as they were.
                                override fun onCancel() {
                                }

                            }).showDialog()
                        }
                    }
                }
            }
            R.id.tvAgree -> {
                mApplyBean?.let { applyBean ->
                    val selectIds = mAdapter?.selectUserIds?.toLongArray()
                    if (selectIds != null && selectIds.isNotEmpty()) {
                        mViewModel.acceptGroupApply(applyBean.applyId ?: 0, selectIds, 1, "")
                    }
                }
            }
        }
        // A handled click is tracked after its action has been dispatched.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.registerOnGroupManagerListener(false)
    }

}
