/*
 * Holds a single item type constant, ITEM_TYPE_DEFAULT, which equals 0.
 */
package com.sysarix.kuasheng.im.model

object AutoResponseItemType {
    const val ITEM_TYPE_DEFAULT: Int = 0 // 默认布局类型
}
