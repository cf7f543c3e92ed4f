/*
 * Wraps a nullable, mutable list of history change items.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class KyeHistoryInfoBean(var historyList: MutableList<KyeHistoryIntoItem>? = null) : BaseModel()
