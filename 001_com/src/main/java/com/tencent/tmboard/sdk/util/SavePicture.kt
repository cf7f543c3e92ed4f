/*
 * Saves a bitmap as a full-quality JPEG in the shared MediaStore image collection, names it by
 * local time plus an optional suffix, and reports the outcome through the optional callback at
 * most once per call.
 */
package com.tencent.tmboard.sdk.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.tencent.tmboard.sdk.view.SaveCurBoardCallback
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SavePicture {
    fun saveCurBoard(context:Context,bitmap :Bitmap,relativePath:String ,callback: SaveCurBoardCallback?,suffix: String){
        // The pattern gives a 14-digit local timestamp; with suffix "p1" the display name becomes
        // <timestamp>(p1).jpg, while an empty suffix leaves just <timestamp>.jpg.
        val mSavePlugin = SimpleDateFormat("yyyyMMddHHmmss",Locale.getDefault()).format(Date())
        var pictureName = mSavePlugin
        if (!TextUtils.isEmpty(suffix)){
            pictureName = "$mSavePlugin($suffix)"
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$pictureName.jpg")
            // RELATIVE_PATH and DATE_TAKEN are set only on Android 10 (API 29) and later, so
            // relativePath has no effect on older versions.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q){
                put(MediaStore.MediaColumns.RELATIVE_PATH,relativePath)
                put(MediaStore.MediaColumns.DATE_TAKEN,System.currentTimeMillis())
            }
            put(MediaStore.MediaColumns.MIME_TYPE,"image/JPEG")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values)
        var resultFlag = false
        if (uri!= null){
            try {
                val stream = context.contentResolver.openOutputStream(uri)
                // resultFlag takes compress's return value, which the callback receives below.
                resultFlag =  bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream)
                stream?.close()
            }catch (e:FileNotFoundException){
                Log.e("tmboardKP:","FileNotFoundException:$e")
                callback?.onSavedResult(false)
                return
            }
            Log.i("tmboardKP:","save current board result:$resultFlag")
            callback?.onSavedResult(resultFlag)
        }else{
            Log.e("tmboardKP:","uri is null")
            callback?.onSavedResult(false)
        }
    }
}
