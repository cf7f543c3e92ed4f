package com.sysarix.kuasheng.biz.login.model

/**
 * Body of the QR-code (ERP) token requests getErpToken / getTokenNew; snake_case keys as the
 * gateway expects, unset fields are left out of the JSON.
 */
class TokenNewReqInfo {
    var access_token: String? = null
    var app_id: String? = null
    var lg_token: String? = null
    var device_id: String? = null
    var grant_type: String? = null
    var employee_code: String? = null
    var other_data: String? = null
}
