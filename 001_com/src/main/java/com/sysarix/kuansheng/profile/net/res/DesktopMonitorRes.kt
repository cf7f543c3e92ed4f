package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * One entry of the desktop/location monitor reply: the stream address the player opens.
 */
class DesktopMonitorRes : BaseModel() {
    var uri: String? = null
}
