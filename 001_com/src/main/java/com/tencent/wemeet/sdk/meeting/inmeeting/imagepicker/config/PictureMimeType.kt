package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.config

object PictureMimeType {
    private const val TYPE_IMAGE = 1

    @JvmStatic
    fun ofImage(): Int = TYPE_IMAGE
}
