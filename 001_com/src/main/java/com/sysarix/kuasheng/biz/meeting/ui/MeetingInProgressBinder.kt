/*
 * Binds one in-progress meeting into its list row, filling the title, the meeting code, a
 * name-duty line and a start-end time range, then wiring two buttons. The copy icon puts the
 * meeting code on the clipboard and shows a completion toast. The join button passes the item and
 * its position to the callback given at construction, so the owning screen decides what joining
 * does.
 */
package com.sysarix.kuasheng.biz.meeting.ui

import android.annotation.SuppressLint
import com.sysarix.kuasheng.biz.meeting.bean.MeetingInfo
import com.sysarix.kuasheng.biz.meeting.databinding.ItemMeetingInProgressBinding
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import java.text.SimpleDateFormat
import java.util.Date

class MeetingInProgressBinder(
    private val onClickListener:
    (item: MeetingInfo, position: Int) -> Unit
) :
    BaseItemViewBinder<MeetingInfo, ItemMeetingInProgressBinding>() {

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onBindViewHolder(
        binding: ItemMeetingInProgressBinding,
        item: MeetingInfo,
        position: Int
    ) {
        binding.apply {
            // A null topic, name or duty becomes empty text, so name "A" with a null duty shows
            // "A-".
            meetingProgressTitle.text = item.topicName ?: ""
            meetingProgressMeetingCode.text = item.meetingCode
            meetingProgressMeetingName.text = "${item.name ?: ""}-${item.duty ?: ""}"
            try {
                // startTime and endTime are read as epoch milliseconds. If formatting throws, the
                // trace is printed and the old text stays, which may belong to a recycled row.
                val format = SimpleDateFormat("HH:mm")
                meetingProgressTime.text =
                    "${format.format(Date(item.startTime))}-${format.format(Date(item.endTime))}"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ivMeetingInProgressCopy.setOnClickListener {
                try {
                    ClipboardUtil.clipboardCopyText(
                        ivMeetingInProgressCopy.context,
                        item.meetingCode
                    )
                    ToastUtil.showComplete("已复制到剪贴板")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            meetingProgressJoin.setOnClickListener {
                // The position passed here is the one captured when the row was bound, not read
                // again at click time.
                onClickListener(item, position)
            }
        }
    }

}
