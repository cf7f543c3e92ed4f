/*
 * Holds two simultaneous-page URIs. The first is a string prefix of the second.
 */
package com.tencent.wemeet.sdk.appcommon.define

object SimInterpretSchemeDefine {
    const val SCHEME_SIMULTANEOUS = "wemeet://page/simultaneous"
    const val SCHEME_SIMULTANEOUS_CHANNEL = "wemeet://page/simultaneous_channel"
}
