/*
 * Pairs an action type string with optional parameters; both default to null.
 */
package com.sysarix.kuasheng.im.model

import java.io.Serializable

data class QuickEnterInfoAction(
    var type: String? = null,
    var params: QuickEnterInfoActionParams? = null
) : Serializable
