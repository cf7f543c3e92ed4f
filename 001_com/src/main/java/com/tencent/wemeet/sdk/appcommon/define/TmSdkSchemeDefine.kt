/*
 * Holds two page URIs. The tips one nests under its own tips/ segment.
 */
package com.tencent.wemeet.sdk.appcommon.define

object TmSdkSchemeDefine {
    const val SCHEME_TM_SDK = "wemeet://page/tm_sdk"
    const val SCHEME_QUICK_MEETING_TIPS = "wemeet://page/tips/quick_meeting_tips"
}
