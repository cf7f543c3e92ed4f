/*
 * Fills one avatar cell for a calendar contact. The head image is loaded circle-cropped, with the
 * default head image shown while loading and on error. Tapping the cell opens that contact's
 * profile card.
 */
package com.sysarix.kuasheng.biz.calendar.ui.add

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarContactsAvatarBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.router.navigation.RouterManager

class CalendarContactAvatarBinder(val context: Context) :
    BaseItemViewBinder<CalendarContactItem, ItemCalendarContactsAvatarBinding>() {


    override fun onBindViewHolder(
        binding: ItemCalendarContactsAvatarBinding,
        item: CalendarContactItem,
        position: Int
    ) {
        // The id is read once at bind time, so the click handler uses this item's id even if the
        // view is rebound later.
        val imUserId = item.imUserId
        Glide.with(binding.ivAvatar.context)
            .load(item.headUrl)
            .apply(RequestOptions().circleCrop())
            .placeholder(R.mipmap.default_card_head)
            .error(R.mipmap.default_card_head)
            .into(binding.ivAvatar)
        // A new listener replaces the old one on every bind. When imUserId is null, a tap does
        // nothing.
        binding.root.setOnClickListener {
            if (imUserId != null) {
                RouterManager.jumpProfileCardActivity(context.getActivity(), imUserId)
            }
        }
    }


}
