/*
 * Binds a member row of the in-meeting member list and opens the member menu on tap. The bound map
 * carries either an "index" or "user_index", from which the item view resolves the user, or else
 * the full user info itself. Taps open nothing until setMemberMenuDialog has supplied a menu.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View
import com.tencent.wemeet.module.member.view.InMeetingMemberMenuDialogView
import com.tencent.wemeet.module.member.view.itemview.InMeetingMemberItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class UserViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

    var memberMenuViewInviteUser: InMeetingMemberMenuDialogView? = null

    fun setMemberMenuDialog(v: InMeetingMemberMenuDialogView?) {
        memberMenuViewInviteUser = v
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        if (itemView is InMeetingMemberItemView) {
            // "index" is checked before "user_index", so a map that has both uses "index".
            if (item.has("index")) {
                (itemView as InMeetingMemberItemView).setUserIndexValue(
                    Variant.ofInteger(item.getInteger("index"))
                )
            } else if (item.has("user_index")) {
                (itemView as InMeetingMemberItemView).setUserIndexValue(
                    Variant.ofInteger(item.getInteger("user_index"))
                )
            } else {
                (itemView as InMeetingMemberItemView).setUserInfoMap(item)
                (itemView as InMeetingMemberItemView).onUserInfoChanged(item)
            }
        }
    }

    override fun onSingleTap(pos: Int, item: Variant.Map) {
        super.onSingleTap(pos, item)
        memberMenuViewInviteUser?.let {
            if (itemView is InMeetingMemberItemView) {
                var item: Variant.Map? = item
                if (item!!.has("index") || item.has("user_index")) {
                    (itemView as InMeetingMemberItemView).setUserIndexValue(
                        Variant.ofInteger(item.getInteger(if (item.has("index")) "index" else "user_index"))
                    )
                    // After the index is set, the menu receives the item view's userInfo rather
                    // than the index-only map.
                    item = (itemView as InMeetingMemberItemView).userInfo
                }
                it.userInfo = item
            }
            // The menu opens only when userItemClickable is set, though userInfo may already have
            // been assigned when it stays closed.
            if (it.userItemClickable) {
                it.show()
            }
        }
    }
}
