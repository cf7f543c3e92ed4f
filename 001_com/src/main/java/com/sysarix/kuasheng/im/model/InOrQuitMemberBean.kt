/*
 * Parcels a nullable record id and an optional list of member records, each behind a 0/1 presence
 * flag, and restores them in the same order in createFromParcel.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class InOrQuitMemberBean(
    var lastRecordId : Long? = 0L,
    var memberRecordList : MutableList<InOrQuitMemberRecordBean>? = null
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val lastRecordId = this.lastRecordId
        // Null is stored as flag 0 with no long, so a null id survives the round trip instead of
        // turning into the 0L default.
        if (lastRecordId == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(lastRecordId)
        }
        val memberRecordList = this.memberRecordList
        if (memberRecordList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(memberRecordList.size)
            memberRecordList.let {
                it.forEach {subItem ->
                    subItem.writeToParcel(parcel,flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InOrQuitMemberBean> {
        override fun createFromParcel(parcel: Parcel): InOrQuitMemberBean {
            val itemExt = parcel.readInt()
            val lastRecordId = if (itemExt == 0){
                null
            }else{
                // The long is read only when flag 1 was written, matching the write side.
                parcel.readLong()
            }

            var list: MutableList<InOrQuitMemberRecordBean>?= null
            val itemExt1 = parcel.readInt()
            list = if (itemExt1 == 0){
                null
            }else {
                val items = mutableListOf<InOrQuitMemberRecordBean>()
                val size = parcel.readInt()
                (1..size).forEach {
                    val item = InOrQuitMemberRecordBean.CREATOR.createFromParcel(parcel)
                    items.add(item)
                }

                items
            }
            return InOrQuitMemberBean(lastRecordId,list)
        }

        override fun newArray(size: Int): Array<InOrQuitMemberBean?> {
            return arrayOfNulls(size)
        }

    }
}
