package com.sysarix.kuasheng.contacts.model

/**
 * 我申请的 Reject
 * {@link CorpTeamApplyGetMyListItemBean}
 */
class CorpTeamMyApplyRejectItem : CorpTeamApplyGetMyListItemBean()
