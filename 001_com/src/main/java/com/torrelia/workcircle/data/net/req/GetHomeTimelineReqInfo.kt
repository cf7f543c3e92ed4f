package com.torrelia.workcircle.data.net.req

/**
 * 自己工作圈请求参数
 */
data class GetHomeTimelineReqInfo(
    var pageSize: Int = 10,
    var releaseTime: Long = 0
)
