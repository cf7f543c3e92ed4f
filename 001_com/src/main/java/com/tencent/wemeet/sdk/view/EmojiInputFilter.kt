/*
 * Drops emoji from text typed or pasted into a field. filter scans source from start to end, pairs
 * high and low surrogates into code points, and tests each code point with EmojiUtil. Kept chars
 * are copied into a builder only once something is dropped, so null comes back when the whole
 * range passes.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned
import com.tencent.wemeet.sdk.util.EmojiUtil

class EmojiInputFilter : BaseInputFilter() {

    companion object {
        private const val SURROGATE_NONE = '\u0000'
    }

    override val filterType: BaseInputFilter.FilterType get() {
        return BaseInputFilter.FilterType.EmojiFilter
    }

    private fun isSurrogateAllowed(): Boolean {
        return true
    }

    private fun isCodePointAllowed(codePoint: Int): Boolean {
        return !EmojiUtil.isEmojiCharacter(codePoint)
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var sb: StringBuilder? = null
        // 上一个保留字符的位置
        var posBegin = start - 1
        val surrogateAllowed = isSurrogateAllowed()
        var hs = SURROGATE_NONE // 待配对的高位代理
        var i = start
        while (i < end) {
            val c = source[i]
            var result: Boolean
            // 是否已经不符合条件了（需要创建 sb）
            var isInvalid = true
            // 当前字符是等待低位的高位代理
            var isPendingHigh = false
            // 下一个字符要配对的高位代理
            var nextHs = SURROGATE_NONE
            if (Character.isSurrogate(c)) {
                if (surrogateAllowed && !Character.isHighSurrogate(c)) {
                    // 看上一个字符的代理对
                    if (hs != SURROGATE_NONE) {
                        val codePoint = Character.toCodePoint(hs, c)
                        result = isCodePointAllowed(codePoint)
                        isInvalid = false
                    } else {
                        result = false
                    }
                } else if (surrogateAllowed && hs == SURROGATE_NONE) {
                    // 第一次才处理高位代理，如果是多个放一起忽略。
                    nextHs = c
                    result = false
                    isPendingHigh = true
                    isInvalid = false
                } else {
                    // A further high surrogate while one is pending is dropped, and the first one
                    // stays pending for the next char.
                    nextHs = hs
                    hs = SURROGATE_NONE
                    result = false
                }
            } else {
                result = isCodePointAllowed(c.code)
                // 高位代理后面跟着普通字符，高位代理被丢弃
                isInvalid = hs != SURROGATE_NONE
                hs = SURROGATE_NONE
            }
            // A pending high surrogate is not judged yet, so no builder is made for it. For "a😀b",
            // the emoji fails at the low half and the builder starts as "a", leaving out the high
            // half, and then 'b' makes "ab".
            if (sb == null && !isPendingHigh && (isInvalid || !result)) {
                sb = StringBuilder()
                sb.append(source, start, posBegin + 1)
            }
            if (result) {
                // 低位合法时补上高位
                if (hs != SURROGATE_NONE && sb != null) {
                    // hs still holds the pending high surrogate here, because it is only replaced
                    // at the end of the pass.
                    sb.append(hs)
                }
                sb?.append(c)
                posBegin = i
            }
            hs = nextHs
            i++
        }
        return sb?.toString()
    }
}
