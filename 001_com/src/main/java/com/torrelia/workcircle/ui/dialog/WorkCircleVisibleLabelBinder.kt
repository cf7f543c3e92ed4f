/*
 * Binds a label row into the shared staff-item layout: the label name, its picture loaded by Glide
 * into the avatar view, and, only when unfold is true, a next arrow in the delete slot plus a row
 * tap that passes the label to onNextClick.
 */
package com.torrelia.workcircle.ui.dialog

import android.view.View
import com.bumptech.glide.Glide
import com.torrelia.app_work_circle.R
import com.torrelia.app_work_circle.databinding.ItemBinderWorkCircleLabelEmployeeBinding
import com.torrelia.workcircle.data.net.req.WorkCircleLabel
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder

class WorkCircleVisibleLabelBinder(var onNextClick: (WorkCircleLabel) -> Unit) :
    BaseItemViewBinder<WorkCircleLabel, ItemBinderWorkCircleLabelEmployeeBinding>() {
    override fun layoutResId(): Int {
        return R.layout.item_binder_work_circle_label_employee
    }

    override fun onBindViewHolder(
        binding: ItemBinderWorkCircleLabelEmployeeBinding,
        item: WorkCircleLabel,
        position: Int
    ) {
        binding.ivWorkCircleName.text = item.labelName
        // A null unfold is handled like false.
        if (item.unfold == true) {
            binding.ivWorkCircleDel.visibility = View.VISIBLE
            binding.ivWorkCircleDel.setImageResource(R.mipmap.icon_work_circle_label_next)
            binding.root.setOnClickListener {
                onNextClick.invoke(item)
            }
        } else {
            binding.ivWorkCircleDel.visibility = View.GONE
            // Clearing the listener matters for recycled rows; otherwise a row once bound to an
            // unfolded label would still call onNextClick.
            binding.root.setOnClickListener(null)
        }
        Glide.with(binding.root.context).load(item.labelPic).into(binding.ivWorkCircleAvatar)
    }
}
