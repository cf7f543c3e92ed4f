package com.sysarix.kuasheng.my.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 *
 * 我的 联系人返回结果
 *
 */
data class MyContactPersonData(
    var personLocation: String? = null,
    var notLocationReason: String? = null,
    var cameraIndexCode: Any? = null,
    var cameraPermissionFlag: Boolean? = null,
    var officeId: Any? = null,
    var qrCode: Any? = null,
    var hasCameraFlag: Boolean? = null,
    /**
     * true:工作地可以切换
     */
    var notHeadquartersFlag: Boolean? = false,
    var hasCameraFlagNew: Boolean? = false,
    var cameraPermissionFlagNew: Boolean? = null
) : BaseModel()
