package com.sysarix.kuasheng.func.album.extend.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.sysarix.kuasheng.func.album.selector.engine.CropFileEngine
import com.sysarix.kuasheng.func.album.selector.interfaces.OnKeyValueResultCallbackListener
import com.sysarix.kuasheng.func.album.selector.utils.PictureFileUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 描述：图片裁剪（头像、群头像）：取图片中间的正方形，写入目标文件
 */
class ImageFileCropEngine : CropFileEngine {

    override fun onStartCrop(context: Context, srcUri: Uri, destinationUri: Uri, call: OnKeyValueResultCallbackListener) {
        val src = context.contentResolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) }
        if (src == null) {
            call.onCallback(srcUri.toString(), null)
            return
        }
        val side = minOf(src.width, src.height)
        val square = Bitmap.createBitmap(src, (src.width - side) / 2, (src.height - side) / 2, side, side)
        val dest = File(destinationUri.path!!)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(dest)
            square.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
        } finally {
            PictureFileUtils.close(fos)
        }
        call.onCallback(srcUri.toString(), dest.absolutePath)
    }
}
