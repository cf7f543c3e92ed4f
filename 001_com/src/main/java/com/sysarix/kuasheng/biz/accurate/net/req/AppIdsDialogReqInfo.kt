package com.sysarix.kuasheng.biz.accurate.net.req

/**
 * Body of kuasheng.ksApplicationPopups.shown: the ids of the pop-ups that were shown.
 */
data class AppIdsDialogReqInfo(val ids: List<Int>)
