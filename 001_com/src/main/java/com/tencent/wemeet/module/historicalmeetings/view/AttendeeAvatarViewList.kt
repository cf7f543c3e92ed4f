/*
 * Supplies the six attendee avatar views of a meeting title row as a new list on every call,
 * ordered attendeeAvatar1 through attendeeAvatar6, so index 0 is attendeeAvatar1. Callers may add
 * to or remove from the list without changing the binding.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import com.tencent.wemeet.sdk.meeting.AvatarBorderView

internal class AttendeeAvatarViewList(private val title: HistoryMeetingInfoView.ViewHolderMeetingTitle) :
    () -> ArrayList<AvatarBorderView> {

    override fun invoke(): ArrayList<AvatarBorderView> {
        return arrayListOf(
            title.binding.attendeeAvatar1,
            title.binding.attendeeAvatar2,
            title.binding.attendeeAvatar3,
            title.binding.attendeeAvatar4,
            title.binding.attendeeAvatar5,
            title.binding.attendeeAvatar6
        )
    }
}
