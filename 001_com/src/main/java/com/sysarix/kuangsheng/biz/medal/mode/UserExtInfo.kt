/*
 * Groups a user's metal info with nullable state and vip values.
 */
package com.sysarix.kuangsheng.biz.medal.mode

class UserExtInfo {
    var aliveMedalVO: UserMetalInfo? = null

    var state : Int? = null

    var vip : Int? = null
}
