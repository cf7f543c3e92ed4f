/*
 * Holds one URI constant, a dialog page nested under the inmeeting/ path.
 */
package com.tencent.wemeet.sdk.appcommon.define

object ToolboxTimerSchemeDefine {
    const val SCHEME_SCREEN_SHARE_TIME_DIALOG = "wemeet://page/inmeeting/dialog_screen_share_time"
}
