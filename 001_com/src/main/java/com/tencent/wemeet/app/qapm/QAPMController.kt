/*
 * Singleton holding four switch-key strings and entry points for scene begin and end, launch task
 * timing, meeting and user identifiers, and an audio manager call. Each method has an empty body,
 * so calls have no effect.
 */
package com.tencent.wemeet.app.qapm

import android.content.Context

object QAPMController {

    /**
     * Plain vals rather than const, so Java callers reach these keys through getters on INSTANCE.
     */
    val ENABLE_QAPM = "enable_qapm"
    val ENABLE_QAPM_MODEL_MEMORY_CEILING = "enable_qapm_model_memory_ceiling"
    val ENABLE_QAPM_MODEL_LOOPER = "enable_qapm_model_looper"
    val ENABLE_QAPM_MODEL_DROP_FRAME = "enable_qapm_model_drop_frame"

    fun init(context: Context, uuid: String) {
    }

    fun beginResourceScene(sceneName: String) {
    }

    fun endResourceScene(sceneName: String) {
    }

    fun beginDropFrameScene(sceneName: String) {
    }

    fun endDropFrameScene(sceneName: String) {
    }

    fun fixAudioManagerLeak(context: Context) {
    }

    fun setMeetingCode(meetingCode: String) {
    }

    fun changeUserId(userId: String) {
    }

    fun appLaunchBeginTask(taskName: String) {
    }

    fun appLaunchEndTask(taskName: String) {
    }

    fun appLaunchEnd() {
    }

}
