/*
 * Data class wrapping one mutable Boolean, so equality and copies compare that single flag.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.item

data class SelectAllInfo(
    var selectAll: Boolean
)
