/*
 * Applies style, content and width-bound truncation to TextView and EditText, and skips setters
 * whose value already matches. EditText styling reuses applyTextViewStyle before adding a hint
 * color and a cursor, and every content write ends in applyText. The split methods measure with
 * the view's Paint against the width minus horizontal padding. They either pick an ellipsize mode
 * or build a "head...tail" string through getSplitText, so the font must be set before they run.
 */
package com.tencent.wemeet.uikit.util

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.TextView

import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.theme.UiKitManager

import kotlin.jvm.JvmStatic

object TextViewUtil {

    private const val ELLIPSIZE_TEXT = "..."
    const val NONE_CUSTOM_SPLIT = -1

    @JvmStatic
    fun applyTextViewStyle(
            textView:TextView,
            textSizeSp:Float,
            textColor:Int = ColorUtil.defaultColor,
            textColorStateList:ColorStateList? = null,
            textStyle:Int = Typeface.NORMAL,
            lineSpacingMulti:Float = 0f){
        // 修改文字颜色
        if(textColorStateList != null){
            // A non-null state list wins and textColor is ignored. With neither given, the default
            // 0 is applied as is.
            textView.setTextColor(textColorStateList)
        }
        else{
            textView.setTextColor(textColor)
        }
        // 修改字号
        if (!isTextSizeEqual(textView.textSize, textSizeSp)){
            // Sizes are compared after sp-to-px scaling, so an unchanged size does not reset the
            // view.
            textView.textSize = textSizeSp
        }
        // 修改字体
        if (textView.typeface != null &&
            textView.typeface.style != textStyle){
            // The style changes only when a typeface is already set and its style differs. A null
            // typeface is left alone.
            textView.setTypeface(Typeface.create(textView.typeface, textStyle), textStyle)
        }
        // 暂时忽略行间距
        Log.i("TextViewUtil","temporarily ignore lineSpacing:$lineSpacingMulti, no lineSpacing seems much butter")
    }

    @JvmStatic
    fun applyEditTextStyle(
            editText:EditText,
            textSizeSp:Float,
            textColor:Int,
            textStyle:Int = Typeface.NORMAL,
            lineSpacingMulti:Float = 0f,
            hintTextColor:Int){
        // These arguments are named because textColorStateList sits between textColor and them.
        applyTextViewStyle(editText, textSizeSp, textColor, textStyle = textStyle, lineSpacingMulti = lineSpacingMulti)
        editText.setHintTextColor(hintTextColor)
        // The cursor takes the text color and SizeLoader sizes of 1dp and 24dp.
        setTextCursorDrawable(editText, DrawableLoader.loadTextCursorDrawable(SizeLoader.loadDp(1f), SizeLoader.loadDp(24f), textColor))
    }

    @JvmStatic
    fun applyText(textView:TextView, text:CharSequence){
        // TextUtils.equals compares content, so equal text held in a different CharSequence
        // instance skips the setter.
        if (!TextUtils.equals(text, textView.text)){
            textView.text = text
        }
    }

    /**
     * 设置 TextView 的光标 Drawable
     *
     * 仅在 Android Q 及以上生效
     *
     * @param textView 需要设置光标的 TextView
     * @param cursorDrawable 光标 Drawable
     */
    @JvmStatic
    fun setTextCursorDrawable(textView: TextView, cursorDrawable: Drawable){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            textView.textCursorDrawable = cursorDrawable
        }
    }


    // 判断像素文字大小与sp文字大小是否一致
    @JvmStatic
    fun isTextSizeEqual(textSizePx:Float, textSizeSp:Float):Boolean{
        // sp 转 px 的缩放系数
        val factor = UiKitManager.application.resources.displayMetrics.scaledDensity
        // For example, 14sp with scaledDensity 3 gives 42px. The match is exact float equality.
        val textSizeInDsl = textSizeSp * factor
        return textSizePx == textSizeInDsl
    }

    // 判断文字长度
    @JvmStatic
    fun measureTextLength(textView: TextView, text:CharSequence) :Float{
        if(TextUtils.isEmpty(text)){
            return 0f
        }
        return textView.paint.measureText(text.toString())
    }

    /**
     * 在指定位置分割字符串，宽度不足时截断前半部分并以...展示，splitIndex 无效时按原文展示（尾部省略）
     * 只支持单行文本
     *
     * @param textViewWidth textView的总宽度（可包括padding内容），用于确定分割后的内容是否可以完整展示
     * @param splitIndex 需要分割的文本位置（前半部分被截断展示...）
     */
    @JvmStatic
    fun applySplitText(textView: TextView, textViewWidth:Int, text:CharSequence, splitIndex:Int){
        // A negative index, or one at or past the end, falls back to ordinary end ellipsizing of
        // the whole text.
        if(splitIndex <= NONE_CUSTOM_SPLIT || splitIndex >= text.length){
            textView.ellipsize = TextUtils.TruncateAt.END
            applyText(textView, text)
            return
        }
        // A split at 0 leaves no head to keep, so the view ellipsizes from the start.
        if(splitIndex == 0){
            textView.ellipsize = TextUtils.TruncateAt.START
            applyText(textView, text)
            return
        }

        // 计算分割情况
        val availableWidth = textViewWidth - textView.paddingLeft - textView.paddingRight
        // 全文长度
        val textLength = measureTextLength(textView, text)
        // Text that fits needs no split, so ellipsize is cleared and the original text is shown.
        if(textLength <= availableWidth){
            // 全文完全可以展示
            textView.ellipsize = null
            applyText(textView, text)
            return
        }
        // 截取的后半部分长度
        val endTextLength = measureTextLength(textView, text.subSequence(splitIndex, text.length))
        val textEllipsizeLength = measureTextLength(textView, ELLIPSIZE_TEXT)
        val endSplitLength = endTextLength + textEllipsizeLength
        // 展示不下...，只能直接截取尾部
        if(textEllipsizeLength  > availableWidth ||
            // 或后半部分本身就展示不下
            endTextLength  > availableWidth){
            // When the tail alone or the ellipsis alone overflows, only the tail is set and the
            // view trims its start.
            textView.ellipsize = TextUtils.TruncateAt.START
            applyText(textView, text.subSequence(splitIndex, text.length))
            return
        }
        // Moving the split one character right shortens the tail. The recursion ends at the latest
        // when splitIndex reaches text.length and the end-ellipsize branch runs.
        if(endSplitLength  > availableWidth){
            // 尾部展示不下，这里往后移一位重新分割
            applySplitText(textView, textViewWidth, text, splitIndex + 1)
            return
        }

        // 可以展示的情况，替换字符串
        textView.ellipsize = null
        // Example: "abcdefgh" split at 5, 10px per char, 15px ellipsis, 60px available. The full
        // text is 80px and overflows, while the tail plus ellipsis is 45px. The result is
        // "a...fgh" at 55px.
        applyText(
            textView,
            getSplitText(textView, textViewWidth, text, splitIndex)
        )
    }

    // 获取特定位置分割的字符串（显示规则参考applySplitText）
    @JvmStatic
    fun getSplitText(textView: TextView, textViewWidth:Int, text:CharSequence, splitIndex:Int):String{
        // 计算内容
        val availableWidth = textViewWidth - textView.paddingLeft - textView.paddingRight
        val headText = text.subSequence(0, splitIndex)
        val endText = text.subSequence(splitIndex, text.length)
        // 计算分割情况
        val endSplitLength = measureTextLength(textView, endText) + measureTextLength(textView, ELLIPSIZE_TEXT)
        // This starts from the tail-plus-ellipsis width. If that already exceeds the space, the
        // loop is skipped and the result is just the ellipsis and the tail.
        var finalHeadLength = endSplitLength
        var headSplitIndex = 0
        // 逐个加入
        while(finalHeadLength  <= availableWidth && headSplitIndex < headText.length){
            // The head grows one character at a time, and the whole prefix is remeasured each step
            // until it overflows or the head is used up.
            headSplitIndex++
            val checkHeadText = headText.subSequence(0, headSplitIndex)
            finalHeadLength = measureTextLength(textView, checkHeadText) + endSplitLength
        }
        // 超出宽度时头部回退一位
        if(finalHeadLength > availableWidth && headSplitIndex > 0){
            // The last step overflowed, so the head drops back to the longest prefix that fit.
            headSplitIndex--
        }
        val finalHeadText = headText.subSequence(0, headSplitIndex).toString()
        return "${finalHeadText}${ELLIPSIZE_TEXT}${endText}"
    }

    /**
     * 在指定位置分割字符串，前半部分展示不下时，在 preTextSplitIndex 处对其截断并以...展示，再拼接后半部分
     *
     * @param textViewWidth textView的总宽度（可包括padding内容），用于确定分割后的内容是否可以完整展示
     * @param splitIndex 需要分割的文本位置
     * @param preTextSplitIndex 前半部分的分割位置，默认为splitIndex
     */
    @JvmStatic
    fun applyAutoChangeLineText(
            textView: TextView,
            textViewWidth:Int,
            text:CharSequence,
            splitIndex:Int,
            preTextSplitIndex:Int = splitIndex){
        // Invalid indexes, like index 0 below, show the text unchanged. This method never touches
        // ellipsize.
        if(splitIndex <= NONE_CUSTOM_SPLIT || splitIndex >= text.length){
            applyText(textView, text)
            return
        }
        if(splitIndex == 0){
            applyText(textView, text)
            return
        }

        // 前半部分能完整展示时直接展示原文，否则对前半部分做分割
        val availableWidth = textViewWidth - textView.paddingLeft - textView.paddingRight
        // endText holds the part before splitIndex, which is the part that gets shortened.
        val endText = text.subSequence(0, splitIndex)
        val endTextLength = measureTextLength(textView, endText)
        if(endTextLength <= availableWidth){
            // 完全可以展示
            applyText(textView, text)
            return
        }
        // Unlike applySplitText, a too-wide ellipsis throws here. Otherwise the head is cut at
        // preTextSplitIndex, which must not exceed splitIndex, and the rest from splitIndex on is
        // appended whole.
        if(measureTextLength(textView, ELLIPSIZE_TEXT) > availableWidth){
            throw IllegalArgumentException("too small availableSpace")
        }
        // 可以展示的情况
        applyText(
            textView,
            getSplitText(textView, textViewWidth, endText, preTextSplitIndex) + text.subSequence(splitIndex, text.length)
        )
    }

}
