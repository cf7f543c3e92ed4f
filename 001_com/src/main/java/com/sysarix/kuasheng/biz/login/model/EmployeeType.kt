package com.sysarix.kuasheng.biz.login.model

/**
 * isVipAccount: 是否vip账号
 * isSpecialDevice: 是否特殊设备
 */
class EmployeeType(
        var employee_type: String? = null,
        var deviceStatus: Int? = 0,// 标识当前用户是否需要设备绑定校验
        var staticBindLimit: Int? = 0,//固定设备绑定数量
        var tempBindLimit: Int? = 0,//临时设备绑定数量
        var tempBindCount: Int? = 0,//已绑定临时设备数量
        var isVipAccount: Boolean? = false,
        var isSpecialDevice: Boolean? = false,
        var isJumpSecurityLogin: Boolean? = false,
        var isGray: Boolean? = false
)
