/*
 * Sets the operator label to the looked-up userName. If that name is null or empty, employeeName
 * is shown instead; for example, an empty userName displays employeeName.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo
import com.sysarix.kuasheng.im.model.Announcement

internal class TopAnnouncementUserNameAction(
    private val imUserInfo: ImUserInfo,
    private val ceilingTop: Announcement,
    private val fragment: MessageFragment
) : () -> Unit {
    override fun invoke() {
        val displayName =
            if (imUserInfo.userInfo.userName.isNullOrEmpty()) ceilingTop.employeeName
            else imUserInfo.userInfo.userName
        fragment.binding.includeTodoAnnouncement.tvOp.text = "$displayName"

    }


}
