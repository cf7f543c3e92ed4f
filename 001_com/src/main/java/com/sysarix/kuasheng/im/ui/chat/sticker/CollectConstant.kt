/*
 * Holds request name strings for the user's collected stickers: listing, saving, deleting, and
 * moving stickers between folders in batches.
 */
package com.sysarix.kuasheng.im.ui.chat.sticker

class CollectConstant {
    companion object {
        /**
         * 获取用户表情收藏列表
         */
        const val PULL_LIST = "kuasheng.ksUserCustomerExpression.list"

        /**
         * 新增收藏表情
         */
        const val SAVE = "kuasheng.ksUserCustomerExpression.save"

        /**
         * 删除表情
         */
        const val DELETE_LIST = "kuasheng.ksUserCustomerExpression.delete"

        /**
         * 批量移动收藏夹表情
         */
        const val MOVE_LIST = "kuasheng.ksUserCustomerExpression.move"


    }
}
