/*
 * Holds one history row's fields; desc3 sits outside the constructor, so equals and copy ignore
 * it.
 */
package com.sysarix.kuansheng.profile.ui.course

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class SubItemBean(
    var changeType: String? = "",
    var interviewResults: String? = "",
    var desc1: String? = "",
    var desc2: String? = "",
    var remark: String? = ""
) : BaseModel() {
    var desc3: String? = ""
}
