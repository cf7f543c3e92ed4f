package com.sysarix.kuasheng.contacts.model

/**
 * 我申请的 Pending
 * {@link CorpTeamApplyGetMyListItemBean}
 */
class CorpTeamMyApplyPendingItem : CorpTeamApplyGetMyListItemBean()
