/*
 * Binds hand-raise user rows through bindUserInfo, and only when the row is an
 * InMeetingHandupListUserInfoItemView. Tap handling is inherited from BaseMemBerViewHolder.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingHandupListUserInfoItemView

class HandupListUserViewHolder(itemView: View) : BaseMemBerViewHolder(itemView) {

    override fun onBind(pos: Int, item: Variant.Map) {
        if (itemView is InMeetingHandupListUserInfoItemView) {
            bindUserInfo(item)
        }
    }

}
