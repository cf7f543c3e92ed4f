/*
 * Returns the member imUserIds for the view model's team, or null when the lookup fails. Ordinary
 * teams always query the member id list. Corp teams first reuse the in-memory list cached for the
 * current role and query by role only when that cache is empty, then store the result in it.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.team.item

/**
 * ====================================================================
 * 拉取当前群成员 imUserId 列表
 *
 *  - 普通群：直接从 viewModel.getTeamMemberIdList() 拿；
 *  - 企业群：按 roleType 优先复用内存缓存
 *    （[SelContactsTeamItemMemberViewModel.corpMembersByRoles1] / [...Roles0]），
 *    缓存为空时按角色拉取并写回对应缓存。
 * ====================================================================
 */
internal suspend fun loadLongs(viewModel: SelContactsTeamItemMemberViewModel): List<Long>? {
    return if (!viewModel.isCorpTeam) {
        viewModel.getTeamMemberIdList()
    } else {
        // Role 1 has its own cache; every other roleType shares the roles-0 cache.
        if (viewModel.roleType == 1 && viewModel.corpMembersByRoles1.isNotEmpty()) {
            viewModel.corpMembersByRoles1
        } else if (viewModel.roleType != 1 && viewModel.corpMembersByRoles0.isNotEmpty()) {
            viewModel.corpMembersByRoles0
        } else {
            // A null result caches nothing, so the next call queries again. An empty result leaves
            // the cache empty and is also queried again.
            viewModel.getTeamCorpMembersByRole(viewModel.roleType)?.also {
                if (viewModel.roleType == 1) {
                    viewModel.corpMembersByRoles1.clear()
                    viewModel.corpMembersByRoles1.addAll(it)
                } else {
                    viewModel.corpMembersByRoles0.clear()
                    viewModel.corpMembersByRoles0.addAll(it)
                }
            }
        }
    }
}
