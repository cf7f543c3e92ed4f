package com.sysarix.kuasheng.im.ui.erp.req

/**
 * Body of urmcollect.userStatus.search: the encoded account whose ERP online status is asked for.
 */
data class ErpStatusReq(val account: String)
