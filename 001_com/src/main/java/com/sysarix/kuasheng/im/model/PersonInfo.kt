/*
 * Holds one person's employee profile and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel writes all nineteen properties in declaration order, and the Parcel
 * constructor reads them back in that same order. Strings go straight through
 * writeString/readString, which carry null on their own. Nullable numbers, the boolean and
 * extField each get an int marker first. The nested ExtFieldInfo is written by its own
 * writeToParcel and read by its own CREATOR, so both sides depend on its format staying in step.
 */
package com.sysarix.kuasheng.im.model

import android.os.Parcel
import android.os.Parcelable

data class PersonInfo(
    val companyPhone: String?,
    val department: String?,
    val departmentId: Int?,
    val departmentRouter: String?,
    val duty: String?,
    val dutyId: Int?,
    val employeeId: String?,
    val employeeName: String?,
    val employeeNumber: String?,
    val extField: ExtFieldInfo?,
    val headUrl: String?,
    val isVipAccount: Boolean?,
    val jobType: String?,
    val nickName: String?,
    val openId: String?,
    val privatePhone: String?,
    val sequence: String?,
    val sex: Int?,
    val state: Int?,
) : Parcelable {
    // Nullable values are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() .let { it != 0 }) ExtFieldInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
    ) {
    }

    /**
     * The order of writes here must match the constructor's reads exactly; one extra or missing
     * int shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyPhone)
        parcel.writeString(department)
        // For example, departmentId = 7 writes 1 then 7, while null writes only 0, so the reader
        // never reads a second int.
        if (departmentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(departmentId)
        }
        parcel.writeString(departmentRouter)
        parcel.writeString(duty)
        if (dutyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dutyId)
        }
        parcel.writeString(employeeId)
        parcel.writeString(employeeName)
        parcel.writeString(employeeNumber)
        if (extField == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ExtFieldInfo.CREATOR in the constructor must read exactly what this call writes.
            extField.writeToParcel(parcel, flags)
        }
        parcel.writeString(headUrl)
        if (isVipAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the marker, true is written as 1 and false as 0, so true gives 1,1, false
            // gives 1,0 and null gives just 0.
            parcel.writeInt(if (isVipAccount) 1 else 0)
        }
        parcel.writeString(jobType)
        parcel.writeString(nickName)
        parcel.writeString(openId)
        parcel.writeString(privatePhone)
        parcel.writeString(sequence)
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(state)
        }
    }

    /**
     * Returns 0 because no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonInfo> {
            override fun createFromParcel(parcel: Parcel): PersonInfo {
                return PersonInfo(parcel)
            }

            override fun newArray(size: Int): Array<PersonInfo?> {
                // Returns an array of nulls of the requested size, hence the nullable element
                // type.
                return arrayOfNulls(size)
            }
        }
    }
}
