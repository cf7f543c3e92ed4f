/*
 * Carries a team announcement notice (team id, announcement id, type, team type and text) through
 * an Android Parcel so it can cross component or process boundaries. writeToParcel writes the four
 * numbers, each behind its 0/1 flag, and then the content string. CREATOR reads them back in
 * exactly that order. The two sides must therefore change together, or every later field is
 * misread.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class SysNotifyCmdAnnounceBean(
    //    team 系统公告用户读取的命令通知
    //team id
    var teamId: Long?,
    //team公告id
    var announcementId: Long?,
    //类型
    var type: Int?,
    //team type
    var teamType: Int?,
    //team 公告内容
    var content: String?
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
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);parcel.writeInt(type!!)
        }
        if (teamType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);parcel.writeInt(teamType!!)
        }
        // content has no flag because writeString records null itself and readString returns it as
        // null.
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SysNotifyCmdAnnounceBean> {
        override fun createFromParcel(parcel: Parcel): SysNotifyCmdAnnounceBean {
            // Arguments are read by position. A null teamId leaves only flag 0 with no long after
            // it, so the next readInt is announcementId's flag.
            return SysNotifyCmdAnnounceBean(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SysNotifyCmdAnnounceBean?> {
            return arrayOfNulls(size)
        }
    }
}
