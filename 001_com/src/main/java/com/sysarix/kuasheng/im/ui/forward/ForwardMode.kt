/*
 * Integer codes for the three forward modes: item by item, merged, single.
 */
package com.sysarix.kuasheng.im.ui.forward

class ForwardMode {

    companion object {
        const val FORWARD_ITEM_BY_ITEM = 1 //逐条转发
        const val FORWARD_MERGE = 2 //合并转发
        const val FORWARD_SINGE = 3  //单条转发

    }
}
