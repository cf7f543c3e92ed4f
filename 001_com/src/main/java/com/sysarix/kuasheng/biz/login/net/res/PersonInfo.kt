/*
 * Carries an employee profile (contact numbers, department, duty, identifiers, names, an
 * `ExtField` extension, avatar URL and status codes) across Android Parcels. `writeToParcel`
 * writes every field in declaration order, and `Creator.createFromParcel` reads them back
 * positionally in that same order. Any field added, removed or reordered must change in both
 * places at once. The nested `ExtField` is written in place by its own `writeToParcel` and rebuilt
 * by `ExtField.CREATOR`.
 */
package com.sysarix.kuasheng.biz.login.net.res

import android.os.Parcel
import android.os.Parcelable

data class PersonInfo(val companyPhone: String?,
                      val department: String?,
                      val departmentId: Int?,
                      val departmentRouter: String?,
                      val duty: String?,
                      val dutyId: Int?,
                      val employeeId: String?,
                      val employeeName: String?,
                      val employeeNumber: String?,
                      val extField: ExtField?,
                      val headUrl: String?,
                      val isVipAccount: Boolean?,
                      val jobType: String?,
                      val nickName: String?,
                      val openId: String?,
                      val privatePhone: String?,
                      val sequence: String?,
                      val sex: Int?,
                      val state: Int?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyPhone)
        parcel.writeString(department)
        // `departmentId` = 5 writes the ints 1, 5, while null writes only 0, so the reader
        // consumes one or two ints depending on the flag.
        if (departmentId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(departmentId)
        }
        parcel.writeString(departmentRouter)
        parcel.writeString(duty)
        if (dutyId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(dutyId)
        }
        parcel.writeString(employeeId)
        parcel.writeString(employeeName)
        parcel.writeString(employeeNumber)
        // `ExtField` writes its own fields straight into this parcel, so the reader must call
        // `ExtField.CREATOR` at exactly this position.
        if (extField == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            extField.writeToParcel(parcel, flags)
        }
        parcel.writeString(headUrl)
        // A Boolean takes up to two ints: true gives 1, 1; false gives 1, 0; null gives only 0.
        if (isVipAccount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVipAccount) 1 else 0)
        }
        parcel.writeString(jobType)
        parcel.writeString(nickName)
        parcel.writeString(openId)
        parcel.writeString(privatePhone)
        parcel.writeString(sequence)
        if (sex == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        // `sex` and `state` are written last, so they match the final two flag-guarded reads in
        // `createFromParcel`.
        if (state == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(state)
        }
    }

    /**
     * Returns 0, declaring that the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PersonInfo> {
        // Nullable values are preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): PersonInfo {
            // The arguments follow the constructor's order, so one missing or swapped read would
            // shift every later read and corrupt the rest of the object.
            return PersonInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { ExtField.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        /**
         * The array's slots start as null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PersonInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonInfo> = Creator()
    }
}
