/*
 * Shows one person's profile card for the IM user id passed in the fragment arguments.
 * onCreateView reads the arguments, registers the view model observers, styles the top bar and
 * then calls initData, which renders the JSON that ProfileCardManager returns for the id and asks
 * the view model for fresh data; each LiveData delivery reruns initView, initLocation and
 * refreshGlobalMuteUI. The latest PersonDetailInfo and a set of flags (special focus, frequent
 * contact, friend, white top bar, salary visibility) are shared by the click handlers, which call
 * view model requests with listener objects. Setting needRefresh before leaving makes onResume
 * reload the card once.
 */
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
import com.sysarix.kimlib.sdk.models.UserInfo as ImUserInfo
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
import android.text.TextUtils
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.ui.binder.ProfileCardAttendanceListBinder
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.umeng.analytics.autotrack.ClickTracker
import java.io.Serializable
import android.view.ViewStub
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.common.ui.widget.RefreshHeadView
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import android.app.Activity
import com.sysarix.kuansheng.profile.widget.dialog.DeleteSpecialFocusDialog
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.view.isVisible
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.sysarix.kuansheng.profile.ActResourceDataManager
import com.sysarix.kuansheng.profile.net.res.AliveActivityVo
import com.sysarix.kuansheng.profile.net.res.CanSetGlobalMuteResp
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import android.graphics.Paint
import android.text.StaticLayout
import com.sysarix.kuansheng.profile.net.res.ContactPersonData
import kotlin.jvm.internal.Ref
import android.widget.RelativeLayout
import com.sysarix.kuasheng.api.ISiteService
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuansheng.profile.net.res.FriendRelation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuasheng.api.IMedalService
import android.content.Context
import android.content.Intent
import com.torrelia.xfyun.speech.util.StringUtil
import com.sysarix.kuansheng.biz_profile.databinding.ProfileCardBottomLayoutBinding
import com.sysarix.kuasheng.my.net.req.UpdateUserInfoReq
import com.sysarix.kuasheng.api.ISettingService

/**
 * 个人名片页
 */
@SuppressLint("CheckResult")
class ProfileCardFragment : BaseFragment() {
    /**
     * Latest card data, assigned only by initView when a non-null value arrives. Handlers that
     * read this field when they fire, including the scroll listener, follow every reload instead
     * of the data present when they were attached.
     */
    internal var personDetailInfo: PersonDetailInfo? = null
    /**
     * View binding created in onCreateView and read everywhere through ?. calls; its root is the
     * view handed back to the framework.
     */
    internal var mBinding: FragmentProfileCardBinding? = null
    /**
     * Created in initObserver; onCreateView runs that before initData, the first code that issues
     * requests, so any use before that point would throw UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: ProfileCardViewMode
    /**
     * Card owner's IM id from the "extra_im_user_id" argument, -1 when that key is missing; it
     * stays null when the fragment has no arguments at all, and then initData, pull-to-refresh and
     * onResume issue no request.
     */
    var imUserId: Long? = null
    /**
     * Seeded from contactDetailInfoVO.frequentContact in initFrequentContact and replaced by the
     * value the modify request reports; it picks the icon variant and whether a tap asks for
     * confirmation before removing or adds at once.
     */
    private var isFrequentContact = false // 是否是常用联系人
    /**
     * Latch for initLocation: once the live location request has started it stays true, so later
     * loads neither restart the request nor overwrite its result with the stored destination.
     */
    private var isCheckLocation = false // 是否开启了定位
    /**
     * Together with localDestination, copied from the contact detail on each normal render and
     * used by setDestination as the fallback whenever the live lookup yields no address.
     */
    private var localAddressReportTime: String? = null//手机定位，上报时间
    private var localDestination: String? = null//手机定位地址
    /**
     * Mirrors PersonDetailInfo.follower after initSpecialFocus and is flipped by the add and
     * remove callbacks; the scroll listener and the more pop-up read it to choose icons and
     * labels.
     */
    private var isSpecialFocus = false // 是否是特别关注

    /**
     * Toast text picked by the update-success observer from mUpdateType; when the type matches
     * neither edit code the toast repeats the previous value, starting from the empty string.
     */
    var updateTips: String = ""
    /**
     * Recent attendance rows kept across pop-up openings: once filled, opening the clock pop-up
     * again shows these rows without another request.
     */
    private val attendanceTimeItems = mutableListOf<ProfileCardAttendanceTimeItem>()//考勤时间

    /**
     * Set before navigating to screens whose result may change this card; onResume clears it and
     * reloads once, so a plain resume issues no request.
     */
    private var needRefresh = false

    private val TAG = "ProfileCardFragment"
    /**
     * Logged-in employee number from IUserService, compared with the card's employee, leader and
     * technical leader numbers to decide own-card rows and whether leader rows stay tappable.
     */
    var selfEmployeeNumber: String? = null
    /**
     * Edit code of the update in flight, 10087 for the signature and 10089 for the duty text, set
     * by changInfo; the success observer reads it to know which field and view to update. Only one
     * value is held, so a second update started before the first answers replaces it.
     */
    var mUpdateType = 0
    /**
     * Set from vipFriend in initDeleteFriendView; it controls the delete-friend icon, its click,
     * and the unfriend row and divider in the more pop-up.
     */
    internal var isFriend = false
    /**
     * True while the salary row shows the plain value; the row's click toggles between that and
     * the "****" mask.
     */
    private var isEyeOpened = false
    /**
     * Records whether the salary request in progress came from a tap; initFuLiValueVisible writes
     * the text only when it did, so the request made on load just fills salaryValue.
     */
    private var isOnXinZiClick = false
    /**
     * True after the recent attendance request returned a list; with an empty cache it makes the
     * next pop-up show "未排班" instead of requesting again.
     */
    private var isRequestAttendanceSuccess = false
    /**
     * True whenever the scroll alpha is above 0; icon setters outside the scroll listener read it
     * to pick the "_up" icon variants that match the white top bar.
     */
    private var isWhiteTop = false
    /**
     * Like the other ll, iv and tv fields and topLine2, filled once when showTopMorePopView builds
     * its pop-up, then given new labels and visibility on every later call.
     */
    private var ivAddFrequentContacts: ImageView? = null
    private var ivAddSpecial: ImageView? = null
    private var llAddFrequentContacts: LinearLayout? = null
    private var llAddSpecial: LinearLayout? = null
    private var llUnfriend: LinearLayout? = null
    /**
     * Read from "extra_profile_card_gid", -1 when that key is absent.
     */
    private var mGidFrom: Long = 0
    /**
     * Built lazily by showTopMorePopView and reused for every later call.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Last salary text produced by the salary request, or "" when there is none; a tap that finds
     * a non-empty value shows it without a request, while "" makes every tap request again.
     */
    private var salaryValue: String? = null
    /**
     * Passed as the team argument of the first getProfileCardData call in initData;
     * pull-to-refresh and onResume reloads pass null instead.
     */
    private var teamId: String? = null
    private var topLine2: LinearLayout? = null
    private var tvAddFrequentContacts: TextView? = null
    private var tvAddSpecial: TextView? = null
    /**
     * Pending duty and signature texts, set in onSetResult and written into the card by the
     * success observer once the update reports true.
     */
    private var updateDutyDesc: String? = null
    private var updateSignatureDesc: String? = null
    /**
     * Coroutine that resolves the friend button state; setFriendShow cancels the previous one
     * before launching, so only the latest load can apply its result.
     */
    private var friendShowJob: Job? = null

    companion object{

        /**
         * Creates the fragment without arguments; the caller has to attach a Bundle with
         * "extra_im_user_id" before it is shown, otherwise imUserId stays null and no data is
         * requested.
         */
        fun newInstance(): ProfileCardFragment {
            return ProfileCardFragment()
        }
    }

    /**
     * Order matters: initArguments sets imUserId, which initTopBar needs for isSelfAccount, and
     * initObserver creates the view model that initData uses for its requests. The host window's
     * background drawable is removed and the watermark applied before any data arrives.
     */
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
        viewModel = ViewModelProvider(this).get(ProfileCardViewMode::class.java)
        // Each delivery ends the loading and pull-refresh state and redraws the card. initLocation
        // has to follow initView because initView copies the stored destination it falls back on,
        // and refreshGlobalMuteUI follows both because it reads personDetailInfo and the medal
        // label visibility that initView sets.
        viewModel.getPersonDetailInfo().observe(viewLifecycleOwner) {
            dismissLoading()
            mBinding?.contentPullView?.finishRefresh()
            initView(it)
            initLocation(it)
            refreshGlobalMuteUI()
        }
        // Only true results act; false is ignored. The new text comes from the pending update
        // field, has newlines stripped and emoticons replaced for display, and is also written
        // back into personDetailInfo so the next edit screen opens with it.
        viewModel.isUpdateUserInfoSuccess().observe(viewLifecycleOwner) {
            if (it) {
                when (mUpdateType) {
                    10087 -> { // 签名
                        this.updateTips = "签名修改成功"
                        this.mBinding?.cardRemark?.text = MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(this.updateSignatureDesc))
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
    /**
     * Places the top bar below the status bar: height is the status bar plus 10dp, the header
     * content is padded by 44dp plus that, and viewStatus spans the same total. Example at density
     * 3 with a 72px status bar: height = 72 + 30 = 102px and the header padding is 132 + 102 =
     * 234px.
     */
    private fun initTopBar() {
        val height = QMUIStatusBarHelper.getStatusbarHeight(activity) + DensityUtil.dip2px(activity, 10f)
        val topBar = mBinding?.topBar
        mBinding?.flHeadeContent?.setPadding(0, KyDisplayUtil.dp2px(44f) + height, 0, 0)
        mBinding?.topBar?.setTransparent()
        // The cast needs topBar to be present and to sit in a FrameLayout; the top margin then
        // pushes it below the status bar area.
        val topBarParams = topBar?.layoutParams as FrameLayout.LayoutParams
        topBarParams.setMargins(0, height, 0, 0)
        topBar?.layoutParams = topBarParams
        mBinding?.topBar?.setTransparent()
        // viewStatus is the backdrop whose alpha the scroll listener moves from 0 to 1.
        val params = mBinding?.viewStatus?.layoutParams
        params?.height = height + KyDisplayUtil.dp2px(44f)
        mBinding?.viewStatus?.layoutParams = params
        // Both the left icon click and the back listener finish the host activity, so the card
        // closes from either hook.
        mBinding?.topBar?.setLeftRes(R.mipmap.kye_icon_back_white)?.setOnClickListener {
            activity?.finish()
        }
        mBinding?.topBar?.onBackClickListener {
            activity?.finish()
        }

        // Own card: an edit icon opens the user detail screen and sets needRefresh so the card
        // reloads on return. Other cards call addRightViewTwoIcon; their focus, friend and
        // frequent contact icons are set on the top bar later, once data arrives.
        if (isSelfAccount()) {
            mBinding?.topBar?.setRightRes(R.mipmap.ic_profile_card_edit) {
                if (ViewClickUtil.isFastDoubleClick(view)) return@setRightRes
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
            // Both ids default to -1 when their key is missing, so a present but incomplete Bundle
            // still yields a non-null imUserId.
            imUserId = arguments.getLong("extra_im_user_id", -1L)
            val authService = PluginService.getService(IUserService::class.java)
            selfEmployeeNumber = authService.employeeNumber
            mGidFrom = arguments.getLong("extra_profile_card_gid", -1L)
        }
    }

    /**
     * Renders in two passes, first from the JSON ProfileCardManager returns for this id, then from
     * the network. Click handlers are attached after the first render; the IM kit's stored user
     * then supplies the avatar, and only after that are the card and user info requested.
     */
    private fun initData() {
        // Without an id the lookup is skipped; when the parsed result is null, initView only sets
        // up pull-to-refresh.
        initView(GsonUtils.fromJson(imUserId?.let { ProfileCardManager.getProfileCardPersonData(it) }, PersonDetailInfo::class.java))
        initEvent()
        imUserId?.let {
            try {
                // Any exception from the IM kit lookup or parsing is caught and printed, so a bad
                // stored user does not stop the network load below.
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
            // Offline, only a warning toast is shown; the card keeps whatever the first render
            // produced and the user can retry with pull-to-refresh.
            if (NetworkUtils.isAvailable(context)) {
                viewModel.getProfileCardData(imUserId!!, teamId)
                viewModel.fetchUserInfo(imUserId)
            } else {
                ToastUtil.showWarn("网络异常，请检测网络情况")
                return
            }
        }
    }

    /**
     * Runs on the first render and on every LiveData delivery, so the pull-to-refresh listeners
     * are reattached each time. A null argument keeps the previous data; contact state 2 switches
     * to the dismissed layout and skips the normal one.
     */
    private fun initView(it: PersonDetailInfo?) {
        initPullRefresh()
        if (it != null) {
            personDetailInfo = it
            if (it.contactDetailInfoVO != null) {
                if (2 == it.contactDetailInfoVO!!.state) { //离职
                    loadProfileCardDismissUi(it, NetworkUtils.isAvailable(context))
                    return
                }
            }

            // The own card hides the bottom action bar and drops the scroll view padding reserved
            // for it.
            if (isSelfAccount()) {
                mBinding?.bottomButtonViewParent?.root?.visibility = View.GONE
                mBinding?.contentRootScrollView?.setPadding(0, 0, 0, 0)
            }

            loadProfileCardNormalUi(it)
        }
    }

    /**
     * Fills every section of the normal card from one PersonDetailInfo. Most rows set their own
     * visibility, so a reload with missing fields hides rows shown before; it ends by updating the
     * add-friend button through initAddFriendBtnView.
     */
    private fun loadProfileCardNormalUi(personDetailInfo: PersonDetailInfo) {
        val contactDetailInfoVO: ContactDetailInfoVO? = personDetailInfo.contactDetailInfoVO

        // 状态为 2 时不填充资料
        contactDetailInfoVO?.apply {
            // Repeats initView's state check, so this method alone never fills a card in state 2.
            if (2 == state) {
                return
            }
        }

        KyLog.v("fillData", "资料卡 头像接口url2: ${contactDetailInfoVO?.headUrl}")
        // The string returned by the avatar load is kept and handed to the enlarged head image
        // screen along with the URL.
        val originImageView: String? = mBinding?.headImageView?.loadBuddyAvatarForProfile(contactDetailInfoVO?.headUrl)

        // 头像遮罩状态
        val userMaskState = PluginService.getService(IImKitService::class.java).getUserMaskState(imUserId)
        // Two head states are applied in order: first the mask state the IM kit reports for the
        // id, then the contact's own state with the second flag set.
        mBinding?.headImageView?.setHeadState(userMaskState)

        // 工号状态
        personDetailInfo.contactDetailInfoVO?.apply {
            mBinding?.headImageView?.setHeadState(state, true)
        }

        /*添加点击事件*/
        // 单击放大图片
        mBinding?.headImageView?.setOnClickListener { view ->
            RouterManager.jumpHeadImgActivity(activity, personDetailInfo.contactDetailInfoVO?.headUrl, originImageView)
            // A tap on the avatar opens the enlarged image with slide transitions; the top-bar
            // avatar shown after scrolling opens the same screen with fades.
            activity?.overridePendingTransition(com.sysarix.kuasheng.router.R.anim.slide_right_in, com.sysarix.kuasheng.router.R.anim.slide_left_out)
            ClickTracker.trackViewOnClick(view)
        }

        // Each helper reads its own part of the data: medals, birthday and working years, the
        // salary row and the course row.
        updateMetalCountView(personDetailInfo)
        initSensitiveTimeInfo(personDetailInfo)
        initSensitiveSalary(personDetailInfo.contactDetailInfoVO)
        initKyeJobCourseContent(personDetailInfo)
        // 中文名
        val employeeNameOnlyV1: String? = contactDetailInfoVO?.getEmployeeNameOnlyV1()
        // A tap copies the name text; the long press shows it in a small pop-up at most 245dp
        // wide.
        mBinding?.cardName?.text = employeeNameOnlyV1
        mBinding?.cardName?.setOnClickListener {
            StringUtils.copyTextValue(mBinding?.cardName?.text.toString())
            ClickTracker.trackViewOnClick(it)
        }
        // A fresh focusable pop-up per long press, so outside touches dismiss it; the offsets -48
        // and -36 px pull it left and up over the name.
        mBinding?.cardName?.setOnLongClickListener {
            //长按
            val inflate1 = LayoutInflater.from(context).inflate(R.layout.profile_card_location_pop, null)
            val ll_root_view = inflate1.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView)
            ll_root_view.setBackgroundResource(R.mipmap.profile_white_normal_pop)
            val tv_content = inflate1.findViewById<TextView>(R.id.profileCardNamePopTxt)
            tv_content.maxWidth = KyDisplayUtil.dp2px(245F)
            tv_content.setTextColor(ContextCompat.getColor(AppGlobals.get(), R.color.black))
            tv_content.text = employeeNameOnlyV1
            val popupWindow = PopupWindow(inflate1, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.animationStyle = com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.showAsDropDown(mBinding?.cardName, -48, -36)
            tv_content.setOnClickListener { popupWindow.dismiss() }
            // Returning false leaves the long press unconsumed, so the framework still delivers
            // the click on release and the name is copied as well.
            false
        }
        // Focus, friend and frequent contact controls exist only for other people's cards.
        if (!isSelfAccount()) {
            initSpecialFocus()
            initDeleteFriendView()
            initFrequentContact()
        }
        // 岗位名称
        if (TextUtils.isEmpty(contactDetailInfoVO?.duty) && TextUtils.isEmpty(contactDetailInfoVO?.employeeNumber)) {
            // The post line is hidden only when both duty and employee number are empty; otherwise
            // both are joined by a full-width bar, and a tap copies just the employee number when
            // one exists.
            mBinding?.tvPostName?.visibility = View.GONE
        } else {
            mBinding?.tvPostName?.visibility = View.VISIBLE
            val postStaffNumber = contactDetailInfoVO?.duty + " ｜ " + contactDetailInfoVO?.employeeNumber
            mBinding?.tvPostName?.text = postStaffNumber
            // 工号文字可复制
            if (!TextUtils.isEmpty(contactDetailInfoVO?.employeeNumber)) {
                mBinding?.tvPostName?.setOnClickListener {
                    StringUtils.copyTextValue(contactDetailInfoVO?.employeeNumber)
                    ClickTracker.trackViewOnClick(it)
                }
            }

        }
        /*考勤*/
        val attendanceValue = StringBuilder()
        // Builds "排班：" plus the schedule message; the separator " ｜ " is appended only when a
        // clock time exists, and that time goes into tvClockTime beside it. Example: schedule "A"
        // and clock time "B" give tvAttendance "排班：A ｜ " and tvClockTime "B".
        mBinding?.tvAttendance?.visibility = View.VISIBLE
        attendanceValue.append("排班：")
        attendanceValue.append(contactDetailInfoVO?.scheduleMsg)
        val clockTimeNew: CharSequence? = contactDetailInfoVO?.clockTimeNew
        if (!TextUtils.isEmpty(clockTimeNew)) {
            attendanceValue.append(" ｜ ")
            mBinding?.tvClockTime?.text = clockTimeNew
        }
        mBinding?.tvAttendance?.text = attendanceValue.toString()

        //  打卡时间 点击可以拉出 界面 显示近7天打卡时间
        mBinding?.flClockContent?.setOnClickListener {
            //没有打卡权限 不展示
            if (contactDetailInfoVO?.attendanceListAuth == false) {
                // When attendanceListAuth is false the tap is only tracked; a null value still
                // opens the pop-ups.
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Two pop-ups open together: an arrow just below the clock time and a list of recent
            // clock records under it. The list pop-up's dismiss listener also closes the arrow and
            // removes the dim overlays.
            val inflater = LayoutInflater.from(context)
            val llTop = inflater.inflate(R.layout.recent_7_days_attendance_pop_top_layout, null)
            val ivTop = llTop.findViewById<ImageView>(R.id.ivPopTop)
            /*展示第一个泡泡*/
            val popWinTop = PopupWindow(llTop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popWinTop.animationStyle = R.anim.pop_out_top_to_bottom
            popWinTop.isTouchable = true
            popWinTop.isOutsideTouchable = true
            val location = IntArray(2)
            mBinding?.tvClockTime?.getLocationOnScreen(location)
            // Arrow position from the clock time's screen location: 20px right and 10px below its
            // bottom. Example: view at (300, 800) with height 60 gives X = 320 and Y = 870.
            val X = location[0] + 20
            val Y = location[1] + mBinding?.tvClockTime?.measuredHeight!! + 10
            // Measured before showing so ivTop.measuredHeight is known when the list pop-up is
            // placed under the arrow.
            popWinTop.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popWinTop.showAtLocation(mBinding?.tvClockTime, Gravity.NO_GRAVITY, X, Y)

            /*第二个泡泡*/
            val contentView = LayoutInflater.from(context).inflate(R.layout.recent_7_days_attendance_time, null)
            val tvNoData = contentView.findViewById<TextView>(R.id.tv_no_data)
            val rvTimeView = contentView.findViewById<RecyclerView>(R.id.rvTimeView)
            rvTimeView.layoutManager = object : LinearLayoutManager(context) {}
            // A new adapter per tap; it shows cached rows at once, otherwise
            // requestRecent7DaysClockTime fills it when the answer arrives.
            val registry = KyeMultiTypeAdapter()
            registry.register(ProfileCardAttendanceTimeItem::class.java, ProfileCardAttendanceListBinder(registry))
            rvTimeView.adapter = registry
            if (!ListUtil.listEmpty(attendanceTimeItems)) {
                tvNoData.visibility = View.GONE
                rvTimeView.visibility = View.VISIBLE
                registry.items = attendanceTimeItems
                registry.notifyDataSetChanged()
            } else {
                // No successful answer yet means request; a successful answer that left the cache
                // empty means show "未排班" without asking again.
                if (!isRequestAttendanceSuccess) {
                    requestRecent7DaysClockTime(contactDetailInfoVO, registry, tvNoData, rvTimeView)
                } else {
                    tvNoData.text = "未排班"
                    tvNoData.visibility = View.VISIBLE
                    rvTimeView.visibility = View.GONE
                }
            }

            val screenWidth = KyDisplayUtil.getScreenWidth(context)
            //设置宽度 为屏幕宽度的0.76
            val widthP = screenWidth * 76 / 100
            // List width is 76% of the screen in integer math. Example: a 1080px screen gives 1080
            // * 76 / 100 = 820px.
            val popWinBottom = PopupWindow(contentView, widthP, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popWinBottom.animationStyle = R.anim.pop_out_top_to_bottom
            popWinBottom.isTouchable = true
            popWinBottom.isOutsideTouchable = true
            // The list goes at x = (screen - width) * 3 / 4, just under the arrow. Example: (1080
            // - 820) * 3 / 4 = 195px, at Y plus the arrow's measured height.
            popWinBottom.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            //调整位置，使箭头 显示在 打卡时间 下面
            popWinBottom.showAtLocation(mBinding?.tvClockTime, Gravity.NO_GRAVITY, (screenWidth - widthP) * 3 / 4, Y + ivTop.measuredHeight)
            //遮罩
            mBinding?.llTransparentTop?.visibility = View.VISIBLE
            // Overlays dim the page and the bottom bar turns plain white while the list is up;
            // dismissing the list hides the overlays and restores the bar background.
            mBinding?.bottomButtonViewParent?.llProfileCardBottomTransparent?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.setBackgroundResource(R.color.white)
            popWinBottom.setOnDismissListener {
                popWinTop.dismiss()
                mBinding?.llTransparentTop?.visibility = View.GONE
                mBinding?.bottomButtonViewParent?.llProfileCardBottomTransparent?.visibility = View.GONE
                mBinding?.bottomButtonViewParent?.sessionBottomView?.setBackgroundResource(R.mipmap.proflie_card_bottoms_bg)
            }
            ClickTracker.trackViewOnClick(it)
        }


        // Kept for initLocation, which the observer calls right after this render.
        localDestination = contactDetailInfoVO?.destination
        localAddressReportTime = contactDetailInfoVO?.addressReportTime
        /*星级评分  */
        val starDate = personDetailInfo.ksEmployeeAppraiseResultVo
        // A null rating leaves the rating row as it was; a positive average shows it, with the
        // number of graders when that count is present.
        if (null != starDate) {
            if (starDate.totalAvg > 0) {
                mBinding?.rlProfileScore?.visibility = View.VISIBLE
                mBinding?.scoreView?.setScore(starDate.totalAvg)
                starDate.totalCount?.let { mBinding?.scoreView?.setNumberOfGrader(it) }
            } else {
                mBinding?.rlProfileScore?.visibility = View.GONE
            }
        }
        // The click opens the score screen with the id and the rating object captured at render
        // time; that object must be Serializable or null for the cast to pass.
        mBinding?.rlProfileScore?.setOnClickListener { v ->
            if (null != imUserId) {
                ARouter.getInstance().build("/biz_profile_card/ProfileCardScoreActivity")
                    .withLong("extra_im_user_id", imUserId!!)
                    .withSerializable("extra_info", starDate as Serializable?)
                    .navigation()
            }
            ClickTracker.trackViewOnClick(v)
        }
        // 活动头像框
        if (!StringUtils.isNullOrEmpty(contactDetailInfoVO?.aliveActivityVo)) {
            // Skipped when the activity object is empty or prints as "{}"; in that case the frame
            // view keeps its previous visibility.
            if ("{}" != contactDetailInfoVO?.aliveActivityVo.toString()) {
                val aliveActivityVo = contactDetailInfoVO?.aliveActivityVo
                setActBigRoundPicFrame(aliveActivityVo, mBinding?.metalHeadFrame)
            }
        }

        /*label工作状态*/
        val workStatusService = PluginService.getService(IWorkStatusService::class.java)
        // The work status view is drawn by IWorkStatusService from the contact's status code, and
        // its click depends on whose card this is.
        workStatusService.setWorkStatusViewData(mBinding?.viewWorkStatus, contactDetailInfoVO?.workStatus)
        initWorkStatusClickListener(contactDetailInfoVO)
        /*部门*/
        mBinding?.tvDepartmentName?.text = contactDetailInfoVO?.departmentRoute
        initPositionAndForbiddenAndOnlineTime(contactDetailInfoVO)

        /*所在站点*/
        var isSelfEmployee = TextUtils.equals(contactDetailInfoVO?.employeeNumber, selfEmployeeNumber)
        // Station code row only when the card's employee number equals the logged-in one; other
        // cards hide it and drop its click listener.
        if (isSelfEmployee) {
            mBinding?.llStationCode?.visibility = View.VISIBLE

            val qrCode = personDetailInfo.contactDetailInfoVO?.sitePerSonQrCode
            // Bound means a non-empty code other than "未绑定". Unbound shows empty text, a "去绑定"
            // hint and a 15dp scan icon; bound shows the code and a wrap-size arrow.
            val isBound = !TextUtils.isEmpty(qrCode) && !TextUtils.equals("未绑定", qrCode) // 站点编码
            if (isBound) {
                mBinding?.tvStationCode?.text = qrCode
            } else {
                mBinding?.tvStationCode?.text = ""
            }
            mBinding?.tvStationCodeChange?.visibility = View.VISIBLE
            mBinding?.iconScanIcon?.visibility = View.VISIBLE

            //绑定 不显示， 未绑定  显示 去绑定
            if (isBound) { //显示右图标，
                mBinding?.tvStationCodeChange?.text = ""
                mBinding?.iconScanIcon?.setImageResource(R.mipmap.ic_profile_card_leader_arrow_right)
                mBinding?.iconScanIcon?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mBinding?.iconScanIcon?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                mBinding?.tvStationCodeChange?.text = "去绑定"
                mBinding?.iconScanIcon?.setImageResource(R.mipmap.ic_scan_icon)
                mBinding?.iconScanIcon?.layoutParams?.height = KyDisplayUtil.dp2px(15f)
                mBinding?.iconScanIcon?.layoutParams?.width = KyDisplayUtil.dp2px(15f)
            }

            // isBound picks the action in onNormalUiClick: unbound starts a scan, bound opens the
            // work app with the code.
            mBinding?.llStationCode?.setOnClickListener {
                //绑定 是一个跳转页面，没有绑定 扫码 并进行绑定
                onNormalUiClick(isBound, this, qrCode, it)
            }
        } else {
            mBinding?.llStationCode?.setOnClickListener(null)
            mBinding?.llStationCode?.visibility = View.GONE
        }

        // 本人即技术上级时，不可跳转
        if (TextUtils.equals(contactDetailInfoVO?.techLeaderNumber, selfEmployeeNumber)) {
            // initEvent attaches the leader listeners after the first render, so this clearing
            // only holds from the network render on. When the logged-in person is the leader, the
            // row stops navigating and its arrow hides.
            mBinding?.llLeaderProfessional?.setOnClickListener(null)
            mBinding?.iconSubProfessional?.visibility = View.GONE
        }
        // 本人即直属上级时，不可跳转
        if (TextUtils.equals(contactDetailInfoVO?.leaderNumber, selfEmployeeNumber)) {
            mBinding?.llLeader?.setOnClickListener(null)
            mBinding?.iconSub?.visibility = View.GONE
        }

        // 直属上级
        if (!TextUtils.isEmpty(contactDetailInfoVO?.leaderName)) {
            // Each optional row below follows the same rule: shown with its value when the field
            // is non-empty, hidden otherwise.
            mBinding?.llLeader?.visibility = View.VISIBLE
            mBinding?.tvLeaderName?.text = contactDetailInfoVO?.leaderName
        } else {
            mBinding?.llLeader?.visibility = View.GONE
        }

        //支援上级
        if (!TextUtils.isEmpty(contactDetailInfoVO?.supportLeaderName)) {
            mBinding?.tempSupportLeader?.visibility = View.VISIBLE
            mBinding?.tvSupportLeaderNameValue?.text = contactDetailInfoVO?.supportLeaderName
        } else {
            mBinding?.tempSupportLeader?.visibility = View.GONE
        }

        //入职日期
        if (!StringUtils.isNullOrEmpty(contactDetailInfoVO?.inductionDate)) {
            mBinding?.inductionDateParent?.visibility = View.VISIBLE
            mBinding?.tvInductionDate?.text = contactDetailInfoVO?.inductionDate
        } else {
            mBinding?.inductionDateParent?.visibility = View.GONE
        }
        // 职级
        if (!StringUtils.isNullOrEmpty(contactDetailInfoVO?.sequence)) {
            mBinding?.tvRankParent?.visibility = View.VISIBLE
            mBinding?.tvRank?.text = contactDetailInfoVO?.sequence
        } else {
            mBinding?.tvRankParent?.visibility = View.GONE
        }
        // 籍贯
        val nativePlace = contactDetailInfoVO?.nativePlace
        if (!StringUtils.isNullOrEmpty(nativePlace)) {
            mBinding?.llNativePlace?.visibility = View.VISIBLE
            mBinding?.tvNativePlaceValue?.text = nativePlace
        } else {
            mBinding?.llNativePlace?.visibility = View.GONE
        }


        // 学历
        val education: CharSequence? = contactDetailInfoVO?.education
        if (!TextUtils.isEmpty(education)) {
            mBinding?.tvEducationBackgroundParent?.visibility = View.VISIBLE
            mBinding?.tvEducationBackground?.text = education
        } else {
            mBinding?.tvEducationBackgroundParent?.visibility = View.GONE
        }
        //  工作职责
        mBinding?.tvResponsibilitie?.text = if (TextUtils.isEmpty(contactDetailInfoVO?.dutyDesc)) "" else MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(contactDetailInfoVO?.dutyDesc))
        // The duty arrow appears only on the own card; initEvent makes the duty row editable for
        // the same case.
        if (isSelfEmployee) {
            mBinding?.iconResponsibilityRight?.visibility = View.VISIBLE
        }

        //签名
        val autograph = contactDetailInfoVO?.autograph
        mBinding?.cardRemark?.text = if (TextUtils.isEmpty(autograph)) "" else MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(autograph))
        //联系方式
        val extField = ProfileCardManager.getExtStr("123", contactDetailInfoVO?.extField)
        if ("未填写" != extField && !extField.isNullOrEmpty()) {
            mBinding?.tvTel?.text = extField
            if (null != mBinding?.telContent) {
                mBinding?.telContent?.visibility = View.VISIBLE
                initAddFriendBtnView(personDetailInfo)
                // initAddFriendBtnView runs exactly once per render on both paths: here when the
                // phone row exists, otherwise at the end.
                return
            }
        } else {
            mBinding?.telContent?.visibility = View.GONE
        }
        initAddFriendBtnView(personDetailInfo)
    }

    /**
     * The first argument is isBound and the third carries the station code. Both branches set
     * needRefresh so the card reloads when the user comes back.
     */
    private fun onNormalUiClick(
        recommendEnable: Boolean,
        self: ProfileCardFragment,
        targetImUserId: String?,
        v: View
    ) {
        // A fast repeated tap is tracked but does nothing else.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        if (!recommendEnable) {
            self.needRefresh = true
            val iScanService = PluginService.getService(IScanService::class.java)
            // Scans with request code 10001011 and hands the raw result to
            // IImKitService.handleScanResult.
            iScanService.startScan(self.activity, 10001011) { result ->
                val imKitService = PluginService.getService(IImKitService::class.java)
                imKitService?.handleScanResult(self.activity, result)
            }
        } else {
            self.needRefresh = true
            // The bound branch sends {"code": station code, "type": "20"} as JSON to startWorkApp
            // with a fixed app id.
            val jsonObject = JSONObject()
            jsonObject["code"] = targetImUserId
            jsonObject["type"] = "20"
            val service = PluginService.getService(IWorkService::class.java)
            service.startWorkApp("3fb65797c5684a85a26a4eca2c011440", jsonObject.toJSONString())
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Layout for contact state 2: hides the top-right view and, while the ViewStub is still
     * present, hides the bottom bar and inflates the stub with avatar, name, a chat button and the
     * handover person. After inflation the stub leaves the hierarchy, so later calls only hide the
     * top-right view.
     */
    private fun loadProfileCardDismissUi(data: PersonDetailInfo, networkAvailable: Boolean) {
        val topView = mBinding?.topBar?.getRightView()
        topView?.visibility = View.GONE
        mBinding?.root?.findViewById<ViewStub>(R.id.dismiss_view_stub)?.let { viewStub ->
            mBinding?.bottomButtonViewParent?.root?.visibility = View.GONE
            val inflate = viewStub.inflate()
            val dismiss_head_img = inflate.findViewById<View>(R.id.dimission_head_img) as MaskImageView
            data.contactDetailInfoVO?.headUrl?.let { dismiss_head_img.loadBuddyAvatarForProfile(it) }
            data.contactDetailInfoVO?.let { dismiss_head_img.setHeadState(it.state, true) }
            val enter_view = inflate.findViewById<View>(R.id.btn_enter)
            inflate.findViewById<TextView?>(R.id.dimission_name)?.text =
                data.contactDetailInfoVO?.employeeName
            enter_view?.setOnClickListener {
                needRefresh = true
                // The chat button opens a chat with the card owner and sets needRefresh.
                imUserId?.toLong()?.let { id -> RouterManager.jumpP2pMessageActivity(context, id) }
                ClickTracker.trackViewOnClick(it)
            }
            val textViewDec: TextView = inflate.findViewById(R.id.communication_person_dec)
            val textView: TextView = inflate.findViewById(R.id.communication_person_value)
            val workHandoverView: LinearLayoutCompat =
                inflate.findViewById(R.id.workHandoverView)
            val no_net_submit_txt = inflate.findViewById<TextView>(R.id.no_net_submit_txt)
            // The offline notice is shown first and hidden again once a handover person is known.
            if (!networkAvailable) {
                no_net_submit_txt.visibility = View.VISIBLE
            }
            val workHandoverNameAndPositionTitle =
                data.contactDetailInfoVO?.workHandoverNameAndPositionTitle
            if (!TextUtils.isEmpty(workHandoverNameAndPositionTitle)) {
                textViewDec.visibility = View.VISIBLE
                workHandoverView.visibility = View.VISIBLE
                no_net_submit_txt.visibility = View.GONE
                textView.text =
                    workHandoverNameAndPositionTitle
                // Tapping the handover name opens a chat with that person, whose IM id arrives as
                // text and is converted with toLong.
                textView.setOnClickListener {
                    this.needRefresh = true;
                    data.contactDetailInfoVO?.workHandoverPersonImUserId?.let { it1 ->
                        RouterManager.jumpP2pMessageActivity(
                            context,
                            it1.toLong()
                        )
                    }
                    ClickTracker.trackViewOnClick(it)
                }
            }
        }
    }

    /**
     * Runs on every render, replacing the refresh header and listener each time.
     */
    private fun initPullRefresh() {
        mBinding?.contentPullView?.setRefreshHeader(RefreshHeadView(context))
        mBinding?.contentPullView?.setOnRefreshListener {
            // Offline, the refresh ends at once with a warning, yet the reload request below still
            // goes out; on success the observer ends the refresh.
            if (!NetworkUtils.isAvailable(context)) {
                mBinding?.contentPullView?.finishRefresh()
                ToastUtil.showWarn("网络异常，请检测网络情况")
            }
            imUserId?.let { viewModel.getProfileCardData(it, null) }
        }

        // Allows dragging to twice the header height; nested scrolling and load-more are off.
        mBinding?.contentPullView?.setHeaderMaxDragRate(2f)
        mBinding?.contentPullView?.setEnableNestedScroll(false)
        mBinding?.contentPullView?.setEnableLoadMore(false)

        // Switches the status bar and top bar between the transparent and the white style while scrolling
        mBinding?.contentRootScrollView?.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val headerHeight = DensityUtil.dip2px(activity, 50f)
                // Alpha is 0 up to headerHeight, rises linearly to 1 at twice that, and stays 1
                // beyond. Example at density 3 (headerHeight 150px): scrollY 225 gives (225 - 150)
                // / 150 = 0.5, and scrollY 300 gives 1.
                val alpha: Float =
                    if (scrollY <= headerHeight) 0f
                    else if (scrollY in headerHeight..headerHeight * 2) (scrollY - headerHeight).toFloat() / headerHeight
                    else 1f

                mBinding?.viewStatus?.alpha = alpha

                KyLog.e("scrollProfile", "alpha: $alpha")
                // Exactly 0 means the transparent style: white back icon, no small avatar or name,
                // and the non-"_up" icons for unset focus and contact. Any alpha above 0 switches
                // to the white style at once, while the backdrop fades in gradually.
                if(alpha==0f) {
                    isWhiteTop = false
                    QMUIStatusBarHelper.setStatusBarDarkMode(activity)

                    mBinding?.topBar?.headImageView?.visibility = View.GONE
                    mBinding?.topBar?.titleLeftName?.visibility = View.GONE
                    mBinding?.topBar?.getmLeftBackText()?.visibility = View.VISIBLE
                    mBinding?.topBar?.setLeftRes(com.sysarix.kuansheng.biz_profile.R.mipmap.kye_icon_back_white)
                    if (isSelfAccount()) {
                        mBinding?.topBar?.rightTextView?.let {
                            it.setTextColor(ContextCompat.getColor(it.context, com.sysarix.kuansheng.biz_profile.R.color.white))
                        }
                    } else {

                        mBinding?.topBar?.iv1RightIcon?.setImageResource(
                            if (isSpecialFocus) R.mipmap.icon_special_focus2 else R.mipmap.icon_unfocuse
                        )

                        mBinding?.topBar?.setIv2RightIconRes(
                            if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication
                        )

                        // The friend icon is the same in both styles and is set only when
                        // isFriend.
                        if (isFriend)
                            mBinding?.topBar?.iv0RightIcon?.setImageResource(R.mipmap.icon_profile_delete_friend_up1)
                    }
                }else{
                    // White style: dark back icon, and when contact detail exists the small avatar
                    // and name appear in the top bar. The avatar is loaded and its click
                    // reattached on each scroll callback with alpha above 0.
                    isWhiteTop = true

                    QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    mBinding?.topBar?.setLeftRes(com.sysarix.kuansheng.biz_profile.R.mipmap.kye_icon_back)
                    if (personDetailInfo?.contactDetailInfoVO != null){
                        mBinding?.topBar?.getmLeftBackText()?.visibility = View.GONE
                        val headImageView = mBinding?.topBar?.headImageView
                        headImageView?.visibility = View.VISIBLE
                        KyLog.v("fillData", "资料卡 头像url: ${personDetailInfo?.contactDetailInfoVO?.headUrl}")
                        val coverLoadMarkBuddyIdStr = headImageView?.loadBuddyAvatarForProfile(
                            personDetailInfo?.contactDetailInfoVO?.headUrl
                        )

                        personDetailInfo?.contactDetailInfoVO?.let {
                            headImageView?.setHeadState(it.state, true)
                        }

                        headImageView?.setOnClickListener {
                            RouterManager.jumpHeadImgActivity(
                                activity,
                                personDetailInfo?.contactDetailInfoVO?.headUrl,
                                coverLoadMarkBuddyIdStr
                            )
                            activity?.overridePendingTransition(
                                com.sysarix.kuasheng.common.ui.R.anim.fade_in,
                                com.sysarix.kuasheng.common.ui.R.anim.fade_out
                            )
                        }

                        mBinding?.topBar?.titleLeftName?.let {
                            it.visibility = View.VISIBLE
                            it.text = personDetailInfo?.contactDetailInfoVO?.getEmployeeNameOnlyV1()
                        }
                    }

                    if (isSelfAccount()) {
                        mBinding?.topBar?.rightTextView?.let {
                            it.setTextColor(ContextCompat.getColor(it.context, com.sysarix.kuasheng.common.ui.R.color.color_7972FE))
                        }
                    } else {

                        mBinding?.topBar?.iv1RightIcon?.setImageResource(
                            if (isSpecialFocus) R.mipmap.icon_special_focus2 else R.mipmap.icon_unfocuse_up
                        )

                        mBinding?.topBar?.setIv2RightIconRes(
                            if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication_up
                        )

                        if (isFriend)
                            mBinding?.topBar?.iv0RightIcon?.setImageResource(R.mipmap.icon_profile_delete_friend_up1)
                    }
                }
            }
        )
    }

    /**
     * The birthday row is updated only when the field is non-null; empty text hides it.
     */
    private fun initSensitiveTimeInfo(contactItem: PersonDetailInfo) {
        //生日
        contactItem.contactDetailInfoVO?.birthdayYearMonth?.let {
            mBinding?.birthdayParent?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mBinding?.tvBirthdayValue?.text = it
        }

        //社会（工作）年限
        val socialWorkYear = contactItem.contactDetailInfoVO?.workingYearsStr
        // The working years get a fixed parenthesised suffix drawn at 16sp in grey: the span
        // starts at the suffix index and runs to the end. Example: "5年" puts the span start at
        // index 2.
        val salaryContent = socialWorkYear + "（不含蓝湾公司）"
        if (!TextUtils.isEmpty(socialWorkYear)) {
            mBinding?.workYearsParent?.visibility = View.VISIBLE
            val ssb = SpannableStringBuilder(salaryContent)
            val span =
                TextAppearanceSpan(
                    null,
                    0,
                    resources.getDimensionPixelSize(com.sysarix.kuasheng.common.ui.R.dimen.sp_16),
                    context?.run {
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                com.sysarix.kuasheng.common.ui.R.color.color_grey_999999
                            )
                        )
                    },
                    null
                )
            val start = salaryContent.indexOf("（不含蓝湾公司）")
            ssb.setSpan(span, start, salaryContent.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            mBinding?.tvWorkYearValue?.text = ssb
        } else {
            mBinding?.workYearsParent?.visibility = View.GONE
        }
    }

    /**
     * Runs only when shouldSalaryFlag is true. The value, its icon and the whole row share one
     * toggle handler, and a request without the tap flag is made right away so a later tap can
     * show the value without waiting.
     */
    private fun initSensitiveSalary(contactDetailInfoVO: ContactDetailInfoVO?) {
        //薪资
        contactDetailInfoVO?.let {
            if (contactDetailInfoVO.shouldSalaryFlag == true) {
                mBinding?.fuLiParent?.visibility = View.VISIBLE
                // The same LayoutParams object is shared with the toggle handler, which resets its
                // 2dp top margin when masking.
                val param = (mBinding?.tvFuLiValue?.layoutParams as LinearLayout.LayoutParams)
                val margins2 = KyDisplayUtil.dp2px(2F)
                mBinding?.tvFuLiValue?.layoutParams = param
                param.setMargins(0, margins2, 0, 0)
                mBinding?.tvFuLiValue?.setOnClickListener {
                    onFuLiClickListener(param, margins2, contactDetailInfoVO, it)
                }
                mBinding?.imgFuLiIcon?.setOnClickListener {
                    onFuLiClickListener(param, margins2, contactDetailInfoVO, it)
                }
                mBinding?.fuLiParent?.setOnClickListener {
                    onFuLiClickListener(param, margins2, contactDetailInfoVO, it)
                }
                //请求综合月薪 信子
                requestXinZiInfo(contactDetailInfoVO, false)
            }
        }
    }

    /**
     * Toggle behind a 500ms double-tap guard. Closed with a non-empty salaryValue: show it at
     * once. Closed with nothing cached: request again with the tap flag, and initFuLiValueVisible
     * opens the value when the answer arrives. Open: mask with "****".
     */
    private fun onFuLiClickListener(
        param: LinearLayout.LayoutParams,
        margins2: Int,
        contactDetailInfoVO: ContactDetailInfoVO?,
        view: View
    ) {
        if (ViewClickUtil.isFastDoubleClick(view, 500)) {
            return
        }
        contactDetailInfoVO?.let {
            if (!isEyeOpened) {
                if (!TextUtils.isEmpty(salaryValue)) {
                    mBinding?.tvFuLiValue?.text = salaryValue
                    mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_invisible)
                    isEyeOpened = true
                    return
                }
                //请求综合月薪 信子
                requestXinZiInfo(contactDetailInfoVO, true)
            } else {
                isEyeOpened = false
                param.setMargins(0, margins2, 0, 0)
                mBinding?.tvFuLiValue?.layoutParams = param
                mBinding?.tvFuLiValue?.text = "****"
                mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_visible)
            }
        }
    }

    /**
     * Fetches salary info by employeeId and turns the first list entry into display text, or ""
     * when there is none. Entries with a non-empty ynSalaryAllMask and a salary go through
     * xinZiDecodeRequest; the rest are shown directly.
     */
    private fun requestXinZiInfo(
        contactDetailInfoVO: ContactDetailInfoVO?,
        isOnXinZiClickEvent: Boolean
    ) {
        isOnXinZiClick = isOnXinZiClickEvent
        contactDetailInfoVO?.let {
            // The answer is cast to a list; null skips everything, so no text is produced and a
            // tap that triggered this request shows no change.
            viewModel.getSalaryInfo(contactDetailInfoVO.employeeId, object : OnResponseListener {
                override fun onSuccess(dataObject: Any?) {
                    (dataObject as MutableList<ProfileCardSalaryInfo>?)?.run {
                        if (this.isNotEmpty()) {
                            val profileCardSalaryInfo = this[0]
                            val salary = profileCardSalaryInfo.ynSalaryAll
                            // coAgeTwoMonFlag "10" appends the salaryMonth in full-width brackets.
                            // Example: ynSalaryAll "8000" and salaryMonth "M" give "8000（M）".
                            // Other flag values append the fixed "（综合月薪）" label, unless
                            // achievements is "10", which shows the fixed text "暂未核算（不满2月）".
                            if (profileCardSalaryInfo.coAgeTwoMonFlag == "10") {
                                //年龄满足，入职满2个月
                                if (TextUtils.isEmpty(profileCardSalaryInfo.ynSalaryAllMask)) {
                                    //未加密
                                    if (!TextUtils.isEmpty(salary)) {
                                        val onLineSalaryValue =
                                            salary + "（" + profileCardSalaryInfo.salaryMonth + "）"
                                        initFuLiValueVisible(onLineSalaryValue)
                                    } else {
                                        initFuLiValueVisible("")
                                    }
                                } else {
                                    //加密
                                    if (!TextUtils.isEmpty(salary)) {
                                        xinZiDecodeRequest(contactDetailInfoVO, profileCardSalaryInfo)
                                    } else {
                                        initFuLiValueVisible("")
                                    }
                                }
                            } else {
                                // 年龄不满足
                                if (profileCardSalaryInfo.achievements == "10") {
                                    initFuLiValueVisible("暂未核算（不满2月）")
                                } else {
                                    if (TextUtils.isEmpty(profileCardSalaryInfo.ynSalaryAllMask)) {
                                        //未加密
                                        if (!TextUtils.isEmpty(salary)) {
                                            val onLineSalaryValue = salary + "（综合月薪）"
                                            initFuLiValueVisible(onLineSalaryValue)
                                        } else {
                                            initFuLiValueVisible("")
                                        }
                                    } else {
                                        //加密
                                        if (!TextUtils.isEmpty(salary)) {
                                            xinZiDecodeRequest(
                                                contactDetailInfoVO,
                                                profileCardSalaryInfo
                                            )
                                        } else {
                                            initFuLiValueVisible("")
                                        }
                                    }
                                }
                            }
                        } else {
                            // An empty list and a failed request both set the cached value to "".
                            initFuLiValueVisible("")
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    initFuLiValueVisible("")
                }
            })
        }
    }

    /**
     * Always caches the value; the text and the open icon change only when the request came from a
     * tap, with "-- (暂无数据)" standing in for an empty value.
     */
    fun initFuLiValueVisible(onLineSalaryValue: String?) {
        salaryValue = onLineSalaryValue
        if (isOnXinZiClick) {
            mBinding?.tvFuLiValue?.text =
                if (salaryValue.isNullOrEmpty()) "-- (暂无数据)" else salaryValue
            isEyeOpened = true
            mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_invisible)
        }
    }

    /**
     * Sends the employee number and the masked salary to getFuLiInfoDecodeValue; the listener
     * holds the salary info and this fragment for the answer.
     */
    private fun xinZiDecodeRequest(
        contactDetailInfoVO: ContactDetailInfoVO?,
        profileCardSalaryInfo: ProfileCardSalaryInfo,
    ) {
        viewModel.getFuLiInfoDecodeValue(
            contactDetailInfoVO?.employeeNumber,
            profileCardSalaryInfo.ynSalaryAllMask,
            XinZiDecodeResponseListener(profileCardSalaryInfo, this)
        )
    }

    /**
     * 初始化特别关注按钮
     */
    private fun initSpecialFocus() {
        // A followed card gets the filled icon and a confirm-before-removing click; an unfollowed
        // card gets the icon matching the current top bar style and adds directly.
        isSpecialFocus = personDetailInfo?.follower == true
        if (isSpecialFocus) {
            mBinding?.topBar?.setIv1RightIconRes(R.mipmap.icon_special_focus2) {
                showDeleteFocusComfirmDialog()
            }
        } else {
            mBinding?.topBar?.setIv1RightIconRes(if (isWhiteTop) R.mipmap.icon_unfocuse_up else R.mipmap.icon_unfocuse) {
                addSpecialFocus()
            }
        }
    }

    private fun initDeleteFriendView() {
        // Non-friends hide the delete icon; friends get it with a click that re-checks isFriend
        // before opening the confirm dialog.
        isFriend = personDetailInfo?.vipFriend == true
        if (isFriend) {
            mBinding?.topBar?.setIv0RightIconRes(R.mipmap.icon_profile_delete_friend_up1)
            mBinding?.topBar?.iv0RightIcon?.setOnClickListener { view ->
                if (isFriend) {
                    showDelFriendDialog()
                    ClickTracker.trackViewOnClick(view)
                    return@setOnClickListener
                }
                ClickTracker.trackViewOnClick(view)
            }
        } else {
            mBinding?.topBar?.iv0RightIcon?.visibility = View.GONE
        }
    }

    private fun showDelFriendDialog() {
        // No dialog is built when the fragment has no activity. Confirming dismisses it and sends
        // the card's employee number to delFriend; DelFriendResponseListener receives this
        // fragment for the result.
        val dialog = activity?.let { KyeAlertDialog(it).setText("解除后对方将不能再对你主动发起会话") }
        dialog?.setTitleText("确认解除好友关系？")
        dialog?.setRightBtnText("确认")
        activity?.let {
            val color = ContextCompat.getColor(it.applicationContext, com.sysarix.kuasheng.common.ui.R.color.color_FA5151)
            dialog?.setRightBtnTextColor(color)
        }
        dialog?.setOkListener { view ->
            dialog.dismiss()
            viewModel.delFriend(
                personDetailInfo?.contactDetailInfoVO?.employeeNumber,
                DelFriendResponseListener(this)
            )
            ClickTracker.trackViewOnClick(view)
        }
        dialog?.show()
    }

    private fun addSpecialFocus() {
        // Without contact detail nothing happens; the list holds the card's employee number, or
        // stays empty when that number is null.
        val personDetail = personDetailInfo?.contactDetailInfoVO ?: return
        showLoading()
        val employeeNumbers: MutableList<String> = ArrayList(1)
        personDetail.employeeNumber?.let { employeeNumbers.add(it) }
        // Loading stays on until either callback. Success rebinds the icon so the next tap
        // confirms removal; the filled icon is the same in both top bar styles, so isWhiteTop is
        // not consulted. Failure shows the server message when there is one.
        viewModel.addSpecialFocusMembers(employeeNumbers, object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                isSpecialFocus = true
                dismissLoading()
                mBinding?.apply {
                    topBar?.apply {
                        setIv1RightIconRes(R.mipmap.icon_special_focus2) {
                            showDeleteFocusComfirmDialog()
                            ClickTracker.trackViewOnClick(it)
                        }
                    }
                }

                ToastUtil.showComplete("已设为特别关注人")
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
                if (msg != null) {
                    ToastUtil.showWarn(msg)
                }
            }
        })
    }

    private fun showDeleteFocusComfirmDialog() {
        val dialog = context?.let { DeleteSpecialFocusDialog(it) }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        dialog?.setPositiveBtnContent(com.sysarix.kuasheng.common.ui.R.color.color_7972FE, "确认")
        // Confirm runs delSpecialFocus before dismissing; touches outside do not close the dialog.
        dialog?.setOkListener {
            delSpecialFocus()
            dialog.dismiss()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun delSpecialFocus() {
        val personDetail = personDetailInfo?.contactDetailInfoVO ?: return
        showLoading()
        val employeeNumbers: MutableList<String> = ArrayList(1)
        personDetail.employeeNumber?.let { employeeNumbers.add(it) }
        // On success the unfollowed icon follows isWhiteTop and the next tap adds again; failure
        // shows the message only when present.
        viewModel.deleteSpecialFocusMembers(employeeNumbers, object : OnResponseListener {
            override fun onSuccess(o: Any?) {
                ToastUtil.showComplete("已取消特别关注人")
                isSpecialFocus = false
                mBinding?.apply {
                    topBar?.apply {
                        setIv1RightIconRes(if (isWhiteTop) R.mipmap.icon_unfocuse_up else R.mipmap.icon_unfocuse) {
                            addSpecialFocus()
                            ClickTracker.trackViewOnClick(it)
                        }
                    }
                }

                dismissLoading()
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
                if (msg != null) {
                    ToastUtil.showWarn(msg)
                }
            }
        })
    }

    /**
     * 是当前登录的账号
     */
    private fun isSelfAccount(): Boolean {
        // Compared on every call, so it follows the current login; the card id comes from the
        // arguments.
        val userService = PluginService.getService(IUserService::class.java)
        return userService.imUserId == imUserId
    }

    private fun showDeleteFrequentContactDialog() {
        val dialog = activity?.let { DeleteSpecialFocusDialog(it) }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        dialog?.setPositiveBtnContent(com.sysarix.kuasheng.common.ui.R.color.color_7972FE, "确认")
        // Same dialog class as the special focus confirm, with its title replaced; confirming
        // toggles the contact through requestChangeFrequentContacts.
        dialog?.titleTv?.text = "确认取消常用联系人？"
        dialog?.setOkListener {
            requestChangeFrequentContacts()
            dialog.dismiss()
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * 设置常用联系人
     */
    private fun requestChangeFrequentContacts() {
        val contactDetailInfoVO = personDetailInfo?.contactDetailInfoVO
        // actionType 2 removes the contact when it is frequent now, 1 adds it.
        val actionType = if (isFrequentContact) 2 else 1
        val employeeNumbers = mutableListOf<String>()
        contactDetailInfoVO?.employeeNumber.let { it?.let { it1 -> employeeNumbers.add(it1) } }
        showLoading()
        viewModel.modifyFrequentContactStatus(
            employeeNumbers,
            actionType,
            object : OnResponseListener {
                override fun onSuccess(reqType: Any?) {
                    dismissLoading()
                    reqType?.run {
                        // The new state comes from the value the listener reports, frequent
                        // exactly when it equals 1, not from flipping the local flag. A null value
                        // leaves the flag, icon and toast untouched; failure only ends loading.
                        isFrequentContact = reqType == 1
                        if (isWhiteTop) {
                            mBinding?.apply {
                                topBar?.setIv2RightIconRes(if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication_up)
                            }
                        } else {
                            mBinding?.apply {
                                topBar?.setIv2RightIconRes(if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication)
                            }
                        }
                        ToastUtil.showComplete(if (isFrequentContact) "已设为常用联系人" else "已取消常用联系人")
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                }
            })
    }

    private fun initKyeJobCourseContent(personDetailInfo: PersonDetailInfo) {
        val contactDetailInfoVO = personDetailInfo.contactDetailInfoVO
        val shouldKyeCourseFlag = contactDetailInfoVO?.shouldKyeCourseFlag
        // Row visible only when shouldKyeCourseFlag is true; the click checks the flag again and
        // passes the contact's ids, name, state, avatar and shouldSalaryProcessFlag to the course
        // screen, behind a 1000ms double-tap guard.
        mBinding?.rlKyeLiCheng?.visibility = if (shouldKyeCourseFlag == true) View.VISIBLE else View.GONE
        mBinding?.rlKyeLiCheng?.setOnClickListener { view ->
            if (ViewClickUtil.isFastDoubleClick(view, 1000)) {
                ClickTracker.trackViewOnClick(view)
                return@setOnClickListener
            }
            if (shouldKyeCourseFlag == true) {
                RouterManager.jumpKyeJobCourseActivity(
                    activity, personDetailInfo.contactDetailInfoVO?.openId,
                    personDetailInfo.contactDetailInfoVO?.employeeId,
                    personDetailInfo.contactDetailInfoVO?.getEmployeeNameOnlyV1(),
                    personDetailInfo.contactDetailInfoVO?.state,
                    personDetailInfo.contactDetailInfoVO?.headUrl,
                    personDetailInfo.contactDetailInfoVO?.shouldSalaryProcessFlag
                )
            }
            ClickTracker.trackViewOnClick(view)
        }
    }

    private fun initFrequentContact() {
        if (isSelfAccount()) {
            return
        }
        // A tap on a frequent contact asks for confirmation before removing; otherwise it adds at
        // once.
        isFrequentContact = personDetailInfo?.contactDetailInfoVO?.frequentContact == true
        mBinding?.topBar?.setIv2RightIconRes(if (isFrequentContact)
            R.mipmap.icon_added_communication2
        else R.mipmap.icon_unadd_communication)

        mBinding?.topBar?.iv2RightIcon?.setOnClickListener {
            if (isFrequentContact) {
                showDeleteFrequentContactDialog()
            } else {
                requestChangeFrequentContacts()
            }
        }
    }

    /**
     * Hides the frame when there is no activity object, no activity code or no big head picture
     * for that code; otherwise Glide loads the picture into it, tied to this fragment's lifecycle.
     */
    private fun setActBigRoundPicFrame(detailInfo: AliveActivityVo?, targetView: ImageView?) {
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
        // Own cards never show the mute control.
        if (isSelfAccount()) {
            mBinding?.tvMuteContent?.visibility = View.GONE
            return
        }
        val canGroupMuteContent = personDetailInfo?.canSetGlobalMuteResp?.displayFlag
        //是否全员禁言
        val isGlobalMute = personDetailInfo?.canSetGlobalMuteResp?.mute?.toInt() == 1
        // Shown only when displayFlag is true; the label and selected state come from mute being
        // 1. A tap needs the network and asks to set the opposite of the current selected state,
        // so a muted user is offered unmuting.
        if (canGroupMuteContent == true) {
            mBinding?.tvMuteContent?.visibility = View.VISIBLE
            mBinding?.tvMuteContent?.setText(if (isGlobalMute) "已禁言" else "群聊禁言")
            mBinding?.tvMuteContent?.setSelected(isGlobalMute)
            mBinding?.tvMuteContent?.setOnClickListener {
                if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                    ToastUtil.showWarn(getString(R.string.net_broken))
                    return@setOnClickListener
                }
                personDetailInfo?.canSetGlobalMuteResp?.run {
                    showGlobalMuteAlertDialog(this, !it.isSelected)
                }
            }
            // The name's max width leaves room for the mute button and the medal label, so
            // updateMetalCountView must have run first. Examples: mute shown and medal visible
            // gives 112 - 32 = 80dp; no mute and no medal gives 188dp.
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
        // setFlag true opens the confirm dialog that performs the change; anything else, null
        // included, shows the no-permission notice.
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
        // Title and message follow the direction of the change. Outside touches are ignored, and
        // confirming dismisses before sending the request.
        val title = if (openMute) "确定开启群聊禁言？" else "确定解除群聊禁言？"
        val message = if (openMute) "开启后，该员工在所有群都不能发言，只能单聊。确定开启群聊禁言？"
        else "解除后，该员工可在任何群正常发言。确定解除禁言？"
        val hasPermissionDialog = activity?.let {
            KyeAlertDialog(it).setText(message)
        }
        hasPermissionDialog?.setTitleText(title)
        hasPermissionDialog?.setRightBtnText("确定")
        context?.let {
            val color = ContextCompat.getColor(it, com.sysarix.kuasheng.common.ui.R.color.color_7972FE)
            hasPermissionDialog?.setRightBtnTextColor(color)
        }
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
        // Single-button notice built with requireActivity, which throws when detached. The message
        // view's movement method is cleared and its highlight made transparent before SpanUtils
        // rebuilds the text; a present contact name is appended as a click span handled by
        // MuteNoPermissionSpan with this fragment.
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
            this.textMessageView.run {
                this.movementMethod = null
                this.highlightColor = Color.TRANSPARENT
                SpanUtils.with(this)?.let { span ->
                    span.append(message)
                    canSetRsp.contactName?.let {
                        span.append(it).setClickSpan(MuteNoPermissionSpan(canSetRsp, this@ProfileCardFragment))
                            .create()
                    }
                }
            }
        }
        noPermNotification.show()
    }

    private fun requestSetGlobalMute(openMute: Boolean) {
        // Falls back to id 0 when contact detail is missing; the answer goes to
        // SetGlobalMuteResponseListener with the requested direction and this fragment.
        viewModel.setGlobalMute(personDetailInfo?.contactDetailInfoVO?.imUserId ?: 0L, openMute, SetGlobalMuteResponseListener(openMute, this))
    }

    /**
     * Public entry that redraws the location, work content and online time block for the given
     * contact; null is ignored.
     */
    fun initProfileBottom(item: ContactDetailInfoVO?) {
        if (item == null) {
            return
        }
        initPositionAndForbiddenAndOnlineTime(item)
        initPerFormanceRanking(item)
    }

    /**
     * 初始化位置、工作内容和在线时长
     */
    private fun initPositionAndForbiddenAndOnlineTime(item: ContactDetailInfoVO?) {
        if (item == null) {
            return
        }
        // The holder keeps one ContactPersonData for the click listener at the end; a missing
        // personData becomes a fresh object. An empty location is overwritten with "暂无数据" on that
        // object, so the checks below see the placeholder instead of an empty value.
        val lessItem = Ref.ObjectRef<ContactPersonData>()
        lessItem.element = item.personData ?: ContactPersonData()
        if (lessItem.element!!.personLocation.isNullOrEmpty()) {
            lessItem.element!!.personLocation = "暂无数据"
        }
        mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
        mBinding?.llLocation?.visibility = View.VISIBLE
        mBinding?.tvLocation?.setCompoundDrawables(null, null, null, null)
        // Clickability is read from the stored personDetailInfo rather than from item.
        val isClickLocation = canClickLocation()
        //判断位置是否为暂无数据
        var isSitePerSonLocationEmpty = isSitePerSonLocationEmpty(lessItem.element!!.personLocation)
        // The location text is built with SpanUtils and applied by create() after all parts are
        // appended.
        val builderTextView = SpanUtils.with(mBinding?.tvLocation)
        // The camera tag applies only to a real location with hasCameraFlagNew exactly false: a
        // red "(无摄像头)" prefix followed by the location in dark text.
        val isHasCameraFlag = !isSitePerSonLocationEmpty && lessItem.element!!.hasCameraFlagNew == false
        if (isHasCameraFlag) {
            builderTextView.append("(无摄像头)")
                .setForegroundColor(Color.parseColor("#FD4948"))
            lessItem.element!!.personLocation?.let {
                builderTextView.append(it)
                    .setForegroundColor(Color.parseColor("#1B2240"))
            }
        } else {
            mBinding?.llShowMoreLocation?.visibility = View.GONE
            lessItem.element!!.personLocation?.let {
                // Placeholder text is near-black without a reason and purple when
                // notLocationReason exists, since a tap then shows that reason. A real location is
                // purple when clickable, near-black when it is "未绑定", and dark navy otherwise.
                if (TextUtils.equals(it, "暂无数据")) {
                    builderTextView.append(it)
                        .setForegroundColor(
                            if (TextUtils.isEmpty(lessItem.element!!.notLocationReason)) Color.parseColor("#1A1A1A") else Color.parseColor("#7972FE")
                        )
                } else {
                    mBinding?.llShowMoreLocation?.visibility = View.GONE
                    if (TextUtils.equals(
                            lessItem.element!!.personLocation, "暂无数据"
                        )
                    ) {
                        builderTextView.append(lessItem.element!!.personLocation!!)
                            .setForegroundColor(if (TextUtils.isEmpty(lessItem.element!!.notLocationReason)) Color.parseColor("#1A1A1A") else Color.parseColor("#7972FE"))
                    } else {
                        builderTextView.append(lessItem.element!!.personLocation!!)
                            .setForegroundColor(
                                if (isSitePerSonLocationEmpty) {
                                    Color.parseColor("#1A1A1A")
                                } else if (isClickLocation) {
                                    Color.parseColor("#7972FE")
                                } else {
                                    Color.parseColor("#1B2240")
                                }
                            )
                    }
                }
            }
        }
        builderTextView.create()
        // Counts visible rows: location always, plus one each for work content and online time.
        // Example: both present gives 3 and the vertical layout below.
        var itemTotalSize = 1
        if (!TextUtils.isEmpty(item.workingContent)) {
            itemTotalSize += 1
            mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
            mBinding?.rlNowWorkContent?.visibility = View.VISIBLE
            // An empty location was replaced by the placeholder above, so this divider shows
            // whenever the work content row does.
            mBinding?.line1?.visibility = if (TextUtils.isEmpty(lessItem.element!!.personLocation)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            mBinding?.cardWorkContentValue?.text = item.workingContent
            // Placeholder-like content is grey, content the viewer may drill into is purple,
            // anything else dark navy.
            mBinding?.cardWorkContentValue?.setTextColor(
                if (isWorkingContentEmpty(item)) {
                    Color.parseColor("#6E6D72")
                } else if (item.isDesktopMonitorAuth == true) {
                    Color.parseColor("#7972FE")
                } else {
                    Color.parseColor("#1B2240")
                }
            )
            mBinding?.cardWorkContentValue?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                // 有桌面监控权限且工作内容有效时，可以点击下钻
                if (item.isDesktopMonitorAuth == true && !isWorkingContentEmpty(item)) {
                    // Drill-down needs isDesktopMonitorAuth true and real content; the URL request
                    // answers through StartKPlayerResponseListener with this fragment.
                    viewModel.getDesktopMonitorUrl(
                        item.employeeNumber,
                        StartKPlayerResponseListener(this)
                    )
                }
            }
        } else {
            mBinding?.rlNowWorkContent?.visibility = View.GONE
            mBinding?.line1?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.onlineTime)) {
            itemTotalSize += 1
            mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
            mBinding?.onLineTimeContainer?.visibility = View.VISIBLE
            // This divider is hidden only when both location and work content are empty.
            mBinding?.line2?.visibility =
                if (TextUtils.isEmpty(lessItem.element?.personLocation) && TextUtils.isEmpty(item.workingContent)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            mBinding?.cardOnlineTime?.text = String.format(
                getString(R.string.online_time_average),
                item.onlineTime
            )
            // Opens a bundled HTML page without a top bar and, once it has loaded, injects a call
            // to window.getUserInfo with the employee number and name. Nothing happens while the
            // fragment has no activity.
            mBinding?.onLineTimeContainer?.setOnClickListener {
                val json = JSONObject()
                json["employeeNumber"] = item.employeeNumber
                json["employeeName"] = item.getEmployeeNameOnlyV1()
                KyLog.v(
                    "ProfileCardFragment",
                    "employeeNumber : ${item}.employeeNumber 、  employeeName : ${item}.getEmployeeNameOnlyV1()"
                )
                // 转义后放进 JS 单引号字符串
                val jsonText = json.toString().replace("\\", "\\\\").replace("'", "\\'")
                // Backslashes are doubled first, then single quotes escaped, so the JSON survives
                // inside the single-quoted JS string and the added backslashes are not doubled
                // again. Example: a value a'b becomes a\'b.
                val url =
                    "javascript:window.getUserInfo && window.getUserInfo('$jsonText')"
                if (activity != null) {
                    PluginService.getService(IWorkService::class.java)?.startWorkAppByUrl(
                        url = "file:///android_asset/dist1/index.html",
                        loadFinishInjectJs = url,
                        h5NoTopbar = true,
                    )
                }
            }
        } else {
            mBinding?.onLineTimeContainer?.visibility = View.GONE
            mBinding?.line2?.visibility = View.GONE
            mBinding?.onLineTimeContainer?.setOnClickListener(null)
        }

        //清除位置文字的图标
        mBinding?.tvLocation?.setCompoundDrawables(null, null, null, null)
        // A single row is laid out horizontally on one line; the "more" check is posted so the
        // TextView has been laid out before its lines are counted. The arrow shows only for
        // clickable locations without the camera tag.
        if (itemTotalSize == 1) {
            //只有位置一项
            if (!TextUtils.isEmpty(lessItem.element!!.personLocation)) {
                mBinding?.tvLocation?.post { updateLocationMoreLayout1(isClickLocation) }
                if (isClickLocation && !isHasCameraFlag) {
                    mBinding?.iconLocationArrowRight?.visibility = View.VISIBLE
                } else {
                    mBinding?.iconLocationArrowRight?.visibility = View.GONE
                }
                setLayoutOrientation(true, mBinding?.llLocation, mBinding?.tvLocation, true)
            } else if (!TextUtils.isEmpty(item.onlineTime)) {
                setLayoutOrientation(true, mBinding?.onLineTimeContainer, mBinding?.cardOnlineTime, false)
            } else if (!TextUtils.isEmpty(item.workingContent)) {
                setLayoutOrientation(true, mBinding?.rlNowWorkContent, mBinding?.cardWorkContentValue, false)
            }
        } else {
            // Several rows switch all three to the vertical two-line layout and check the "more"
            // indicator against two lines.
            mBinding?.tvLocation?.post { updateLocationMoreLayout2(isClickLocation) }
            //有多项时纵向排列
            setLayoutOrientation(false, mBinding?.llLocation, mBinding?.tvLocation, true)
            setLayoutOrientation(false, mBinding?.onLineTimeContainer, mBinding?.cardOnlineTime, false)
            setLayoutOrientation(false, mBinding?.rlNowWorkContent, mBinding?.cardWorkContentValue, false)
        }
        // The fourth argument passes isHasCameraFlag as isSiteSubordinate, so a location tagged
        // without camera gets the warning instead of video.
        mBinding?.llLocation?.setOnClickListener {
            handleLocationClick(lessItem.element!!, isSitePerSonLocationEmpty, isHasCameraFlag, item, it)
        }
    }

    private fun initPerFormanceRanking(item: ContactDetailInfoVO?) {
    }

    private fun initBottomContainer(item: ContactDetailInfoVO?) {
    }

    private fun updateLocationMoreLayout1(isChanged: Boolean) {
        // The "more" indicator hides when the location is clickable or when
        // ProfileCardManager.isShowMoreIcon reports the text fits within the given line count.
        if (isChanged || !ProfileCardManager.isShowMoreIcon(mBinding?.tvLocation!!, 1)) {
            mBinding?.llShowMoreLocation?.visibility = View.GONE
        } else {
            mBinding?.llShowMoreLocation?.visibility = View.VISIBLE
        }
    }

    private fun updateLocationMoreLayout2(isChanged: Boolean) {
        if (isChanged || !ProfileCardManager.isShowMoreIcon(mBinding?.tvLocation!!, 2)) {
            mBinding?.llShowMoreLocation?.visibility = View.GONE
        } else {
            mBinding?.llShowMoreLocation?.visibility = View.VISIBLE
        }
    }

    private fun handleLocationClick(
        personData: ContactPersonData,
        isLocationEmpty: Boolean,
        isSiteSubordinate: Boolean,
        contactInfoVO: ContactDetailInfoVO,
        view: View?,
    ) {
        // A pop-up opens for a placeholder with a reason, showing the reason, or for a real
        // location whose "more" indicator is visible, showing the full location. Any other tap
        // tries to open the camera view.
        val isEmpty =
            TextUtils.equals(personData.personLocation, "暂无数据")
                    && !TextUtils.isEmpty(personData.notLocationReason)
        val isShowMore =
            !isLocationEmpty && mBinding?.llShowMoreLocation?.visibility == View.VISIBLE

        if (isShowMore || isEmpty) {
            val mContentView: View = LayoutInflater.from(context)
                .inflate(R.layout.profile_location_pop_layout, null)
            val llLocationFullName: ViewGroup =
                mContentView.findViewById(R.id.llLocationFullName)
            val tvLocationName: TextView = mContentView.findViewById(R.id.tvLocationName)
            tvLocationName.text =
                if (isShowMore) personData.personLocation else personData.notLocationReason

            val mPopupWindow = PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            mPopupWindow.animationStyle = R.anim.pop_out_top_to_bottom
            mPopupWindow.isTouchable = true
            mPopupWindow.isOutsideTouchable = true

            val location = IntArray(2)
            mBinding?.tvLocation?.getLocationOnScreen(location)

            tvLocationName.post {
                KyLog.et("jdoe111", "post>>>>${tvLocationName.measuredHeight}")
                if (mPopupWindow.isShowing) {
                    mPopupWindow.dismiss()
                    llLocationFullName.visibility = View.VISIBLE
                    tvLocationName.visibility = View.VISIBLE
                    // 上方空间不足时显示在文字下方
                    val isChanged = location[1] - llLocationFullName.measuredHeight <= 0
                    // Example: text at y = 120 with a 200px pop-up gives 120 - 200 <= 0, so it
                    // goes below at 120 plus the text height, and the background switches with the
                    // side.
                    val yPos =
                        if (isChanged) location[1] + (mBinding?.tvLocation?.measuredHeight ?: 0) else location[1] - llLocationFullName.measuredHeight
                    llLocationFullName.setBackgroundResource(
                        if (isChanged) R.mipmap.profile_location_no_data_popp else R.mipmap.profile_location_no_data_popp_b
                    )
                    mPopupWindow.showAtLocation(mBinding?.tvLocation, Gravity.NO_GRAVITY, location[0], yPos)
                }
            }
            // The pop-up is first shown at the text's own position so its content gets measured;
            // the posted block then re-shows it above the text, or below when there is no room.
            mPopupWindow.showAtLocation(mBinding?.tvLocation, Gravity.NO_GRAVITY, location[0], location[1])

            // 点击事件处理
            tvLocationName.setOnClickListener {
                mPopupWindow.dismiss()
            }

        } else {
            // Camera access needs cameraPermissionFlagNew true; without it only an error is
            // logged. A missing or empty cameraIndexCode or the camera tag ends in a warning
            // toast.
            if (personData.cameraPermissionFlagNew != null && personData.cameraPermissionFlagNew == true) {
                if (ViewClickUtil.isFastDoubleClick(view)) {
                    return
                }
                if (isSiteSubordinate || contactInfoVO.cameraIndexCode == null || TextUtils.isEmpty(
                        contactInfoVO.cameraIndexCode.toString()
                    )
                ) {
                    ToastUtil.showWarn("未获取到监控信息!")
                } else {
                    // notHeadquartersFlag true plays live video by camera id through ISiteService;
                    // otherwise the whole personData goes as bizParam to startWorkApp with a fixed
                    // app id.
                    if (personData.notHeadquartersFlag != null && personData.notHeadquartersFlag == true) {
                        PluginService.getService(ISiteService::class.java)
                            .playLiveHikVideoByCameraId(
                                requireActivity(), contactInfoVO.cameraIndexCode.toString()
                            )
                    } else {
                        val data = JSONObject()
                        data["bizParam"] = personData
                        PluginService.getService(IWorkService::class.java).startWorkApp(
                            "5dc1aa4eacc1450e9bddd835f3c1045d",
                            data.toJSONString()
                        )
                    }
                }
            } else {
                KyLog.e("ProfileCardFragment", "无查看监控权限！", true)
            }
        }
    }

    /**
     * True only for a real location (not empty, "暂无数据" or "未绑定") whose cameraPermissionFlagNew is
     * true; missing detail or person data gives false.
     */
    private fun canClickLocation(): Boolean {
        var isClickLocation = false
        personDetailInfo?.apply {
            contactDetailInfoVO?.personData?.apply {
                if (!TextUtils.isEmpty(personLocation)
                    && !TextUtils.equals(
                        personLocation,
                        "暂无数据"
                    )
                    && !TextUtils.equals(personLocation, "未绑定")
                ) {
                    if (cameraPermissionFlagNew != null && cameraPermissionFlagNew == true) {
                        isClickLocation = true
                    }
                }
            }
        }
        return isClickLocation
    }

    /**
     * Null and both placeholder strings count as empty; an empty string does not count here.
     */
    private fun isSitePerSonLocationEmpty(personLocation: String?): Boolean {
        if (personLocation == null
            || TextUtils.equals(personLocation, "暂无数据")
            || TextUtils.equals(
                personLocation,
                "未绑定"
            )
        ) {
            return true
        }
        return false
    }

    /**
     * A null item counts as empty, as do null content and the two placeholders; an empty string
     * does not.
     */
    private fun isWorkingContentEmpty(itemData: ContactDetailInfoVO?): Boolean {
        if (itemData != null) {
            return itemData.workingContent == null
                    || TextUtils.equals(
                itemData!!.workingContent, "暂无数据"
            )
                    || TextUtils.equals(itemData!!.workingContent, "未绑定"
            )
        }
        return true
    }

    /**
     * 设置线性布局方向
     *
     * @param isHorizontal      是否水平方向
     * @param layout            线性布局
     * @param textView          文本控件
     * @param isLocationLayout  是否位置布局
     */
    private fun setLayoutOrientation(
        isHorizontal: Boolean, layout: LinearLayout?, textView: TextView?, isLocationLayout: Boolean
    ) {
        // Horizontal: 36dp row and single-line text without margins; vertical: 66dp row, 32dp text
        // with small margins and up to two lines. The location text sits in a RelativeLayout with
        // the "more" indicator, so both take RelativeLayout params; the other texts take
        // LinearLayout params. Example: 36dp at density 3 is 108px.
        if (isHorizontal) {
            layout?.setOrientation(LinearLayout.HORIZONTAL)
            (layout?.layoutParams as LinearLayout.LayoutParams).height =
                KyDisplayUtil.dp2px(36f) //宽度使用默认值
            if (isLocationLayout) {
                (mBinding?.llShowMoreLocation?.layoutParams as RelativeLayout.LayoutParams).apply {
                    this.height = KyDisplayUtil.dp2px(16f)
                    rightMargin = KyDisplayUtil.dp2px(10f)
                }
                (textView?.layoutParams as RelativeLayout.LayoutParams).apply {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.topMargin = 0
                    this.leftMargin = 0
                }
            } else {
                (textView?.layoutParams as LinearLayout.LayoutParams).apply {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.topMargin = 0
                    this.leftMargin = 0
                }
            }
            textView.setSingleLine(true)
            textView.setMaxLines(1)
        } else {
            layout?.setOrientation(LinearLayout.VERTICAL)
            (layout?.layoutParams as LinearLayout.LayoutParams).height = KyDisplayUtil.dp2px(66f) //宽度使用默认值
            if (isLocationLayout) {
                (mBinding?.llShowMoreLocation?.layoutParams as RelativeLayout.LayoutParams).apply {
                    this.height = KyDisplayUtil.dp2px(40f)
                    rightMargin = 0
                }
                (textView?.layoutParams as RelativeLayout.LayoutParams).apply {
                    this.height = KyDisplayUtil.dp2px(32f)
                    this.topMargin = KyDisplayUtil.dp2px(3f)
                    this.leftMargin = KyDisplayUtil.dp2px(2f)
                    this.rightMargin = KyDisplayUtil.dp2px(5f)
                }
            } else {
                (textView?.layoutParams as LinearLayout.LayoutParams).apply {
                    this.height = KyDisplayUtil.dp2px(32f)
                    this.topMargin = KyDisplayUtil.dp2px(3f)
                    this.leftMargin = KyDisplayUtil.dp2px(2f)
                }
            }
            textView?.setSingleLine(false)
            textView?.setMaxLines(2)
        }
        layout?.invalidate()
    }

    /**
     * 添加好友按钮-刷新按钮状态
     */
    private fun initAddFriendBtnView(resDataObj: PersonDetailInfo?) {
        // Only the friend relation is used; setFriendShow resolves the button state off the main
        // thread.
        setFriendShow(resDataObj?.friendRelation)
    }

    /**
     * Repositioning 1 on the first delivery shows a checking label, with the stored destination in
     * front when there is one, and starts the live lookup. Without it the stored destination is
     * shown. Once the latch is set, later deliveries leave this row alone.
     */
    private fun initLocation(personDetailInfo: PersonDetailInfo?) {
        val contactDetailInfoVO = personDetailInfo?.contactDetailInfoVO ?: return
        val repositioning = contactDetailInfoVO.repositioning
        if (repositioning != null && repositioning == 1 && !isCheckLocation) {
            // 是需要重新定位的
            isCheckLocation = true
            mBinding?.layoutWorkLocation?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(localDestination)) {
                // 没有任何位置，那么就展示 定位中
                mBinding?.tvWorkLocation?.text =
                    resources.getString(R.string.location_checking)
            } else {
                mBinding?.tvWorkLocation?.text =
                    "$localDestination (${resources.getString(R.string.location_checking)})"
            }
            getLocation(personDetailInfo)
        } else if (!isCheckLocation) {
            setDestination(localDestination, localAddressReportTime)
        }
    }

    private fun setFriendShow(friendRelationResInfo: FriendRelation?) {
        // No relation means the bottom buttons keep their previous state.
        if (null == friendRelationResInfo) {
            KyLog.et("Profile", "setFriendShow: null == friendRelationResInfo")
            return
        }
        val vip = friendRelationResInfo.vip
        val friendType = friendRelationResInfo.friendType
        val userService = PluginService.getService(IUserService::class.java)
        val configService = PluginService.getService(IConfigService::class.java)
        // The config lookup runs off the main thread in GlobalScope; the job is kept and cancelled
        // in onDestroy. Only the UI update is posted back through launchOnMain, and it
        // receives the fragment itself.
        friendShowJob?.cancel()
        // vip and friendType are read before the launch, so the action uses the relation of this
        // call even when a later load arrives.
        friendShowJob = GlobalScope.launch {
            val judgeSequence = judgeSequence(userService, configService)
            CommonHelper.launchOnMain {
                FriendShowAction(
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
     * the GlobalScope job in setFriendShow stays suspended until it is cancelled in onDestroy and
     * FriendShowOnMain never runs.
     */
    private suspend fun judgeSequence(
        iUserService: IUserService,
        iConfigService: IConfigService?
    ): Boolean = suspendCancellableCoroutine {

        iConfigService?.getGlobalConfig(
            "s_vip_exempt_rank",
            false,
            JudgeSequenceObserver(iUserService, it)
        )
    }

    /**
     * true shows the add-friend button in place of the chat bar; false swaps back and drops the
     * click. The click opens the friend application through startForResult on the host, which must
     * be a BaseActivity, and subscribes ApplyResultCallback while ignoring errors.
     */
    internal fun loadFriendNotice(showAddFriend: Boolean) {
        if (showAddFriend) {
            mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = true
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.visibility = View.GONE
            mBinding?.bottomButtonViewParent?.btnAddFriend?.text =
                getString(R.string.add_friend)
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                (activity as BaseActivity?)?.startForResult(FriendApplyNavigator(this))
                    ?.subscribe(ApplyResultCallback(this), IgnoreErrorCallback)
                ClickTracker.trackViewOnClick(it)
            }

        } else {
            mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = false
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.visibility = View.GONE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener(null)
        }
    }

    /**
     * After an application the button stays visible but is disabled, shows the waiting text and
     * loses its drawables.
     */
    internal fun setAlreadyApply() {
        mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = false
        mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener(null)
        mBinding?.bottomButtonViewParent?.btnAddFriend?.text =
            getString(R.string.wait_accept_friend)
        mBinding?.bottomButtonViewParent?.btnAddFriend?.setCompoundDrawables(null, null, null, null)
    }

    private fun getLocation(personDetailInfo: PersonDetailInfo?) {
        viewModel.getLocation(
            personDetailInfo?.contactDetailInfoVO?.imUserId,
            object : OnResponseListener {
                override fun onSuccess(data: Any?) {
                    // The answer is converted to JSON and parsed into LocationInfo. A null or
                    // empty answer, an empty address or a failure all fall back to the stored
                    // destination with the fallback color and icon, while a real address uses the
                    // other pair.
                    if (data != null && CommonHelper.toJson(data).isNotEmpty()) {
                        val info = GsonUtils.fromJson(
                            CommonHelper.toJson(data),
                            LocationInfo::class.java
                        )
                        if (TextUtils.isEmpty(info?.address)) {
                            mBinding?.tvWorkLocation?.setTextColor(
                                resources.getColor(R.color.color_ad_ff)
                            )
                            mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                            setDestination(localDestination, localAddressReportTime)
                        } else {
                            mBinding?.tvWorkLocation?.setTextColor(
                                resources.getColor(R.color.color_ffd200)
                            )
                            mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3_dianxin)
                            setDestination(info?.address, info?.addressReportTime)
                        }
                    } else {
                        mBinding?.tvWorkLocation?.setTextColor(
                            resources.getColor(R.color.color_ad_ff)
                        )
                        mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                        setDestination(localDestination, localAddressReportTime)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    mBinding?.tvWorkLocation?.setTextColor(
                        resources.getColor(R.color.color_ad_ff)
                    )
                    mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                    setDestination(localDestination, localAddressReportTime)
                }
            })
    }

    /**
     * A non-empty destination shows the row with the report time appended without a separator.
     * Example: "A" and "T" give "AT". Empty hides the row with INVISIBLE, which keeps its space.
     */
    private fun setDestination(destination: String?, addressReportTime: String?) {
        if (!TextUtils.isEmpty(destination)) {
            mBinding?.layoutWorkLocation?.visibility = View.VISIBLE
            var currentDestination = destination
            if (!TextUtils.isEmpty(addressReportTime)) {
                currentDestination = "$currentDestination$addressReportTime"
            }
            mBinding?.tvWorkLocation?.text = currentDestination
            // Each tap builds a pop-up of screen width minus 32dp showing the current row text,
            // anchored under the divider line; a tap on the text closes it.
            mBinding?.tvWorkLocation?.setOnClickListener { v ->
                val inflater = LayoutInflater.from(context)
                val nameLayout: View = inflater.inflate(R.layout.profile_card_location_pop, null)
                val nameIconLayout = nameLayout.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView)
                nameIconLayout.setBackgroundResource(R.mipmap.profile_white_work_location_pop)
                val nameTv = nameLayout.findViewById<TextView>(R.id.profileCardNamePopTxt)
                nameTv.setTextColor(ContextCompat.getColor(AppGlobals.get(), R.color.black))
                nameTv.text = mBinding?.tvWorkLocation?.text
                val mPopWindow = PopupWindow(
                    nameLayout,
                    KyDisplayUtil.getScreenWidth(activity) - KyDisplayUtil.dp2px(32f),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                //动画效果 从上到下
                mPopWindow.animationStyle = R.anim.pop_out_top_to_bottom
                mPopWindow.isTouchable = true
                mPopWindow.isOutsideTouchable = true
                mPopWindow.showAsDropDown(
                    mBinding?.layoutWorkLocationLine,
                    -1,
                    -28
                )
                nameTv.setOnClickListener {
                    mPopWindow.dismiss()
                }
            }

        } else {
            mBinding?.layoutWorkLocation?.visibility = View.INVISIBLE
        }
    }

    /**
     * With a positive medal total and medal codes, IMedalService draws the label from the first
     * code; when it returns false the count text is also shown, e.g. a total of 3 gives "3枚勋章".
     * Without codes only the count shows; a null or zero total shows the empty entrance icon. Both
     * paths open the medal list when the IM id exists.
     */
    private fun updateMetalCountView(personDetailInfo: PersonDetailInfo?) {

        if (personDetailInfo?.employeeMedalTotal != null && personDetailInfo.employeeMedalTotal!! > 0) {
            val lightMedalCodes = personDetailInfo.contactDetailInfoVO?.lightMedalCodes
            //有勋章类型code
            if (ListUtil.listEmpty(lightMedalCodes).not()) {
                mBinding?.ivMetalLabel?.visibility = View.VISIBLE
                mBinding?.employeeMetalCountParent?.visibility = View.GONE
                mBinding?.ivMetalEmpty?.visibility = View.GONE
                //如果勋章带圆标 就隐藏textView 直接显示勋章图标
                if (PluginService.getService(IMedalService::class.java)
                        .setMetalLabelByHeadCode(
                            lightMedalCodes?.get(0), mBinding?.ivMetalLabel
                        ).not()
                ) {
                    mBinding?.employeeMetalCount?.text = String.format(
                        "%d枚勋章",
                        personDetailInfo.employeeMedalTotal
                    )
                    mBinding?.employeeMetalCountParent?.visibility = View.VISIBLE
                }
            } else {
                //只有勋章数目不显示默认勋章
                mBinding?.employeeMetalCount?.text = String.format(
                    "%d枚勋章",
                    personDetailInfo.employeeMedalTotal
                )
                mBinding?.ivMetalLabel?.visibility = View.GONE
                mBinding?.ivMetalEmpty?.visibility = View.GONE
                mBinding?.employeeMetalCountParent?.visibility = View.VISIBLE
            }
            mBinding?.metalLabelIconParent?.setOnClickListener { v ->
                personDetailInfo.contactDetailInfoVO?.imUserId?.let {
                    RouterManager.jumpMetalListActivity(
                        context,
                        it,
                        personDetailInfo.contactDetailInfoVO?.employeeNumber,
                        personDetailInfo.contactDetailInfoVO?.employeeName
                    )
                }
            }

        } else {
            mBinding?.ivMetalLabel?.visibility = View.GONE
            mBinding?.employeeMetalCountParent?.visibility = View.GONE
            mBinding?.ivMetalEmpty?.visibility = View.VISIBLE
            mBinding?.ivMetalEmpty?.setImageResource(R.mipmap.ic_metal_entrance_my_center)
            mBinding?.metalLabelIconParent?.setOnClickListener { v ->
                personDetailInfo?.contactDetailInfoVO?.imUserId?.let {
                    RouterManager.jumpMetalListActivity(
                        context,
                        it,
                        personDetailInfo?.contactDetailInfoVO?.employeeNumber,
                        personDetailInfo?.contactDetailInfoVO?.employeeName
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // needRefresh is cleared before reloading, so one return from another screen triggers
        // exactly one request.
        if (needRefresh) {
            needRefresh = false
            imUserId?.let {
                viewModel.getProfileCardData(it, null)
            }
        }
    }

    /**
     * Attached once, after the first render. Most handlers read personDetailInfo when they fire,
     * so they follow later reloads, and each ignores fast repeated taps.
     */
    private fun initEvent() {
        //跳转到和TA私聊页
        mBinding?.run {
            // Chat, share and call all use the card's imUserId and do nothing without it.
            bottomButtonViewParent.btnP2p.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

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

            personDetailInfo?.run {
                RouterManager.jumpWorkCircleActivity(
                    context,
                    contactDetailInfoVO?.imUserId,
                    contactDetailInfoVO?.employeeNumber,
                    contactDetailInfoVO?.getEmployeeNameOnlyV1(),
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
            // Leader rows open the leader's card and set needRefresh; loadProfileCardNormalUi
            // removes the direct and technical leader listeners when the viewer is that leader.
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
            // Own card only: the duty and signature rows open the edit screen with request codes
            // 10089 and 10087, which onSetResult and the success observer match.
            mBinding?.llResponsibilitie?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener

                personDetailInfo?.run {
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
        // Turns an edit result into an UpdateUserInfoReq with the logged-in openId and the "value"
        // extra, also keeping the text in the pending field that the success observer writes back.
        // Other request codes are ignored.
        when (requestCode) {
            10089 -> {
                changInfo(
                    UpdateUserInfoReq().apply {
                        openId = PluginService.getService(IUserService::class.java).openId
                        dutyDesc = data?.getStringExtra("value")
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
                        updateSignatureDesc = signature
                    },
                    10087
                )
            }
        }
    }

    private fun changInfo(updateReq: UpdateUserInfoReq?, updateType: Int = 0) {
        updateReq?.let {
            // mUpdateType is set before the request so the observer can tell which field
            // succeeded; a null request changes nothing.
            mUpdateType = updateType
            viewModel.updateUserInfo(it)
        }
    }

    /**
     * Builds the more pop-up once and reuses it; each call refreshes labels, icons and the friend
     * row from the current flags. Every action dismisses it.
     */
    private fun showTopMorePopView(moreView: View){
        if (popupWindow == null){
            val view =  LayoutInflater.from(context).inflate(R.layout.profile_card_top_more_pop,null)
            popupWindow = PopupWindow(view,  ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
               view.run {
                   llAddSpecial = findViewById(R.id.ll_add_special)
                   ivAddSpecial = findViewById(R.id.iv_add_special)
                   tvAddSpecial = findViewById(R.id.tv_add_special)
                   llAddSpecial?.setOnClickListener {
                       if (isSpecialFocus) {
                           showDeleteFocusComfirmDialog()
                       } else {
                           addSpecialFocus()
                       }
                       popupWindow?.dismiss()
                   }
                   llAddFrequentContacts = findViewById(R.id.ll_add_frequent_contacts)
                   ivAddFrequentContacts = findViewById(R.id.iv_add_frequent_contacts)
                   tvAddFrequentContacts = findViewById(R.id.tv_add_frequent_contacts)
                   topLine2 = findViewById(R.id.pop_line2)

                   llAddFrequentContacts?.setOnClickListener {
                       if (isFrequentContact) {
                           showDeleteFrequentContactDialog()
                       } else {
                           requestChangeFrequentContacts()
                       }
                       popupWindow?.dismiss()
                   }
                   llUnfriend = findViewById(R.id.ll_unfriend)
                   llUnfriend?.setOnClickListener {
                       if (isFriend) {
                           showDelFriendDialog()
                       }

                       popupWindow?.dismiss()
                   }
               }
            }
        }

        tvAddSpecial?.text = if(isSpecialFocus) "取消特别关注" else "添加特别关注"
        ivAddSpecial?.setImageResource(if(isSpecialFocus) R.mipmap.ic_profile_card_cacel_special_black else R.mipmap.ic_profile_card_add_special_black)
        topLine2?.visibility = if(isFriend) View.VISIBLE else View.GONE
        tvAddFrequentContacts?.text = if(isFrequentContact) "取消常用联系人" else "设为常用联系人"
        ivAddFrequentContacts?.setImageResource(if(isFrequentContact) R.mipmap.ic_profile_card_cacel_frequent_black else R.mipmap.ic_profile_card_add_frequent_black)
        llUnfriend?.visibility = if(isFriend) View.VISIBLE else View.GONE

        popupWindow?.contentView?.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        popupWindow?.animationStyle = com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim
        popupWindow?.isTouchable = true
        popupWindow?.isOutsideTouchable = true
        val moreViewLocation = IntArray(2)
        moreView.getLocationOnScreen(moreViewLocation)
        // Right-aligns the pop-up with the anchor, shifted 25px right, just below it. Example:
        // anchor x 900 and width 80 with a 400px pop-up give x = 900 - 320 + 25 = 605.
        val popWidth = popupWindow?.contentView?.measuredWidth?.minus(moreView.measuredWidth) ?: 0
        popupWindow?.showAtLocation(
            moreView,
            Gravity.NO_GRAVITY,
            moreViewLocation[0] - popWidth + 25,
            moreViewLocation[1] + moreView.height
        );
    }

    private fun requestRecent7DaysClockTime(
        contactDetail: ContactDetailInfoVO?,
        adapter: KyeMultiTypeAdapter?,
        tvNoData: TextView?,
        rvView: RecyclerView
    ) {
        // Offline with no cached rows shows "数据走丢了", but the request is still made.
        if (!NetworkUtils.isAvailable(AppGlobals.get() as Context)){
            if(tvNoData!=null && ListUtil.listEmpty(attendanceTimeItems)) {
                tvNoData.text = "数据走丢了"
                tvNoData.visibility = View.VISIBLE
                rvView.visibility = View.GONE
            }
        }
        // Without an employee number no request is made and the pop-up keeps its current state.
        contactDetail?.employeeNumber?.let {
            viewModel.getRecent7DaysClockTime(it, object : OnResponseListener {
                override fun onSuccess(result: Any?) {
                    if (result != null) {
                        // A non-null answer marks success and replaces the cache; an empty list
                        // shows "未排班". Null marks failure. The pop-up code passes the adapter and
                        // tvNoData together, which the !! on tvNoData relies on.
                        isRequestAttendanceSuccess = true
                        attendanceTimeItems.clear()
                        attendanceTimeItems.addAll(result as List<ProfileCardAttendanceTimeItem>)
                        if (!ListUtil.listEmpty(attendanceTimeItems)) {
                            adapter?.run {
                                items = attendanceTimeItems
                                notifyDataSetChanged()
                                tvNoData!!.visibility = View.GONE
                                rvView.visibility = View.VISIBLE
                            }
                        } else {
                            adapter?.let {
                                tvNoData!!.text = "未排班"
                                tvNoData.visibility = View.VISIBLE
                                rvView.visibility = View.GONE
                            }
                        }
                    } else {
                        isRequestAttendanceSuccess = false
                        adapter?.let {
                            tvNoData!!.text = "数据走丢了"
                            tvNoData.visibility = View.VISIBLE
                            rvView.visibility = View.GONE
                        }
                    }
                }

                // Failure shows the error text but leaves the list visibility unchanged.
                override fun onFailure(code: Int, msg: String?) {
                    isRequestAttendanceSuccess = false
                    tvNoData?.apply {
                        text = "数据走丢了"
                        visibility = View.VISIBLE
                    }
                }

            })
        }
    }

    override fun onDestroy() {
        // Before the fragment goes, IImKitService.fetchUserInfo is called for this id, and the
        // friend job is cancelled ahead of super.onDestroy.
        PluginService.getService(IImKitService::class.java).fetchUserInfo(imUserId)
        friendShowJob?.cancel()
        friendShowJob = null
        super.onDestroy()
    }

    private fun initWorkStatusClickListener(contactDetailInfoVO: ContactDetailInfoVO?) {
        // Own card: a tap opens the work status setting dialog and, when it reports a change,
        // redraws the view from the status IWorkStatusService now holds. Other cards get a
        // leave-time pop-up only in the case below; otherwise no listener is set here.
        when {
            isSelfAccount() -> mBinding?.viewWorkStatus?.setOnClickListener {
                if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
                activity?.let {
                    val workStatusSettingDialogFragment =
                            PluginService.getService(ISettingService::class.java)
                                    .getWorkStatusSettingDialog(it) { workStatusChange ->
                                        if (workStatusChange) {
                                            val workStatusType =
                                                    PluginService.getService(IWorkStatusService::class.java).workStatusType
                                            PluginService.getService(IWorkStatusService::class.java).setWorkStatusViewData(mBinding?.viewWorkStatus, workStatusType)
                                            KyLog.v(TAG, "当前工作状态：$workStatusType")
                                        }
                                    }
                    fragmentManager?.let { manager -> workStatusSettingDialogFragment.show(manager, "profile") }
                }
            }
            // Work status 60 with a leave time: tapping the status shows the leave time in a pop-up
            !contactDetailInfoVO?.askForLeaveTime.isNullOrEmpty()&& contactDetailInfoVO?.workStatus==60 -> {
                mBinding?.viewWorkStatus?.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
                    var view = LayoutInflater.from(context).inflate(R.layout.profile_card_location_pop, null)
                    view.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView).setBackgroundResource(R.mipmap.profile_white_leave_pop)
                    val leaveTimeText = view.findViewById<TextView>(R.id.profileCardNamePopTxt)
                    leaveTimeText.run {
                        setTextColor(ContextCompat.getColor(AppGlobals.get() as Context, R.color.black))
                        text = contactDetailInfoVO?.askForLeaveTime
                    }
                    // A fresh pop-up per tap, 10px under the status view; tapping its text closes
                    // it.
                    var popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popupWindow?.animationStyle = R.anim.pop_out_top_to_bottom
                    popupWindow?.isTouchable = true
                    popupWindow?.isOutsideTouchable = true
                    popupWindow?.showAsDropDown(mBinding?.viewWorkStatus, 0, 10)
                    leaveTimeText.setOnClickListener { popupWindow?.dismiss() }

                }
            }
        }
    }
}
