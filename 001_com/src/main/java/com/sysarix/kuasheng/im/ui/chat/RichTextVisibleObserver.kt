/*
 * Copies every value of the view model's rich-text visibility flow into the fragment's
 * richTextVisible field.
 */
package com.sysarix.kuasheng.im.ui.chat

import kotlinx.coroutines.flow.collect

class RichTextVisibleObserver(private val fragment: MessageFragment) {

    suspend fun observe() {
        fragment.viewModel.richTextVisible.collect {
            fragment.richTextVisible = it

        }
    }
}
