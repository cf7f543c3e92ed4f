/*
 * On each rich-text close event, loads this session's saved draft into the input panel along with
 * the emitted value; a missing draft becomes empty text.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.im.utils.KvImUtils
import kotlinx.coroutines.flow.collectLatest

class RichTextNativeCloseObserver(private val fragment: MessageFragment) {

    suspend fun observe() {
        fragment.viewModel.richTextNativeClose.collectLatest {
            val html = KvImUtils.getRichTextDraft(fragment.mSessionId)
            fragment.binding.inputPanelFrameLayout.setEditText(html ?: "", it)
        }
    }
}
