/*
 * Names traffic scenes and gives the start of the current month in epoch milliseconds.
 * SCENE_IN_MEETING is the name TrafficReporter checks, while getSceneName maps a numeric code to a
 * per-media scene name.
 */
package com.tencent.wemeet.sdk.traffic

import java.util.Calendar

object TrafficScene {
    const val SCENE_IN_MEETING = "meeting"
    private const val SCENE_MEETING_NONE = "meeting_none"
    private const val SCENE_MEETING_AUDIO = "meeting_audio"
    private const val SCENE_MEETING_VIDEO = "meeting_video"
    private const val SCENE_MEETING_AUDIO_VIDEO = "meeting_audio_video"
    private const val SCENE_MEETING_SCREEN = "meeting_screen"
    private const val SCENE_MEETING_SCREEN_AUDIO = "meeting_screen_audio"
    private const val SCENE_MEETING_SCREEN_VIDEO = "meeting_screen_video"
    private const val SCENE_MEETING_SCREEN_AUDIO_VIDEO = "meeting_screen_audio_video"

    fun getCurrentMonthStartTime(): Long {
        val calendar = Calendar.getInstance()
        // This six-index assignment sets hour, minute and second to zero and keeps year, month and
        // day. The next line then moves to the month's first day.
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] =
            0
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return calendar.timeInMillis
    }

    /**
     * Each name matches the sum of audio 1, video 2 and screen 4, so 5 gives meeting_screen_audio.
     * Codes outside 0..7 fall back to meeting_none.
     */
    fun getSceneName(sceneCode: Int): String {
        return when (sceneCode) {
            0 -> SCENE_MEETING_NONE
            1 -> SCENE_MEETING_AUDIO
            2 -> SCENE_MEETING_VIDEO
            3 -> SCENE_MEETING_AUDIO_VIDEO
            4 -> SCENE_MEETING_SCREEN
            5 -> SCENE_MEETING_SCREEN_AUDIO
            6 -> SCENE_MEETING_SCREEN_VIDEO
            7 -> SCENE_MEETING_SCREEN_AUDIO_VIDEO
            else -> SCENE_MEETING_NONE
        }
    }
}
