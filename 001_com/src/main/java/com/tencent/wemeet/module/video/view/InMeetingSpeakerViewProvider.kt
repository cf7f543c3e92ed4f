/*
 * Exposes a speaker view delegate that accepts relay data and a bullet maximum top.
 */
package com.tencent.wemeet.module.video.view

interface InMeetingSpeakerViewProvider {

    val inMeetingSpeakerView: Delegate

    interface Delegate {
        fun setRelayData(data: InMeetingVideoContainer.RelayData)
        fun passOnBulletMaxTop(bulletMaxTop: Int)
    }

}
