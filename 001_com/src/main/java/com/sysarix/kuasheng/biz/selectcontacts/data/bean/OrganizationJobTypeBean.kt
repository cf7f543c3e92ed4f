/*
 * Serializable pair of a job type id and name, both null by default.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

import java.io.Serializable

data class OrganizationJobTypeBean(
    var jobTypeId: String? = null,
    var name: String? = null,
) : Serializable
