/*
 * Holds a user's message-notification and do-not-disturb settings as a hand-written Android
 * Parcelable, so the object can be passed in Intents and Bundles. writeToParcel flattens the eight
 * properties in declaration order. CREATOR.createFromParcel reads them back in that same order and
 * passes them by position to the primary constructor. Both methods must therefore list the same
 * fields in the same order with the same Int or Long types.
 */
package com.sysarix.kuasheng.my.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 用户配置实体
 * -----------------------------------------------------------------
 */
data class UserGlobalConfig(
    /**
     * 全局接收消息提醒
     * 0：接收消息并提醒(默认) 1：接收消息不提醒 2：不提醒、不显示
     */
    var globalRecvMsgOpt: Int = 0,
    /**
     * 特殊员工接收消息提醒
     * 0：接收消息并提醒(默认) 1：接收消息不提醒 2：不提醒、不显示
     */
    var specialUserRecvMsgOpt: Int = 0,
    /**
     * 全局群组设置
     * 0：全局接收消息不提醒的全员 1：特殊员工设置的全局不提醒 2：忽略（不提醒、消息不显示）
     */
    var globalGroupMute: Int = 0,
    /**
     * 开启oa勿扰
     * 0无  1有
     */
    var notDisturb: Int = 0,

    /**
     * 每天全勤勿扰开始时间/时间戳（毫秒）
     */
    var notDisturbStartTime: Long = 0,

    /**
     * 每天全勤勿扰结束时间/时间戳（毫秒）
     */
    var notDisturbEndTime: Long = 0,

    /**
     * 全勤勿扰后允许专注联系人/多选
     * 0不勾选，1勾选
     */
    var notDisturbSpecialFocus: Int = 0,

    /**
     * 全勤勿扰后允许拉我进紧急群/多选
     * 0不勾选，1勾选
     */
    var notDisturbUrge: Int = 0,
) : Parcelable {
    /**
     * Returns 0 because no property is a file descriptor, so no special marshalling flag is
     * reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes four Ints, two Longs, then two Ints, which is the exact sequence createFromParcel
     * reads. Adding a field in only one place would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(globalRecvMsgOpt)
        parcel.writeInt(specialUserRecvMsgOpt)
        parcel.writeInt(globalGroupMute)
        parcel.writeInt(notDisturb)
        parcel.writeLong(notDisturbStartTime)
        parcel.writeLong(notDisturbEndTime)
        parcel.writeInt(notDisturbSpecialFocus)
        parcel.writeInt(notDisturbUrge)
    }


    /**
     * Named CREATOR so Android finds it as the static field that every Parcelable class must
     * expose.
     */
    companion object CREATOR : Parcelable.Creator<UserGlobalConfig> {
        override fun createFromParcel(parcel: Parcel): UserGlobalConfig {
            return UserGlobalConfig(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserGlobalConfig?> {
            return arrayOfNulls(size)
        }
    }
}
