/*
 * Requests MsgDriect data through ApiRepository. A non-null result is saved with KvTopTabUtils and
 * then passed to every observer registered with MsgDriectObservers. Failures are only logged.
 */
package com.sysarix.kuasheng.biz.toptab.ui.msgdriect

import com.sysarix.kuasheng.biz.toptab.net.ApiRepository
import com.sysarix.kuasheng.biz.toptab.utils.KvTopTabUtils
import com.sysarix.kuasheng.common.http.request
import com.sysarix.kuasheng.common.kit.log.KyLog

object MsgDriectManager {

    val tag = "MsgDriectManager"

    val api = ApiRepository()

    fun getMsgDriectList() {
        request({
            api.getMsgDriectList()
        }, {
            onSuccess = {
                KyLog.i(tag, "MsgDriectManager getMsgDriectList onSuccess")
                if (it != null) {
                    // A null result is neither saved nor sent to observers.
                    KvTopTabUtils.saveMsgDriect(it)
                    MsgDriectObservers.notifyChanged(it)
                }
            }

            onFailed = { code, msg ->
                KyLog.e(tag, "MsgDriectManager getMsgDriectList onFailed code=$code,msg=$msg")
            }
        })
    }

}
