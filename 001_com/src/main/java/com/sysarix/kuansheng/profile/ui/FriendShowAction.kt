/*
 * Chooses whether the fragment loads the add-to-contacts notice. When it does, an applyState of 1
 * also marks the fragment as already applied.
 */
package com.sysarix.kuansheng.profile.ui

import com.sysarix.kuansheng.profile.net.res.FriendRelation

/**
 * 判断是否显示添加到通讯录按钮
 */
class FriendShowAction(
    private val vip: Int?,
    private val type: Int?,
    private val friendRelationResInfo: FriendRelation,
    private val isSequence: Boolean,
    private val fragment: ProfileCardFragment
) : () -> Unit {
    override fun invoke() {
        // The notice is shown only when vip is 1, type is null or neither 1 nor 2, the relation is
        // not exempt and the user is not in sequence. For example, vip 1 with type 3 shows it,
        // type 2 hides it, and a null vip hides it.
        if (vip == 1 && (type == null || (type != 1 && type != 2)) && !friendRelationResInfo.exemptFlag && !isSequence) {
            fragment.loadFriendNotice(true)
            if (friendRelationResInfo.applyState == 1) {
                fragment.setAlreadyApply()
            }
        } else {
            fragment.loadFriendNotice(false)
        }
    }
}
