/*
 * Declares one Boolean query per Int dir, matching InMeetingVideoProvider's.
 */
package com.tencent.wemeet.module.provider

interface InMeetingAudioProvider {
    fun onResolveIsRootPageScrollEnabled(dir: Int): Boolean
}
