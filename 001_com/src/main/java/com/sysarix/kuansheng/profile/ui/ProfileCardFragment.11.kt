package com.sysarix.kuansheng.profile.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

class ProfileCardFragment : BaseFragment() {
    var mBinding: FragmentProfileCardBinding? = null
    var imUserId: Long? = null
    private var localAddressReportTime: String? = null
    private var localDestination: String? = null
    lateinit var viewModel: ProfileCardViewMode
    /**
     * The result is delivered via callback, and every outcome ends in setDestination, so the
     * location row is always updated either way.
     */
    private fun getLocation(personDetailInfo: PersonDetailInfo?) {
        viewModel.getLocation(
            personDetailInfo?.contactDetailInfoVO?.imUserId,
            object : OnResponseListener {
                override fun onSuccess(data: Any?) {
                    // Data is serialized and parsed back into LocationInfo, so any map-shaped
                    // payload with matching keys is accepted.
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
                            // A blank server address falls back to the cached local destination
                            // and time, the same as a null response or a failure, while the icon
                            // and colour switch to the unreported style.
                            setDestination(localDestination, localAddressReportTime)
                        } else {
                            mBinding?.tvWorkLocation?.setTextColor(
                                resources.getColor(R.color.color_ffd200)
                            )
                            mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3_dianxin)
                            // Only a non-blank server address replaces the local values; the
                            // highlight colour and the other icon mark it as reported.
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

                // A failed request shows the same fallback as a missing address, so the row never
                // stays empty just because the request failed.
                override fun onFailure(code: Int, msg: String?) {
                    mBinding?.tvWorkLocation?.setTextColor(
                        resources.getColor(R.color.color_ad_ff)
                    )
                    mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                    setDestination(localDestination, localAddressReportTime)
                }
            })
    }

    private fun setDestination(destination: String?, addressReportTime: String?) {
        if (!TextUtils.isEmpty(destination)) {
            mBinding?.layoutWorkLocation?.visibility = View.VISIBLE
            var currentDestination = destination
            if (!TextUtils.isEmpty(addressReportTime)) {
                // The report time is appended straight after the address with no separator, so the
                // label reads as one run of text.
                currentDestination = "$currentDestination$addressReportTime"
            }
            mBinding?.tvWorkLocation?.text = currentDestination
            mBinding?.tvWorkLocation?.setOnClickListener { v ->
                val inflater = LayoutInflater.from(context)
                val nameLayout: View = inflater.inflate(R.layout.profile_card_location_pop, null)
                val nameIconLayout = nameLayout.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView)
                nameIconLayout.setBackgroundResource(R.mipmap.profile_white_work_location_pop)
                val nameTv = nameLayout.findViewById<TextView>(R.id.profileCardNamePopTxt)
                nameTv.setTextColor(ContextCompat.getColor(AppGlobals.get(), R.color.black))
                // Copies whatever the label shows at tap time, so the popup matches the latest
                // setDestination result and not the text present when the listener was set.
                nameTv.text = mBinding?.tvWorkLocation?.text
                // Width is the screen width less 32dp, and the final true makes the popup
                // focusable, so a back press or outside tap closes it.
                val mPopWindow = PopupWindow(
                    nameLayout,
                    KyDisplayUtil.getScreenWidth(activity) - KyDisplayUtil.dp2px(32f),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                //动画效果 从上到下
                mPopWindow.animationStyle = R.anim.pop_out_top_to_bottom
                mPopWindow.isTouchable = true
                mPopWindow.isOutsideTouchable = true
                // The -1 and -28 offsets pull the popup slightly left and up so it sits over the
                // anchor line.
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
            // INVISIBLE rather than GONE keeps the row's space, so the surrounding layout does not
            // shift when there is no address.
            mBinding?.layoutWorkLocation?.visibility = View.INVISIBLE
        }
    }

    private fun updateMetalCountView(personDetailInfo: PersonDetailInfo?) {

        // A null or zero total takes the empty-medal branch, which shows the entrance icon instead
        // of a count.
        if (personDetailInfo?.employeeMedalTotal != null && personDetailInfo.employeeMedalTotal!! > 0) {
            val lightMedalCodes = personDetailInfo.contactDetailInfoVO?.lightMedalCodes
            //有勋章类型code
            if (ListUtil.listEmpty(lightMedalCodes).not()) {
                mBinding?.ivMetalLabel?.visibility = View.VISIBLE
                // Count and empty icon are hidden first and the count is restored only when no
                // badge is drawn, so the two never show at once.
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
            // The click is wired in both branches, but navigation only happens when the contact
            // has an imUserId; otherwise the tap does nothing.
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

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_card
    }

}
