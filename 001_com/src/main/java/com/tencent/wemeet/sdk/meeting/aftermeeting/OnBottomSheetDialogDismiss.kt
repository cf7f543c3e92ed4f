/*
 * Two callbacks, one for a bottom sheet dialog's dismissal and one for a back press.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

interface OnBottomSheetDialogDismiss {
    fun onDismissInvoked()
    fun onBackPressed()
}
