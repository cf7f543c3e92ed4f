/*
 * Binds the search header at the top of the member list. A tap on the row, a tap on its fake
 * search field, or a single tap reported by the list each goes through showInput. showInput
 * reveals the cancel control and posts ShowSearchInput on the default EventBus, so a subscriber
 * elsewhere can open the real input. A contacts-invite icon is shown only when both contacts flags
 * in the bound map are true, and its throttled click posts UserListMemberContactsClickEvent.
 */
package com.tencent.wemeet.module.member.view.viewholder

import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.FakedSearchInputView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.event.ShowSearchInput
import com.tencent.wemeet.sdk.event.UserListMemberContactsClickEvent
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import org.greenrobot.eventbus.EventBus

class HeaderSearchHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

    private val contactsInviteView: ImageView = itemView.findViewById(R.id.ivContactsInvite)

    override fun onSingleTap(pos: Int, item: Variant.Map) {
        showInput()
    }

    /**
     * Listeners are reassigned on every bind, so a rebound holder keeps only the latest ones.
     */
    override fun onBind(pos: Int, item: Variant.Map) {
        itemView.setOnClickListener {
            showInput()
            ClickTracker.trackViewOnClick(it)
        }
        val contactsSwitch = item.getBoolean("contacts_switch")
        val contactsVisible = item.getBoolean("contacts_visible")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "contactsSwitch = $contactsSwitch, contactsVisible = $contactsVisible", null, "unknown_file", "unknown_method", 0)
        // For example, contacts_switch true with contacts_visible false hides the icon; both must
        // be true for it to show.
        contactsInviteView.visibility =
            if (contactsSwitch && contactsVisible) View.VISIBLE else View.GONE
        contactsInviteView.setOnThrottleClickListener {
            EventBus.getDefault().post(UserListMemberContactsClickEvent())
        }
        val searchLayout: FakedSearchInputView = itemView.findViewById(R.id.searchLayout)
        searchLayout.binding.searchInputUserSearchKeyword.setOnClickListener {
            showInput()
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun showInput() {
        val searchLayout: FakedSearchInputView = itemView.findViewById(R.id.searchLayout)
        searchLayout.binding.searchInputUserSearchCancel.visibility = View.VISIBLE
        EventBus.getDefault().post(ShowSearchInput())
    }
}
