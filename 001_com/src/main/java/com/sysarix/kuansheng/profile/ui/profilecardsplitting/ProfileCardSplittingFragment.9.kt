package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.text.TextUtils
import android.view.View
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.EmployeeInfo
import com.sysarix.kuansheng.profile.net.res.FriendRelation1
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfileCardSplittingFragment() : BaseFragment() {
    private var mBinding: FragmentProfileCardBinding? = null
    private var needRefresh = false
    private var selfEmployeeNumber: String? = null

    /**填充个人二维码的点击事件
     * @param isSelf 是否是自己
     * @param fragment ProfileCardSplittingFragment
     * @param code 个人二维码code
     */
    private fun onFillSitePersonQrCodeClick(isSelf: Boolean, fragment: ProfileCardSplittingFragment, code: String?, view: View) {
        // A fast second tap is still recorded by ClickTracker but starts nothing; every path
        // reaches trackViewOnClick exactly once.
        if (ViewClickUtil.isFastDoubleClick(view)) {
            ClickTracker.trackViewOnClick(view)
            return
        }
        if (!isSelf) {
            //进入扫一扫
            fragment.needRefresh = true
            PluginService.getService(IScanService::class.java).startScan(fragment.activity, 10001011) { code1 ->
                PluginService.getService(IImKitService::class.java)?.handleScanResult(fragment.activity, code1)
            }
        } else {
            //进入个人二维码
            fragment.needRefresh = true
            val deptJSONObject = com.alibaba.fastjson.JSONObject()
            deptJSONObject["code"] = code
            deptJSONObject.put("type", "20");
            PluginService.getService(IWorkService::class.java).startWorkApp("3fb65797c5684a85a26a4eca2c011440", deptJSONObject.toJSONString())
        }
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * 初始化主管
     */
    private fun initDirectLeader(item: EmployeeInfo?) {
        // When the viewer is the direct leader, the arrow is hidden. The click listener set below
        // is still installed afterwards, so the row stays tappable.
        if (TextUtils.equals(item?.leaderNumber, selfEmployeeNumber)) {
            mBinding?.llLeader?.setOnClickListener(null)
            mBinding?.iconSub?.visibility = View.GONE
        }
        // The leader row is shown only when a leader name is present, whatever the click setup.
        if (!TextUtils.isEmpty(item?.leaderName)) {
            mBinding?.llLeader?.visibility = View.VISIBLE
            mBinding?.tvLeaderName?.text = item?.leaderName
        } else {
            mBinding?.llLeader?.visibility = View.GONE
        }
        mBinding?.llLeader?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Only a leader with an IM user id opens a profile card; without one the tap is
            // tracked and does nothing else.
            if (item != null && item.leaderImUserId != null) {
                val userId: Long = item.leaderImUserId!!
                needRefresh = true
                RouterManager.jumpProfileCardActivity(activity, userId)
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * 初始化区管
     */
    private fun initSupportLeader(item: PersonDataBaseInfo?) {
        val leaderName = item?.supportLeader?.supportLeaderName
        if (!TextUtils.isEmpty(leaderName)) {
            mBinding?.tempSupportLeader?.visibility = View.VISIBLE
            mBinding?.tvSupportLeaderNameValue?.text = leaderName
        } else {
            mBinding?.tempSupportLeader?.visibility = View.GONE
        }
    }

    /**
     * 初始化入职时间
     */
    private fun initInductionDate(item: EmployeeInfo?) {
        if (!StringUtils.isNullOrEmpty(item?.inductionDate)) {
            mBinding?.inductionDateParent?.visibility = View.VISIBLE
            mBinding?.tvInductionDate?.text = item?.inductionDate
        } else {
            mBinding?.inductionDateParent?.visibility = View.GONE
        }
    }

    /**
     * 加好友/在线聊天
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun initAddFriendBtnView(friendRelationResInfo: FriendRelation1?) {
        // With no relation data the bottom buttons keep their current state.
        if (null == friendRelationResInfo) {
            KyLog.et("Profile", "setFriendShow: null == friendRelationResInfo")
            return
        }

        val selfLevel = friendRelationResInfo.vip
        val otherLevel = friendRelationResInfo.friendType
        val iUserService = PluginService.getService(IUserService::class.java)
        val iConfigService =
            PluginService.getService(IConfigService::class.java)
        // The rank check waits on a callback, so it runs off the main thread; only the view
        // changes inside launchOnMain touch the binding.
        GlobalScope.launch {
            val judge = judgeSequence(iUserService, iConfigService)
            launchOnMain {
                // Runs after judgeSequence resumes, so the view may be updated only once the
                // config callback fires; if it never fires, nothing here runs. When judge is true
                // and the own vip level exceeds the other's friendType, the bottom buttons are
                // left exactly as they were. A null vip or friendType throws here only when judge
                // is true.
                if (judge && selfLevel!! > otherLevel!!) {
                    return@launchOnMain
                }
                // VIP_CATEGORY, FRIEND and SNS_NONE all show the session bar instead of the
                // add-friend button; only NOT_FRIEND enables adding.
                if (ValueConst.VIP_CATEGORY == otherLevel) {
                    loadFriendNotice(false)
                    return@launchOnMain
                }
                if (ValueConst.FRIEND == otherLevel) {
                    loadFriendNotice(false)
                    return@launchOnMain
                } else if (ValueConst.SNS_NONE == otherLevel) {
                    loadFriendNotice(false)
                    return@launchOnMain
                } else if (ValueConst.NOT_FRIEND == otherLevel) {
                    loadFriendNotice(true)
                } else if (ValueConst.WAIT_APPLY == otherLevel) {
                    setAlreadyApply()
                } else if (ValueConst.FUNC_USER == otherLevel) {
                    langlangFriendView()
                } else {
                    KyLog.et("kamaster", "不是加好友，也不在线聊天")
                    return@launchOnMain
                }
            }
        }
    }

    /**
     * 判断系列
     */
    private suspend fun judgeSequence(
        iUserService: IUserService?,
        iConfigService: IConfigService?
    ): Boolean {
        // The continuation is resumed only inside the config callback, so a null iConfigService
        // leaves this call suspended and the caller never continues.
        return suspendCoroutine { continuation ->
            iConfigService?.getGlobalConfig(
                "s_vip_exempt_rank"
            ) { t1: ConfigPerform<SVIPExemptRankRes>? ->
                var judge = false
                val sVipRank = t1?.data?.sVipRank
                if (t1?.status == 1) {
                    val employeeInfo =
                        iUserService?.loginInfo?.employeeInfo
                    if (employeeInfo != null) {
                        val rank = employeeInfo.rank
                        // judge is true only when the config call reports status 1, a sVipRank is
                        // present, and the logged-in employee's rank is at least that value; every
                        // other case, including a null config service or no employee info, resumes
                        // with false.
                        judge = null != sVipRank && rank!! >= sVipRank
                    }
                }
                continuation.resume(judge)
            }
        }
    }

    /**
     * 加好友
     */
    fun loadFriendNotice(showAddFriend: Boolean) {
        if (showAddFriend) { // 加好友
            mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = true
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.visibility = View.GONE
            mBinding?.bottomButtonViewParent?.btnAddFriend?.text = getString(R.string.add_friend)
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                // The result flow needs a BaseActivity; if the fragment is detached or hosted
                // elsewhere, the tap is only tracked.
                val baseActivity = activity as BaseActivity?
                if (baseActivity != null) {
                    startForResult(baseActivity, FriendNoticeResultHandler(this))?.subscribe({ data: String ->
                        FriendNoticeSuccessHandler(this)(data)
                    }, { error: Throwable ->
                        FriendNoticeErrorHandler(error)
                    })
                }
                ClickTracker.trackViewOnClick(it)
            }
        } else {
            // Disabling the container and clearing its listener keeps a hidden add-friend button
            // from reacting to later taps.
            mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = false
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.visibility = View.GONE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener(null)
        }
    }

    /**
     * 等待对方接受
     */
    fun setAlreadyApply() {
        // Leaves visibility untouched and only disables the button and changes its label, so the
        // pending state shows on whatever layout was active.
        mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = false
        mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener(null)
        mBinding?.bottomButtonViewParent?.btnAddFriend?.text = getString(R.string.wait_accept_friend)
        // Clears the compound drawables so no icon stays beside the pending label.
        mBinding?.bottomButtonViewParent?.btnAddFriend?.setCompoundDrawables(null, null, null, null)
    }

}
