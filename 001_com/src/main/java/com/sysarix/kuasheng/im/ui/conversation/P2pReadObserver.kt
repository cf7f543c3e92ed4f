/*
 * Collects viewModel.onP2pRead and redraws the whole adapter on every emission, for as long as the
 * flow emits.
 */
package com.sysarix.kuasheng.im.ui.conversation

class P2pReadObserver(private val fragment: ConversationFragment) {
    suspend fun observe() {
        fragment.viewModel.onP2pRead.collect {
                fragment.conversationAdapter?.notifyDataSetChanged()
            }
    }
}
