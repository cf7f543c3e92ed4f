/*
 * Finishes the fragment's host activity, and does nothing if the fragment is detached.
 */
package com.sysarix.kuasheng.im.ui.team.member

class GroupMemberFragmentFinishActivity(
    private val fragment: GroupMemberFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
