/*
 * Turns design tokens into concrete text styling: each token is resolved to a style string by
 * UiKitManager.queryStyle, then converted by the color, font or size loaders or parsed as a float.
 * The apply methods bundle these lookups and pass the results to TextViewUtil. The EditText
 * variant first applies the TextView styling, then adds a hint color and a cursor drawable in the
 * text color.
 */
package com.tencent.wemeet.uikit.theme

import android.widget.EditText
import android.widget.TextView
import com.tencent.wemeet.uikit.loader.ColorLoader
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.FontLoader
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.util.TextViewUtil

object WMTheme{
    // 获取颜色值 @FF0000
    @JvmStatic
    fun getColor(colorToken: String) = ColorLoader.loadColor(UiKitManager.queryStyle(colorToken))

    // 获取字号 @16sp
    @JvmStatic
    fun getFontSizeSp(fontSizeToken: String): Float {
        // The style string is parsed directly, so it must be a plain number such as "16";
        // otherwise toFloat throws NumberFormatException.
        return UiKitManager.queryStyle(fontSizeToken).toFloat()
    }

    @JvmStatic
    fun getTextStyle(fontWeightToken: String) = FontLoader.loadTextStyle(UiKitManager.queryStyle(fontWeightToken))

    // 获取行高 @dp
    @JvmStatic
    fun getLineHeight(lineHeightToken: String): Float{
        return UiKitManager.queryStyle(lineHeightToken).toFloat()
    }

    // 给普通TextView赋予主题属性
    @JvmStatic
    fun applyTextViewStyle(
        textView: TextView,
        fontSizeToken: String,
        colorToken: String,
        fontWeightToken: String = "",
        lineHeightToken: String = "",
    ) {
        // An empty weight or line-height token skips its lookup and passes 0 or 0f, which
        // TextViewUtil receives as the text style and line spacing multiplier.
        val newFontWeight = if (fontWeightToken.isNotEmpty()) {
            getTextStyle(fontWeightToken)
        } else {
            0
        }
        val newLineHeight = if (lineHeightToken.isNotEmpty()) {
            getLineHeight(lineHeightToken)
        } else {
            0f
        }
        TextViewUtil.applyTextViewStyle(
            textView = textView,
            textSizeSp = getFontSizeSp(fontSizeToken),
            textColor = getColor(colorToken),
            textStyle = newFontWeight,
            lineSpacingMulti = newLineHeight
        )
    }

    // 给编辑框赋予主题属性
    @JvmStatic
    fun applyEditTextStyle(
        editText: EditText,
        fontSizeToken: String,
        colorToken: String,
        hintColorToken: String,
        fontWeightToken: String = "",
        lineHeightToken: String = "",
        cursorWidth: Float = 1f,
        cursorHeight: Float = 24f,
    ) {
        applyTextViewStyle(
            textView = editText,
            fontSizeToken = fontSizeToken,
            colorToken = colorToken,
            fontWeightToken = fontWeightToken,
            lineHeightToken = lineHeightToken
        )
        // The hint color has its own token, while the cursor below reuses colorToken, so the
        // cursor matches the text color.
        val hintColor = getColor(hintColorToken)
        editText.setHintTextColor(hintColor)

        // Cursor size is given in dp and converted by SizeLoader; the defaults 1 and 24 give a
        // cursor 1dp wide and 24dp tall.
        val textCursorDrawable = DrawableLoader.loadTextCursorDrawable(
            SizeLoader.loadDp(cursorWidth),
            SizeLoader.loadDp(cursorHeight),
            getColor(colorToken)
        )
        TextViewUtil.setTextCursorDrawable(editText, textCursorDrawable)
    }

}
