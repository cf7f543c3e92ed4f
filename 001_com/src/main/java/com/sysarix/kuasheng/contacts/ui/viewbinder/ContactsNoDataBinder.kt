/*
 * Fills an empty-state list row from a ContactsNoData item. It sizes the root to its content,
 * keeps the layout's top padding, clears the side padding and sets a 30dp bottom padding, then
 * makes the row visible.
 */
package com.sysarix.kuasheng.contacts.ui.viewbinder

import android.view.View
import android.view.ViewGroup
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.LayoutContactsNoDataBinding

class ContactsNoDataBinder : BaseItemViewBinder<ContactsNoData, LayoutContactsNoDataBinding>() {

    override fun onBindViewHolder(
        binding: LayoutContactsNoDataBinding,
        item: ContactsNoData,
        position: Int
    ) {
        binding.root.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.root.setPadding(
            0,
            binding.root.paddingTop,
            0,
            KyDisplayUtil.dp2px(30f)
        )
        binding.root.visibility = View.VISIBLE
        // A null or zero icon, or null or empty tips, leaves the image or text the layout already
        // holds, so the layout supplies the defaults.
        if (item.icon != null && item.icon != 0) {
            binding.ivNoData.setImageResource(item.icon!!)
        }

        if (!item.tips.isNullOrEmpty()) {
            binding.tvNoData.text = item.tips
        }
    }
}
