/*
 * Binds a contact-group header row: it loads the group icon with 8dp rounded corners, shows the
 * group name and how many of its members are followed, and picks an up or down arrow from the
 * item's expand flag. A row tap is passed, with the item and its position, to the listener
 * registered through setOnDeleteFinishListener. The binder never changes isExpand, so the listener
 * has to update the item and rebind the row for the arrow to change.
 */
package com.sysarix.kuasheng.contacts.ui.focus

import android.view.View

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemBinderFocusGroupBinding
import com.sysarix.kuasheng.contacts.model.SpecialRuleGroupVO

class SpecialFocusGroupBinder : BaseItemViewBinder<SpecialRuleGroupVO, ItemBinderFocusGroupBinding>() {

    var mIsEdit: Boolean = false

    fun setEdit(isEdit: Boolean) {
        mIsEdit = isEdit
    }

    override fun onBindViewHolder(
        binding: ItemBinderFocusGroupBinding,
        item: SpecialRuleGroupVO,
        position: Int
    ) {
        val ivGroupHead = binding.ivGroupHead
        ivGroupHead.loadCorner(
            item.icon,
            KyDisplayUtil.dp2px(8.0f),
            R.mipmap.icon_session_team_corp
        )
        binding.tvGroupName.text =
            item.groupName
        // Number of members in the group that are currently followed
        val count = item.specialFollowerVOS?.count { it.isFollow == true }
        val tvGroupNumbers = binding.tvGroupNumbers
        // A null member list shows 0, and only members whose isFollow is exactly true are counted,
        // so members flagged true, false and null show "（1）".
        tvGroupNumbers.text = String.format(
            "（%1\$d）", count ?: 0
        )
        binding.iconGroup.visibility = View.VISIBLE
        if (item.isExpand) {
            binding.iconGroup.setBackgroundResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_focus_up)
        } else {
            binding.iconGroup.setBackgroundResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_focus_down)
        }
        binding.root.setOnClickListener {
            // Repeated taps on the same view that come too fast are dropped, so expand or collapse
            // cannot fire twice.
            if(ViewClickUtil.isFastDoubleClick(it)){
                return@setOnClickListener
            }
            onExpandClick?.onExpandClick(item, position)

        }
    }

    interface OnExpandClickListener {
        fun onExpandClick(item: SpecialRuleGroupVO, position: Int)
    }

    /**
     * Stays null until a listener is set, and taps are ignored until then.
     */
    private var onExpandClick: OnExpandClickListener? = null

    fun setOnDeleteFinishListener(onExpandClickListener: OnExpandClickListener?) {
        this.onExpandClick = onExpandClickListener
    }
}
