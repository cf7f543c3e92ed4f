/*
 * Builds the panel's audio record callback, a MessageAudioRecordCallback that reports results back
 * to this panel.
 */
package com.sysarix.kuasheng.im.ui.chat.input

internal class AudioCallbackInit(
    private val panel: MessageInputPanel,
) : Function0<MessageAudioRecordCallback> {
    override fun invoke(): MessageAudioRecordCallback = MessageAudioRecordCallback(panel)
}
