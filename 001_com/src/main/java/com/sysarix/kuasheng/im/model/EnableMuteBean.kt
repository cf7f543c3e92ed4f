/*
 * Carries one employee entry with its IM group and user ids through an Android Parcel;
 * writeToParcel and the nested Creator must handle the same five values in the same order, strings
 * first, then the nullable ids.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/***
 * 可以禁言的人员数据类
 */
data class EnableMuteBean(
    /**
     * 员工登录名
     */
    var employeeNumber: String? = null,
    /**
     * 员工头像
     */
    var employeeIcon: String? = null,
    /**
     * 员工名称
     */
    var employeeName: String? = null,
    /**
     *  im群聊id
     */
    var teamId: Long? = 0,
    /**
     * userId im对应id
     */
    var imUserId: Long? = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnableMuteBean> = Creator()
    }

    class Creator : Parcelable.Creator<EnableMuteBean> {
        override fun createFromParcel(parcel: Parcel): EnableMuteBean {
            // Mirrors writeToParcel: three strings, then for each id an int flag where 0 yields
            // null and any other value means a long follows.
            return EnableMuteBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() })
        }

        override fun newArray(size: Int): Array<EnableMuteBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeNumber)
        parcel.writeString(employeeIcon)
        parcel.writeString(employeeName)
        // Each nullable id goes out as a flag int plus the value only when present: teamId 42
        // writes 1 then 42, while null writes just 0, which Creator turns back into null.
        if (teamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(teamId!!)
        }
        if (imUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(imUserId!!)
        }
    }


}
