/*
 * Callback that reports whether the video switched to its big or small size.
 */
package com.tencent.wemeet.sdk.media

interface UpdateVideoSize {
    fun onUpdate(isBigSize: Boolean)
}
