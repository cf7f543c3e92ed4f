/*
 * Runs the "my" tab: a header card with the signed-in employee's avatar, name, department, duty,
 * job number, rating, medals, avatar frame and location, plus a grouped list of app entries and a
 * work-status badge. onCreateView first fills the header from IUserService and builds the list
 * from the cached app JSON in MyPersonDataManager. onActivityCreated then obtains the view models
 * and observes their LiveData: contact detail goes to loadHeadCard, and app data or the
 * work-circle count rebuild the list through parsePersonDataToSections and initGroupList. onResume
 * and onUserVisibleChanged request fresh data, and pushed events redraw the avatar, work status
 * and list. The identity fields set in initViews are used later as request parameters and
 * navigation arguments, and viewModel is usable only from onActivityCreated onward.
 */
package com.sysarix.kuasheng.my.ui.my

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.net.res.ContactPersonData
import com.sysarix.kuansheng.profile.net.res.KsEmployeeAppraiseResultVo
import com.sysarix.kuasheng.api.IEmailService
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.api.ISiteService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.workstate.WorkStatusObserverManager
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.utils.SpanUtils
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.FragmentMyBinding
import com.sysarix.kuasheng.my.manager.MyContactManager
import com.sysarix.kuasheng.my.manager.MyObserverManager
import com.sysarix.kuasheng.my.manager.MyPersonDataManager
import com.sysarix.kuasheng.my.model.MyPersonDetailInfo
import com.sysarix.kuasheng.my.net.req.WorkTypeReqInfo
import com.sysarix.kuasheng.my.net.res.MyAppArrayItem
import com.sysarix.kuasheng.my.net.res.MyAppResBean
import com.sysarix.kuasheng.my.ui.status.WorkStatusSettingViewMode
import com.sysarix.kuasheng.my.utils.FlowBus
import com.sysarix.kuasheng.my.widget.dialog.WorkStatusDialog
import com.sysarix.kuasheng.my.widget.dialog.WorkStatusDialogListener
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.ModuleAction
import com.sysarix.kuasheng.router.navigation.RouterActionManager
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.umeng.analytics.autotrack.ClickTracker

class MyFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. Most view updates go through ?. on this field, so they do nothing
     * while it is null.
     */
    private var _binding: FragmentMyBinding? = null
    /**
     * Assigned in onActivityCreated. Reading it earlier throws, and onResume, onUserVisibleChanged
     * and loadHeadCard all read it.
     */
    private lateinit var viewModel: MyViewModel
    /**
     * Created on demand by initWorkStatusSettingDialog and set back to null by its dismiss
     * callback, so each later tap builds a new dialog.
     */
    private var workStatusDialog: WorkStatusDialog? = null

    /**
     * Set in onActivityCreated. Calls made through ?. before that point are skipped.
     */
    private var workStatusViewMode: WorkStatusSettingViewMode? = null
    private val TAG = "MyFragment"

    /**
     * The email unread-count observer writes its count onto this section and then redraws the
     * list.
     */
    private var emailSection: Section? = null

    /**
     * Falls back to 0 when the user service has no IM id. Used as the target for the profile card
     * and the medal list.
     */
    private var imUserId = 0L
    /**
     * Copied from IUserService in initViews. Used in every work-type request and in the header,
     * the online-time page and the medal list.
     */
    private var employeeNumber: String? = null
    private var employeeName: String? = null

    /**
     * Pixel sizes are computed once at construction and applied to every section built by
     * parsePersonDataToSections and initTestListData.
     */
    val iconSize = KyDisplayUtil.dp2px(18f)
    val height = KyDisplayUtil.dp2px(50f)
    val titleSize = 15f
    /**
     * Last status read by initWorkStatus. The values 0 and -1 hide the work-status view.
     */
    private var workType: Int? = 0
    /**
     * Written by the view model's LiveData and applied only to the 工作圈 entry when the sections are
     * rebuilt.
     */
    private var workCircleNoticeCount: Int? = 0//工作圈未读通知数

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyBinding.inflate(inflater, container, false)
        // Must run before onActivityCreated, because it fills employeeNumber, which the work-type
        // requests there send.
        initViews()
        initObserver()
        initOnClick()
        // The binding was assigned just above, so !! cannot fail here.
        return _binding!!.root
    }

    /**
     * Gives an immediate header from locally held user data. loadHeadCard later overwrites these
     * fields with the fetched contact detail. A null avatar or name keeps the layout default,
     * while a null duty or job number is shown as an empty string.
     */
    private fun initBaseHeaderCard() {
        val headUrl = PluginService.getService(IUserService::class.java).headUrl
        if (headUrl != null) {
            _binding?.itemHead?.headView?.loadBuddyAvatarForProfile(headUrl)
        }
        // 设置 显示姓名
        if (employeeName != null) {
            _binding?.itemHead?.employeeName?.text = employeeName
        }
        //设置显示部门信息
        PluginService.getService(IUserService::class.java).department?.let {
            _binding?.itemHead?.departmentName?.text = it
        }
        //设置显示职务信息
        val duty = PluginService.getService(IUserService::class.java).duty
        _binding?.itemHead?.positionName?.text = duty ?: ""
        //设置显示工号
        _binding?.itemHead?.tvJobNumber?.text = employeeNumber ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun initPersonLocation(contactDetailInfoVO: ContactDetailInfoVO?) {
        // Returns early when the fragment is detached, because the colour lookups and popup
        // inflation need a context.
        if (context == null) return
        // A null VO or null personData falls back to an empty ContactPersonData, so the rest of
        // the method runs on default fields.
        val data = if (contactDetailInfoVO?.personData != null){
            contactDetailInfoVO.personData!!
        }else{
            ContactPersonData()
        }
        // The placeholder is written back into data, which is the object the VO holds when
        // present. Every later comparison and the click listener therefore see 暂无数据 instead of an
        // empty value.
        if (data.personLocation.isNullOrEmpty()) {
            data.personLocation = "暂无数据"
        }
        _binding?.tvLocation?.text = data.personLocation
        // True only for a real location text, one that is neither the placeholder nor 未绑定, when
        // the camera permission flag is also true.
        val canLocation = canClickLocation(data)
        // personLocation cannot be null here after the step above, so this is true only for 暂无数据
        // or 未绑定.
        val sitePerSonLocationEmpty = isSitePerSonLocationEmpty(data.personLocation)
        // For a real location, a hasCameraFlagNew of false or null makes cameraNoUse true. An
        // empty or unbound location never counts as lacking a camera.
        val cameraNoUse = if (sitePerSonLocationEmpty) false else !(data.hasCameraFlagNew ?: false)
        // The styled text is built against tvLocation segment by segment and finished by create()
        // at the end of the method.
        val span = SpanUtils.with(_binding?.tvLocation)
        _binding?.llShowMoreLocation?.visibility = View.GONE
        _binding?.tvLocation?.text = data.personLocation
        if (TextUtils.equals(data.personLocation, "暂无数据")) {
            _binding?.tvLocation?.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_5D55FF,
                    null
                )
            )
        } else {
            _binding?.tvLocation?.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    com.sysarix.kuasheng.common.ui.R.color.color_6E6D72,
                    null
                )
            )
        }
        // The arrow shows only when the location can open a camera and a camera is available.
        if (canLocation) {
            if (!cameraNoUse) {
                _binding?.iconLocationArrowRight?.visibility = View.VISIBLE
            } else {
                _binding?.iconLocationArrowRight?.visibility = View.GONE
            }
        } else {
            _binding?.iconLocationArrowRight?.visibility = View.GONE
        }
        // Without a camera, a red prefix goes first and the location follows in dark text.
        if (cameraNoUse) {
            span.append("(无摄像头)").setForegroundColor(Color.parseColor("#FD4948"))
            data.personLocation?.let {
                span.append(it).setForegroundColor(Color.parseColor("#1B2240"))
            }

        } else {

            _binding?.llShowMoreLocation?.visibility = View.GONE
            data.personLocation?.let {
                // A placeholder is grey when no reason is given and purple when a reason exists,
                // since tapping it then opens the reason popup. A real location is grey for 未绑定,
                // purple when the camera is viewable, and dark otherwise. For example, 未绑定 gives
                // sitePerSonLocationEmpty true and therefore grey.
                when {
                    TextUtils.equals(it, "暂无数据") -> {
                        span.append(it).setForegroundColor(
                            if (TextUtils.isEmpty(data.notLocationReason)) {
                                Color.parseColor("#6E6D72")
                            } else Color.parseColor("#7972FE")
                        )
                    }
                    TextUtils.equals(data.personLocation, "暂无数据") -> {
                        span.append(it).setForegroundColor(
                            if (TextUtils.isEmpty(data.notLocationReason)) {
                                Color.parseColor("#6E6D72")
                            } else Color.parseColor("#7972FE")
                        )
                    }
                    else -> {
                        span.append(it).setForegroundColor(
                            when {
                                sitePerSonLocationEmpty -> Color.parseColor("#6E6D72")
                                canLocation -> Color.parseColor("#7972FE")
                                else -> Color.parseColor("#1B2240")
                            }
                        )
                    }
                }
            }
        }
        span.create()
        // The listener captures data and cameraNoUse from this call. Taps are handled in priority
        // order: the no-data reason popup, then the full-location popup, then camera playback.
        // Each path reports the click to ClickTracker before returning.
        _binding?.llLocation?.setOnClickListener {
            val noLocation = TextUtils.equals(data.personLocation, "暂无数据")
            //没有位置 并且有无数据的原因
            if (noLocation && !TextUtils.isEmpty(data.notLocationReason)) {
                //显示无数据的提示
                val noDataPopView = LayoutInflater.from(context)
                    .inflate(com.sysarix.kuansheng.biz_profile.R.layout.profile_location_no_data_pop, null)
                val llLocationReason = noDataPopView
                    .findViewById<View>(com.sysarix.kuansheng.biz_profile.R.id.llLocationReason) as ViewGroup
                val tvNoLocationReason = noDataPopView
                    .findViewById<View>(com.sysarix.kuansheng.biz_profile.R.id.tvNoLocationReason) as TextView
                tvNoLocationReason.text = data.notLocationReason
                // The last argument makes the popup focusable, so outside taps and the back key
                // close it.
                val popupWindow = PopupWindow(
                    noDataPopView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                //动画效果
                popupWindow.animationStyle = com.sysarix.kuansheng.biz_profile.R.anim.pop_out_top_to_bottom
                //可触摸，点击外部可关闭
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true
                // Screen coordinates of tvLocation. The x value is reused for the final placement,
                // and the y value decides whether the popup goes above or below.
                val location = IntArray(2)
                _binding?.tvLocation?.getLocationOnScreen(location);

                // 测量完成后按可用空间重新决定弹窗显示在上方还是下方
                tvNoLocationReason.post {
                    // post on a view that is not attached yet is held until the view attaches,
                    // which happens when showAtLocation runs below. By then the popup content has
                    // been measured.
                    val measuredHeight = tvNoLocationReason.measuredHeight
                    KyLog.et("locationPop", "post>>>>" + measuredHeight)
                    // The first showing only lets the content be measured. The popup is then
                    // dismissed and shown again at the chosen y. For example, with the text at
                    // y=120 and a 200 px body, 120-200 <= 0, so the popup opens below the text
                    // with the _popp background. At y=600 it opens at 400, above the text, with
                    // the _popp_b background.
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                        llLocationReason.visibility = View.VISIBLE
                        tvNoLocationReason.visibility = View.VISIBLE
                        val locationHeight: Int = if (location[1] - llLocationReason.measuredHeight <= 0) {
                            location[1] + _binding?.tvLocation?.measuredHeight!!
                        } else {
                            location[1] - llLocationReason.measuredHeight
                        }

                        llLocationReason.setBackgroundResource(
                            if (location[1] - llLocationReason.measuredHeight <= 0
                            ) com.sysarix.kuansheng.biz_profile.R.mipmap.profile_location_no_data_popp
                            else com.sysarix.kuansheng.biz_profile.R.mipmap.profile_location_no_data_popp_b
                        )
                        popupWindow.showAtLocation(_binding?.tvLocation, Gravity.NO_GRAVITY, location[0], locationHeight)
                    }

                }
                // First showing, anchored at the text's own top-left. The posted block above
                // replaces it once heights are known.
                popupWindow.showAtLocation(
                    _binding?.tvLocation,
                    Gravity.NO_GRAVITY,
                    location[0],
                    location[1]
                )
                tvNoLocationReason.setOnClickListener { popupWindow.dismiss() }
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }

            // Runs only when the location cannot open a camera and the "show more" row is visible.
            // It opens a full-screen-width popup under that row with the site location text.
            if (!canLocation && _binding?.llShowMoreLocation?.visibility == View.VISIBLE) {
                //不是标准的定位 并且是超出的位置显示
                //显示确认的弹窗
                val popView =
                    LayoutInflater.from(context)
                        .inflate(com.sysarix.kuansheng.biz_profile.R.layout.profile_location_pop_layout, null)
                val textView = popView
                    .findViewById<View>(com.sysarix.kuansheng.biz_profile.R.id.tv_location_name) as TextView
                textView.text = contactDetailInfoVO?.sitePerSonLocation
                val popupWindow = PopupWindow(
                    popView,
                    KyDisplayUtil.getScreenWidth(activity as Context?),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popupWindow.animationStyle = com.sysarix.kuansheng.biz_profile.R.anim.pop_out_top_to_bottom
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true
                popupWindow.showAsDropDown(_binding?.llShowMoreLocation, 0, 0)
                textView.setOnClickListener { popupWindow.dismiss() }
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            // Camera access applies only when the permission flag is true. With any other value
            // the tap is only tracked.
            if (data.cameraPermissionFlagNew == true) {
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                // A missing camera code, or a location marked as having no camera, shows a warning
                // instead of starting playback.
                if (cameraNoUse || data.cameraIndexCode == null || TextUtils.isEmpty(data.cameraIndexCode.toString())) {
                    ToastUtil.showWarn("未获取到监控信息!")
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                // Sites outside headquarters play the camera through ISiteService by its code.
                // Otherwise the whole person data is serialised with fastjson as bizParam and
                // handed to a work app opened by its fixed id.
                if (data.notHeadquartersFlag == true) {
                    PluginService.getService(ISiteService::class.java)
                        .playLiveHikVideoByCameraId(
                            requireActivity(),
                            data.cameraIndexCode.toString()
                        )
                    ClickTracker.trackViewOnClick(it)
                    return@setOnClickListener
                }
                val json = JSONObject()
                json["bizParam"] = data
                PluginService.getService(IWorkService::class.java)
                    .startWorkApp("5dc1aa4eacc1450e9bddd835f3c1045d", json.toJSONString())
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Returns true for null, 暂无数据 or 未绑定. Unlike canClickLocation, an empty string does not count
     * as empty here.
     */
    private fun isSitePerSonLocationEmpty(personLocation: String?): Boolean {
        return if (personLocation == null) {
            true
        } else (TextUtils.equals(
            personLocation,
            "暂无数据"
        ) || TextUtils.equals(personLocation, "未绑定"))
    }

    /**
     * 这个位置是否可以点击查看摄像头
     */
    private fun canClickLocation(data: ContactPersonData?): Boolean {
        // Null data gives false. Otherwise all four conditions must hold.
        return data != null && (!TextUtils.isEmpty(data.personLocation)
                && !TextUtils.equals(data.personLocation, "暂无数据")
                && !TextUtils.equals(data.personLocation, "未绑定")
                && data.cameraPermissionFlagNew == true)
    }

    /**
     * Rebuilds the header from the fetched detail in this order: rating, medals, identity texts,
     * avatar frame, then location. With a null detail, the rating is skipped, the medal entrance
     * icon is shown, duty and job number are cleared, and the location shows the placeholder.
     */
    private fun loadHeadCard(personDetailInfo: MyPersonDetailInfo?) {
        /**
         * 我的员工评分信息
         */
        personDetailInfo?.ksEmployeeAppraiseResultVo?.let {
            initScoreView(it)
        }
        /**
         * 更新勋章视图
         */
        updateMetalCountView(personDetailInfo)
        val contactDetailInfoVO = personDetailInfo?.contactDetailInfoVO
        //设置显示头像
        contactDetailInfoVO?.headUrl?.let {
            _binding?.itemHead?.headView?.loadBuddyAvatarForProfile(it)
            KyLog.v("fillData", "loadHeadCard 头像url: $it")
        }
        //设置显示名字
        contactDetailInfoVO?.employeeName?.let {
            // The shown name is whatever viewModel.getEmployeeNameOnly returns for the raw name,
            // not the raw value itself.
            _binding?.itemHead?.employeeName?.text = viewModel.getEmployeeNameOnly(it)
        }
        //设置显示部门信息
        contactDetailInfoVO?.departmentName?.let { _binding?.itemHead?.departmentName?.text = it }
        val number = contactDetailInfoVO?.employeeNumber
        val duty = contactDetailInfoVO?.duty
        _binding?.itemHead?.positionName?.text = duty?.toString() ?: ""
        _binding?.itemHead?.tvJobNumber?.text = number?.toString() ?: ""
        // An activity avatar frame takes precedence. actShowed becomes true only when
        // setActBigRoundPicFrame reports that it drew one, and only then is the medal frame
        // skipped.
        var actShowed = false
        // Skips a missing activity and one whose string form is "{}". Otherwise the activity
        // object is passed on as JSON.
        if (!StringUtils.isNullOrEmpty(contactDetailInfoVO?.aliveActivityVo) && "{}" != contactDetailInfoVO?.aliveActivityVo.toString()) {
            context?.let {
                actShowed = MyContactManager.setActBigRoundPicFrame(
                    it,
                    GsonUtils.toJson(contactDetailInfoVO?.aliveActivityVo),
                    _binding?.itemHead?.metalHeadFrame
                )
            }

        }
        //头像框是活动头像框时显示活动头像框，活动头像框不显示时显示勋章大头像
        if (!actShowed && !StringUtils.isNullOrEmpty(contactDetailInfoVO?.aliveMedalVO)
            && "{}" != GsonUtils.toJson(contactDetailInfoVO?.aliveMedalVO)
        ) {
            // Reached only when no activity frame was drawn and the medal object serialises to
            // something other than "{}".
            _binding?.itemHead?.metalHeadFrame?.let { metalHeadFrame ->
                PluginService.getService(IMedalService::class.java)
                    .setBigHeadMetalByHeadCode(
                        contactDetailInfoVO?.aliveMedalVO?.headCode.orEmpty(),
                        metalHeadFrame
                    )
            }
        }
        
        //联系人位置
        initPersonLocation(personDetailInfo?.contactDetailInfoVO)
    }

    /**
     * Fills the identity fields, builds the list from cached app JSON before any network result,
     * and fixes the header layout.
     */
    private fun initViews() {
        imUserId = PluginService.getService(IUserService::class.java).imUserId ?: 0L
        employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        employeeName = PluginService.getService(IUserService::class.java).employeeName
        // When the cache yields no bean, parsePersonDataToSections returns an empty list and
        // initGroupList falls back to the settings-only entry.
        initGroupList(
            parsePersonDataToSections(
                GsonUtils.fromJson(
                    MyPersonDataManager.getPersonAppList(),
                    MyAppResBean::class.java
                )
            )
        )
        // Registers the header background image as the view that the scroll view scales.
        _binding?.zoomImgScrollView?.setZoomView(_binding?.itemHead?.bkIv)
        initBaseHeaderCard()
        // The top padding equals the status bar height, so the header content starts below the
        // status bar.
        _binding?.itemHead?.rlContent?.setPadding(
            0,
            QMUIStatusBarHelper.getStatusbarHeight(
                context
            ), 0, 20
        )
        // The dialog is created on demand and shown in the activity's requested orientation.
        // Nothing happens while the fragment is detached.
        _binding?.itemHead?.viewWorkStatus?.setOnClickListener {
            activity?.let {
                KyLog.v("workStatus", "工作状态对话框显示setOnClickListener！", false)
                initWorkStatusSettingDialog()
                workStatusDialog?.show(fragmentManager, it.requestedOrientation)
            }
            ClickTracker.trackViewOnClick(it);
        }
    }

    /**
     * Titles known here get a bundled icon. Any other title keeps the icon URL set from the server
     * item.
     */
    private fun addSectionIconRes(sectionList: List<Section>) {
        for (section in sectionList) {
            when (section.text) {
                "在线时长" -> section.setIconRes(R.mipmap.ic_my_online_time)
                "工作圈" -> section.setIconRes(R.mipmap.ic_my_work_circle)
                "跨越百科" -> section.setIconRes(R.mipmap.ic_my_kye_wiki)
                "跨声红包" -> section.setIconRes(R.mipmap.ic_my_kye_red_packet)
                "我的收藏", "收藏" -> section.setIconRes(R.mipmap.ic_my_collect)
                "企业邮箱" -> section.setIconRes(R.mipmap.ic_my_email)
                "商城任务" -> section.setIconRes(R.mipmap.ic_my_market)
                "跨越领鲜" -> section.setIconRes(R.mipmap.ic_my_kye_fresh)
                "产品集合" -> section.setIconRes(R.mipmap.ic_my_products)
                "设置" -> section.setIconRes(R.mipmap.ic_my_setting)
            }

        }
    }

    /**
     * Flags the item just before each spacer (type 1) as the last in its group, and flags the
     * final item as well. For example, [A, B, spacer, C] flags B and C. last() needs a non-empty
     * list, which initGroupList guarantees.
     */
    private fun findLastSection(sectionList: List<Section>) {
        val temp: MutableList<Int> = mutableListOf()
        for (section in sectionList) {
            // 类型 1 为分组间隔，间隔前一项是该组最后一项
            if (section.itemType == 1) {
                temp.add(sectionList.indexOf(section) - 1)
            }
        }
        for (index in temp) {
            sectionList[index].setLastSection(true)
        }
        sectionList.last().setLastSection(true)

    }

    /**
     * 初始化分组列表
     */
    fun initGroupList(sectionList: List<Section>) {
        // A fresh list is built on each call. An empty input becomes the single settings entry, so
        // settings stay reachable.
        var lastSectionList: MutableList<Section> = mutableListOf()

        if (sectionList.isNotEmpty()) {
            addSectionIconRes(sectionList)
            findLastSection(sectionList)
            lastSectionList.addAll(sectionList)
        } else {
            lastSectionList.addAll(initTestListData())
        }
        _binding?.groupList?.setSectionItems(lastSectionList)

        // The click handler is set again on every rebuild. Server items carry their MyAppArrayItem
        // as the tag, and the local fallback has none.
        _binding?.groupList?.setOnItemClick { section, postion ->
            if (ViewClickUtil.isFastDoubleClick(view)) {
                return@setOnItemClick
            }
            val tagSection = section.tag as MyAppArrayItem?
            if (tagSection == null) {
                eventStart(section)
            } else {
                // A "module" action is routed with its moduleId and its customs serialised to
                // JSON, or null when there are none. Every other item is dispatched by its title.
                if (tagSection.action?.type != null && "module" == tagSection.action?.type) {
                    KyLog.i(TAG, "click：" + GsonUtils.toJson(tagSection))
                    val action = ModuleAction(
                        tagSection.action?.params?.moduleId,
                        if (tagSection.action?.params?.customs != null)
                            GsonUtils.toJson(tagSection.action?.params?.customs)
                        else
                            null
                    )
                    RouterActionManager.action(activity, tagSection.action?.type, action)
                } else {
                    eventStart(section)
                }
            }
        }

    }

    /**
     * Dispatches by the displayed title. A title not matched here shows the in-development toast.
     */
    private fun eventStart(section: Section) {
        when (section.text) {
            "设置" -> RouterManager.jumpCommonSettingAct(activity)
            "收藏", "我的收藏" -> RouterManager.jumpCollectListActivity(activity, false, -1L, 0, false)
            "产品合集" -> {
                PluginService.getService(IWorkService::class.java)
                    .startWorkApp("1D557073CB0998097DEA45BCA7FAB048")
            }
            "在线时长" -> {
                // Builds a JavaScript call that embeds the employee JSON inside single quotes, and
                // runs it on the bundled asset page opened through IWorkService.
                val param = JSONObject()
                param["employeeNumber"] = employeeNumber
                param["employeeName"] = employeeName

                var data = "javascript:window.getUserInfo && window.getUserInfo('$param')"
                PluginService.getService(IWorkService::class.java)?.startWorkAppByUrl(
                    null,
                    "file:///android_asset/dist1/index.html", null, data,
                    true, null
                )
            }
            "消息通知" -> {
                RouterManager.jumpNotifySettingAct(activity)
            }
            "工作圈" -> {
                // Reads the IM id from the service again instead of using the field, so the id is
                // passed through without the 0 default.
                val userId = PluginService.getService(IUserService::class.java).imUserId
                RouterManager.jumpWorkCircleActivity(activity, userId, null, null, 1)
            }
            "企业邮箱" -> {
                PluginService.getService(IEmailService::class.java)?.startNativeEmailListAct(context, null)
            }
            else -> {
                com.sysarix.kuasheng.common.ui.ext.ToastUtil.deving()
            }
        }
    }

    /**
     * Both view models are scoped to this fragment. The work-type list is always requested here.
     * The current type is requested here only when DeviceUtils.isKyePhone is false; on those
     * devices onResume requests it instead. All observers are bound to viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MyViewModel::class.java)
        //先获取工作状态列表
        workStatusViewMode =
            ViewModelProvider(this).get(WorkStatusSettingViewMode::class.java)
        workStatusViewMode?.requestWorkTypeList(WorkTypeReqInfo(employeeNumber))
        if (!DeviceUtils.isKyePhone()) {
            workStatusViewMode?.requestCurrentWorkType(WorkTypeReqInfo(employeeNumber))
        }

        // Once the status list configuration arrives, the work-status view is redrawn from the
        // service's current type.
        workStatusViewMode?.workStatusListConfig?.observe(viewLifecycleOwner) {
            if (it != null) {
                initWorkStatus()
            }
        }
        viewModel.myPersonDetailInfo?.observe(viewLifecycleOwner) {
            loadHeadCard(it)

        }
        viewModel.myAppResBeans.observe(viewLifecycleOwner) {
            it?.let { myApp -> initGroupList(parsePersonDataToSections(myApp)) }

        }
        // A new count rebuilds the list from the current app data so the 工作圈 badge updates.
        // Nothing is rebuilt until app data exists.
        viewModel.workCircleNoticeCount.observe(viewLifecycleOwner) {
            workCircleNoticeCount = it

            viewModel.myAppResBeans?.value?.let { myApp ->
                initGroupList(
                    parsePersonDataToSections(
                        myApp
                    )
                )
            }


        }


    }

    /**
     * The rating block appears only when totalAvg > 0. The label joins the name and count of the
     * most frequent label with no separator, so a name X with count 12 shows X12, coloured by its
     * star rating. Any exception is logged and the view is left as it was.
     */
    private fun initScoreView(it: KsEmployeeAppraiseResultVo) {
        try {
            if (it.totalAvg > 0) {
                _binding?.itemHead?.llMyScore?.visibility = View.VISIBLE
                _binding?.itemHead?.scoreView?.setScore(it.totalAvg)
                it?.totalCount?.let {
                    _binding?.itemHead?.scoreView?.setNumberOfGrader(it)
                }
                var maxCountLabel = it.getMaxCountLabel()

                if (maxCountLabel == null) {
                    _binding?.itemHead?.tvMyScoreLabel?.visibility = View.GONE
                } else {
                    _binding?.itemHead?.tvMyScoreLabel?.visibility = View.VISIBLE
                    _binding?.itemHead?.tvMyScoreLabel?.text =
                        maxCountLabel.lableName + maxCountLabel.lableCount
                    _binding?.itemHead?.tvMyScoreLabel?.let { tvMyScoreLabel ->
                        MyContactManager.setTextLabelColor(
                            tvMyScoreLabel,
                            maxCountLabel.starRating,
                            false
                        )
                    }
                }
            } else {
                _binding?.itemHead?.llMyScore?.visibility = View.GONE
            }
        } catch (e: Exception) {
            KyLog.et("scoreGet", "onSuccess: e = $e")
        }
    }

    /**
     * Builds a single 设置 entry with a bundled icon. initGroupList uses it when the server list is
     * empty.
     */
    private fun initTestListData(): List<Section> {
        val sectionList: MutableList<Section> = ArrayList()
        val section1 = Section.newSection()
            .setItemType(0)
            .setText("设置")
            .setIconRes(R.mipmap.ic_my_setting)
            .setIconSize(iconSize)
            .setHeight(height)
            .setTextSize(titleSize)
        sectionList.add(section1)
        return sectionList
    }

    /**
     * 初始化点击事件监听器
     */
    private fun initOnClick() {
        // Four header views share one listener, which branches on the clicked view. The edit
        // button opens the profile card for imUserId.
        _binding?.itemHead?.headView?.setOnClickListener(userDetailClickAction)
        _binding?.itemHead?.layoutPosition?.setOnClickListener(userDetailClickAction)
        _binding?.itemHead?.departmentName?.setOnClickListener(userDetailClickAction)
        _binding?.itemHead?.employeeName?.setOnClickListener(userDetailClickAction)
        _binding?.itemHead?.moreEdit?.setOnClickListener { View ->
            if (ViewClickUtil.isFastDoubleClick(View)) {
                ClickTracker.trackViewOnClick(View);
                return@setOnClickListener
            }
            RouterManager.jumpProfileCardActivity(activity, imUserId)
            ClickTracker.trackViewOnClick(View);
        }

    }

    /**
     * Although it appears after initOnClick in the file, property initialisers run at
     * construction, so the listener exists before onCreateView. Matching is by view identity: the
     * name copies its text, the department does nothing, the position area copies employeeNumber,
     * and any other view (the avatar) opens the user details page.
     */
    private var userDetailClickAction = View.OnClickListener { v ->
        if (ViewClickUtil.isFastDoubleClick(view)) {
            ClickTracker.trackViewOnClick(v);
            return@OnClickListener
        }
        when (v) {
            _binding?.itemHead?.employeeName -> {
                val text = _binding?.itemHead?.employeeName?.text.toString()
                ClipboardUtil.clipboardCopyText(context, text)
                ToastUtil.showComplete("已复制")
            }
            _binding?.itemHead?.departmentName -> {
                // 点击部门不做处理
            }
            _binding?.itemHead?.layoutPosition -> {
                val text = _binding?.itemHead?.positionName?.text.toString()
                ClipboardUtil.clipboardCopyText(context, employeeNumber)
                ToastUtil.showComplete("已复制")
            }
            else -> {
                RouterManager.jumpUserDetailsActivity(activity)
            }
        }
        ClickTracker.trackViewOnClick(v);
    }


    /**
     * Each resume redraws the status view from the service, then asks for fresh sections and the
     * circle count. The results arrive through the LiveData observed in onActivityCreated.
     */
    override fun onResume() {
        super.onResume()
        if (DeviceUtils.isKyePhone()) {
            workStatusViewMode?.requestCurrentWorkType(WorkTypeReqInfo(employeeNumber))//切换到此tab再请求
        }
        initWorkStatus()
        viewModel.requestHttpSections()
        viewModel.loadWorkCircleNoticeCount()
    }

    /**
     * Requests the current contact every time the tab becomes visible to the user.
     */
    override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
        super.onUserVisibleChanged(isVisibleToUser)
        KyLog.dt("myTab", "onUserVisibleChanged isVisibleToUser $isVisibleToUser")
        if (isVisibleToUser) {
            viewModel.requestCurrentContact()
        }
    }

    /**
     * Kept as a property so the same lambda instance can be registered in initObserver and removed
     * in onDestroyView.
     */
    private val emailUnreadCountObserver: (Int) -> Unit = { count ->
        emailSection?.setUnReadCount(count)
        _binding?.groupList?.notifyDataSetChanged()
    }

    /**
     * The pushed value is ignored. It only triggers a new request for this employee's current
     * type, whose result arrives through the view model.
     */
    private val pushWorkStatusNotificationLiveDataObserver =
        Observer<Int> { workType ->
            pushWorkStatusEvent(workType)
        }


    private fun pushWorkStatusEvent(workType: Int) {
        workStatusViewMode?.requestCurrentWorkType(WorkTypeReqInfo(employeeNumber))
        KyLog.vt("onWorkStatusEvent", "推送工作状态更新")

    }

    private val pushMyHeadUrlUpdateObserver = Observer<Boolean> { isUpdate ->
        pushUpdateHeadUrl()
    }

    /**
     * Reloads the avatar from the cached contact JSON rather than from the event, which carries
     * only a flag.
     */
    private fun pushUpdateHeadUrl() {
        val personDetail = GsonUtils.fromJson(
            MyContactManager.getMyContactDataJson(),
            MyPersonDetailInfo::class.java
        )
        val contactDetailInfoVO = personDetail?.contactDetailInfoVO
        //设置显示头像
        contactDetailInfoVO?.headUrl?.let {
            _binding?.itemHead?.headView?.loadBuddyAvatar(it)
            KyLog.v("fillData", "pushUpdateHeadUrl 头像url: $it")
        }
    }

    /**
     * 初始化 我的工作状态视图，这里是
     * 1. 从 IWorkStatusService 中拿到接口管理者里的工作状态
     * 2. 工作状态为 0 或 -1，或是供应商员工时，隐藏掉工作状态框
     */
    private fun initWorkStatus() {
        workType = PluginService.getService(IWorkStatusService::class.java).workStatusType
        // The work-status view is hidden for type 0 or -1, and for supplier employees. It is
        // also made non-clickable, so the hidden view cannot open the dialog.
        if (workType == 0 || workType == -1 || MyContactManager.isSupplierEmployee()) {
            _binding?.itemHead?.viewWorkStatus?.visibility = View.GONE
            _binding?.itemHead?.viewWorkStatus?.isClickable = false
        } else {
            // A displayable status restores clicks, then pushes the type both to this view,
            // through the status service, and to the home fragment's tab icon.
            _binding?.itemHead?.viewWorkStatus?.isClickable = true
             PluginService.getService(IWorkStatusService::class.java).setWorkStatusViewData(_binding?.itemHead?.viewWorkStatus, workType)
             // 2、首页中 的工作状态tab
             PluginService.getService(IHomeService::class.java).updateHomeFragmentStatus(workType)
            KyLog.v(TAG, "执行initWorkStatus, 更新我的工作状态和底部工作状态图标... ")
        }
    }


    /**
     * 启动 工作状态配置对话框 (每次点开都会生成对象)
     */
    private fun initWorkStatusSettingDialog() {
        // A dialog is built only when none exists. Its dismiss callback redraws the status view
        // and clears the field.
        if (workStatusDialog == null) {
            workStatusDialog = WorkStatusDialog()
            workStatusDialog?.listener = (object : WorkStatusDialogListener {
                override fun onDismissListener() {
                    KyLog.v(
                        "workStatus",
                        "My Fragment WorkStatusDialog onDismiss！  更新工作状态视图"
                    )
                    initWorkStatus()
                    workStatusDialog = null
                }

            })

        }

    }

    /**
     * Shows one of three states. With a total above 0 and a headCode, the medal icon is shown,
     * falling back to the count text if the medal service fails. With a total but no headCode, the
     * count text is shown, for example 3 gives "3枚勋章". With a null or zero total, the entrance
     * icon is shown. Every state opens the medal list on tap.
     */
    private fun  updateMetalCountView(personDetailInfo: MyPersonDetailInfo?) {
        val employeeMedalTotal = personDetailInfo?.employeeMedalTotal
        if (personDetailInfo != null && employeeMedalTotal != null && employeeMedalTotal > 0) {
            val contactDetailInfoVO = personDetailInfo.contactDetailInfoVO
            val headCode = contactDetailInfoVO?.aliveMedalVO?.headCode
            if (contactDetailInfoVO?.aliveMedalVO != null && !TextUtils.isEmpty(headCode)) {
                //隐藏 勋章数量
                _binding?.itemHead?.employeeMetalCountParent?.visibility = View.GONE
                //隐藏 勋章空状态
                _binding?.itemHead?.ivMetalEmpty?.visibility = View.GONE
                //显示 勋章
                _binding?.itemHead?.ivMetalLabel?.visibility = View.VISIBLE

                val setMetalSuccess = PluginService.getService(IMedalService::class.java)
                    .setMetalLabelByHeadCode(headCode!!, _binding!!.itemHead.ivMetalLabel)
                if (!setMetalSuccess) {
                    //勋章设置不成功 显示勋章数量
                    _binding?.itemHead?.employeeMetalCount?.text = "%d枚勋章".format(employeeMedalTotal)
                    _binding?.itemHead?.employeeMetalCountParent?.visibility = View.VISIBLE
                }
            } else {
                //显示 勋章数量
                _binding?.itemHead?.employeeMetalCount?.text = "%d枚勋章".format(employeeMedalTotal)
                _binding?.itemHead?.employeeMetalCountParent?.visibility = View.VISIBLE

                //隐藏 勋章空状态
                _binding?.itemHead?.ivMetalEmpty?.visibility = View.GONE
                //隐藏 勋章
                _binding?.itemHead?.ivMetalLabel?.visibility = View.GONE
            }
            _binding?.itemHead?.metalLabelIconParent?.setOnClickListener {
                RouterManager.jumpMetalListActivity(context, imUserId, employeeNumber, employeeName)
                ClickTracker.trackViewOnClick(it);
            }
        } else {
            //隐藏 勋章数量
            _binding?.itemHead?.employeeMetalCountParent?.visibility = View.GONE
            //显示 勋章入口
            _binding?.itemHead?.ivMetalLabel?.visibility = View.VISIBLE
            _binding?.itemHead?.ivMetalLabel?.setImageResource(R.mipmap.ic_metal_entrance_my_center)
            _binding?.itemHead?.metalLabelIconParent?.setOnClickListener {
                RouterManager.jumpMetalListActivity(context, imUserId, employeeNumber, employeeName)
                ClickTracker.trackViewOnClick(it);
            }
        }
    }

    /**
     * The work-status and avatar observers use the fragment itself as owner. The email observer is
     * a plain callback, so it is removed by hand in onDestroyView.
     */
    private fun initObserver() {
        WorkStatusObserverManager.instance
            .pushWorkStatusLiveDataObserver(this, pushWorkStatusNotificationLiveDataObserver)

        MyObserverManager.pushUpdateHeadUrlLiveDataObserver(
            this,
            pushMyHeadUrlUpdateObserver
        )

        PluginService.getService(IEmailService::class.java)?.observeEmailUnreadCount(true , emailUnreadCountObserver)
        // 应用预加载数据完成后，在主线程刷新列表
        FlowBus.with<Boolean>("pre_app_data_complete")
            .register(this) {
                launchOnMain {
                    initGroupList(
                        parsePersonDataToSections(
                            GsonUtils.fromJson(
                                MyPersonDataManager.getPersonAppList(),
                                MyAppResBean::class.java
                            )
                        )
                    )
                }

            }
    }

    /**
     * 把个人应用数据转换为分组列表
     */
    fun parsePersonDataToSections(myAppResBean: MyAppResBean?): List<Section> {
        // Flattens the groups into type-0 items, skipping null groups and null items. A type-1
        // spacer follows each non-empty group except the last. For example, [[A, B], [], [C]]
        // becomes A, B, spacer, C.
        val sectionList: MutableList<Section> = ArrayList()
        if (myAppResBean != null && !myAppResBean.groups.isNullOrEmpty()) {
            val groups = myAppResBean.groups!!
            for (index in groups.indices) {
                val myAppArrayList = groups[index]
                if (myAppArrayList != null) {
                    for (myAppItem in myAppArrayList) {
                        if (myAppItem != null) {
                            val section1 = Section.newSection()
                                .setItemType(0)
                                .setText(myAppItem.title)
                                .setIconUrl(myAppItem.icon)
                                .setIconSize(iconSize)
                                .setHeight(height)
                                .setTag(myAppItem)
                                .setTextSize(titleSize)
                            // Only the 工作圈 entry gets a badge, using the latest stored count. A
                            // null count leaves it unset.
                            if (myAppItem.title.equals("工作圈"))
                            {
                                workCircleNoticeCount?.let { section1.setUnReadCount(it) }
                            }
                            sectionList.add(section1)
                        }
                    }
                }
                //如果该组数据不为空，并且这不是最后一组数据才设置间隔
                if (myAppArrayList != null && myAppArrayList.isNotEmpty() && index != groups.size - 1) {
                    val section = Section.newSection()
                        .setItemType(1)
                    sectionList.add(section)
                }
            }
        }
        return sectionList
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes the same lambda instance that was registered, so the service can match it when
        // removing.
        PluginService.getService(IEmailService::class.java)?.observeEmailUnreadCount(false , emailUnreadCountObserver)
    }

}
