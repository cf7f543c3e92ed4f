/*
 * Builds one emoticon bean per count reported by the emoji manager, setting only each bean's
 * position as its index; a count of zero gives an empty list.
 */
package com.sysarix.kuasheng.im.widget

import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.im.model.CustomEmoticonBean

private inline fun ImPopupWindow.AllEmojiList(): List<CustomEmoticonBean> {
    val count = EmojiManager.getDisplayExceptCount()
    val result = ArrayList<CustomEmoticonBean>(count)
    repeat(count) {
        val bean = CustomEmoticonBean()
        bean.index = it
        result.add(bean)
    }
    return result
}
