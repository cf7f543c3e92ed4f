/*
 * Passes a list of chat messages to the activity-scoped MessageViewModel's collectMergeMessage,
 * using the first message's session id and type for the whole batch.
 */
package com.sysarix.kuasheng.im.ui.forward

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel

object CollectMergeMsgManager {
    fun collectMergeMessage(context: Context,messages: List<ImMessage>){
        val activity = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
        val chatViewModel: MessageViewModel by activity.viewModels()
        // An empty list throws here, and a session id of zero or below skips the call entirely.
        if (messages.first().sessionId > 0) {
            chatViewModel.collectMergeMessage(
                context,
                messages.first().sessionId,
                messages.first().sessionType, messages
            )
        }
    }
}
