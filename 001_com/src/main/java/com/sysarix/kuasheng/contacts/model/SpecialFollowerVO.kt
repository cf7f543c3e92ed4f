/*
 * Holds one employee entry for a follow list; every property is nullable and defaults to null, so
 * an instance can be created empty and then filled.
 */
package com.sysarix.kuasheng.contacts.model

data class SpecialFollowerVO(
  //成员二级身份显示的活动信息
  var aliveActivityVo: AliveActivityVo? = null,
  //成员二级身份显示的勋章
  var aliveMedalVO: AliveMedalVO? = null,
  var employeeName: String? = null,
  /**
   * 工号
   */
  var employeeNumber: String? = null,
  /**
   * 头像
   */
  var headUrl: String? = null,
  /**
   * 云信ID
   */
  var imUserId: String? = null,
  /**
   * 是否我关注的员工
   */
  var isFollow: Boolean? = null,
  var openId: String? = null
)
