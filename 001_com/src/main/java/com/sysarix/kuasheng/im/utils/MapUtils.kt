/*
 * Builds a static-map image request for a coordinate, putting longitude before latitude in both
 * the location and the marker.
 */
package com.sysarix.kuasheng.im.utils

object MapUtils {
    fun getStaticMap(lat: Double, lng: Double): String {
        return "https://restapi.amap.com/v3/staticmap?" +
                "location=" + lng + "," + lat +
                "&zoom=17" +
                "&size=400*300" +
                "&markers=mid,,A:" + lng + "," + lat +
                "&key=YOUR_AMAP_KEY"
    }
}
