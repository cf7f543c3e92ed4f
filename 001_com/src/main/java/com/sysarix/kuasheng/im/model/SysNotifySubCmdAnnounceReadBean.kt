/*
 * Parcels a team announcement read receipt with the same flag-then-value scheme, but holds only
 * three numbers and no type or content. writeToParcel and createFromParcel must keep the order
 * teamId, announcementId, teamType.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class SysNotifySubCmdAnnounceReadBean(
    //    team 已读系统公告
    //team id
    var teamId: Long?,
    //team公告id
    var announcementId: Long?,
    //team type
    var teamType: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable number is preceded by a presence flag
        if (teamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);parcel.writeLong(teamId!!)
        }
        if (announcementId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);parcel.writeLong(announcementId!!)
        }
        if (teamType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);parcel.writeInt(teamType!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SysNotifySubCmdAnnounceReadBean> {
        override fun createFromParcel(parcel: Parcel): SysNotifySubCmdAnnounceReadBean {
            // Worked case: teamId=5, announcementId=null, teamType=2 is written as 1,5L,0,1,2.
            // Reading consumes the same sequence and rebuilds those three values.
            return SysNotifySubCmdAnnounceReadBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Supplies the null-filled array that Parcel uses when unpacking an array of these beans.
         */
        override fun newArray(size: Int): Array<SysNotifySubCmdAnnounceReadBean?> {
            return arrayOfNulls(size)
        }
    }
}
