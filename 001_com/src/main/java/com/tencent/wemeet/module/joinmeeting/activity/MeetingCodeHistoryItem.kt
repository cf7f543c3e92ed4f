/*
 * Holds one history entry: its position, meeting code and subject.
 */
package com.tencent.wemeet.module.joinmeeting.activity

class MeetingCodeHistoryItem(
    val index: Int,
    val meetingCode: String,
    val meetingSubject: String,
)
