/*
 * Wraps one page of group notices together with paging counts and parcels them. The list is
 * written as a presence flag, its size, then each GroupApplyNotifyBean's own parcel form back to
 * back. Reading therefore depends on GroupApplyNotifyBean consuming exactly the values it wrote.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class GroupApplyNotifyExtBean(
    val data: List<GroupApplyNotifyBean>?,
    val pageTotal: Int? = 0,
    val total: Int? = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.let {
            parcel.writeInt(1)
            // An empty list writes 1 then 0, which reads back as an empty list rather than null.
            parcel.writeInt(it.size)
            for (value in it) {
                value.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        pageTotal?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        total?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<GroupApplyNotifyExtBean> {
        override fun createFromParcel(parcel: Parcel): GroupApplyNotifyExtBean {
            return GroupApplyNotifyExtBean(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val valueList = ArrayList<GroupApplyNotifyBean>(size)
                    for (i in 0 until size) {
                        // Calls the nested creator directly instead of readParcelable, because the
                        // elements were written without class names. For example, a size of 3
                        // reads three consecutive beans.
                        valueList.add(GroupApplyNotifyBean.CREATOR.createFromParcel(parcel))
                    }
                    valueList
                },
                parcel.readInt().let {
                    if (it != 0) parcel.readInt()
                    else null
                },
                parcel.readInt().let {
                    if (it != 0) parcel.readInt()
                    else null
                }
            )
        }

        override fun newArray(size: Int): Array<GroupApplyNotifyExtBean?> {
            return arrayOfNulls(size)
        }
    }
}
