/*
 * Produces a watermarked JPEG copy of a local image and reports its path through the key-value
 * callback, keyed by the source path. Remote paths and videos are passed through at once with an
 * empty value. Otherwise Glide decodes the image at a reduced size, and ImageMaskUtils places the
 * focus_focused drawable at the right-top corner with the arguments 15 and 15. The encoded bytes
 * are then written to a new "Mark_" file in mTargetPath.
 */
package com.sysarix.kuasheng.func.album.extend.listener

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sysarix.kuasheng.func.album.R
import com.sysarix.kuasheng.func.album.extend.util.DateUtils
import com.sysarix.kuasheng.func.album.extend.util.ImageMaskUtils
import com.sysarix.kuasheng.func.album.selector.config.PictureMimeType
import com.sysarix.kuasheng.func.album.selector.interfaces.OnBitmapWatermarkEventListener
import com.sysarix.kuasheng.func.album.selector.interfaces.OnKeyValueResultCallbackListener
import com.sysarix.kuasheng.func.album.selector.utils.PictureFileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 图片添加水印
 */
class KyeOnBitmapWatermarkEventListener(private val mTargetPath: String) : OnBitmapWatermarkEventListener {

    override fun onAddBitmapWatermark(context: Context, srcPath: String, mimeType: String, call: OnKeyValueResultCallbackListener) {
        if (PictureMimeType.isHasHttp(srcPath) || PictureMimeType.isHasVideo(mimeType)) {
            call.onCallback(srcPath, "")
        } else {
            Glide.with(context)
                .asBitmap()
                .sizeMultiplier(0.6f)
                .load(srcPath)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        var bmp: ByteArrayOutputStream? = ByteArrayOutputStream()
                        var fos: FileOutputStream? = null
                        var result: String?=null
                        val srcWaterMask = BitmapFactory.decodeResource(context.resources, R.drawable.focus_focused);
                        val bitmap = ImageMaskUtils.createWaterMaskRightTop(context, resource, srcWaterMask, 15, 15)
                        // The JPEG is encoded at quality 60 into memory first, which is why the
                        // bitmap can be recycled on the next line before the file is opened.
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 60, bmp)
                        bitmap?.recycle()
                        try {
                            val file = File(mTargetPath, DateUtils.getCreateFileName("Mark_") + ".jpg")
                            fos = FileOutputStream(file)
                            fos.write(bmp?.toByteArray())
                            fos.flush()
                            // result is set only after the write and flush succeed; on IOException
                            // it stays null, so the callback receives null rather than a path.
                            result = file.absolutePath
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            PictureFileUtils.close(fos)
                            PictureFileUtils.close(bmp)
                        }
                        call?.onCallback(srcPath, result)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Clearing or failing the load reports an empty string, the same value
                        // used for skipped remote and video sources.
                        call?.onCallback(srcPath, "")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        call?.onCallback(srcPath, "")
                    }
                })

        }
    }

}
