/*
 * Records the timings, network rate, callback details and segment rates of one play attempt,
 * stored in a HikLogBean's playItemList.
 */
package com.sysarix.android.app.site.entity

/**
 * Timing fields start null and both lists start empty; copy() is shallow, so a copy shares these
 * lists with the original.
 */
data class PlayItemLogBean(
        var getListTime: Long? = null,          // 播放请求摄像头数据时间
        var getListCallbackTime: Long? = null,  // 播放请求摄像头数据回调时间
        var getListFailTime: Long? = null,  // 播放请求摄像头数据失败时间
        var playStartCallTime: Long? = null,    // 播放开始调用时间
        var playStartCallbackTime: Long? = null,// 播放开始回调时间
        var playEndTime: Long? = null,  // 播放结束时间
        var networkRate: Long? = null,  // 播放请求摄像头数据时之前的网速
        var callbackDetail: ArrayList<Map<String, String>> = arrayListOf(),// 回调信息
        var segmentStreamRate: ArrayList<Map<String, Long>> = arrayListOf()// 速率列表
)
