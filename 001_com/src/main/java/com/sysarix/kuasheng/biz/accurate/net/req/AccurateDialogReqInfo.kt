package com.sysarix.kuasheng.biz.accurate.net.req

/**
 * Body of kuasheng.ksConversationPopup.getLastPopupExact: the place (tab) the pop-up is asked for.
 */
data class AccurateDialogReqInfo(val location: String?)
