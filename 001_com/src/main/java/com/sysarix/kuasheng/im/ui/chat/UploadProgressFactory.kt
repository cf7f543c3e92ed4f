package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The flow has no replay, so progress emitted before collection starts is dropped.
 */
private object UploadProgressFactory : () -> MutableSharedFlow<Pair<String, Double>> {
    override fun invoke(): MutableSharedFlow<Pair<String, Double>> {
        return MutableSharedFlow()
    }
}
