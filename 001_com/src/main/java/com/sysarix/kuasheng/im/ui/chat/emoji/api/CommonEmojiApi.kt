/*
 * Holds the method-name strings for querying and saving common emoji and for pulling the custom
 * expression pack list.
 */
package com.sysarix.kuasheng.im.ui.chat.emoji.api

/**
 * 常用表情包接口
 */
class CommonEmojiApi {
    companion object {
        /**
         * 查询常用表情包
         */
        const val GET = "kuasheng.ksCommonEmoji.get"

        /**
         * 保存常用表情包
         */
        const val SAVE = "kuasheng.ksCommonEmoji.save"

        /**
         * 自定义表情
         */
        const val GET_CUSTOM_EXPRESSION_PACK_LIST = "kuasheng.ksEmoticon.pull"
    }
}
