package com.tencent.wemeet.tmsdk.ipc

/**
 * A synchronous call to the SDK's process that failed, with the SDK's error code and message.
 */
class SyncCallException(val code: Int, val msg: String) : Exception(msg)
