/*
 * Builds a slanted watermark bitmap from one or two text lines and sets it as a view's background,
 * wrapped in WaterMarkDrawable. Callers either pass colors, in which case getWaterMarkBitmap
 * builds the text from the user service's employee number and the current time and sizes margins
 * from the screen width, or pass a ready WaterMarkOption. createWaterMark picks the one-line or
 * two-line draw by which texts are empty. Both draws measure the text, size the bitmap to the
 * rotated text plus margins, fill the background and draw the text along rising straight paths,
 * returning null when nothing can be drawn.
 */
package com.sysarix.kuasheng.common.ui.watermark

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.view.ViewCompat
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.router.PluginService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic
import kotlin.math.cos
import kotlin.math.sin

object WaterMarkHelper {

    const val DEFAULT_DEGREE = 30f

    @JvmOverloads
    fun setWaterMark(view: View, textColor: Long = 0x1AB3B3B3, bgColor: Long = 0xFFFFFFFF) {
        setWaterMark(view, textColor.toInt(), bgColor.toInt())
    }

    /**
     * @param textColor 数字的16位进制颜色，例如 0x1AB67E3B
     * @param bgColor 数字的16位进制颜色，例如 0xFFFFFFFF
     */
    @JvmStatic
    fun setWaterMark(view: View, textColor: Int, bgColor: Int) {
        // A bitmap is built each call; if it is null the drawable wraps null.
        ViewCompat.setBackground(view, WaterMarkDrawable(getWaterMarkBitmap(textColor, bgColor)))
    }

    fun setWaterMark(view: View?, option: WaterMarkOption) {
        val drawable: Drawable = WaterMarkDrawable(createWaterMark(option))
        // A null view throws NullPointerException here, after the bitmap has already been created.
        ViewCompat.setBackground(view!!, drawable)
    }

    @JvmStatic
    fun getWaterMarkBitmap(textColor: Int, bgColor: Int): Bitmap? {
        val userService = PluginService.getService(IUserService::class.java)
        val employeeNumber = userService?.employeeNumber
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val date = Date()
        // When the service or its employee number is null, text1 is just "KYE".
        val text1 = String.format("%s%s", "KYE", employeeNumber.orEmpty())
        val text2 = sdf.format(date)

        val screenWidth = KyDisplayUtil.getScreenWidth()

        // Only the timestamp is measured, at the same 10dp size getTextBounds uses, because its
        // width drives the margin computation.
        val textBounds: Rect = getTextBounds(text2)

        val h = textBounds.width()

        val toRadians = Math.toRadians(DEFAULT_DEGREE.toDouble())

        // This is the horizontal span of the text rotated by 30°, w·cos + h·sin. For example
        // w=100, h=10 gives 86.6 + 5 = 91.6.
        val absHeight = h * (cos(toRadians)) + textBounds.height() * sin(toRadians)

        // Three spans, each 2px wider, are taken from the screen width and the rest is halved. For
        // example, width 1080 and span 91.6 give (1080 − 280.8)/2 = 399.6, which truncates to 399.
        val rightMargin = (screenWidth - 3 * (absHeight + 2)) / 2
        val optionBuilder = WaterMarkOptionBuilder()
            .setRightMargin(rightMargin.toInt())
            .setBottomMargin(KyDisplayUtil.dp2px(30f))
            .setText1(text1)
            .setText2(text2)
        // A color of 0 means keep the builder's default, so fully transparent black cannot be
        // passed through here.
        if (textColor != 0) {
            optionBuilder.setTextColor(textColor)
        }
        if (bgColor != 0) {
            optionBuilder.setBgColor(bgColor)
        }
        val option = optionBuilder
            .createWaterMarkOption()

        return createWaterMark(option)
    }

    val text: String
        get() {
            // The text is rebuilt on every read, so the timestamp reflects the moment of access.
            val userService = PluginService.getService(IUserService::class.java)
            val employeeNumber = userService?.employeeNumber
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            val date = Date()
            return String.format("%s%s", "KYE", employeeNumber.orEmpty())+File.separator+sdf.format(date)
        }

    /**
     * A bare Paint with only alignment and size is enough, because getTextBounds depends only on
     * font metrics, not on color.
     */
    private fun getTextBounds(text: String): Rect {
        val paint = Paint()
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = KyDisplayUtil.dp2px(10f).toFloat()
        val result = Rect()
        paint.getTextBounds(text, 0, text.length, result)
        return result
    }

    /**
     * 直接生成bitmap, 再转为Drawable使用
     *
     * @param option
     * @return Bitmap
     */
    private fun createWaterMark(option: WaterMarkOption): Bitmap? {
        // If both texts are empty, no bitmap is made. If exactly one is empty, the other gets the
        // single-line layout. Otherwise both are drawn.
        if (TextUtils.isEmpty(option.text1) && TextUtils.isEmpty(option.text2)) {
            return null
        }

        if (TextUtils.isEmpty(option.text2)) {
            return draw(option, option.text1)
        } else if (TextUtils.isEmpty(option.text1)) {
            return draw(option, option.text2)
        }
        return draw(option)
    }

    /**
     * 生成水印的bitmap
     *
     * @param option
     * @return 返回水印bitmap对象
     */
    private fun draw(option: WaterMarkOption): Bitmap? {
        val paint = Paint()
        paint.color = option.textColor
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = option.textSize.toFloat()
        var textRect = Rect()
        paint.getTextBounds(option.text1, 0, option.text1.length, textRect) // 测量文本
        var w1 = textRect.width()
        var h1 = textRect.height()
        textRect.setEmpty()

        paint.getTextBounds(option.text2, 0, option.text2.length, textRect) // 测量文本
        var w2 = textRect.width()
        var h2 = textRect.height()

        val midMargin: Int = option.midMargin

        val toRadians = Math.toRadians(option.skewIndegree.toDouble())

        // Each line adds sin·h plus half of cos·w, so only half of each line's rotated width is
        // counted in the bitmap width.
        val bitmapWidth = (option.leftMargin + option.rightMargin + midMargin + sin(toRadians) * h1
                + cos(toRadians) * w1 / 2 + sin(toRadians) * h2
                + cos(toRadians) * w2 / 2).toInt()
        // The height is the larger of the two lines' rotated vertical extents (sin·w + cos·h) plus
        // the top and bottom margins. For example, at 30° with w=100 and h=10 the extent is 50 +
        // 8.66 = 58.66.
        val bitmapHeight =
            (((sin(toRadians) * w1 + cos(toRadians) * h1
                    ).coerceAtLeast((sin(toRadians) * w2 + cos(toRadians) * h2).toDouble()))
                    + option.topMargin
                    + option.bottomMargin).toInt()

        // Empty glyph bounds or negative margins can make a dimension non-positive, which
        // createBitmap would reject.
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return null
        }

        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            KyLog.et("watermark", e.message!!)
            return null
        }

        var canvas: Canvas? = null
        if (bitmap != null) {
            canvas = Canvas(bitmap)
        }

        canvas?.drawColor(option.bgColor)
        var path = Path()

        // 第二行文字的斜向高度更大时，第一行整体下移差值
        val l1 = ((option.leftMargin + sin(toRadians) * h1).toInt())
        // The start y is placed sin·w1 below topMargin, so the rising line ends near the top
        // margin.
        val t1 = (option.topMargin + sin(toRadians) * w1 + (if ((sin(toRadians)
                * w2 + h2 * cos(toRadians)) > (sin(toRadians) * w1 + cos(toRadians) * h1)
        ) (sin(toRadians) * w2 + h2 * cos(toRadians) - (sin(toRadians) * w1 + cos(toRadians) * h1)).toInt() else 0)).toInt()
        val r1 = (l1 + cos(toRadians) * w1).toInt()
        // Canvas y grows downward, so subtracting sin·w1 makes the segment rise to the right at
        // the skew angle.
        val b1 = (t1 - w1 * sin(toRadians)).toInt()

        // The second line starts h1+5 px lower and is shifted right by sin·(h1+h2+5), so it runs
        // parallel beneath the first.
        val l2 = ((option.leftMargin + sin(toRadians) * (h1 + h2 + 5)).toInt())
        val t2 = (t1 + h1 + 5)
        val r2 = (l2 + cos(toRadians) * w2).toInt()
        val b2 = (t2 - w2 * sin(toRadians)).toInt()
        // 画位图
        path.moveTo(l1.toFloat(), t1.toFloat())
        path.lineTo(r1.toFloat(), b1.toFloat())
        // With zero offsets the text baseline lies on the segment, starting at its first point.
        canvas?.drawTextOnPath(option.text1, path, 0f, 0f, paint)

        path.reset()
        path.moveTo(l2.toFloat(), t2.toFloat())
        path.lineTo(r2.toFloat(), b2.toFloat())
        canvas?.drawTextOnPath(option.text2, path, 0f, 0f, paint)

        return bitmap
    }

    private fun draw(option: WaterMarkOption, text: String): Bitmap? {
        val paint = Paint()
        paint.color = option.textColor
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = option.textSize.toFloat()
        val textRect = Rect()
        paint.getTextBounds(text, 0, text.length, textRect) // 测量文本
        val w1 = textRect.width()
        val h1 = textRect.height()
        textRect.setEmpty()
        val toRadians = Math.toRadians(option.skewIndegree.toDouble())
        // Unlike the two-line case, the full cos·w1 is counted, so the single line's whole rotated
        // width fits.
        val bitmapWidth =
            (option.leftMargin + option.rightMargin + sin(toRadians) * h1 + cos(toRadians) * w1).toInt()
        val bitmapHeight = (option.topMargin + option.bottomMargin + (sin(toRadians) * w1 + cos(toRadians) * h1)).toInt()

        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return null
        }

        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            KyLog.et("watermark", e.message!!)
            return null
        }

        var canvas: Canvas? = null
        if (bitmap != null) {
            canvas = Canvas(bitmap)
        }

        canvas?.drawColor(option.bgColor)
        val path = Path()

        val l1 = ((option.leftMargin + sin(toRadians) * h1).toInt())
        // The baseline starts bottomMargin above the bottom edge and rises by sin·w1, which leaves
        // topMargin plus cos·h1 above its end.
        val t1 = (bitmapHeight - option.bottomMargin)
        val r1 = (l1 + cos(toRadians) * w1).toInt()
        val b1 = (t1 - w1 * sin(toRadians)).toInt()
        path.moveTo(l1.toFloat(), t1.toFloat())
        path.lineTo(r1.toFloat(), b1.toFloat())
        canvas?.drawTextOnPath(text, path, 0f, 0f, paint)
        return bitmap
    }

}
