/*
 * Holds four nullable integer settings, each null until assigned.
 */
package com.sysarix.kuangsheng.biz.medal.mode

class UserExtConfig {
    var clickClean: Int? = null

    var input: Int? = null

    var profile: Int? = null

    var setting: Int? = null
}
