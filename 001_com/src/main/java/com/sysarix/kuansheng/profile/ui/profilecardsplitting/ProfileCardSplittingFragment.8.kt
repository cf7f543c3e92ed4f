package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardOfficeInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import java.io.Serializable

class ProfileCardSplittingFragment : BaseFragment() {
    /**
     * IM userId
     */
    private var imUserId: Long? = null

    /**
     * 无法获取到位置时，就使用已缓存的本地打卡位置信息
     */
    private var localDestination: String? = null
    private var localAddressReportTime: String? = null

    lateinit var viewModel: ProfileCardSplittingViewMode
    var mBinding: FragmentProfileCardBinding? = null
    var personDetailInfo: PersonDataBaseInfo? = null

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
                // The untyped result is round-tripped through JSON so that any map or object shape
                // the view model returns can be read as LocationInfo.
                locationInfo = GsonUtils.fromJson(data.toJson(), LocationInfo::class.java)
                // A parsed record without an address is treated the same as no record, so a live
                // report time is never shown without its address.
                if(TextUtils.isEmpty(locationInfo?.address)){
                    mBinding?.tvWorkLocation?.setTextColor(resources.getColor(R.color.color_ad_ff))
                    mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                    setDestination(localDestination,localAddressReportTime)
                }else{
                    //使用打卡位置
                    mBinding?.tvWorkLocation?.setTextColor(resources.getColor(R.color.color_ffd200))
                    // The highlighted colour and icon mark that the shown address came from the
                    // live check-in rather than the cached one.
                    mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3_dianxin)
                    setDestination(locationInfo?.address,locationInfo?.addressReportTime)
                }
            }

            // On failure the cached values are shown, so the card matches the empty-result case.
            override fun onFailure(code: Int, msg: String?) {
                mBinding?.tvWorkLocation?.setTextColor(resources.getColor(R.color.color_ad_ff))
                mBinding?.ivWorkLocation?.setImageResource(R.mipmap.ic_work_status_location3)
                setDestination(localDestination,localAddressReportTime)
            }
        })

    }

    /**
     * With no destination, the row is made INVISIBLE rather than GONE, so it keeps its space in
     * the layout.
     */
    private fun setDestination(destination: String?, addressReportTime: String?) {
        if (TextUtils.isEmpty(destination)) {
            mBinding?.layoutWorkLocation?.visibility = View.INVISIBLE
        } else {
            mBinding?.layoutWorkLocation?.visibility = View.VISIBLE
            // The report time is appended with no separator, for example an address "A" and a time
            // "10:00" show as "A10:00".
            var destination = destination
            if (!TextUtils.isEmpty(addressReportTime)) {
                destination += addressReportTime
            }
            mBinding?.tvWorkLocation?.text = destination
            // The listener is replaced on each call, so the popup always shows the text set most
            // recently.
            mBinding?.tvWorkLocation?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    val popView = LayoutInflater.from(this@ProfileCardSplittingFragment.context).inflate(R.layout.profile_card_location_pop, null)
                    popView.findViewById<LinearLayout>(R.id.iconProfileCardNamePopRootView).setBackgroundResource(R.mipmap.profile_white_work_location_pop)
                    val tvName = popView.findViewById<TextView>(R.id.profileCardNamePopTxt)
                    tvName.setTextColor(ContextCompat.getColor(AppGlobals.get(), R.color.black))
                    // The popup reads the label's current text, so it shows the address together
                    // with the appended time.
                    tvName.text = mBinding?.tvWorkLocation?.text
                    // The popup is as wide as the screen minus 32dp and is focusable, so a tap
                    // outside or on the back key closes it.
                    val popWindow = PopupWindow(popView, KyDisplayUtil.getScreenWidth(activity) - KyDisplayUtil.dp2px(32f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popWindow.animationStyle = R.anim.pop_out_top_to_bottom
                    popWindow.isTouchable = true
                    popWindow.isOutsideTouchable = true
                    // The offsets shift the popup one pixel left and 28 pixels up from the divider
                    // line so that it overlaps the row.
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
                // Only a positive average shows the score row. When employeeAppraise is null, the
                // row keeps whatever visibility it already had.
                if (it.totalAvg > 0) {
                    mBinding?.rlProfileScore?.visibility = View.VISIBLE
                    mBinding?.scoreView?.setScore(it.totalAvg)
                    it.totalCount?.let { mBinding?.scoreView?.setNumberOfGrader(it.toLong()) }
                } else {
                    mBinding?.rlProfileScore?.visibility = View.GONE
                }
            }
        }
        // The click listener is set even when the row is hidden. It does nothing until imUserId is
        // set.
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
        // For the own account the row stays visible and keeps any listener set earlier. For others
        // the listener is removed before the row is hidden.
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
            // An empty code and the literal "未绑定" both count as not bound. In that case the code
            // text is cleared and a 15dp scan icon with "去绑定" is shown.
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
            // When there is no office info, only the code text is cleared. The change label and
            // icon keep their previous state.
            mBinding?.tvStationCode?.text = ""
        }

    }

    /**
     * 判断是否是用户自己账号
     */
    private fun isSelfAccount(): Boolean {
        return false
    }


}
