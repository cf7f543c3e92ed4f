package com.tencent.wemeet.module.chat.activity

/**
 * 滑动到底部的接口
 */
interface ISnapToBottom {
    /**
     * 滑动到底部
     */
    fun onSnapToBottom()
}
