package com.sysarix.kuasheng.biz.reactnative.bean

/** The map service's location JSON as the location bridge reads it (GCJ-02 degrees). */
class LocationModel {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
