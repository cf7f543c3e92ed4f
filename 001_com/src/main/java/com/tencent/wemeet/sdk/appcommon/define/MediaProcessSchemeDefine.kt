package com.tencent.wemeet.sdk.appcommon.define

/**
 * Media process URIs for face beauty and background blur. Both nest under the in-meeting setting
 * path.
 */
object MediaProcessSchemeDefine {
    /**
     * 美颜
     */
    const val SCHEME_VIDEO_BEAUTY_FACE_BEAUTY = "wemeet://page/inmeeting/setting/facebeauty"
    /**
     * 虚拟背景
     */
    const val SCHEME_BACKGROUND_BLUR = "wemeet://page/inmeeting/setting/backgroundblur"
}
