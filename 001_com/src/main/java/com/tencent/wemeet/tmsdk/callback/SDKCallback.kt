package com.tencent.wemeet.tmsdk.callback

/**
 * SDK回调
 */
interface SDKCallback {
    /**
     * 处理schema结果
     */
    fun onHandleSchemaResult(code: Int, msg: String)

    /**
     * 展示日志结果
     */
    fun onShowLogsResult(code: Int, msg: String)

    /**
     * 设置代理结果
     */
    fun onSetProxyResult(code: Int, msg: String)

    /**
     * 处理错误
     */
    fun onSDKError(code: Int, msg: String)

    /**
     * 重置SDK状态
     */
    fun onResetSDKState(code: Int, msg: String)

    /**
     * SDK初始化结果回调
     */
    fun onSDKInitializeResult(code: Int, msg: String)

    /**
     * WeMeet自定义回调
     */
    fun onHandleWemeetAction(actionType: Int, param: String)
}
