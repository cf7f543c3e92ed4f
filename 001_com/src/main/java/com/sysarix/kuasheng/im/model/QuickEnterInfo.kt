/*
 * Holds one quick-entry item as Java-serializable data; every property has a default, and id
 * starts at -1.
 */
package com.sysarix.kuasheng.im.model

import java.io.Serializable

data class QuickEnterInfo(
    var id: Int = -1,
    var menuCode: String? = null,
    var title: String? = null,
    var icon: String? = "",
    var iconResourceId: Int? = null,
    var action: QuickEnterInfoAction? = null
) : Serializable
