/*
 * Themed text tag whose text, background and border colors follow its TagType. Construction reads
 * the tag_type attribute, defaulting to NEW, centers the text and applies the theme.
 * applyCurrentTheme sets text size, style and line spacing from TagLoader data and then calls
 * updateColor. updateColor picks the text and fill colors for the current type and rebuilds the
 * rounded background with a 0.5dp stroke in the text color. The type must therefore be set before
 * the theme is applied, or the colors reflect the previous type.
 */
package com.tencent.wemeet.uikit.widget.text

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.loader.DrawableLoader
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.text.TagLoader
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitTagTypeDelegate

class WMTag : TextView, IThemeView {
    override var currentTheme: ThemeData = UiKitManager.currentTheme
    /**
     * Backed by UiKitTagTypeDelegate, which receives this view through the lambda.
     */
    var type by UiKitTagTypeDelegate { this }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        onInit()

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.WMTag
        )

        // 通过R文件来获取在xml中定义的对应属性的值
        val typeInt = array.getInt(R.styleable.WMTag_tag_type, TagType.NEW.ordinal)
        // An attribute value outside 0 to 4 makes fromInt throw, so an invalid tag_type fails
        // construction.
        type = TagType.fromInt(typeInt)

        // The typed array is recycled only after every attribute has been read from it.
        array.recycle()

        gravity = Gravity.CENTER

        // Runs last, so updateColor sees the type just read from XML rather than the property
        // default.
        applyCurrentTheme()
    }

    override fun applyCurrentTheme() {
        super<IThemeView>.applyCurrentTheme()

        val uiData = TagLoader.loadTagData()
        TextViewUtil.applyTextViewStyle(
            this,
            textSizeSp = uiData.textSizeSp,
            textStyle = uiData.textStyle,
            lineSpacingMulti = uiData.textLineSpacingMulti
        )

        updateColor()
    }


    /**
     * Loads the tag data itself rather than taking it from applyCurrentTheme, so it can run on its
     * own to recolor the tag.
     */
    internal fun updateColor() {

        val uiData = TagLoader.loadTagData()

        val textColor: Int
        val backgroundColor: Int

        // The when covers every TagType and assigns both vals in each branch. Adding an enum value
        // without a branch here stops the code compiling.
        when (type) {
            TagType.ERROR -> {
                textColor = uiData.errorColor
                backgroundColor = uiData.errorSolidColor
            }
            TagType.DOING -> {
                textColor = uiData.doingColor
                backgroundColor = uiData.doingSolidColor
            }
            TagType.SPECIAL -> {
                textColor = uiData.specialColor
                backgroundColor = uiData.specialSolidColor
            }
            TagType.NEW -> {
                textColor = uiData.newColor
                backgroundColor = uiData.newSolidColor
            }
            TagType.FINISH -> {
                textColor = uiData.finishColor
                backgroundColor = uiData.finishSolidColor
            }
        }

        setTextColor(textColor)
        // A new drawable is built on each call. Its stroke uses the text color, so the border
        // always matches the text.
        background = DrawableLoader.loadGradientDrawable(
            solidColor = backgroundColor,
            radius = uiData.radius,
            strokeColor = textColor,
            strokeWidth = SizeLoader.loadDp(0.5f)
        )
    }

}
