/*
 * Suspends for the view model's role and maps a null result to 0, so callers always get an Int.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

/**
 * ====================================================================
 * 拉取角色
 *
 * 复用 viewModel 内已有的 `getRole()` 挂起函数，结果为空时按 0 处理。
 * ====================================================================
 */
internal suspend fun loadRole(viewModel: SelContactsTeamItemMemberViewModel): Int {
    return viewModel.getRole() ?: 0
}
