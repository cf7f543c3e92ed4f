/*
 * Binds one career-history entry into a timeline row, choosing its type label, colour, badge
 * background, header texts and detail sub-items from the string code in changeType. The "60" code
 * only fills the header. The "10", "30", "20" and "70" codes each build a list of SubItemBean
 * objects, which a nested adapter renders through KyeJobCourseSubListBinder. Whether that sub-list
 * is collapsed is read from and written back to item.closeSubListState, so a row bound again shows
 * the same expanded or collapsed state. Only the row at position 0 shows the top line and the
 * dutyOfAge text.
 */
package com.sysarix.kuansheng.profile.ui.course

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.KyeJobCourseItemBinding
import com.sysarix.kuansheng.profile.net.res.InterviewList
import com.sysarix.kuansheng.profile.net.res.KyeHistoryIntoItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter

/**
 * The context is used for dp-to-pixel conversion, drawable and colour lookups, the nested layout
 * manager and the sub-list binder.
 */
class KyeHistoryListBinder (var context: Context) :
    BaseItemViewBinder<KyeHistoryIntoItem, KyeJobCourseItemBinding>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        binding: KyeJobCourseItemBinding,
        item: KyeHistoryIntoItem,
        position: Int
    ) {
        var showEmptyName = true
        binding.run {
            salaryYear.text = item.entryYear
            salaryDate.text = item.entryMonth
            // Every bind first makes these views visible again, because some branches below hide
            // them and the row's views can be reused for a different item.
            rightSecondContents.visibility = View.VISIBLE //默认是显示的
            descContent2.visibility = View.VISIBLE
            hLine.visibility = View.VISIBLE
            rightSecondContents.visibility = View.VISIBLE
        }

        // Sets the default margins for the right-hand content: 12dp left and right, 17dp top and
        // bottom. The "60" branch replaces these with centred params. Resetting them on every bind
        // stops a centred layout from carrying over to a reused row.
        val rightParamsContent = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        val dotW = DensityUtil.dip2px(context, 12f)
        val dotH = DensityUtil.dip2px(context, 17f)
        rightParamsContent.setMargins(dotW, dotH, dotW, dotH) //保持跟竖线距离左右间距
        binding.rightCellContent.setLayoutParams(rightParamsContent)
        binding.rightCellContent.requestLayout()

        // 刷新子列表
        val listViewBeans: MutableList<Any> = ArrayList<Any>()
        val changeType = item.changeType
        // A missing value (null or empty) is replaced by the placeholder "无", so the header texts
        // set below never come out blank.
        var afterDuty = if (item.afterDuty.isNullOrEmpty()) "无" else item.afterDuty
        var duty = if (item.duty.isNullOrEmpty()) "无" else (item.duty)
        var interviewers = if (item.interviewers.isNullOrEmpty()) "无" else (item.interviewers)

        // A code outside the five handled here matches no branch and builds no sub-items. The
        // check at the end then hides the third block.
        when (changeType) {
            "60" -> {
                binding.run {
                    // The placeholder has already been applied to duty, so the check against "无"
                    // is what catches a missing duty here. In that case the name shows "无转正OA".
                    var workOAName = if (duty.isNullOrEmpty() || duty == "无") "无转正OA" else duty
                    dutyName.text = workOAName
                    salaryTypeContent.background =
                        ContextCompat.getDrawable(context, R.drawable.shape_history_type_ru_zhi)
                    tvChangeTypeName.text = "转正"
                    tvChangeTypeName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF7972EF
                        )
                    )

                    //不显示子列表
                    rightSecondContents.visibility = View.GONE
                    //调整右侧格式 上下居中
                    val rightParamsContent = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Without the second block the right content is centred vertically, and its
                    // top and bottom margins are zero so the centring is not offset.
                    rightParamsContent.addRule(RelativeLayout.CENTER_VERTICAL)
                    val width = DensityUtil.dip2px(context, 12f)
                    val height = 0
                    rightParamsContent.setMargins(width, height, width, height) //保持跟竖线距离左右间距
                    binding.rightCellContent.setLayoutParams(rightParamsContent)
                    binding.rightCellContent.requestLayout()
                }
            }

            "10" -> {

                // Promotion rows show the post after the change and the interviewers in the
                // header.
                binding.dutyName.text = afterDuty
                binding.tvChangeTypeName.text = "晋升"
                binding.salaryTypeContent.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_history_type_jin_sheng)
                binding.tvDescName2.text = "面试评价"
                binding.tvChangeTypeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF25C45F
                    )
                )
                // 重设
                binding.tvDescName1.text = "面试："
                binding.tvApproveMembers.text = interviewers


                // A null or empty interview list hides the description toggle. The nested adapter
                // is still attached below, with an empty list.
                if (!item.interviewList.isNullOrEmpty()) {
                    binding.descContent2.visibility = View.VISIBLE
                    val interviewListBean = item.interviewList

                    interviewListBean?.forEach {
                        // Null entries are skipped by ?.let. Each remaining interview becomes one
                        // sub-item, in list order.
                        it?.let { interviewsBean: InterviewList ->
                            //将原来的描述框里的数据 以列表形式呈现
                            val bean = SubItemBean()
                            bean.changeType = changeType

                            //面试结果
                            bean.interviewResults = interviewsBean.interviewResults
                            // The interview result goes into both interviewResults and desc1, and
                            // the sub-list binder can read either.
                            bean.desc1 = interviewsBean.interviewResults
                            //面试官
                            bean.desc2 = if (interviewsBean.interviewer.isNullOrEmpty()) "无" else interviewsBean.interviewer
                            //remark
                            bean.remark = interviewsBean.interviewEvaluation
                            listViewBeans.add(bean)
                        }
                    }
                } else {
                    binding.descContent2.visibility = View.GONE
                }
            }

            "30" -> {
                // 变动前
                var beforeDepartmentRoute =
                    if (item.beforeDepartmentRoute.isNullOrEmpty()) "无" else item.beforeDepartmentRoute
                // 变动后
                var afterBeforeDepartmentRoute =
                    if (item.afterDepartmentRoute.isNullOrEmpty()) "无" else item.afterDepartmentRoute

                //-描述1 变动前
                var beforeDuty = if (item.beforeDuty.isNullOrEmpty()) "无" else item.beforeDuty
                //描述2 变动后
                afterDuty = if (item.afterDuty.isNullOrEmpty()) "无" else item.afterDuty

                // Leader and department values get the same "无" fallback as the post fields, so
                // the before and after lines always have text to show.
                var beforeTopDuty =
                    if (item.beforeLeader.isNullOrEmpty()) "无" else item.beforeLeader
                var afterTopDuty =
                    if (item.afterLeader.isNullOrEmpty()) "无" else item.afterLeader

                var afterDepartment =
                    if (item.afterDepartment.isNullOrEmpty()) "无" else item.afterDepartment

                // Lateral-transfer rows show the new post and the new department in the header.
                // The full before and after details go into two sub-items.
                binding.dutyName.text = afterDuty
                binding.tvDescName1.text = "组织："
                binding.tvApproveMembers.text = afterDepartment
                binding.tvDescName2.text = "变动详情"
                binding.salaryTypeContent.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_history_type_ping_diao)
                binding.tvChangeTypeName.text = "平调"
                binding.tvChangeTypeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF3CABFF
                    )
                )
                binding.descContent2.visibility = View.VISIBLE
                // Example of desc2: beforeDuty "经理" with no beforeLeader gives "经理" plus four
                // spaces plus "上级: 无", which is one literal space and then three more from the
                // inner template.
                val sbSubItemBean = SubItemBean()
                sbSubItemBean.changeType = changeType

                //-描述1 变动前
                sbSubItemBean.desc1 = "变动前"
                //描述2 职务与上级
                sbSubItemBean.desc2 = "${beforeDuty} ${"   上级: ${beforeTopDuty}"}"
                //描述3 组织路径
                sbSubItemBean.desc3 = beforeDepartmentRoute
                // The "before" item is added ahead of the "after" item, so the list shows them in
                // that order.
                listViewBeans.add(sbSubItemBean)

                val afterSubItemBean = SubItemBean()
                afterSubItemBean.changeType = changeType
                //-描述1 变动后
                afterSubItemBean.desc1 = "变动后"
                //描述2 职务与上级
                afterSubItemBean.desc2 = "${afterDuty} ${"   上级: ${afterTopDuty}"}"
                //描述3 组织路径
                afterSubItemBean.desc3 = afterBeforeDepartmentRoute
                listViewBeans.add(afterSubItemBean)
            }

            "20" -> {
                // Demotion rows hide the horizontal line. The header shows the creator, falling
                // back to "无".
                binding.hLine.visibility = View.GONE
                binding.dutyName.text = afterDuty
                // 重设
                binding.tvDescName1.text = "录单："
                binding.tvApproveMembers.text = if (item.createdBy.isNullOrEmpty()) "无" else item.createdBy
                binding.tvDescName2.text = "降级说明"
                binding.salaryTypeContent.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_history_type_jiang_ji)
                binding.tvChangeTypeName.text = "降级"
                binding.tvChangeTypeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FFFF7F80
                    )
                )
                binding.descContent2.visibility = View.VISIBLE
                val itemBean = SubItemBean()
                // A single sub-item carries only the remark, which defaults to "无" when the remark
                // is missing.
                itemBean.changeType = changeType // changeType == 20 降级

                //remark
                itemBean.remark = if (item.remark.isNullOrEmpty()) "无" else item.remark
                listViewBeans.add(itemBean)
            }

            "70" -> {
                // Onboarding rows show the post from duty, not afterDuty. Interviews become
                // sub-items in the same way as in the "10" branch.
                binding.dutyName.text = duty
                binding.tvDescName1.text = "面试："
                binding.tvApproveMembers.text = interviewers
                binding.tvDescName2.text = "面试评价"
                binding.salaryTypeContent.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_history_type_ru_zhi)
                binding.tvChangeTypeName.text = "入职"
                binding.tvChangeTypeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF7972EF
                    )
                )

                if (!item.interviewList.isNullOrEmpty()) {
                    binding.descContent2.visibility = View.VISIBLE
                    val interviewListBean = item.interviewList
                    interviewListBean?.forEach {
                        it.let { interviewsBean: InterviewList ->
                            //将原来的描述框里的数据 以列表形式呈现
                            val bean = SubItemBean()
                            bean.changeType = changeType

                            //面试结果
                            bean.interviewResults = interviewsBean.interviewResults
                            bean.desc1 = interviewsBean.interviewResults
                            //面试官
                            bean.desc2 = if (interviewsBean.interviewer.isNullOrEmpty()) "无" else interviewsBean.interviewer
                            //remark
                            bean.remark = interviewsBean.interviewEvaluation
                            listViewBeans.add(bean)
                        }
                    }
                } else {
                    binding.descContent2.visibility = View.GONE
                }
            }
        }


        // Only these four codes get a nested adapter. A new adapter and layout manager are created
        // on every bind, holding only this item's sub-items.
        if (changeType == "10" || changeType == "20" || changeType == "30"|| changeType == "70") { //岗位晋升||岗位降级||平调||入职
            //刷新子列表adapter
            binding.subListView.layoutManager = LinearLayoutManager(context)
            val adapter = KyeMultiTypeAdapter()
            // SubItemBean must be registered with its binder before items are assigned, or the
            // adapter cannot render them.
            adapter.register(SubItemBean::class.java, KyeJobCourseSubListBinder(context))
            binding.subListView.adapter = adapter
            adapter.items = listViewBeans
            adapter.notifyDataSetChanged()

            //按保存的状态展开或收起子列表
            if (item.closeSubListState) {
                binding.rightThirdContents.visibility = View.GONE
                binding.ivTopDown.setImageResource(R.mipmap.icon_focus_down_v2)
            } else {
                binding.rightThirdContents.visibility = View.VISIBLE
                binding.ivTopDown.setImageResource(R.mipmap.icon_focus_up)
            }

            //下拉收缩列表
            binding.descContent2.setOnClickListener {
                if (item.closeSubListState) { //是关闭状态,修改为展开状态
                    item.closeSubListState = false
                    binding.rightThirdContents.visibility = View.VISIBLE
                    binding.ivTopDown.setImageResource(R.mipmap.icon_focus_up)
                } else {
                    item.closeSubListState = true
                    binding.rightThirdContents.visibility = View.GONE
                    binding.ivTopDown.setImageResource(R.mipmap.icon_focus_down_v2)
                }
            }
        } else {
            // Rows without a detail list, including "60", hide the third block entirely.
            binding.rightThirdContents.visibility = View.GONE
        }

        // Only the first row shows the leading vertical line and the time-in-post text. A null or
        // empty dutyOfAge is shown as "无".
        if (position == 0) {
            binding.vLine1.visibility = View.VISIBLE
            binding.dutyTime.visibility = View.VISIBLE
            binding.dutyTime.text = if (item.dutyOfAge.isNullOrEmpty() && showEmptyName) "无" else item.dutyOfAge
        } else {
            binding.vLine1.visibility = View.GONE
            binding.dutyTime.visibility = View.GONE
        }
    }

}
