/*
 * Declares a callback that reports a statistic event key with string parameters.
 */
package com.tencent.wemeet.sdk.modules

interface StatReporter {
    fun stat(eventKey: String, params: Map<String, String>)
}
