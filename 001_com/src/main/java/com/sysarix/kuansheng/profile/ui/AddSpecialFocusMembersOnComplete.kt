/*
 * Completion handler for a CallBack whose invoke body is empty.
 */
package com.sysarix.kuansheng.profile.ui

object AddSpecialFocusMembersOnComplete : () -> Unit {
    override fun invoke() {
    }
}
