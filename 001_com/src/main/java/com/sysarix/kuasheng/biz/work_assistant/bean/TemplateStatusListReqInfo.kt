/*
 * Holds an employee number, operation type and page size, and moves them through an Android
 * Parcel. employeeNumber is written directly as a string. operateType and pageSize each use a 0/1
 * presence flag followed by the int when present. CREATOR reads in the same order.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import android.os.Parcel
import android.os.Parcelable

data class TemplateStatusListReqInfo(
    var employeeNumber: String? = null,
    var operateType: Int? = null,
    var pageSize: Int? = null,
    ) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TemplateStatusListReqInfo> {
      // A null pageSize is read as a single 0, while pageSize 20 is read as 1 then 20.
      override fun createFromParcel(parcel: Parcel): TemplateStatusListReqInfo {
        return TemplateStatusListReqInfo(
          parcel.readString(),
          if (parcel.readInt() == 0) { null } else { parcel.readInt() },
          if (parcel.readInt() == 0) {
             null
          } else { parcel.readInt() },
        )
      }
      override fun newArray(size: Int): Array<TemplateStatusListReqInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(employeeNumber)
    if(operateType == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(operateType!!)
    }
    if(pageSize == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(pageSize!!)
    }
  }
}
