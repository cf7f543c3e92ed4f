/*
 * Holds paging values and an optional vo, and moves them through an Android Parcel. page and
 * pageSize each get a 0/1 presence flag followed by the int when present. vo gets the same flag,
 * and its own contents follow in place. The reader in CREATOR must mirror this order field by
 * field.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchByIdReqInfo(
    var page: Int? = null,
    var pageSize: Int? = null,
    var vo: VO? = null,
    ) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SearchByIdReqInfo> {
      override fun createFromParcel(parcel: Parcel): SearchByIdReqInfo {
        // VO.CREATOR reads vo's contents from the position right after its flag, which is where
        // writeToParcel wrote them.
        return SearchByIdReqInfo(
          if (parcel.readInt() == 0) { null } else { parcel.readInt() },
          if (parcel.readInt() == 0) { null } else { parcel.readInt() },
          if (parcel.readInt() == 0) { null } else { VO.CREATOR.createFromParcel(parcel) },
        )
      }
      override fun newArray(size: Int): Array<SearchByIdReqInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if(page == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(page!!)
    }
    if(pageSize == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(pageSize!!)
    }
    if(vo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // vo writes its contents into this same parcel rather than as a separate Parcelable entry.
      vo!!.writeToParcel(parcel, flags)
    }
  }
}
