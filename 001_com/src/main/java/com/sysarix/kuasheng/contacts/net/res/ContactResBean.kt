/*
 * Holds one employee entry from the contact list response and lets it travel through an Android
 * Parcel, for example inside an Intent or Bundle. writeToParcel flattens every constructor field
 * into the parcel in a fixed order. The Parcel constructor reads them back in that same order and
 * passes them by position to the primary constructor. The CREATOR companion is the entry point the
 * framework calls to rebuild instances and arrays. Nested ExtField, MedalField and UserActInfo
 * objects are preceded by a 0/1 presence marker. Booleans travel as ints.
 */
package com.sysarix.kuasheng.contacts.net.res

import android.os.Parcel
import android.os.Parcelable

/**
 * 联系人列表的返回值
 */
data class ContactResBean(
    var openId: String? = null,//员工openId
    var employeeId: Long,//id
    var employeeNumber: String? = null,//员工工号
    var employeeName: String? = null,//员工姓名
    var departmentId: Int,//部门Id
    var departmentName: String? = null,//部门名称
    var departmentRoute: String? = null, //部门路径
    var state: Int,//员工状态
    var sex: Int,//员工性别
    var email: String? = null,//"邮箱"
    var headUrl: String? = null,//头像地址
    var duty: String? = null,//员工职责头衔
    var dutyType: String? = null,//员工职责分类
    var autograph: String? = null,//个性签名
    var dutyDesc: String? = null,//职位描述
    var editDesc: Int = 0,//是否可以主动编辑员工的姓名、签名
    var remark: String? = null,//员工备注
    var extField: ExtField? = null,//员工扩展字段
    var leaderNumber: String? = null, //上级员工工号
    var leaderName: String? = null,//上级员工姓名
    var supportLeaderName: String? = null,//辅助上级员工姓名
    var supportLeaderEmployeeNumber: String? = null,//辅助上级员工工号
    var supportLeaderEmployeeOpenId: String? = null,//辅助上级员工OpenId
    var leaderOpenId: String? = null,//主要上级员工OpenId
    var virtualPhone: String? = null,//虚拟电话
    var workStatus: Int = 0,//员工工作状态
    var scheduleStartTime: String? = null,//员工工作状态关联日程开始时间（yyyy-MM-dd HH:mm:ss）
    var scheduleEndTime: String? = null,//员工工作状态关联日程结束时间（yyyy-MM-dd HH:mm:ss）
    var employeeType: Int = 0,//员工分类
    var shortPhone: String? = null,//短号
    var inductionDate: String? = null,//员工入职日期（yyyy-MM-dd）
    var nickName: String? = null,//员工花名
    var lightMedalCodes: List<String>? = null,//勋章的code
    var lightMedals: List<String>? = null,//已点亮勋章
    var aliveMedalVO: MedalField? = null,//拥有的时效性的勋章
    var aliveActivityVo: UserActInfo? = null,//携带分享任务的活动数据
    var departmentRole: Int = 0,//部门角色
    var isLast: Boolean = false,
    var techLeaderNumber: String? = null,//技术负责人
    var techLeaderName: String? = null,
    var techLeaderOpenId: String? = null,
    var sequence: String? = null,//排序字段
    var destination: String? = null,
    var addressReportTime: String? = null,
    var education: String? = null,
    var workHandoverPersonOpenId: String? = null,
    var onlineTime: String? = null,
    var workHandoverNameAndPositionTitle: String? = null,//工作交接人姓名及职位
    var saveLocalTime: Long = 0,//保存到本地的时间
    var laborType: Int = 0,
    var birthdayYearMonth: String? = null,//生日（年-月）
    var workingYearsStr: String? = null,
    var workingContent: String? = null,
    var workingIconUrl: String? = null,
    var workType: Int = 0,
    var searchType: Int = 0,
    var selSource: String = "4",
    var sitePerSonQrCode: String? =null,//访客二维码
    var sitePerSonLocation: String? =null,//访客地址
    var clockTime: String? =null,//yyyy-MM-dd HH:mm:ss 打卡时间
    var personData: String? =null,
    var isShouldSalaryFlag: Boolean = false//应领状态
) : Parcelable {
    // Reads values by position, so its order must match both writeToParcel and the primary
    // constructor's parameter list. A field added, removed or moved in only one of the three
    // places shifts every later read onto the wrong value, or onto the wrong type, such as a
    // string read where an int was written. Each nested object is read only when the int before it
    // is nonzero, and its reading is handed to that type's own CREATOR. selSource is read with !!,
    // which holds because writeToParcel writes it from a non-null String property.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) ExtField.CREATOR.createFromParcel(parcel) else null },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it != 0) MedalField.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) UserActInfo.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    // Writes fields in primary constructor order; the Parcel constructor above reads them back
    // with the matching read call for each type: writeString with readString, writeInt with
    // readInt, and writeLong with readLong.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openId)
        parcel.writeLong(employeeId)
        parcel.writeString(employeeNumber)
        parcel.writeString(employeeName)
        parcel.writeInt(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(departmentRoute)
        parcel.writeInt(state)
        parcel.writeInt(sex)
        parcel.writeString(email)
        parcel.writeString(headUrl)
        parcel.writeString(duty)
        parcel.writeString(dutyType)
        parcel.writeString(autograph)
        parcel.writeString(dutyDesc)
        parcel.writeInt(editDesc)
        parcel.writeString(remark)
        // The 0/1 marker lets the reader tell a null ExtField from a present one. For example, a
        // null extField writes only 0, the reader gets 0 and passes null, and the next value it
        // reads is leaderNumber. A present one writes 1 followed by ExtField's own fields.
        if (extField == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extField?.writeToParcel(parcel, flags)
        }
        parcel.writeString(leaderNumber)
        parcel.writeString(leaderName)
        parcel.writeString(supportLeaderName)
        parcel.writeString(supportLeaderEmployeeNumber)
        parcel.writeString(supportLeaderEmployeeOpenId)
        parcel.writeString(leaderOpenId)
        parcel.writeString(virtualPhone)
        parcel.writeInt(workStatus)
        parcel.writeString(scheduleStartTime)
        parcel.writeString(scheduleEndTime)
        parcel.writeInt(employeeType)
        parcel.writeString(shortPhone)
        parcel.writeString(inductionDate)
        parcel.writeString(nickName)
        // writeStringList pairs with createStringArrayList on the read side. A null list comes
        // back as null, and a non-null list comes back as an ArrayList with the same strings in
        // the same order.
        parcel.writeStringList(lightMedalCodes)
        parcel.writeStringList(lightMedals)
        // Same 0/1 presence scheme as extField, with the reader delegating to MedalField.CREATOR.
        if (aliveMedalVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aliveMedalVO?.writeToParcel(parcel, flags)
        }
        // Same 0/1 presence scheme, with the reader delegating to UserActInfo.CREATOR.
        if (aliveActivityVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aliveActivityVo?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(departmentRole)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0, and the reader
        // turns it back with != 0.
        parcel.writeInt(if (isLast) 1 else 0)
        parcel.writeString(techLeaderNumber)
        parcel.writeString(techLeaderName)
        parcel.writeString(techLeaderOpenId)
        parcel.writeString(sequence)
        parcel.writeString(destination)
        parcel.writeString(addressReportTime)
        parcel.writeString(education)
        parcel.writeString(workHandoverPersonOpenId)
        parcel.writeString(onlineTime)
        parcel.writeString(workHandoverNameAndPositionTitle)
        // Written as a long to match the reader's readLong. A 4-byte int here would misalign every
        // field after it.
        parcel.writeLong(saveLocalTime)
        parcel.writeInt(laborType)
        parcel.writeString(birthdayYearMonth)
        parcel.writeString(workingYearsStr)
        parcel.writeString(workingContent)
        parcel.writeString(workingIconUrl)
        parcel.writeInt(workType)
        parcel.writeInt(searchType)
        // selSource is a non-null property with a default of "4", so a string is always written
        // here.
        parcel.writeString(selSource)
        parcel.writeString(sitePerSonQrCode)
        parcel.writeString(sitePerSonLocation)
        parcel.writeString(clockTime)
        parcel.writeString(personData)
        // This is the last value written and must stay the last value read in the Parcel
        // constructor, again stored as 1 or 0.
        parcel.writeInt(if (isShouldSalaryFlag) 1 else 0)
    }

    // Returns 0 because no field carries a file descriptor.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // contract needs to find on the class.
    companion object CREATOR : Parcelable.Creator<ContactResBean> {
        override fun createFromParcel(parcel: Parcel): ContactResBean = ContactResBean(parcel)

        /**
         * Returns an array of the requested size with every slot null, to be filled by the caller.
         */
        override fun newArray(size: Int): Array<ContactResBean?> = arrayOfNulls(size)
    }
}
