/*
 * Drives the settings screen of a one-to-one chat session, keyed by a session id taken from the
 * fragment arguments. The screen shows the peer's name and avatar, pin-to-top and do-not-disturb
 * switches, chat-record search entries, a create-group entry and a clear-history action. On view
 * creation the switches are seeded from ConfigDataCache. onActivityCreated then asks
 * P2pSettingViewModel for user info and observes three LiveData values: the user info decides
 * which sections are visible, and the two booleans write back the switch states. Toggling a switch
 * calls the view model and disables that switch until the matching LiveData emits again.
 */
package com.sysarix.kuasheng.im.ui.p2p.setting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.SwitchButton
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.ImUiKit
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.ConfigDataCache
import com.sysarix.kuasheng.im.databinding.FragmentP2pSettingBinding
import com.sysarix.kuasheng.im.model.UserExtInfo
import com.sysarix.kuasheng.im.ui.chat.ChatRecordActivity
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.TeamUtils
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import com.umeng.analytics.autotrack.FragmentTracker
import java.util.ArrayList

/**
 * 聊天会话信息界面
 */
class P2pSettingFragment : Fragment(), SwitchButton.OnChangedListener, View.OnClickListener {

    companion object {

        /**
         * Creates the fragment with no arguments, so a caller must supply "flag_session_id"
         * through arguments; otherwise mSessionId stays 0.
         */
        fun newInstance() = P2pSettingFragment()
    }

    /**
     * Scoped to this fragment; it supplies the user info, the pin and do-not-disturb states and
     * the follow check.
     */
    private val mViewModel: P2pSettingViewModel by viewModels()

    /**
     * Refreshed from the view model on each onResume.
     */
    private var isUserFocusContact = false

    private lateinit var mBinding: FragmentP2pSettingBinding

    /**
     * Stays 0 when the fragment has no arguments, and becomes -1 when arguments exist but lack
     * "flag_session_id".
     */
    private var mSessionId: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initEvents and initData, since both write straight into
        // its views.
        mBinding = FragmentP2pSettingBinding.inflate(inflater, container, false)
        // Runs first because initEvents and initData read mSessionId to look up the name, the
        // avatar and the cached config.
        initArgs()
        initEvents()
        initData()

        //加水印
        WaterMarkHelper.setWaterMark(mBinding.avatarViewParent)
        WaterMarkHelper.setWaterMark(mBinding.llFindRecord)
        WaterMarkHelper.setWaterMark(mBinding.llSwitch)
        WaterMarkHelper.setWaterMark(mBinding.llClearRecord)

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The request is issued before the observers attach; LiveData hands the latest value to an
        // observer once it becomes active, so an early result is not lost.
        mViewModel.getUserInfo(mSessionId)
        mViewModel.imUserInfo.observe(viewLifecycleOwner) { imUserInfo ->
            updateUserInfo(imUserInfo)
        }
        // Each emission sets the switch and re-enables it, which ends the disabled period started
        // in onChanged.
        mViewModel.topBoolean.observe(viewLifecycleOwner) {
            mBinding.sbMessageTop.setCheck(it)
            mBinding.sbMessageTop.isEnabled = true
        }
        mViewModel.disturbBoolean.observe(viewLifecycleOwner) {
            mBinding.sbMessageTip.setCheck(it)
            mBinding.sbMessageTip.isEnabled = true
        }

    }

    /**
     * 更新个人信息
     *
     * @param imUserInfo
     */
    private fun updateUserInfo(imUserInfo: ImUserInfo?) {
        // A null value leaves the layout as it was inflated.
        if (imUserInfo != null) {
            //A.B通用，B中员工
            if (imUserInfo.userInfo.ext.isNotEmpty()) {
                // A failed parse yields null, so hasState is false. With state 2, the avatar
                // section is shown and the create-group entry is hidden.
                val data = imUserInfo.userInfo.ext.tryParseObj(UserExtInfo::class.java)
                val hasState = data?.state == 2
                if (hasState) {
                    mBinding.flAvatar.visible(true)
                    mBinding.createTeamLayout.root.visible(false)
                }
                // This can override flAvatar again: for any userType other than 1 it hides
                // flAvatar, even when state 2 just showed it.
                updateNormalUser(imUserInfo.userInfo)
                //更新蒙层身份
                val state = UserUtils.getUserMaskState(imUserInfo.userInfo.userId)
                mBinding.userLayout.headImage.setHeadState(state)
            } else {
                //B端不是员工无
                updateNormalUser(imUserInfo.userInfo)
            }
        }
    }

    private fun updateNormalUser(userInfo: UserInfo) {
        // userType 1 shows all four sections and requests the employee number. Any other type
        // shows each section only when its s_setting flag equals 1.
        if(userInfo.userType == 1){
            mBinding.flAvatar.visible(true)
            mBinding.flFindRecord.visible(true)
            mBinding.rlSwitch.visible(true)
            mBinding.flClearRecord.visible(true)
            mViewModel.requestEmployeeNumber(mSessionId)
        } else {
            mBinding.flAvatar.visible(false)
            val data = userInfo.ext.tryParseObj(UserExtInfo::class.java) //客户的设置
            // For example, history 1 shows record search, while a missing s_setting or any other
            // value hides it.
            val hasFindRecord = (data?.s_setting?.history == 1)
            mBinding.flFindRecord.visible(hasFindRecord)
            //消息置顶或消息免打扰
            val isTopOrDisturb = (data?.s_setting?.top == 1) || (data?.s_setting?.disturb == 1)
            // The container shows if either flag is 1, and each row is then gated on its own flag.
            // With top 1 and disturb 0, the container and the pin row are visible but the
            // do-not-disturb row is hidden.
            if (isTopOrDisturb) {
                mBinding.rlSwitch.visible(true)
                //消息置顶
                mBinding.llMessageTop.visible(data?.s_setting?.top == 1)
                //消息免打扰
                mBinding.llMessage.visible(data?.s_setting?.disturb == 1)
            } else {
                mBinding.rlSwitch.visible(false)
            }
            //是否有清空选项
            val hasClearRecord = (data?.s_setting?.cleanHistory == 1)
            mBinding.flClearRecord.visible(hasClearRecord)
        }
    }

    private fun initArgs() {
        arguments?.apply {
            mSessionId = getLong("flag_session_id", -1L)
        }
    }


    /**
     * 事件初始化
     */
    private fun initEvents() {
        // Both switches share this fragment as their listener, and onChanged tells them apart by
        // view id.
        mBinding.sbMessageTop.setOnChangedListener(this)
        mBinding.sbMessageTip.setOnChangedListener(this)

        // The name and avatar are filled at once from UserUtils by session id, before any view
        // model data arrives.
        mBinding.userLayout.memberName.text =
            StringUtils.filterZhiKongStr(UserUtils.getNoStationUserName(mSessionId))
        mBinding.userLayout.headImage.loadUrl(UserUtils.getUserHead(mSessionId))
        mBinding.userLayout.headImage.setOnClickListener(this)
        //创建群组
        mBinding.createTeamLayout.memberName.text = ""
        mBinding.createTeamLayout.headImage.setImageResource(R.mipmap.ic_team_add)
        mBinding.createTeamLayout.headImage.setOnClickListener(this)

        mBinding.llClearRecord.setOnClickListener(this)

        mBinding.findRecordByContentTv.setOnClickListener(this)
        mBinding.tvFindByMessage.setOnClickListener(this)
        mBinding.tvFindByFile.setOnClickListener(this)
        mBinding.tvFindByMedia.setOnClickListener(this)
        mBinding.tvFindByLink.setOnClickListener(this)
    }

    /**
     * 开始初始化数据
     */
    private fun initData() {
        // Gives the initial switch states before the view model reports. With no cached entry,
        // both switches start unchecked.
        val data =
            ConfigDataCache.instance.getConfigData(mSessionId, 0)
        if (data != null) {
            mBinding.sbMessageTop.setCheck(data.isTopStatus)
            // Any non-zero disturbStatus counts as on, so a value of 2 also checks the switch.
            mBinding.sbMessageTip.setCheck(data.disturbStatus != 0)
        } else {
            mBinding.sbMessageTop.setCheck(false)
            mBinding.sbMessageTip.setCheck(false)
        }
    }

    override fun onResume() {
        super.onResume()
        isUserFocusContact = mViewModel.isUserFocusContact(mSessionId)
        FragmentTracker.trackFragmentResume(this)
    }

    override fun onClick(v: View) {
        // Branches compare view references. findRecordByContentTv and tvFindByMessage open the
        // same record screen with last argument 0, while file, media and link pass 1, 2 and 3.
        if (v == mBinding.findRecordByContentTv) {
            ChatRecordActivity.jumpChatRecord(requireContext(), mSessionId, 0, 0)
        } else if (v == mBinding.userLayout.headImage) {
            //详情
            UserUtils.getUserId(mSessionId)?.let { userId ->
                RouterManager.jumpProfileCardActivity(requireActivity(), userId)
            }
        } else if (v == mBinding.createTeamLayout.headImage) {
            //拉人建群
            val contacts = ArrayList<Long>().apply {
                // Holds the peer's user id when UserUtils resolves one; otherwise an empty list
                // goes to createGroup.
                UserUtils.getUserId(mSessionId)?.let { add(it) }
            }
            TeamUtils.createGroup(requireActivity(), contacts, object : RequestCallback {
                override fun onError(code: Int, error: String) {
                    ToastUtil.showWarn("建群异常:$error")
                }

                override fun onSuccess(data: Any?) {
                    ToastUtil.showComplete("创建成功")
                    if (data != null) {
                        // The success data is cast to GroupInfo so the new group's session can be
                        // opened with its groupId.
                        ImUiKit.startTeamSession(requireActivity(), (data as GroupInfo).groupId, 1, 0L)
                    }
                }
            })
        } else if (v == mBinding.llClearRecord) {
            // Captured as a local so the success callback later launches on this same non-null
            // reference.
            val activity = activity
            if (activity != null) {
                val dialog = KyeAlertDialog(activity).setText(getString(R.string.team_confirm_clear))
                dialog.setRightBtnText("清空")
                dialog.setRightBtnTextColor(Color.parseColor("#FA5151"))
                // With both flags off, the dialog closes only through its buttons.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.setOkListener {
                    // The dialog is dismissed before the clear request starts, and the result is
                    // reported only by a toast.
                    dialog.dismiss()
                    ImSdkManager.clearHistoryMessage(
                        mSessionId,
                        0,
                        object : Callback<Int> {
                            override fun onError(
                                code: Int,
                                error: String
                            ) {
                                ToastUtil.showWarn("[" + code + "] " + error)
                            }

                            override fun onSuccess(t: Int?) {
                                ToastUtil.showComplete("会话记录清除成功")
                                activity.launch {
                                    // Posts the session id under the "clear_history_message" key
                                    // so subscribers to that key can react to the cleared history.
                                    FlowBus.with<Long>("clear_history_message").post(mSessionId)
                                }
                            }

                        })
                    // Tracks the confirm button. The llClearRecord tap itself was already tracked
                    // at the end of onClick.
                    ClickTracker.trackViewOnClick(it)
                }
                dialog.show()
            }
        } else if (v == mBinding.tvFindByMessage) {
            ChatRecordActivity.jumpChatRecord(requireContext(), mSessionId, 0, 0)
        } else if (v == mBinding.tvFindByFile) {
            ChatRecordActivity.jumpChatRecord(requireContext(), mSessionId, 0, 1)
        } else if (v == mBinding.tvFindByMedia) {
            ChatRecordActivity.jumpChatRecord(requireContext(), mSessionId, 0, 2)
        } else if (v == mBinding.tvFindByLink) {
            ChatRecordActivity.jumpChatRecord(requireContext(), mSessionId, 0, 3)
        }
        // Runs for every click, matched or not.
        ClickTracker.trackViewOnClick(v)
    }


    /**
     * 会话设置变更回调
     *
     * @param v：会话设置具体View
     * @param checkState：会话设置状态
     */
    override fun onChanged(
        v: View?,
        checkState: Boolean
    ) {
        // A null view matches no branch. The view model receives only the session id, not
        // checkState.
        when (v?.id) {
            R.id.sbMessageTop -> {
                mViewModel.setConversationTop(mSessionId)
                // The switch stays disabled until topBoolean emits, so repeated taps cannot issue
                // overlapping requests.
                mBinding.sbMessageTop.isEnabled = false
            }
            R.id.sbMessageTip -> {
                mViewModel.setConversationDisturb(mSessionId)
                mBinding.sbMessageTip.isEnabled = false
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This and the following overrides call super first, then forward the lifecycle event to
        // FragmentTracker.
        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.trackFragmentPause(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
