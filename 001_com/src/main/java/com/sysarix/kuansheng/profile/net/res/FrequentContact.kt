/*
 * Carries one nullable flag; unlike Follow, its default is null, not false.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class FrequentContact(
    var isFrequentContact: Boolean? = null,
) : BaseModel()
