/*
 * Holds the process-wide playback mode, starting from the stored headphone setting; assigning
 * sCurPlayWay does not write that setting back.
 */
package com.sysarix.kuasheng.im.widget.button

import com.sysarix.kuasheng.im.utils.KvImUtils

class AudioSpeakerWay {
    companion object {
        const val SPEAKER: Int = 1
        const val RECEIVER: Int = 2

        // 为了临时记住前一次状态, 只在App进程生命周期有效
        var sCurPlayWay: Int = if (KvImUtils.isHeadphoneMode()) RECEIVER else SPEAKER

        fun isReceiver(): Boolean {
            return sCurPlayWay == RECEIVER
        }
    }
}
