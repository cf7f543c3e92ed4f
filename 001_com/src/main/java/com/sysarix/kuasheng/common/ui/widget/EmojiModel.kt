/*
 * Pairs a list of emoji entries with an integer type value.
 */
package com.sysarix.kuasheng.common.ui.widget

data class EmojiModel(val datas: List<EmojiEntity>, val type: Int)
