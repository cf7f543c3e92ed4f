/*
 * Shows or hides a red dot by switching the view's background between a drawable and transparent,
 * driven by a path-keyed view model. The path and the initial show flag come from XML attributes.
 * setRedDotPath registers or unregisters the path with the view model. The view model pushes show
 * updates through updateRedDotUiData. Clicks are reported back, throttled.
 */
package com.tencent.wemeet.components.reddot

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class RedDotView : View, MVVMView<StatefulViewModel> {
    /**
     * Throttle window in milliseconds: a click within 500 ms of the last reported click is not
     * sent to the view model.
     */
    private val DEFAULT_THROLLTLE_TIME = 500
    /**
     * Key that ties this view to view-model messages; null means unbound, and every incoming
     * update is then compared against null.
     */
    private var mRedDotPath: String? = null

    /**
     * Read only when the dot is shown, so changing it does not repaint until the next
     * constructor-time or update-driven show.
     */
    @DrawableRes
    var redDotBackgroundResource = R.drawable.wm_home_avatar_red_dot

    private var mRedDotShow = false
    private var mLastTouchTime: Long = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // attrs is null when the view is built in code, so the path stays null and the dot starts
        // hidden.
        attrs?.also {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.WMCommonRedDotView
            ).run {
                getString(
                    R.styleable.WMCommonRedDotView_redDotPath
                ).let { path ->
                    if (path != null) {
                        mRedDotPath = path
                    }
                }
                mRedDotShow = getBoolean(
                    R.styleable.WMCommonRedDotView_redDotShow,
                    false
                )
                // Recycled only after both attributes are read; the typed array must not be used
                // afterwards.
                recycle()
            }
        }
        if (mRedDotShow) {
            setBackgroundResource(redDotBackgroundResource)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    @VMProperty(90000)
    fun updateRedDotUiData(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "data: $data", null, "unknown_file", "unknown_method", 0)
        // Updates carrying another path are dropped and the current background is kept.
        if (data["path"].asString() != mRedDotPath) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "view and vm path is mismatch ", null, "unknown_file", "unknown_method", 0)
            return
        }
        // A matching update overwrites the flag and repaints in the same way the constructor does.
        mRedDotShow = data["is_show"].asBoolean()
        if (mRedDotShow) {
            setBackgroundResource(redDotBackgroundResource)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * A blank path sends action 1 for the old path, but only if one was set, and then unbinds. A
     * non-blank path sends action 0. Replacing one path with another sends no action 1 for the old
     * one.
     */
    fun setRedDotPath(path: String?) {
        if (path.isNullOrBlank()) {
            if (!mRedDotPath.isNullOrBlank()) {
                viewModel.handle(1,
                    Variant.ofMap("path" to mRedDotPath)
                )
            }
            mRedDotPath = null
        } else {
            mRedDotPath = path
            viewModel.handle(0,
                Variant.ofMap("path" to mRedDotPath)
            )

        }
    }

    override fun performClick(): Boolean {
        // Clicks are reported only while a path is bound. The timestamp moves only when a message
        // is sent, and super.performClick runs either way.
        if (!mRedDotPath.isNullOrBlank() && (System.currentTimeMillis() - mLastTouchTime > DEFAULT_THROLLTLE_TIME)) {
            viewModel.handle(2,
                Variant.ofMap("path" to mRedDotPath)
            )
            mLastTouchTime = System.currentTimeMillis()
        }
        return super.performClick()

    }

    override val viewModelType: Int get() {
        return 157
    }
}
