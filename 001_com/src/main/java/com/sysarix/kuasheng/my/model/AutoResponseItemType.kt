/*
 * Defines a single compile-time item type constant, ITEM_TYPE_DEFAULT, equal to zero.
 */
package com.sysarix.kuasheng.my.model

object AutoResponseItemType {
    const val ITEM_TYPE_DEFAULT: Int = 0
}
