/*
 * Serializable holder that ties an app's menuCode to two version strings, the newest one stored
 * locally and the one in use; it has no behavior of its own.
 */
package com.sysarix.kuasheng.workbench.model

import java.io.Serializable

class AppDataModel : Serializable {
    /**
     * 应用编码
     */
    var menuCode: String? = null

    /**
     * 本地最新版本号
     */
    var localNewVersionNumber: String? = null

    /**
     * 当前使用的版本号
     */
    var useVersionNumber: String? = null
}
