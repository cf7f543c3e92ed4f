/*
 * Each call returns a new shared flow carrying an Int tag with a message list.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlinx.coroutines.flow.MutableSharedFlow

object FilterAtListFlowFactory : () -> MutableSharedFlow<Pair<Int, List<ImMessage>>> {
    override fun invoke(): MutableSharedFlow<Pair<Int, List<ImMessage>>> {
        // No replay, so late subscribers miss earlier pairs.
        return MutableSharedFlow<Pair<Int, List<ImMessage>>>()
    }
}
