package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker

import android.app.Activity

class PictureSelector private constructor(private val activity: Activity) {

    fun openGallery(mimeType: Int): PictureSelectionModel = PictureSelectionModel(activity, mimeType, false)

    fun openCamera(mimeType: Int): PictureSelectionModel = PictureSelectionModel(activity, mimeType, true)

    companion object {
        @JvmStatic
        fun create(activity: Activity): PictureSelector = PictureSelector(activity)
    }
}
