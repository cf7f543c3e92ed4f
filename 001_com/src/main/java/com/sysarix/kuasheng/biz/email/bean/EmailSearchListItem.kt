package com.sysarix.kuasheng.biz.email.bean

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One mail of the list: sender, topic, the start of its text, whether it has attachments
 * (hasAttachment 1) and the mailbox type it came from.
 */
class EmailSearchListItem {
    var id: Long? = null
    var senderName: String? = null
    var topic: String = ""
    var content: String? = null
    var hasAttachment: Int = 0
    var emailType: Int = 0
    var readStatus: Int = 0
    var sendTime: Long = 0

    /** The day of the mail as the list groups it: 今天, 昨天, else MM-dd (yyyy-MM-dd in other years). */
    fun getFormatEmailTime(): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = sendTime }
        val days = dayNumber(now) - dayNumber(then)
        return when {
            days == 0L -> "今天"
            days == 1L -> "昨天"
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> SimpleDateFormat("MM-dd", Locale.CHINA).format(Date(sendTime))
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(sendTime))
        }
    }

    private fun dayNumber(c: Calendar): Long =
        (c.timeInMillis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / (24L * 60 * 60 * 1000)
}
