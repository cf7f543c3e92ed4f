/*
 * Parcelable page of to-do items that carries paging counters, aggregations and a search mode
 * alongside the rows. writeToParcel and createFromParcel must handle the fields in the same order,
 * so any added field needs a write and a read at the same position.
 */
package com.sysarix.kuasheng.biz.todo.entity.resp

import android.os.Parcel
import android.os.Parcelable

data class TodoFinishInfo(
    var page: Int = 0,
    var pageSize: Int = 0,
    var rowTotal: Int = 0,
    var pageTotal: Int = 0,
    var startRow: Int?= 0,
    var aggregations: List<String>?= null,
    var searchModeEnum: String?= null,
    var rows: MutableList<TodoItem>?= null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
        parcel.writeInt(rowTotal)
        parcel.writeInt(pageTotal)
        // null marker followed by the value
        val startRow = this.startRow
        // A null startRow writes only a 0; a startRow of 5 writes 1 and then 5.
        if (startRow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startRow)
        }
        parcel.writeStringList(aggregations)
        parcel.writeString(searchModeEnum)
        val rows = this.rows
        if (rows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Rows are written as the count followed by one Serializable per item; three rows
            // produce 1, 3, then three objects.
            parcel.writeInt(rows.size)
            for (i in rows.indices) {
                parcel.writeSerializable(rows[i])
            }
        }
    }

    /**
     * Nothing here carries file descriptors, so the returned value is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TodoFinishInfo> {
        override fun createFromParcel(source: Parcel): TodoFinishInfo {
            val page = source.readInt()
            val pageSize = source.readInt()
            val rowTotal = source.readInt()
            val pageTotal = source.readInt()
            // Reads the flag, and only when it is nonzero reads a second int holding the value,
            // matching the write side.
            val startRow = source.readInt().let { if(it == 0) null else source.readInt() }
            val aggregations = source.createStringArrayList()
            val searchModeEnum = source.readString()
            val rows = if(0 == source.readInt()) null else {
                val size = source.readInt()
                mutableListOf<TodoItem>().apply {
                    for (index in 0 until size) {
                        add(source.readSerializable() as TodoItem)
                    }
                }
            }
            return TodoFinishInfo(page, pageSize, rowTotal, pageTotal, startRow, aggregations, searchModeEnum, rows)
        }

        override fun newArray(size: Int): Array<TodoFinishInfo?> {
            return arrayOfNulls(size)
        }
    }

}
