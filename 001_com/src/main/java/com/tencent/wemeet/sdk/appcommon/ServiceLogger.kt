/*
 * Writes log records through LogWriter: createParams supplies a plain field-backed LogParams,
 * which writeLog passes on.
 */
package com.tencent.wemeet.sdk.appcommon

class ServiceLogger : WmpLoggerBase<ServiceLogger.LogParams>() {

    class LogParams : WmpLoggerBase.LogParams {
        /**
         * These defaults remain for any field that is never set.
         */
        override var level: Int = 0
        override var src: String = ""
        override var line: Int = 0
        override var func: String = ""
        override var content: String? = ""
    }

    override fun writeLog(params: LogParams) {
        LogWriter.log(params)
    }

    override fun createParams() = LogParams()

}
