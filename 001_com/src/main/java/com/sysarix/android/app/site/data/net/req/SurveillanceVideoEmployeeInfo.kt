package com.sysarix.android.app.site.data.net.req

import java.io.Serializable

/**
 * 人员信息
 */
data class SurveillanceVideoEmployeeInfo(
    var employeeId: Long? = null,
    var departmentId: Long? = null,
    var name: String? = null,
    var duty: String? = null,
    var employeeNumber: String? = null,
    var inOffice: Int? = null,
    var department: String? = null,
    var departmentIdRout: String? = null,
    var departmentChargeName: String? = null,
    var departmentChargeId: Long? = null,
    var employeeCount: Int? = null,
    var workEmployees: Int? = null,
    var workType: Int? = null,
    var picUrl: String? = null,
    var id: Long? = null,
    var openId: String? = null,
    var imUserId: Long? = null,
    var pinYin: String? = null
) : Serializable
