package com.sysarix.kuasheng.im.model

/**
 * A colleague's current location from kuasheng.contact.ksInitBase.getLocationByImUserId: the
 * address and when it was reported.
 */
data class LocationInfo(
    var address: String? = null,
    var addressReportTime: String? = null,
)
