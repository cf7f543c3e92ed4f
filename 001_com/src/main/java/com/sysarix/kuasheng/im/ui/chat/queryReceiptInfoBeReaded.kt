/*
 * Fetches a session's read receipt on the IO dispatcher, then emits it into the flow used for
 * incoming P2P receipts.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取 P2P 会话的已读回执
 */
suspend fun MessageViewModel.queryReceiptInfoBeReaded(sessionId:Long, sessionType:Int){
    val info = withContext(Dispatchers.IO) {
        ImSdkManager.queryReceiptInfoBeReaded(sessionId, sessionType)
    }
    // A null receipt emits nothing but is still logged.
    if(info != null){
        _p2pOnReceiveAsReaded.emit(listOf(info))
    }
    KyLog.et("MessageViewModel","queryReceiptInfoBeReaded: $info")
}
