/*
 * Holds one monitored office's details and its camera list; every field is nullable and defaults
 * to null.
 */
package com.sysarix.android.app.site.data.net.req

import java.io.Serializable

/**
 * Data-class equals and copy cover all nine properties; copy shares the same camera list.
 */
data class SurveillanceVideoInfo(
    var siteMonitorOfficeId: Long? = null,
    var officeType: String? = null,
    var departmentName: String? = null,
    var siteNumber: String? = null,
    var officeName: String? = null,
    var employees: Int? = null,
    var workEmployees: Int? = null,
    var siteMonitorOfficeCameras: List<SiteMonitorOfficeCamera>? = null,
    var id: Long? = null
) : Serializable
