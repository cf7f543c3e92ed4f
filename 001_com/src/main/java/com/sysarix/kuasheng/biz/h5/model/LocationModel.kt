package com.sysarix.kuasheng.biz.h5.model

/** The map service's location JSON as far as the page calls read it (GCJ-02 degrees). */
class LocationModel {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
}
