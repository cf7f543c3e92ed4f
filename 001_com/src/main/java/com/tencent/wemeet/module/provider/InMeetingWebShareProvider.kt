/*
 * Receives two corner-button Entry objects to set up, plus top and bottom immersive margins.
 */
package com.tencent.wemeet.module.provider

interface InMeetingWebShareProvider {
    fun onInitDebugButton(v: InMeetingCornerButtonProvider.Entry)
    fun onInitRotationButton(v: InMeetingCornerButtonProvider.Entry)
    fun onUpdateImmersiveMargins(topMargin: Int, bottomMargin: Int)
}
