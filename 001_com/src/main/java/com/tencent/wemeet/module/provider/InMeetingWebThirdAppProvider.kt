/*
 * Receives top and bottom immersive margins, as InMeetingWebShareProvider also does.
 */
package com.tencent.wemeet.module.provider

interface InMeetingWebThirdAppProvider {
    fun onUpdateImmersiveMargins(topMargin: Int, bottomMargin: Int)
}
