/*
 * A named level with a selection flag that defaults to false.
 */
package com.sysarix.kuasheng.biz.selectcontacts.data.bean

data class HierarchyBean(var name: String, var isSel: Boolean = false)
