package com.tencent.wemeet.sdk.event

/**
 * 工具栏权限授予事件
 */
data class ToolbarPermissionGrantedEvent(val permission: String, val action: Int)
