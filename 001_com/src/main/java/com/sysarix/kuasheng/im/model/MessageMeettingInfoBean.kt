/*
 * Holds the details of a meeting message (employee number, topic, times, place, room, booker and
 * status) and moves them through an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order, so the two must always be changed
 * together.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class MessageMeettingInfoBean(
        var employeeNumber: String? = null,// 工号
        var topicName: String? = null,// 主题名称
        var shareId: String? = null,
        var shareType: String? = null,
        var title: String? = null,// 消息标题
        var time: String? = null,// 时间
        var topicBeginTime: String? = null,// 开始时间
        var duration: String? = null,// 时长
        var topicEndTime: String? = null,// 会议结束时间
        var meetingaddress: String? = null,// 预定地点
        var meetingName: String? = null,// 会议室名称
        var reserveName: String? = null,// 预定人名字
        var reserveDuty: String? = null,// 预定人职位
        var menuCode: String? = null,
        var roomCode: String? = null,// 房间编码
        var meetingStatus: Int? = null// 会议状态
) : Parcelable {
    /**
     * This is declared in the class body, so it is outside the generated equals, hashCode,
     * toString and copy. It is also not written to the parcel, so a rebuilt object has param null.
     */
    var param: Any? = null

    /**
     * Writes the fifteen strings in constructor order, any of which may be null, and then
     * meetingStatus.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(employeeNumber)
        out.writeString(topicName)
        out.writeString(shareId)
        out.writeString(shareType)
        out.writeString(title)
        out.writeString(time)
        out.writeString(topicBeginTime)
        out.writeString(duration)
        out.writeString(topicEndTime)
        out.writeString(meetingaddress)
        out.writeString(meetingName)
        out.writeString(reserveName)
        out.writeString(reserveDuty)
        out.writeString(menuCode)
        out.writeString(roomCode)
        // presence flag followed by the value
        meetingStatus?.also {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageMeettingInfoBean> {
        override fun createFromParcel(parcel: Parcel): MessageMeettingInfoBean {
            // Reads in exactly the write order. For meetingStatus, a flag of 0 gives null and
            // otherwise the next int is the value; for example, status 2 was written as 1, 2 and
            // reads back as 2.
            return MessageMeettingInfoBean(
                    employeeNumber = parcel.readString(),
                    topicName = parcel.readString(),
                    shareId = parcel.readString(),
                    shareType = parcel.readString(),
                    title = parcel.readString(),
                    time = parcel.readString(),
                    topicBeginTime = parcel.readString(),
                    duration = parcel.readString(),
                    topicEndTime = parcel.readString(),
                    meetingaddress = parcel.readString(),
                    meetingName = parcel.readString(),
                    reserveName = parcel.readString(),
                    reserveDuty = parcel.readString(),
                    menuCode = parcel.readString(),
                    roomCode = parcel.readString(),
                    meetingStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<MessageMeettingInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
