/*
 * Shows one employee's profile card and lets the viewer act on it. The card is filled first from
 * JSON cached by ProfileCardManager, then from ProfileCardSplittingViewMode, whose
 * personDataBaseInfo LiveData re-runs initBaseView on every emission. initBaseView picks either
 * the departed-employee stub (state 2) or loadProfileCardNormalUi, which calls one init method per
 * section in a fixed order. The top-bar flags isSpecialFocus, isFrequentContact, isFriend and
 * isWhiteTop are shared by those init methods, their network callbacks and the scroll listener, so
 * the icons match whichever of them ran last. Leaving the page sets needRefresh, which onResume
 * consumes to reload, and signature or duty edits come back through onSetResult, changInfo and the
 * isUpdateUserInfoSuccess observer, keyed by mUpdateType.
 */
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
import com.sysarix.kimlib.sdk.models.UserInfo as ImUserInfo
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
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.widget.RefreshHeadView
import android.text.TextUtils
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.sysarix.kuansheng.profile.ActResourceDataManager
import com.sysarix.kuansheng.profile.net.res.ActResourceInfo
import com.sysarix.kuansheng.profile.net.res.AliveActivity
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.umeng.analytics.autotrack.ClickTracker
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.widget.LinearLayout
import com.sysarix.kuansheng.profile.net.res.EmployeeInfo
import com.sysarix.kuansheng.profile.net.res.PermissionInfo
import com.sysarix.kuasheng.api.IMedalService
import android.annotation.SuppressLint
import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.sysarix.kuansheng.biz_profile.R.mipmap
import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuansheng.profile.widget.dialog.DeleteSpecialFocusDialog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.ui.R.anim
import com.sysarix.kuansheng.profile.net.res.ProfileCardWorkStatus
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import java.util.ArrayList
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuansheng.profile.net.res.ProfileCardAddressInfo
import com.sysarix.kuansheng.profile.ui.binder.ProfileCardAttendanceListBinder
import com.sysarix.kuasheng.api.ISettingService
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardOfficeInfo
import com.sysarix.kuasheng.common.kit.ext.toJson
import java.io.Serializable
import com.sysarix.kuansheng.profile.net.res.FriendRelation1
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.module.api.IWorkService
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import android.graphics.Color
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.profile.net.res.ContactPersonData
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import android.widget.RelativeLayout
import com.sysarix.kuansheng.profile.net.res.ProfileCardCurrentWork
import com.sysarix.kuasheng.api.INaviAgencyService
import com.sysarix.kuasheng.api.ISiteService
import com.torrelia.xfyun.speech.util.StringUtil
import android.content.Intent
import com.sysarix.kuasheng.my.net.req.UpdateUserInfoReq

/**
 * Hosts the card UI. The companion helpers take the fragment as an explicit parameter and reach
 * its binding and view model through it, so they depend on mBinding and viewModel already being
 * set up by onCreateView.
 */
class ProfileCardSplittingFragment : BaseFragment() {

    /**
     * Log tag used with KyLog in the departed-employee and work-status paths.
     */
    private val TAG = "ProfileCardSplittingFragment"

    companion object {

        /**
         * Creates the fragment without an arguments bundle. In that case initArguments leaves
         * imUserId null, so initData renders nothing and makes no requests until the caller
         * supplies arguments.
         */
        fun newInstance() = ProfileCardSplittingFragment()


        /**
         * Handles a tap on the working-content text. It asks the view model for a desktop-monitor
         * URL only when the current work record grants desktop-monitor permission and the shown
         * text is real content. Every path still reports the click to ClickTracker.
         */
        private fun onDesktopMonitorClick(work: ProfileCardCurrentWork?, fragment: ProfileCardSplittingFragment, noDataStr: String?, item: EmployeeInfo, itemView: View) {
            // A fast second tap is swallowed, but it is still tracked, so analytics counts the tap
            // even though nothing opens.
            if (ViewClickUtil.isFastDoubleClick(itemView)) {
                ClickTracker.trackViewOnClick(itemView)
                return
            }
            //桌面监控权限
            if (work?.isDesktopMonitorAuth == true) {
                // isWorkingContentEmpty treats null, empty, "暂无数据" and "未绑定" as empty. Tapping the
                // placeholder text therefore sends no request even when permission is granted.
                if (!fragment.isWorkingContentEmpty(noDataStr)) {
                    //桌面监控权限
                    fragment.viewModel.getDesktopMonitorUrl(item.employeeNumber, PositionAndOnlineTimeCallback(fragment))
                }
            }

            ClickTracker.trackViewOnClick(itemView)
        }

        /**
         * Builds a response listener that opens the returned URL in a web page through
         * INaviAgencyService. Failures are ignored with no toast. The payload is read as JSON text
         * through toString, so the success data must be a JSON object string or an object whose
         * toString yields one.
         */
        private fun desktopMonitorResponseListener(fragment: ProfileCardSplittingFragment) = object : OnResponseListener {
            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onSuccess(data: Any?) {
                val parseObject = JSONObject.parseObject(data.toString())
                //桌面监控
                if (parseObject != null) {
                    // A response without a "url" value, or with an empty one, ends here and opens
                    // nothing.
                    if (TextUtils.isEmpty(parseObject.getString("url"))) {
                        return
                    }
                    PluginService.getService(INaviAgencyService::class.java).webViewPage(fragment.activity, parseObject.getString("url"))
                }
            }

        }

        /**
         * Two-line variant of the show-more check. The caller passes isCanClick2ViewLocation as
         * statsIndexNull, so a clickable location always hides the show-more icon. A non-clickable
         * one shows it only when ProfileCardManager.isShowMoreIcon reports it for tvLocation with
         * a line count of 2. tvLocation is dereferenced with !!, so the binding must still exist
         * when the posted call runs.
         */
        private fun updateShowMoreLocation2(statsIndexNull: Boolean, fragment: ProfileCardSplittingFragment) {
            if (!statsIndexNull) {
                if (ProfileCardManager.isShowMoreIcon(fragment.mBinding?.tvLocation!!, 2)) {
                    fragment.mBinding?.llShowMoreLocation?.visibility = View.VISIBLE
                    return
                }
            }
            fragment.mBinding?.llShowMoreLocation?.visibility = View.GONE
        }

        /**
         * Same as updateShowMoreLocation2 but passes a line count of 1. It is used when the
         * location row is laid out horizontally as a single line.
         */
        private fun updateShowMoreLocation1(statsIndexNull: Boolean, fragment: ProfileCardSplittingFragment) {
            if (!statsIndexNull) {
                if (ProfileCardManager.isShowMoreIcon(fragment.mBinding?.tvLocation!!, 1)) {
                    fragment.mBinding?.llShowMoreLocation?.visibility = View.VISIBLE
                    return
                }
            }
            fragment.mBinding?.llShowMoreLocation?.visibility = View.GONE
        }

        /**
         * Handles a tap on the location row. Either it opens a small popup with the full address
         * or the reason for no address, or it starts camera playback. The caller passes
         * isCanClick2ViewLocation as noDataType, noCamera as liveLocationFlag and officeInfo as
         * statsIndex.
         */
        @SuppressLint("InflateParams")
        private fun onLocationClick(data: ContactPersonData, noDataType: Boolean, fragment: ProfileCardSplittingFragment, liveLocationFlag: Boolean, statsIndex: ProfileCardOfficeInfo?, itemView: View) {

            //无数据并且原因不为空
            val notLocationReasonNoDataFlag = TextUtils.equals(data.personLocation, "暂无数据") && !TextUtils.isEmpty(data.notLocationReason)
            // The show-more state only counts when the location is not clickable (noDataType
            // false). A clickable location never opens the text popup, even if the show-more row
            // happens to be visible.
            var isClickShowMoreIcon = false
            if (!noDataType) {
                isClickShowMoreIcon = fragment.mBinding?.llShowMoreLocation != null && fragment.mBinding?.llShowMoreLocation?.visibility == View.VISIBLE
            }
            // Example: personLocation is "暂无数据" and notLocationReason is non-empty, so the popup
            // opens and shows the reason. A non-clickable long address whose show-more icon is
            // visible opens the popup with the full address instead.
            if (isClickShowMoreIcon || notLocationReasonNoDataFlag) {

                // The popup supplies its own parent, so the layout is inflated without a root.
                val contentView = LayoutInflater.from(fragment.context).inflate(R.layout.profile_location_pop_layout, null)
                val llLocationFullName = contentView.findViewById<View>(R.id.llLocationFullName) as ViewGroup
                val tvLocationName = contentView.findViewById<View>(R.id.tvLocationName) as TextView
                tvLocationName.text = if (isClickShowMoreIcon) {
                    data.personLocation
                } else {
                    data.notLocationReason
                }
                // The window is focusable and dismisses on outside touches. Tapping the text also
                // dismisses it, through the listener set below.
                val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popupWindow.animationStyle = R.anim.pop_out_top_to_bottom //动画效果
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true


                // Screen coordinates of tvLocation. They fix the popup's x and are the base for
                // choosing above or below.
                val array = intArrayOf(0, 0)
                fragment.mBinding?.tvLocation?.getLocationOnScreen(array)

                // The popup is first shown at tvLocation's own top-left before anything is
                // measured. This posted block runs after layout, hides the popup and re-shows it
                // with its real height known. Example: tvLocation at y=300 with a 120px popup
                // gives y=180 (above, background _b). At y=80 the result is -40, so the popup
                // moves below to 80 plus tvLocation's height and uses the other background.
                tvLocationName.post {
                    //在这方法里被调用获取高度、宽度等事件。
                    val tvLocationNameMeasuredHeight: Int = tvLocationName.measuredHeight
                    KyLog.et("devlog111", "post>>>>$tvLocationNameMeasuredHeight")
                    // Repositions only if the first showing is still on screen. If the user closed
                    // it before layout finished, it stays closed.
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                        llLocationFullName.visibility = View.VISIBLE
                        tvLocationName.visibility = View.VISIBLE
                        //上方空间不足时改为显示在定位文字下方
                        var isAdd = true
                        // Candidate y that puts the popup's bottom edge on the top of the location
                        // text. Zero or less means there is no room above.
                        var y = array[1] - llLocationFullName.measuredHeight
                        if (y <= 0) {
                            y = array[1] + (fragment.mBinding?.tvLocation?.measuredHeight ?: 0)
                        } else {
                            isAdd = false
                        }
                        llLocationFullName.setBackgroundResource(if (isAdd) R.mipmap.profile_location_no_data_popp else R.mipmap.profile_location_no_data_popp_b)
                        popupWindow.showAtLocation(fragment.mBinding?.tvLocation, Gravity.NO_GRAVITY, array[0], y)
                    }
                }

                // First showing. It must happen before the posted block runs so that isShowing is
                // true there and the reposition takes place.
                popupWindow.showAtLocation(fragment.mBinding?.tvLocation, Gravity.NO_GRAVITY, array[0], array[1])

                tvLocationName.setOnClickListener { popupWindow.dismiss() }

            } else {
                // Camera playback needs cameraPermissionFlagNew to be true. Otherwise the tap only
                // writes a log entry and shows nothing to the user.
                if (data.cameraPermissionFlagNew != null && data.cameraPermissionFlagNew!!) {
                    if (ViewClickUtil.isFastDoubleClick(itemView)) {
                        ClickTracker.trackViewOnClick(itemView)
                        return
                    }
                    // liveLocationFlag true, or a missing or blank cameraIndexCode, leads to the
                    // "no monitor info" warning. The check reads statsIndex.cameraIndexCode, and
                    // the direct playback below passes the same code.
                    if (!liveLocationFlag && statsIndex?.cameraIndexCode != null && !TextUtils.isEmpty(statsIndex.cameraIndexCode.toString())) {
                        //非总部人员直接播放监控视频
                        if (data.notHeadquartersFlag != null && data.notHeadquartersFlag!!) {
                            // Employees flagged notHeadquartersFlag play the camera stream
                            // directly by its index code and skip the work-app route.
                            PluginService.getService(ISiteService::class.java)
                                .playLiveHikVideoByCameraId(fragment.requireActivity(), statsIndex.cameraIndexCode.toString())
                            ClickTracker.trackViewOnClick(itemView)
                            return
                        }
                        //其他人员通过工作应用查看监控
                        val jsonObject = JSONObject()
                        jsonObject["bizParam"] = data
                        PluginService.getService(IWorkService::class.java)
                            .startWorkApp("5dc1aa4eacc1450e9bddd835f3c1045d", jsonObject.toJSONString())
                        ClickTracker.trackViewOnClick(itemView)
                        return
                    }
                    // Reached when the location has no camera (liveLocationFlag true) or the
                    // office info has no usable camera index code.
                    ToastUtil.showWarn("未获取到监控信息!")
                    ClickTracker.trackViewOnClick(itemView)
                    return
                }
                // With no camera permission the tap is only logged; no toast is shown.
                KyLog.e("ProfileCardFragment", "无查看监控权限！", true)
            }

            ClickTracker.trackViewOnClick(itemView)
        }
    }

    /**
     * Set in onCreateView and never cleared in this class. Fragment code uses it null-safely, but
     * the companion helpers and a few lines below apply !! to its views.
     */
    var mBinding: FragmentProfileCardBinding? = null

    /**
     * Read from "extra_im_user_id". With an arguments bundle that lacks the key it becomes -1L,
     * which is non-null and is still sent to the requests. With no bundle at all it stays null and
     * nothing loads.
     */
    var imUserId: Long? = null

    /**
     * Created in initObserver. onCreateView calls that before initData, initPullRefresh and every
     * click handler that use it, so the lateinit is filled in time.
     */
    lateinit var viewModel: ProfileCardSplittingViewMode

    /**
     * Records whether the current salary request came from a tap. initFuLiValueVisible writes to
     * the screen only when it is true, so the request made during rendering only fills
     * salaryValue.
     */
    private var isOnXinZiClick = false


    private var mGidFrom: Long = 0

    /**
     * Set before navigating to another page whose result can change this card. onResume consumes
     * it once and reloads.
     */
    private var needRefresh = false
    /**
     * Toast text chosen by the update observer. If mUpdateType matches neither edit code, the
     * toast repeats whatever text was last set here, or shows an empty string.
     */
    var updateTips: String = ""
    /**
     * Pending duty text held from onSetResult until the server confirms the update. It is then
     * written to the view and to personDetailInfo.
     */
    private var updateDutyDesc: String? = null
    /**
     * Pending signature text, handled the same way as updateDutyDesc.
     */
    private var updateSignatureDesc: String? = null
    /**
     * Edit code of the request in flight, set by changInfo. 10087 is the signature and 10089 the
     * duty description, matching the codes given to jumpNormEditActivity.
     */
    var mUpdateType = 0
    /**
     * Cache of the recent clock-in records. It is filled by requestRecent7DaysClockTime and reused
     * by later popups, so the request is not repeated once it has data.
     */
    private val attendanceTimeItems: MutableList<ProfileCardAttendanceTimeItem> =
        mutableListOf()

    /**
     * Makes the live-location lookup in fillTopAddressData run only once. Pull-to-refresh clears
     * it; the onResume reload does not, so a reload after navigation keeps the earlier location
     * text.
     */
    private var isCheckLocation = false


    //用户员工详情
    var personDetailInfo: PersonDataBaseInfo? = null
    /**
     * Whether the viewer and this employee are friends. It is set in initDeleteFriendView and read
     * by the scroll listener to restore the delete-friend icon.
     */
    var isFriend = false
    /**
     * Whether this employee is a special focus. It drives the focus icon in both top-bar colour
     * modes and is flipped by the add and delete callbacks.
     */
    private var isSpecialFocus = false
    /**
     * Whether this employee is a frequent contact. It decides whether the icon tap asks for
     * removal (request type 2) or adds directly (type 1).
     */
    private var isFrequentContact = false
    /**
     * True while the top bar is opaque (scroll alpha above 0). Icon choices use it to pick the
     * "_up" variants.
     */
    private var isWhiteTop = false
    /**
     * True once a recent-clock-in request has returned a non-null list. Until then, an empty cache
     * makes the popup request again; after that, an empty cache means "未排班".
     */
    private var isRequestAttendanceSuccess = false

    //是否已展开
    private var isEyeOpened = false


    //自己的员工编号
    var selfEmployeeNumber: String? = null


    /**
     * Address reported in the card's address info. It is the fallback whenever the live clock-in
     * location is missing or its request fails.
     */
    private var localDestination: String? = null
    /**
     * Report time paired with localDestination. setDestination appends it to the address text.
     */
    private var localAddressReportTime: String? = null
    private var teamId: String? = null

    /**
     * Last salary text computed. An empty string means no data, and a later tap then requests
     * again instead of reusing it.
     */
    private var salaryValue: String? = null


    /**
     * Order matters here. initArguments must come before initTopBar, because isSelfAccount needs
     * imUserId. initObserver must come before initData, because initData and its requests use
     * viewModel.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the fragment's own layout paints behind the card.
        activity?.window?.setBackgroundDrawable(null)
        mBinding = FragmentProfileCardBinding.inflate(inflater, container, false)
        initArguments()
        initObserver()
        initTopBar()
        // Draws the watermark over the card content.
        mBinding?.waterMarkView?.let { WaterMarkHelper.setWaterMark(it) }

        initData()

        initEvent()

        return mBinding?.root

    }


    /**
     * Reads the arguments bundle when one exists and takes the viewer's own employee number from
     * the user service. initDirectLeader compares that number with the leader number.
     */
    private fun initArguments() {
        arguments?.run {
            imUserId = getLong("extra_im_user_id", -1L)
            selfEmployeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
            mGidFrom = getLong("extra_profile_card_gid", -1L)

        }

    }

    /**
     * Every personDataBaseInfo emission closes the loading dialog, renders the card again and ends
     * any running pull-to-refresh animation. A null emission leaves the content as it was.
     */
    private fun initObserver() {

        viewModel = ViewModelProvider(this).get(ProfileCardSplittingViewMode::class.java)

        viewModel.personDataBaseInfo.observe(viewLifecycleOwner, Observer {
            dismissLoading()
            initBaseView(it)
            mBinding?.contentPullView?.finishRefresh()
        })

        // A false result changes nothing. The typed text stays pending in updateSignatureDesc or
        // updateDutyDesc.
        viewModel.isUpdateUserInfoSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                // 10087: signature edited, 10089: duty description edited
                if (mUpdateType == 10087) {
                    updateTips = "签名修改成功"
                    // Updates the view and the in-memory employee record together. Opening the
                    // editor again then starts from the saved text without a reload.
                    mBinding?.cardRemark?.text =
                        MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(updateSignatureDesc))
                    personDetailInfo?.employeeInfo?.autograph = updateSignatureDesc
                } else if (mUpdateType == 10089) {
                    updateTips = "岗位职责修改成功"
                    mBinding?.tvResponsibilitie?.text =
                            MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(updateDutyDesc))
                    personDetailInfo?.employeeInfo?.dutyDesc = updateDutyDesc
                }
                ToastUtil.showComplete(updateTips)
            }
        })
    }

    /**
     * Lays out the transparent top bar under the status bar. topBarHeight is the status-bar height
     * plus 10dp. The header gets 44dp more than that as top padding, and viewStatus gets the same
     * height. Example at density 3 with a 72px status bar: 72+30=102, so the header padding and
     * viewStatus height are 102+132=234px.
     */
    private fun initTopBar() {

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
        // The cast requires topBar to sit in a FrameLayout. Its margin pushes the bar below the
        // status bar.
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
        // The viewer's own card gets an edit icon that opens the profile editor. Other cards get
        // the two-icon slot, which initSpecialFocus, initFrequentContact and initDeleteFriendView
        // fill later.
        if (isSelfAccount()) {
            mBinding?.topBar?.setRightRes(R.mipmap.ic_profile_card_edit) {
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

    /**
     * Renders the cached card straight away, then loads the avatar from the IM kit's local user
     * record, then starts the network requests. With no network the cached view stays and only a
     * warning is shown.
     */
    private fun initData() {

        initBaseView(GsonUtils.fromJson(imUserId?.let { ProfileCardManager.getProfileCardPersonBaseData(it) }, PersonDataBaseInfo::class.java))

        imUserId?.let {
            // A failure while reading or parsing the IM user record is caught and printed, so the
            // avatar step cannot stop the network requests that follow.
            try {
                PluginService.getService(IImKitService::class.java).getUser(imUserId)?.let { imData ->
                    val userInfo = GsonUtils.fromJson(imData, ImUserInfo::class.java)
                    mBinding?.headImageView?.loadBuddyAvatarForProfile(userInfo?.userIcon)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!NetworkUtils.isAvailable(context)) {
                ToastUtil.showWarn("网络异常，请检测网络情况")
                return
            }

            // Runs only when imUserId is non-null and the network is available.
            firstRequestInterfaces(it)
        }

    }

    /**
     * Starts the two card requests. The base-data result arrives through the personDataBaseInfo
     * observer. initData, pull-to-refresh and onResume all call this.
     */
    private fun firstRequestInterfaces(imUserId: Long) {
        viewModel.getProfileCardBaseData(imUserId, teamId)
        viewModel.fetchUserInfo(imUserId)
    }


    /**
     * Runs for the cached data and for each LiveData emission, so the refresh header and scroll
     * listener are set again each time. State 2 (departed) stops here after building the stub UI.
     */
    private fun initBaseView(it: PersonDataBaseInfo?) {

        initPullRefresh()

        if (null != it) {

            personDetailInfo = it

            //离职卡片
            if (it.employeeInfo?.state == 2) {
                // Passes the current network state so the departed view can show its offline note.
                loadProfileCardDismissUi(it, NetworkUtils.isAvailable(context))
                return
            }

            // The viewer's own card has no chat, call or share bar, so that bar is hidden and the
            // scroll view drops the padding reserved for it.
            if (isSelfAccount()) {
                mBinding?.bottomButtonViewParent?.root?.isVisible = false
                mBinding?.contentRootScrollView?.setPadding(0, 0, 0, 0)
            }

            loadProfileCardNormalUi(it)

        }
    }

    /**
     * Configures pull-to-refresh and the scroll listener that fades the top bar in and switches
     * its icons.
     */
    private fun initPullRefresh() {
        val refreshHeadView = RefreshHeadView(context)
        mBinding?.contentPullView?.setRefreshHeader(refreshHeadView)
        mBinding?.contentPullView?.setHeaderMaxDragRate(2F)//这里设置刷新的偏好阈值
        mBinding?.contentPullView?.setEnableNestedScroll(false)//禁止嵌套滑动
        mBinding?.contentPullView?.setEnableLoadMore(false)//禁止上拉加载

        // Offline refreshes end at once with a warning. Otherwise the live-location check is
        // re-armed and both card requests are sent again.
        mBinding?.contentPullView?.setOnRefreshListener {
            if (!NetworkUtils.isAvailable(context)) {
                mBinding?.contentPullView?.finishRefresh()
                ToastUtil.showWarn("网络异常，请检测网络情况")
            } else {
                //请求数据
                imUserId?.also { imUserId ->
                    isCheckLocation = false
                    firstRequestInterfaces(imUserId)
                }
            }

        }

        //滑动指定距离处理
        mBinding?.contentRootScrollView?.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                //dp转像素
                val dip2px = DensityUtil.dip2px(this.activity, 100f)
                // Maps scroll distance to top-bar opacity, with d = 100dp in pixels. Up to d the
                // bar is transparent. Between d and 2d the alpha is scrollY/(2d). Beyond 2d it is
                // 1. Example at density 3: d=300, so scrollY 450 gives 0.75, scrollY 300 gives 0,
                // and just past 300 it jumps to about 0.5.
                val alpha: Float = if(scrollY<=dip2px) {
                    0f
                }else if(dip2px<=scrollY&&scrollY<=dip2px*2){
                    scrollY.toFloat()/(2*dip2px)
                }else{
                    1f
                }
                mBinding?.viewStatus?.alpha = alpha
                KyLog.e(arrayOf("scrollProfile", "alpha: $alpha"))

                // 解决向上滑动显示，向下滑动隐藏的问题
                if (alpha ==0f) {
                    //更改背景色
                    isWhiteTop = false
                    QMUIStatusBarHelper.setStatusBarDarkMode(activity)
                    mBinding?.topBar?.headImageView?.visibility = View.GONE
                    mBinding?.topBar?.titleLeftName?.visibility = View.GONE
                    mBinding?.topBar?.getmLeftBackText()?.visibility= View.VISIBLE
                    mBinding?.topBar?.setLeftRes(R.mipmap.kye_icon_back_white)
                    if (isSelfAccount()) {
                        mBinding?.topBar?.rightTextView?.let {
                            it.setTextColor(ContextCompat.getColor(it.context, R.color.white))
                        }
                    } else {
                        // The icons are chosen again on every scroll event from the shared flags,
                        // so a state changed by a callback keeps the right icon after scrolling.
                        mBinding?.topBar?.iv1RightIcon?.setImageResource(if(isSpecialFocus) R.mipmap.icon_special_focus2 else R.mipmap.icon_unfocuse)
                        mBinding?.topBar?.setIv2RightIconRes(if(isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication)
                        if (isFriend) {
                            mBinding?.topBar?.iv0RightIcon?.setImageResource(R.mipmap.icon_profile_delete_friend_up1)
                        }
                    }
                } else {
                    //更改背景色
                    isWhiteTop = true
                    // Opaque bar: light status-bar mode, dark back icon, and the "_up" icon
                    // variants.
                    QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    mBinding?.topBar?.setLeftRes(R.mipmap.kye_icon_back)
                    // The small avatar and name appear in the bar only once employee data exists.
                    // The avatar click listener is attached again on each scroll event.
                    if(personDetailInfo?.employeeInfo != null){
                        mBinding?.topBar?.getmLeftBackText()?.visibility= View.GONE
                        mBinding?.topBar?.headImageView?.visibility=View.VISIBLE
                        // loadBuddyAvatarForProfile returns a URL, which is passed as the
                        // thumbnail when the full-size avatar page opens.
                        val headImgUrl =
                            mBinding?.topBar?.headImageView?.loadBuddyAvatarForProfile(
                                personDetailInfo?.employeeInfo?.headUrl
                            )
                        personDetailInfo?.also {it_this ->
                            val employeeInfo = it_this.employeeInfo
                            if (employeeInfo != null) {
                                mBinding?.topBar?.headImageView?.setHeadState(employeeInfo.state,true)
                            }
                        }
                        mBinding?.topBar?.headImageView?.setOnClickListener {
                            RouterManager.jumpHeadImgActivity(
                                activity,
                                headUrl = personDetailInfo?.employeeInfo?.headUrl,
                                thumbUrl = headImgUrl
                            )
                            activity?.overridePendingTransition(
                                com.sysarix.kuasheng.common.ui.R.anim.fade_in,
                                com.sysarix.kuasheng.common.ui.R.anim.fade_out
                            )
                        }
                        mBinding?.topBar?.titleLeftName?.visibility = View.VISIBLE
                        mBinding?.topBar?.titleLeftName?.text = personDetailInfo?.employeeInfo?.getEmployeeNameOnlyV1()
                    }
                    if (isSelfAccount()) {
                        mBinding?.topBar?.rightTextView?.let {
                            it.setTextColor(ContextCompat.getColor(it.context, com.sysarix.kuasheng.common.ui.R.color.color_7972FE))
                        }
                    } else {
                        mBinding?.topBar?.iv1RightIcon?.setImageResource(if(isSpecialFocus) R.mipmap.icon_special_focus2 else R.mipmap.icon_unfocuse_up)
                        mBinding?.topBar?.setIv2RightIconRes(if(isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication_up)
                        if (isFriend) {
                            mBinding?.topBar?.iv0RightIcon?.setImageResource(R.mipmap.icon_profile_delete_friend_up1)
                        }
                    }
                }
            }
        );
    }

    /**
     * Builds the departed-employee view from a ViewStub. ViewStub.inflate replaces the stub in the
     * hierarchy and can run only once per stub. The top-bar icons and the bottom bar are hidden,
     * leaving the avatar, the name, a chat button and optional handover contact details.
     */
    private fun loadProfileCardDismissUi(
        personDetailInfo: PersonDataBaseInfo,
        netAvailable: Boolean
    ) {
        mBinding?.topBar?.rightView?.visibility = View.GONE
        val dismissStub =
            mBinding?.root?.findViewById<ViewStub>(R.id.dismiss_view_stub) ?: return
        mBinding?.bottomButtonViewParent?.root?.visibility = View.GONE
        val dismissView = dismissStub.inflate()
        val dimissHeadImg = dismissView?.findViewById<MaskImageView>(R.id.dimission_head_img)
        val headUrl = personDetailInfo.employeeInfo?.headUrl
        KyLog.it(TAG, "离职员工的头像：$headUrl")
        dimissHeadImg?.loadBuddyAvatarForProfile(headUrl)
        personDetailInfo.employeeInfo?.let {
            dimissHeadImg?.setHeadState(it.state, true)
        }
        val btnEnter = dismissView.findViewById<View>(R.id.btn_enter)
        val dimissName = dismissView.findViewById<TextView>(R.id.dimission_name)
        dimissName?.text = personDetailInfo.employeeInfo?.employeeName
        // Chat is still offered for a departed employee. needRefresh makes the card reload when
        // the viewer comes back.
        btnEnter?.setOnClickListener { view ->
            needRefresh = true
            imUserId?.let {
                RouterManager.jumpP2pMessageActivity(context, it)
            }
            ClickTracker.trackViewOnClick(view)
        }

        val communicationPersonDec =
            dismissView.findViewById<TextView>(R.id.communication_person_dec)
        val communicationPersonValue =
            dismissView.findViewById<TextView>(R.id.communication_person_value)
        val noNetSubmitTxt = dismissView.findViewById<TextView>(R.id.no_net_submit_txt)
        val dimissionWorkHandOverView =
            dismissView.findViewById<LinearLayoutCompat>(R.id.workHandoverView)
        // The offline note appears only when the network was unavailable at render time. It is
        // hidden again if handover data is present.
        if (!netAvailable) {
            noNetSubmitTxt.visibility = View.VISIBLE
        }
        val workHandoverNameAndPositionTitle =
            personDetailInfo.workHandOverPerson?.workHandoverNameAndPositionTitle
        // The handover row appears only when the server gave a handover name and position text.
        if (!TextUtils.isEmpty(workHandoverNameAndPositionTitle)) {
            communicationPersonDec.visibility = View.VISIBLE
            dimissionWorkHandOverView.visibility = View.VISIBLE
            noNetSubmitTxt.visibility = View.GONE
            communicationPersonValue.text = workHandoverNameAndPositionTitle
            // Opens a chat with the handover person when their IM id is known. The click is
            // tracked either way.
            communicationPersonValue.setOnClickListener { view ->
                needRefresh = true
                personDetailInfo.workHandOverPerson?.workHandoverPersonImUserId?.let {
                    RouterManager.jumpP2pMessageActivity(
                        context,
                        it
                    )
                }
                ClickTracker.trackViewOnClick(view)
            }
        }
    }

    /**
     * Fills the normal card one section per call. Order matters in places: initGlobalMuteUI runs
     * last because it sizes the name from the medal label visibility that updateMetalCountView
     * sets, and the focus, friend and contact flags are set here before any scroll event reads
     * them.
     */
    private fun loadProfileCardNormalUi(personDetailInfo: PersonDataBaseInfo) {
        val employeeInfo = personDetailInfo.employeeInfo
        val permissionInfo = personDetailInfo.permissionInfo
        //员工状态为 2 时不显示任何信息
        if (employeeInfo != null && employeeInfo.state == 2) {
            return
        }
        /* 员工头像的展示 */
        initHeadView(personDetailInfo)

        /* 勋章计数展示 */
        updateMetalCountView(personDetailInfo)

        /* 敏感时间信息 */
        initSensitiveTimeInfo(employeeInfo)

        /* 敏感薪资展示 */
        initSensitiveSalary(permissionInfo, employeeInfo)

        /* KyeJob 课程 */
        initKyeJobCourseContent(permissionInfo, employeeInfo)

        /* 名称展示 */
        initNameView(employeeInfo)

        /* 特别关注 */
        initSpecialFocus(personDetailInfo)

        /* 删除好友 */
        initDeleteFriendView(personDetailInfo)

        /* 常用联系人 */
        initFrequentContact(personDetailInfo)

        /* 工号和岗位名称 */
        initDutyAndEmployeeNumberView(employeeInfo)

        /* 办公状态 */
        initWorkStatusView(personDetailInfo.workStatus)

        /* 日程 */
        initScheduleView(personDetailInfo)

        /* 顶部地址 */
        fillTopAddressData(personDetailInfo.addressInfo)

        /* 评分 */
        initScoreView(personDetailInfo)

        /* 部门 */
        mBinding?.tvDepartmentName?.text = employeeInfo?.departmentRoute

        /* 场地人员二维码 */
        initSitePerSonQrCode()

        /* 直属上级*/
        initDirectLeader(employeeInfo)

        /* 扶持领导 */
        initSupportLeader(personDetailInfo)

        /* 入职日期 */
        initInductionDate(employeeInfo)

        /* 职级信息*/
        if (!StringUtils.isNullOrEmpty(employeeInfo?.sequence)) {
            // Each optional row below is shown only when its text is present and hidden otherwise,
            // so stale values from an earlier render do not stay visible.
            mBinding?.tvRankParent?.visibility = View.VISIBLE
            mBinding?.tvRank?.text = employeeInfo?.sequence
        } else {
            mBinding?.tvRankParent?.visibility = View.GONE
        }

        /* 籍贯*/
        val nativePlace = employeeInfo?.nativePlace
        if (!StringUtils.isNullOrEmpty(nativePlace)) {
            mBinding?.llNativePlace?.visibility = View.VISIBLE
            mBinding?.tvNativePlaceValue?.text = nativePlace
        } else {
            mBinding?.llNativePlace?.visibility = View.GONE
        }

        /* 全日制学历*/
        val fullTimeEducation = employeeInfo?.fullTimeEducation
        if (!TextUtils.isEmpty(fullTimeEducation)) {
            mBinding?.tvEducationAllParent?.visibility = View.VISIBLE
            mBinding?.tvEducationAllValue?.text = fullTimeEducation
        } else {
            mBinding?.tvEducationAllParent?.visibility = View.GONE
        }

        /* 学历*/
        val education = employeeInfo?.education
        if (!TextUtils.isEmpty(education)) {
            mBinding?.tvEducationBackgroundParent?.visibility = View.VISIBLE
            mBinding?.tvEducationBackground?.text = education
        } else {
            mBinding?.tvEducationBackgroundParent?.visibility = View.GONE
        }

        /* 职责展示 */
        mBinding?.tvResponsibilitie?.text =
            if (TextUtils.isEmpty(employeeInfo?.dutyDesc)) "" else MoonUtil.replaceEmoticons(
                activity, null, StringUtils.delNewline(employeeInfo?.dutyDesc)
            )

        //只有自己才显示职责右侧图标
        if (isSelfAccount()) {
            // The duty arrow is made visible for the viewer's own card and is never hidden again
            // in this method.
            mBinding?.iconResponsibilityRight?.visibility = View.VISIBLE
        }

        /* 备注信息展示 */
        val remark = employeeInfo?.autograph
        mBinding?.cardRemark?.text =
            if (TextUtils.isEmpty(remark)) "" else MoonUtil.replaceEmoticons(
                activity, null, StringUtils.delNewline(remark)
            )

        /* 手机号展示 */
        val extStr = ProfileCardManager.getExtStr("123", employeeInfo?.extField)
        if (("未填写" == extStr || null == extStr || extStr.isEmpty())) {
            mBinding?.telContent?.visibility = View.GONE
        } else {
            mBinding?.tvTel?.text = extStr
            mBinding?.telContent?.visibility = View.VISIBLE
        }
        /* 加好友按钮展示 */
        initAddFriendBtnView(personDetailInfo.friend?.friendRelation)

        /* 场地人员二维码数据 */
        fillSitePersonQrCodeData(personDetailInfo.officeInfo)

        /* 岗位，禁言，在线时间 */
        initPositionAndForbiddenAndOnlineTime(personDetailInfo)

        /* 全局禁言 */
        initGlobalMuteUI(personDetailInfo)
    }


    /**
     * 设置活动大头像框
     */
    private fun setActBigRoundPicFrame(activity: AliveActivity?, imageView: ImageView?) {
        // Draws the activity frame around the large avatar. A null view does nothing and a null
        // activity hides the frame. Otherwise the frame is loaded with Glide only when the
        // activity code maps to a non-empty bigHeadPic, and it is hidden in every other case.
        // Glide.with(this) ties the load to the fragment's lifecycle.
        val actResourceInfo: ActResourceInfo
        if (null == imageView) {
            return
        }
        if (null == activity) {
            imageView.visibility = View.GONE
            return
        }
        val activityCode: String? = activity.activityCode
        if (!TextUtils.isEmpty(activityCode)) {
            actResourceInfo =
                ActResourceDataManager.getInstance().getActResource(activityCode)
            // The log prints the activity object as JSON, not the resource it resolved to.
            KyLog.dt(
                "UserStateHelper2",
                "actResourceInfo = " + JSON.toJSONString(activity)
            )
            val bigHeadPic: String? = actResourceInfo.bigHeadPic
            if (!TextUtils.isEmpty(bigHeadPic)) {
                Glide.with(this).load(bigHeadPic).into(imageView)
                imageView.visibility = View.VISIBLE
                return
            }
        }

        imageView.visibility = View.GONE
    }

    /**
     * Compares the logged-in user's IM id with the card's imUserId. When imUserId is null the
     * result is false unless the service id is also null.
     */
    private fun isSelfAccount(): Boolean {
        return PluginService.getService(IUserService::class.java).imUserId == imUserId
    }

    /**
     * Loads the header avatar, applies the employee-state overlay and opens the full-size avatar
     * page with a slide animation. The activity frame is drawn only for a non-empty activity.
     */
    private fun initHeadView(personDetailInfo: PersonDataBaseInfo?) {
        val employeeInfo = personDetailInfo?.employeeInfo
        employeeInfo?.let {
            //顶部头像
            val headImageView: MaskImageView? = mBinding?.headImageView
            val realAvatarUrl: String? = headImageView?.loadBuddyAvatarForProfile(it.headUrl)
            //头像状态设置
            headImageView?.setHeadState(it.state, true)
            headImageView?.setOnClickListener { view ->
                RouterManager.jumpHeadImgActivity(activity, it.headUrl, realAvatarUrl)
                activity?.overridePendingTransition(
                    com.sysarix.kuasheng.router.R.anim.slide_right_in,
                    com.sysarix.kuasheng.router.R.anim.slide_left_out
                )
                ClickTracker.trackViewOnClick(view)
            }
        }

        //金属头像框
        val activity: AliveActivity? = personDetailInfo?.activity
        // When this condition fails, setActBigRoundPicFrame is not called, so metalHeadFrame keeps
        // whatever visibility it had before. An object whose toString is "{}" counts as empty.
        if (null != activity
            && !StringUtils.isNullOrEmpty(activity)
            && "{}" != activity.toString()
        ) {
            setActBigRoundPicFrame(activity, mBinding?.metalHeadFrame)
        }
    }

    /** 勋章数量 */
    private fun updateMetalCountView(personDetailInfo: PersonDataBaseInfo?) {
        val medal = personDetailInfo?.medal

        // When the medal service cannot draw the label for the head code, the count text appears
        // as well. Example: a total of 3 formats to "3枚勋章".
        if (medal?.employeeMedalTotal != null && medal.employeeMedalTotal!! > 0 && !TextUtils.isEmpty(medal.headCode)) {
            mBinding?.ivMetalLabel?.visibility = View.VISIBLE
            mBinding?.employeeMetalCountParent?.visibility = View.GONE
            mBinding?.ivMetalEmpty?.visibility = View.GONE

            if (!PluginService.getService(IMedalService::class.java)
                    .setMetalLabelByHeadCode(medal.headCode, mBinding?.ivMetalLabel)
            ) {
                mBinding?.employeeMetalCount?.text = "%d枚勋章".format(medal.employeeMedalTotal)
                mBinding?.employeeMetalCountParent?.visibility = View.VISIBLE
            }
        } else if (medal?.employeeMedalTotal != null && medal.employeeMedalTotal!! > 0) {
            mBinding?.employeeMetalCount?.text = "%d枚勋章".format(medal.employeeMedalTotal)
            mBinding?.ivMetalLabel?.visibility = View.GONE
            mBinding?.ivMetalEmpty?.visibility = View.GONE
            mBinding?.employeeMetalCountParent?.visibility = View.VISIBLE
        } else {
            mBinding?.ivMetalLabel?.visibility = View.GONE
            mBinding?.employeeMetalCountParent?.visibility = View.GONE
            mBinding?.ivMetalEmpty?.visibility = View.VISIBLE
            //默认显示徽章入口
            mBinding?.ivMetalEmpty?.setImageResource(R.mipmap.ic_metal_entrance_my_center)
        }
        // Inside employeeInfo.apply, imUserId resolves to the employee record's own field, not the
        // fragment's, and this is that Long. Without an employee record or its IM id, the tap only
        // tracks.
        mBinding?.metalLabelIconParent?.setOnClickListener {
            personDetailInfo?.employeeInfo?.apply {
                imUserId?.apply {
                    RouterManager.jumpMetalListActivity(
                        context,
                        this,
                        personDetailInfo?.employeeInfo?.employeeNumber,
                        personDetailInfo?.employeeInfo?.employeeName,
                    )
                }
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * 敏感时间信息
     */
    private fun initSensitiveTimeInfo(employeeInfo: EmployeeInfo?) {

        // A null birthday hides the row. An empty one also hides it but still writes the empty
        // text.
        employeeInfo?.birthdayYearMonth?.let {
            mBinding?.birthdayParent?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mBinding?.tvBirthdayValue?.text = it
        } ?: run {
            mBinding?.birthdayParent?.visibility = View.GONE
        }

        val workingYearStr = employeeInfo?.workingYearsStr
        // The fixed bracketed suffix is always appended, and the whole row is hidden when the base
        // text is empty. Example: a base of "5年" yields a span starting at index 2 and running to
        // the end of the string.
        val workingYearShowStr = workingYearStr + "（不含示例集团）"
        if (!TextUtils.isEmpty(workingYearStr)) {
            mBinding?.workYearsParent?.visibility = View.VISIBLE

            val spannableStringBuilder = SpannableStringBuilder(workingYearShowStr)
            val textSize = resources.getDimensionPixelSize(com.sysarix.kuasheng.common.ui.R.dimen.sp_16)
            val colorStateList =
                context?.let {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(it, com.sysarix.kuasheng.common.ui.R.color.color_grey_999999)
                    )
                }

            // The suffix is drawn grey at the sp_16 size. With SPAN_EXCLUSIVE_INCLUSIVE, text
            // later typed at the end would take the same style.
            spannableStringBuilder.setSpan(
                TextAppearanceSpan(
                    null,
                    0,
                    textSize,
                    colorStateList,
                    null,
                ),
                workingYearShowStr.indexOf("（不含示例集团）"),
                workingYearShowStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            mBinding?.tvWorkYearValue?.text = spannableStringBuilder
        } else {
            mBinding?.workYearsParent?.visibility = View.GONE
        }
    }

    /**
     *  敏感薪资信息
     */
    private fun initSensitiveSalary(permissionInfo: PermissionInfo?, employeeInfo: EmployeeInfo?) {
        if (permissionInfo?.shouldSalaryFlag == true) {
            mBinding?.fuLiParent?.visibility = View.VISIBLE

            // The value's parent must be a LinearLayout for this cast. The 2dp top margin is set
            // again whenever the value is masked.
            val layoutParams = mBinding?.tvFuLiValue?.layoutParams as LinearLayout.LayoutParams
            val margins2 = KyDisplayUtil.dp2px(2f)

            mBinding?.tvFuLiValue?.layoutParams = layoutParams
            layoutParams.setMargins(0, margins2, 0, 0)

            mBinding?.tvFuLiValue?.setOnClickListener {
                onFuLiClickListener(it, layoutParams, margins2, employeeInfo)
                ClickTracker.trackViewOnClick(it)
            }
            mBinding?.imgFuLiIcon?.setOnClickListener {
                onFuLiClickListener(it, layoutParams, margins2, employeeInfo)
                ClickTracker.trackViewOnClick(it)
            }
            mBinding?.fuLiParent?.setOnClickListener {
                onFuLiClickListener(it, layoutParams, margins2, employeeInfo)
                ClickTracker.trackViewOnClick(it)
            }

            requestXinZiInfo(employeeInfo, false)
        } else {
            mBinding?.fuLiParent?.visibility = View.GONE
        }
    }

    /**
     * Taps within 500ms of the previous one are ignored. A hidden value is revealed from
     * salaryValue if that is non-empty; otherwise a tap-driven request is sent. A shown value is
     * masked back to "****" with the reveal icon.
     */
    private fun onFuLiClickListener(view: View, layoutParams: LinearLayout.LayoutParams, margins2: Int, employeeInfo: EmployeeInfo?) {
        if (ViewClickUtil.isFastDoubleClick(view, 500)) {
            return
        }
        employeeInfo?.let {
            if (!isEyeOpened) {
                if (!TextUtils.isEmpty(salaryValue)) {
                    mBinding?.tvFuLiValue?.text = salaryValue
                    mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_invisible)
                    isEyeOpened = true
                    return
                }
                requestXinZiInfo(it, true)
            } else {
                isEyeOpened = false
                layoutParams.setMargins(0, margins2, 0, 0)
                mBinding?.tvFuLiValue?.layoutParams = layoutParams
                mBinding?.tvFuLiValue?.text = "****"
                mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_visible)
            }
        }
    }

    //获取薪资脱敏信息
    private fun requestXinZiInfo(employeeInfo: EmployeeInfo?, onXinZiClick: Boolean) {
        isOnXinZiClick = onXinZiClick
        employeeInfo?.let { info ->
            viewModel.getSalaryInfo(info.employeeId, object : OnResponseListener {
                override fun onSuccess(o: Any?) {
                    o?.let {
                        // The response must be a List whose first element is a
                        // ProfileCardSalaryInfo; anything else fails the cast.
                        val list = it as List<*>
                        if (list.isNotEmpty()) {
                            val salaryInfo = list[0] as ProfileCardSalaryInfo
                            val ynSalaryAll = salaryInfo.ynSalaryAll
                            // coAgeTwoMonFlag "10" labels the amount with salaryMonth. Any other
                            // flag either shows the fixed "not yet calculated" text, when
                            // achievements is "10", or labels the amount "（综合月薪）".
                            if (salaryInfo.coAgeTwoMonFlag == "10") {
                                //对龄两个月
                                if (TextUtils.isEmpty(salaryInfo.ynSalaryAllMask)) {
                                    //数据脱敏
                                    if (!TextUtils.isEmpty(ynSalaryAll)) {
                                        // Example: ynSalaryAll "8000" with salaryMonth "M" becomes
                                        // "8000（M）".
                                        val result = ynSalaryAll + "（" + salaryInfo.salaryMonth + "）"
                                        initFuLiValueVisible(result)
                                    } else {
                                        initFuLiValueVisible("")
                                    }
                                } else {
                                    // When a masked value exists, the plain amount is not shown.
                                    // Instead the mask is sent for decoding, and the decoded text
                                    // gets the same label rules.
                                    if (!TextUtils.isEmpty(ynSalaryAll)) {
                                        xinZiDecodeRequest(employeeInfo, salaryInfo)
                                    } else {
                                        initFuLiValueVisible("")
                                    }
                                }
                            } else {
                                //不满两个月
                                if (salaryInfo.achievements == "10") {
                                    //待核算(未满两个月)
                                    initFuLiValueVisible("暂未核算（不满2月）")
                                } else {
                                    //数据脱敏
                                    if (TextUtils.isEmpty(salaryInfo.ynSalaryAllMask)) {
                                        //展示信息
                                        if (!TextUtils.isEmpty(ynSalaryAll)) {
                                            // Example: ynSalaryAll "8000" becomes "8000（综合月薪）".
                                            val result = "$ynSalaryAll（综合月薪）"
                                            initFuLiValueVisible(result)
                                        } else {
                                            initFuLiValueVisible("")
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(ynSalaryAll)) {
                                            xinZiDecodeRequest(employeeInfo, salaryInfo)
                                        } else {
                                            initFuLiValueVisible("")
                                        }
                                    }
                                }
                            }
                        } else {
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
     * Always caches the text in salaryValue. It updates the view and marks the value as revealed
     * only for tap-driven requests. An empty value is shown as "-- (暂无数据)" but cached as empty, so
     * the next tap asks the server again.
     */
    fun initFuLiValueVisible(onLineSalaryValue: String) {
        salaryValue = onLineSalaryValue
        if (isOnXinZiClick) {
            mBinding?.tvFuLiValue?.text = if (salaryValue.isNullOrEmpty()) {
                "-- (暂无数据)"
            } else {
                salaryValue
            }
            isEyeOpened = true
            mBinding?.imgFuLiIcon?.setBackgroundResource(mipmap.fu_li_invisible)
        }
    }

    /**
     * Sends the employee number and the masked value for decoding. A response that is not a
     * String, or is empty, counts as no data. The decoded text then takes the same suffix that the
     * plain path would have added.
     */
    private fun xinZiDecodeRequest(employeeInfo: EmployeeInfo?, salaryInfo: ProfileCardSalaryInfo) {
        viewModel.getFuLiInfoDecodeValue(
            employeeInfo?.employeeNumber,
            salaryInfo.ynSalaryAllMask,
            object : OnResponseListener {
                override fun onSuccess(o: Any?) {
                    //解密后的薪资
                    val decodeValue = o as? String
                    if (decodeValue.isNullOrEmpty()) {
                        initFuLiValueVisible("")
                        return
                    }
                    if (salaryInfo.coAgeTwoMonFlag == "10") {
                        initFuLiValueVisible(decodeValue + "（" + salaryInfo.salaryMonth + "）")
                    } else {
                        initFuLiValueVisible("$decodeValue（综合月薪）")
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    initFuLiValueVisible("")
                }
            }
        )
    }

    /**
     * The row is shown only with shouldKyeCourseFlag. The click listener is attached in every case
     * but navigates only with the flag, and taps within 1000ms are ignored.
     */
    private fun initKyeJobCourseContent(permissionInfo: PermissionInfo?, employeeInfo: EmployeeInfo?) {
        //增加课程
        val shouldKyeCourseFlag = permissionInfo?.shouldKyeCourseFlag
        mBinding?.rlKyeLiCheng?.visibility = if (shouldKyeCourseFlag == true) VISIBLE else GONE
        mBinding?.rlKyeLiCheng?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it, 1000)) {
                return@setOnClickListener
            }

            if (shouldKyeCourseFlag == true) {
                //KYE历程
                RouterManager.jumpKyeJobCourseActivity(
                    activity,
                    employeeInfo?.openId,
                    employeeInfo?.employeeId,
                    employeeInfo?.getEmployeeNameOnlyV1(),
                    employeeInfo?.state,
                    employeeInfo?.headUrl,
                    permissionInfo?.shouldSalaryProcessFlag
                )
            }
        }
    }

    //初始化名字控件
    @SuppressLint("SetTextI18n")
    private fun initNameView(employeeInfo: EmployeeInfo?) {
        val employeeName = employeeInfo?.getEmployeeNameOnlyV1()
        mBinding?.cardName?.text = employeeName
        mBinding?.cardName?.setOnClickListener {
            StringUtils.copyTextValue(mBinding?.cardName?.text.toString())
        }
        mBinding?.cardName?.setOnLongClickListener {
            val contentView = LayoutInflater.from(context)
                .inflate(R.layout.profile_card_location_pop, null)
            val locationView =
                contentView.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView)
            locationView.setBackgroundResource(mipmap.profile_white_normal_pop)
            val popText = contentView.findViewById<TextView>(R.id.profileCardNamePopTxt)
            popText.maxWidth = KyDisplayUtil.dp2px(245f)
            popText.setTextColor(
                ContextCompat.getColor(
                    AppGlobals.get() as Context,
                    R.color.black
                )
            )
            popText.text = employeeName
            val window = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT, true)
            window.animationStyle = anim.bottom_enter_anim
            window.isTouchable = true
            window.isOutsideTouchable = true
            window.showAsDropDown(mBinding?.cardName, -48, -36)
            popText.setOnClickListener {
                window.dismiss()
            }
            false
        }
    }

    /**
     * 初始化特别关注的控件
     */
    private fun initSpecialFocus(personDataBaseInfo: PersonDataBaseInfo) {
        if (isSelfAccount()) { //自己不显示
            return
        }
        isSpecialFocus = personDataBaseInfo.follower?.isFollower == true
        if (isSpecialFocus) {
            mBinding?.topBar?.setIv1RightIconRes(R.mipmap.icon_special_focus2) {
                showDeleteFocusConformDialog()
            }
        } else {
            mBinding?.topBar?.setIv1RightIconRes(
                if (isWhiteTop) R.mipmap.icon_unfocuse_up else R.mipmap.icon_unfocuse
            ) {
                addSpecialFocus()
            }
        }
    }

    /**
     * 显示是否确定删除特别关注人弹窗
     */
    private fun showDeleteFocusConformDialog() {
        val deleteSpecialFocusDialog = context?.let { DeleteSpecialFocusDialog(it) }
        deleteSpecialFocusDialog?.setCanceledOnTouchOutside(false)
        deleteSpecialFocusDialog?.show()
        deleteSpecialFocusDialog?.setPositiveBtnContent(
            com.sysarix.kuasheng.common.ui.R.color.color_7972FE,
            "确认"
        )
        deleteSpecialFocusDialog?.setOkListener {
            delSpecialFocus()
            deleteSpecialFocusDialog?.dismiss()
        }

    }

    /**
     * 删除特别关注
     */
    private fun delSpecialFocus() {
        val employeeInfo = personDetailInfo?.employeeInfo
        employeeInfo?.let {
            showLoading()
            val employeeNumberList = ArrayList<String>(1)
            it.employeeNumber?.let { number ->
                employeeNumberList.add(number)
            }
            viewModel.deleteSpecialFocusMembers(employeeNumberList, object : OnResponseListener {
                override fun onSuccess(o: Any?) {
                    ToastUtil.showComplete("已取消特别关注人")
                    isSpecialFocus = false
                    mBinding?.topBar?.setIv1RightIconRes(
                        if (isWhiteTop) R.mipmap.icon_unfocuse_up else R.mipmap.icon_unfocuse
                    ) {
                        addSpecialFocus()
                    }
                    dismissLoading()
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                    msg?.let { it1 -> ToastUtil.showWarn(it1) }
                }
            })
        }
    }

    /**
     * 增加特别关注
     */
    private fun addSpecialFocus() {
        val employeeInfo = personDetailInfo?.employeeInfo
        employeeInfo?.let {
            showLoading()
            val employeeNumberList = ArrayList<String>(1)
            it.employeeNumber?.let { number ->
                employeeNumberList.add(number)
            }
            viewModel.addSpecialFocusMembers(employeeNumberList, object : OnResponseListener {
                override fun onSuccess(o: Any?) {
                    isSpecialFocus = true
                    dismissLoading()
                    mBinding?.topBar?.setIv1RightIconRes(
                        R.mipmap.icon_special_focus2
                    ) { showDeleteFocusConformDialog() }
                    ToastUtil.showComplete("已设为特别关注人")
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoading()
                    msg?.let { it1 -> ToastUtil.showWarn(it1) }
                }
            })
        }
    }

    /**
     * 删除好友
     */
    private fun initDeleteFriendView(personDataBaseInfo: PersonDataBaseInfo) {
        if (!isSelfAccount()) {
            isFriend = personDataBaseInfo.friend?.vipFriend == true
            if (isFriend) {
                mBinding?.topBar?.apply {
                    setIv0RightIconRes(R.mipmap.icon_profile_delete_friend2)
                    iv0RightIcon?.setOnClickListener {
                        if (isFriend) {
                            showDelFriendDialog(personDataBaseInfo)
                        }
                    }
                }
            } else {
                mBinding?.topBar?.iv0RightIcon?.visibility = View.GONE
            }
        }
    }

    /**
     * A confirmation dialog with a red confirm button. Confirming closes it and asks the view
     * model to remove the friend by employee number.
     */
    private fun showDelFriendDialog(personDataBaseInfo: PersonDataBaseInfo) {
        val dialog = activity?.let {
            KyeAlertDialog(it).setText("解除后对方将不能再对你主动发起会话")
        }
        dialog?.setTitleText("确认解除好友关系？")
        dialog?.setRightBtnText("确认")
        activity?.let { it ->
            ContextCompat.getColor(it.applicationContext, com.sysarix.kuasheng.common.ui.R.color.color_FA5151).let {
                dialog?.setRightBtnTextColor(it)
            }
        }
        dialog?.setOkListener {
            // The dialog is dismissed before the request starts, so the result is reported only
            // through DelFriendCallback.
            dialog.dismiss()
            viewModel.delFriend(
                personDataBaseInfo.employeeInfo?.employeeNumber,
                DelFriendCallback(this)
            )
        }
        dialog?.show()
    }
    /**
     * 添加为常用联系人
     */
    private fun initFrequentContact(personDataBaseInfo: PersonDataBaseInfo) {
        if (!isSelfAccount()) {
            isFrequentContact = personDataBaseInfo.frequentContact?.isFrequentContact == true
            mBinding?.topBar?.apply {
                if (isFrequentContact) {
                    setIv2RightIconRes(R.mipmap.icon_added_communication2)
                } else {
                    setIv2RightIconRes(R.mipmap.icon_unadd_communication)
                }
                iv2RightIcon?.setOnClickListener {
                    if (isFrequentContact) {
                        //展示弹窗
                        showDeleteFrequentContactDialog()
                    } else {
                        requestChangeFrequentContacts()
                    }
                }
            }
        }
    }
    /**
     * Reuses the special-focus dialog with a different title. Confirming sends the toggle request,
     * which removes here because the flag is true.
     */
    private fun showDeleteFrequentContactDialog() {
        val deleteSpecialFocusDialog = activity?.let { DeleteSpecialFocusDialog(it) }
        deleteSpecialFocusDialog?.setCanceledOnTouchOutside(false)
        deleteSpecialFocusDialog?.show()
        deleteSpecialFocusDialog?.setPositiveBtnContent(com.sysarix.kuasheng.common.ui.R.color.color_7972FE, "确认")
        deleteSpecialFocusDialog?.titleTv?.text = "确认取消常用联系人？"
        deleteSpecialFocusDialog?.setOkListener {
            requestChangeFrequentContacts()
            deleteSpecialFocusDialog.dismiss()
        }
    }
    /**
     * Request type 2 removes and 1 adds, chosen from the current flag. On success the flag becomes
     * true only when the payload equals the Int 1; a Long or a String "1" counts as false. A null
     * payload or a failure only closes the loading dialog.
     */
    private fun requestChangeFrequentContacts() {
        val employeeNumber = personDetailInfo?.employeeInfo
        val reqType = if (isFrequentContact) 2 else 1
        val employeeIdList: MutableList<String> = ArrayList(1)
        employeeNumber?.employeeNumber?.let { employeeIdList.add(it) }
        showLoading()
        viewModel.modifyFrequentContactStatus(employeeIdList, reqType, object : OnResponseListener {
            override fun onSuccess(any: Any?) {
                dismissLoading()
                if (null != any) {
                    isFrequentContact = any == 1
                    if (isWhiteTop) {
                        mBinding?.topBar?.setIv2RightIconRes(if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication_up)
                    } else {
                        mBinding?.topBar?.setIv2RightIconRes(if (isFrequentContact) R.mipmap.icon_added_communication2 else R.mipmap.icon_unadd_communication)
                    }
                    ToastUtil.showComplete(if (isFrequentContact) "已设为常用联系人" else "已取消常用联系人")
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
            }
        })
    }
    /**
     * 岗位编号
     */
    private fun initDutyAndEmployeeNumberView(employeeInfo: EmployeeInfo?) {
        val duty = employeeInfo?.duty
        val employeeNumber = employeeInfo?.employeeNumber
        if (!TextUtils.isEmpty(duty) || !TextUtils.isEmpty(employeeNumber)) {
            mBinding?.tvPostName?.visibility = View.VISIBLE
            val format = "$duty ｜ $employeeNumber"
            mBinding?.tvPostName?.text = format
            if (!TextUtils.isEmpty(employeeNumber)) {
                mBinding?.tvPostName?.setOnClickListener { StringUtils.copyTextValue(employeeNumber) }
            }
        } else {
            mBinding?.tvPostName?.visibility = View.GONE
        }
    }

    /**
     * 排班信息
     */
    private fun initScheduleView(personDataBaseInfo: PersonDataBaseInfo?) {
        val workAttendance = personDataBaseInfo?.workAttendance
        val stringBuffer = StringBuilder()
        mBinding?.tvAttendance?.visibility = View.VISIBLE
        stringBuffer.append("排班：")
        if (workAttendance != null) {
            stringBuffer.append(if (TextUtils.isEmpty(workAttendance.scheduleMsg)) "未排班" else workAttendance.scheduleMsg)
            if (!TextUtils.isEmpty(workAttendance.clockTime)) {
                stringBuffer.append(" ｜ ")
                mBinding?.tvClockTime?.text = workAttendance.clockTime
            }
        }
        mBinding?.tvAttendance?.text = stringBuffer.toString()
        initRecentClockTimes(personDataBaseInfo)
    }

    /**
     * 工作状态相关
     */
    private fun initWorkStatusView(workStatusInfo: ProfileCardWorkStatus?) {
        val service = PluginService.getService(IWorkStatusService::class.java)
        service.setWorkStatusViewData(mBinding?.viewWorkStatus, workStatusInfo?.workStatus)
        initWorkStatusClickListener(workStatusInfo)
    }
    /**
     * On the viewer's own card a tap opens the status-setting dialog and redraws the badge from
     * the service's new status after a successful change. On others' cards a tap shows the leave
     * time, but only for status 60 with a non-empty leave time.
     */
    private fun initWorkStatusClickListener(workStatusInfo: ProfileCardWorkStatus?) {
        val askForLeaveTime = workStatusInfo?.askForLeaveTime
        val workStatus = workStatusInfo?.workStatus
        //是否为本人的卡片
        val isMineCard = isSelfAccount()
        if (isMineCard) {
            mBinding?.viewWorkStatus?.setOnClickListener { view: View ->
                //快速重复点击时不处理
                if (ViewClickUtil.isFastDoubleClick(view)) {
                    ClickTracker.trackViewOnClick(view);
                    return@setOnClickListener
                }

                activity?.let {
                    val workStatusSettingDialog =
                        PluginService.getService(ISettingService::class.java).getWorkStatusSettingDialog(it) { isOpenSuccess ->
                        if (isOpenSuccess) {
                            val currentWorkStatusType =
                                PluginService.getService(IWorkStatusService::class.java).workStatusType
                            PluginService.getService(IWorkStatusService::class.java).setWorkStatusViewData(
                                    mBinding?.viewWorkStatus,
                                    currentWorkStatusType
                            )
                            KyLog.v(TAG, "当前工作状态：$currentWorkStatusType")
                        }
                    }
                    // The dialog is shown only while the fragment still has a fragment manager.
                    fragmentManager?.let { manager -> workStatusSettingDialog.show(manager, "profile") }
                }
                ClickTracker.trackViewOnClick(view);
            }
        } else {
            //工作状态为请假（60）且有请假时间时，点击显示请假时间
            if (!askForLeaveTime.isNullOrEmpty()
                    && workStatus == 60
            ) {
                mBinding?.viewWorkStatus?.setOnClickListener { view: View ->
                    //快速重复点击时不处理
                    if (ViewClickUtil.isFastDoubleClick(view)) {
                        ClickTracker.trackViewOnClick(view);
                        return@setOnClickListener
                    }
                    //设置弹窗
                    val locationPopView =
                        LayoutInflater.from(context).inflate(R.layout.profile_card_location_pop, null)
                    val llProfileCardNamePopRootView: LinearLayout =
                            locationPopView.findViewById(R.id.iconProfileCardNamePopRootView)
                    llProfileCardNamePopRootView.setBackgroundResource(R.mipmap.profile_white_leave_pop)
                    val profileCardLocaltionTxtView: TextView =
                            locationPopView.findViewById(R.id.profileCardNamePopTxt)
                    profileCardLocaltionTxtView.setTextColor(ContextCompat.getColor(AppGlobals.get()!!, R.color.black))
                    profileCardLocaltionTxtView.setText(askForLeaveTime)

                    val popupWindow = PopupWindow(
                            locationPopView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true
                    )
                    popupWindow.setAnimationStyle(R.anim.pop_out_top_to_bottom)
                    popupWindow.isTouchable = true
                    popupWindow.isOutsideTouchable = true
                    popupWindow.showAsDropDown(mBinding?.viewWorkStatus, 0, 10)

                    profileCardLocaltionTxtView.setOnClickListener { popupWindow.dismiss() }
                    ClickTracker.trackViewOnClick(view);
                }
            }
        }
    }

    /**
     * Opens two stacked popups under the clock time: a small arrow and a list of recent clock-ins.
     * It does nothing when permission info explicitly sets showClockInRecord to false; a null
     * permission or a null flag still allows it.
     */
    private fun initRecentClockTimes(personDataBaseInfo: PersonDataBaseInfo?) {
        val permissionInfo = personDataBaseInfo?.permissionInfo
        val employeeInfo = personDataBaseInfo?.employeeInfo

        mBinding?.flClockContent?.setOnClickListener { view: View ->
            //先判断一下有没有打开最近7天考勤时间的权限
            if (permissionInfo != null && permissionInfo.showClockInRecord == false) {
                ClickTracker.trackViewOnClick(view)
                return@setOnClickListener
            }

            val recentPopView = LayoutInflater.from(context).inflate(
                    R.layout.recent_7_days_attendance_pop_top_layout,
                    null
            )
            val ivPopTop = recentPopView.findViewById<ImageView>(R.id.ivPopTop)
            val popupWindow = PopupWindow(
                    recentPopView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            popupWindow.animationStyle = R.anim.pop_out_top_to_bottom
            popupWindow.isTouchable = true
            popupWindow.isOutsideTouchable = true

            val location = IntArray(2)
            mBinding?.tvClockTime?.getLocationOnScreen(location)
            // The arrow sits 20px right of the clock text and 10px below its bottom. The list
            // popup is then placed under the arrow.
            val x = location[0] + 20
            val y = location[1] + mBinding?.tvClockTime!!.measuredHeight + 10
            // Measuring now gives ivPopTop a height, which is used to offset the second popup.
            popupWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popupWindow.showAtLocation(mBinding?.tvClockTime, Gravity.NO_GRAVITY, x, y)

            //第二个时间弹框
            val recentTimePopView = LayoutInflater.from(context).inflate(
                    R.layout.recent_7_days_attendance_time,
                    null
            )
            val tvNoData: TextView = recentTimePopView.findViewById(R.id.tv_no_data)
            val rvTimeView = recentTimePopView.findViewById<RecyclerView>(R.id.rvTimeView)
            val layoutManager = object : LinearLayoutManager(context) {}
            rvTimeView.setLayoutManager(layoutManager)
            val rvTimeAdapter = KyeMultiTypeAdapter()
            rvTimeAdapter.register(ProfileCardAttendanceTimeItem::class.java, ProfileCardAttendanceListBinder(rvTimeAdapter))
            rvTimeView.adapter = rvTimeAdapter
            // Uses the cached list when it has items. Otherwise it requests again if no request
            // has succeeded yet, and shows "未排班" when a successful request returned nothing.
            if (!ListUtil.listEmpty(attendanceTimeItems)) {
                tvNoData.visibility = View.GONE
                rvTimeView.visibility = View.VISIBLE
                rvTimeAdapter.items = attendanceTimeItems
                rvTimeAdapter.notifyDataSetChanged()
            } else {
                //如果未请求考勤信息接口，或者又在请求考勤信息接口是失败状态，那么在弹出框的时候，再次请求考勤信息
                if (!isRequestAttendanceSuccess) {
                    requestRecent7DaysClockTime(
                            employeeInfo,
                            rvTimeAdapter,
                            tvNoData,
                            rvTimeView
                    )
                } else {
                    tvNoData.text = "未排班"
                    tvNoData.visibility = View.VISIBLE
                    rvTimeView.visibility = View.GONE
                }
            }
            // The list popup is 76% of the screen width and starts three quarters of the leftover
            // space from the left. Example: a 1080px screen gives width 820 and x = 260*3/4 = 195.
            val secondWindowWidth: Int = KyDisplayUtil.getScreenWidth(context) * 76 / 100
            val secondWindow = PopupWindow(
                    recentTimePopView,
                    secondWindowWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
            )
            secondWindow.animationStyle = R.anim.pop_out_top_to_bottom
            secondWindow.isTouchable = true
            secondWindow.isOutsideTouchable = true
            //获取自身的长宽高
            secondWindow.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            secondWindow.showAtLocation(
                    mBinding?.tvClockTime, Gravity.NO_GRAVITY, (KyDisplayUtil.getScreenWidth(context)
                    - secondWindowWidth) * 3 / 4, y + ivPopTop.measuredHeight
            )
            // Dims the page above and below while the list is open. Dismissing the list also
            // closes the arrow popup and restores the bottom bar background.
            mBinding?.llTransparentTop?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.llProfileCardBottomTransparent?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.setBackgroundResource(R.color.white)
            secondWindow.setOnDismissListener {
                popupWindow.dismiss()
                mBinding?.llTransparentTop?.visibility = View.GONE
                mBinding?.bottomButtonViewParent?.llProfileCardBottomTransparent?.visibility = View.GONE
                mBinding?.bottomButtonViewParent?.sessionBottomView?.setBackgroundResource(R.mipmap.proflie_card_bottoms_bg)
            }
            ClickTracker.trackViewOnClick(view);
        }
    }

    /**
     * Fetches the recent clock-ins for the employee number and updates the list popup that is
     * open. When offline with an empty cache it shows "数据走丢了" at once but still sends the request.
     */
    private fun requestRecent7DaysClockTime(
            employeeInfo: EmployeeInfo?,
            rvTimeAdapter: KyeMultiTypeAdapter?,
            tvNoData: TextView?,
            rvTimeView: RecyclerView
    ) {
        if (!NetworkUtils.isAvailable(AppGlobals.get()) && tvNoData != null && ListUtil.listEmpty(attendanceTimeItems)) {
            tvNoData.text = "数据走丢了"
            tvNoData.visibility = View.VISIBLE
            rvTimeView.visibility = View.GONE
        }
        val employeeNumber = employeeInfo?.employeeNumber
        employeeNumber?.let {
            viewModel.getRecent7DaysClockTime(employeeNumber, object : OnResponseListener {
                override fun onSuccess(response: Any?) {
                    // A non-null response replaces the cache and marks success even when the list
                    // is empty, so later popups show "未排班" without asking again.
                    if (response != null) {
                        isRequestAttendanceSuccess = true
                        attendanceTimeItems.clear()
                        // The response must be a list of ProfileCardAttendanceTimeItem; other
                        // contents fail when the items are read.
                        attendanceTimeItems.addAll(response as MutableList<ProfileCardAttendanceTimeItem>)
                        if (!ListUtil.listEmpty(attendanceTimeItems)) {
                            if (rvTimeAdapter != null) {
                                rvTimeAdapter.items = attendanceTimeItems
                                rvTimeAdapter.notifyDataSetChanged()
                                tvNoData!!.visibility = View.GONE
                                rvTimeView.visibility = View.VISIBLE
                            }
                        } else {
                            if (rvTimeAdapter != null) {
                                tvNoData!!.text = "未排班"
                                tvNoData.visibility = View.VISIBLE
                                rvTimeView.visibility = View.GONE
                            }
                        }
                    } else {
                        // A null response counts as a failure, so the next popup opens with
                        // another request.
                        isRequestAttendanceSuccess = false
                        if (rvTimeAdapter != null) {
                            tvNoData!!.text = "数据走丢了"
                            tvNoData.visibility = View.VISIBLE
                            rvTimeView.visibility = View.GONE
                        }
                    }
                }

                // On failure the error text is shown, but the list's visibility is left unchanged.
                override fun onFailure(code: Int, msg: String?) {
                    isRequestAttendanceSuccess = false
                    tvNoData?.let {
                        it.text = "数据走丢了"
                        it.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * With repositioning 1, the first pass shows the reported address marked as being checked and
     * looks up the live clock-in location. Without repositioning it shows the reported address
     * directly. Once isCheckLocation is set, later data does not change the location row.
     */
    private fun fillTopAddressData(profileCardAddressInfo: ProfileCardAddressInfo?) {
        if (profileCardAddressInfo != null) {
            localDestination = profileCardAddressInfo.address
            localAddressReportTime = profileCardAddressInfo.reportTime

            val repositioning = profileCardAddressInfo.repositioning
            if (repositioning != null && repositioning == 1 && !isCheckLocation) {
                isCheckLocation = true
                mBinding?.layoutWorkLocation?.visibility = View.VISIBLE
                if (TextUtils.isEmpty(localDestination)) {
                    mBinding?.tvWorkLocation?.text =
                            resources.getString(R.string.location_checking)
                } else {
                    mBinding?.tvWorkLocation?.text = "$localDestination (${resources.getString(
                        R.string.location_checking
                    )})"
                }
                getLocation()
            } else if (!isCheckLocation) {
                setDestination(localDestination, localAddressReportTime)
            }
        }
    }

    /**
     * 获取当前员工打卡位置信息
     */
    private fun getLocation() {
        viewModel.getLocation(personDetailInfo?.employeeInfo?.imUserId,object :OnResponseListener{
            override fun onSuccess(data: Any?) {
                val locationInfo: LocationInfo?
                if (data == null || data.toJson().isEmpty()) {
                    mBinding?.tvWorkLocation?.setTextColor(resources.getColor(R.color.color_ad_ff))
                    mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                    setDestination(localDestination,localAddressReportTime)
                    return
                }
                // The payload is serialised to JSON and parsed back as LocationInfo, so any object
                // with matching field names is accepted.
                locationInfo = GsonUtils.fromJson(data.toJson(), LocationInfo::class.java)
                if(TextUtils.isEmpty(locationInfo?.address)){
                    mBinding?.tvWorkLocation?.setTextColor(resources.getColor(R.color.color_ad_ff))
                    mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                    setDestination(localDestination,localAddressReportTime)
                }else{
                    //使用打卡位置
                    mBinding?.tvWorkLocation?.setTextColor(resources.getColor(R.color.color_ffd200))
                    mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3_dianxin)
                    setDestination(locationInfo?.address,locationInfo?.addressReportTime)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mBinding?.tvWorkLocation?.setTextColor(resources.getColor(R.color.color_ad_ff))
                mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                setDestination(localDestination,localAddressReportTime)
            }
        })

    }

    /**
     * An empty destination makes the row INVISIBLE, so it keeps its space. Otherwise the report
     * time is appended with no separator ("A" plus "B" gives "AB"). Tapping the row shows the
     * current text in a popup as wide as the screen minus 32dp.
     */
    private fun setDestination(destination: String?, addressReportTime: String?) {
        if (TextUtils.isEmpty(destination)) {
            mBinding?.layoutWorkLocation?.visibility = View.INVISIBLE
        } else {
            mBinding?.layoutWorkLocation?.visibility = View.VISIBLE
            var destination = destination
            if (!TextUtils.isEmpty(addressReportTime)) {
                destination += addressReportTime
            }
            mBinding?.tvWorkLocation?.text = destination
            mBinding?.tvWorkLocation?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    val popView = LayoutInflater.from(this@ProfileCardSplittingFragment.context).inflate(R.layout.profile_card_location_pop, null)
                    popView.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView).setBackgroundResource(R.mipmap.profile_white_work_location_pop)
                    val tvName = popView.findViewById<TextView>(R.id.profileCardNamePopTxt)
                    tvName.setTextColor(ContextCompat.getColor(AppGlobals.get(), R.color.black))
                    tvName.text = mBinding?.tvWorkLocation?.text
                    val popWindow = PopupWindow(popView, KyDisplayUtil.getScreenWidth(activity) - KyDisplayUtil.dp2px(32f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popWindow.animationStyle = R.anim.pop_out_top_to_bottom
                    popWindow.isTouchable = true
                    popWindow.isOutsideTouchable = true
                    popWindow.showAsDropDown(mBinding?.layoutWorkLocationLine, -1, -28)
                    tvName.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            popWindow.dismiss()
                        }

                    })

                }

            })

        }
    }

    /**
     * 填充个人信息-评分数据
     */
    private fun initScoreView(personDataBaseInfo: PersonDataBaseInfo?) {
        personDataBaseInfo?.let {
            val employeeAppraise = it.employeeAppraise
            employeeAppraise?.let {
                if (it.totalAvg > 0) {
                    mBinding?.rlProfileScore?.visibility = View.VISIBLE
                    mBinding?.scoreView?.setScore(it.totalAvg)
                    it.totalCount?.let { mBinding?.scoreView?.setNumberOfGrader(it.toLong()) }
                } else {
                    mBinding?.rlProfileScore?.visibility = View.GONE
                }
            }
        }
        mBinding?.rlProfileScore?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                imUserId?.let {
                    ARouter.getInstance().build("/biz_profile_card/ProfileCardScoreActivity")
                            .withLong("extra_im_user_id", it.toLong())
                            .withSerializable("extra_info", personDataBaseInfo?.employeeAppraise as Serializable?)
                            .navigation()
                }
            }
        })
    }

    //初始化综治办人员二维码
    private fun initSitePerSonQrCode(){
        if (isSelfAccount()) {
            mBinding?.llStationCode?.visibility = View.VISIBLE
            return
        }
        mBinding?.llStationCode?.setOnClickListener(null)
        mBinding?.llStationCode?.visibility = View.GONE
    }

    //填充综治办人员二维码数据
    private fun fillSitePersonQrCodeData(officeInfo:ProfileCardOfficeInfo?){
        officeInfo?.let {
            val code = officeInfo.sitePerSonQrCode
            var isBindCode = !TextUtils.isEmpty(code) && !TextUtils.equals(
                "未绑定",code)
            if (isBindCode){
                mBinding?.tvStationCode?.text = code
            }else{
                mBinding?.tvStationCode?.text = ""
            }

            mBinding?.tvStationCodeChange?.visibility = View.VISIBLE
            mBinding?.iconScanIcon?.visibility = View.VISIBLE
            if (isBindCode){
                mBinding?.tvStationCodeChange?.text = ""
                mBinding?.iconScanIcon?.setImageResource(R.mipmap.ic_profile_card_leader_arrow_right)
                mBinding?.iconScanIcon?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mBinding?.iconScanIcon?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }else{
                mBinding?.tvStationCodeChange?.text = "去绑定"
                mBinding?.iconScanIcon?.setImageResource(R.mipmap.ic_scan_icon)
                mBinding?.iconScanIcon?.layoutParams?.height = KyDisplayUtil.dp2px(15f)
                mBinding?.iconScanIcon?.layoutParams?.width = KyDisplayUtil.dp2px(15f)
            }
            mBinding?.llStationCode?.setOnClickListener { view ->
            }
        } ?: run {
            mBinding?.tvStationCode?.text = ""
        }

    }

    /**填充个人二维码的点击事件
     * @param isSelf 是否是自己
     * @param fragment ProfileCardSplittingFragment
     * @param code 个人二维码code
     */
    private fun onFillSitePersonQrCodeClick(isSelf: Boolean, fragment: ProfileCardSplittingFragment, code: String?, view: View) {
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
        // When the viewer is this employee's leader, the subordinate icon is hidden.
        if (TextUtils.equals(item?.leaderNumber, selfEmployeeNumber)) {
            mBinding?.llLeader?.setOnClickListener(null)
            mBinding?.iconSub?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item?.leaderName)) {
            mBinding?.llLeader?.visibility = View.VISIBLE
            mBinding?.tvLeaderName?.text = item?.leaderName
        } else {
            mBinding?.llLeader?.visibility = View.GONE
        }
        // Opens the leader's own card when the leader's IM id is known and sets needRefresh. Fast
        // repeat taps are only tracked.
        mBinding?.llLeader?.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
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
        if (null == friendRelationResInfo) {
            KyLog.et("Profile", "setFriendShow: null == friendRelationResInfo")
            return
        }

        val selfLevel = friendRelationResInfo.vip
        val otherLevel = friendRelationResInfo.friendType
        val iUserService = PluginService.getService(IUserService::class.java)
        val iConfigService =
            PluginService.getService(IConfigService::class.java)
        GlobalScope.launch {
            val judge = judgeSequence(iUserService, iConfigService)
            launchOnMain {
                AddFriendBtnCallback(selfLevel, otherLevel, friendRelationResInfo, judge, this@ProfileCardSplittingFragment)()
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
        return suspendCoroutine { continuation ->
            iConfigService?.getGlobalConfig("s_vip_exempt_rank", false, SequenceJudgeObserver<Boolean>(iUserService, continuation))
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
                // A host that is not a BaseActivity fails this cast. A null host skips the
                // request.
                val baseActivity = activity as BaseActivity?
                if (baseActivity != null) {
                    baseActivity.startForResult(FriendApplyLaunchCallback(this))
                        .subscribe(FriendApplyResultCallback(this), FriendNoticeErrorCallback)
                }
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
     * 等待对方接受
     */
    fun setAlreadyApply() {
        mBinding?.bottomButtonViewParent?.btnAddFriendParentFl?.isEnabled = false
        mBinding?.bottomButtonViewParent?.btnAddFriendParent?.setOnClickListener(null)
        mBinding?.bottomButtonViewParent?.btnAddFriend?.text = getString(R.string.wait_accept_friend)
        mBinding?.bottomButtonViewParent?.btnAddFriend?.setCompoundDrawables(null, null, null, null)
    }

    /**
     * @description 位置、工作内容和在线时间的展示与点击处理
     */
    private fun initPositionAndForbiddenAndOnlineTime(
        personDataBaseInfo: PersonDataBaseInfo?,
    ) {
        if (personDataBaseInfo == null) {
            return
        }
        val employeeInfo = personDataBaseInfo.employeeInfo
        employeeInfo ?: return
        val officeInfo = personDataBaseInfo.officeInfo
        val currentWork = personDataBaseInfo.currentWork
        val onLineTime = personDataBaseInfo.onLineTime
        // When permission info is missing, all three rows count as not permitted.
        val showAddress = personDataBaseInfo.permissionInfo?.showAddress ?: false
        val showWorkingContent = personDataBaseInfo.permissionInfo?.showWorkingContent ?: false
        val showOnLineTime = personDataBaseInfo.permissionInfo?.showOnLineTime ?: false
        var personData = officeInfo?.personData
        if (personData == null) {
            personData = ContactPersonData()
        }

        // ------------------ 定位相关 ------------------
        var currentPageLine = 1  // 当前出现了名片的行数
        // A missing or empty location is replaced with "暂无数据" inside the shared ContactPersonData.
        // When officeInfo is present that is the same object later clicks read.
        val personLocation = personData.personLocation
        if (TextUtils.isEmpty(personLocation)) {
            personData.personLocation = "暂无数据"
        }

        // 初始化: 设置默认显示
        mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
        mBinding?.llLocation?.visibility = if (showAddress) View.VISIBLE else View.GONE
        mBinding?.tvLocation?.setCompoundDrawables(null, null, null, null)

        // 当前地址是否能点击
        val isCanClick2ViewLocation = canClickLocation(personData)
        // 判断地址是否为空 / 无地址
        val isEmptySitePerSonLocation = isSitePerSonLocationEmpty(personData.personLocation)

        // The location text is built as coloured spans on tvLocation and applied by create().
        val sb = SpanUtils.with(mBinding?.tvLocation)
        // 检查是否没有摄像头
        val hasCameraFlagNew = personData.hasCameraFlagNew // 是否有摄像头 为null = 无摄像头
        val noCamera = !isEmptySitePerSonLocation && hasCameraFlagNew != true
        // A real location without a confirmed camera (hasCameraFlagNew not true) gets a red
        // "(无摄像头)" prefix before the dark address. The arrow is suppressed later, and taps go to
        // the no-camera warning.
        if (noCamera) {
            // 显示"(无摄像头)"，后续地址也变颜色
            sb.append("(无摄像头)").setForegroundColor(Color.parseColor("#FD4948"))
            var loc = personData.personLocation
            if (null != loc) {
                sb.append(loc).setForegroundColor(Color.parseColor("#1B2240"))
            }
        } else {
            mBinding?.llShowMoreLocation?.visibility = View.GONE

            val currentPersonLocation = personData.personLocation
            // 正常显示地址
            if (currentPersonLocation != null) {
                if (TextUtils.equals(
                        currentPersonLocation,
                        "暂无数据"
                    )
                ) {
                    // The placeholder is purple when a no-location reason exists, because tapping
                    // it shows the reason, and black otherwise.
                    sb.append(currentPersonLocation)
                        .setForegroundColor(if (TextUtils.isEmpty(personData.notLocationReason)) Color.parseColor("#1A1A1A") else Color.parseColor("#7972FE"))
                } else {
                    // 收拢的逻辑不显示
                    mBinding?.llShowMoreLocation?.visibility = View.GONE
                    if (TextUtils.equals(
                            personData.personLocation,
                            "暂无数据"
                        )
                    ) {
                        // A real address is purple when clickable and dark otherwise. "未绑定" counts
                        // as empty and is drawn black.
                        sb.append(personData.personLocation!!)
                            .setForegroundColor(if (TextUtils.isEmpty(personData.notLocationReason)) Color.parseColor("#1A1A1A") else Color.parseColor("#7972FE"))
                    } else {
                        // 无地址时：位置不可点击，该地址可点击且不是无地址状态，这个地址是展示出来的
                        sb.append(personData.personLocation!!).setForegroundColor(
                            if (isEmptySitePerSonLocation) Color.parseColor("#1A1A1A") else (if (isCanClick2ViewLocation) Color.parseColor(
                                "#7972FE"
                            ) else Color.parseColor("#1B2240"))
                        )

                    }
                }
            }
        }
        // 汇总 end
        sb.create()
        // ------------------ 定位相关 ------------------

        // ------------------ 工作状态 ------------------
        if (showWorkingContent) {
            // 初始化: 设置默认显示
            var currentWorkingContent: String? = "暂无数据"
            // The placeholder stays unless the current work record has non-empty content.
            if (currentWork != null && !TextUtils.isEmpty(currentWork.workingContent)) {
                currentWorkingContent = currentWork.workingContent
            }

            mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE
            mBinding?.rlNowWorkContent?.visibility = View.VISIBLE
            // The divider above working content is shown only when the location row is shown.
            mBinding?.line1?.visibility =
                if (((if (showAddress) 1 else 0) == 1)) View.VISIBLE else View.GONE
            mBinding?.cardWorkContentValue?.setText(currentWorkingContent)
            // Grey for empty or placeholder content, purple when desktop monitoring is permitted
            // (tapping opens it), and dark otherwise.
            mBinding?.cardWorkContentValue?.setTextColor(
                if (
                    ((if (isWorkingContentEmpty(
                            currentWorkingContent
                        )
                        ) 1 else 0) == 1)
                ) Color.parseColor(
                    "#6E6D72"
                ) else (if ((currentWork?.isDesktopMonitorAuth == true)) Color.parseColor(
                    "#7972FE"
                ) else Color.parseColor("#1B2240"))
            )
            mBinding?.cardWorkContentValue?.setOnClickListener { v ->
                onDesktopMonitorClick(
                    currentWork,
                    this,
                    currentWorkingContent,
                    employeeInfo,
                    v
                )
            }
            currentPageLine++
        } else {
            mBinding?.rlNowWorkContent?.visibility = View.GONE
            mBinding?.line1?.visibility = View.GONE
        }

        // ------------------ 工作状态 ------------------

        // ------------------ 在线时间 ------------------
        // 初始化: 设置默认显示
        // 当前时间
        var onlineTime = "暂无数据"
        // Falls back to "暂无数据" when there is no online time.
        if (onLineTime != null && !TextUtils.isEmpty(onLineTime.onlineTime)) {
            onlineTime = onLineTime.onlineTime!!
        }
        if (showOnLineTime) {
            currentPageLine++
            mBinding?.forbiddenAndOnlineTime?.visibility = View.VISIBLE

            mBinding?.onLineTimeContainer?.visibility = View.VISIBLE
            // The divider above online time is shown when either of the rows above it is shown.
            mBinding?.line2?.visibility =
                if (((if (showAddress || showWorkingContent) 1 else 0) == 1)) View.VISIBLE else View.GONE
            mBinding?.cardOnlineTime?.text = String.format(
                (getString(R.string.online_time_average)),
                onlineTime
            )

            // Opens a local web page in the work app and passes the employee number and name as a
            // JSON argument to window.getUserInfo through a javascript URL.
            mBinding?.onLineTimeContainer?.setOnClickListener { v: View? ->
                val data: JSONObject = JSONObject()
                data.put("employeeNumber", employeeInfo.employeeNumber) // 工号
                data.put("employeeName", employeeInfo.getEmployeeNameOnlyV1()) // 返回人员姓名
                KyLog.v(
                    "ProfileCardFragment",
                    "employeeNumber : " + employeeInfo.employeeNumber + " \u3001  employeeName : " + employeeInfo.getEmployeeNameOnlyV1()
                )

                // The JSON goes inside a single-quoted JS string literal in a javascript URL, so
                // it is escaped first.
                val javascript =
                    "javascript:window.getUserInfo && window.getUserInfo('" + escapeForJsSingleQuotedString(data.toString()) + "')"

                if (activity != null) {
                    val workService: IWorkService? =
                        PluginService.getService(IWorkService::class.java)
                    workService?.startWorkAppByUrl(
                        null,
                        "file:///android_asset/dist1/index.html",
                        null,
                        javascript,
                        true,
                        null
                    )
                }

            }
        } else {
            mBinding?.onLineTimeContainer?.visibility = View.GONE
            mBinding?.line2?.visibility = View.GONE
            mBinding?.onLineTimeContainer?.setOnClickListener(null)
        }

        // ------------------ 在线时间 -------------------

        mBinding?.tvLocation?.setCompoundDrawables(null, null, null, null)
        // currentPageLine starts at 1 and gains one for working content and one for online time,
        // so it is 1 only when neither of those rows is shown; then the location row goes
        // horizontal, otherwise all three go vertical.
        when (currentPageLine) {
            1 -> {
                // personLocation is never empty at this point because of the placeholder above, so
                // the location row is the one made horizontal. Its show-more check uses one line.
                if (!TextUtils.isEmpty((personData.personLocation))) {
                    if (mBinding != null) {
                        mBinding?.tvLocation?.post { updateShowMoreLocation1(isCanClick2ViewLocation, this) }
                    }

                    // The arrow shows only for a clickable location that has a camera.
                    if (isCanClick2ViewLocation && !noCamera) {
                        mBinding?.iconLocationArrowRight?.visibility = View.VISIBLE
                    } else {
                        mBinding?.iconLocationArrowRight?.visibility = View.GONE
                    }
                    setLayoutOrientation(true, mBinding?.llLocation, mBinding?.tvLocation, true)
                } else if (!TextUtils.isEmpty(onLineTime?.onlineTime)) {
                    setLayoutOrientation(
                        true,
                        mBinding?.onLineTimeContainer,
                        mBinding?.cardOnlineTime,
                        false
                    )
                } else if (showWorkingContent) {
                    setLayoutOrientation(
                        true,
                        mBinding?.rlNowWorkContent,
                        mBinding?.cardWorkContentValue,
                        false
                    )
                }
            }

            else -> {
                // The posted show-more check runs after layout, when the text's line count is
                // known. In the vertical layout it allows two lines.
                mBinding?.tvLocation?.post {
                    updateShowMoreLocation2(isCanClick2ViewLocation, this)
                }
                setLayoutOrientation(false, mBinding?.llLocation, mBinding?.tvLocation, true)
                setLayoutOrientation(
                    false,
                    mBinding?.onLineTimeContainer,
                    mBinding?.cardOnlineTime,
                    false
                )
                setLayoutOrientation(
                    false,
                    mBinding?.rlNowWorkContent,
                    mBinding?.cardWorkContentValue,
                    false
                )
            }
        }



        // personData, officeInfo and the two flags are captured at render time. A later render
        // sets a new listener with fresh values.
        mBinding?.llLocation?.setOnClickListener { v ->
            onLocationClick(personData, isCanClick2ViewLocation, this, noCamera, officeInfo, v)
        }

    }

    /**
     * 将文本转义为可放入 JS 单引号字符串字面量中的形式
     */
    private fun escapeForJsSingleQuotedString(value: String): String {
        // The capacity leaves 16 characters of headroom for escapes; each escape adds five
        // characters.
        val out = StringBuilder(value.length + 16)
        for (c in value) {
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' ||
                c < ' ' || c == '\u2028' || c == '\u2029'
            ) {
                // Writes four lowercase hex digits of the UTF-16 unit. Characters outside the
                // basic plane pass through as surrogate pairs unchanged.
                out.append(String.format("\\u%04x", c.code))
            } else {
                out.append(c)
            }
        }
        return out.toString()
    }
    /**
     * The empty rule shared by the working-content colour and the desktop-monitor click.
     */
    private fun isWorkingContentEmpty(str: String?): Boolean {
        return TextUtils.isEmpty(str)|| TextUtils.equals(str, "暂无数据") || TextUtils.equals(str, "未绑定")
    }

    //切换横向单行/纵向两行显示
    private fun setLayoutOrientation(isHorizontal: Boolean, linearLayout: LinearLayout?, textView: TextView?, isLocationLayout: Boolean) {
        if (isHorizontal) {
            linearLayout?.orientation = LinearLayout.HORIZONTAL
            (linearLayout?.layoutParams as LinearLayout.LayoutParams).height = KyDisplayUtil.dp2px(36f)
            if (isLocationLayout) {
                // In the location row the show-more icon is 16dp high with a 10dp right margin
                // when horizontal, and 40dp high with no margin when vertical.
                val showMoreParams = mBinding?.llShowMoreLocation?.layoutParams as RelativeLayout.LayoutParams
                showMoreParams.height = KyDisplayUtil.dp2px(16f)
                showMoreParams.rightMargin = KyDisplayUtil.dp2px(10f)
                val textParams = textView?.layoutParams as RelativeLayout.LayoutParams
                textParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textParams.topMargin = 0
                textParams.leftMargin = 0
            } else {
                val textParams = textView?.layoutParams as LinearLayout.LayoutParams
                textParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textParams.topMargin = 0
                textParams.leftMargin = 0
            }
            textView?.setSingleLine(true)
            textView?.maxLines = 1
        } else {
            linearLayout?.orientation = LinearLayout.VERTICAL
            (linearLayout?.layoutParams as LinearLayout.LayoutParams).height = KyDisplayUtil.dp2px(66f)
            if (isLocationLayout) {
                val showMoreParams = mBinding?.llShowMoreLocation?.layoutParams as RelativeLayout.LayoutParams
                showMoreParams.height = KyDisplayUtil.dp2px(40f)
                showMoreParams.rightMargin = 0
                val textParams = textView?.layoutParams as RelativeLayout.LayoutParams
                textParams.height = KyDisplayUtil.dp2px(32f)
                textParams.topMargin = KyDisplayUtil.dp2px(3f)
                textParams.leftMargin = KyDisplayUtil.dp2px(2f)
                textParams.rightMargin = KyDisplayUtil.dp2px(5f)
            } else {
                val textParams = textView?.layoutParams as LinearLayout.LayoutParams
                textParams.height = KyDisplayUtil.dp2px(32f)
                textParams.topMargin = KyDisplayUtil.dp2px(3f)
                textParams.leftMargin = KyDisplayUtil.dp2px(2f)
            }
            textView!!.setSingleLine(false)
            textView.maxLines = 2
        }
        linearLayout!!.invalidate()
    }

    /**
     * A location is clickable when it is real text, not a placeholder, and cameraPermissionFlag is
     * true. The playback branch in onLocationClick checks the separate cameraPermissionFlagNew.
     */
    private fun canClickLocation(personData: ContactPersonData?): Boolean {
        return personData != null && !TextUtils.isEmpty(personData.personLocation)
                && !TextUtils.equals(personData.personLocation, "暂无数据")
                && !TextUtils.equals(personData.personLocation, "未绑定")
                && personData.cameraPermissionFlag != null && personData.cameraPermissionFlag!!
    }

    /**
     * An empty string is not counted as empty here; the caller has already replaced empty
     * locations with the placeholder.
     */
    private fun isSitePerSonLocationEmpty(personLocation: String?): Boolean {
        return personLocation == null || TextUtils.equals(personLocation, "暂无数据") || TextUtils.equals(personLocation, "未绑定")
    }
    /**
     * Attached once in onCreateView. The handlers read personDetailInfo at tap time, so they use
     * the latest data. The editing entries exist only on the viewer's own card and send codes
     * 10089 and 10087, which onSetResult expects back.
     */
    private fun initEvent() {
        mBinding?.bottomButtonViewParent?.btnP2p?.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            // Chat, share and call all need imUserId; without it the tap is only tracked.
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
                    personDetailInfo?.employeeInfo?.getEmployeeNameOnlyV1(),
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
            // Opens the leader's card when the leader's IM id is known and marks the card for
            // reload on return.
            personDetailInfo?.employeeInfo?.leaderImUserId?.let {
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
            // Same as the leader tap, using the support leader's IM id.
            personDetailInfo?.supportLeader?.supportLeaderEmployeeImUserId?.let {
                needRefresh = true
                RouterManager.jumpProfileCardActivity(activity, it)
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            ClickTracker.trackViewOnClick(v)
        }
        // Duty uses code 10089 with the number 100, signature uses 10087 with 60. Both start from
        // the current text with newlines removed.
        if (isSelfAccount()) {
            //编辑岗位职责
            mBinding?.llResponsibilitie?.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) {
                    ClickTracker.trackViewOnClick(v)
                    return@setOnClickListener
                }
                if (null != personDetailInfo) {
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

    /**
     * Hidden on the viewer's own card. With showGlobalMute it shows the muted state (selected
     * while muted) and a tap that asks to flip it. The name's maximum width shrinks to leave room
     * for this tag and the medal label: 80 or 112dp with the tag, 160 or 188dp without.
     */
    private fun initGlobalMuteUI(personDataBaseInfo: PersonDataBaseInfo?) {
        if (this.isSelfAccount()) {
            mBinding?.tvMuteContent?.visibility = View.GONE
            return
        }
        val permissionGlobalMute = personDataBaseInfo?.permissionInfo?.showGlobalMute == true
        // mute == 1 means the employee is currently muted in all group chats
        val globalMute = personDetailInfo?.globalMute?.mute == 1

        // The mute state is read from the fragment's personDetailInfo, which initBaseView has
        // already set to this same object.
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
                // The tap asks for the opposite of the selected state: open when not muted,
                // release when muted.
                showMuteHasPermissionDialog(!v.isSelected)
                ClickTracker.trackViewOnClick(v)
            }
            mBinding?.cardName?.maxWidth = DensityUtil.dip2px(
                context,
                if (mBinding?.ivMetalLabel?.visibility == View.VISIBLE) 80F else 112F
            )
        } else {
            mBinding?.tvMuteContent?.visibility = View.GONE
            mBinding?.tvMuteContent?.setOnClickListener(null)
            mBinding?.cardName?.maxWidth = DensityUtil.dip2px(
                context,
                if (mBinding?.ivMetalLabel?.visibility == View.VISIBLE) 160F else 188F
            )
        }
    }

    /**
     * Title and text follow the requested direction. Confirming closes the dialog before sending
     * the request, and touches outside do not close it.
     */
    private fun showMuteHasPermissionDialog(openMute: Boolean) {
        val title = if (openMute) "确定开启群聊禁言？" else "确定解除群聊禁言？"
        val text =
            if (openMute) "开启后，该员工在所有群都不能发言，只能单聊。确定开启群聊禁言？" else "解除后，该员工可在任何群正常发言。确定解除禁言？"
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
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }
    /**
     * Sends the employee's IM id, or 0 when it is missing, with the wanted state.
     * GlobalMuteCallback handles the result.
     */
    private fun requestSetGlobalMute(openMute : Boolean) {
            viewModel.setGlobalMute(personDetailInfo?.employeeInfo?.imUserId?:0, openMute, GlobalMuteCallback(openMute, this))
    }

    /**
     * Reloads once after any navigation that set needRefresh. isCheckLocation is not reset here,
     * so the location row keeps its earlier text.
     */
    override fun onResume() {
        super.onResume()
        if(needRefresh){
            needRefresh = false
            imUserId?.let { firstRequestInterfaces(it) }
        }
    }

    // 10087: signature edit result, 10089: duty description edit result
    fun onSetResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            10087 -> {
                var updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = PluginService.getService(IUserService::class.java).openId
                updateUserInfoReq.signature = data?.getStringExtra("value")
                updateSignatureDesc = updateUserInfoReq.signature
                changInfo(updateUserInfoReq,10087)
            }
            10089->{
                var updateUserInfoReq = UpdateUserInfoReq()
                updateUserInfoReq.openId = PluginService.getService(IUserService::class.java).openId
                updateUserInfoReq.dutyDesc = data?.getStringExtra("value")
                updateDutyDesc = updateUserInfoReq.dutyDesc
                changInfo(updateUserInfoReq,10089)
            }
        }
    }

    /**
     * Records the edit type before sending, so the success observer knows which view and field to
     * update. A null request does nothing.
     */
    private fun changInfo(updateUserInfoReq: UpdateUserInfoReq?,updateType: Int){
            updateUserInfoReq?.let {
                mUpdateType = updateType
                viewModel.updateUserInfo(updateUserInfoReq)

            }
    }

}
