/*
 * Always asks for a single thumbnail at time zero, whatever the duration.
 */
package com.sysarix.kuasheng.func.transcoder.thumbnail

/**
 * Request for cover thumbnail.
 */
class CoverThumbnailRequest : ThumbnailRequest {
    override fun locate(durationUs: Long): List<Long> {
        return listOf(0L)
    }
}
