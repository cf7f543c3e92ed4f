package com.tencent.wemeet.sdk.util

interface PermissionListener {
    /**
     * 监听权限状态
     *
     * @param [permission] 监听的权限
     * @param [granted] true表示权限有效
     */
    fun onPermissionStateChanged(permission: String, granted: Boolean)
}
