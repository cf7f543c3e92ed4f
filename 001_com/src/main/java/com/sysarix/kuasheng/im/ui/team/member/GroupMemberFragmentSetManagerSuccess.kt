/*
 * Confirms that a manager was set with a toast, then finishes the host activity if the fragment is
 * still attached.
 */
package com.sysarix.kuasheng.im.ui.team.member

import com.sysarix.kuasheng.common.kit.util.ToastUtil

class GroupMemberFragmentSetManagerSuccess(
    private val fragment: GroupMemberFragment,
) : () -> Unit {
    override fun invoke() {
        ToastUtil.showComplete("设置管理员成功")
        fragment.activity?.finish()
    }
}
