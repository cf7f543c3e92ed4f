/*
 * Creates a shared flow of emoticon package lists with no replay. A list emitted before anyone
 * collects is lost, and emit waits for slow collectors.
 */
package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kuasheng.im.model.CustomEmoticonPackageInfo
import kotlinx.coroutines.flow.MutableSharedFlow

internal object CustomEmojiListFactory : () -> MutableSharedFlow<List<CustomEmoticonPackageInfo>> {
    override fun invoke(): MutableSharedFlow<List<CustomEmoticonPackageInfo>> {
        return MutableSharedFlow<List<CustomEmoticonPackageInfo>>()
    }
}
