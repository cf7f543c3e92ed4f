/*
 * Serializable pair of a duty id and name, both null by default.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable

data class OrganizationDutyBean(
    var dutyId: String? = null,
    var name: String? = null,
) : Serializable
