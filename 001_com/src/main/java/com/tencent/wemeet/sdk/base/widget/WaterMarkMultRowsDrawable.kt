/*
 * Tiles a Drawable's bounds with semi-transparent diagonal text watermarks, one block of label
 * lines per grid cell. Each draw cuts labels to one cell width with an ellipsis and pads them with
 * leading spaces toward the widest label. It then walks the cells from the bottom-left, left to
 * right, then row by row upward. Each line is drawn twice along a shared upward path, as a dark
 * outline and then a light fill.
 */
package com.tencent.wemeet.sdk.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlin.math.min

class WaterMarkMultRowsDrawable(
    private val context: Context,
    private val labels: List<String>,
    private val fontSize: Int,
    private var numberOfRowsOrColumns: Int = 2
) : Drawable() {
    private val paintStroke = Paint()
    private val paintText = Paint()
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val labelTexts = ArrayList<String>()
        // Uses the right and bottom edges as width and height, which matches the real size only
        // when bounds start at 0,0.
        val width = bounds.right
        val height = bounds.bottom

        paintStroke.color = Color.parseColor("#33000000")
        paintStroke.isAntiAlias = true
        paintStroke.textSize = sp2px(context, fontSize.toFloat())
        paintStroke.strokeWidth = 1f
        paintStroke.style = Paint.Style.STROKE

        paintText.color = Color.parseColor("#33FFFFFF")
        paintText.isAntiAlias = true
        paintText.textSize = sp2px(context, fontSize.toFloat())
        paintText.strokeWidth = 1f

        val marginY: Float

        // E.g. 1080x720 bounds with 3 gives cells of 720 / 3 = 240 px; values outside 1..4,
        // including 0 or negatives, fall back to half the shorter side.
        val squareWidth = if (numberOfRowsOrColumns in 1..4)
            min(width, height).toFloat() / numberOfRowsOrColumns
        else
            (min(width, height) / 2f) //两行

        // With one cell the start sits a third of the shorter side in from the bottom-left;
        // otherwise it is a quarter cell, e.g. 60 px for 240 px cells.
        marginY = if (numberOfRowsOrColumns == 1) {
            (min(width, height).toFloat()) / 3 //距离底部
        } else {
            squareWidth / 4
        }

        val lineOffset = 1f * squareWidth //行偏移量

        canvas.save()

        var maxTextLenRow = 0 //最大长度数
        var maxTextWidth = 0f //最大宽度数
        // Each label is cut to fit one cell width; the largest character count sets the path
        // length and the largest pixel width drives the padding.
        for (rowCount in labels) {
            val labels = getAbridgeString(rowCount, paintText, lineOffset)
            val text_Width = paintText.measureText(labels)

            //保存最大长度行
            if (maxTextLenRow < labels.length) {
                maxTextLenRow = labels.length
            }

            //文字最大水印
            if (maxTextWidth < text_Width) {
                maxTextWidth = text_Width
            }

            labelTexts.add(labels)
        }

        //positive slope of oblique lines
        var tempIndex = 0
        // Adds one 45-degree segment up and to the right per character of the longest label, each
        // step 2 * fontSize across and up, so the text runs diagonally.
        while (tempIndex++ <maxTextLenRow) {
            path.lineTo(2f * tempIndex * fontSize, -2f * tempIndex * fontSize)
        }

        //start at the bottom-left corner
        canvas.translate(marginY, height - marginY)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "WaterMarkMultRowsDrawable draw ${height - marginY} $squareWidth", null, "unknown_file", "unknown_method", 0)

        var startPosY = height - marginY
        // Rows move upward while the row position stays non-negative; the positive width check
        // keeps empty bounds from looping forever.
        while (startPosY >= 0f && squareWidth > 0f) {

            var startPosX = marginY
            while (startPosX <width) {

                var tempY = -0

                for (label in labelTexts) {
                    label.run {
                        //水印的内容
                        val content = formatContent(this, maxTextWidth.toFloat())

                        canvas.drawTextOnPath(content, path, 0f, -tempY.toFloat(), paintStroke)
                        canvas.drawTextOnPath(formatContent(this, maxTextWidth.toFloat()), path, 0f, -tempY.toFloat(), paintText)
                    }
                    // The next label is stacked 4 * fontSize above the previous one along the same
                    // path, since the vertical offset is negated.
                    tempY += fontSize * 4
                }
                canvas.translate(squareWidth, 0f)
                startPosX += squareWidth
            }
            // Undoes the row's horizontal moves (startPosX - marginY in total) and steps up one
            // cell, so the next row starts again at the left margin.
            canvas.translate(-startPosX + marginY, -squareWidth)
            startPosY -= squareWidth
        }
        canvas.restore()
    }

    private fun sp2px(context: Context, spValue: Float): Float {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // Rounds to a whole pixel.
        return (spValue * fontScale + 0.5f).toInt().toFloat()
    }

    /**
     * 内容增加空格字符，将内容居中显示
     */
    private fun formatContent(labelTexts: String, lineOffset: Float): String {
        var spaceString = ""
        val blankTextWidth = paintText.measureText(CONTENT_PLACE_HOLDER) //测量一个空格宽度
        val labelTextWidth = paintText.measureText(labelTexts) //测量文本宽度
        // Pads by half the width gap in spaces: a 300 px widest label, a 200 px label and 10 px
        // spaces give count 5 and 5 spaces. A fractional count rounds up, so 5.5 gives 6, and a
        // count below 1 gives none.
        val count = (lineOffset - labelTextWidth) / blankTextWidth / 2 //需要增加的空格数
        var i = 0
        while (count >= 1 && i++ < count) {
            spaceString += CONTENT_PLACE_HOLDER
        }
        return spaceString + labelTexts //水印的内容
    }

    /**
     * 生成水印，根据具体的水印布局需求，判断是否需要省略内容
     */
    private fun getAbridgeString(string: String, paint: Paint, lineOffset: Float): String {
        var labels = string
        var haveOmitted = false
        // Drops one trailing character at a time until the text fits; the ellipsis is added after
        // this check.
        while (paint.measureText(labels) > lineOffset) {
            labels = labels.substring(0, labels.length - 1)
            haveOmitted = true
        }
        if (haveOmitted) labels += TRUNCATION_END_CHAR
        return labels
    }

    /**
     * Alpha and color filters are ignored, since draw sets fixed colors.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    companion object {
        private const val CONTENT_PLACE_HOLDER = " "
        private const val TRUNCATION_END_CHAR = "..."
    }
}
