/*
 * Pairs a department id with untyped search and filter objects, all null by default.
 */
package com.sysarix.android.app.site.data.net.req

import java.io.Serializable

data class SurveillanceVideoParam(
    var departmentId: String? = null,
    var searchParamDTO: Any? = null,
    var filterParamDTO: Any? = null
): Serializable
