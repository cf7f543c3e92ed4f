/*
 * Mutable BaseModel holding a contact's IM user id, name, number and an integer popup flag.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

class MuteBean : BaseModel() {
    var contactImUserId: Long? = 0L
    var contactName: String? = null
    var contactNumber: String? = null
    var showPopup = 0
}
