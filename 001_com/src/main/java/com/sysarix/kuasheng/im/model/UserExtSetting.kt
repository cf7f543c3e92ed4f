/*
 * Holds nullable user setting values; each stays null until assigned.
 */
package com.sysarix.kuasheng.im.model

//用户设置信息
class UserExtSetting {
    var top: Int? = null
    var history: Int? = null
    var cleanHistory: Int? = null
    var disturb: Int? = null
    var intro: String? = null
}
