/*
 * Constants for small and big thumbnail sizes, and a query suffix string for big-image thumbnail
 * URLs.
 */
package com.ky.android.photo.constants

object ImageConstants {

    // 小图尺寸
    const val SMALL_THUMB_SIZE = 640 * 480

    // 大图尺寸
    const val BIG_THUMB_SIZE = 3686400

    // 大图缩略规则
    const val BIG_THUMB_IMG_URL_FORMAT = "?imageMogr2/thumbnail/!72p"
}
