package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.ActResourceDataManager
import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.net.res.ActResourceInfo
import com.sysarix.kuansheng.profile.net.res.AliveActivity
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class ProfileCardSplittingFragment : BaseFragment() {
    private val TAG = "ProfileCardSplittingFragment"
    var mBinding: FragmentProfileCardBinding? = null

    private var needRefresh = false
    private var imUserId: Long? = null

    private fun loadProfileCardDismissUi(
        personDetailInfo: PersonDataBaseInfo,
        netAvailable: Boolean
    ) {
        mBinding?.topBar?.rightView?.visibility = View.GONE
        val dismissStub =
            mBinding?.root?.findViewById<ViewStub>(R.id.dismiss_view_stub) ?: return
        // The bottom button bar is hidden before inflation so the dismissed layout never shows
        // next to the normal actions.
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
        btnEnter?.setOnClickListener { view ->
            needRefresh = true
            // No chat is opened while imUserId is still null, but the click is still tracked.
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
        // The no-network hint is shown only here; a non-empty handover title below hides it again,
        // so handover info takes priority over the hint.
        if (!netAvailable) {
            noNetSubmitTxt.visibility = View.VISIBLE
        }
        val workHandoverNameAndPositionTitle =
            personDetailInfo.workHandOverPerson?.workHandoverNameAndPositionTitle
        // The handover row and its label stay in their layout default state unless a non-empty
        // title exists.
        if (!TextUtils.isEmpty(workHandoverNameAndPositionTitle)) {
            communicationPersonDec.visibility = View.VISIBLE
            dimissionWorkHandOverView.visibility = View.VISIBLE
            noNetSubmitTxt.visibility = View.GONE
            communicationPersonValue.text = workHandoverNameAndPositionTitle
            communicationPersonValue.setOnClickListener { view ->
                needRefresh = true
                // A handover person without an IM user id keeps the row visible but the tap opens
                // nothing.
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
        // Hides the phone row when the extension value is null, empty or the literal placeholder
        // "未填写"; any other string is shown as is.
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
        // Assigned only when the activity code is non-empty; every other path hides the frame.
        val actResourceInfo: ActResourceInfo
        if (null == imageView) {
            return
        }
        // A null activity hides the frame instead of leaving an earlier image visible.
        if (null == activity) {
            imageView.visibility = View.GONE
            return
        }
        val activityCode: String? = activity.activityCode
        if (!TextUtils.isEmpty(activityCode)) {
            actResourceInfo =
                ActResourceDataManager.getInstance().getActResource(activityCode)
            KyLog.dt(
                "UserStateHelper2",
                "actResourceInfo = " + JSON.toJSONString(activity)
            )
            val bigHeadPic: String? = actResourceInfo.bigHeadPic
            if (!TextUtils.isEmpty(bigHeadPic)) {
                // Glide is bound to this fragment, so the load follows the fragment's lifecycle.
                Glide.with(this).load(bigHeadPic).into(imageView)
                imageView.visibility = View.VISIBLE
                return
            }
        }

        // Reached when the code is empty or the resource has no big head picture; the frame is
        // hidden in both cases.
        imageView.visibility = View.GONE
    }

    private fun isSelfAccount(): Boolean {
        // A null imUserId on this card matches only when the user service also returns null.
        return PluginService.getService(IUserService::class.java).imUserId == imUserId
    }

    private fun initHeadView(personDetailInfo: PersonDataBaseInfo?) {
        val employeeInfo = personDetailInfo?.employeeInfo
        employeeInfo?.let {
            //顶部头像
            val headImageView: MaskImageView? = mBinding?.headImageView
            // The resolved avatar URL is kept so the full-screen viewer gets both the raw and the
            // resolved address.
            val realAvatarUrl: String? = headImageView?.loadBuddyAvatarForProfile(it.headUrl)
            //头像状态设置
            headImageView?.setHeadState(it.state, true)
            headImageView?.setOnClickListener { view ->
                RouterManager.jumpHeadImgActivity(activity, it.headUrl, realAvatarUrl)
                // Must run right after starting the activity for the custom slide animation to
                // replace the default transition.
                activity?.overridePendingTransition(
                    com.sysarix.kuasheng.router.R.anim.slide_right_in,
                    com.sysarix.kuasheng.router.R.anim.slide_left_out
                )
                ClickTracker.trackViewOnClick(view)
            }
        }

        //金属头像框
        val activity: AliveActivity? = personDetailInfo?.activity
        // An activity object that serialises to "{}" carries no fields, so no frame lookup is done
        // and the frame view keeps its current visibility.
        if (null != activity
            && !StringUtils.isNullOrEmpty(activity)
            && "{}" != activity.toString()
        ) {
            setActBigRoundPicFrame(activity, mBinding?.metalHeadFrame)
        }
    }

}
