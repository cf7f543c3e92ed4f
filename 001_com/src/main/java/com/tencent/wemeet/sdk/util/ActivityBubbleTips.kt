/*
 * Declares what a bubble tip shown beside an anchor view must support.
 */
package com.tencent.wemeet.sdk.util

import android.view.View

interface ActivityBubbleTips {
    fun setBubbleImgs(imgsPath: Int)
    fun show(anchor: View, hostTipText: String)
    fun setDismissListener(dismiss: () -> Unit)
}
