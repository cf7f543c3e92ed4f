package com.sysarix.kuasheng.contacts.ui.friend

import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemContactsFriendListBinding
import com.sysarix.kuasheng.contacts.model.FriendApplyBean

/**
 * 通讯录-好友列表ViewBinder
 */
class ContactsFriendListBinder(private val onClick: (FriendApplyBean, Int) -> Unit) :
    BaseItemViewBinder<FriendApplyBean, ItemContactsFriendListBinding>() {

    override fun onBindViewHolder(
        binding: ItemContactsFriendListBinding,
        item: FriendApplyBean,
        position: Int
    ) {
        val employee = item.employee
        val icon = item.icon
        binding.contactsItemHead.loadCorner(icon, KyDisplayUtil.dp2px(6f), com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
        binding.tvName.text = employee

        binding.root.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            onClick(item, position)
        }
    }

}
