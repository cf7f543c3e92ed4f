/*
 * Holds an announcement record and lets it cross Android process or component boundaries as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in exactly that order. Each nullable number goes out as a presence int, 0 for
 * null and 1 followed by the value. Strings are written directly, and the attachment list is a
 * flag, a count, then each AnnouncementAttach's own parcel data. Adding, removing or reordering a
 * field means changing the writer and the reader in the same way, or every later field is read
 * from the wrong offset.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The declaration order is also the parameter order the Parcel constructor relies on when it
 * passes the values read from the parcel positionally.
 */
data class Announcement(
    val id: Long? = null,
    val content: String? = null,
    val contentSimple: String? = null,
    val picture: String? = null,
    val pictureHeight: Int? = null,
    val pictureWidth: Int? = null,
    var isTodo: Int? = null,
    var isNewMemberRead: Int? = null,
    val releaseTime: Long? = null,
    val releaseNumber: Long? = null,
    var isSendToSession: Int? = null,
    var isSeesionTop: Int? = null,
    var isTop: Int? = null,
    var unreadRemind: Int? = null,
    val employeeName: String? = null,
    val imUserId: Long? = null,
    val files: List<AnnouncementAttach>? = null,
    val picUrl: String? = null,
    val duty:String? = null,
    val enabledFlag:Int? = 1

) : Parcelable {
    /**
     * Each reader mirrors the writer for its field: for a number, read the flag, then read the
     * value only when the flag is not 0. The last reader can pass null explicitly for enabledFlag,
     * so a parcelled null stays null instead of taking the default of 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readInt().let { if(it==0) null else parcel.readLong() },
        parcel.readInt().let { if(it==0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if(it==0) null else parcel.readLong() },
        parcel.readInt().let {
            // A flag of 0 gives a null list, which stays distinct from an empty list.
            if(it==0) {
                null
            } else {
                val size = parcel.readInt()
                val result = ArrayList<AnnouncementAttach>(size)
                // The loop reads exactly size attachments. With size 0 it breaks at once and
                // yields an empty list. With size 2 it calls AnnouncementAttach.CREATOR twice,
                // consuming that class's bytes in sequence.
                while (true) {
                    if (result.size == size) break
                    result.add(AnnouncementAttach.CREATOR.createFromParcel(parcel))
                }
                result
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if(it==0) null else parcel.readInt() }
    ) {
    }

    /**
     * As an example, pictureHeight = 720 is written as the ints 1 and 720, while a null
     * pictureHeight is written as the single int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(content)
            writeString(contentSimple)
            writeString(picture)
            if (pictureHeight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pictureHeight)
            }
            if (pictureWidth == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(pictureWidth)
            }
            if (isTodo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // isTodo is a var property, so Kotlin cannot smart-cast it after the null check,
                // and the value is unwrapped with !! instead.
                writeInt(isTodo!!)
            }
            if (isNewMemberRead == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isNewMemberRead!!)
            }
            if (releaseTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(releaseTime)
            }
            if (releaseNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(releaseNumber)
            }
            if (isSendToSession == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isSendToSession!!)
            }
            if (isSeesionTop == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isSeesionTop!!)
            }

            if (isTop == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isTop!!)
            }
            if (unreadRemind == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(unreadRemind!!)
            }
            writeString(employeeName)
            if (imUserId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(imUserId)
            }
            if (files == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count is written before the elements so the reader knows how many
                // AnnouncementAttach entries to rebuild. Each element writes itself with the same
                // flags.
                writeInt(files!!.size)
                files.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
            writeString(picUrl)
            writeString(duty)
            // enabledFlag is written last, which matches the last reader in the Parcel
            // constructor.
            if (enabledFlag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(enabledFlag)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the Creator that Android looks up to rebuild Announcement objects from a parcel.
     * newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            return Announcement(parcel)
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }
}
