package com.tencent.wemeet.sdk.auth

/**
 * session key 刷新回调
 */
interface LoginSessionKeyUpdateCallback {
    /**
     * 刷新结果回调
     *
     * @param sessionKey 刷新后的 session key
     */
    fun onResult(sessionKey: String)
}
