package com.sysarix.kuasheng.workbench.net.req

/**
 * Request body that reports the popups with these ids as shown (kuasheng.ksApplicationPopups.shown).
 */
data class AppIdsDialogReqInfo(var ids: List<Int>? = null)
