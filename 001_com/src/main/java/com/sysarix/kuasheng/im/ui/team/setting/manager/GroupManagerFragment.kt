/*
 * Shows a group's management settings: a switch for invite confirmation, a switch for admin-only
 * invites, and entries for setting admins and transferring ownership. The session id and type come
 * from the fragment arguments. The view model then loads the group info and a member record, and
 * LiveData observers use them to set both switches and show or hide the normal-team and owner
 * sections. A switch change disables both switches and sends one request that also carries the
 * other switch's current state; the matching result observer flips that switch when the value is
 * true and enables both again.
 */
package com.sysarix.kuasheng.im.ui.team.setting.manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.SwitchButton
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupManagerBinding
import com.sysarix.kuasheng.im.ui.team.member.transform.GroupTransformOwnerActivity
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class GroupManagerFragment : BaseFragment(), SwitchButton.OnChangedListener,
    View.OnClickListener {

    private lateinit var mBinding: FragmentGroupManagerBinding
    private val mViewModel: GroupManagerViewModel by viewModels()

    /**
     * Stays 0 when no arguments are set. It is passed to every view model call and compared with
     * ids from the transfer event.
     */
    private var mSessionId = 0L
    private var mSessionType = 0

    companion object {
        fun newInstance(): GroupManagerFragment {
            return GroupManagerFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupManagerBinding.inflate(inflater, container, false)
        initArgs()
        initView()
        initEvents()
        return mBinding.root
    }

    /**
     * Runs in onCreateView, before onActivityCreated, so the view model is set up with these
     * argument values rather than the zero defaults.
     */
    private fun initArgs() {
        val bundle = arguments
        if (bundle != null) {
            mSessionId = bundle.getLong("flag_session_id", 0L)
            mSessionType = bundle.getInt("flag_session_type", 0)
        }
    }

    private fun initView() {
        mBinding.itemInviteConfirm.itemTitle.text =
            getString(R.string.team_setting_invite_confirm)
        mBinding.itemInviteConfirm.tvTip.text =
            getString(R.string.team_setting_invite_confirm_tip)
        mBinding.itemInvite.itemTitle.text =
            getString(R.string.team_setting_invite_only_admin)
        mBinding.itemInvite.tvTip.text = getString(R.string.team_setting_invite_tip)
        mBinding.itemTeamManager.itemTitle.text =
            getString(R.string.team_setting_set_admin)
        mBinding.itemTeamOwner.itemTitle.text =
            getString(R.string.team_setting_transfer_owner)
        WaterMarkHelper.setWaterMark(mBinding.llNormalTeamOp)
        WaterMarkHelper.setWaterMark(mBinding.llOwnerOp)
    }

    private fun initEvents() {
        mBinding.itemInvite.itemRoot.setOnClickListener(this)
        mBinding.itemInviteConfirm.itemSwitchBtn.setOnChangedListener(this)
        mBinding.itemInvite.itemSwitchBtn.setOnChangedListener(this)
        mBinding.itemTeamManager.itemRoot.setOnClickListener(this)
        mBinding.itemTeamOwner.itemRoot.setOnClickListener(this)
    }


    /**
     * Views are matched by identity. In both branches the inner if/else passes the other switch's
     * state unchanged, so a call always sends the new state plus the other switch's current state.
     * Example: turning confirmation on while invite is off calls switchInviteConfirm(id, true,
     * false). Both switches stay disabled until a confirm or invite value comes back.
     */
    override fun onChanged(v: View, checkState: Boolean) {
        if (v === mBinding.itemInviteConfirm.itemSwitchBtn) {
            setSwitchBtnEnable(false)
            val check = mBinding.itemInvite.itemSwitchBtn.check
            if (checkState) { //open confirm
                if (check) { //open invite
                    mViewModel.switchInviteConfirm(mSessionId, true, true)
                } else {
                    mViewModel.switchInviteConfirm(mSessionId, true, false)
                }
            } else { //close confirm
                mViewModel.switchInviteConfirm(mSessionId, false, check)
            }
        } else if (v === mBinding.itemInvite.itemSwitchBtn) {
            setSwitchBtnEnable(false)
            val check = mBinding.itemInviteConfirm.itemSwitchBtn.check
            if (checkState) { //open invite
                if (check) { //open confirm
                    mViewModel.switchInvite(mSessionId, true, true)
                } else {
                    mViewModel.switchInvite(mSessionId, true, false)
                }
            } else { //close invite
                mViewModel.switchInvite(mSessionId, false, check)
            }
        }
    }

    override fun onClick(v: View) {
        if (v === mBinding.itemTeamManager.itemRoot) { //group manager
            RouterManager.jumpGroupManagerListActivity(
                requireActivity(), mSessionId, mSessionType
            )
        } else if (v === mBinding.itemTeamOwner.itemRoot) { //transform owner
            // The result callback finishes the host activity only when the picker returns an
            // intent. A cancelled pick leaves the screen open.
            GroupTransformOwnerActivity.jumpSelectMember(
                requireActivity(), mSessionId, mSessionType, false
            ) { result: ActivityResult? ->
                if (result?.data != null) {
                    activity?.finish()
                }
            }
        }
        // Runs for every click, including views that match no branch.
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * init must run before the listener is registered and before the loads, so they use this
     * session. The observers are attached after the requests are sent. Because LiveData hands over
     * its latest value when an observer attaches, a result that arrived early still reaches the
     * views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.init(mSessionId, mSessionType)
        mViewModel.registerOnGroupManagerListener(true)
        mViewModel.getGroupInfo(mSessionId)
        mViewModel.getGroupMember(mSessionId)

        mViewModel.getGroupInfo().observe(viewLifecycleOwner) { data ->
            updateGroupInfo(data)
        }

        mViewModel.getGroupRole().observe(viewLifecycleOwner) { data ->
            updateGroupMemberRole(data)
        }

        // true toggles the confirm switch and false leaves it as it is. In both cases both
        // switches are enabled again, so a false result still unlocks them.
        mViewModel.getConfirmValue().observe(viewLifecycleOwner) { data ->
            if (data) {
                mBinding.itemInviteConfirm.itemSwitchBtn.check =
                    !mBinding.itemInviteConfirm.itemSwitchBtn.check
            }
            setSwitchBtnEnable(true)
        }

        mViewModel.getInviteValue().observe(viewLifecycleOwner) { data ->
            if (data) {
                mBinding.itemInvite.itemSwitchBtn.check =
                    !mBinding.itemInvite.itemSwitchBtn.check
            }
            setSwitchBtnEnable(true)
        }

        // Handles ownership-transfer events sent over the bus with a group id. The screen closes
        // only when the id equals this session's id.
        FlowBus.with<Long>("transform_member").register(viewLifecycleOwner) { result ->
            if (result == mSessionId) {
                activity?.finish()
            }
        }
    }

    /**
     * Maps the group fields onto the views: beinviteMode 1 turns confirmation on, and inviteMode 1
     * turns admin-only invites on; any other value turns the switch off. Example: type 2 with
     * inviteMode 0 leaves invite off and hides the normal-team section.
     */
    private fun updateGroupInfo(imGroupInfo: ImGroupInfo) {
        val confirm = imGroupInfo.beinviteMode == 1
        val invite = imGroupInfo.inviteMode == 1
        mBinding.itemInviteConfirm.itemSwitchBtn.check = confirm
        mBinding.itemInvite.itemSwitchBtn.check = invite
        if (imGroupInfo.type == 2) {
            CommonHelper.visible(mBinding.llNormalTeamOp, false)
        } else {
            CommonHelper.visible(mBinding.llNormalTeamOp, true)
        }
    }

    private fun updateGroupMemberRole(imGroupMember: ImGroupMember) {
        // Only roleLevel 1 shows the owner section; any other level hides it.
        if (imGroupMember.roleLevel == 1) {
            CommonHelper.visible(mBinding.llOwnerOp, true)
        } else {
            CommonHelper.visible(mBinding.llOwnerOp, false)
        }
    }

    /**
     * Both switches always change together, so neither can be used while a request from the other
     * is pending.
     */
    private fun setSwitchBtnEnable(enable: Boolean) {
        mBinding.itemInviteConfirm.itemSwitchBtn.isEnabled = enable
        mBinding.itemInvite.itemSwitchBtn.isEnabled = enable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered with true in onActivityCreated. It runs in onDestroy,
        // not when the view is destroyed.
        mViewModel.registerOnGroupManagerListener(false)
    }

}
