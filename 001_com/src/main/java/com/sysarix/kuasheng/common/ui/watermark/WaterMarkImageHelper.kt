/*
 * Builds slanted text watermarks and stamps them onto images, and also shrinks bitmaps by sampling
 * and JPEG recompression. getWaterMarkBitmap reads the employee number from IUserService, sizes
 * the text from the source width and fills a WaterMarkOptionBuilder. It passes the resulting
 * option to createWaterMark, which draws one or two lines of text along tilted paths on a new
 * bitmap; the single-line case goes through draw. combBitmap then repeats such a tile across a
 * copy of the source. getImage decodes a file with a sample size and hands it to
 * compressImageByte, which lowers JPEG quality in steps of ten until the bytes fit.
 */
package com.sysarix.kuasheng.common.ui.watermark

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextUtils
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.router.PluginService
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

object WaterMarkImageHelper {

  /**
   * Text size as a fraction of image width: a 1080 px wide image gets 1080 × 0.028 = 30.24,
   * truncated to 30 by getWaterMarkBitmap.
   */
  const val DEFAULT_TEXT_SIZE_RATE = 0.028f

  /**
   * The result has the source's size and config, and the watermark is repeated in both directions
   * by a BitmapShader, so a small tile covers the whole image; waterMarkBitmap must not be null.
   */
  fun combBitmap(srcBitmap: Bitmap, waterMarkBitmap: Bitmap?): Bitmap {
    val comBitmap = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, srcBitmap.config)
    val canvas = Canvas(comBitmap)
    canvas.drawBitmap(srcBitmap, 0f, 0f, null)

    val paint = Paint()
    paint.setShader(BitmapShader(waterMarkBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT))
    // A fresh canvas clips to the whole bitmap, so this rect covers every pixel.
    val rect = canvas.clipBounds
    canvas.drawRect(rect, paint)
    return comBitmap
  }

  /**
   * 压缩图片蒙大小
   *
   * @param bitmap 待压缩图片
   * @param sizeLimit 压缩大小
   */
  fun compressBitmap(bitmap: Bitmap, sizeLimit: Long): Bitmap {
    // The loop re-encodes at 100, 90 and so on down to 0, and quality drops after each encode. It
    // stops once the bytes are at or under sizeLimit KB.
    val baos = ByteArrayOutputStream()
    var quality = 100
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    var length = baos.toByteArray().size
    // 超过sizeLimit（KB）时逐步降低质量重新压缩
    while (length / 1024f > sizeLimit && quality >= 0) {
      baos.reset()
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
      length = baos.toByteArray().size
      quality -= 10
    }
    // Quality is still 100 only when the first encode already fit, so the original bitmap comes
    // back unchanged.
    if (quality == 100) return bitmap
    val bytes = baos.toByteArray()
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: bitmap
  }

  /**
   * Example: 4000×3000 takes the width branch, ratio 1.33, so be = (3.70 + 0.5).toInt() = 4 and
   * the limit is 300 KB. A 6000×2000 panorama has ratio 3 > 2.5, so be = (1.85 + 0.5).toInt() = 2
   * and the limit is 2048 KB.
   */
  fun getImage(srcPath: String?): Bitmap? {
    val newOpts = BitmapFactory.Options()
    var isAlreadyScaled = false
    // 只读取图片尺寸，不加载像素
    newOpts.inJustDecodeBounds = true
    // With inJustDecodeBounds set, this only fills outWidth and outHeight; the returned bitmap is
    // replaced below.
    var bitmap = BitmapFactory.decodeFile(srcPath, newOpts)
    val width = newOpts.outWidth.toFloat()
    val height = newOpts.outHeight.toFloat()
    val hh = 1080f
    val ww = 1080f
    var be: Int
    be = if (width >= height && width > ww) {
      //    //若宽度大于高度，且大于ww，以宽的比例缩放
      if (width / height > 2.5f) {
        isAlreadyScaled = true
        if (height > hh) (height / hh + 0.5f).toInt() else 1
      } else {
        (width / ww + 0.5f).toInt()
      }
    } else if (width < height && height > hh) {
      //          //若高度高于宽度，且高度大于hh，以高的比例缩放
      if (height / width > 2.5f) {
        isAlreadyScaled = true
        if (width > ww) (width / 800f + 0.5f).toInt() else 1
      } else {
        (height / hh + 0.5f).toInt()
      }
    } else {
      1
    }
    // Keeps the sample size at least 1 before it is given to the decoder.
    if (be <= 0) be = 1
    newOpts.inSampleSize = be
    newOpts.inJustDecodeBounds = false
    bitmap = BitmapFactory.decodeFile(srcPath, newOpts)
    // A path that cannot be decoded yields null here rather than an exception.
    if (bitmap == null) return null
    return compressImageByte(
        bitmap, if (isAlreadyScaled) 2048 else 300
    )
  }

  /**
   * 将位图压缩到小于指定大小的byte []
   *
   * @param image
   * 需要压缩的位图
   * @param maxLen
   * 指定的最大尺寸（KB）
   * @return
   */
  @JvmOverloads
  fun compressImageByte(image: Bitmap, maxLen: Int = 300): Bitmap? {
    // Quality drops before each re-encode, so the attempts go 90, 80 and so on, and 10 is the
    // lowest tried. The bytes are always decoded again, so even an image that fit at 100 comes
    // back as a new bitmap, or as null if decoding fails.
    val baos = ByteArrayOutputStream()
    var options = 100
    image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    while (baos.toByteArray().size / 1024f > maxLen) {    //循环判断如果压缩后图片是否大于maxLen KB,大于继续压缩
      baos.reset()   //重置baos即清空baos
      options -= 10  //每次都减少10
      image.compress(Bitmap.CompressFormat.JPEG, options, baos)   //这里压缩options%，把压缩后的数据存放到baos中
      if (options <= 10) {
        break
      }
    }
    var bais: ByteArrayInputStream
    var bitmap: Bitmap? = null
    val buffer = baos.toByteArray()   //把压缩后的数据baos存放到ByteArrayInputStream中
    try {
      baos.close()
    } catch (e: IOException) {
      e.printStackTrace()
    }
    bais = ByteArrayInputStream(buffer)
    bitmap = BitmapFactory.decodeStream(bais, null, null) //把ByteArrayInputStream数据生成图片
    return bitmap
  }

  /**
   * src is used only for its width. The result is null when the employee number is empty.
   * Otherwise text1 is the fixed prefix plus the number and text2 is the current time.
   */
  fun getWaterMarkBitmap(
      src: Bitmap,
      textColor: Int,
      bgColor: Int
  ): Bitmap? {
    val userService = PluginService.getService(IUserService::class.java)
    val userNum = userService.employeeNumber
    return if (!TextUtils.isEmpty(userNum)) {
      val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
      val timeStr = sdf.format(Date())
      val text1 = String.format("%s%s", "KYE", userNum)
      val imgWidth = src.width
      val textSize = imgWidth * DEFAULT_TEXT_SIZE_RATE
      val bounds = getTextBounds(timeStr, textSize).width()

      // 按30°倾斜时三段文字所占的水平宽度估算右边距
      val rightMargin =
        ((imgWidth - bounds * cos(Math.toRadians(30.0)) * 3) / 2).toInt()
      val builder = WaterMarkOptionBuilder()
          .setRightMargin(rightMargin)
          .setTextSize(textSize.toInt())
          .setBottomMargin(KyDisplayUtil.dp2px(100f))
          .setText1(text1)
          .setText2(timeStr)
      // 0 means keep the builder's default, so fully transparent black cannot be passed in
      // explicitly.
      if (textColor != 0) {
        builder.setTextColor(textColor)
      }
      if (bgColor != 0) {
        builder.setBgColor(bgColor)
      }
      val waterMarkOption = builder.createWaterMarkOption()
      createWaterMark(waterMarkOption)
    } else {
      null
    }
  }

  /**
   * 创建水印
   */
  fun createWaterMark(option: WaterMarkOption): Bitmap? {
    var bitmap: Bitmap? = null
    // With both texts empty, null is returned. With one empty, the other goes through draw as a
    // single line.
    if (!TextUtils.isEmpty(option.text1) || !TextUtils.isEmpty(option.text2)) {
      if (TextUtils.isEmpty(option.text2)) {
        bitmap = draw(option, option.text1)
      } else if (TextUtils.isEmpty(option.text1)) {
        bitmap = draw(option, option.text2)
      } else {
        val paint = Paint()
        paint.color = option.textColor
        paint.isAntiAlias = true
        /**
         * draw方法, 从指定的合适位置Align, 水平向左开始绘制Left、右Right或者中间Center.
         * 当Align等于Center的时候, 绘制中心会与path正上方的中点对齐, 此时绘制起始点的x值可能会出现负值.
         */
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = option.textSize.toFloat()
        val rect = Rect()
        paint.getTextBounds(option.text1, 0, option.text1.length, rect)
        val width1 = rect.width()
        val height1 = rect.height()
        rect.setEmpty()
        paint.getTextBounds(option.text2, 0, option.text2.length, rect)
        val width2 = rect.width()
        val height2 = rect.height()
        val midMargin = option.midMargin
        val toRadians = Math.toRadians(option.skewIndegree.toDouble())
        // Each line adds its height·sin plus half its width·cos, plus the margins and midMargin.
        // The height is the margins plus the larger rotated extent, height·cos + width·sin. At
        // 30°, a 200×20 line has an extent of 20 × 0.866 + 200 × 0.5 ≈ 117.
        val width =
          (option.leftMargin + option.rightMargin + midMargin + height1 * sin(
              toRadians
          )
              + width1 * cos(toRadians) / 2 + height2 * sin(toRadians) + width2 * cos(
              toRadians
          ) / 2).toInt()
        val height = (option.topMargin + option.bottomMargin + max(
            height1 * cos(
                toRadians
            )
                + width1 * sin(toRadians),
            height2 * cos(toRadians) + width2 * sin(toRadians)
        )).toInt()
        if (width <= 0 || height <= 0) {
          return null
        }
        try {
          bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        } catch (error: OutOfMemoryError) {
          // If the error has no message, null is returned without logging.
          val message: String = error.message ?: return null
          KyLog.et("watermark", message)
          return null
        }
        val canvas: Canvas? = if (bitmap != null) Canvas(bitmap) else null
        canvas?.drawColor(option.bgColor)

        /**
         * 在圆或者其他图形的轮廓绘制英文时，需要用到此方法
         */
        val path = Path()

        //第一次绘制的坐标是(leftMargin + height1 * sin, topMargin + width1 * sin +
        // max((height2 * cos + width2 * sin) - (height1 * cos + width1 * sin), 0))
        val startX1 = (option.leftMargin + height1 * sin(toRadians)).toInt()
        val startY1 =
          (option.topMargin + width1 * sin(toRadians) + max(
              height2 * cos(toRadians) + width2 * sin(toRadians)
                  - (height1 * cos(toRadians) + width1 * sin(toRadians)),
              0.0
          ).toInt()).toInt()
        val endX1 = (startX1 + width1 * cos(toRadians)).toInt()
        // endY is above startY, so the text climbs toward the upper right at the skew angle.
        val endY1 = (startY1 - width1 * sin(toRadians)).toInt()

        //第二次绘制的坐标是(leftMargin + (height1 + height2 + 5) * sin,
        // 第一次绘制的y轴坐标 + height1 + 5)
        val startX2 = (option.leftMargin + (height1 + height2 + 5) * sin(toRadians)).toInt()
        val startY2 = startY1 + height1 + 5
        val endX2 = (startX2 + width2 * cos(toRadians)).toInt()
        val endY2 = (startY2 - width2 * sin(toRadians)).toInt()
        path.moveTo(startX1.toFloat(), startY1.toFloat())
        path.lineTo(endX1.toFloat(), endY1.toFloat())
        canvas?.drawTextOnPath(option.text1, path, 0f, 0f, paint)
        // Reset so the second line's path does not join the first.
        path.reset()
        path.moveTo(startX2.toFloat(), startY2.toFloat())
        path.lineTo(endX2.toFloat(), endY2.toFloat())
        canvas?.drawTextOnPath(option.text2, path, 0f, 0f, paint)
      }
    }
    return bitmap
  }

  /**
   * Example at 30° with zero margins and a 300×30 text: the bitmap is 15 + 259.8 → 274 wide and
   * 25.98 + 150 → 175 tall. The baseline runs from (15, 175) up to (274, 25).
   */
  private fun draw(
    option: WaterMarkOption,
    text: String
  ): Bitmap? {
    var bitmap: Bitmap?
    val paint = Paint()
    paint.color = option.textColor
    paint.isAntiAlias = true
    paint.textAlign = Paint.Align.LEFT
    paint.textSize = option.textSize.toFloat()
    val rect = Rect()
    paint.getTextBounds(text, 0, text.length, rect)
    val width = rect.width()
    val height = rect.height()
    val toRadians = Math.toRadians(option.skewIndegree.toDouble())
    val width1 =
      (option.leftMargin + option.rightMargin + height * sin(toRadians) + width * cos(toRadians))
          .toInt()

    val height1 = (option.topMargin + option.bottomMargin + (height * cos(toRadians)
        + width * sin(toRadians))).toInt()
    if (width1 <= 0 || height1 <= 0) {
      return null
    }
    try {
      bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888)
    } catch (error: OutOfMemoryError) {
      KyLog.et("watermark", error.message!!)
      return null
    }

    val canvas: Canvas? = if (bitmap != null) Canvas(bitmap) else null
    canvas?.drawColor(option.bgColor)

    // 沿倾斜的直线路径绘制文字
    val path = Path()
    val startX = (option.leftMargin + height * sin(toRadians)).toInt()
    // The baseline starts bottomMargin above the bottom edge and rises from there, so the text
    // stays inside the bitmap.
    val startY = height1 - option.bottomMargin

    val endX = (startX + width * cos(toRadians)).toInt()
    val endY = (startY - width * sin(toRadians)).toInt()

    path.moveTo(startX.toFloat(), startY.toFloat())
    path.lineTo(endX.toFloat(), endY.toFloat())

    canvas?.drawTextOnPath(text, path, 0f, 0f, paint)
    return bitmap
  }

  /**
   * Uses the same typeface, size and alignment as the drawing paints, so the measured width
   * matches what createWaterMark lays out.
   */
  private fun getTextBounds(
    text: String,
    textSize: Float
  ): Rect {
    val paint = Paint()
    paint.textAlign = Paint.Align.LEFT
    paint.textSize = textSize
    val rect = Rect()
    paint.getTextBounds(text, 0, text.length, rect)
    return rect
  }

  /**
   * Unlike combBitmap, this scales a single WaterMarkHelper watermark to the source's full size
   * instead of tiling it. The watermark is fetched before src is checked and must not be null.
   */
  private fun createWaterMaskBitmap(src: Bitmap?): Bitmap? {
    val textColor = Color.parseColor("#66FFFFFF")
    val bgColor = Color.parseColor("#00000000")
    val mWaterMark =
        WaterMarkHelper.getWaterMarkBitmap(textColor, bgColor)
    if (src == null) {
      return null
    }
    val w = src.width
    val h = src.height
    val newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) // 创建一个新的和SRC长度宽度一样的位图
    val cv = Canvas(newb)
    cv.drawBitmap(src, 0f, 0f, null) // 在 0，0坐标开始画入src
    val ww = mWaterMark!!.width
    val wh = mWaterMark.height
    cv.drawBitmap(mWaterMark, Rect(0, 0, ww, wh), Rect(0, 0, w, h), null) // 把水印拉伸铺满整张src
    cv.save()
    cv.restore()
    return newb
  }

}
