package com.sysarix.kuasheng.im.model

import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.im.ui.chat.sticker.bean.CustomStickerBean
import java.io.Serializable

/**
 * An emoticon of the emoji panel: a built-in emoji (index into the emoji table, or its text), a
 * collected sticker or a sticker of an emoticon package (icon URL). Travels inside sticker
 * messages (MessageCustomStickyBean), so it is Serializable.
 */
class CustomEmoticonBean : Serializable {
    var id: String? = null
    var iconUrl: String? = null
    var iconName: String? = null
    var url: String? = null
    var width: Int = 0
    var height: Int = 0
    var ext: String? = null
    /** Index in the built-in emoji table; -1 when this is not a built-in emoji. */
    var index: Int = -1
    var emojiText: String? = null
    var isChecked: Boolean = false

    /** The delete key of the built-in emoji grid: a built-in slot past the last emoji. */
    fun isDeleteIcon(): Boolean = index >= 0 && index >= EmojiManager.getDisplayExceptCount()

    /** The text a built-in emoji puts into the input, such as "[微笑]"; "" when there is none. */
    fun getEmoji(): String = emojiText ?: EmojiManager.getDisplayText(index) ?: ""

    companion object {
        /** The sticker payload a sticker message carries for this emoticon. */
        @JvmStatic
        fun convert(bean: CustomEmoticonBean): CustomStickerBean =
            CustomStickerBean(bean.id.orEmpty(), bean.url ?: bean.iconUrl, bean.iconName, bean.width, bean.height, bean.ext)
    }
}
