/*
 * Chooses the flag passed to the fragment's loadFriendNotice when invoked, and on the true path
 * marks the apply as already sent if the relation says so.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import com.sysarix.kuansheng.profile.net.res.FriendRelation1

internal class AddFriendBtnCallback(
    private val vip: Int?,
    private val type: Int?,
    private val friendRelationResInfo: FriendRelation1,
    private val isSequence: Boolean,
    private val fragment: ProfileCardSplittingFragment
) : () -> Unit {
    override fun invoke() {
        // True is passed only when vip is 1, type is neither 1 nor 2, exemptFlag is false and
        // isSequence is false; e.g. vip=1, type=3 takes the else branch, while a null vip or
        // type=2 passes false.
        if (!(vip != null && vip == 1) || (type != null && type == 1 || type != null && type == 2) || friendRelationResInfo.exemptFlag || isSequence) {
            fragment.loadFriendNotice(false)
        } else {
            fragment.loadFriendNotice(true)
            if (friendRelationResInfo.applyState != null && friendRelationResInfo.applyState == 1) {
                fragment.setAlreadyApply()
            }
        }
    }
}
