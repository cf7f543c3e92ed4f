/*
 * Error handler for the friend-notice load that ignores every Throwable.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

internal object FriendNoticeErrorCallback : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {}
}
