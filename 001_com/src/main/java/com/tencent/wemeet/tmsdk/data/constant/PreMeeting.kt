/*
 * Holds the pre-meeting UI style codes: classic is 0 and tabs is 1.
 */
package com.tencent.wemeet.tmsdk.data.constant

object PreMeeting {
    object UIStyle {
        const val CLASSIC = 0
        const val TABS = 1
    }
}
