/*
 * Holds a site camera's office, identity, online-status and playability fields.
 */
package com.sysarix.android.app.site.data.net.req

data class SiteCameraInfo(
    var officeId: String? = null,
    var officeName: String? = null,
    var cameraIndexCode: String? = null,
    var cameraName: String? = null,
    var onlineStatus: String? = null,
    var officeType: String? = null,
    var departmentName: String? = null,
    var canPlayFlag: Boolean? = false,
){

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var isPlaying = false

}
