package com.sysarix.kuasheng.biz.uploadlocation.bean

/** The gateway's reply: code 0 is success. */
class ApiResp<T> {
    var code: Int = -1
    var msg: String? = null
    var data: T? = null
}
