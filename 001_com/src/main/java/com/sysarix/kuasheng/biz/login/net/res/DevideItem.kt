package com.sysarix.kuasheng.biz.login.net.res

/**
 * One device bound to the account, from kuasheng.login2.loginDeviceBind.getEncryptList.
 * [deviceId] is what unbind takes as unbindDeviceId; [canUnbind] false means it may not be unbound
 * from this app.
 */
data class DevideItem(
    var deviceId: String? = null,
    var deviceName: String? = null,
    var canUnbind: Boolean? = true
)
