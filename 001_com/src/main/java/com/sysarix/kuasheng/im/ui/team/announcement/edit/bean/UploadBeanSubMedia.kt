/*
 * Holds one uploaded image's storage key, URL, upload progress and pixel size, and flattens them
 * into a Parcel so the item can travel in Intents or Bundles. writeToParcel and
 * Creator.createFromParcel must stay in step: both handle two strings, then progress, width and
 * height, each as an int flag followed by the value only when the flag is 1.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.edit.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class UploadBeanSubMedia(
    var file_key: String? = null,
    var file_url: String? = null,
    // 图片上传的进度
    var upload_progress: Float? = 0f,
    // 图⽚的宽度
    var file_w: Int? = 0,
    // 图⽚的高度
    var file_h: Int? = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(file_key)
        dest.writeString(file_url)
        // Nullable values are written as a presence flag followed by the value
        val progress = upload_progress
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(progress)
        }
        val width = file_w
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        val height = file_h
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
    }

    class Creator : Parcelable.Creator<UploadBeanSubMedia> {
        override fun createFromParcel(source: Parcel): UploadBeanSubMedia {

            // The constructor defaults are overwritten below, so a field that was null when
            // written comes back null rather than 0; for example, a width of 720 is written as
            // flag 1 then 720, and is read back in that order.
            val entity = UploadBeanSubMedia()
            entity.file_key = source.readString()
            entity.file_url = source.readString()
            entity.upload_progress = if (source.readInt() != 0) source.readFloat() else null
            entity.file_w = if (source.readInt() != 0) source.readInt() else null
            entity.file_h = if (source.readInt() != 0) source.readInt() else null

            return entity

        }

        override fun newArray(size: Int): Array<UploadBeanSubMedia?> {
            return arrayOfNulls(size)
        }

    }

}
