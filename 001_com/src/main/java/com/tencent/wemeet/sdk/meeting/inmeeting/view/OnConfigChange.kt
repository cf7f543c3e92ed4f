/*
 * Single-method callback that receives a Configuration; it can be written as a Kotlin lambda.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.res.Configuration

fun interface OnConfigChange {
    fun onConfigChange(newConfig: Configuration)
}
