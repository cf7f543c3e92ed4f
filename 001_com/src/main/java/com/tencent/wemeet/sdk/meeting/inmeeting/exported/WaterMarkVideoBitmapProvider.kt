/*
 * Contract for supplying a nullable bitmap that callers can only read.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.exported

import android.graphics.Bitmap

interface WaterMarkVideoBitmapProvider {
    val waterMarkVideoBitmap: Bitmap?
}
