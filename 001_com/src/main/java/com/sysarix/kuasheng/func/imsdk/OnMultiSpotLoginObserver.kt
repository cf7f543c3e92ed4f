/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package com.sysarix.kuasheng.func.imsdk

import com.sysarix.kuasheng.func.imsdk.model.ImUserDeviceInfo

fun interface OnMultiSpotLoginObserver {
    fun onMultiSpotLogin(userDevices: List<ImUserDeviceInfo>?)
}
