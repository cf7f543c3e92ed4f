package com.sysarix.kuasheng.func.transcoder

import com.sysarix.kuasheng.func.transcoder.source.DataSource
import com.sysarix.kuasheng.func.transcoder.thumbnail.ThumbnailRequest

/**
 * Which video, which positions (the requests) and who is told.
 */
class ThumbnailerOptions(
    val dataSources: List<DataSource>,
    val thumbnailRequests: List<ThumbnailRequest>,
    val thumbnailResizeWidth: Int,
    val listener: ThumbnailerListener
) {
    class Builder {
        private val dataSources = mutableListOf<DataSource>()
        private val requests = mutableListOf<ThumbnailRequest>()
        private var resizeWidth = 0
        private var listener: ThumbnailerListener? = null

        fun addDataSource(dataSource: DataSource) {
            dataSources.add(dataSource)
        }

        fun addThumbnailRequest(request: ThumbnailRequest) {
            requests.add(request)
        }

        /** Width the thumbnails are scaled to (keeping the aspect); 0 keeps the frame size. */
        fun setThumbnailResizeWidth(width: Int) {
            resizeWidth = width
        }

        fun setListener(listener: ThumbnailerListener) {
            this.listener = listener
        }

        fun build(): ThumbnailerOptions {
            require(dataSources.isNotEmpty()) { "At least one data source is required!" }
            require(requests.isNotEmpty()) { "At least one thumbnail request is required!" }
            val l = requireNotNull(listener) { "Listener can't be null." }
            return ThumbnailerOptions(dataSources, requests, resizeWidth, l)
        }
    }
}
