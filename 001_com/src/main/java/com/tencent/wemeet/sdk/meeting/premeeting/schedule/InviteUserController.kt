/*
 * Sets the launch contract for the invitee screens, which are search, edit, WeWork edit and WeWork
 * view; `InviteUserActivity`'s companion implements it.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context

interface InviteUserController {
    fun startInviteeSearchActivity(ctx: Context, user: Int, items: InviteItems)
    fun startInviteeEditActivity(ctx: Context, user: Int, items: InviteItems)

    /**
     * @param pageType 页面类型
     * @param key 企业微信 SessionKey
     * @param userId 企业微信 OpenUserId
     */
    fun startWeWorkEditActivity(
        ctx: Context,
        pageType: Int,
        user: Int,
        items: InviteItems,
        key: String,
        userId: String
    )

    fun startWeWorkViewActivity(ctx: Context, user: Int, items: InviteItems)


    companion object{
        // A single process-wide mutable value shared by all users of this interface. It starts at
        // 0.
        var meetingId: Long = 0
    }
}
