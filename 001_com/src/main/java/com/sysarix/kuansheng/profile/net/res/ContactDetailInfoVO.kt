/*
 * Holds one contact's profile details as mutable properties, covering identity, department,
 * leaders, attendance, schedule, medals, camera and payroll flags. Every property has a default,
 * so an instance can be built with no arguments and filled in later. The only logic is a helper
 * that derives a short display name from employeeName.
 */
package com.sysarix.kuansheng.profile.net.res

import android.text.TextUtils
import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * The defaults differ by field. employeeId and imUserId start at 0, state, sex and repositioning
 * at -1, several Boolean flags at false, and most other fields at null. As a data class, every
 * constructor property takes part in equals, hashCode, toString and copy.
 */
data class ContactDetailInfoVO(
    var employeeId: Long = 0,
    var employeeNumber: String? = null,
    var employeeName: String? = "",
    var nickName: String? = null,
    var openId: String? = null,
    var departmentId: Long? = null,
    var departmentName: String? = null,
    var departmentRoute: String? = null,
    var state: Int = -1,
    var sex: Int = -1,
    var email: String? = null,
    var headUrl: String? = null,
    var duty: String? = null,
    var dutyType: String? = null,
    var autograph: String? = null,
    var remark: String? = null,
    var extField: ExtField? = null,
    var leaderNumber: String? = null,
    var leaderName: String? = null,
    var leaderOpenId: String? = null,
    var leaderImUserId: Long? = null,
    var virtualPhone: String? = null,
    var workStatus: Int? = null,
    var askForLeaveTime: String? = null,
    var pcStatus: Int? = null,
    var destination: String? = null,
    var addressReportTime: String? = null,
    var scheduleStartTime: String? = null,
    var scheduleEndTime: String? = null,
    var scheduleDuration: Double? = null,
    var scheduleMsg: String? = null,
    var clockTimeNew: String? = "",
    var attendanceListAuth: Boolean? = false,
    var nativePlace: String? = "",
    var clockInTime: String? = null,
    var clockOutTime: String? = null,
    var clockTime: String? = null,
    var frequentContact: Boolean? = false,
    var shortPhone: String? = null,
    var inductionDate: String? = null,
    var employeeType: Int? = null,
    var aliveMedalVO: AliveMedalVO? = null,
    var lightMedals: MutableList<String>? = null,
    var lightMedalsPrefix: MutableList<String>? = null,
    var lightMedalCodes: MutableList<String>? = null,
    var techLeaderNumber: String? = null,
    var techLeaderName: String? = null,
    var techLeaderOpenId: String? = null,
    var techLeaderImUserId: Long? = null,
    var sequence: String? = null,
    var aliveActivityVo: AliveActivityVo? = null,
    var dutyDesc: String? = null,
    var editDesc: Int? = null,
    var education: String? = null,
    var workHandoverPersonOpenId: String? = null,
    var workHandoverPersonImUserId: Long? = null,
    var workHandoverNameAndPositionTitle: String? = null,
    var onlineTime: String? = null,
    var birthdayYearMonth: String? = null,
    var workingYearsStr: String? = null,
    var workingContent: String? = null,
    var workingIconUrl: String? = null,
    var isDesktopMonitorAuth: Boolean? = false,
    var sitePerSonQrCode: String? = null,
    var sitePerSonLocation: String? = null,
    var personLocation: String? = null,
    var cameraIndexCode: String? = null,
    var cameraPermissionFlag: Boolean? = null,
    var officeId: String? = null,
    var personData: ContactPersonData? = null,
    var permissionFlag: Boolean? = false,
    var supportLeaderName: String? = null,
    var supportLeaderEmployeeNumber: String? = null,
    var supportLeaderEmployeeOpenId: String? = null,
    var supportLeaderEmployeeImUserId: Long? = null,
    var shouldSalaryFlag: Boolean? = false,
    var shouldSalaryProcessFlag: Boolean? = false,
    var shouldKyeCourseFlag: Boolean? = false,
    var repositioning: Int? = -1,
    var imUserId: Long? = 0L,
) : BaseModel() {

    // Returns the part of the name before the first "-", or the whole name if there is no "-".
    fun getEmployeeNameOnlyV1(): String {
        // Reads the property once into a local, so the emptiness check and the split use the same
        // value even if the property is reassigned in between.
        val employeeName = employeeName
        // TextUtils.isEmpty is true for both null and "", so either case returns "". That is also
        // why the non-null assertion on the next line cannot fail.
        return if (TextUtils.isEmpty(employeeName)) "" else {
            // Splits on every "-". For example, "Li-Ming-Dev" becomes ["Li", "Ming", "Dev"].
            val split = employeeName!!.split("-").toTypedArray()
            // "Li-Ming-Dev" gives "Li" and "Li-" gives "Li", but "-Ming" gives "". A name with no
            // dash yields one element and is returned unchanged.
            if (split.size > 1) split[0] else employeeName
        }
    }
}
