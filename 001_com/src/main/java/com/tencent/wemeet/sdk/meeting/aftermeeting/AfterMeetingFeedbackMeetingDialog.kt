/*
 * Extension that makes a bottom sheet dialog's window a full-width, content-height panel pinned to
 * the bottom, with a transparent background.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

internal fun BottomSheetDialog.setDialogWindow() {
    val params = window?.attributes
    params?.width = ViewGroup.LayoutParams.MATCH_PARENT
    params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params?.horizontalMargin = 0f
    // Reassigning attributes applies the edited params to the window.
    window?.attributes = params
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.decorView?.setPadding(0, 0, 0, 0)
    window?.setGravity(Gravity.BOTTOM)
}
