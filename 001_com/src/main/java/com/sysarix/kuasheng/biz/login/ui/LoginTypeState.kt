package com.sysarix.kuasheng.biz.login.ui

/**
 * The order of these states matters to any code that relies on their ordinal or position.
 */
enum class LoginTypeState {
    STATE_ACCOUNT,          // 输入账号
    STATE_SELECT,           // 选择登录类型
    STATE_PASSWORD,         // 密码登录
    STATE_SMS,              //短信登录
    STATE_SMS_INPUT,        //短信输入状态
    STATE_LOGIN_LOADING,    //登陆状态
    STATE_LOGIN_SUCCESS,    //登录成功
    STATE_LOGIN_FACE,       //刷脸登录
    STATE_LOGIN_LOADING_BY_FACE,     //刷脸登陆状态
}
