package com.tencent.wemeet.sdk.module

/**
 * A fun interface, so a lambda can be passed to StatisticsUtil.setProxy.
 */
fun interface StatisticsProxy {
    /**
     * 统计打点
     * @param eventKey 上报埋点唯一标识
     * @param params 上报埋点属性
     */
    fun stat(eventKey: String, params: Map<String, String>)
}
