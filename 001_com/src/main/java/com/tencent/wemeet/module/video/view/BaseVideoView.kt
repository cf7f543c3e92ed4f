/*
 * Abstract base for video views bound to view model type 5, which receives the subclass's
 * viewItemType as "video_item_type". setUser sends a user to the view model. Property callbacks
 * arrive by id. A user change runs onUserChanged and then the screen-pause update. A mirror change
 * is logged before it reaches onMirrorChanged. Debug text is shown in red in tvDebugInfo when that
 * view exists.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "video")
abstract class BaseVideoView(ctx: Context, attrs: AttributeSet?) : RelativeLayout(ctx, attrs),
    MVVMView<StatefulViewModel> {
    abstract val viewItemType: Int
    override val viewModelType: Int
        get() = 5
    override val viewParams: Variant
        get() = Variant.ofMap("video_item_type" to viewItemType).variant

    fun setUser(user: Variant) {
        // Forwards the user to the view model under action 1.
        getViewModel().handle(1, user)
    }

    @VMProperty(370100)
    fun baseUserChanged(newValue: Variant.Map) {
        onUserChanged(newValue)
        // A missing "pause_text" becomes an empty string.
        val pauseText = if (newValue.has("pause_text")) newValue.getString("pause_text") else ""
        val isScreenPause = newValue.getBoolean("is_screen_pause")
        updateScreenPause(isScreenPause, pauseText)
    }

    abstract fun onUserChanged(item: Variant.Map)
    /**
     * Does nothing by default; subclasses override it to show the pause state.
     */
    open fun updateScreenPause(isPause: Boolean, pauseText: String) {

    }

    @VMProperty(370102)
    fun baseMirrorChanged(enable: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onMirrorChanged $enable", null, "unknown_file", "unknown_method", 0)
        onMirrorChanged(enable)
    }

    abstract fun onMirrorChanged(enable: Boolean)

    @VMProperty(370105)
    fun baseUpdateDebugInfo(info: String) {
        // Does nothing when the layout has no tvDebugInfo view.
        findViewById<TextView>(R.id.tvDebugInfo)?.also {
            it.text = info
            it.visibility = VISIBLE
            it.setTextColor(Color.RED)
        }
    }
}
