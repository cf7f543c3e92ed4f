/*
 * Mutable holder for an optional title name, which Java code can also build with no arguments.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

data class TitleItem @JvmOverloads constructor(
    var name: String? = null
)
