/*
 * Binds one staff member row: the avatar loaded by imUserId, the employee name, a delete button
 * that passes the item to the constructor's callback, and a row tap that opens that user's profile
 * card.
 */
package com.torrelia.workcircle.ui.activity

import com.torrelia.app_work_circle.R
import com.torrelia.app_work_circle.databinding.ItemBinderWorkCircleLabelEmployeeBinding
import com.torrelia.workcircle.MomentManager
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class WorkCircleLabelEmployeeBinder(var onDelClickListener: (VisiblePersonnelLabelMember) -> Unit) :
    BaseItemViewBinder<VisiblePersonnelLabelMember, ItemBinderWorkCircleLabelEmployeeBinding>() {

    override fun layoutResId(): Int {
        return R.layout.item_binder_work_circle_label_employee
    }

    override fun onBindViewHolder(
        binding: ItemBinderWorkCircleLabelEmployeeBinding,
        item: VisiblePersonnelLabelMember,
        position: Int
    ) {
        MomentManager.loadIcon(binding.ivWorkCircleAvatar, item.imUserId)
        binding.ivWorkCircleName.text = item.employeeName
        // Both listeners are set again on each bind, so a recycled row always reports the item it
        // shows now.
        binding.ivWorkCircleDel.setOnClickListener {
            onDelClickListener.invoke(item)
        }
        binding.root.setOnClickListener {
            MomentManager.jumpProfileCardActivity(binding.root.context,item.imUserId)
        }
    }
}
