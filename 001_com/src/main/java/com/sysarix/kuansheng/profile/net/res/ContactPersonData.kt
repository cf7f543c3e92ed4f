/*
 * Holds a person's location, office, QR-code and camera flags as mutable nullable fields, with
 * codes typed Any? to accept any value.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

class ContactPersonData : BaseModel() {
    var notHeadquartersFlag: Boolean? = false // 是否外勤地点
    var cameraIndexCode: Any? = null // 摄像头编码
    var officeId: Any? = null // 单位编码
    var qrCode: Any? = null // 二维码
    var hasCameraFlag: Boolean? = null // 是否有已配置的门岗绑定摄像头
    var cameraPermissionFlag: Boolean? = null // 拥有摄像头的分公司是否在拥有的权限范围内
    var notLocationReason: String? = null // 非外勤地点理由
    var personLocation: String? = null // 人员位置

    /**
     * Starts false, unlike hasCameraFlag's null.
     */
    var hasCameraFlagNew: Boolean? = false // 是否有已配置的摄像头
    var cameraPermissionFlagNew: Boolean? = null
}
