package com.sysarix.kuasheng.biz.h5.model

/** A gateway reply read as text: code (0 success), message and the data's JSON. */
class BaseCode {
    var code: Int = -1
    var msg: String? = null
    var data: String? = null

    fun isSuccess(): Boolean = code == 0
}
