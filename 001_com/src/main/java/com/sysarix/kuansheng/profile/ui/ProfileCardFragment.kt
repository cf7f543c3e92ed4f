package com.sysarix.kuansheng.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.bean.ImUserInfo
import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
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

class ProfileCardFragment : BaseFragment() {
    internal var personDetailInfo: PersonDetailInfo? = null
    internal var mBinding: FragmentProfileCardBinding? = null
    internal lateinit var viewModel: ProfileCardViewMode
    var imUserId: Long? = null
    private var isFrequentContact = false // 是否是常用联系人
    private var isCheckLocation = false // 是否开启了定位
    private var localAddressReportTime: String? = null//手机定位，上报时间
    private var localDestination: String? = null//手机定位地址
    private var isSpecialFocus = false // 是否是特别关注

    var updateTips: String = ""
    private val attendanceTimeItems = mutableListOf<ProfileCardAttendanceTimeItem>()//考勤时间

    private var needRefresh = false

    private val TAG = "ProfileCardFragment"
    var selfEmployeeNumber: String? = null
    var mUpdateType = 0
    internal var isFriend = false
    private var isEyeOpened = false
    private var isOnXinZiClick = false
    private var isRequestAttendanceSuccess = false
    private var isWhiteTop = false
    private var ivAddFrequentContacts: ImageView? = null
    private var ivAddSpecial: ImageView? = null
    private var llAddFrequentContacts: LinearLayout? = null
    private var llAddSpecial: LinearLayout? = null
    private var llUnfriend: LinearLayout? = null
    private var mGidFrom: Long = 0
    private var popupWindow: PopupWindow? = null
    private var salaryValue: String? = null
    private var teamId: String? = null
    private var topLine2: LinearLayout? = null
    private var tvAddFrequentContacts: TextView? = null
    private var tvAddSpecial: TextView? = null
    private var updateDutyDesc: String? = null
    private var updateSignatureDesc: String? = null

    companion object{

        fun newInstance(): ProfileCardFragment {
            return ProfileCardFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout? {
        activity?.getWindow()?.setBackgroundDrawable(null)
        mBinding = FragmentProfileCardBinding.inflate(inflater, container, false)
        initArguments()
        initObserver()
        initTopBar()
        mBinding?.apply {
            WaterMarkHelper.setWaterMark(waterMarkView)
        }
        initData()
        return mBinding?.root
    }

    private fun initObserver() {
        // The ViewModel must exist before initData runs, because initData calls
        // viewModel.getProfileCardData and fetchUserInfo; initObserver is therefore called ahead
        // of initData in onCreateView.
        viewModel = ViewModelProvider(this).get(ProfileCardViewMode::class.java)
        // Every fresh detail result closes the loading state and the pull-to-refresh spinner
        // before rebuilding the view, so a failed or repeated refresh still clears both
        // indicators.
        viewModel.personDetailInfo.observe(viewLifecycleOwner) {
            dismissLoading()
            mBinding?.contentPullView?.finishRefresh()
            initView(it)
            initLocation(it)
            refreshGlobalMuteUI()
        }
        viewModel.isUpdateUserInfoSuccess().observe(viewLifecycleOwner) {
            if (it) {
                // mUpdateType picks which field was just edited; 10087 is the signature and 10089
                // is the duty description. Any other value leaves updateTips as it was, so the
                // previous tip text is shown again.
                when (mUpdateType) {
                    10087 -> { // 签名
                        this.updateTips = "签名修改成功"
                        this.mBinding?.cardRemark?.text = MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(this.updateSignatureDesc))
                        // The cached personDetailInfo is updated alongside the text view so later
                        // reads see the edited signature without waiting for a refetch.
                        this.personDetailInfo?.contactDetailInfoVO?.autograph = this.updateSignatureDesc
                    }
                    10089 -> { // 岗位职责
                        this.updateTips = "岗位职责修改成功"
                        this.mBinding?.tvResponsibilitie?.text = MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(this.updateDutyDesc))
                        this.personDetailInfo?.contactDetailInfoVO?.dutyDesc = this.updateDutyDesc
                    }
                }
                ToastUtil.showComplete(updateTips)
            }
        }
    }
    private fun initTopBar() {
        // Status bar height plus 10dp. For example, a 24dp status bar at density 3 gives 72 + 30 =
        // 102px, which becomes the top bar's top margin.
        val height = QMUIStatusBarHelper.getStatusbarHeight(activity) + DensityUtil.dip2px(activity, 10f)
        val topBar = mBinding?.topBar
        // The header padding adds the 44dp top bar height to the same offset so the content starts
        // below the bar.
        mBinding?.flHeadeContent?.setPadding(0, KyDisplayUtil.dp2px(44f) + height, 0, 0)
        mBinding?.topBar?.setTransparent()
        // This cast throws if topBar is null or its parent is not a FrameLayout, so the layout
        // must keep the top bar inside a FrameLayout.
        val topBarParams = topBar?.layoutParams as FrameLayout.LayoutParams
        topBarParams.setMargins(0, height, 0, 0)
        topBar?.layoutParams = topBarParams
        mBinding?.topBar?.setTransparent()
        val params = mBinding?.viewStatus?.layoutParams
        params?.height = height + KyDisplayUtil.dp2px(44f)
        mBinding?.viewStatus?.layoutParams = params
        mBinding?.topBar?.setLeftRes(R.mipmap.kye_icon_back_white)?.setOnClickListener {
            activity?.finish()
        }
        mBinding?.topBar?.onBackClickListener {
            activity?.finish()
        }

        if (isSelfAccount()) {
            mBinding?.topBar?.setRightRes(R.mipmap.ic_profile_card_edit) {
                if (ViewClickUtil.isFastDoubleClick(view)) return@setRightRes
                // This marks that the card should reload after the user returns from editing their
                // own details.
                needRefresh = true
                RouterManager.jumpUserDetailsActivity(activity)
            }
            mBinding?.topBar?.getRightTextView()?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }else {
            mBinding?.topBar?.addRightViewTwoIcon()
        }
    }

    private fun initArguments() {
        val arguments = arguments
        if (arguments != null) {
            // -1 is stored when the argument is absent, so imUserId is null only when no arguments
            // Bundle was supplied at all.
            imUserId = arguments.getLong("extra_im_user_id", -1L)
            val authService = PluginService.getService(IUserService::class.java)
            selfEmployeeNumber = authService.employeeNumber
            mGidFrom = arguments.getLong("extra_profile_card_gid", -1L)
        }
    }

    private fun initData() {
        // Cached card data is rendered first so the page shows something before the network reply
        // arrives; a null imUserId or missing cache passes null, which initView ignores apart from
        // setting up pull-to-refresh.
        initView(GsonUtils.fromJson(imUserId?.let { ProfileCardManager.getProfileCardPersonData(it) }, PersonDetailInfo::class.java))
        initEvent()
        imUserId?.let {
            try {
                // The cached IM user is read only to show the avatar early. Any exception here is
                // printed and ignored so that the network request below still runs.
                val data = PluginService.getService(IImKitService::class.java).getUser(imUserId)
                if (data != null) {
                    val imUser = GsonUtils.fromJson(data, ImUserInfo::class.java)
                    mBinding?.let {
                        it.headImageView.loadBuddyAvatarForProfile(imUser?.userIcon)
                    }
                    KyLog.v("fillData", "资料卡 头像缓存获取url: ${imUser?.userIcon}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (NetworkUtils.isAvailable(context)) {
                // imUserId cannot be null here because this block runs inside imUserId?.let.
                // teamId is never assigned in this class, so it is passed as null.
                viewModel.getProfileCardData(imUserId!!, teamId)
                viewModel.fetchUserInfo(imUserId)
            } else {
                ToastUtil.showWarn("网络异常，请检测网络情况")
                // When offline, only the cached data shown above remains and no request is made.
                return
            }
        }
    }

    private fun initView(it: PersonDetailInfo?) {
        initPullRefresh()
        if (it != null) {
            personDetailInfo = it
            if (it.contactDetailInfoVO != null) {
                // State 2 means the person has left, so the dismissed layout replaces the normal
                // card and the self-account adjustments below are skipped.
                if (2 == it.contactDetailInfoVO!!.state) { //离职
                    loadProfileCardDismissUi(it, NetworkUtils.isAvailable(context))
                    return
                }
            }

            if (isSelfAccount()) {
                // The bottom action buttons are hidden on one's own card, and the scroll view
                // padding is cleared to remove the space they took.
                mBinding?.bottomButtonViewParent?.root?.visibility = View.GONE
                mBinding?.contentRootScrollView?.setPadding(0, 0, 0, 0)
            }

            loadProfileCardNormalUi(it)
        }
    }


}
