package com.torrelia.func_matisse

import android.content.Intent
import com.torrelia.func_matisse.engine.ImageEngine
import com.torrelia.func_matisse.internal.entity.CaptureStrategy

/**
 * The options of one pick. [forResult] opens the system's document picker for the chosen MIME
 * types (several items when more than one may be selected); the picked items come back as the
 * result intent's data / clip data. Options that shape Matisse's own grid screen (numbering,
 * thumbnail scale and engine, orientation, original-size switch, size and duration limits, video
 * compression, camera capture, theme, single media type, calling module) are kept for that
 * screen, which the system picker does not have.
 */
class SelectionCreator internal constructor(
    private val matisse: Matisse,
    private val mimeTypes: Set<MimeType>,
    private val mediaTypeExclusive: Boolean,
) {
    var countable = false
        private set
    var maxSelectable = 1
        private set
    var orientation = -1
        private set
    var thumbnailScale = 0.5f
        private set
    var imageEngine: ImageEngine? = null
        private set
    var originalable = false
        private set
    var originalMaxSize = Int.MAX_VALUE
        private set
    var videoMaxSize = Int.MAX_VALUE
        private set
    var videoCompress = false
        private set

    var showSingleMediaType = false
        private set
    var capture = false
        private set
    var captureStrategy: CaptureStrategy? = null
        private set
    var themeId = 0
        private set
    var videoMaxDuration = Int.MAX_VALUE
        private set
    var fromType = 0
        private set

    fun showSingleMediaType(single: Boolean) = apply { showSingleMediaType = single }

    fun capture(enable: Boolean) = apply { capture = enable }

    fun captureStrategy(strategy: CaptureStrategy) = apply { captureStrategy = strategy }

    fun theme(themeId: Int) = apply { this.themeId = themeId }

    fun maxVideoDuration(seconds: Int) = apply { videoMaxDuration = seconds }

    fun fromType(type: Int) = apply { fromType = type }

    fun countable(countable: Boolean) = apply { this.countable = countable }

    fun maxSelectable(maxSelectable: Int) = apply { this.maxSelectable = maxSelectable }

    fun restrictOrientation(orientation: Int) = apply { this.orientation = orientation }

    fun thumbnailScale(scale: Float) = apply { thumbnailScale = scale }

    fun imageEngine(engine: ImageEngine) = apply { imageEngine = engine }

    fun originalEnable(enable: Boolean) = apply { originalable = enable }

    fun maxOriginalSize(size: Int) = apply { originalMaxSize = size }

    fun maxVideoSize(size: Int) = apply { videoMaxSize = size }

    fun openVideoCompress(open: Boolean) = apply { videoCompress = open }

    fun forResult(requestCode: Int) {
        val activity = matisse.activity ?: return
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (mimeTypes.size == 1) mimeTypes.first().mimeTypeName else "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.map { it.mimeTypeName }.toTypedArray())
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1)
        }
        activity.startActivityForResult(intent, requestCode)
    }
}
