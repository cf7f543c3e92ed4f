/*
 * A named group with an icon, holding employee numbers and member entries.
 */
package com.sysarix.kuasheng.contacts.model

class SpecialRuleGroupVO(
  /**
   * 人群名称
   */
  var groupName: String? = null,
  var icon: String? = null,
  var employeeNumbers: List<String>? = null,
  var specialFollowerVOS: List<SpecialFocusMember>?= null
) {
  /**
   * This is declared in the class body rather than the constructor, so every instance starts as
   * false.
   */
  var isExpand = false
}
