/*
 * Run after setting an administrator succeeds: shows a completion toast, then finishes the member
 * activity.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp

import com.sysarix.kuasheng.common.kit.util.ToastUtil

class AdminSetSuccessCallback(private val activity: CorpGroupMemberActivity) :
    Function0<Unit> {
    override fun invoke() {
        ToastUtil.showComplete("设置管理员成功")
        activity.finish()
    }
}
