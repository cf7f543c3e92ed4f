/*
 * Contract that receives a retry action after a check, answers with a Boolean, and can reset its
 * state.
 */
package com.tencent.wemeet.tmsdk.ipc

interface RetryStrategy {

    fun afterCheck(retry: () -> Unit): Boolean

    fun reset()
}
