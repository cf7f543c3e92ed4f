package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.view.View
import androidx.core.content.ContextCompat
import com.torrelia.xfyun.speech.util.DensityUtil
import com.torrelia.xfyun.speech.util.StringUtil
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class ProfileCardSplittingFragment : BaseFragment() {


    private var needRefresh = false

    private var imUserId: Long? = null

    private var mBinding: FragmentProfileCardBinding? = null

    private var personDetailInfo: PersonDataBaseInfo? = null

    private fun initEvent() {
        mBinding?.bottomButtonViewParent?.btnP2p?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            // Without an IM user id there is no one to chat with, so the tap only gets tracked.
            imUserId?.let {
                RouterManager.jumpP2pMessageActivity(activity, it)
            }
            ClickTracker.trackViewOnClick(v)
        }
        mBinding?.bottomButtonViewParent?.btnShare?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            imUserId?.let {
                PluginService.getService(IImKitService::class.java)
                    .shareProfileCardMsg(
                        context,
                        personDetailInfo?.employeeInfo?.employeeName,
                        personDetailInfo?.employeeInfo?.headUrl,
                        it,
                        personDetailInfo?.employeeInfo?.departmentName
                    )
            }
            ClickTracker.trackViewOnClick(v)
        }
        mBinding?.llWorkCircleItem?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            if (null != personDetailInfo) {
                RouterManager.jumpWorkCircleActivity(
                    context,
                    personDetailInfo?.employeeInfo?.imUserId,
                    personDetailInfo?.employeeInfo?.employeeNumber,
                    personDetailInfo?.employeeInfo?.employeeNameOnlyV1,
                    2
                )
            }
            ClickTracker.trackViewOnClick(v)
        }
        mBinding?.bottomButtonViewParent?.btnSendPhone?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            imUserId?.let {
                PluginService.getService(IImKitService::class.java)
                    .call(it, activity)
            }
            ClickTracker.trackViewOnClick(v)
        }
        mBinding?.llLeader?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            // The early return keeps the tap from being tracked twice when a leader is present;
            // with no leader id the tap is only tracked.
            personDetailInfo?.employeeInfo?.leaderImUserId?.let {
                // Marks the card for reload, since the user is leaving this card to view the
                // leader's and may come back.
                needRefresh = true
                RouterManager.jumpProfileCardActivity(activity, it)
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            ClickTracker.trackViewOnClick(v)
        }
        mBinding?.tempSupportLeader?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            // Same flow as the leader row, keyed on the support leader's IM user id.
            personDetailInfo?.supportLeader?.supportLeaderEmployeeImUserId?.let {
                needRefresh = true
                RouterManager.jumpProfileCardActivity(activity, it)
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            ClickTracker.trackViewOnClick(v)
        }
        // The edit entry points are wired only on the user's own card; on other cards these rows
        // stay without listeners.
        if (isSelfAccount()) {
            //编辑岗位职责
            mBinding?.llResponsibilitie?.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    ClickTracker.trackViewOnClick(v)
                    return@setOnClickListener
                }
                if (null != personDetailInfo) {
                    // 10089 is the code for the duty edit and 100 its length limit; newlines are
                    // stripped before the text goes into the editor.
                    RouterManager.jumpNormEditActivity(
                        activity,
                        10089,
                        "岗位职责",
                        StringUtils.delNewline(personDetailInfo?.employeeInfo?.dutyDesc),
                        100,
                        true
                    )
                }
                ClickTracker.trackViewOnClick(v)
            }
            mBinding?.iconRemarkRight?.visibility = View.VISIBLE
            //编辑签名
            mBinding?.qianMingContent?.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    ClickTracker.trackViewOnClick(v)
                    return@setOnClickListener
                }
                // Unlike the duty row this opens even before data loads, passing null text; 10087
                // is the signature code with a limit of 60.
                RouterManager.jumpNormEditActivity(
                    activity,
                    10087,
                    "签名",
                    personDetailInfo?.employeeInfo?.autograph?.let { StringUtil.delNewline(it) },
                    60,
                    true
                )
                ClickTracker.trackViewOnClick(v)
            }
        }
    }

    private fun initGlobalMuteUI(personDataBaseInfo: PersonDataBaseInfo?) {
        // Muting yourself is not offered, so the tag is hidden and no width is adjusted for your
        // own card.
        if (this.isSelfAccount()) {
            mBinding?.tvMuteContent?.visibility = View.GONE
            return
        }
        val permissionGlobalMute = personDataBaseInfo?.permissionInfo?.showGlobalMute == true
        // mute == 1 means the employee is currently muted in all group chats
        val globalMute = personDetailInfo?.globalMute?.mute == 1

        if (permissionGlobalMute) {
            mBinding?.tvMuteContent?.visibility = View.VISIBLE
            mBinding?.tvMuteContent?.text = if (globalMute) "已禁言" else "群聊禁言"
            mBinding?.tvMuteContent?.isSelected = globalMute
            mBinding?.tvMuteContent?.setOnClickListener { v ->
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showWarn(getString(com.sysarix.kuansheng.biz_profile.R.string.net_broken))
                    ClickTracker.trackViewOnClick(v)
                    return@setOnClickListener
                }
                // The tag's selected state mirrors the current mute state, so the dialog asks to
                // open mute when it is not selected and to lift it when it is.
                showMuteHasPermissionDialog(!v.isSelected)
                ClickTracker.trackViewOnClick(v)
            }
            // With the mute tag shown the name gets less room; the metal label, when visible,
            // takes a further 32dp in both branches (80 vs 112, 160 vs 188).
            mBinding?.cardName?.maxWidth = DensityUtil.dip2px(
                context,
                if (mBinding?.ivMetalLabel?.visibility == View.VISIBLE) 80F else 112F
            )
        } else {
            mBinding?.tvMuteContent?.visibility = View.GONE
            // Clearing the listener keeps a tag hidden on a later refresh from still reacting to
            // taps.
            mBinding?.tvMuteContent?.setOnClickListener(null)
            mBinding?.cardName?.maxWidth = DensityUtil.dip2px(
                context,
                if (mBinding?.ivMetalLabel?.visibility == View.VISIBLE) 160F else 188F
            )
        }
    }

    private fun showMuteHasPermissionDialog(openMute: Boolean) {
        val title = if (openMute) "确定开启群聊禁言？" else "确定解除群聊禁言？"
        val text =
            if (openMute) "开启后，该员工在所有群都不能发言，只能单聊。确定开启群聊禁言？" else "解除后，该员工可在任何群正常发言。确定解除禁言？"
        // With no attached activity the dialog is null and every later call on it is skipped.
        val dialog = activity?.let {
            KyeAlertDialog(it)
                .setText(text)
        }
        dialog?.setTitleText(title)
        dialog?.setRightBtnText("确定")
        context?.let {
            dialog?.setRightBtnTextColor(ContextCompat.getColor(it, com.sysarix.kuasheng.common.ui.R.color.color_7972FE))
        }
        dialog?.setOkListener { v ->
            dialog.dismiss()
            requestSetGlobalMute(openMute)
            ClickTracker.trackViewOnClick(v)
        }
        // Only the OK button confirms; an outside touch cannot dismiss the dialog by accident.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }
}
