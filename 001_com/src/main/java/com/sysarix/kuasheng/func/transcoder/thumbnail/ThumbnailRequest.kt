package com.sysarix.kuasheng.func.transcoder.thumbnail

/**
 * Thumbnail request.
 */
interface ThumbnailRequest {
    /**
     * Returns the thumbnail positions in microseconds for a video of the given duration.
     */
    fun locate(durationUs: Long): List<Long>
}
