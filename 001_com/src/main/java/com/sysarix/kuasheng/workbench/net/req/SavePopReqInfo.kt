package com.sysarix.kuasheng.workbench.net.req

/**
 * Request body that saves one popup configuration by its id (kuasheng.ksPopupsConfig.saveNew).
 */
data class SavePopReqInfo(var id: String? = null)
