package com.sysarix.kuasheng.biz.h5.model

/** A place picked on the map for the page (selectLocation). */
class KyeLocation {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var title: String? = null
}
