package com.sysarix.kuasheng.biz.h5.model

/** The page's uploadAssets parameters: business id and code, and the files' paths and names. */
class UploadBean {
    var bizId: String? = null
    var bizCode: String? = null
    var filePaths: List<String>? = null
    var fileNames: List<String>? = null
}
