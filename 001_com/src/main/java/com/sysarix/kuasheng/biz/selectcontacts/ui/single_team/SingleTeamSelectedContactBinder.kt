/*
 * Binds one selected contact row, showing the avatar, the name and a delete button. Accounts
 * passed in alreadySelectedAccounts get no delete button. Tapping delete asks for confirmation,
 * then removes the contact from SelectContactsManager and calls the optional listener.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.single_team

import android.view.View
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemBinderContactSelectListBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.util.AvatarUtil
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

/**
 *
 *
 * 类名描述:  单独专属群组模块 群组成员列表Adapter
 *
 */
class SingleTeamSelectedContactBinder(
    private val listener: ((Int, ContactItem) -> Unit)?,
    private val alreadySelectedAccounts: List<String>?
) :
    BaseItemViewBinder<ContactItem, ItemBinderContactSelectListBinding>() {
    override fun onBindViewHolder(
        binding: ItemBinderContactSelectListBinding, item: ContactItem, position: Int
    ) {
        val employeeName = item.employeeName
        AvatarUtil.setUserHeadUrl(
            binding.contactsItemHead,
            item,
            KyDisplayUtil.dp2px(5f),
            com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
        )
        binding.tvName.text = employeeName

        // Matches on openId, so a null list shows the delete button on every row.
        if (alreadySelectedAccounts?.contains(item.openId) == true) {
            binding.rlDelete.visibility = View.GONE
        } else {
            binding.rlDelete.visibility = View.VISIBLE
        }

        binding.rlDelete.setOnClickListener {
            // Drops a second tap that comes too soon after the first.
            if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
            // The dialog opens only while the contact is still selected, so a stale row does
            // nothing.
            if (SelectContactsManager.has(item)) {
                // The dialog opens over the top activity from ActivityManager, not over a context
                // held by the binder.
                EasyAlertDialogHelper.showTipsOkCancelDialog(
                    ActivityManager.getInstance().getTopActivity(),
                    "删除选中",
                    "确定删除当前参会人?",
                    "取消",
                    "删除",
                    listener = object : EasyAlertDialogHelper.OnDialogActionListener {
                        override fun doCancelAction() {
                        }

                        override fun doOkAction() {
                            // The removal reaches the list through the manager's change observers;
                            // the position passed on is the one captured at bind time.
                            SelectContactsManager.remove(item)
                            listener?.invoke(position, item)
                        }
                    }).apply {
                    // Only the buttons can close the dialog, not a touch outside it.
                    setCanceledOnTouchOutside(false)
                }.show()
            }
        }
    }

}
