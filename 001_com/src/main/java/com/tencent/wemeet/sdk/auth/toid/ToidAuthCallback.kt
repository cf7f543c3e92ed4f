package com.tencent.wemeet.sdk.auth.toid

/**
 * Listener for native TOID login results, registered through ToidPlugin.
 */
interface ToidAuthCallback {
    /**
     * 在 native TOID 登录结束后回调
     * @param result toid 登录的结果
     */
    fun onToidResponse(result: ToidAuthResult)
}
