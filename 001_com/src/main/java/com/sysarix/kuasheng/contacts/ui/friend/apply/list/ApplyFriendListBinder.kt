/*
 * Binds one friend-application row from a FriendApplyBean: setName fills the name and apply
 * message, the avatar loads with rounded corners, and the state button's text, color, size,
 * background and padding all switch on whether flexInt1 is 0. Taps on the button reach
 * onAgreeClick only while flexInt1 is 0, taps on the row reach onClick, and both are dropped when
 * ViewClickUtil reports a fast double click.
 */
package com.sysarix.kuasheng.contacts.ui.friend.apply.list

import android.graphics.Color
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.databinding.ItemContactsFriendApplyListBinding
import com.sysarix.kuasheng.contacts.model.FriendApplyBean

open class ApplyFriendListBinder(private val listener: OnAgreeClickListener?) :
    BaseItemViewBinder<FriendApplyBean, ItemContactsFriendApplyListBinding>() {
    override fun onBindViewHolder(
        binding: ItemContactsFriendApplyListBinding, item: FriendApplyBean, position: Int
    ) {
        setName(binding, item)
        binding.contactsItemHead.loadCorner(
            item.icon, KyDisplayUtil.dp2px(6.5f), R.mipmap.icon_avatar_default
        )

        // Any flexInt1 other than 0 takes the second label and the grey, unpadded style.
        binding.tvState.text = if (item.flexInt1 == 0) "通过" else "已通过"
        binding.tvState.setTextColor(
            if (item.flexInt1 == 0) Color.WHITE else Color.parseColor(
                "#858793"
            )
        )
        binding.tvState.textSize = if (item.flexInt1 == 0) 13f else 14f
        // Resource 0 clears the background, so a recycled row that last showed a 0 item does not
        // keep the earlier shape.
        binding.tvState.setBackgroundResource(
            if (item.flexInt1 == 0) com.sysarix.kuasheng.contacts.R.drawable.bg_contacts_7972fe_rad8 else 0
        )

        if (item.flexInt1 == 0) {
            val leftRight = KyDisplayUtil.dp2px(11f)
            val topBottom = KyDisplayUtil.dp2px(8f)
            binding.tvState.setPadding(leftRight, topBottom, leftRight, topBottom)
        } else {
            // Padding is reset explicitly for the same recycling reason, since the 0 branch
            // changes it.
            binding.tvState.setPadding(0,0,0,0)
        }

        binding.tvState.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }

            // The listener is attached on every bind, so the state is checked again at tap time
            // rather than skipping the listener.
            if (item.flexInt1 == 0) {
                listener?.onAgreeClick(position, item)
            }
        }

        binding.root.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }

            // The position passed on is the one captured at bind time.
            listener?.onClick(position, item)
        }
    }

    open fun setName(
        binding: ItemContactsFriendApplyListBinding, item: FriendApplyBean
    ) {
        binding.tvName.text = "${item.employee ?: ""}-${item.duty ?: ""}"
        binding.tvApplyInfo.text = item.applyMsg
    }

    interface OnAgreeClickListener {
        fun onAgreeClick(position: Int, item: FriendApplyBean)
        fun onClick(position: Int, item: FriendApplyBean)
    }
}
