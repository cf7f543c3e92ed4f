package com.tencent.wemeet.tmsdk.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What a join hands the SDK: the meeting code, the name shown and the devices on at entry. Built
 * through Builder, or read from a Parcel on the SDK's side of the IPC.
 */
class JoinParams private constructor() : Parcelable {
    internal var meetingCode: String = ""
    internal var userDisplayName: String = ""
    internal var micOn: Boolean = false
    internal var speakerOn: Boolean = true
    internal var cameraOn: Boolean = false
    internal var faceBeautyOn: Boolean = false
    internal var password: String = ""
    internal var inviteUrl: String = ""
    internal var meetingWndTitle: String = ""

    override fun toString(): String {
        return "$meetingCode;$userDisplayName;mic=$micOn;speaker=$speakerOn;camera=$cameraOn;"
    }

    class Builder(meetingCode: String) {
        private val param = JoinParams().apply { this.meetingCode = meetingCode }

        fun setUserDisplayName(userDisplayName: String): Builder {
            param.userDisplayName = userDisplayName
            return this
        }

        fun setMicOn(micOn: Boolean): Builder {
            param.micOn = micOn
            return this
        }

        fun setSpeakerOn(speakerOn: Boolean): Builder {
            param.speakerOn = speakerOn
            return this
        }

        fun setCameraOn(cameraOn: Boolean): Builder {
            param.cameraOn = cameraOn
            return this
        }

        fun setFaceBeautyOn(faceBeautyOn: Boolean): Builder {
            param.faceBeautyOn = faceBeautyOn
            return this
        }

        fun build(): JoinParams = param
    }

    constructor(parcel: Parcel) : this() {
        meetingCode = parcel.readString() ?: ""
        userDisplayName = parcel.readString() ?: ""
        micOn = parcel.readInt() == 1
        speakerOn = parcel.readInt() == 1
        cameraOn = parcel.readInt() == 1
        faceBeautyOn = parcel.readInt() == 1
        password = parcel.readString() ?: ""
        inviteUrl = parcel.readString() ?: ""
        meetingWndTitle = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingCode)
        parcel.writeString(userDisplayName)
        parcel.writeInt(if (micOn) 1 else 0)
        parcel.writeInt(if (speakerOn) 1 else 0)
        parcel.writeInt(if (cameraOn) 1 else 0)
        parcel.writeInt(if (faceBeautyOn) 1 else 0)
        parcel.writeString(password)
        parcel.writeString(inviteUrl)
        parcel.writeString(meetingWndTitle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JoinParams> {
        override fun createFromParcel(parcel: Parcel): JoinParams = JoinParams(parcel)

        override fun newArray(size: Int): Array<JoinParams?> = arrayOfNulls(size)
    }
}
