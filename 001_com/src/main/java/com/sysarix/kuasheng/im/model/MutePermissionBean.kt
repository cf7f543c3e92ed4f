/*
 * Carries a contact's mute and popup-reminder settings between Android components by writing the
 * fields to a Parcel and rebuilding them from it, so writeToParcel and the Parcel constructor must
 * list the fields in the same order; CREATOR hands that constructor to the framework.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MutePermissionBean(
    var displayFlag: Boolean? = false,
    var setFlag: Boolean? = false,
    var employeeNumber: String? = null,//员工工号
    var mute: Int = 0,//是否免打扰：0 否 1 是
    var contactNumber: String? = null,//用户工号
    var contactImUserId: Long? = 0,
    var contactName: String? = null,//联系人名
    var showPopup: Int = 0//是否弹窗提醒：0 否 1 是
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. Each nullable field is a presence int, then the
     * value: true is written as 1,1 and read back as true, while null is written as a single 0 and
     * no value is read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        ) {
    }

    /**
     * Nullable Boolean and Long fields get a leading 0/1 marker so that null survives the round
     * trip; mute and showPopup are written as plain ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        displayFlag.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        setFlag.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        parcel.writeString(employeeNumber)
        parcel.writeInt(mute)
        parcel.writeString(contactNumber)
        contactImUserId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(it) } }
        parcel.writeString(contactName)
        parcel.writeInt(showPopup)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<MutePermissionBean> {
        override fun createFromParcel(parcel: Parcel): MutePermissionBean {
            return MutePermissionBean(parcel)
        }

        override fun newArray(size: Int): Array<MutePermissionBean?> {
            return arrayOfNulls(size)
        }
    }

}
