package com.sysarix.kuansheng.profile.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.net.req.ProfileCardAttendanceTimeItem
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuansheng.profile.ui.binder.ProfileCardAttendanceListBinder
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import java.io.Serializable

class ProfileCardFragment : BaseFragment() {

    private var mBinding: FragmentProfileCardBinding? = null
    private var imUserId: Long? = null
    private var selfEmployeeNumber: String? = null

    private var localDestination: String? = null
    private var localAddressReportTime: String? = null

    private var isRequestAttendanceSuccess = false
    private val attendanceTimeItems: MutableList<ProfileCardAttendanceTimeItem> = ArrayList()

    private fun loadProfileCardNormalUi(personDetailInfo: PersonDetailInfo) {
        val contactDetailInfoVO: ContactDetailInfoVO? = personDetailInfo.contactDetailInfoVO

        // 状态为 2 时不填充资料
        contactDetailInfoVO?.apply {
            // A state of 2 returns before anything below runs, so the name, attendance, leaders,
            // contact row and add-friend button are all left as they were.
            if (2 == state) {
                return
            }
        }

        KyLog.v("fillData", "资料卡 头像接口url2: ${contactDetailInfoVO?.headUrl}")
        // The value returned by the avatar load is kept so the enlarge-image page can receive it
        // along with the head URL.
        val originImageView: String? = mBinding?.headImageView?.loadBuddyAvatarForProfile(contactDetailInfoVO?.headUrl)

        // 头像遮罩状态
        val userMaskState = PluginService.getService(IImKitService::class.java).getUserMaskState(imUserId)
        mBinding?.headImageView?.setHeadState(userMaskState)

        // 工号状态
        personDetailInfo.contactDetailInfoVO?.apply {
            // This runs after the mask state, so the employee-number state is applied last on the
            // same view.
            mBinding?.headImageView?.setHeadState(state, true)
        }

        /*添加点击事件*/
        // 单击放大图片
        mBinding?.headImageView?.setOnClickListener { view ->
            RouterManager.jumpHeadImgActivity(activity, personDetailInfo.contactDetailInfoVO?.headUrl, originImageView)
            activity?.overridePendingTransition(com.sysarix.kuasheng.router.R.anim.slide_right_in, com.sysarix.kuasheng.router.R.anim.slide_left_out)
            ClickTracker.trackViewOnClick(view)
        }

        updateMetalCountView(personDetailInfo)
        initSensitiveTimeInfo(personDetailInfo)
        initSensitiveSalary(personDetailInfo.contactDetailInfoVO)
        initKyeJobCourseContent(personDetailInfo)
        // 中文名
        val employeeNameOnlyV1: String? = contactDetailInfoVO?.employeeNameOnlyV1
        mBinding?.cardName?.text = employeeNameOnlyV1
        mBinding?.cardName?.setOnClickListener {
            StringUtils.copyTextValue(mBinding?.cardName?.text.toString())
            ClickTracker.trackViewOnClick(it)
        }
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
            // Returning false leaves the long press unconsumed, so the click listener can still
            // fire on release and copy the name as well.
            false
        }
        if (!isSelfAccount()) {
            initSpecialFocus()
            initDeleteFriendView()
            initFrequentContact()
        }
        // 岗位名称
        if (TextUtils.isEmpty(contactDetailInfoVO?.duty) && TextUtils.isEmpty(contactDetailInfoVO?.employeeNumber)) {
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
        mBinding?.tvAttendance?.visibility = View.VISIBLE
        attendanceValue.append("排班：")
        attendanceValue.append(contactDetailInfoVO?.scheduleMsg)
        val clockTimeNew: CharSequence? = contactDetailInfoVO?.clockTimeNew
        if (!TextUtils.isEmpty(clockTimeNew)) {
            // The separator is only added when a clock time exists; the time itself goes into
            // tvClockTime, not into this string.
            attendanceValue.append(" ｜ ")
            mBinding?.tvClockTime?.text = clockTimeNew
        }
        mBinding?.tvAttendance?.text = attendanceValue.toString()

        //  打卡时间 点击可以拉出 界面 显示近7天打卡时间
        mBinding?.flClockContent?.setOnClickListener {
            //没有打卡权限 不展示
            if (contactDetailInfoVO?.attendanceListAuth == false) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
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
            val X = location[0] + 20
            // The !! throws if the binding is gone when the click arrives.
            val Y = location[1] + mBinding?.tvClockTime?.measuredHeight!! + 10
            // The top bubble is measured here so that ivTop.measuredHeight has a value when the
            // bottom bubble is placed below it.
            popWinTop.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popWinTop.showAtLocation(mBinding?.tvClockTime, Gravity.NO_GRAVITY, X, Y)

            /*第二个泡泡*/
            val contentView = LayoutInflater.from(context).inflate(R.layout.recent_7_days_attendance_time, null)
            val tvNoData = contentView.findViewById<TextView>(R.id.tv_no_data)
            val rvTimeView = contentView.findViewById<RecyclerView>(R.id.rvTimeView)
            rvTimeView.layoutManager = object : LinearLayoutManager(context) {}
            val registry = KyeMultiTypeAdapter()
            registry.register(ProfileCardAttendanceTimeItem::class.java, ProfileCardAttendanceListBinder(registry))
            rvTimeView.adapter = registry
            // Items already fetched are reused, so reopening the popup does not request again.
            if (!ListUtil.listEmpty(attendanceTimeItems)) {
                tvNoData.visibility = View.GONE
                rvTimeView.visibility = View.VISIBLE
                registry.items = attendanceTimeItems
                registry.notifyDataSetChanged()
            } else {
                // A request is made only while no earlier request has succeeded. A successful but
                // empty result shows "未排班" instead.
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
            val popWinBottom = PopupWindow(contentView, widthP, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popWinBottom.animationStyle = R.anim.pop_out_top_to_bottom
            popWinBottom.isTouchable = true
            popWinBottom.isOutsideTouchable = true
            popWinBottom.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            //调整位置，使箭头 显示在 打卡时间 下面
            popWinBottom.showAtLocation(mBinding?.tvClockTime, Gravity.NO_GRAVITY, (screenWidth - widthP) * 3 / 4, Y + ivTop.measuredHeight)
            //遮罩
            mBinding?.llTransparentTop?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.llProfileCardBottomTransparent?.visibility = View.VISIBLE
            mBinding?.bottomButtonViewParent?.sessionBottomView?.setBackgroundResource(R.color.white)
            // Only the bottom popup has a listener, so dismissing it also closes the top bubble
            // and undoes the overlay and the background change made above.
            popWinBottom.setOnDismissListener {
                popWinTop.dismiss()
                mBinding?.llTransparentTop?.visibility = View.GONE
                mBinding?.bottomButtonViewParent?.llProfileCardBottomTransparent?.visibility = View.GONE
                mBinding?.bottomButtonViewParent?.sessionBottomView?.setBackgroundResource(R.mipmap.proflie_card_bottoms_bg)
            }
            ClickTracker.trackViewOnClick(it)
        }


        // Kept in fields so code outside this method can read them after the card is filled.
        localDestination = contactDetailInfoVO?.destination
        localAddressReportTime = contactDetailInfoVO?.addressReportTime
        /*星级评分  */
        val starDate = personDetailInfo.ksEmployeeAppraiseResultVo
        // A null appraisal leaves rlProfileScore visibility unchanged. Its click listener is still
        // set and passes the null along.
        if (null != starDate) {
            if (starDate.getTotalAvg() > 0) {
                mBinding?.rlProfileScore?.visibility = View.VISIBLE
                mBinding?.scoreView?.setScore(starDate.getTotalAvg())
                starDate.getTotalCount()?.let { mBinding?.scoreView?.setNumberOfGrader(it) }
            } else {
                mBinding?.rlProfileScore?.visibility = View.GONE
            }
        }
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
            // A value whose text is "{}" is treated as having no activity, so no frame is set.
            if ("{}" != contactDetailInfoVO?.aliveActivityVo.toString()) {
                val aliveActivityVo = contactDetailInfoVO?.aliveActivityVo
                setActBigRoundPicFrame(aliveActivityVo, mBinding?.metalHeadFrame)
            }
        }

        /*label工作状态*/
        val workStatusService = PluginService.getService(IWorkStatusService::class.java)
        workStatusService.setWorkStatusViewData(mBinding?.viewWorkStatus, contactDetailInfoVO?.workStatus)
        initWorkStatusClickListener(contactDetailInfoVO)
        /*部门*/
        mBinding?.tvDepartmentName?.text = contactDetailInfoVO?.departmentRoute
        initPositionAndForbiddenAndOnlineTime(contactDetailInfoVO)

        /*所在站点*/
        var isSelfEmployee = TextUtils.equals(contactDetailInfoVO?.employeeNumber, selfEmployeeNumber)
        if (isSelfEmployee) {
            mBinding?.llStationCode?.visibility = View.VISIBLE

            val qrCode = personDetailInfo.contactDetailInfoVO?.sitePerSonQrCode
            // An empty code and the literal "未绑定" both count as unbound.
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

            mBinding?.llStationCode?.setOnClickListener {
                when {
                    //绑定 是一个跳转页面
                    isBound -> {
                        RouterManager.jumpBindingSiteActivity(false, qrCode, "")
                    }
                    //没有绑定 扫码 并进行绑定
                    else -> {
                        // The card finishes after starting the scan, so it is not returned to once
                        // scanning ends.
                        RouterManager.jumpScanActivity(Constant.ACTION_SCAN_SITE_CODE, "", "")
                        activity?.finish()
                    }
                }
            }
        } else {
            mBinding?.llStationCode?.setOnClickListener(null)
            mBinding?.llStationCode?.visibility = View.GONE
        }

        // 本人即技术上级时，不可跳转
        if (TextUtils.equals(contactDetailInfoVO?.techLeaderNumber, selfEmployeeNumber)) {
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
        // The responsibility arrow is only made visible here and never hidden, so it relies on the
        // layout default for others.
        if (isSelfEmployee) {
            mBinding?.iconResponsibilityRight?.visibility = View.VISIBLE
        }

        //签名
        val autograph = contactDetailInfoVO?.autograph
        mBinding?.cardRemark?.text = if (TextUtils.isEmpty(autograph)) "" else MoonUtil.replaceEmoticons(activity, null, StringUtils.delNewline(autograph))
        //联系方式
        val extField = ProfileCardManager.getExtStr("123", contactDetailInfoVO?.extField)
        // Both "未填写" and an empty value hide the contact row.
        if ("未填写" != extField && !extField.isNullOrEmpty()) {
            mBinding?.tvTel?.text = extField
            // Whichever branch runs, initAddFriendBtnView is called exactly once; the early return
            // keeps the call at the end from running a second time.
            if (null != mBinding?.telContent) {
                mBinding?.telContent?.visibility = View.VISIBLE
                initAddFriendBtnView(personDetailInfo)
                return
            }
        } else {
            mBinding?.telContent?.visibility = View.GONE
        }
        initAddFriendBtnView(personDetailInfo)
    }

}
