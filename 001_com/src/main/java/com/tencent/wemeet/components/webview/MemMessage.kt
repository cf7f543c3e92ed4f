package com.tencent.wemeet.components.webview

/**
 * 内存检测message
 * 表示从url加载浏览器到timer时当前时刻内存情况
 */
data class MemMessage(
    val isTimer: Boolean,
    var url: String = "",
    var time: String = "",
    var jvmMem: Long = 0,
    var vss: Long = 0,
    var rss: Long = 0
)
