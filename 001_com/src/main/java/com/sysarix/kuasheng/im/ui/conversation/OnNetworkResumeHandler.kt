/*
 * A callback that notifies ImSdkManager of a network change only when passed true. With false it
 * just logs.
 */
package com.sysarix.kuasheng.im.ui.conversation

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

object OnNetworkResumeHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        KyLog.i("ConversationFragment", "回到前台，主动：setNetworkChange. $p1")
        if (p1) {
            ImSdkManager.setNetworkChange()
        }

    }

}
