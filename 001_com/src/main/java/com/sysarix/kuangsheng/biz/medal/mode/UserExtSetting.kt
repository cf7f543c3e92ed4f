/*
 * Holds nullable disturb and top integers plus an intro string.
 */
package com.sysarix.kuangsheng.biz.medal.mode

class UserExtSetting {
    var disturb: Int? = null

    var intro: String? = null

    var top: Int? = null
}
