/*
 * Holds the deep-link scheme string that opens the warm-up media page.
 */
package com.tencent.wemeet.module.warmupmedia.define

object WarmupMediaSchemeDefine {

    /**
     * wemeet://page/warmup_media
     */
    const val SCHEME_WARMUP_MEDIA = "wemeet://page/warmup_media"

}
