/*
 * Holds per-person flags: headquarters access, camera permission, checkpoint status, a location
 * string with a refusal reason, and three values typed Any?, which callers must cast.
 */
package com.sysarix.kuasheng.contacts.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

class ContactPersonData : BaseModel() {
    var notHeadquartersFlag: Boolean? = false //部门里面是否允许获取总部用户
    var cameraPermissionFlag: Boolean? = null  // 是否允许拍照
    var cameraPermissionFlagNew: Boolean? = null

    var hasCameraFlag: Boolean? = null  // 卡口
    var hasCameraFlagNew: Boolean? = false// 卡口人才获取坐标
    var personLocation //坐标
            : String? = null

    var notLocationReason: String? = null // 拒绝理由
    var officeId: Any? = null
    var qrCode: Any? = null  // 二维码url
    var cameraIndexCode: Any? = null


}
