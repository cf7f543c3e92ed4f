package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.MutableLiveData

/**
 * Creates the live data holding the message send state.
 * Target type: () -> MutableLiveData<Boolean>
 */
internal object MessageViewModelSendMessageState2 : kotlin.jvm.functions.Function0<MutableLiveData<Boolean>> {
    /**
     * Starts with no value, so observers see nothing until the first send state is posted.
     */
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
