package com.sysarix.kuasheng.func.transcoder.thumbnail

/**
 * Request for a single thumbnail at a specific time point.
 */
class SingleThumbnailRequest(private val positionUs: Long) : ThumbnailRequest {
    override fun locate(durationUs: Long): List<Long> {
        // Both ends are allowed, so 0 and durationUs itself are valid positions; anything else
        // throws IllegalArgumentException.
        require(positionUs in 0..durationUs) {
            "Thumbnail position is out of range. position=$positionUs range=${0L..durationUs}"
        }
        return listOf(positionUs)
    }
}
