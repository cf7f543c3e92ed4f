package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.EmployeeInfo
import com.sysarix.kuansheng.profile.net.res.PermissionInfo
import com.sysarix.kuansheng.profile.net.res.PersonDataBaseInfo
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class ProfileCardSplittingFragment : BaseFragment() {

    var imUserId: Long? = null
    private var isEyeOpened: Boolean = false
    var mBinding: FragmentProfileCardBinding? = null

    private var salaryValue: String? = null

    /** 勋章数量 */
    private fun updateMetalCountView(personDetailInfo: PersonDataBaseInfo?) {
        val medal = personDetailInfo?.medal

        // Three cases: a count with a head code tries an image label, a count alone shows text,
        // and no count shows the default entrance icon.
        if (medal?.employeeMedalTotal != null && medal.employeeMedalTotal!! > 0 && !TextUtils.isEmpty(medal.headCode)) {
            mBinding?.ivMetalLabel?.visibility = View.VISIBLE
            mBinding?.employeeMetalCountParent?.visibility = View.GONE
            mBinding?.ivMetalEmpty?.visibility = View.GONE

            // If the medal service cannot set a label for this head code, the text count is shown
            // beside it instead.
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
        mBinding?.metalLabelIconParent?.setOnClickListener {
            personDetailInfo?.employeeInfo?.apply {
                // Navigation needs imUserId; while it is null the tap is only tracked.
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

        employeeInfo?.birthdayYearMonth?.let {
            // An empty birthday string hides the row just as a null one does.
            mBinding?.birthdayParent?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mBinding?.tvBirthdayValue?.text = it
        } ?: run {
            mBinding?.birthdayParent?.visibility = View.GONE
        }

        val workingYearStr = employeeInfo?.workingYearsStr
        // When workingYearsStr is null this still builds "null（不含示例集团）", but the string is only
        // used inside the non-empty branch below, so it is never shown.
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

            // Only the trailing note is restyled; the years text keeps the TextView's own look.
            // The span runs from the note's start to the end, so with years "5年" it covers
            // characters 2 through 10.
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

            val layoutParams = mBinding?.tvFuLiValue?.layoutParams as LinearLayout.LayoutParams
            val margins2 = KyDisplayUtil.dp2px(2f)

            mBinding?.tvFuLiValue?.layoutParams = layoutParams
            layoutParams.setMargins(0, margins2, 0, 0)

            // The value, the eye icon and the whole row share one handler, so a tap on any of them
            // toggles the same state.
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

            // The salary is fetched once hidden (false) when the row appears, so that a later tap
            // can usually reveal it from salaryValue.
            requestXinZiInfo(employeeInfo, false)
        } else {
            mBinding?.fuLiParent?.visibility = View.GONE
        }
    }

    private fun onFuLiClickListener(view: View, layoutParams: LinearLayout.LayoutParams, margins2: Int, employeeInfo: EmployeeInfo?) {
        // Taps within 500 ms on the same view are dropped, so a quick double tap cannot show and
        // then hide the salary again.
        if (ViewClickUtil.isFastDoubleClick(view, 500)) {
            return
        }
        employeeInfo?.let {
            if (!isEyeOpened) {
                // A salary already loaded is shown straight away and the state flips to open; only
                // when nothing is cached does a request go out, and that path does not set
                // isEyeOpened here.
                if (!TextUtils.isEmpty(salaryValue)) {
                    mBinding?.tvFuLiValue?.text = salaryValue
                    mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_invisible)
                    isEyeOpened = true
                    return
                }
                requestXinZiInfo(it, true)
            } else {
                isEyeOpened = false
                // Hiding restores the 2dp top margin before masking, so the row keeps the same
                // spacing it had when it was first shown.
                layoutParams.setMargins(0, margins2, 0, 0)
                mBinding?.tvFuLiValue?.layoutParams = layoutParams
                mBinding?.tvFuLiValue?.text = "****"
                mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_visible)
            }
        }
    }

}
