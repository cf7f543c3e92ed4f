/*
 * Holds an update-check response that Android can pass between components as a Parcelable.
 * writeToParcel writes the twelve fields in a fixed order, and CREATOR rebuilds the object by
 * reading them back in that same order, so any field change must touch both.
 */
package com.sysarix.kuasheng.biz.update.net.res

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are mutable and defaulted, so UpdateRes() gives an empty response.
 */
data class UpdateRes(
  /**服务检测；0-不检查；1-检测**/
  var activeCheck: Int = 0,

  /*渠道*/
  var channel: String? = null,

  /*设备ID*/
  var deviceId: String? = null,

  /*工号*/
  var employeeNumber: String? = null,

  /***0 非强制更新  1 强制更新***/
  var isForceUpdate: Int = 0,

  var isNeed: Boolean = false,

  /*md5*/
  var md5: String? = null,

  /*app存放的url 地址*/
  var packageUrl: String? = null,

  /*更新类型*/
  var type: Int = 0,

  /*更新功能说明*/
  var updateExplain: String? = null,

  /*当前版本*/
  var versionNumber: String? = null,

  /*提醒次数*/
  var remindNum: Int = 0
) : Parcelable {
  /**
   * 0 declares no file descriptors in the contents.
   */
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(activeCheck)
    parcel.writeString(channel)
    parcel.writeString(deviceId)
    parcel.writeString(employeeNumber)
    parcel.writeInt(isForceUpdate)
    // The Boolean is written as an Int, 1 for true and 0 for false, and read back as nonzero
    // meaning true.
    parcel.writeInt(if (isNeed) 1 else 0)
    parcel.writeString(md5)
    parcel.writeString(packageUrl)
    parcel.writeInt(type)
    parcel.writeString(updateExplain)
    parcel.writeString(versionNumber)
    parcel.writeInt(remindNum)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UpdateRes> {
      // Reads fields in the same order writeToParcel writes them
      override fun createFromParcel(parcel: Parcel) = UpdateRes(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
      )

      // Returns an all-null array of the requested size.
      override fun newArray(size: Int) = arrayOfNulls<UpdateRes>(size)
    }
  }
}
