package com.sysarix.kuasheng.im.utils.audio

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImMessage

/**
 * Plays the voice message at a position of a chat list through AudioControl. The message being
 * played carries playAudio = true (its bubble animates) until the clip ends or is stopped; a tap
 * on the message that is playing stops it, a tap on another one switches to that one.
 */
class AudioPlayManager private constructor() {
    companion object {
        private const val TAG = "AudioPlayManager"
        private val INSTANCE by lazy { AudioPlayManager() }

        @JvmStatic
        fun getInstance(): AudioPlayManager = INSTANCE
    }

    private var playing: ImMessage? = null

    fun start(adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>, position: Int) {
        val message = adapter.data.getOrNull(position) ?: return
        val current = playing
        // Stopping runs the completion callback of the clip that was playing, which clears its mark.
        AudioControl.instance.stop()
        if (current === message) {
            return
        }
        val audioElem = kotlin.runCatching {
            GsonUtils.fromJson(message.content, AudioElem::class.java)
        }.getOrNull() ?: return
        KyLog.i(TAG, "start messageId: ${message.messageId}")
        playing = message
        message.playAudio = true
        adapter.recyclerView.context.launch {
            AudioControl.instance.emit(audioElem) {
                message.playAudio = false
                if (playing === message) {
                    playing = null
                }
            }
        }
    }
}
