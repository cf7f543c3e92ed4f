/*
 * Holds untyped user info plus an isYc flag, false by default.
 */
package com.sysarix.kuasheng.biz.h5.model

/**
 * 描述：封装用户信息类
 */
class UserInfoModel {

    var userInfo: Any? = null

    var isYc: Boolean = false

}
