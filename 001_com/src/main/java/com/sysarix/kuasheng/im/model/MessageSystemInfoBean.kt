/*
 * Parcelable record of a system notice about a chat or group, with the notice kind in noticeType
 * and mostly nullable details about the operator, time, group, owner and managers. writeToParcel
 * and CREATOR must handle the fields in one fixed order, because the Parcel stores no field names.
 * A nullable number is stored as a presence int followed by its value, a list as a presence int, a
 * count and the elements, and a string as a single writeString.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageSystemInfoBean(
        // 1: 邀请群聊
        // 2: 更新群聊
        // 3: 退出群聊
        // 4: 移除群聊
        // 5: remove manager
        // 6: add manager
        // 7: 消息免打扰 通知(单聊)
        // 8: 消息免打扰 通知(群聊)
        var noticeType: Int,
        var sendId: Long?,
        var recvIdList: List<Long>?,
        var optUserId: Long?,
        var optUserName: String?,
        var optTime: Long?,
        var optType: Int?,
        var groupId: Long?,
        var groupType: Int?,
        var groupIcon: String?,
        var groupName: String?,
        var owner: Long?,
        var managerUserIds: List<Long>?,
        var automaticDismiss: Boolean? = false // 是否是(用户被删除/注销)导致的群主转让
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the data format: each write must match the read in the same
     * position in createFromParcel, or every later field is read from the wrong place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.noticeType)
        if (sendId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sendId!!)
        }
        // For example, [7, 9] is written as 1, 2, 7, 9, while null is written only as 0; an empty
        // list is written as 1, 0 and stays distinct from null.
        if (recvIdList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.recvIdList!!.size)
            for (recvId in this.recvIdList!!) {
                out.writeLong(recvId)
            }
        }
        if (optUserId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(optUserId!!)
        }
        // Strings get no presence marker because writeString and readString carry null themselves.
        out.writeString(optUserName)
        if (optTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(optTime!!)
        }
        if (optType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(optType!!)
        }
        if (groupId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(groupId!!)
        }
        if (groupType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(groupType!!)
        }
        out.writeString(groupIcon)
        out.writeString(groupName)
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(owner!!)
        }

        if (managerUserIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(managerUserIds!!.size)
            for (ownerId in managerUserIds!!) {
                out.writeLong(ownerId)
            }
        }
        // When present, true is stored as 1 and false as 0 after the marker, so null, false and
        // true can all be told apart.
        if (automaticDismiss == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (automaticDismiss == true) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageSystemInfoBean> = object : Parcelable.Creator<MessageSystemInfoBean> {
            // Kotlin evaluates these constructor arguments left to right, and that order is the
            // read order; any field added to or moved in writeToParcel needs the same change here.
            override fun createFromParcel(source: Parcel): MessageSystemInfoBean {
                return MessageSystemInfoBean(
                        source.readInt(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else mutableListOf<Long>().apply {
                            // The count read first sets how many longs are read next, so the list
                            // comes back with its original length.
                            repeat(source.readInt()) {
                                add(source.readLong())
                            }
                        },
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null else mutableListOf<Long>().apply {
                            repeat(source.readInt()) {
                                add(source.readLong())
                            }
                        },
                        if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MessageSystemInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
