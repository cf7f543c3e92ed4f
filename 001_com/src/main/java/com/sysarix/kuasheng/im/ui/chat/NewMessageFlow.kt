/*
 * Each invoke builds a fresh MutableSharedFlow with no replay or buffer, so callers never share
 * one stream.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 描述：最新收到的消息
 *
 */
object NewMessageFlow : () -> MutableSharedFlow<List<ImMessage>> {
    override fun invoke(): MutableSharedFlow<List<ImMessage>> {
        return MutableSharedFlow()
    }
}
