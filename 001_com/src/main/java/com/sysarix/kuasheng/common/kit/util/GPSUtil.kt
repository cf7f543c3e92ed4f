package com.sysarix.kuasheng.common.kit.util

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** Coordinate system conversion between GCJ-02 (Mars) and BD-09 (Baidu). */
object GPSUtil {
    private const val X_PI = Math.PI * 3000.0 / 180.0

    /** GCJ-02 to BD-09: [latitude, longitude]. */
    @JvmStatic
    fun gcj02_To_Bd09(lat: Double, lon: Double): DoubleArray {
        val z = sqrt(lon * lon + lat * lat) + 0.00002 * sin(lat * X_PI)
        val theta = atan2(lat, lon) + 0.000003 * cos(lon * X_PI)
        return doubleArrayOf(z * sin(theta) + 0.006, z * cos(theta) + 0.0065)
    }

    /** BD-09 to GCJ-02: [latitude, longitude]. */
    @JvmStatic
    fun bd09_To_Gcj02(lat: Double, lon: Double): DoubleArray {
        val x = lon - 0.0065
        val y = lat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        return doubleArrayOf(z * sin(theta), z * cos(theta))
    }
}
