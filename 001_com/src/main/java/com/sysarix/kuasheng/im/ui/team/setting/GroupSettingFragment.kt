/*
 * Shows and edits the settings of one group conversation, identified by a session id and type read
 * from the fragment arguments. onCreateView builds the views and wires click and switch listeners.
 * onActivityCreated starts the view model loads and observes its LiveData, so each result redraws
 * one part of the screen. The switches call the view model and stay disabled until the matching
 * observer reports back. Destructive actions go through one confirmation dialog whose title string
 * decides which action runs, and the view model's current groupInfo and groupRole values are read
 * by several handlers.
 */
package com.sysarix.kuasheng.im.ui.team.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.SwitchButton
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.ConfigDataCache
import com.sysarix.kuasheng.im.databinding.FragmentTeamSettingBinding
import com.sysarix.kuasheng.im.model.OperationBean
import com.sysarix.kuasheng.im.ui.chat.ChatRecordActivity
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.ui.team.member.GroupMemberActivity
import com.sysarix.kuasheng.im.ui.team.member.transform.GroupTransformOwnerActivity
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch

/**
 * Handles clicks for every settings row and state changes for the three switches itself,
 * dispatching on the view id.
 */
class GroupSettingFragment : BaseFragment(), View.OnClickListener, SwitchButton.OnChangedListener {

    companion object {
        fun newInstance(): GroupSettingFragment {
            return GroupSettingFragment()
        }
    }

    /**
     * Scoped to this fragment, so the group info, role and member LiveData read by the handlers
     * below all come from one instance.
     */
    private val mViewModel: GroupSettingViewModel by viewModels()
    /**
     * Holds a mix of ImGroupMember and OperationBean items, and each type is drawn by its own
     * registered binder.
     */
    private var mMemberAdapter: BaseBinderAdapter? = null

    /**
     * Stays 0L when the arguments lack the key, and is passed unchanged to every view model,
     * router and SDK call.
     */
    var mSessionId: Long = 0L
    /**
     * Compared against 2 in several places to hide quit and manager entries.
     */
    private var mSessionType = 0
    private lateinit var mBinding: FragmentTeamSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentTeamSettingBinding.inflate(inflater, container, false)
        // Must run before initViews, because initViews reads mSessionType and would otherwise
        // always see the default 0.
        initArgs()
        initViews()
        initEvents()
        initAdapter()
        initWaterMark()
        return mBinding.root
    }

    private fun initViews() {
        // Sets the initial state only; updateGroupRole later rewrites the same views once the role
        // is known.
        if (mSessionType == 2) {
            visible(mBinding.tvQuitGroup, false)
            visible(mBinding.vDismissGroupLine, false)
        }
        WaterMarkHelper.setWaterMark(
            mBinding.root,
            Color.parseColor("#F0F3F9"),
            Color.parseColor("#F3F4F6")
        )
    }

    private fun initArgs() {
        arguments?.let {
            // With no arguments bundle both fields keep their defaults of 0.
            mSessionId = it.getLong("flag_session_id", 0L)
            mSessionType = it.getInt("flag_session_type", 0)
        }
    }

    private fun initWaterMark() {
        WaterMarkHelper.setWaterMark(mBinding.llTeamInfoLayout)
        WaterMarkHelper.setWaterMark(mBinding.llMemberLayout)
        WaterMarkHelper.setWaterMark(mBinding.llGroupAnnounce)
        WaterMarkHelper.setWaterMark(mBinding.llOwnerOrManagerOp)
        WaterMarkHelper.setWaterMark(mBinding.llFindRecord)
        WaterMarkHelper.setWaterMark(mBinding.llTopAndTipContent)
        WaterMarkHelper.setWaterMark(mBinding.llClearRecord)
        WaterMarkHelper.setWaterMark(mBinding.llQuitOrDismiss)
        WaterMarkHelper.setWaterMark(mBinding.llFindRecordOut)
    }

    private fun initEvents() {
        mBinding.llTeamInfoLayout.setOnClickListener(this)
        mBinding.llMemberLayout.setOnClickListener(this)
        mBinding.tvMemberCount.setOnClickListener(this)
        mBinding.llGroupAnnounce.setOnClickListener(this)
        mBinding.llGroupManager.setOnClickListener(this)
        mBinding.llGroupMute.setOnClickListener(this)
        mBinding.tvGroupFile.setOnClickListener(this)
        mBinding.llFindRecord.setOnClickListener(this)
        mBinding.llFindRecordOut.setOnClickListener(this)
        mBinding.tvFindByMessage.setOnClickListener(this)
        mBinding.tvFindByMessageOut.setOnClickListener(this)
        mBinding.tvFindByFile.setOnClickListener(this)
        mBinding.tvFindByFileOut.setOnClickListener(this)
        mBinding.tvFindByMedia.setOnClickListener(this)
        mBinding.tvFindByMediaOut.setOnClickListener(this)
        mBinding.tvFindByLink.setOnClickListener(this)
        mBinding.tvFindByLinkOut.setOnClickListener(this)
        mBinding.llMessageSyn.setOnClickListener(this)
        mBinding.llClearRecord.setOnClickListener(this)
        mBinding.llClearRecordOut.setOnClickListener(this)
        mBinding.tvQuitGroup.setOnClickListener(this)
        mBinding.tvDismissGroup.setOnClickListener(this)

        // All three switches share onChanged, which tells them apart by view id.
        mBinding.sbMessageTop.setOnChangedListener(this);
        mBinding.sbMessageTip.setOnChangedListener(this);
        mBinding.sbAssistant.setOnChangedListener(this);
    }

    private fun initAdapter() {
        // Members are laid out as a single horizontal row.
        mBinding.rvMembers.layoutManager = KyeLinearLayoutManger(context, RecyclerView.HORIZONTAL, false)
        mMemberAdapter = BaseBinderAdapter(ArrayList())
        // The adapter picks a binder by item class, so both member and operation items can sit in
        // the same list.
        mMemberAdapter!!.addItemBinder(ImGroupMember::class.java, GroupMemberBinder())
        // The operation binder gets the view model so its tiles can act on the same group state.
        mMemberAdapter!!.addItemBinder(OperationBean::class.java, GroupOperationBinder(mViewModel))
        mBinding.rvMembers.adapter = mMemberAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ids read in onCreateView reach the view model here, before the three loading calls
        // that follow.
        mViewModel.init(mSessionId, mSessionType)
        // Paired with the unregister call in onDestroy, so the listener lives for the whole
        // fragment, not just its view.
        mViewModel.registerOnGroupManagerListener(true)
        mViewModel.getGroupInfo(mSessionId)
        mViewModel.getGroupMemberInfo(mSessionId)
        mViewModel.getGroupMemberList(mSessionId)
        // Bound to viewLifecycleOwner, so the subscription ends when the view is destroyed.
        registerFlowBusListener()

        mViewModel.groupInfo.observe(viewLifecycleOwner, { imGroupInfo ->
            updateGroupInfo(imGroupInfo)
        })

        mViewModel.groupRole.observe(viewLifecycleOwner, { groupRoleBean ->
            updateGroupRole(groupRoleBean)
        })

        mViewModel.groupMemberList.observe(viewLifecycleOwner, { imGroupMembers ->
            updateGroupMembers(imGroupMembers)
        })

        // Re-enables the top switch that onChanged disabled while the request was running.
        mViewModel.topBoolean.observe(viewLifecycleOwner, { check ->
            mBinding.sbMessageTop.setCheck(check)
            mBinding.sbMessageTop.isEnabled = true
        })

        // The pair's first value names the switch (0 message tip, 1 assistant), matching the third
        // argument onChanged passes to setConversationDisturb. A tip result also shows or hides
        // the assistant row to match and resets the assistant to off.
        mViewModel.disturbBoolean.observe(viewLifecycleOwner, { result ->
            when (result.first) {
                0 -> {
                    mBinding.sbMessageTip.setCheck(result.second)
                    mBinding.sbMessageTip.isEnabled = true
                    visible(mBinding.llMessageAssistantTip, result.second)
                    visible(mBinding.vAssistantLine, result.second)
                    mBinding.sbAssistant.setCheck(false)
                }
                1 -> {
                    mBinding.sbAssistant.setCheck(result.second)
                    mBinding.sbAssistant.isEnabled = true
                }
            }
        })

        mViewModel.showLoading.observe(viewLifecycleOwner, { show ->
            if (show) {
                showLoading()
            } else {
                dismissLoading()
            }
        })

        // Fires after getAnnouncementList from the announcement click. With no announcements,
        // users with write permission or an owner or manager role go to the create page and
        // everyone else to the list. A non-empty list always opens the list page.
        mViewModel.announcementList.observe(viewLifecycleOwner, { list ->
            if (list.isNullOrEmpty()) {
                if (KyeModulePermissionUtils.hasAnnounceWriteOp() || GroupHelper.instance.isOwnerOrManager(mViewModel.groupRole.value)) {
                    RouterManager.jumpAnnounceCreateOrEditActivity(mSessionId, mSessionType)
                } else {
                    RouterManager.jumpAnnounceListActivity(mSessionId, mSessionType)
                }
            } else {
                RouterManager.jumpAnnounceListActivity(mSessionId, mSessionType)
            }
        })
    }

    private fun registerFlowBusListener() {
        // Finishes the host activity only when the posted id equals this session, so events for
        // other groups are ignored.
        FlowBus.with<Long>("transform_member")
            .register(viewLifecycleOwner) {
                if (it == mSessionId) {
                    activity?.finish()
                }
            }
    }

    private fun updateGroupInfo(imGroupInfo: ImGroupInfo) {
        // A non-member sees only the llOutGroup block and none of the in-group fields are filled.
        if (imGroupInfo.isValidMember) {
            mBinding.tvTeamName.text = imGroupInfo.name
            mBinding.tvTeamIntroduce.text = imGroupInfo.introduction
            visible(mBinding.tvTeamIntroduce, !imGroupInfo.introduction.isNullOrEmpty())
            var teamGroupDefaultIconId: Int
            // Group type 2 gets the corp default icon, no QR code and a label drawable to the
            // right of the name; other types get the normal icon with the QR code.
            if (imGroupInfo.type == 2) {
                teamGroupDefaultIconId = R.mipmap.icon_corp_team_kye
                visible(mBinding.ivTeamQrCode, false)
                val drawable = resources.getDrawable(
                    com.sysarix.kuasheng.common.ui.R.mipmap.icon_label_team_corp, null
                )
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                drawable.setBounds(
                    0, 0, drawable.minimumWidth, drawable.minimumHeight
                )
                mBinding.tvTeamName.setCompoundDrawables(null, null, drawable, null)
            } else {
                teamGroupDefaultIconId = R.mipmap.icon_normal_team_kye
                visible(mBinding.ivTeamQrCode, true)
            }
            // The corner radius is 8dp converted to pixels, and teamGroupDefaultIconId is the
            // fallback image.
            mBinding.ivTeamIcon.loadCorner(imGroupInfo.icon ?: "",
                KyDisplayUtil.dp2px(8F),
                teamGroupDefaultIconId)
            // The count gets the 人 suffix, e.g. 12 becomes "12人".
            mBinding.tvMemberCount.text = imGroupInfo.memberCount.toString() + "人"
            // The cached config seeds the switches before the view model reports. With no cache
            // entry, top and tip are turned off but the assistant switch and its row are left
            // untouched.
            val configDataBean = ConfigDataCache.instance
                .getConfigData(mSessionId, mSessionType)
            if (configDataBean == null) {
                mBinding.sbMessageTop.setCheck(false)
                mBinding.sbMessageTip.setCheck(false)
            } else {
                mBinding.sbMessageTop.setCheck(configDataBean.isTopStatus)
                // disturbStatus 2 turns tip and assistant on, 1 turns only tip on, and any other
                // value turns both off. The assistant row is visible exactly when tip is on.
                if (configDataBean.disturbStatus == 2) {
                    mBinding.sbMessageTip.setCheck(true)
                    mBinding.sbAssistant.setCheck(true)
                    visible(mBinding.llMessageAssistantTip, true)
                    visible(mBinding.vAssistantLine, true)
                } else if (configDataBean.disturbStatus == 1) {
                    mBinding.sbMessageTip.setCheck(true)
                    mBinding.sbAssistant.setCheck(false)
                    visible(mBinding.llMessageAssistantTip, true)
                    visible(mBinding.vAssistantLine, true)
                } else {
                    mBinding.sbMessageTip.setCheck(false)
                    mBinding.sbAssistant.setCheck(false)
                    visible(mBinding.llMessageAssistantTip, false)
                    visible(mBinding.vAssistantLine, false)
                }
            }
            visible(mBinding.llInGroup, true)
            visible(mBinding.llOutGroup, false)
        } else {
            visible(mBinding.llInGroup, false)
            visible(mBinding.llOutGroup, true)
        }
    }

    private fun updateGroupMembers(groupMemberBeans: List<ImGroupMember>?) {
        // Null and empty lists both hide the member row.
        if (groupMemberBeans.isNullOrEmpty()) {
            mBinding.rvMembers.visibility = View.GONE
        } else {
            mBinding.rvMembers.visibility = View.VISIBLE
            // If group info has not arrived yet, the row is made visible but the method returns
            // before touching the adapter, so its old contents stay.
            val imGroupInfo = mViewModel.groupInfo.value ?: return
            // The adapter is cleared and then refilled on each update, so repeated emissions do
            // not add duplicates.
            mMemberAdapter?.data?.clear()
            mMemberAdapter?.notifyDataSetChanged()
            if (imGroupInfo.type == 2) {
                if (GroupHelper.instance.isOwnerOrManager(mViewModel.groupRole.value)
                    || KyeModulePermissionUtils.hasGroupMemberManager()
                ) {
                    // At most five members are shown, e.g. 8 members yield the first 5, followed
                    // by the two operation tiles 2 and 1.
                    mMemberAdapter?.addData(if (groupMemberBeans.size > 5) groupMemberBeans.subList(0, 5) else groupMemberBeans)
                    mMemberAdapter?.addData(OperationBean(2, mSessionId, mSessionType))
                    mMemberAdapter?.addData(OperationBean(1, mSessionId, mSessionType))
                } else {
                    mMemberAdapter?.addData(if (groupMemberBeans.size > 5) groupMemberBeans.subList(0, 5) else groupMemberBeans)
                }
            } else if (imGroupInfo.type == 1) {
                if (GroupHelper.instance.isOwnerOrManager(mViewModel.groupRole.value)
                    || KyeModulePermissionUtils.hasGroupMemberManager()
                ) {
                    mMemberAdapter?.addData(if (groupMemberBeans.size > 5) groupMemberBeans.subList(0, 5) else groupMemberBeans)
                    mMemberAdapter?.addData(OperationBean(2, mSessionId, mSessionType))
                    mMemberAdapter?.addData(OperationBean(1, mSessionId, mSessionType))
                } else {
                    mMemberAdapter?.addData(if (groupMemberBeans.size > 5) groupMemberBeans.subList(0, 5) else groupMemberBeans)
                    mMemberAdapter?.addData(OperationBean(2, mSessionId, mSessionType))
                }
            } else {
                mBinding.rvMembers.visibility = View.GONE
            }
        }
    }

    /**
     * Sets entry visibility from the role. An owner gets the manager entry, the dismiss entry and
     * the quit entry (quit only when mSessionType is not 2). A manager who is not the owner loses
     * the whole quit/dismiss frame when mSessionType is 2, and otherwise gets only quit. Other
     * members get the owner-like quit/dismiss layout only with the dismiss permission, and see the
     * manager op frame only with the manager-op permission.
     */
    private fun updateGroupRole(imGroupMember: ImGroupMember?) {
        val isOwnerOrManager = GroupHelper.instance.isOwnerOrManager(imGroupMember)
        if (isOwnerOrManager) {
            if (GroupHelper.instance.isOwner(imGroupMember)) {
                visible(mBinding.llGroupManager, true)
                visible(mBinding.vManagerLine, true)
                if (mSessionType == 2) {
                    visible(mBinding.tvQuitGroup, false)
                    visible(mBinding.vDismissGroupLine, false)
                } else {
                    visible(mBinding.tvQuitGroup, true)
                    visible(mBinding.vDismissGroupLine, true)
                }
                visible(mBinding.tvDismissGroup, true)
                visible(mBinding.flQuitOrDismiss, true)
            } else {
                if (mSessionType == 2) {
                    visible(mBinding.llGroupManager, false)
                    visible(mBinding.vManagerLine, false)
                    visible(mBinding.flQuitOrDismiss, false)
                } else {
                    visible(mBinding.llGroupManager, true)
                    visible(mBinding.vManagerLine, true)
                    visible(mBinding.vDismissGroupLine, false)
                    visible(mBinding.tvDismissGroup, false)
                    visible(mBinding.flQuitOrDismiss, true)
                }
            }
            visible(mBinding.flOwnerOrManagerOp, true)
        } else {
            if (mSessionType == 2) {
                visible(mBinding.llGroupManager, false)
                visible(mBinding.vManagerLine, false)
            } else {
                visible(mBinding.llGroupManager, true)
                visible(mBinding.vManagerLine, true)
            }
            visible(mBinding.flOwnerOrManagerOp, KyeModulePermissionUtils.hasGroupManagerOp())
            if (KyeModulePermissionUtils.hasGroupDismissOp()) {
                if (mSessionType == 2) {
                    visible(mBinding.tvQuitGroup, false)
                    visible(mBinding.vDismissGroupLine, false)
                } else {
                    visible(mBinding.tvQuitGroup, true)
                    visible(mBinding.vDismissGroupLine, true)
                }
                visible(mBinding.tvDismissGroup, true)
                visible(mBinding.flQuitOrDismiss, true)
            } else {
                if (mSessionType == 2) {
                    visible(mBinding.tvQuitGroup, false)
                    visible(mBinding.vDismissGroupLine, false)
                    visible(mBinding.tvDismissGroup, false)
                    visible(mBinding.flQuitOrDismiss, false)
                } else {
                    visible(mBinding.tvQuitGroup, true)
                    visible(mBinding.vDismissGroupLine, false)
                    visible(mBinding.tvDismissGroup, false)
                    visible(mBinding.flQuitOrDismiss, true)
                }
            }
        }
        // A null member leaves the message-tip rows as they were and only resets the title to the
        // group name.
        if (imGroupMember != null) {
            if (imGroupMember.roleLevel == 3) {
                //预览成员不显示消息提醒设置
                visible(mBinding.llMessageTip, false)
                visible(mBinding.llMessageAssistantTip, false)
                visible(mBinding.vAssistantLine, false)
                visible(mBinding.vMessageTipLine, false)
            } else {
                visible(mBinding.llMessageTip, true)
                visible(mBinding.vMessageTipLine, true)
            }
            // tvTeamName is also written by updateGroupInfo, so whichever observer fires last
            // decides whether the remark or the group name is shown.
            if (imGroupMember.remarks.isNullOrEmpty()) {
                val imGroupInfo = mViewModel.groupInfo.value
                mBinding.tvTeamName.text = imGroupInfo?.name
            } else {
                mBinding.tvTeamName.text = imGroupMember.remarks
            }
        } else {
            val imGroupInfo = mViewModel.groupInfo.value
            mBinding.tvTeamName.text = imGroupInfo?.name
        }
    }

    /**
     * Compares ids through an if-chain, and the click is tracked at the end for every view,
     * matched or not.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.llTeamInfoLayout) {
            val imGroupInfo = mViewModel.groupInfo.value
            if (imGroupInfo != null) {
                RouterManager.jumpGroupInfo(
                    requireContext(),
                    imGroupInfo.groupId,
                    mSessionType
                )
            }
        } else if (id == R.id.llMemberLayout || id == R.id.tvMemberCount) {
            // Does nothing until group info has loaded. Group type 2 opens the corp member page
            // and the others open GroupMemberActivity in list mode.
            val imGroupInfo = mViewModel.groupInfo.value
            if (imGroupInfo != null) {
                if (imGroupInfo.type == 2) {
                    RouterManager.jumpCorpGroupMember(activity, mSessionId, mSessionType, 0)
                } else {
                    GroupMemberActivity.jumpSelectMember(
                        requireActivity(),
                        mSessionId,
                        mSessionType,
                        0,
                        false,
                        false
                    ) {
                        it?.data
                    }
                }
            }
        } else if (id == R.id.llGroupAnnounce) {
            // The network is checked first. The request's result reaches the announcementList
            // observer, which does the navigation.
            if (NetworkUtils.isAvailable(AppGlobals.get())) {
                mViewModel.getAnnouncementList(mSessionId)
            } else {
                ToastUtil.showWarn(resources.getString(R.string.team_announce_network_toast))
            }
        } else if (id == R.id.llGroupManager) {
            RouterManager.jumpGroupManager(
                requireActivity(),
                mSessionId,
                mSessionType
            )
        } else if (id == R.id.llGroupMute) {
            RouterManager.jumpGroupMuteManagerActivity(mSessionId, mSessionType)
        } else if (id == R.id.tvGroupFile) {
            // Opens the file list by route path, passing the session id under team_id.
            RouterManager.router(
                "/module/TeamFileListActivity",
                mutableMapOf("team_id" to mSessionId)
            )
        } else if (id == R.id.llFindRecord || id == R.id.llFindRecordOut) {
            // The last argument picks the record category: 0 for the whole record and for
            // messages, 1 files, 2 media, 3 links. Each entry has an in-group and an out-of-group
            // view bound to the same branch.
            ChatRecordActivity.jumpChatRecord(
                requireContext(),
                mSessionId,
                mSessionType,
                0
            )
        } else if (id == R.id.tvFindByMessage || id == R.id.tvFindByMessageOut) {
            ChatRecordActivity.jumpChatRecord(
                requireContext(),
                mSessionId,
                mSessionType,
                0
            )
        } else if (id == R.id.tvFindByFile || id == R.id.tvFindByFileOut) {
            ChatRecordActivity.jumpChatRecord(
                requireContext(),
                mSessionId,
                mSessionType,
                1
            )
        } else if (id == R.id.tvFindByMedia || id == R.id.tvFindByMediaOut) {
            ChatRecordActivity.jumpChatRecord(
                requireContext(),
                mSessionId,
                mSessionType,
                2
            )
        } else if (id == R.id.tvFindByLink || id == R.id.tvFindByLinkOut) {
            ChatRecordActivity.jumpChatRecord(
                requireContext(),
                mSessionId,
                mSessionType,
                3
            )
        } else if (id == R.id.llMessageSyn) {
            // Shows the shared not-yet-available toast.
            com.sysarix.kuasheng.common.ui.ext.ToastUtil.deving()
        } else if (id == R.id.llClearRecord || id == R.id.llClearRecordOut) {
            // The confirmed action runs later in showDialog's OK listener, not here.
            val teamConfirmClear = getString(R.string.team_confirm_clear)
            showDialog(teamConfirmClear)
        } else if (id == R.id.tvDismissGroup) {
            val teamConfirmDismiss = getString(R.string.team_confirm_dismiss_team)
            showDialog(teamConfirmDismiss)
        } else if (id == R.id.tvQuitGroup) {
            // An owner is asked to transfer ownership before leaving. Other members get the plain
            // quit confirmation.
            if (GroupHelper.instance.isOwner(mViewModel.groupRole.value)) {
                val teamConfirmtransfer = getString(R.string.team_confirm_transfer_owner)
                showDialog(teamConfirmtransfer)
            } else {
                val teamConfirmQuit = getString(R.string.team_confirm_quit_team)
                showDialog(teamConfirmQuit)
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Top and tip are disabled until the topBoolean or disturbBoolean observer re-enables them.
     * The assistant switch keeps checkState, is disabled, and then sends disturb type 1.
     */
    override fun onChanged(v: View?, checkState: Boolean) {
        when (v?.id) {
            R.id.sbMessageTop -> {
                mViewModel.setConversationTop(mSessionId, mSessionType)
                mBinding.sbMessageTop.isEnabled = false
            }
            R.id.sbMessageTip -> {
                mViewModel.setConversationDisturb(mSessionId, mSessionType, 0)
                mBinding.sbMessageTip.isEnabled = false
            }
            R.id.sbAssistant -> {
                mBinding.sbAssistant.setCheck(checkState)
                mBinding.sbAssistant.isEnabled = false
                mViewModel.setConversationDisturb(mSessionId, mSessionType, 1)
            }
            else -> {}
        }
    }

    /**
     * The title doubles as the action key: it is compared with the resource strings both to style
     * the buttons and, in the OK listener, to pick the action. The first matching branch wins.
     */
    private fun showDialog(title: String) {
        val kyeAlertDialog = KyeAlertDialog(requireContext())
            .setText(title)
        kyeAlertDialog.setCanceledOnTouchOutside(false)
        if (title == getString(R.string.team_confirm_clear)) {
            kyeAlertDialog.setRightBtnText("清空")
            kyeAlertDialog.setRightBtnTextColor(Color.parseColor("#FA5151"))
        } else if (title == getString(R.string.team_confirm_dismiss_team)) {
            // 解散群聊
        } else if (title == getString(R.string.team_confirm_transfer_owner)) {
            kyeAlertDialog.setRightBtnText("转让群主")
        } else if (title == getString(R.string.team_confirm_quit_team)) {
            // 退出群聊
        }
        // The dialog is dismissed before the chosen action starts.
        kyeAlertDialog.setOkListener { v ->
            kyeAlertDialog.dismiss()
            if (title == getString(R.string.team_confirm_clear)) {
                clearHistoryMessage()
            } else if (title == getString(R.string.team_confirm_dismiss_team)) {
                dismissGroup()
            } else if (title == getString(R.string.team_confirm_transfer_owner)) {
                // The quit runs only if the transfer screen returns a result with non-null data,
                // so backing out leaves the user in the group.
                GroupTransformOwnerActivity.jumpSelectMember(
                    requireActivity(),
                    mSessionId,
                    mSessionType,
                    true
                ) {
                    if (it?.data != null) {
                        quitGroup()
                    }
                }
            } else if (title == getString(R.string.team_confirm_quit_team)) {
                quitGroup()
            }
            ClickTracker.trackViewOnClick(v)
        }
        kyeAlertDialog.show()
    }

    /**
     * Clears through the SDK directly instead of the view model. On success it posts this session
     * id on clear_history_message, launched from the activity, so nothing is posted once the
     * fragment is detached.
     */
    private fun clearHistoryMessage() {
        ImSdkManager.clearHistoryMessage(
            mSessionId,
            mSessionType,
            object : Callback<Int> {
                override fun onSuccess(data: Int?) {
                    ToastUtil.showComplete("会话记录清除成功")
                    activity?.launch {
                        FlowBus.with<Long>("clear_history_message")
                            .post(mSessionId)
                    }
                }

                override fun onError(code: Int, error: String?) {
                    ToastUtil.showWarn("[$code] $error")
                }
            })
    }

    /**
     * On success the toast, the quit_group broadcast with a null payload and the activity finish
     * all run inside launchOnMain. On error the server message is shown, or a fallback string when
     * it is null or empty.
     */
    private fun quitGroup() {
        mViewModel.quitGroup(mSessionId, object : RequestCallback {
            override fun onSuccess(param: Any?) {
                launchOnMain {
                    ToastUtil.showComplete(
                        AppGlobals.get().getString(R.string.team_toast_quit_success)
                    )
                    lifecycleScope.launch {
                        FlowBus.with<Void?>("quit_group").post(null)
                    }
                    activity?.finish()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                ToastUtil.showWarn(
                    if (errorMsg.isNullOrEmpty()) AppGlobals.get().getString(R.string.team_toast_quit_fail) else errorMsg
                )
            }
        })
    }

    /**
     * On success the app returns to the home route with CLEAR_TOP and SINGLE_TOP, so an existing
     * home instance is reused and the screens above it are removed, and then this activity
     * finishes. Errors are handled like quitGroup.
     */
    private fun dismissGroup() {
        mViewModel.dismissGroup(mSessionId, object : RequestCallback {
            override fun onSuccess(param: Any?) {
                ToastUtil.showComplete(
                    AppGlobals.get().getString(R.string.team_toast_dismiss_group_suc)
                )
                activity?.let {
                    ARouter.getInstance()
                        .build("/biz_main/HomeActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation(it)
                    it.finish()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                ToastUtil.showWarn(
                    if (errorMsg.isNullOrEmpty()) AppGlobals.get().getString(R.string.team_toast_dismiss_group_fail) else errorMsg
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Hides the keyboard only when some view in the activity holds focus.
        val token = activity?.currentFocus
        token?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in onActivityCreated. This happens in onDestroy, so it
        // outlives view recreation.
        mViewModel.registerOnGroupManagerListener(false)
    }
}
