package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.bean.ImUserInfo
import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class ProfileCardSplittingFragment : BaseFragment() {

    private val TAG = "ProfileCardSplittingFragment"

    companion object {

        fun newInstance() = ProfileCardSplittingFragment()

    }

    private var mBinding: FragmentProfileCardBinding? = null

    var imUserId: Long? = null

    private lateinit var viewModel: ProfileCardSplittingViewMode

    private var isOnXinZiClick = false


    private var mGidFrom: Long = 0

    private var needRefresh = false
    var updateTips: String = ""
    private var updateDutyDesc: String? = null
    private var updateSignatureDesc: String? = null
    var mUpdateType = 0
    private val attendanceTimeItems: MutableList<ProfileCardAttendanceTimeItem> =
        mutableListOf()

    private var isCheckLocation = false


    //用户员工详情
    private var personDetailInfo: PersonDataBaseInfo? = null
    private var isFriend = false
    private var isSpecialFocus = false
    private var isFrequentContact = false
    private var isWhiteTop = false
    private var isRequestAttendanceSuccess = false

    //是否已展开
    private var isEyeOpened = false


    //自己的员工编号
    var selfEmployeeNumber: String? = null


    private var localDestination: String? = null
    private var localAddressReportTime: String? = null
    private var teamId: String? = null

    private var salaryValue: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setBackgroundDrawable(null)
        mBinding = FragmentProfileCardBinding.inflate(inflater, container, false)
        initArguments()
        initObserver()
        initTopBar()
        mBinding?.waterMarkView?.let { WaterMarkHelper.setWaterMark(it) }

        initData()

        initEvent()

        return mBinding?.root

    }


    private fun initArguments() {
        arguments?.run {
            // Missing arguments leave imUserId null, which skips all loading in initData; a
            // present argument without the key yields -1, which is still requested.
            imUserId = getLong("extra_im_user_id", -1L)
            selfEmployeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
            mGidFrom = getLong("extra_profile_card_gid", -1L)

        }

    }

    private fun initObserver() {

        viewModel = ViewModelProvider(this).get(ProfileCardSplittingViewMode::class.java)

        // Observing with viewLifecycleOwner drops updates once the view is destroyed, so the
        // binding is never touched after onDestroyView.
        viewModel.personDataBaseInfo.observe(viewLifecycleOwner, Observer {
            // Each base-data result, including a pull-to-refresh result, clears the loading state
            // and stops the refresh spinner after the card is rebuilt.
            dismissLoading()
            initBaseView(it)
            mBinding?.contentPullView?.finishRefresh()
        })

        viewModel.isUpdateUserInfoSuccess.observe(viewLifecycleOwner, Observer {
            // The text shown and the cached personDetailInfo are updated together so the edited
            // value survives a later rebuild of the card.
            if (it) {
                // 10087: signature edited, 10089: duty description edited
                if (mUpdateType == 10087) {
                    updateTips = "签名修改成功"
                    mBinding?.cardRemark?.text =
                        MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(updateSignatureDesc))
                    personDetailInfo?.employeeInfo?.autograph = updateSignatureDesc
                } else if (mUpdateType == 10089) {
                    updateTips = "岗位职责修改成功"
                    mBinding?.tvResponsibilitie?.text =
                            MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(updateDutyDesc))
                    personDetailInfo?.employeeInfo?.dutyDesc = updateDutyDesc
                }
                // updateTips is not reset here, so a success with any other mUpdateType repeats
                // the previous message (empty if none was set).
                ToastUtil.showComplete(updateTips)
            }
        })
    }

    private fun initTopBar() {

        // The top bar sits below the status bar plus 10dp; the header content and the status
        // placeholder also reserve the 44dp bar height below that offset.
        val topBarHeight = QMUIStatusBarHelper.getStatusbarHeight(activity) +
                DensityUtil.dip2px(activity, 10f)

        val fl2 = mBinding?.topBar
        mBinding?.flHeadeContent?.setPadding(
                0,
                KyDisplayUtil.dp2px(44f) + topBarHeight,
                0,
                0
        )
        mBinding?.topBar?.setTransparent()
        // This cast throws if topBar's parent is not a FrameLayout, and also if the binding is
        // null.
        val params2 = fl2?.layoutParams as FrameLayout.LayoutParams
        params2.setMargins(0, topBarHeight, 0, 0)
        fl2?.layoutParams = params2
        mBinding?.topBar?.setTransparent()
        val layoutParams = mBinding?.viewStatus?.layoutParams
        layoutParams?.height = topBarHeight + KyDisplayUtil.dp2px(44f)
        mBinding?.viewStatus?.layoutParams = layoutParams
        mBinding?.topBar?.setLeftRes(R.mipmap.kye_icon_back_white)?.setOnClickListener {
            activity?.finish()
        }

        mBinding?.topBar?.onBackClickListener {
            activity?.finish()
        }
        if (isSelfAccount()) {
            mBinding?.topBar?.setRightRes(R.mipmap.ic_profile_card_edit) {
                // Guards against opening the edit screen twice from a rapid double tap.
                if (ViewClickUtil.isFastDoubleClick(view)) return@setRightRes
                //完善本人的资料编辑页
                needRefresh = true
                RouterManager.jumpUserDetailsActivity(activity)
            }
            mBinding?.topBar?.rightTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            mBinding?.topBar?.addRightViewTwoIcon()
        }
    }

    private fun initData() {

        // Fills the card from the cached base data before any network call, so something shows
        // even offline; when no cache exists the view is left unfilled until the request returns.
        initBaseView(GsonUtils.fromJson(imUserId?.let { ProfileCardManager.getProfileCardPersonBaseData(it) }, PersonDataBaseInfo::class.java))

        imUserId?.let {
            // A failure reading or parsing the locally held user data only costs the avatar, so it
            // is caught here and the remote requests below still run.
            try {
                PluginService.getService(IImKitService::class.java).getUser(imUserId)?.let { imData ->
                    val userInfo = GsonUtils.fromJson(imData, ImUserInfo::class.java)
                    mBinding?.headImageView?.loadBuddyAvatarForProfile(userInfo?.userIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The network check comes after the cached card and the locally held avatar are
            // applied, so offline users still see them; only the fresh requests are skipped.
            if (!NetworkUtils.isAvailable(context)) {
                ToastUtil.showWarn("网络异常，请检测网络情况")
                return
            }

            firstRequestInterfaces(it)
        }

    }

    private fun firstRequestInterfaces(imUserId: Long) {
        // teamId is never assigned in this class, so it is always null here.
        viewModel.getProfileCardBaseData(imUserId, teamId)
        viewModel.fetchUserInfo(imUserId)
    }


    private fun initBaseView(it: PersonDataBaseInfo?) {

        // Runs on every bind, including the cached bind and each observer update, so
        // initPullRefresh is called more than once per view.
        initPullRefresh()

        if (null != it) {

            personDetailInfo = it

            //离职卡片
            if (it.employeeInfo?.state == 2) {
                loadProfileCardDismissUi(it, NetworkUtils.isAvailable(context))
                return
            }

            if (isSelfAccount()) {
                // Your own card has no bottom action buttons, so their space is removed from the
                // scroll view.
                mBinding?.bottomButtonViewParent?.root?.isVisible = false
                mBinding?.contentRootScrollView?.setPadding(0, 0, 0, 0)
            }

            loadProfileCardNormalUi(it)

        }
    }

}
