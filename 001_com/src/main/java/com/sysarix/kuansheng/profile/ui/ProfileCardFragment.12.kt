package com.sysarix.kuansheng.profile.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.torrelia.xfyun.speech.util.StringUtil
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.biz_profile.databinding.ProfileCardBottomLayoutBinding
import com.sysarix.kuansheng.profile.net.req.UpdateUserInfoReq
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class ProfileCardFragment : BaseFragment() {

    lateinit var viewModel: ProfileCardViewMode

    private var mBinding: FragmentProfileCardBinding? = null
    private var personDetailInfo: PersonDetailInfo? = null

    private var needRefresh = false // 由于存在多层级跳转，从上一级回到当前页面时，需要刷新数据
    private var updateDutyDesc: String? = null// 存储修改后的值，如保存成功后刷新
    private var updateSignatureDesc: String? = null// 存储修改后的值，如保存成功后刷新

    var imUserId: Long? = null
        private set

    override fun onResume() {
        super.onResume()
        // Cleared before reloading so a later resume without a new jump does not fetch again.
        if (needRefresh) {
            needRefresh = false
            // With no imUserId nothing is reloaded, but the flag is still cleared.
            imUserId?.let {
                viewModel.getProfileCardData(it, null)
            }
        }
    }

    private fun initEvent() {
        //跳转到和TA私聊页
        mBinding?.run {
            bottomButtonViewParent.btnP2p.setOnClickListener {
                // Repeated fast taps are ignored so only one chat page is opened.
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

                // The buttons do nothing until imUserId is known.
                imUserId?.let { id ->
                    RouterManager.jumpP2pMessageActivity(activity, id)
                }
            }
        }

        // 名片分享
        mBinding?.run {
            bottomButtonViewParent.btnShare.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

                imUserId?.let { id ->
                    PluginService.getService(IImKitService::class.java).shareProfileCardMsg(
                        context,
                        personDetailInfo?.contactDetailInfoVO?.employeeName,
                        personDetailInfo?.contactDetailInfoVO?.headUrl,
                        id,
                        personDetailInfo?.contactDetailInfoVO?.departmentName
                    )
                }
            }
        }

        mBinding?.llWorkCircleItem?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

            // Does nothing until the profile data has loaded.
            personDetailInfo?.run {
                RouterManager.jumpWorkCircleActivity(
                    context,
                    contactDetailInfoVO?.imUserId,
                    contactDetailInfoVO?.employeeNumber,
                    contactDetailInfoVO?.employeeNameOnlyV1,
                    2
                )
            }
        }

        mBinding?.run {
            bottomButtonViewParent.btnSendPhone.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

                    imUserId?.let { id ->
                        val service = PluginService.getService(IImKitService::class.java)
                        service.call(id, activity)
                    }
            }
        }

        // 直接负责leader
        mBinding?.llLeader?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

            personDetailInfo?.contactDetailInfoVO?.leaderImUserId?.let { id ->
                needRefresh = true
                RouterManager.jumpProfileCardActivity(activity, id)
            }
        }

        // 支持leader
        mBinding?.tempSupportLeader?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

            personDetailInfo?.contactDetailInfoVO?.supportLeaderEmployeeImUserId?.let { id ->
                needRefresh = true
                RouterManager.jumpProfileCardActivity(activity, id)
            }
        }

        // 专业 leader
        mBinding?.llLeaderProfessional?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

            personDetailInfo?.contactDetailInfoVO?.techLeaderImUserId?.let { id ->
                needRefresh = true
                RouterManager.jumpProfileCardActivity(activity, id)
            }
        }

        // 岗位职责
        if (isSelfAccount()) {
            mBinding?.llResponsibilitie?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

                personDetailInfo?.run {
                    // Newlines are stripped before editing, and input is capped at 100 characters.
                    RouterManager.jumpNormEditActivity(
                        activity,
                        10089,
                        "岗位职责",
                        StringUtils.delNewline(contactDetailInfoVO?.dutyDesc),
                        100,
                        true
                    )
                }
            }
            mBinding?.iconRemarkRight?.visibility = View.VISIBLE

            // 签名
            mBinding?.qianMingContent?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

                // The signature is capped at 60 characters; a null autograph opens the editor with
                // no preset text.
                RouterManager.jumpNormEditActivity(
                    activity,
                    10087,
                    "签名",
                    personDetailInfo?.contactDetailInfoVO?.autograph?.run {
                        StringUtil.delNewline(this)
                    },
                    60,
                    true
                )
            }
        }
    }

    /**
     * 编辑结束回调
     */
    fun onSetResult(requestCode: Int, data: Intent?) {
        // 10089 and 10087 are the request codes passed to jumpNormEditActivity for duty and
        // signature; any other code is ignored and nothing is sent.
        when (requestCode) {
            10089 -> {
                changInfo(
                    UpdateUserInfoReq().apply {
                        openId = PluginService.getService(IUserService::class.java).openId
                        dutyDesc = data?.getStringExtra("value")
                        // Kept so the page can show the new duty text once the save succeeds,
                        // without a full reload.
                        updateDutyDesc = dutyDesc
                    },
                    10089
                )
            }
            10087 -> {
                changInfo(
                    UpdateUserInfoReq().apply {
                        openId = PluginService.getService(IUserService::class.java).openId
                        signature = data?.getStringExtra("value")
                        // Kept so the page can show the new signature once the save succeeds,
                        // without a full reload.
                        updateSignatureDesc = signature
                    },
                    10087
                )
            }
        }
    }

    /**
     * Set to the request code (10089 or 10087) before the request goes out, so the result handler
     * knows which field was saved.
     */
    var mUpdateType = 0 //区分更新的是岗位职责还是签名
    var updateTips = ""

    /**
     * A null request is dropped without touching mUpdateType or calling the view model.
     */
    private fun changInfo(updateReq: UpdateUserInfoReq?, updateType: Int = 0) {
        updateReq?.let {
            mUpdateType = updateType
            viewModel.updateUserInfo(it)
        }
    }
}
