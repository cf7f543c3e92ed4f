/*
 * Carries search parameters across Android Parcel boundaries as a mutable data class. Two
 * secondary constructors fill subsets of fields on top of the all-defaults primary constructor.
 * writeToParcel and Creator.createFromParcel must agree on field order. Each nullable field
 * travels as an int flag followed by its value, while pageCount and pageSize are written bare. The
 * companion CREATOR exposes the Creator to the Parcelable framework.
 */
package com.sysarix.kuasheng.biz.search.net.req

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel passes values to this constructor by position, so reordering these parameters
 * would put read values into the wrong fields.
 */
data class SearchReq(
    var keywords: String? = null, var searchType: Int? = 0,
    var pageCount: Int = 0, var pageSize: Int = 0,
    var voiceSearch: Boolean? = null, var searchTime: Int? = null,
    var sessionTimeRange: Int? = null, var sessionImUserId: Long? = null,
    var employeeNumber: Long? = null, var filterVirAcc: Int? = null, var filterOffice: Int? = null
): Parcelable {

    /**
     * Sets up a first-page search with pageCount 1 and pageSize 20; every other optional field
     * keeps its null default.
     */
    constructor(
        keywords: String?, searchType: Int,
        voiceSearch: Boolean
    ) : this() {
        this.keywords = keywords
        this.searchType = searchType
        this.pageCount =  1
        this.pageSize = 20
        this.voiceSearch = voiceSearch
    }


    /**
     * voiceSearch is non-null here. searchTime, sessionTimeRange, sessionImUserId and
     * employeeNumber stay null.
     */
    constructor(
        keywords: String?, searchType: Int?,
        pageCount: Int, pageSize: Int,
        voiceSearch: Boolean, filterVirAcc: Int? = null,
        filterOffice: Int? = null
    ) : this() {
        this.keywords = keywords
        this.searchType = searchType
        this.pageCount = pageCount
        this.pageSize = pageSize
        this.voiceSearch = voiceSearch
        this.filterVirAcc = filterVirAcc
        this.filterOffice = filterOffice
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(keywords)
        // A flag of 0 is written alone; for example, searchType 3 writes 1 and then 3.
        if (searchType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(searchType!!)
        }
        parcel.writeInt(pageCount)
        parcel.writeInt(pageSize)
        if (voiceSearch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int, so true writes 1,1 and false writes 1,0. The reader
            // treats any nonzero value as true.
            parcel.writeInt(if(voiceSearch!!) 1 else 0)
        }
        if (searchTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(searchTime!!)
        }
        if (sessionTimeRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessionTimeRange!!)
        }
        // These two Long fields write a long after their flag, so the reader must use readLong at
        // these positions.
        if (sessionImUserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sessionImUserId!!)
        }
        if (employeeNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(employeeNumber!!)
        }
        if (filterVirAcc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterVirAcc!!)
        }
        if (filterOffice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterOffice!!)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchReq> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value, in the
         * same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): SearchReq {
            // Each nullable field is preceded by a presence flag (0 = null)
            return SearchReq(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if(parcel.readInt()==0)null else parcel.readInt()!=0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        /**
         * Required by the Parcelable contract for typed arrays; every entry starts as null.
         */
        override fun newArray(size: Int): Array<SearchReq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchReq> = Creator()
    }

}
