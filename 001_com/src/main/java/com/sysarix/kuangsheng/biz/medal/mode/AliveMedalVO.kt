/*
 * Holds nullable integer medal flags, all null until assigned.
 */
package com.sysarix.kuangsheng.biz.medal.mode

class AliveMedalVO {
    //点击使用默认头像
    var clickClean: Int? = null

    var headCode: Int? = null
    //个人中心勋章
    var profile: Int? = null
    //更多设置勋章
    var setting: Int? = null
}
