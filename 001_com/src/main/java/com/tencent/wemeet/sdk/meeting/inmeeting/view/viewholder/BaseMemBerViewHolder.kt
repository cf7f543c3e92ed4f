/*
 * Base holder for hand-raise list rows. A tap first hides the soft keyboard. If a menu dialog has
 * been attached, the tap then points the row at the tapped user and hands that user's info to the
 * dialog. The dialog is shown only when its userItemClickable flag is true. bindUserInfo updates
 * the row the same way during binding.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder

import android.app.Activity
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingHandupMemberMenuDialogView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingHandupListUserInfoItemView
import com.tencent.wemeet.sdk.util.KeyboardUtil

abstract class BaseMemBerViewHolder(itemView: View): BindableViewHolder<Variant.Map>(itemView) {

    /**
     * Stays null until setHandupMemberMenuDialog is called; while it is null, a tap only hides the
     * keyboard.
     */
    var handupMemberMenuViewInviteUser: InMeetingHandupMemberMenuDialogView? = null

    override fun onSingleTap(pos: Int, item: Variant.Map) {
        // With an Activity context the keyboard is hidden only if it is visible; with any other
        // context hideSoftInput is called without that check.
        if (itemView.context is Activity) {
            if (KeyboardUtil.isSoftInputVisible(itemView.context as Activity)) {
                KeyboardUtil.hideSoftInput(itemView)
            }
        } else {
            KeyboardUtil.hideSoftInput(itemView)
        }
        handupMemberMenuViewInviteUser?.let {
            // The index must be set before userInfo is read, so that the dialog gets the user for
            // this tap and not the one last bound to the row.
            if (itemView is InMeetingHandupListUserInfoItemView) {
                val index = item.getInt("index")
                val type = item.getInt("type")
                (itemView as InMeetingHandupListUserInfoItemView).setUserIndexValue(index, type)
                it.userInfo = (itemView as InMeetingHandupListUserInfoItemView).userInfo
            }
            if (it.userItemClickable) {
                it.show()
            }
        }
    }

    fun setHandupMemberMenuDialog(view: InMeetingHandupMemberMenuDialogView?) {
        handupMemberMenuViewInviteUser = view
    }

    fun bindUserInfo(item: Variant.Map) {
        if (itemView is InMeetingHandupListUserInfoItemView) {
            val index = item.getInt("index")
            val type = item.getInt("type")
            (itemView as InMeetingHandupListUserInfoItemView).setUserIndexValue(index, type)
        }
    }
}
