package com.tencent.wemeet.sdk.util

/** Which characters are emoji (outside the BMP, and the emoji and symbol blocks inside it). */
object EmojiUtil {
    @JvmStatic
    fun isEmojiCharacter(codePoint: Int): Boolean =
        codePoint >= 0x1F000 ||
            codePoint in 0x2600..0x27BF ||
            codePoint in 0x2B00..0x2BFF ||
            codePoint in 0xFE00..0xFE0F ||
            codePoint == 0x200D || codePoint == 0x20E3
}
