/*
 * Holder for section rows in the member search list. Binding passes the whole item map to
 * InMeetingSectionItemView.initUI. A tap on any section reports sectionClick with the inMeeting
 * flag fixed at construction, whatever the position or item.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingSectionItemView

class InMeetingSectionViewHolder(itemView: View, private val inMeeting: Boolean, callBack: SearchListView.Callback?) :
    BindableViewHolder<Variant.Map>(itemView) {

    /**
     * When this is null, taps on the section are ignored.
     */
    private var mCallBack: SearchListView.Callback? = callBack

    override fun onSingleTap(pos: Int, item: Variant.Map) {
        mCallBack?.sectionClick(inMeeting)
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        if (itemView is InMeetingSectionItemView) {
            (itemView as InMeetingSectionItemView).initUI(item)
        }
    }
}
