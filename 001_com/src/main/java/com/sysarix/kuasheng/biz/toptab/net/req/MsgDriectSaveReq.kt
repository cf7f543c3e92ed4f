/*
 * Request body for saving the direct-message setting: an integer directMsg value plus an optional
 * list of IM user ids, made Parcelable so it can be written into and rebuilt from a Parcel.
 */
package com.sysarix.kuasheng.biz.toptab.net.req

import android.os.Parcel
import android.os.Parcelable

data class MsgDriectSaveReq(
    var directMsg: Int,
    var imUserIdList: List<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match createFromParcel, which reads the int first and then the string
        // list.
        parcel.writeInt(directMsg)
        parcel.writeStringList(imUserIdList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgDriectSaveReq> {
        override fun createFromParcel(parcel: Parcel): MsgDriectSaveReq {
            return MsgDriectSaveReq(
                directMsg = parcel.readInt(),
                imUserIdList = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MsgDriectSaveReq?> {
            return arrayOfNulls(size)
        }
    }

}
