/*
 * Spreads count positions evenly from zero, using an integer step.
 */
package com.sysarix.kuasheng.func.transcoder.thumbnail

/**
 * Request for thumbnails located at equal interval.
 */
class UniformThumbnailRequest(private val count: Int) : ThumbnailRequest {
    init {
        require(count >= 2) { "At least 2 thumbnails should be requested when using UniformThumbnailRequest." }
    }

    override fun locate(durationUs: Long): List<Long> {
        val result = mutableListOf<Long>()
        // Integer division truncates: count 4 over 1000 µs gives step 333, so the last position is
        // 999, not 1000.
        val interval = durationUs / (count - 1)
        var timeUs = 0L
        repeat(count) {
            result.add(timeUs)
            timeUs += interval
        }
        return result
    }
}
