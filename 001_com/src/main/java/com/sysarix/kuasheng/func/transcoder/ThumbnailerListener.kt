package com.sysarix.kuasheng.func.transcoder

import com.sysarix.kuasheng.func.transcoder.thumbnail.Thumbnail

/**
 * Gets each thumbnail as it is taken, then the whole list, or the failure. Called on the main
 * thread.
 */
interface ThumbnailerListener {
    fun onThumbnail(thumbnail: Thumbnail)
    fun onThumbnailsCompleted(thumbnails: List<Thumbnail>) {}
    fun onThumbnailsFailed(exception: Throwable) {}
}
