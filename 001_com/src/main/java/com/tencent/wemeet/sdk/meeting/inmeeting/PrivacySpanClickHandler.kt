/*
 * Adapts a no-argument callback into a View listener, ignoring the clicked view.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.view.View

internal class PrivacySpanClickHandler(private val onClick: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) =
        onClick()
}
