/*
 * Copies each teamValidType the view model emits onto the chat adapter's teamValidType property.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.collectLatest

class TeamValidTypeObserver(private val fragment: MessageFragment) {

    suspend fun observe() {
        fragment.viewModel.teamValidType.collectLatest {
            fragment.adapter.teamValidType = (
                it
            )
        }
    }
}
