/*
 * Lambda creating a MutableStateFlow seeded with AudioSpeakerWay.isReceiver() when invoked.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.im.widget.button.AudioSpeakerWay
import kotlinx.coroutines.flow.MutableStateFlow

internal val HeadphoneFlowInitializer = { MutableStateFlow(AudioSpeakerWay.isReceiver()) }
