/*
 * Parcelable wrapper around a nullable string id, where the parcel holds only that one string.
 */
package com.sysarix.kuasheng.im.ui.score.res

import android.os.Parcel
import android.os.Parcelable

data class TeamEvaluationItem(
    var id: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeamEvaluationItem> {
            override fun createFromParcel(parcel: Parcel): TeamEvaluationItem {
                // Reads back the single string that writeToParcel wrote, so a null id comes back
                // as null.
                return TeamEvaluationItem(parcel.readString())
            }

            override fun newArray(size: Int): Array<TeamEvaluationItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with createFromParcel: exactly one string, in the same order.
        parcel.writeString(id)
    }
}
