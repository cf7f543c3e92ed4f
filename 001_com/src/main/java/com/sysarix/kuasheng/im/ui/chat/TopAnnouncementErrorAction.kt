/*
 * When the user lookup fails, sets the operator label to the announcement's employeeName as it
 * stands.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.im.model.Announcement

internal class TopAnnouncementErrorAction(
    private val fragment: MessageFragment,
    private val ceilingTop: Announcement
) : () -> Unit {
    override fun invoke() {
        fragment.binding.includeTodoAnnouncement.tvOp.text = "${ceilingTop.employeeName}"

    }


}
