/*
 * Holds the fields of a template status operation request and moves them through an Android
 * Parcel. writeToParcel writes employeeNumber as a string. Each nullable number follows as a 0/1
 * presence flag, with the value only when the flag is 1. CREATOR reads the flags and values back
 * in exactly the same order, so any field added or moved must change both methods, or every later
 * value is read from the wrong position.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import android.os.Parcel
import android.os.Parcelable

data class OperateTemplateStatusReqInfo(
    var employeeNumber: String? = null,
    var templateCode: Int? = null,
    var operateType: Int? = null,
    var status: Int? = null,
    var messageId: Long? = null,
    var messageTypeId: Long? = null,
    var messageTypeColor: Int? = null,
    ) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<OperateTemplateStatusReqInfo> {
      override fun createFromParcel(parcel: Parcel): OperateTemplateStatusReqInfo {
        // Each flag is read before its value, and a 0 flag yields null without consuming a value.
        // For example, a null templateCode and an operateType of 3 arrive as 0, 1, 3. The fifth
        // and sixth values are read with readLong to match the writeLong calls.
        return OperateTemplateStatusReqInfo(
          parcel.readString(),
          if (parcel.readInt() == 0) { null } else { parcel.readInt() },
          if (parcel.readInt() == 0) { null } else { parcel.readInt() },
          if (parcel.readInt() == 0) { null } else { parcel.readInt() },
          if (parcel.readInt() == 0) { null } else { parcel.readLong() },
          if (parcel.readInt() == 0) { null } else { parcel.readLong() },
          if (parcel.readInt() == 0) { null } else { parcel.readInt() },
        )
      }
      override fun newArray(size: Int): Array<OperateTemplateStatusReqInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(employeeNumber)
    // The !! is needed because Kotlin does not smart-cast a mutable var property after a null
    // check.
    if(templateCode == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(templateCode!!)
    }
    if(operateType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(operateType!!)
    }
    if(status == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(status!!)
    }
    // messageId and messageTypeId are Long, so they are written as longs after their flag.
    if(messageId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(messageId!!)
    }
    if(messageTypeId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(messageTypeId!!)
    }
    if(messageTypeColor == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(messageTypeColor!!)
    }
  }
}
