/*
 * Logger contract with lazy message lambdas, so implementations choose when to build text.
 */
package com.tencent.wemeet.tmsdk.util.logger

interface ISdkLogger {
    fun debug(message: () -> String)
    fun info(message: () -> String)
    fun warning(message: () -> String)
    fun error(message: () -> String)
    fun error(e: Throwable, message: () -> String)
}
