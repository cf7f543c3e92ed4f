/*
 * Holds one @-mention: the shown name, the uid and the text range it covers, with -1 as the
 * default id and positions.
 */
package com.sysarix.kuasheng.im.ui.chat.input

data class AtBean(
    val name: String = "", //显示的名称
    val uid: Long = -1L, //id
    var start: Int = -1, //@对象的开始下标
    var end: Int = -1, //@对象的结束下标
    var uuid: String = "",
    var content: String = ""
)
