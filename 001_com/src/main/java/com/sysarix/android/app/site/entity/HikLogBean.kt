/*
 * Holds one log record of timestamps and status for getting a token, setting up playback and each
 * play attempt, with play attempts kept as PlayItemLogBean entries.
 */
package com.sysarix.android.app.site.entity

import java.util.LinkedList

/**
 * Every scalar field is nullable and defaults to null, so a stage that never ran stays null rather
 * than zero.
 */
data class HikLogBean(
        var token: String? = null,
        var startTime: Long? = null, // 获取海康token 起始时间
        var endTime: Long? = null, // 获取海康token 结束时间
        var no: String? = null, // 屏设备号
        var cameraNumber: String? = null, // 摄像头编号
        var networkRate: Long? = null, // 请求摄像头数据之前的网速
        var createTime: Long? = null, // 创建时间
        var initPlayTime: Long? = null, // 初始化起始时间
        var initPlayCallbackTime: Long? = null, // 初始化回调时间
        var initPlayErrorTime: Long? = null, // 初始化错误时间
        var networkStatus: String? = null, // 当前网络状态
        var playItemList: LinkedList<PlayItemLogBean> = LinkedList()
) {

  companion object {
    @JvmStatic
    val timeoutMillSecond = 3000
  }

}
