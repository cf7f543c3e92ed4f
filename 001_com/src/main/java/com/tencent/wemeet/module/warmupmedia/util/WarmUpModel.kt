package com.tencent.wemeet.module.warmupmedia.util

/**
 * Kind of warm-up media shown; NONE means neither a picture nor a video.
 */
enum class WarmUpModel {
    PICTURE,
    VIDEO,
    NONE
}
