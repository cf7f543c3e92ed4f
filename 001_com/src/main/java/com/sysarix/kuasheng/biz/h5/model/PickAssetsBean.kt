package com.sysarix.kuasheng.biz.h5.model

/** One picked or taken file as handed to the page: name, path, size and base64 data URL. */
class PickAssetsBean {
    var fileName: String? = null
    var filePath: String? = null
    var fileSize: Long = 0
    var base64: String? = null
}
