/*
 * Shows the group invitation read from a scanned code and lets the logged-in user join that group.
 * The ScanInviterBean comes from the fragment arguments while the view is created. Once the
 * activity exists, the header is filled from it and the fragment starts observing the view model's
 * loading and success LiveData. Tapping the add button asks the view model to invite the current
 * user. A success signal opens the group session and closes the host activity.
 */
package com.sysarix.kuasheng.im.ui.team.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentTeamScanEnterBinding
import com.sysarix.kuasheng.im.model.ScanInviterBean
import com.sysarix.kuasheng.im.ui.team.apply.notify.GroupApplyNotifyAdapter

/**
 * @desc: 扫码进群
 */
class GroupScanEnterGroupFragment : BaseFragment() {

    companion object {
        fun newInstance(): GroupScanEnterGroupFragment {
            return GroupScanEnterGroupFragment()
        }
    }

    private val mViewModel: GroupScanEnterGroupViewModel by viewModels()
    private var mAdapter: GroupApplyNotifyAdapter? = null
    /**
     * Stays null when there are no arguments or no "flag_data" entry; then the header is left
     * unfilled and the add button does nothing.
     */
    private var mScanInviterBean: ScanInviterBean? = null

    private lateinit var mBinding: FragmentTeamScanEnterBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTeamScanEnterBinding.inflate(inflater, container, false)
        // Must run here so the bean is set before onActivityCreated fills the header and before
        // any click reads it.
        initArgs()
        initEvent()
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mScanInviterBean?.let {
            mBinding.ivHead.loadUrl(it.icon, R.mipmap.icon_normal_team_kye)
            mBinding.tvName.text =it.groupName
            // For example, a memberCount of 12 shows "(共 12 人)".
            mBinding.tvCount.text = "(共 ${it.memberCount} 人)"
        }


        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        }

        // Any emitted value opens the session, though the view model only posts true. A missing
        // groupId falls back to 0, and finishing the activity leaves the scan screen.
        mViewModel.inviterSuc.observe(viewLifecycleOwner) {
            ImUiKit.startTeamSession(
                requireActivity(),
                mScanInviterBean?.groupId ?: 0,
                1, 0
            )
            requireActivity().finish()
        }
    }

    private fun initEvent() {
        mBinding.addBtn.setOnClickListener {
            // Drops rapid repeat taps so only one invite request is sent.
            if (ViewUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            if (NetworkUtils.isAvailable(AppGlobals.get())) {
                mScanInviterBean?.let {
                    // Only the logged-in user's id is sent. A null groupId becomes 0 and a missing
                    // inviterId becomes -1.
                    mViewModel.inviteGroup(
                        it.groupId ?: 0,
                        longArrayOf(ImSdkManager.getLoginUserId()), it.inviterId?.toInt() ?: -1
                    )
                }
            } else {
                // When offline, no request is made and only a warning toast is shown.
                ToastUtil.showWarn("网络异常，请稍候再试")
            }
        }
    }

    private fun initArgs() {
        arguments?.let {
            mScanInviterBean = it.getParcelable<ScanInviterBean>("flag_data")
        }
    }

}
