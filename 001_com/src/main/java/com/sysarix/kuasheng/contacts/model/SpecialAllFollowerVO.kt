/*
 * Bundles leader, virtual and person member lists with a set of rule groups; all fields are
 * nullable and mutable.
 */
package com.sysarix.kuasheng.contacts.model

data class SpecialAllFollowerVO(
    var tipStatus: Int? = null,
    var leaderIcon: String? = null,
    var leaderVO: List<SpecialFocusMember>? = null,
    var sysVo: Set<SpecialRuleGroupVO>? = null,
    var virtualVo: List<SpecialFocusMember>? = null,
    var personVO: List<SpecialFocusMember>? = null
)
