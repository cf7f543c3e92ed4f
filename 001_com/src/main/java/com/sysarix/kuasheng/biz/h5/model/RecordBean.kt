package com.sysarix.kuasheng.biz.h5.model

/** A finished voice recording as handed to the page (stopRecord). */
class RecordBean {
    var fileName: String? = null
    var filePath: String? = null
    var filePathMp3: String? = null
    var filePathMp3toBase64: String? = null
    var fileSize: Long = 0
    var fileTime: Long = 0
}
