/*
 * Employee query parameters: an optional employee id and an optional name.
 */
package com.sysarix.android.app.site.data.net.req

import java.io.Serializable

/**
 * 人员查询
 */
data class SurveillanceVideoEmployeeReqInfo(
    var id: Long?,//人员ID
    var name: String? = null,//人员名字
) : Serializable {
    /**
     * Builds an empty query, with id and name both null.
     */
    constructor() : this(null)
}
