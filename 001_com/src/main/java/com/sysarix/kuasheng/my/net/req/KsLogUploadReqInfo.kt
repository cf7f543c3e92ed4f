/*
 * Holds an id defaulting to 0, a nullable url, and a status defaulting to 2.
 */
package com.sysarix.kuasheng.my.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class KsLogUploadReqInfo(
    var id: Long = 0L,
    var url: String? = null,
    var status: Int = 2
) : BaseModel()
