package com.sysarix.kuasheng.biz.h5.model

/** The album's latest image as handed to the page (getLastAsset): data URL, path, name, screen size, date. */
class ImageFileBean {
    var base64: String? = null
    var filePath: String? = null
    var fileName: String? = null
    var sw: Int = 0
    var sh: Int = 0
    var createDate: Long = 0
}
