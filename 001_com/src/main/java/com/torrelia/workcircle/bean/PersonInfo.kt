/*
 * Holds one employee's profile as an immutable, Serializable value; every field is nullable, so
 * readers must handle absent data.
 */
package com.torrelia.workcircle.bean

import java.io.Serializable

/**
 * Java serialization of this object also writes extField, so ExtFieldInfo must be Serializable as
 * well or writing fails.
 */
data class PersonInfo(
    val companyPhone: String?,
    val department: String?,
    val departmentId: Int?,
    val departmentRouter: String?,
    val duty: String?,
    val dutyId: Int?,
    val employeeId: String?,
    val employeeName: String?,
    val employeeNumber: String?,
    val extField: ExtFieldInfo?,
    val headUrl: String?,
    val isVipAccount: Boolean?,
    val jobType: String?,
    val nickName: String?,
    val openId: String?,
    val privatePhone: String?,
    val sequence: String?,
    val sex: Int?,
    val state: Int?
):Serializable
