package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.net.res.ContactPersonData
import com.sysarix.kuansheng.profile.net.res.EmployeeInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardCurrentWork
import com.sysarix.kuansheng.profile.net.res.ProfileCardOfficeInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.api.INaviAgencyService
import com.sysarix.kuasheng.api.ISiteService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.jvm.internal.Ref

class ProfileCardSplittingFragment : BaseFragment() {

    private var mBinding: FragmentProfileCardBinding? = null
    private lateinit var viewModel: ProfileCardSplittingViewMode

    companion object {

        /**
         * The fast double-click guard still records the click for tracking and then ignores it.
         * Every exit path calls trackViewOnClick exactly once.
         */
        private fun onDesktopMonitorClick(work: ProfileCardCurrentWork?, fragment: ProfileCardSplittingFragment, noDataStr: String?, item: EmployeeInfo, itemView: View) {
            if (ViewClickUtil.isFastDoubleClick(itemView)) {
                ClickTracker.trackViewOnClick(itemView)
                return
            }
            //桌面监控权限
            if (work?.isDesktopMonitorAuth == true) {
                // No URL is requested when the working content is empty, "暂无数据" or "未绑定", even if
                // the user has desktop-monitor permission.
                if (!fragment.isWorkingContentEmpty(noDataStr)) {
                    //桌面监控权限
                    fragment.viewModel.getDesktopMonitorUrl(item.employeeNumber, desktopMonitorResponseListener(fragment))
                }
            }

            ClickTracker.trackViewOnClick(itemView)
        }

        private fun desktopMonitorResponseListener(fragment: ProfileCardSplittingFragment) = object : OnResponseListener {
            // Error responses are ignored, so nothing is shown to the user on failure.
            override fun onResponseMessage(code: Int, message: String?) {

            }

            override fun onResponseData(data: Any?) {
                val parseObject = JSONObject.parseObject(data.toString())
                //桌面监控
                if (parseObject != null) {
                    // A missing or empty "url" leaves silently without opening a page.
                    if (TextUtils.isEmpty(parseObject.getString("url"))) {
                        return
                    }
                    PluginService.getService(INaviAgencyService::class.java).webViewPage(fragment.activity, parseObject.getString("url"))
                }
            }

        }

        /**
         * The "more" icon shows only when statsIndex is non-null and the location text overflows
         * the given line count. Here that is 2 lines, for the vertical layout.
         */
        private fun updateShowMoreLocation2(statsIndexNull: Boolean, fragment: ProfileCardSplittingFragment) {
            if (!statsIndexNull) {
                // tvLocation is force-unwrapped, so this must not be called after the binding is
                // cleared.
                if (ProfileCardManager.isShowMoreIcon(fragment.mBinding?.tvLocation!!, 2)) {
                    fragment.mBinding?.llShowMoreLocation?.visibility = View.VISIBLE
                    return
                }
            }
            fragment.mBinding?.llShowMoreLocation?.visibility = View.GONE
        }

        /**
         * Same as updateShowMoreLocation2, but checks overflow at 1 line, for the horizontal
         * layout.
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

        @SuppressLint("InflateParams")
        private fun onLocationClick(data: Ref.ObjectRef<ContactPersonData>, noDataType: Boolean, fragment: ProfileCardSplittingFragment, liveLocationFlag: Boolean, statsIndex: ProfileCardOfficeInfo?, itemView: View) {

            //无数据并且原因不为空
            val notLocationReasonNoDataFlag = TextUtils.equals(data.element.personLocation, "暂无数据") && !TextUtils.isEmpty(data.element.notLocationReason)
            var isClickShowMoreIcon = false
            // When noDataType is true the "more" icon is ignored, so only the no-data reason can
            // open the popup.
            if (!noDataType) {
                isClickShowMoreIcon = fragment.mBinding?.llShowMoreLocation != null && fragment.mBinding?.llShowMoreLocation?.visibility == View.VISIBLE
            }
            // The popup opens when the "more" icon is visible, showing the full truncated
            // location. It also opens when the location is "暂无数据" and a reason exists, showing
            // that reason. Otherwise the click falls through to the camera-monitor path.
            if (isClickShowMoreIcon || notLocationReasonNoDataFlag) {

                val contentView = LayoutInflater.from(fragment.context).inflate(R.layout.profile_location_pop_layout, null)
                val llLocationFullName = contentView.findViewById<View>(R.id.llLocationFullName) as ViewGroup
                val tvLocationName = contentView.findViewById<View>(R.id.tvLocationName) as TextView
                tvLocationName.text = if (isClickShowMoreIcon) {
                    data.element.personLocation
                } else {
                    data.element.notLocationReason
                }
                val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popupWindow.animationStyle = R.anim.pop_out_top_to_bottom //动画效果
                popupWindow.isTouchable = true
                popupWindow.isOutsideTouchable = true


                val array = intArrayOf(0, 0)
                fragment.mBinding?.tvLocation?.getLocationOnScreen(array)

                // Two-phase display: the popup is first shown at the raw screen position of
                // tvLocation so its content gets laid out. This posted block runs after that
                // layout, when llLocationFullName has a real measured height, and re-shows the
                // popup at the corrected position.
                tvLocationName.post {
                    //在这方法里被调用获取高度、宽度等事件。
                    val tvLocationNameMeasuredHeight: Int = tvLocationName.measuredHeight
                    KyLog.et("devlog111", "post>>>>$tvLocationNameMeasuredHeight")
                    // If the user already dismissed the popup before the post ran, it stays
                    // closed. Without this check the popup would reappear uninvited.
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                        llLocationFullName.visibility = View.VISIBLE
                        tvLocationName.visibility = View.VISIBLE
                        //上方空间不足时改为显示在定位文字下方
                        var isAdd = true
                        // The popup goes above the location text, offset by its own height. For
                        // example, with the text at y=300 and a popup height of 120, the popup
                        // sits at y=180. If that would reach the top edge (y <= 0), it drops below
                        // the text instead.
                        var y = array[1] - llLocationFullName.measuredHeight
                        if (y <= 0) {
                            y = array[1] + (fragment.mBinding?.tvLocation?.measuredHeight ?: 0)
                        } else {
                            isAdd = false
                        }
                        // isAdd true means the popup is placed below the text, so the background
                        // switches to the variant whose pointer faces the other way.
                        llLocationFullName.setBackgroundResource(if (isAdd) R.mipmap.profile_location_no_data_popp else R.mipmap.profile_location_no_data_popp_b)
                        popupWindow.showAtLocation(fragment.mBinding?.tvLocation, Gravity.NO_GRAVITY, array[0], y)
                    }
                }

                // The first show must happen before the posted block runs. The block only
                // repositions a popup that is still showing.
                popupWindow.showAtLocation(fragment.mBinding?.tvLocation, Gravity.NO_GRAVITY, array[0], array[1])

                tvLocationName.setOnClickListener { popupWindow.dismiss() }

            } else {
                if (data.element.cameraPermissionFlagNew != null && data.element.cameraPermissionFlagNew!!) {
                    if (ViewClickUtil.isFastDoubleClick(itemView)) {
                        ClickTracker.trackViewOnClick(itemView)
                        return
                    }
                    // liveLocationFlag true, or a missing or blank cameraIndexCode, leads to the
                    // "no monitor info" warning. The check reads statsIndex.cameraIndexCode, but
                    // the direct playback below passes data.element.cameraIndexCode.
                    if (!liveLocationFlag && statsIndex?.cameraIndexCode != null && !TextUtils.isEmpty(statsIndex.cameraIndexCode.toString())) {
                        //非总部人员直接播放监控视频
                        if (data.element.notHeadquartersFlag != null && data.element.notHeadquartersFlag!!) {
                            PluginService.getService(ISiteService::class.java)
                                .playLiveHikVideoByCameraId(fragment.activity, data.element.cameraIndexCode.toString())
                            ClickTracker.trackViewOnClick(itemView)
                            return
                        }
                        //其他人员通过工作应用查看监控
                        val jsonObject = JSONObject()
                        // The whole ContactPersonData is serialized as bizParam for the work app.
                        jsonObject["bizParam"] = data.element
                        PluginService.getService(IWorkService::class.java)
                            .startWorkApp("5dc1aa4eacc1450e9bddd835f3c1045d", jsonObject.toJSONString())
                        ClickTracker.trackViewOnClick(itemView)
                        return
                    }
                    ToastUtil.showWarn("未获取到监控信息!")
                    ClickTracker.trackViewOnClick(itemView)
                    return
                }
                KyLog.e("ProfileCardFragment", "无查看监控权限！", true)
            }

            ClickTracker.trackViewOnClick(itemView)
        }
    }

    /**
     * Empty, "暂无数据" and "未绑定" all count as no content.
     */
    private fun isWorkingContentEmpty(str: String?): Boolean {
        return TextUtils.isEmpty(str)|| TextUtils.equals(str, "暂无数据") || TextUtils.equals(str, "未绑定")
    }

    //切换横向单行/纵向两行显示
    private fun setLayoutOrientation(isHorizontal: Boolean, linearLayout: LinearLayout?, textView: TextView?, isLocationLayout: Boolean) {
        // Horizontal means a 36dp single-line row. Vertical means a 66dp row with a 32dp two-line
        // text. Location rows use RelativeLayout params and also resize the "more" icon. Other
        // rows use LinearLayout params. Passing the wrong isLocationLayout will fail the casts.
        if (isHorizontal) {
            linearLayout?.orientation = LinearLayout.HORIZONTAL
            (linearLayout?.layoutParams as LinearLayout.LayoutParams).height = KyDisplayUtil.dp2px(36f)
            if (isLocationLayout) {
                val showMoreParams = mBinding?.llShowMoreLocation?.layoutParams as RelativeLayout.LayoutParams
                showMoreParams.height = KyDisplayUtil.dp2px(16f)
                showMoreParams.rightMargin = KyDisplayUtil.dp2px(10f)
                val textParams = textView?.layoutParams as RelativeLayout.LayoutParams
                // Margins are reset so values left from the vertical layout do not carry over.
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
     * Location is clickable only with a real location string (not empty, "暂无数据" or "未绑定") and
     * cameraPermissionFlag set to true. This uses cameraPermissionFlag, not
     * cameraPermissionFlagNew, which the click handler checks.
     */
    private fun canClickLocation(personData: ContactPersonData?): Boolean {
        return personData != null && !TextUtils.isEmpty(personData.personLocation)
                && !TextUtils.equals(personData.personLocation, "暂无数据")
                && !TextUtils.equals(personData.personLocation, "未绑定")
                && personData.cameraPermissionFlag != null && personData.cameraPermissionFlag!!
    }

    /**
     * An empty string is not treated as empty here, unlike isWorkingContentEmpty. Only null and
     * the two placeholder strings count.
     */
    private fun isSitePerSonLocationEmpty(personLocation: String?): Boolean {
        return personLocation == null || TextUtils.equals(personLocation, "暂无数据") || TextUtils.equals(personLocation, "未绑定")
    }
}
