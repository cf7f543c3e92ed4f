/*
 * Holds one nullable online-time string, defaulting to empty.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ProfileCardOnLineTime @JvmOverloads constructor(
    var onlineTime:String? = ""
): BaseModel()
