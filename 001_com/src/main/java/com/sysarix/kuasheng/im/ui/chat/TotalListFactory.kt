package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts empty rather than null, so collectors can render an empty list immediately.
 */
private object TotalListFactory : () -> MutableStateFlow<List<ImMessage>> {
    override fun invoke(): MutableStateFlow<List<ImMessage>> {
        return MutableStateFlow(emptyList()) // 总消息列表
    }
}
