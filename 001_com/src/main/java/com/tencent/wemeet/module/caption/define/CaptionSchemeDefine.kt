/*
 * Holds the route scheme strings for the caption setting and whole-caption pages.
 */
package com.tencent.wemeet.module.caption.define

object CaptionSchemeDefine {
    const val SCHEME_CAPTHION_SETTING = "wemeet://page/caption/caption_setting"
    const val SCHEME_CAPTHION_WHOLE = "wemeet://page/caption/caption_whole"
}
