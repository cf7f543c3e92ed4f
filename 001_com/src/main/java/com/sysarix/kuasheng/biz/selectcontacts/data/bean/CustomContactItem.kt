/*
 * Extends ContactItem with optional medal information, null by default.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

data class CustomContactItem(
    /**
     * 勋章信息
     */
    var aliveMedalVO: MedalInfo? = null,
) : ContactItem()
