package com.sysarix.kuansheng.profile.ui

import android.text.TextUtils
import android.view.View
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuansheng.profile.net.res.FriendRelation
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfileCardFragment : BaseFragment() {

    private var isCheckLocation = false
    private var localDestination: String? = null
    private var localAddressReportTime: String? = null
    var mBinding: FragmentProfileCardBinding? = null

    private fun initLocation(personDetailInfo: PersonDetailInfo?) {
        val contactDetailInfoVO = personDetailInfo?.contactDetailInfoVO ?: return
        val repositioning = contactDetailInfoVO.repositioning
        // Relocation starts at most once per fragment instance: isCheckLocation is set before
        // getLocation runs, so a second call with repositioning == 1 does nothing.
        if (repositioning != null && repositioning == 1 && !isCheckLocation) {
            // 是需要重新定位的
            isCheckLocation = true
            mBinding?.layoutWorkLocation?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(localDestination)) {
                // 没有任何位置，那么就展示 定位中
                mBinding?.tvWorkLocation?.text =
                    resources.getString(R.string.location_checking)
            } else {
                // A previously known destination stays visible, with the "checking" text appended
                // in parentheses until the new location arrives.
                mBinding?.tvWorkLocation?.text =
                    "$localDestination (${resources.getString(R.string.location_checking)})"
            }
            getLocation(personDetailInfo)
        } else if (!isCheckLocation) {
            setDestination(localDestination, localAddressReportTime)
        }
    }

    private fun setFriendShow(friendRelationResInfo: FriendRelation?) {
        if (null == friendRelationResInfo) {
            KyLog.et("Profile", "setFriendShow: null == friendRelationResInfo")
            return
        }
        val vip = friendRelationResInfo.vip
        val friendType = friendRelationResInfo.friendType
        val userService = PluginService.getService(IUserService::class.java)
        val configService = PluginService.getService(IConfigService::class.java)
        // The config lookup runs off the main thread in GlobalScope, which is not tied to this
        // fragment's lifecycle. Only the UI update is posted back through launchOnMain, and it
        // receives the fragment itself.
        GlobalScope.launch {
            val judgeSequence = judgeSequence(userService, configService)
            CommonHelper.launchOnMain {
                FriendShowOnMain(
                    vip,
                    friendType,
                    friendRelationResInfo,
                    judgeSequence,
                    this@ProfileCardFragment
                )()
            }

        }
    }

    /**
     * Suspends until JudgeSequenceObserver resumes the continuation it is handed. If
     * iConfigService is null, getGlobalConfig is never called and the coroutine never resumes, so
     * the GlobalScope job in setFriendShow stays suspended and FriendShowOnMain never runs.
     */
    private suspend fun judgeSequence(
        iUserService: IUserService,
        iConfigService: IConfigService?
    ): Boolean = suspendCoroutine {

        iConfigService?.getGlobalConfig(
            "s_vip_exempt_rank",
            false,
            JudgeSequenceObserver(iUserService, it)
        )
    }

    internal fun loadFriendNotice(showAddFriend: Boolean) {
        if (showAddFriend) {
            mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = true
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.visibility = View.GONE
            mBinding?.bottomButtonViewParent?.btnAddFriend?.text =
                getString(R.string.add_friend)
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener {
                // A fast second tap is still reported to ClickTracker but does not open the friend
                // request screen again.
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                (activity as BaseActivity?)?.startForResult(FriendNoticeResult(this))
                    ?.subscribe(FriendNoticeNext(this), FriendNoticeError)
                ClickTracker.trackViewOnClick(it)
            }

        } else {
            // The hidden state reverses every change made by the visible branch, including
            // clearing the click listener, so toggling between the two leaves no stale handler.
            mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = false
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.visibility = View.GONE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener(null)
        }
    }

    /**
     * After an application has been sent, the button stays in view but is disabled. It shows the
     * waiting text with its compound drawables removed.
     */
    internal fun setAlreadyApply() {
        mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = false
        mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener(null)
        mBinding?.bottomButtonViewParent?.btnAddFriend?.text =
            getString(R.string.wait_accept_friend)
        mBinding?.bottomButtonViewParent?.btnAddFriend?.setCompoundDrawables(null, null, null, null)
    }

}
