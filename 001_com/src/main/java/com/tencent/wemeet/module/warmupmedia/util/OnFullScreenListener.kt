/*
 * A single callback that is told whether full screen is now on (true) or off (false).
 */
package com.tencent.wemeet.module.warmupmedia.util

interface OnFullScreenListener {
    fun fullScreen(isFull: Boolean)
}
