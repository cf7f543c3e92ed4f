package com.sysarix.kuasheng.contacts.ui.team.corp.intro

import com.sysarix.kuasheng.contacts.model.CorpTeamIntro

/**
 * Blank team notes are skipped, so the group's team name is used unless the notes have visible
 * text.
 */
private fun CorpTeamIntro.getTeamName(): CharSequence? {
    return teamNotes?.takeIf { it.isNotBlank() } ?: group?.teamName
}
