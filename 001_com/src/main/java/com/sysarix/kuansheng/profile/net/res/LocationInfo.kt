package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Reply of kuasheng.contact.ksInitBase.getLocationByImUserId: the employee's last reported
 * address and when it was reported.
 */
class LocationInfo : BaseModel() {
    var address: String? = null
    var addressReportTime: String? = null
}
