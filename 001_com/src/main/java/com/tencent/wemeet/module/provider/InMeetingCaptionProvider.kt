/*
 * A single Boolean visibility query; no other state or calls.
 */
package com.tencent.wemeet.module.provider

interface InMeetingCaptionProvider {
    /**
     * 字幕展示框是否显示
     */
    fun isVisible(): Boolean
}
