package com.tencent.wemeet.tmsdk.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One log record that a client process sends to the SDK's process to be written there: the text,
 * its level and where it was logged.
 */
class LogInfo() : Parcelable {
    var content: String = ""
    var level: Int = 0
    var func: String = ""
    var src: String = ""
    var line: Int = 0

    constructor(parcel: Parcel) : this() {
        content = parcel.readString() ?: ""
        level = parcel.readInt()
        func = parcel.readString() ?: ""
        src = parcel.readString() ?: ""
        line = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(level)
        parcel.writeString(func)
        parcel.writeString(src)
        parcel.writeInt(line)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogInfo> {
        override fun createFromParcel(parcel: Parcel): LogInfo = LogInfo(parcel)

        override fun newArray(size: Int): Array<LogInfo?> = arrayOfNulls(size)
    }
}
