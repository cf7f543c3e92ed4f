package com.sysarix.kuasheng.workbench.model

/**
 * Request body recording that the user installed a web app version on this device
 * (kuasheng.applicationCustomer.saveUserInstallInfo).
 */
class SaveUserInstallReqInfo {
    var appId: Int = 0
    var versionId: Int = 0
    var versionNumber: String? = null
    var sort: Int = 0
    var employeeNumber: String? = null
    var deviceId: String? = null
    var installTime: String? = null
    var osVersion: String? = null
}
