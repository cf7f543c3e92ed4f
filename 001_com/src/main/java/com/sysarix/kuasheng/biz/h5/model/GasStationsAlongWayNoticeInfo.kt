package com.sysarix.kuasheng.biz.h5.model

import android.app.NotificationManager
import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 导航沿途加油站提醒通知参数
 */
class GasStationsAlongWayNoticeInfo(
    var smallerIcon: Int? = null,
    var channelId: String? = "kye_gas_stations_along_way_notification",
    var channelName: String? = "TMS导航沿途加油站推送通知",
    var contentTitle: String? = "无标题",
    var contentText: String? = "无提示内容",
    /**
     * Importance of the notification channel, one of the [NotificationManager] IMPORTANCE_* levels
     */
    var importance: Int? = NotificationManager.IMPORTANCE_HIGH
) : BaseModel()
