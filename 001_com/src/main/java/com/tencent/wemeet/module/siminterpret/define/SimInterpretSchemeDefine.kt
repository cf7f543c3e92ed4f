/*
 * Holds the route string for the page that plays a fake channel.
 */
package com.tencent.wemeet.module.siminterpret.define

object SimInterpretSchemeDefine {
    /**
     * 播放假的频道
     */
    const val SCHEME_SIMULTANEOUS_FAKE = "wemeet://page/simultaneous/fake"
}
