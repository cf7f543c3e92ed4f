/*
 * Forwards log records to a remote LogInterface. The base class is expected to get a LogParams
 * from createParams, fill it and pass it to writeLog. log first prefixes the message with the
 * process and thread ids.
 */
package com.tencent.wemeet.sdk.appcommon

import android.os.Process
import android.util.Log
import com.tencent.wemeet.sdk.appcommon.remote.LogInterface

class RemoteLogger(private val logger: LogInterface) : WmpLoggerBase<RemoteLogger.LogParams>() {

    class LogParams : WmpLoggerBase.LogParams {
        /**
         * Each property below is stored in this map under its own name, so the map itself is the
         * record sent; reading a property before it is set throws.
         */
        val map = HashMap<Any, Any?>()
        override var level: Int by map
        override var src: String by map
        override var line: Int by map
        override var func: String by map
        override var content: String? by map
    }

    override fun writeLog(params: LogParams) {
        try {
            logger.log(params.map)
        } catch (e: Exception) {
            // A failing remote call is only reported to the Android log, so logging never throws
            // to the caller.
            Log.e(RemoteLogger::class.java.simpleName, "writeLog: $params", e)
        }
    }

    /**
     * For example, pid 1234, thread 5 and msg "hi" give "1234-5:hi"; a null msg becomes
     * "1234-5:null".
     */
    override fun log(
        level: Int,
        tag: String,
        file: String,
        line: Int,
        method: String,
        msg: String?,
        t: Throwable?
    ) {
        // Prefix the message with process id and thread id
        super.log(
            level,
            tag,
            file,
            line,
            method,
            "${Process.myPid()}-${Thread.currentThread().id}:$msg",
            t
        )
    }

    override fun createParams() = LogParams()

}
