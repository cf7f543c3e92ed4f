package com.sysarix.kuasheng.biz.accurate.net.req

/**
 * Body of kuasheng.ksPopupsConfig.saveNew: the id of the pop-up config the user has seen.
 */
data class SavePopReqInfo(val id: String)
