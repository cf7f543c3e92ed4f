/*
 * Names the default list item view type, which matches the initial 0 of WorkStatusBean.itemType.
 */
package com.sysarix.kuasheng.biz.workstate

object WorkStatusItemType {
    const val ITEM_TYPE_DEFAULT = 0
}
