package com.sysarix.kuasheng.biz.uploadlocation.bean

/** What an upload stored: how many points. */
class UploadRespone {
    var count: Int = 0
}
