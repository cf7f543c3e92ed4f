/*
 * Pairs a mutable list of collected items with a timeTag value.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker.bean

data class CollectListBean(
    var expressionVoList: MutableList<CollectSaveBean>,
    var timeTag: Long
)
