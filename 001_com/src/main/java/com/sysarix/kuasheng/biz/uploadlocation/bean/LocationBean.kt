package com.sysarix.kuasheng.biz.uploadlocation.bean

/** The map service's location JSON as the upload reads it (GCJ-02 degrees). */
class LocationBean {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var speed: Float = 0f
    var accuracy: Float = 0f
    var locationType: Int = 0
}
