/*
 * Receives global SDK callbacks. Only the initialize result changes state: it resumes the caller
 * waiting in WemeetSdkHelper.initSDKCallback with a MeetingResult. Errors are only logged and the
 * other events are ignored.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.tencent.wemeet.tmsdk.callback.SDKCallback

private const val TAG = "wemeet_debug"

class SdkInitializeCallback internal constructor() : SDKCallback {
    override fun onSDKInitializeResult(code: Int, msg: String) {
        KyLog.dt(TAG, "TMSDK.initialize返回cdoe:$code,msg:$msg", true)
        // result -1011 leaves the pending initialize call waiting
        if (code != -1011 && WemeetSdkHelper.initSDKCallback?.isActive == true) {
            // An exception here is discarded without logging. The field is cleared only after
            // resume returns, so it stays set if resume throws.
            runCatching {
                WemeetSdkHelper.initSDKCallback?.resume(MeetingResult(code, msg)) {
                    KyLog.dt(TAG, "TMSDK.initialize:cancel", true)
                }
                WemeetSdkHelper.initSDKCallback = null
            }
        }
    }

    /**
     * This only logs; a global error does not resume a pending initialize call.
     */
    override fun onSDKError(code: Int, msg: String) {
        KyLog.dt(TAG, "腾讯会议sdk全局异常返回:cdoe:$code,msg:$msg", true)
    }

    override fun onHandleSchemaResult(code: Int, msg: String) {}

    override fun onResetSDKState(code: Int, msg: String) {}

    override fun onSetProxyResult(code: Int, msg: String) {}

    override fun onShowLogsResult(code: Int, msg: String) {}

    override fun onHandleWemeetAction(actionType: Int, param: String) {}
}
