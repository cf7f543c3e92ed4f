package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.entity

class LocalMedia(
    var path: String? = null,
    var mimeType: String = ""
) {
    var compressPath: String? = null
    var androidQToPath: String? = null
    var isCompressed: Boolean = false
}
