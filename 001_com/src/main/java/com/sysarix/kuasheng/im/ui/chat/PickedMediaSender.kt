package com.sysarix.kuasheng.im.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import androidx.lifecycle.lifecycleScope
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.torrelia.func_matisse.Matisse
import com.torrelia.func_matisse.MimeType
import com.torrelia.func_matisse.internal.utils.PathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import java.io.File

/**
 * The "+" panel's media results: the album's pick (ImageExt, request code 10001) and the camera's
 * shot (VideoExt, request code 10002, extras path and mineType). Each picture is sent as an image
 * message and each video as a video message, in the order picked. Pictures of 10 MB or 8K and more
 * are compressed first (MessageViewModel.sendImageIfNeedTransformByDefault).
 */
internal class PickedMediaSender(private val fragment: MessageFragment) {

    operator fun invoke(requestCode: Int, data: Intent?) {
        if (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA) return
        val context = fragment.requireContext().applicationContext
        fragment.lifecycleScope.launch {
            // The path and mime type of each pick; the album's content uris are resolved off the main thread.
            val picked: List<Pair<String?, String?>> = withContext(Dispatchers.IO) {
                if (requestCode == REQUEST_ALBUM) {
                    Matisse.obtainItem(data)?.map { PathUtils.getPath(context, it.contentUri) to it.mimeType }
                } else {
                    data?.getStringExtra("path")?.let { listOf(it to data.getStringExtra("mineType")) }
                }
            } ?: return@launch
            for ((path, mimeType) in picked) {
                if (path == null || !File(path).isFile) {
                    KyLog.et(TAG, "no file behind the picked $mimeType: $path")
                    continue
                }
                if (MimeType.isImage(mimeType)) {
                    fragment.viewModel.sendImageMessage(withContext(Dispatchers.IO) { imageElem(context, File(path)) })
                } else {
                    fragment.viewModel.sendVideoMessage(withContext(Dispatchers.IO) { videoElem(File(path)) })
                }
            }
        }
    }

    private fun imageElem(context: Context, picked: File): ImageElem {
        var elem = imageElemOf(picked)
        if (fragment.viewModel.sendImageIfNeedTransformByDefault(elem)) {
            Luban.with(context).load(picked).get().firstOrNull()?.let { elem = imageElemOf(it) }
        }
        return elem
    }

    private fun imageElemOf(file: File): ImageElem {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        return ImageElem().apply {
            filePath = file.absolutePath
            fileName = file.name
            fileSize = file.length()
            width = bounds.outWidth.coerceAtLeast(0)
            height = bounds.outHeight.coerceAtLeast(0)
            extension = file.name.substringAfterLast('.')
        }
    }

    private fun videoElem(file: File): VideoElem {
        val elem = VideoElem()
        elem.filePath = file.absolutePath
        elem.fileName = file.name
        elem.fileSize = file.length()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.absolutePath)
            fun meta(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
            elem.width = meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
            elem.height = meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
            elem.duration = meta(MediaMetadataRetriever.METADATA_KEY_DURATION).toInt()
        } catch (e: Exception) {
            KyLog.et(TAG, "video metadata of ${file.name}: ${e.message}")
        } finally {
            retriever.release()
        }
        return elem
    }

    companion object {
        private const val TAG = "PickedMediaSender"
        const val REQUEST_ALBUM = 10001
        const val REQUEST_CAMERA = 10002
    }
}
