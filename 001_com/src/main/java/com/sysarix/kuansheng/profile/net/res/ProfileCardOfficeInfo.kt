/*
 * Holds office details for a profile card: text fields default to empty, the camera flag to false
 * and personData to null.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ProfileCardOfficeInfo(
    var officeId: String? = "",
    var sitePerSonQrCode: String? = "",
    var sitePerSonLocation: String? = "",
    var cameraIndexCode: String? = "",
    var cameraPermissionFlag: Boolean? = false,
    var personData: ContactPersonData? = null) : BaseModel()
