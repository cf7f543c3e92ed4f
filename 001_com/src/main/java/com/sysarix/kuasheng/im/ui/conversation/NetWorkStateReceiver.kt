/*
 * On connectivity-change broadcasts, this receiver checks whether the network is available. When
 * it is, and the broadcast is not the sticky one replayed at registration, it notifies
 * ImSdkManager of a network change. Every other case only logs.
 */
package com.sysarix.kuasheng.im.ui.conversation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

open class NetWorkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The constant is compared first, so a null intent or action simply fails the check.
        if ("android.net.conn.CONNECTIVITY_CHANGE" == intent?.action) {
            KyLog.it("ConversationFragment","network state receiver isSticky: $isInitialStickyBroadcast")
            if (NetworkUtils.isAvailable(AppGlobals.get())) {
                KyLog.i("ConversationFragment", "netWorkStateReceiver available")
                // The sticky broadcast redelivers the current state on registration rather than
                // reporting a real switch, so it is skipped.
                if (!isInitialStickyBroadcast) {
                    // 网络切换
                    ImSdkManager.setNetworkChange()
                }
            } else {
                KyLog.i("ConversationFragment", "netWorkStateReceiver unAvailable")
            }
        }
    }
}
