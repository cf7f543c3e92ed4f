package com.sysarix.kuasheng.im.model

/**
 * 用户扩展信息
 */
class UserExtInfo {
    /* vip头像修饰信息 */
    var vip: Int? = null      /*  vip版本： 0 非vip,  1 免费vip, 2付费vip */
    /**
     * Both vip and state are nullable. Null means the field was not present.
     */
    var state: Int? = null   /*  vip状态： 0 无头像修饰, 1 圆形头像 */
    /* vip功能操作信息 */
    var action: UserExtAction? = null /* vip功能信息 */
    /* 用户配置信息 */
    var s_config: UserExtConfig? = null
    /* 用户设置信息 */
    var s_setting: UserExtSetting?  = null
}
