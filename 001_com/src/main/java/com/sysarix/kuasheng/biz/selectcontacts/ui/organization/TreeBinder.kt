/*
 * Draws one SelContactsNode row, indented by its level, with its name, an expand icon and a
 * checkbox. It forwards row clicks to onTreeNodeClickListener and checkbox clicks to
 * onCheckListener, and reports both to ClickTracker. Both listeners are read at click time, so
 * they can be set after binding.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization

import android.graphics.Color
import android.view.View
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsOrganizationNodeBinding
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist.OnTreeNodeClickListener
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist.SelContactsNode
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.umeng.analytics.autotrack.ClickTracker

class TreeBinder :
    BaseItemViewBinder<SelContactsNode, ItemSelContactsOrganizationNodeBinding>() {
    private var onTreeNodeClickListener: OnTreeNodeClickListener? = null
    var onCheckListener: ((SelContactsNode, isCheck: Boolean) -> Unit)? = null

    fun setOnTreeNodeClickListener(onTreeNodeClickListener: OnTreeNodeClickListener?) {
        this.onTreeNodeClickListener = onTreeNodeClickListener
    }

    override fun onBindViewHolder(
        binding: ItemSelContactsOrganizationNodeBinding,
        item: SelContactsNode,
        position: Int
    ) {
        val dp8 = KyDisplayUtil.dp2px(8f)
        val dp10 = KyDisplayUtil.dp2px(10f)
        // The left indent grows by 8dp per level, so level 0 has none and level 3 has 24dp.
        binding.root.setPadding(dp8 * item.level, dp10, dp10, dp10)
        binding.root.setOnClickListener { view ->
            onTreeNodeClickListener?.onClick(item, position)
            ClickTracker.trackViewOnClick(view)
        }
        binding.tvName.text = item.name
        // INVISIBLE keeps the icon's space, so names stay aligned when a node has no icon.
        if (item.icon == -1) binding.ivExpand.visibility = View.INVISIBLE
        else {
            binding.ivExpand.visibility = View.VISIBLE
            binding.ivExpand.setImageResource(item.icon)
        }
        binding.cb.setOnClickListener { view ->
            onCheckListener?.invoke(item,binding.cb.isChecked)
            ClickTracker.trackViewOnClick(view)
        }
        // Setting isChecked from code does not trigger the click listener, so rebinding does not
        // call onCheckListener.
        binding.cb.isChecked = item.isChecked
        binding.tvName.setTextColor(Color.parseColor(if(item.isChecked)"#7972EF" else "#1B2240"))
    }
}
