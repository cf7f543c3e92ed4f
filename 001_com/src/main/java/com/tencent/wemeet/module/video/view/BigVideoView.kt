/*
 * A FrameLayout under the "video" module annotation that adds only a tag constant.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "video")
class BigVideoView(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs) {
    companion object {
        const val TAG = "BigVideoView"
    }
}
