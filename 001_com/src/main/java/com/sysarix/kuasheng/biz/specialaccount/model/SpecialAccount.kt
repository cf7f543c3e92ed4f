/*
 * Serializable holder for one account entry in the virtual-accounts response; every field is
 * nullable and starts as null.
 */
package com.sysarix.kuasheng.biz.specialaccount.model

import java.io.Serializable

class SpecialAccount : Serializable {

    var enabledFlag: Int? = null
    var imUserId: Long? = null
    var ext3: String? = null
    var picUrl: String? = null
    var name: String? = null
    var imUserType: Int? = null
    var jobNumber: String? = null
}
