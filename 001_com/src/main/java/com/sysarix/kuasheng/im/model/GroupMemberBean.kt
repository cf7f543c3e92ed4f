/*
 * Describes one group member as listed in a group: names and spellings, employee number, user id,
 * avatar, state, role, duty, schedule details, mention state and an operation type. writeToParcel
 * writes each field in declaration order, and the private constructor reads them back in that same
 * order. A new field must be added at the same position in both places. Defaults let callers build
 * partial members.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class GroupMemberBean(
    /** 员工姓名 */
    val employeeName: String ?= null,
    /** 员工号 */
    val employeeNumber:String ?= null,
    /** 用户Id */
    val imUserId:Long = 0,
    /** 昵称首字母*/
    val nameSpell:String ?= null,
    /** 昵称拼音全拼*/
    val fullSpell:String ?= null,
    /** 头像*/
    val icon: String ?= null,
    /** 成员状态*/
    val state:Int = 0,
    /** 成员身份*/
    val memberRole:Int = 0,
    /** 职务*/
    val dutyName:String ?= null,
    /** 排班类型，默认为0 */
    val workType:Int = 0,
    /** 排班任务类型*/
    val workingContent:String ?= null,
    /** 排班任务类型对应的图标路径*/
    val workingIconUrl:String ?= null,
    /** @状态，默认0*/
    val atState:Int = 0,
    /** 成员操作类型，默认为0*/
    var opType:Int? = 0

) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.employeeName)
        dest.writeString(this.employeeNumber)
        dest.writeLong(this.imUserId)
        dest.writeString(this.nameSpell)
        dest.writeString(this.fullSpell)
        dest.writeString(this.icon)
        dest.writeInt(this.state)
        dest.writeInt(this.memberRole)
        dest.writeString(this.dutyName)
        dest.writeInt(this.workType)
        dest.writeString(this.workingContent)
        dest.writeString(this.workingIconUrl)
        dest.writeInt(this.atState)
        // opType is a mutable property, so the compiler cannot smart-cast it after the null check,
        // hence the !!. Null writes the flag 0 alone; 5 writes 1 and then 5.
        if (this.opType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.opType!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupMemberBean> {
        override fun createFromParcel(parcel: Parcel): GroupMemberBean {
            return GroupMemberBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupMemberBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Named arguments are evaluated in the order written here, which matches writeToParcel.
     * imUserId and the Int fields are non-null, so they are read without flags.
     */
    private constructor(parcel: Parcel):this(
        employeeName = parcel.readString(),
        employeeNumber = parcel.readString(),
        imUserId = parcel.readLong(),
        nameSpell = parcel.readString(),
        fullSpell = parcel.readString(),
        icon = parcel.readString(),
        state = parcel.readInt(),
        memberRole = parcel.readInt(),
        dutyName = parcel.readString(),
        workType = parcel.readInt(),
        workingContent = parcel.readString(),
        workingIconUrl = parcel.readString(),
        atState = parcel.readInt(),
        opType = if (parcel.readInt() == 0) null else parcel.readInt()
    )
}
