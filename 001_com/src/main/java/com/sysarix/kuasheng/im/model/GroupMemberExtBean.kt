/*
 * Flattens paging counts and an optional member list into a Parcel, then rebuilds them in the same
 * field order. writeToParcel writes four ints and a presence flag. When the list is present, it
 * then writes a size and each member inline. CREATOR reads back in exactly that sequence, so both
 * sides must change together.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A data class that represents extended group member information.
 *
 */
data class GroupMemberExtBean(
    val fixedCount :Int,
    val tempCount : Int,
    val totalPage : Int,
    val total : Int,
    val teamMemberList: MutableList<GroupMemberBean>?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fixedCount)
        parcel.writeInt(tempCount)
        parcel.writeInt(totalPage)
        parcel.writeInt(total)
        // A null list is written as a single 0 flag with no size, so the reader can tell null
        // apart from an empty list (flag 1, size 0).
        if (teamMemberList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(teamMemberList.size)
            teamMemberList.let {it ->
                it.forEach { subItem ->
                    subItem.writeToParcel(parcel,flags)
                }
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<GroupMemberExtBean> {
        override fun createFromParcel(parcel: Parcel): GroupMemberExtBean {
            val fixedCount = parcel.readInt()
            val tempCount = parcel.readInt()
            val totalPage = parcel.readInt()
            val total = parcel.readInt()
            var timList: MutableList<GroupMemberBean>?= null
            val itemExt = parcel.readInt()
            if (itemExt == 0){
                timList = null
            }else {
                // Each member is read in place by GroupMemberBean's creator, which must consume
                // exactly what one member's writeToParcel wrote; for example, size 2 means two
                // consecutive member records.
                val timSize = parcel.readInt()
                val items = mutableListOf<GroupMemberBean>()
                (0 until timSize).forEach { _ ->
                    GroupMemberBean.CREATOR.createFromParcel(parcel)
                        ?.let { items.add(it) }
                }
                timList = items
            }
            return GroupMemberExtBean(fixedCount,tempCount,totalPage,total,timList)
        }

        override fun newArray(size: Int): Array<GroupMemberExtBean?> {
            return arrayOfNulls(size)
        }

    }
}
