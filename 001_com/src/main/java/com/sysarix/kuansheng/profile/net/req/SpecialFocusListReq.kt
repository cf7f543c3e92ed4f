package com.sysarix.kuansheng.profile.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Body of kuasheng.ksSpecialFollower.addMembers/removeMembers: the employees to add to or remove
 * from the special-attention list.
 */
class SpecialFocusListReq : BaseModel() {
    var employeeNumbers: List<String>? = null
}
