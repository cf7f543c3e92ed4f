/*
 * Holds one employee's contact record as a single data class whose properties cover identity,
 * department, leaders, schedule and clock times, medals, camera and other profile details. Every
 * property is a mutable nullable var defaulting to null, so callers may fill in only the fields
 * they have and must null-check each one when reading. No field depends on another, and no call
 * order is needed beyond building an instance and setting its fields.
 */
package com.sysarix.kuasheng.contacts.net.res

/**
 * Being a data class, equals, hashCode, toString and copy take in every primary-constructor
 * property, so two beans are equal only when all fields match, and the Any-typed extField and
 * personData compare by their runtime objects' own equals. Because the fields are vars, changing
 * one after the bean is stored in a hash-based set or map changes its hashCode, and lookups for it
 * can then fail.
 */
data class ContactBean(
    var employeeId: Long? = null,
    var employeeNumber: String? = null,
    var employeeName: String? = null,
    var nickName: String? = null,
    var openId: String? = null,
    var departmentId: Long? = null,
    var departmentName: String? = null,
    var departmentRoute: String? = null,
    var state: Int? = null,
    var sex: Int? = null,
    var email: String? = null,
    var headUrl: String? = null,
    var duty: String? = null,
    var dutyType: String? = null,
    var autograph: String? = null,
    var remark: String? = null,
    var extField: Any? = null,
    var leaderNumber: String? = null,
    var leaderName: String? = null,
    var leaderOpenId: String? = null,
    var virtualPhone: String? = null,
    var workStatus: Int? = null,
    var pcStatus: Int? = null,
    var destination: String? = null,
    var addressReportTime: String? = null,
    var scheduleStartTime: String? = null,
    var scheduleEndTime: String? = null,
    var scheduleDuration: Long? = null,
    var clockInTime: String? = null,
    var clockOutTime: String? = null,
    var clockTime: String? = null,
    var frequentContact: Boolean? = null,
    var shortPhone: String? = null,
    var inductionDate: String? = null,
    var employeeType: Int? = null,
    var aliveMedalVO: AliveMedalVO? = null,
    var lightMedals: List<String>? = null,
    var lightMedalsPrefix: List<String>? = null,
    var lightMedalCodes: List<String>? = null,
    var techLeaderNumber: String? = null,
    var techLeaderName: String? = null,
    var techLeaderOpenId: String? = null,
    var sequence: String? = null,
    var aliveActivityVo: AliveActivityVo? = null,
    var dutyDesc: String? = null,
    var editDesc: Int? = null,
    var education: String? = null,
    var workHandoverPersonOpenId: String? = null,
    var workHandoverNameAndPositionTitle: String? = null,
    var onlineTime: String? = null,
    var birthdayYearMonth: String? = null,
    var workingYearsStr: String? = null,
    var workingContent: String? = null,
    var workingIconUrl: String? = null,
    var sitePerSonQrCode: String? = null,
    var sitePerSonLocation: String? = null,
    var cameraIndexCode: String? = null,
    var cameraPermissionFlag: Boolean? = null,
    var officeId: String? = null,
    var personData: Any? = null,
    var permissionFlag: Boolean? = null,
    var supportLeaderName: String? = null,
    var supportLeaderEmployeeNumber: String? = null,
    var supportLeaderEmployeeOpenId: String? = null,
    var shouldSalaryFlag: Boolean? = null,
    var repositioning: Int? = null,
    var imUserId: Long? = null
) {
    // An empty bean starts with employeeId 0, unlike the parameter default of null.
    constructor() : this(0L)
}
