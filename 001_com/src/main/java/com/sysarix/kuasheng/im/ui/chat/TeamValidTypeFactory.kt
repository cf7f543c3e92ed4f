package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts at 0, so collectors see 0 at once before any real type arrives.
 */
private object TeamValidTypeFactory : () -> MutableStateFlow<Int> {
    override fun invoke(): MutableStateFlow<Int> {
        return MutableStateFlow(0)
    }
}
