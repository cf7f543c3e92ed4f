/*
 * Holds the one deep-link constant for the meeting caption settings page.
 */
package com.tencent.wemeet.sdk.appcommon.define

object CaptionSchemeDefine {
    /**
     * 会议字幕设置
     */
    const val SCHEME_MODULE_CAPTION = "wemeet://page/caption"
}
