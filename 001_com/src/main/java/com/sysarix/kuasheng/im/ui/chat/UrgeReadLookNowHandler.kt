package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.launchOnMain

/**
 * Jumps to the found messages on the main thread when any were found.
 */
class UrgeReadLookNowHandler(private val fragment: MessageFragment): (List<Message>) -> Unit {
    override fun invoke(findMsgs: List<Message>) {
        // The guard is what keeps the switch action from ever getting an empty list.
        if (findMsgs.isNotEmpty()) {
            // The switch touches the fragment, so it runs on the main thread whatever thread
            // delivers the results.
            launchOnMain {
                UrgeReadLookNowSwitchAction(fragment, findMsgs)()
            }
        }
    }
}
