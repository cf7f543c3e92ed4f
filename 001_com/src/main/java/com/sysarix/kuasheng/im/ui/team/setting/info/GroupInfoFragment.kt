/*
 * Shows a group's details (icon, name, the current user's remark, introduction and QR-code entry)
 * and routes each row to an edit screen. The session id and type come from the fragment arguments
 * and are handed to GroupInfoViewModel. Two LiveData streams from the view model drive the binding
 * methods: one carries group info and the other carries the user's member role. Row clicks either
 * open the edit screen with a field code or show a blocking tip dialog when the user lacks edit
 * rights. The view-model listener is registered in onActivityCreated and unregistered in
 * onDestroy.
 */
package com.sysarix.kuasheng.im.ui.team.setting.info

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentTeamInfoBinding
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 群详情
 */
class GroupInfoFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentTeamInfoBinding
    private val mViewModel by viewModels<GroupInfoViewModel>()

    /**
     * Both fields keep 0 when arguments are absent or lack the keys.
     */
    private var mSessionId: Long = 0
    private var mSessionType = 0

    companion object {
        fun newInstance(): GroupInfoFragment {
            return GroupInfoFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentTeamInfoBinding.inflate(inflater, container, false)
        // Must run here, because onActivityCreated later reads mSessionId and mSessionType to set
        // up the view model.
        initArgs()
        initEvents()
        //设置横铺水印
        WaterMarkHelper.setWaterMark(mBinding.root, Color.parseColor("#F0F3F9"), Color.parseColor("#F3F4F6"))
        return mBinding.root
    }

    private fun initArgs() {
        arguments?.run {
            mSessionId = getLong("flag_session_id", 0L)
            mSessionType = getInt("flag_session_type", 0)
        }
    }

    private fun initEvents() {
        mBinding.llTeamHead.setOnClickListener(this)
        mBinding.llTeamName.setOnClickListener(this)
        mBinding.llTeamMark.setOnClickListener(this)
        mBinding.llTeamIntroduce.setOnClickListener(this)
        mBinding.llTeamQrCode.setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init receives the ids before the listener registration and the fetch below use the view
        // model.
        mViewModel.init(mSessionId, mSessionType)
        mViewModel.registerOnGroupManagerListener(true)
        // The call with an id starts a load. The no-argument overload returns the LiveData that is
        // observed against the view lifecycle, so binding happens whenever a value arrives.
        mViewModel.getGroupInfo(mSessionId)//刷新群信息
        mViewModel.getGroupInfo().observe(viewLifecycleOwner) {
            bindGroupInfoView(it)
        }
        mViewModel.getGroupRole().observe(viewLifecycleOwner) {
            bindGroupRoleView(it)
        }
    }

    private fun bindGroupInfoView(imGroupInfo: ImGroupInfo) {
        //群类型
        val corTeamsHeadError: Int
        // Type 2 uses the corporate placeholder icon, hides the QR row and shows the introduction.
        // Any other type uses the normal placeholder, shows the QR row and hides the introduction.
        if (imGroupInfo.type == 2) {
            corTeamsHeadError = R.mipmap.icon_corp_team_kye
            mBinding.llTeamQrCode.visible(false)
            mBinding.llTeamIntroduce.visible(true)
            mBinding.vIntroduceLine.visible(true)
            mBinding.tvIntroduce.text = imGroupInfo.introduction
        } else {
            corTeamsHeadError = R.mipmap.icon_normal_team_kye
            mBinding.llTeamQrCode.visible(true)
            mBinding.vIntroduceLine.visible(false)
            mBinding.llTeamIntroduce.visible(false)
        }
        //群头像
        mBinding.ivTeamIcon.loadCorner(imGroupInfo.icon ?: "", dp2px(8f), corTeamsHeadError)
        //群名称
        mBinding.tvTeamName.text = imGroupInfo.name
    }

    private fun bindGroupRoleView(groupMember: ImGroupMember) {
        //备注
        mBinding.tvMark.text = if (groupMember.remarks.isNullOrEmpty()) "未设置" else groupMember.remarks
        //是否群主|管理员
        val isOwnerOrManager = GroupHelper.instance.isOwnerOrManager(groupMember) || KyeModulePermissionUtils.hasGroupInfoEditManagerOp()
        // The edit arrows appear when GroupHelper reports owner or manager, or when the module
        // permission grants group-info editing.
        mBinding.ivNameRight.visible(isOwnerOrManager)
        mBinding.ivHeadRight.visible(isOwnerOrManager)
        mBinding.ivIntroduceRight.visible(isOwnerOrManager)
        //右侧二维码
        val isHideQr = mSessionType == 2

        // The QR row is hidden for session type 2 or when the cached group info has inviteMode 1.
        // If no group info is cached yet, inviteMode reads as null and the row stays visible.
        // bindGroupInfoView also toggles this row, so whichever observer fires last decides it.
        if (isHideQr ||
            mViewModel.getGroupInfo().value?.inviteMode == 1) {
            mBinding.llTeamQrCode.visible(false)
        } else {
            mBinding.llTeamQrCode.visible(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration is tied to onDestroy, mirroring the registration made once in
        // onActivityCreated.
        mViewModel.registerOnGroupManagerListener(false)
    }

    /**
     * The fourth argument to jumpGroupInfoEdit depends on the clicked row: 1 for head, 2 for name,
     * 3 for remark, 4 for QR code and 5 for introduction.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llTeamHead -> {//职群头像
                // This check asks the view model for the role instead of using the member last
                // bound in bindGroupRoleView.
                if (mViewModel.isOwnerOrManager() || KyeModulePermissionUtils.hasGroupInfoEditManagerOp()) {
                    RouterManager.jumpGroupInfoEdit(context, mSessionId, mSessionType, 1, true)
                } else {
                    //普通成员不可编辑
                    showSimpleDialog(getString(R.string.team_confirm_update_head_tip))
                }
            }
            R.id.llTeamName -> {//职群名称
                if (mViewModel.isOwnerOrManager() || KyeModulePermissionUtils.hasGroupInfoEditManagerOp()) {
                    RouterManager.jumpGroupInfoEdit(context, mSessionId, mSessionType, 2, true)
                } else {
                    //普通成员不可编辑
                    showSimpleDialog(getString(R.string.team_confirm_update_name_tip))
                }
            }
            // Remark and QR code open the editor without any role or permission check.
            R.id.llTeamMark -> {//我的群备注
                RouterManager.jumpGroupInfoEdit(context, mSessionId, mSessionType, 3, true)
            }
            R.id.llTeamIntroduce -> {//群介绍
                if (mViewModel.isOwnerOrManager() || KyeModulePermissionUtils.hasGroupInfoEditManagerOp()) {
                    RouterManager.jumpGroupInfoEdit(context, mSessionId, mSessionType, 5, true)
                } else {
                    //普通成员不可编辑
                    showSimpleDialog(getString(R.string.team_confirm_update_introduce_tip))
                }
            }
            R.id.llTeamQrCode -> {
                RouterManager.jumpGroupInfoEdit(context, mSessionId, mSessionType, 4, true)
            }
            else -> {

            }
        }
        // Tracking runs for every click, including unmatched ids and a null view.
        ClickTracker.trackViewOnClick(view)
    }

    private fun showSimpleDialog(tips: String) {
        // The dialog has a single button and cannot be cancelled by back press or an outside
        // touch, so only the OK listener dismisses it.
        val dialog = KyeAlertDialog(requireActivity())
            .setText(tips)
        dialog.setSingleBnt(true)
        dialog.setMessageTextColor(Color.parseColor("#03050D"))
        dialog.setCenterBtnText("我知道了")
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOkListener { v ->
            dialog.dismiss()
            ClickTracker.trackViewOnClick(v)
        }
        dialog.show()
    }
}
