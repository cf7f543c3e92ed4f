/*
 * Holds one contact's employee, department, leader, schedule and medal data and lets Android pass
 * it between components through a Parcel. writeToParcel writes the fields in declaration order,
 * and the secondary constructor reads them back in that same order, so the two sequences must stay
 * aligned value by value; one mismatch shifts every later read onto the wrong field. The nullable
 * imUserId and the nullable nested objects are each preceded by an int flag, 0 for null and 1 for
 * present, while Booleans travel as ints. CREATOR is what the framework calls to rebuild single
 * instances and arrays.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * employeeId, imUserId, departmentId, state and sex have no defaults, so every caller must pass
 * them; the other properties fall back to null, 0, false or "4".
 */
data class ContactBean(

        var openId: String? = null,
        var employeeId: Long,
        var imUserId: Long?,
        var employeeNumber: String? = null,
        var employeeName: String? = null,
        var departmentId: Int,
        var departmentName: String? = null,
        // departmentRoute格式：   36,83,84
        var departmentRoute: String? = null,
        var state: Int,
        var sex: Int,
        var email: String? = null,//电子邮件
        var headUrl: String? = null,//头像URL地址
        var duty: String? = null,//职务级别
        var dutyType: String? = null,//职务类别
        var autograph: String? = null,//签名
        var dutyDesc: String? = null,//岗位
        var editDesc: Int = 0,//是否允许修改岗位
        var remark: String? = null,
        var extField: ExtField? = null,
        var leaderNumber: String? = null, //直属领导工号
        var leaderName: String? = null, //直属领导名字
        var supportLeaderName: String? = null, //技术领导名字
        var supportLeaderEmployeeNumber: String? = null, //技术领导工号
        var supportLeaderEmployeeOpenId: String? = null, //技术领导openId
        var leaderOpenId: String? = null, //直属领导openId
        var virtualPhone: String? = null,//虚拟短号
        var workStatus: Int = 0,//考勤状态 0-无班次, 1-工作日(无打卡), 2-工作日
        var scheduleStartTime: String? = null,//排班开始时间, 格式为: xxxx-xx-xx xx:xx:xx
        var scheduleEndTime: String? = null,//排班结束时间, 格式为: xxxx-xx-xx xx:xx:xx
        var scheduleDuration: Int = 0,//所选时长, 单位为: 时
        var employeeType: Int = 0,//项目组标识
        var shortPhone: String? = null,//短号
        var inductionDate: String? = null,//入职时间
        var nickName: String? = null,//小时工昵称
        var lightMedalCodes: List<String>? = null,//点亮勋章
        var lightMedals: List<String>? = null,//点亮勋章url
        var aliveMedalVO: MedalField? = null,//勋章公共字段
        var aliveActivityVo: UserActInfo? = null, //用户参与的活动信息
        var departmentRole: Int = 0,//部门角色
        var isLast: Boolean = false,
        var techLeaderNumber: String? = null, //技术领导工号
        var techLeaderName: String? = null, //技术领导名字
        var techLeaderOpenId: String? = null, //技术领导openId

        var sequence: String? = null,       //序列

        var destination: String? = null,       //去往目的地

        var addressReportTime: String? = null,       //报到时间，格式：2017-06-01-15:20

        var education: String? = null,       //教育程度

        var workHandoverPersonOpenId: String? = null,       //工作交接人 openId

        var onlineTime: String? = null,       //人员上线时间，格式：yyyy-MM-dd

        var workHandoverNameAndPositionTitle: String? = null,       //职务级别显示

        var saveLocalTime: Long = 0,       //本地时间

        var laborType: Int = 0,       //用工类型 1-正式 2-实习生 3-兼职生 4-外包 5-小时工

        var birthdayYearMonth: String? = null,       //生日（xxxx-xx）

        var workingYearsStr: String? = null,       //入职时间（xxxx-xx）

        var workingContent: String? = null,       //内容

        var workingIconUrl: String? = null,       //内容icon

        var workType: Int = 0,       //工作日历状态：1 不是工作日  2 工作日

        var searchType: Int = 0,  // 取数类型   1：历史使用部门
        var selSource: String = "4", //来源不是即点即用
        var sitePerSonQrCode: String? = null,
        var sitePerSonLocation: String? = null,
        var clockTime: String? = null,
        var personData: String? = null, //扩展字段jsonObject的toString

        var isShouldSalaryFlag: Boolean = false// 员工是否需要签署电子工资协议（true为不需要，false为需要）

) : Parcelable {
    // Rebuilds a contact by reading the Parcel positionally; Kotlin evaluates these arguments left
    // to right, which is what makes the order match writeToParcel. For example, a flag of 0 before
    // imUserId yields null and no Long is consumed, while 1 means the next Long is the id; the
    // same flag test guards ExtField, MedalField and UserActInfo, whose creators read their own
    // inline content. Lists come back through createStringArrayList, so a null list stays null and
    // an empty list stays empty.
    constructor(source: Parcel) : this(
            source.readString(),
            source.readLong(),
            if (source.readInt() == 0) null else source.readLong(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else ExtField.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.createStringArrayList(),
            if (source.readInt() == 0) null else MedalField.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else UserActInfo.CREATOR.createFromParcel(source),
            source.readInt(),
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0)

    // Returns 0, so no special contents such as file descriptors are reported for this object.
    override fun describeContents() = 0

    // with(dest) makes each write call target dest, and this inside the block is dest, which is
    // why nested objects are handed this as their Parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(openId)
        writeLong(employeeId)
        // A bare writeLong cannot represent null, so a presence flag is written first and the Long
        // follows only when present.
        if (imUserId == null) {
            writeInt(0)
        }else{
            writeInt(1)
            writeLong(imUserId!!)
        }
        writeString(employeeNumber)
        writeString(employeeName)
        writeInt(departmentId)
        writeString(departmentName)
        writeString(departmentRoute)
        writeInt(state)
        writeInt(sex)
        writeString(email)
        writeString(headUrl)
        writeString(duty)
        writeString(dutyType)
        writeString(autograph)
        writeString(dutyDesc)
        writeInt(editDesc)
        writeString(remark)
        // ExtField writes itself inline right after the flag, so its content must be consumed by
        // ExtField.CREATOR at exactly this position when reading.
        if (extField == null) {
            writeInt(0)
        }else{
            writeInt(1)
            extField!!.writeToParcel(this, flags)
        }
        writeString(leaderNumber)
        writeString(leaderName)
        writeString(supportLeaderName)
        writeString(supportLeaderEmployeeNumber)
        writeString(supportLeaderEmployeeOpenId)
        writeString(leaderOpenId)
        writeString(virtualPhone)
        writeInt(workStatus)
        writeString(scheduleStartTime)
        writeString(scheduleEndTime)
        writeInt(scheduleDuration)
        writeInt(employeeType)
        writeString(shortPhone)
        writeString(inductionDate)
        writeString(nickName)
        // writeStringList accepts a null list; both medal lists read back with
        // createStringArrayList.
        writeStringList(lightMedalCodes)
        writeStringList(lightMedals)
        // Same flag-then-content scheme as extField, used for both the medal and the activity
        // object.
        if (aliveMedalVO == null) {
            writeInt(0)
        }else{
            writeInt(1)
            aliveMedalVO!!.writeToParcel(this, flags)
        }

        if (aliveActivityVo == null) {
            writeInt(0)
        }else{
            writeInt(1)
            aliveActivityVo!!.writeToParcel(this, flags)
        }
        writeInt(departmentRole)
        // isLast is written as 1 or 0; the reader treats any nonzero value as true.
        writeInt((if (isLast) 1 else 0))
        writeString(techLeaderNumber)
        writeString(techLeaderName)
        writeString(techLeaderOpenId)
        writeString(sequence)
        writeString(destination)
        writeString(addressReportTime)
        writeString(education)
        writeString(workHandoverPersonOpenId)
        writeString(onlineTime)
        writeString(workHandoverNameAndPositionTitle)
        // saveLocalTime is written as a Long, so the reader must use readLong at this position;
        // reading an Int here would misalign every field after it.
        writeLong(saveLocalTime)
        writeInt(laborType)
        writeString(birthdayYearMonth)
        writeString(workingYearsStr)
        writeString(workingContent)
        writeString(workingIconUrl)
        writeInt(workType)
        writeInt(searchType)
        // selSource is non-nullable, so a real string is always written here; the constructor
        // relies on that by applying !! to its readString.
        writeString(selSource)
        writeString(sitePerSonQrCode)
        writeString(sitePerSonLocation)
        writeString(clockTime)
        writeString(personData)
        // This is the last value written and the last the constructor consumes; a field added
        // later needs a write here and a read at the matching spot in the constructor.
        writeInt((if (isShouldSalaryFlag) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactBean> = object : Parcelable.Creator<ContactBean> {
            // Delegates to the Parcel constructor, which reads the values in write order.
            override fun createFromParcel(source: Parcel): ContactBean = ContactBean(source)
            // Returns an array of nulls of the requested size for the framework to fill; a size of
            // 0 gives an empty array.
            override fun newArray(size: Int): Array<ContactBean?> = arrayOfNulls(size)
        }
    }
}
