package com.sysarix.kuansheng.profile.ui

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
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.net.res.ContactPersonData
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.api.ISiteService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

class ProfileCardFragment : BaseFragment() {

    private var mBinding: FragmentProfileCardBinding? = null

    private var personDetailInfo: PersonDetailInfo? = null

    private fun updateLocationMoreLayout1(isChanged: Boolean) {
        // A true isChanged always hides the "more" indicator. Otherwise ProfileCardManager
        // decides, given the text view and mode 1.
        if (isChanged || !ProfileCardManager.isShowMoreIcon(mBinding?.tvLocation!!, 1)) {
            mBinding?.llShowMoreLocation?.visibility = View.GONE
        } else {
            mBinding?.llShowMoreLocation?.visibility = View.VISIBLE
        }
    }

    private fun updateLocationMoreLayout2(isChanged: Boolean) {
        // Same as updateLocationMoreLayout1 but passes mode 2 to ProfileCardManager.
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
        // A placeholder location that has a reason attached opens the popup to show that reason
        // instead of starting the camera flow.
        val isEmpty =
            TextUtils.equals(personData.personLocation, "暂无数据")
                    && !TextUtils.isEmpty(personData.notLocationReason)
        // The full-name popup is only offered when a real location is cut off, which is when the
        // "more" indicator is visible.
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

            // Runs after that first layout pass, when llLocationFullName.measuredHeight is valid
            // and can be used to place the popup.
            tvLocationName.post {
                KyLog.et("jdoe111", "post>>>>${tvLocationName.measuredHeight}")
                // Repositions only if the popup is still open, so a popup the user already
                // dismissed is not shown again.
                if (mPopupWindow.isShowing) {
                    mPopupWindow.dismiss()
                    llLocationFullName.visibility = View.VISIBLE
                    tvLocationName.visibility = View.VISIBLE
                    // 上方空间不足时显示在文字下方
                    val isChanged = location[1] - llLocationFullName.measuredHeight <= 0
                    // With the text at y=300 and a popup 120 high, the popup goes at 180, just
                    // above the text. At y=80, 80-120 <= 0, so it goes at 80 plus the text height,
                    // below it.
                    val yPos =
                        if (isChanged) location[1] + (mBinding?.tvLocation?.measuredHeight ?: 0) else location[1] - llLocationFullName.measuredHeight
                    // The background is swapped along with the position, one image for above the
                    // text and one for below.
                    llLocationFullName.setBackgroundResource(
                        if (isChanged) R.mipmap.profile_location_no_data_popp else R.mipmap.profile_location_no_data_popp_b
                    )
                    mPopupWindow.showAtLocation(mBinding?.tvLocation, Gravity.NO_GRAVITY, location[0], yPos)
                }
            }
            // Shown first at the text's own screen position so the content view gets laid out and
            // measured; the posted block then moves it to its final position.
            mPopupWindow.showAtLocation(mBinding?.tvLocation, Gravity.NO_GRAVITY, location[0], location[1])

            // 点击事件处理
            tvLocationName.setOnClickListener {
                mPopupWindow.dismiss()
            }

        } else {
            // Without the permission flag a location tap does nothing visible; it is only logged.
            if (personData.cameraPermissionFlagNew != null && personData.cameraPermissionFlagNew == true) {
                // Repeated fast taps are dropped so the video or work app is not started twice.
                if (ViewClickUtil.isFastDoubleClick(view)) {
                    return
                }
                // Subordinate sites and contacts with no camera code get a warning instead of a
                // video.
                if (isSiteSubordinate || contactInfoVO.cameraIndexCode == null || TextUtils.isEmpty(
                        contactInfoVO.cameraIndexCode.toString()
                    )
                ) {
                    ToastUtil.showWarn("未获取到监控信息!")
                } else {
                    // Only the non-headquarters flag decides the route. Those contacts play the
                    // camera directly; everyone else opens the work app with personData as
                    // bizParam.
                    if (personData.notHeadquartersFlag != null && personData.notHeadquartersFlag == true) {
                        PluginService.getService(ISiteService::class.java)
                            .playLiveHikVideoByCameraId(
                                activity, personData.cameraIndexCode.toString()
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
     * True only when the location is non-empty, is neither placeholder, and the camera permission
     * flag is true. Missing detail info yields false.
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
     * Null and the two placeholder strings count as empty. An empty string does not.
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
     * A null item counts as empty, the same as a null or placeholder workingContent.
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
        // Horizontal means a 36dp row with single-line text. Vertical means a 66dp block with at
        // most two lines. layout must carry LinearLayout.LayoutParams, and for the location layout
        // textView and llShowMoreLocation must carry RelativeLayout.LayoutParams, or the casts
        // throw.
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
            // textView is non-null here because the cast above would have thrown on null.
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
        // Button state depends only on friendRelation. A null resDataObj passes null through.
        setFriendShow(resDataObj?.friendRelation)
    }
}
