/*
 * Shows a selected organization as a result row: a fixed organization icon, the department name,
 * and a cancel button that removes it through `SelectContactsManager`. A secondary label is built
 * from job types, duties and management level, and its line is hidden when nothing applies.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization

import android.view.View
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsOrganizationBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class SelContactsOrganizationResultBinder :
    BaseItemViewBinder<OrganizationBean, ItemSelContactsOrganizationBinding>() {

    override fun onBindViewHolder(
        binding: ItemSelContactsOrganizationBinding,
        item: OrganizationBean,
        position: Int
    ) {
        binding.imgSelect.visibility = View.GONE
        binding.imgHead.loadUrl(R.mipmap.icon_session_organization)

        // Each part is added only when it is non-blank, and parts are joined with "；". Example:
        // job types A and B with sequence "2" give "工种(A、B)；管理层级(主管及以上)".
        val labelText = run vutlist@{


            val vutValue: MutableList<String> = mutableListOf()
            //工种
            item.jobTypeList?.map {
                it.name
            }?.joinToString(separator = "、")?.takeIf {
                it.isNotBlank()
            }?.let {
                vutValue.add("工种($it)")
            }
            //岗位
            item.dutyList?.map {
                it.name
            }?.joinToString(separator = "、")?.takeIf {
                it.isNotBlank()
            }?.let {
                vutValue.add("岗位($it)")
            }
            //管理层级
            item.sequence?.takeIf { it.isNotBlank() }?.apply {
                var label: String? = null
                // Only "1" to "4" map to a label. Any other value leaves `label` null, and no
                // management part is added.
                when(this) {
                    "1" -> {
                        label = "组长及以上"
                    }
                    "2" -> {
                        label = "主管及以上"
                    }
                    "3" -> {
                        label = "经理及以上"
                    }
                    "4" -> {
                        label = "总监及以上"
                    }
                }

                label?.takeIf {
                    it.isNotBlank()
                }?.let {
                    vutValue.add("管理层级($it)")
                }
            }
            return@vutlist vutValue.joinToString("；")

        }

        // In this row the only action is removal, so the next arrow is hidden and the cancel
        // button is shown.
        binding.ivRightNext.visibility = View.GONE
        binding.ivCancel.visibility = View.VISIBLE
        binding.ivCancel.setOnClickListener {
            SelectContactsManager.remove(item)
        }

        binding.tvName.text = item.departmentName
        // Visibility is set in both branches because recycled views keep their state from the last
        // bind.
        if (labelText.isBlank()) {
            binding.tvDepartment.visibility = View.GONE
        } else {
            binding.tvDepartment.text = labelText
            binding.tvDepartment.visibility = View.VISIBLE
        }
        // Asks for a new layout after the text and visibility changes above, since the row height
        // can change when the department line appears or disappears.
        binding.root.requestLayout()
    }
}
