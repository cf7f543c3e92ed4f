/*
 * Binds one salary history record to a list row. It fills in the date, the raise and the amount,
 * then picks a label, a background and a text colour from the operation type. For salary
 * adjustment applications it picks them from the salary type instead. It shows the post-change
 * salary either in plain form or behind a masked placeholder. Tapping the eye area toggles the
 * amount, and a masked value is decoded through getSalaryDecodeInfo and cached in the item's
 * decodeSalary so that later taps reuse it. Each bind resets the item's salaryVisible flag, and
 * salaryValue.tag records which item the row's views currently show.
 */
package com.sysarix.kuansheng.profile.ui.salary

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.torrelia.xfyun.speech.util.StringUtil
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.SalaryInfoItemBinding
import com.sysarix.kuansheng.profile.net.res.DecodeSalaryReq
import com.sysarix.kuansheng.profile.net.res.SalaryInfoItem
import com.sysarix.kuansheng.profile.net.service.ProfileCardRepository
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

/**
 * 自定义 Binder
 */
class SalaryListBinder(
    var context: Context,
    var employeeNumber: String?
) :
    BaseItemViewBinder<SalaryInfoItem, SalaryInfoItemBinding>() {

    /**
     * String codes compared against item.operationType in onBindViewHolder, so a numeric 10 from
     * the server would not match "10".
     */
    companion object {
        //入职
        @JvmStatic
        val TYPE_RU_ZHI = "10"

        //转正
        @JvmStatic
        val TYPE_BECOME_REGULAR = "20"

        //调薪申请
        @JvmStatic
        val TYPE_SALARY_ADJUSTMENT_APPLICATION = "30"

    }

    /**
     * 和接口有关的请求放在仓库中
     */
    private val repository = ProfileCardRepository()

    override fun onBindViewHolder(
        binding: SalaryInfoItemBinding, item: SalaryInfoItem, position: Int
    ) {
        binding.apply {
            salaryYear.text = item.entryYear
            salaryDate.text = item.entryMonth
            // A null value shows "无"; otherwise a percent sign is appended, so 5 becomes "5%".
            increaseRange.text =
                if (item.changeSalaryIncrease == null) "无" else "${item.changeSalaryIncrease}%"
            adjustAmountValue.text =
                if (item.salary == null) "无" else "${item.salary}"

            val operationType = item.operationType
            // Row views are recycled, so the middle section is made visible again on every bind;
            // only the entry type hides it.
            middleSecondContent.visibility = View.VISIBLE
            // Operation types other than these three codes leave the label, background and colour
            // unchanged.
            when (operationType) {
                TYPE_RU_ZHI -> {
                    salaryTypeContent.setBackgroundResource(R.drawable.shape_salary_type_ru_zhi)
                    tvSalaryType.text = "入职薪资"
                    tvSalaryType.setTextColor(ContextCompat.getColor(context,R.color.color_FF7972EF))
                    middleSecondContent.visibility = View.GONE
                }

                TYPE_BECOME_REGULAR -> {
                    salaryTypeContent.setBackgroundResource(R.drawable.shape_salary_type_ru_zhi)
                    tvSalaryType.text = "转正调薪"
                    tvSalaryType.setTextColor(ContextCompat.getColor(context,R.color.color_FF7972EF))
                }

                TYPE_SALARY_ADJUSTMENT_APPLICATION -> {
                    // Code "10" reuses the regular-employee style, codes "20" to "40" share one
                    // drawable and colour, and "50" has its own. Other codes set nothing.
                    when (item.salaryType) {
                        "10" -> {
                            salaryTypeContent.setBackgroundResource(R.drawable.shape_salary_type_ru_zhi)
                            tvSalaryType.text = "转正调薪"
                            tvSalaryType.setTextColor(ContextCompat.getColor(context,R.color.color_FF7972EF))
                        }

                        "20" -> {
                            salaryTypeContent.setBackgroundResource(R.drawable.shape_salary_type_jin_sheng)
                            tvSalaryType.text = "晋升调薪"
                            tvSalaryType.setTextColor(ContextCompat.getColor(context,R.color.color_FF0CB84B))
                        }

                        "30" -> {
                            salaryTypeContent.setBackgroundResource(R.drawable.shape_salary_type_jin_sheng)
                            tvSalaryType.text = "调岗调薪"
                            tvSalaryType.setTextColor(ContextCompat.getColor(context,R.color.color_FF0CB84B))
                        }

                        "40" -> {
                            salaryTypeContent.setBackgroundResource(R.drawable.shape_salary_type_jin_sheng)
                            tvSalaryType.text = "加薪"
                            tvSalaryType.setTextColor(ContextCompat.getColor(context,R.color.color_FF0CB84B))
                        }

                        "50" -> {
                            salaryTypeContent.setBackgroundResource(R.drawable.shape_salary_type_jiang_ji)
                            tvSalaryType.text = "降薪"
                            tvSalaryType.setTextColor(ContextCompat.getColor(context,R.color.color_FFFF6E70))
                        }
                    }
                }
            }


            // A null or empty mask means afterSalary can be shown directly, with no decode
            // request.
            val noNeedDecode = item.afterSalaryMask.isNullOrEmpty()
            // The callback in the click handler compares this tag by identity to find out whether
            // the row still shows this item.
            salaryValue.tag = item
            if (noNeedDecode) {
                item.salaryVisible = true
                // A null or empty afterSalary is passed to formatNumber as an empty string.
                salaryValue.text =
                    "￥" + StringUtil.formatNumber("${if (item.afterSalary.isNullOrEmpty()) "" else item.afterSalary}")
                // Nothing is masked here, so both the eye icon and its tap area are removed.
                iconEye.background = null
                llEyesContent.visibility = View.GONE
            } else {
                // Masked rows always start hidden on bind, even when decodeSalary already holds a
                // value from an earlier decode.
                item.salaryVisible = false
                salaryValue.text = context.getString(R.string.four_xin)
                iconEye.background =
                    context.getDrawable(R.mipmap.icon_salary_list_eye_close)
                llEyesContent.visibility = View.VISIBLE
            }

            // The listener is replaced on every bind and captures this bind's item and
            // noNeedDecode.
            llEyesContent.setOnClickListener() {
                // Rapid repeated taps are dropped, which keeps a second decode request from
                // starting while one is pending.
                if (ViewClickUtil.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                val salaryVisible = item.salaryVisible
                // The branches are checked in a fixed order: hide if visible, show plain if
                // unmasked, show the cached decode, and only then request a decode.
                if (salaryVisible) {
                    item.salaryVisible = false
                    salaryValue.text = context.getString(R.string.four_xin)
                    iconEye.background =
                        context.getDrawable(R.mipmap.icon_salary_list_eye_close)
                } else if (noNeedDecode) {
                    item.salaryVisible = true
                    salaryValue.text =
                        "￥" + StringUtil.formatNumber("${if (item.afterSalary.isNullOrEmpty()) "" else item.afterSalary}")
                    iconEye.background =
                        context.getDrawable(R.mipmap.icon_salary_list_eye_open)
                } else if (!item.decodeSalary.isNullOrEmpty()) {
                    item.salaryVisible = true
                    salaryValue.text =
                        "￥" + StringUtil.formatNumber(item.decodeSalary ?: "")
                    iconEye.background =
                        context.getDrawable(R.mipmap.icon_salary_list_eye_open)
                } else {
                    // The decode runs asynchronously, so the row stays hidden until onSuccess
                    // arrives.
                    getSalaryDecodeInfo(
                        item.afterSalaryMask ?: "",
                        object : OnResponseListener {
                            // The callback writes to salaryValue and iconEye from this bind. If
                            // the row is rebound to another item before it returns, only the
                            // decoded value is stored on the item and the views are left alone.
                            override fun onSuccess(xinZi: Any?) {
                                // A null or empty response shows a warning toast, and nothing is
                                // stored or shown.
                                if (!xinZi?.toString().isNullOrEmpty()) {
                                    item.decodeSalary = "${xinZi}"
                                    if (salaryValue.tag === item) {
                                        item.salaryVisible = true
                                        salaryValue.text =
                                            "￥" + StringUtil.formatNumber(item.decodeSalary ?: "")
                                        iconEye.background =
                                            context.getDrawable(R.mipmap.icon_salary_list_eye_open)
                                    }
                                } else {
                                    ToastUtil.showWarn("解密失败，数据为空！")
                                }
                            }

                            override fun onFailure(code: Int, msg: String?) {
                                // A failure without a message shows no toast.
                                msg?.let { ToastUtil.showWarn(it) }
                            }
                        })
                }
            }
        }
    }

    /**
     * Builds the decode request with fixed field and button labels. A null employeeNumber is sent
     * as an empty dataId.
     */
    private fun getSalaryDecodeInfo(afterSalaryMask: String, onResponseListener: OnResponseListener?) {
        val decodeSalaryReq = DecodeSalaryReq()
        decodeSalaryReq.apply {
            fieldName = "ynSalaryAll"
            fieldContent = afterSalaryMask
            dataId = employeeNumber ?: ""
            fieldNameStr = "应发工资"
            buttonName = "应发工资查询"
        }
        // The request runs in the scope that CommonHelper derives from the binder's context.
        request(
            CommonHelper.getScope(context),
            { repository.getXinZiInfoDecode(decodeSalaryReq) }
        ) {
            setOnSuccess {
                onResponseListener?.onSuccess(it)
            }
            // Failures with a null code are not passed on, so the listener gets no callback at
            // all.
            setOnFailed { code, msg ->
                code?.let { onResponseListener?.onFailure(code, msg) }
            }
            setOnComplete {
            }
        }
    }

}
