package com.sysarix.kuasheng.biz.login.net.req

/**
 * Body of kuasheng.ksAuthorize.specialLoginWorkHome (switch into a work account).
 */
class LoginWorkReqInfo {
    var account: String? = null
    var accountType: Int = 0
    var device_id: String? = null
    var device_ip: String? = null
    var app_id: String? = null
    var device_brand: String? = null
    var device_model: String? = null
    var ks_extend_data: KsExtendDataBean? = null

    class KsExtendDataBean {
        var osType: String? = null
        var osVersion: String? = null
        var appVersion: String? = null
    }
}
