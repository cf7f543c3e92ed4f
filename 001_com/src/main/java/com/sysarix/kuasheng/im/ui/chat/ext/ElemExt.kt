/*
 * Builds sized thumbnail URLs for image and video message elements and chooses local file paths
 * for caching their media. The no-argument URL builders replace non-positive dimensions with
 * 1080x1920 and fit the size between edge limits taken from screenWidth. They then pass the result
 * to the two-argument overloads, which append the query string. The path helpers use an existing
 * local filePath if there is one, and otherwise name the file by the MD5 of its remote URL.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kimlib.sdk.models.elem.VideoElem
import com.sysarix.kuasheng.common.http.util.Md5Utils
import com.sysarix.kuasheng.common.kit.ext.condition
import com.sysarix.kuasheng.common.kit.ext.screenWidth
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import java.io.File

/**
 * Read from IImKitService once, when this file's top-level properties are initialized, and never
 * refreshed.
 */
private val imImageDir = PluginService.getService(IImKitService::class.java).imImageDir

private val imVideoDir = PluginService.getService(IImKitService::class.java).imVideoDir

/**
 * On first read, creates a Snapshot folder under imVideoDir if it is missing and caches it, so
 * later reads return the same File and never null.
 */
private var imVideoSnapshotDir: File? = null
    get() {
        if (field == null) {
            val name = imVideoDir.absolutePath + File.separator + "Snapshot"
            val file = File(name)
            if (!file.exists()) file.mkdirs()
            field = file
        }
        return field
    }

fun ImageElem.getThumbnailUrl(): String {
    return if (this.url.isNullOrBlank()) {
        ""
    } else {
        // Because of these defaults, getThumbnailDisplaySize always gets positive input from here.
        val imageWidth = condition(this.width > 0, this.width, 1080)
        val imageHeight = condition(this.height > 0, this.height, 1920)
        val (width, height) = getThumbnailDisplaySize(
            imageWidth.toFloat(),
            imageHeight.toFloat(),
            getImageMaxEdge(),
            getImageMinEdge()
        )
        getThumbnailUrl(width, height)
    }
}

fun ImageElem.getThumbnailUrl(width: Int, height: Int): String {
    return if (this.url.isNullOrBlank()) {
        ""
    } else {
        // Asks for a centred width x height crop, e.g.
        // "<url>?imageMogr2/crop/265x472/gravity/center/thumbnail/!100p".
        String.format("%s?imageMogr2/crop/%sx%s/gravity/center/thumbnail/!100p", this.url, width, height)
    }
}

fun VideoElem.getSnapshotThumbnailUrl(): String {
    // A blank snapshotUrl returns "" even when url is set; the fallback to url happens only when
    // the overload below is called directly.
    return if (this.snapshotUrl.isNullOrBlank()) {
        ""
    } else {
        val imageWidth = condition(this.width > 0, this.width, 1080)
        val imageHeight = condition(this.height > 0, this.height, 1920)
        val (width, height) = getThumbnailDisplaySize(
            imageWidth.toFloat(),
            imageHeight.toFloat(),
            getImageMaxEdge(),
            getImageMinEdge()
        )
        getSnapshotThumbnailUrl(width, height)
    }
}

fun VideoElem.getSnapshotThumbnailUrl(width: Int, height: Int): String {
    return when {
        this.snapshotUrl.isNullOrBlank() -> {
            // With no snapshot URL, the frame comes from the video url itself; both branches ask
            // for a jpg at time=1.
            if (this.url.isNullOrBlank())
                ""
            else
                String.format("%s?ci-process=snapshot&time=1&format=jpg&width=%s&height=%s", this.url, width, height)
        }
        else -> String.format("%s?ci-process=snapshot&time=1&format=jpg&width=%s&height=%s", this.snapshotUrl, width, height)
    }
}

/**
 * Scales proportionally so the short edge is at least dstMinWH and the long edge at most dstMaxWH,
 * then clamps the other edge, which can change the aspect ratio. With screenWidth 1080 (max 472.5,
 * min 253.125), 1080x1920 scales by 472.5/1920 to (265, 472). 4000x500 is swapped to 500x4000,
 * scaled to 59x472.5, has its short edge raised to 253.125 and is swapped back to (472, 253).
 */
private fun getThumbnailDisplaySize(
    srcWidth: Float,
    srcHeight: Float,
    dstMaxWH: Float,
    dstMinWH: Float
): Pair<Int, Int> {
    return if (srcWidth <= 0 || srcHeight <= 0) {
        Pair(dstMinWH.toInt(), dstMinWH.toInt())
    } else {
        var resultWidth = srcWidth
        var resultHeight = srcHeight
        val resultMaxWH = dstMaxWH
        val resultMinWH = dstMinWH
        // Work on the short edge as width and the long edge as height, swap back at the end
        val sizeChange = resultHeight < resultWidth
        if (sizeChange) {
            val temp = resultHeight
            resultHeight = resultWidth
            resultWidth = temp
        }
        // Only one branch runs. A source that is both too thin and too long is widened first, and
        // its long edge is then capped.
        if (resultWidth < resultMinWH) {
            resultHeight *= resultMinWH / resultWidth
            resultWidth = resultMinWH
            if (resultHeight > resultMaxWH) {
                resultHeight = resultMaxWH
            }
        } else if (resultHeight > resultMaxWH) {
            resultWidth *= resultMaxWH / resultHeight
            resultHeight = resultMaxWH
            if (resultWidth < resultMinWH) {
                resultWidth = resultMinWH
            }
        }
        val longEdge = resultHeight
        if (sizeChange) {
            resultHeight = resultWidth
            resultWidth = longEdge
        }
        Pair(resultWidth.toInt(), resultHeight.toInt())
    }
}

private fun getImageMaxEdge() = (screenWidth * 0.4375).toFloat()

private fun getImageMinEdge() = (screenWidth * 0.234375).toFloat()

/**
 * The returned path may not exist yet. It is only the target name under imImageDir, and the result
 * is null when there is no local file and url is blank.
 */
fun ImageElem.getCacheFilePath(): String? {
    return if (FileUtils.isFileExist(this.filePath)) {
        this.filePath
    } else if (this.url.isNullOrBlank()) {
        null
    } else {
        imImageDir.absolutePath + File.separator + Md5Utils.md5(this.url)
    }
}

/**
 * Ignores filePath and always derives the name from snapshotUrl. The !! holds because the getter
 * sets the field before returning.
 */
fun VideoElem.getSnapshotFilePath(): String? {
    if (this.snapshotUrl.isNullOrBlank()) {
        return null
    }
    return imVideoSnapshotDir!!.absolutePath + File.separator + Md5Utils.md5(this.snapshotUrl)
}

fun VideoElem.getUrlFilePath(): String? {
    return if (FileUtils.isFileExist(this.filePath)) {
        this.filePath
    } else if (this.url.isNullOrBlank()) {
        null
    } else {
        imVideoDir.absolutePath + File.separator + Md5Utils.md5(this.url)
    }
}
