/*
 * Holds the one deep-link constant for the ringing page under page/ring.
 */
package com.tencent.wemeet.sdk.appcommon.define

object RingSchemeDefine {
    /**
     * 响铃页面
     */
    const val SCHEME_RINGING = "wemeet://page/ring/ringing"
}
