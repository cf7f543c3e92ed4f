package com.sysarix.kuasheng.im.model

/**
 * 用户扩展配置信息
 */
class UserExtConfig {
    /**
     * All switches are nullable, and null means the server sent no value.
     */
    var profile: Int? = null    //个人资料页图标：0 不展示，1 展示
    var input: Int? = null   //输入栏图标： 0 不展示，1 展示
    var clickClean: Int? = null //点击清空聊天记录
    var setting: Int? = null //聊天设置页功能开关
}
