package com.sysarix.kuasheng.contacts.model

/**
 * 群介绍
 */
data class CorpTeamIntro(var group: CorpTeamIntroInfo? = null,
                         var owner: CorpTeamIntroOwner? = null,
                         var admins: List<CorpTeamIntroAdmin>? = null,
                         var teamNotes: String? = null, // 群备注
                         var memberRole: Int? = null,
                         var isEnter: Boolean? = null
)
