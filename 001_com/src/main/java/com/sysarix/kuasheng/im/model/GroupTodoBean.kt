/*
 * Serializes an optional ceiling announcement and two optional announcement lists into a Parcel
 * and restores them. Each value is preceded by an int flag, 0 for null and 1 for present. Lists
 * add their size after the flag, then their items written back to back. createFromParcel reads the
 * same three sections in the same order, so reordering or adding a field on one side shifts every
 * later read.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a data class named GroupTodoBean that represents a group of to-do items.
 * It has three public properties: ceilingAnnouncement, forceAnnouncementList, and todoList.
 *
 */
data class GroupTodoBean(
    var ceilingAnnouncement : Announcement? = null,
    var forceAnnouncementList : MutableList<Announcement>? = null,
    var todoList : MutableList<Announcement>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // inside the else branch.
        val ceilingAnnouncement = this.ceilingAnnouncement
        if (ceilingAnnouncement == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Written with no size prefix, so Announcement's creator must read back exactly what
            // this call writes.
            ceilingAnnouncement.writeToParcel(parcel,flags)
        }
        val forceAnnouncementList = this.forceAnnouncementList
        if (forceAnnouncementList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // Two forced announcements, for example, produce flag 1, size 2, then two announcement
            // records.
            parcel.writeInt(forceAnnouncementList.size)
            forceAnnouncementList.let {it ->
                it.forEach { subItem ->
                    subItem.writeToParcel(parcel,flags)
                }
            }
        }
        val todoList = this.todoList
        if (todoList == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(todoList.size)
            todoList.let {it ->
                it.forEach { subItem ->
                    subItem.writeToParcel(parcel,flags)
                }
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<GroupTodoBean> {
        override fun createFromParcel(parcel: Parcel): GroupTodoBean {
            var ceilingAnnouncement : Announcement? = null
            val itemExt = parcel.readInt()
            if (itemExt == 0){
                ceilingAnnouncement = null
            }else{
                // Flag 1 means a single announcement follows directly, with no size int before it.
                ceilingAnnouncement = Announcement.CREATOR.createFromParcel(parcel)
            }

            var forceList: MutableList<Announcement>?= null
            val itemExt1 = parcel.readInt()
            if (itemExt1 == 0){
                forceList = null
            }else {
                // A size of 0 yields an empty list rather than null, keeping the distinction the
                // write side encoded.
                val forceSize = parcel.readInt()
                val items = mutableListOf<Announcement>()
                (0 until forceSize).forEach { _ ->
                    Announcement.CREATOR.createFromParcel(parcel)
                        ?.let { items.add(it) }
                }
                forceList = items
            }

            var timList: MutableList<Announcement>?= null
            val itemExt2 = parcel.readInt()
            if (itemExt2 == 0){
                timList = null
            }else {
                val timSize = parcel.readInt()
                val items = mutableListOf<Announcement>()
                (0 until timSize).forEach { _ ->
                    Announcement.CREATOR.createFromParcel(parcel)
                        ?.let { items.add(it) }
                }
                timList = items
            }
            return GroupTodoBean(ceilingAnnouncement,forceList,timList)
        }

        override fun newArray(size: Int): Array<GroupTodoBean?> {
            return arrayOfNulls(size)
        }
    }


}
