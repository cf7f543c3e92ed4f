package com.sysarix.android.app.site.data.net.req

import java.io.Serializable

/**
 * 办公室摄像头信息
 */
data class SiteMonitorOfficeCamera(
    var cameraIndexCode: String? = null, // 摄像头编号
    var cameraName: String? = null, // 摄像头名称
    var cameraType: String? = null, // 摄像头类别
    var siteId: Long? = null, // 标段编号
    var siteName: String? = null, // 标段名称
    var onlineStatus: String? = null, // 设备在线状态
    var repairStatus: String? = null, // 故障维修状态
    var reporter: String? = null, // 故障上报人
    var reportDate: Long? = null, // 故障上报日期
    var offlineDate: Long? = null, // 离线时间
    var maintenanceCompleteDate: Long? = null, // 维修完成日期
    var operationName: String? = null, // 现场运维人员
    var maintenanceName: String? = null, // 现场维修人员
    var etlCreationDate: Long? = null, // 数据同步时间
    var etlUpdationDate: Long? = null, // 数据更新时间
    var departmentName: String? = null, // 部门名称
    var siteMonitorOfficeId: Long? = null, // 办公室ID
    var id: Long? = null, // 编号(唯一标识)
    var traceId: Long? = null,
    var createdBy: String? = null, // 创建人
    var creationDate: Long? = null, // 创建时间
    var updatedBy: String? = null, // 更新人
    var updationDate: Long? = null, // 更新时间
    var enabledFlag: Int? = null // 数据是否可用
): Serializable {
    /**
     * Declared in the class body rather than the constructor, so isPlaying is left out of equals,
     * hashCode, toString and copy. Two cameras with the same fields still compare equal whatever
     * their playback state. A copy always starts with isPlaying false. The field is not transient,
     * so it is still serialized.
     */
    var isPlaying = false // 是否正在播放摄像头
}
