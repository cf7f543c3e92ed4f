/*
 * Callback that receives a Bundle of extras through onMoveToFront.
 */
package com.tencent.wemeet.sdk.util

import android.os.Bundle

interface ActivityMoveToFrontObserver {
    fun onMoveToFront(extras: Bundle)
}
