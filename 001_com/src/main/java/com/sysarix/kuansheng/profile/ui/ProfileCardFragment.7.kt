package com.sysarix.kuansheng.profile.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.ActResourceDataManager
import com.sysarix.kuansheng.profile.net.res.AliveActivityVo
import com.sysarix.kuansheng.profile.net.res.CanSetGlobalMuteResp
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.utils.SpanUtils

/**
 * 个人名片页
 */
@SuppressLint("CheckResult")
class ProfileCardFragment : BaseFragment() {

    private val TAG = "TAG_ProfileCardFragment"
    private var mBinding: FragmentProfileCardBinding? = null
    private var personDetailInfo: PersonDetailInfo? = null

    //是否是常联系人
    private var isFrequentContact = false

    private lateinit var viewModel: ProfileCardViewMode

    private fun initFrequentContact() {
        // The own account gets no frequent-contact icon or click handler.
        if (isSelfAccount()) {
            return
        }
        // A null contact record counts as not a frequent contact.
        isFrequentContact = personDetailInfo?.contactDetailInfoVO?.frequentContact == true
        mBinding?.topBar?.setIv2RightIconRes(if (isFrequentContact)
            R.mipmap.icon_added_communication2
        else R.mipmap.icon_unadd_communication)

        mBinding?.topBar?.iv2RightIcon?.setOnClickListener {
            // Removing a frequent contact asks for confirmation first; adding one is requested
            // directly.
            if (isFrequentContact) {
                showDeleteFrequentContactDialog()
            } else {
                requestChangeFrequentContacts()
            }
        }
    }

    private fun setActBigRoundPicFrame(detailInfo: AliveActivityVo?, targetView: ImageView?) {
        // Each missing input (view, activity data, activity code or picture URL) hides the frame
        // instead of showing a stale image.
        if (targetView == null) {
            return
        }
        if (detailInfo == null) {
            targetView.visibility = View.GONE
            return
        }
        val actCode = detailInfo.activityCode
        if (TextUtils.isEmpty(actCode)) {
            targetView.visibility = View.GONE
            return
        }
        val actResourceInfo = ActResourceDataManager.getInstance().getActResource(
            actCode)
        KyLog.dt("UserStateHelper2", "actResourceInfo = ${JSON.toJSONString(detailInfo)}")
        val bigPicUrl = actResourceInfo.bigHeadPic
        if (TextUtils.isEmpty(bigPicUrl)) {
            targetView.visibility = View.GONE
        } else {
            Glide.with(this).load(bigPicUrl).into(targetView)
            targetView.visibility = View.VISIBLE
        }
    }

    /**
     * 刷新全员禁言 UI
     */
    private fun refreshGlobalMuteUI() {
        if (isSelfAccount()) {
            mBinding?.tvMuteContent?.visibility = View.GONE
            return
        }
        // Only an explicit true from the response shows the mute button; null or false hides it
        // and clears its listener.
        val canGroupMuteContent = personDetailInfo?.canSetGlobalMuteResp?.displayFlag
        //是否全员禁言
        val isGlobalMute = personDetailInfo?.canSetGlobalMuteResp?.mute?.toInt() == 1
        if (canGroupMuteContent == true) {
            mBinding?.tvMuteContent?.visibility = View.VISIBLE
            mBinding?.tvMuteContent?.setText(if (isGlobalMute) "已禁言" else "群聊禁言")
            mBinding?.tvMuteContent?.setSelected(isGlobalMute)
            mBinding?.tvMuteContent?.setOnClickListener {
                // With no network the dialog is never shown and a warning toast appears instead.
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showWarn(getString(R.string.net_broken))
                    return@setOnClickListener
                }
                personDetailInfo?.canSetGlobalMuteResp?.run {
                    // The button's selected state mirrors the current mute state, so the dialog is
                    // asked for the opposite: a selected (muted) button leads to unmuting.
                    showGlobalMuteAlertDialog(this, !it.isSelected)
                }
            }
            // The name width shrinks when the mute label is shown: 112dp, or 80dp when the medal
            // label is visible; without the label it is 188dp, or 160dp with the medal.
            mBinding?.cardName?.maxWidth = DensityUtil.dip2px(context, 112f + if (mBinding?.ivMetalLabel?.isVisible == true) -32 else 0)
        } else {
            mBinding?.tvMuteContent?.visibility = View.GONE
            mBinding?.tvMuteContent?.setOnClickListener(null)
            mBinding?.cardName?.maxWidth = DensityUtil.dip2px(context, 188f + if (mBinding?.ivMetalLabel?.isVisible == true) -28 else 0)
        }
    }

    /**
     * 全员禁言弹窗
     */
    private fun showGlobalMuteAlertDialog(canSetRsp: CanSetGlobalMuteResp, mute: Boolean) {
        // Only an explicit true setFlag allows changing the mute; null falls through to the
        // no-permission notice.
        if (canSetRsp.setFlag == true) {
            showMuteHasPermissionDialog(mute)
        } else {
            showMuteNoPermissionDialog(mute, canSetRsp)
        }
    }

    /**
     * 有权限的禁言弹窗
     */
    private fun showMuteHasPermissionDialog(openMute: Boolean) {
        val title = if (openMute) "确定开启群聊禁言？" else "确定解除群聊禁言？"
        val message = if (openMute) "开启后，该员工在所有群都不能发言，只能单聊。确定开启群聊禁言？"
        else "解除后，该员工可在任何群正常发言。确定解除禁言？"
        // With no attached activity, no dialog is built and every later call here is skipped
        // through the null-safe calls.
        val hasPermissionDialog = activity?.let {
            KyeAlertDialog(it).setText(message)
        }
        hasPermissionDialog?.setTitleText(title)
        hasPermissionDialog?.setRightBtnText("确定")
        context?.let {
            val color = ContextCompat.getColor(it, com.sysarix.kuasheng.common.ui.R.color.color_7972FE)
            hasPermissionDialog?.setRightBtnTextColor(color)
        }
        // The dialog is dismissed before the request is sent.
        hasPermissionDialog?.setOkListener {
            hasPermissionDialog?.dismiss()
            requestSetGlobalMute(openMute)
        }
        hasPermissionDialog?.setCanceledOnTouchOutside(false)
        hasPermissionDialog?.show()
    }

    /**
     * 无权限的禁言
     */
    private fun showMuteNoPermissionDialog(
        openMute: Boolean,
        canSetRsp: CanSetGlobalMuteResp
    ) {
        val message = if (openMute) {
            "您没有权限对其禁言，有疑问请联系"
        } else {
            "您不能对其解除禁言，有疑问请联系"
        }
        val noPermNotification = KyeAlertDialog(requireActivity()).apply {
            this.setText(message)
            setSingleBnt(true)
            setCenterBtnText("我知道了")
            setOkListener {
                dismiss()
            }
            // The movement method is cleared and the highlight made transparent before the spans
            // are built, and the contact name is appended as the only clickable span.
            this.textMessageView.run {
                this.movementMethod = null
                this.highlightColor = Color.TRANSPARENT
                SpanUtils.with(this)?.let { span ->
                    span.append(message)
                    // With no contact name, only the plain message is appended and nothing is
                    // clickable.
                    canSetRsp.contactName?.let {
                        span.append(it).setClickSpan(MuteNoPermissionClickSpan(canSetRsp, this@ProfileCardFragment))
                            .create()
                    }
                }
            }
        }
        noPermNotification.show()
    }

    private fun requestSetGlobalMute(openMute: Boolean) {
        // A missing user id is sent as 0.
        viewModel.setGlobalMute(personDetailInfo?.contactDetailInfoVO?.imUserId ?: 0L, openMute, SetGlobalMuteResponseListener(openMute, this))
    }
}
