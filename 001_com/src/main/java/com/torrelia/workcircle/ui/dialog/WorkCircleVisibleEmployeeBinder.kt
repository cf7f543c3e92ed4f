/*
 * Binds a read-only staff row for LabelEmployeeInfo into the same layout used for editable
 * members, hiding the delete icon and opening the profile card on tap.
 */
package com.torrelia.workcircle.ui.dialog

import android.view.View
import com.torrelia.app_work_circle.R
import com.torrelia.app_work_circle.databinding.ItemBinderWorkCircleLabelEmployeeBinding
import com.torrelia.workcircle.MomentManager
import com.torrelia.workcircle.data.net.req.LabelEmployeeInfo
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class WorkCircleVisibleEmployeeBinder :
    BaseItemViewBinder<LabelEmployeeInfo, ItemBinderWorkCircleLabelEmployeeBinding>() {
    override fun layoutResId(): Int {
        return R.layout.item_binder_work_circle_label_employee
    }

    override fun onBindViewHolder(
        binding: ItemBinderWorkCircleLabelEmployeeBinding,
        item: LabelEmployeeInfo,
        position: Int
    ) {
        // Hidden on every bind because the shared layout has the delete icon visible for other
        // binders.
        binding.ivWorkCircleDel.visibility = View.GONE
        MomentManager.loadIcon(binding.ivWorkCircleAvatar, item.imUserId)
        // For example, name "A" with duty "B" shows "A-B"; a null or blank duty shows the name
        // alone.
        binding.ivWorkCircleName.text = if (item.duty.isNullOrBlank()) {
            item.employeeName
        } else {
            item.employeeName + "-" + item.duty
        }
        binding.root.setOnClickListener {
            MomentManager.jumpProfileCardActivity(binding.root.context, item.imUserId)
        }
    }
}
