package com.sysarix.kuasheng.func.transcoder.internal.thumbnails

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import com.sysarix.kuasheng.func.transcoder.ThumbnailerOptions
import com.sysarix.kuasheng.func.transcoder.thumbnail.Thumbnail

/**
 * Takes the requested frames of the first data source with MediaMetadataRetriever.
 */
object ThumbnailsEngine {

    @JvmStatic
    fun thumbnails(options: ThumbnailerOptions) {
        val handler = Handler(Looper.getMainLooper())
        val retriever = MediaMetadataRetriever()
        try {
            options.dataSources[0].applyRetriever(retriever)
            val durationUs = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L) * 1000
            val result = mutableListOf<Thumbnail>()
            for (request in options.thumbnailRequests) {
                for (positionUs in request.locate(durationUs)) {
                    if (Thread.interrupted()) throw InterruptedException()
                    var frame = retriever.getFrameAtTime(positionUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?: throw IllegalStateException("No frame at $positionUs us")
                    val width = options.thumbnailResizeWidth
                    if (width > 0 && width != frame.width) {
                        frame = Bitmap.createScaledBitmap(frame, width, frame.height * width / frame.width, true)
                    }
                    val thumbnail = Thumbnail(request, positionUs, frame)
                    result.add(thumbnail)
                    handler.post { options.listener.onThumbnail(thumbnail) }
                }
            }
            handler.post { options.listener.onThumbnailsCompleted(result) }
        } catch (e: InterruptedException) {
            throw e
        } catch (e: Throwable) {
            handler.post { options.listener.onThumbnailsFailed(e) }
        } finally {
            retriever.release()
        }
    }
}
