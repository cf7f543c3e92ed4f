/*
 * Holds one contact's name, number, avatar, open id, IM user id, work status and an optional
 * medal, and turns them into a Parcel and back. The nullable Long, the nullable Int and the nested
 * medal are each preceded by an int marker: 0 for null, 1 for a value. createFromParcel reads the
 * marker first and reads the value only when the marker is not 0.
 */
package com.sysarix.kuasheng.contacts.net.res

import android.os.Parcel
import android.os.Parcelable

data class ContactCommonResBean(
    var employeeName: String? = null,
    var employeeNumber: String? = null,
    var headUrl: String? = null,
    var openId: String? = null,
    var imUserId: Long? = null,
    var workingContent: String? = null,
    var workingIconUrl: String? = null,
    var workType: Int? = null,
    var aliveMedalVO: ContactCommonMedalInfo? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(employeeName)
            writeString(employeeNumber)
            writeString(headUrl)
            writeString(openId)
            // The marker is required because a primitive long cannot hold null. If the write and
            // read sides disagree about a marker, every field read after it shifts.
            if (imUserId==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeLong(imUserId!!)
            }
            writeString(workingContent)
            writeString(workingIconUrl)
            if (workType==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(workType!!)
            }
            if (aliveMedalVO==null){
                writeInt(0)
            }else{
                writeInt(1)
                // The medal writes its fields inline in this same parcel. So
                // ContactCommonMedalInfo.CREATOR.createFromParcel has to be called at exactly this
                // read position, right after the marker.
                aliveMedalVO!!.writeToParcel(this,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ContactCommonResBean> {
        override fun createFromParcel(parcel: Parcel): ContactCommonResBean {
            return parcel.run {
                ContactCommonResBean(
                    readString(), readString(), readString(), readString(),
                    if (readInt()==0) null else readLong(), readString(), readString(),
                    if (readInt()==0) null else readInt(),
                    if (readInt()==0) null else ContactCommonMedalInfo.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        }

        override fun newArray(size: Int): Array<ContactCommonResBean?> {
            return arrayOfNulls(size)
        }

    }
}
