package com.sysarix.kuasheng.biz.h5.model

/** A position as handed to the page: latitude and longitude as decimal strings. */
class LocationBo {
    var latitude: String? = null
    var longitude: String? = null
}
