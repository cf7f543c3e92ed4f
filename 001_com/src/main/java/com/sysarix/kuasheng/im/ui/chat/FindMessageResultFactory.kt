/*
 * Creates the search-result state flow seeded with an empty list. Collectors get a current value
 * at once, and a list equal to the current one is not re-emitted.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import kotlinx.coroutines.flow.MutableStateFlow

internal object FindMessageResultFactory : () -> MutableStateFlow<List<ImMessage>> {
    override fun invoke(): MutableStateFlow<List<ImMessage>> {
        return MutableStateFlow<List<ImMessage>>(emptyList())
    }
}
