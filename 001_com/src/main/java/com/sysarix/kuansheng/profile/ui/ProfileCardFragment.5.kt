package com.sysarix.kuansheng.profile.ui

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
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment

class ProfileCardFragment : BaseFragment() {

    internal var mBinding: FragmentProfileCardBinding? = null
    internal  lateinit var viewModel: ProfileCardViewMode
    internal var personDetailInfo: PersonDetailInfo? = null

    private var isEyeOpened = false
    private var isSpecialFocus = false
    private var isOnXinZiClick = false
    private var isWhiteTop = false
    private var salaryValue: String? = null


    private fun initSensitiveTimeInfo(contactItem: PersonDetailInfo) {
        //生日
        contactItem.contactDetailInfoVO?.birthdayYearMonth?.let {
            // The row shows only for a non-empty value; a null birthday skips this block and
            // leaves the row's visibility as laid out.
            mBinding?.birthdayParent?.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mBinding?.tvBirthdayValue?.text = it
        }

        //社会（工作）年限
        val socialWorkYear = contactItem.contactDetailInfoVO?.workingYearsStr
        // When socialWorkYear is null, string concatenation yields "null（不含蓝湾公司）", but the
        // emptiness check below hides the row in that case.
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
                        // A detached fragment has no context, so the colour becomes null and the
                        // span keeps the text's own colour.
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                com.sysarix.kuasheng.common.ui.R.color.color_grey_999999
                            )
                        )
                    },
                    null
                )
            // The suffix is always appended last, so indexOf finds it at the end; e.g.
            // "5年（不含蓝湾公司）" gives start 2 and the span covers the greyed 16sp suffix only.
            val start = salaryContent.indexOf("（不含蓝湾公司）")
            ssb.setSpan(span, start, salaryContent.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            mBinding?.tvWorkYearValue?.text = ssb
        } else {
            mBinding?.workYearsParent?.visibility = View.GONE
        }
    }

    private fun initSensitiveSalary(contactDetailInfoVO: ContactDetailInfoVO?) {
        //薪资
        contactDetailInfoVO?.let {
            if (contactDetailInfoVO.shouldSalaryFlag == true) {
                mBinding?.fuLiParent?.visibility = View.VISIBLE
                val param = (mBinding?.tvFuLiValue?.layoutParams as LinearLayout.LayoutParams)
                val margins2 = KyDisplayUtil.dp2px(2F)
                mBinding?.tvFuLiValue?.layoutParams = param
                param.setMargins(0, margins2, 0, 0)
                // All three listeners capture the same param and margins2, so every path toggles
                // the same layout params.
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

    private fun onFuLiClickListener(
        param: LinearLayout.LayoutParams,
        margins2: Int,
        contactDetailInfoVO: ContactDetailInfoVO?,
        view: View
    ) {
        // Three views share this handler, so one tap can reach it more than once; taps within 500
        // ms on the same view are dropped to avoid toggling twice.
        if (ViewClickUtil.isFastDoubleClick(view, 500)) {
            return
        }
        contactDetailInfoVO?.let {
            if (!isEyeOpened) {
                // A cached non-empty value is shown directly; an empty cache falls through to a
                // fresh request, so a failed preload is retried on tap.
                if (!TextUtils.isEmpty(salaryValue)) {
                    mBinding?.tvFuLiValue?.text = salaryValue
                    mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_invisible)
                    isEyeOpened = true
                    return
                }
                //请求综合月薪 信子
                requestXinZiInfo(contactDetailInfoVO, true)
            } else {
                // Closing the eye restores the top margin and the masked text; the same param
                // object is reused, so the margin set here is the one the view already holds.
                isEyeOpened = false
                param.setMargins(0, margins2, 0, 0)
                mBinding?.tvFuLiValue?.layoutParams = param
                mBinding?.tvFuLiValue?.text = "****"
                mBinding?.imgFuLiIcon?.setBackgroundResource(R.mipmap.fu_li_visible)
            }
        }
    }

    private fun requestXinZiInfo(
        contactDetailInfoVO: ContactDetailInfoVO?,
        isOnXinZiClickEvent: Boolean
    ) {
        // The flag is stored on the fragment, not passed through the callback, so a later request
        // overwrites it; initFuLiValueVisible reads whatever the latest request set.
        isOnXinZiClick = isOnXinZiClickEvent
        contactDetailInfoVO?.let {
            viewModel.getSalaryInfo(contactDetailInfoVO.employeeId, object : OnResponseListener {
                override fun onSuccess(dataObject: Any?) {
                    (dataObject as MutableList<ProfileCardSalaryInfo>?)?.run {
                        if (this.isNotEmpty()) {
                            val profileCardSalaryInfo = this[0]
                            // ynSalaryAll is read before the mask check; when a mask is present
                            // the shown value comes from the decode call instead, but an empty
                            // ynSalaryAll still short-circuits to the "no data" path.
                            val salary = profileCardSalaryInfo.ynSalaryAll
                            // "10" marks age requirement met and at least two months of
                            // employment; the month label is then appended, e.g. "8000（3月）" for
                            // salary "8000" and salaryMonth "3月".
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
     * Always caches the value so a later eye tap can show it without a new request, but only
     * touches the views when the request came from a tap; the silent preload at setup leaves the
     * masked text in place.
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
        // A null personDetailInfo or follower counts as not followed, so the add-focus icon is
        // shown.
        isSpecialFocus = personDetailInfo?.follower == true
        if (isSpecialFocus) {
            mBinding?.topBar?.setIv1RightIconRes(R.mipmap.icon_special_focus2) {
                showDeleteFocusComfirmDialog()
            }
        } else {
            // The unfollowed icon variant depends on whether the top bar is in its white state.
            mBinding?.topBar?.setIv1RightIconRes(if (isWhiteTop) R.mipmap.icon_unfocuse_up else R.mipmap.icon_unfocuse) {
                addSpecialFocus()
            }
        }
    }



}
