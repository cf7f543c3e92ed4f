/*
 * Shows an image that a view model loads from a URL. setImageUrl sends the URL to the attached
 * view model, or keeps it in tmpUrl until onViewModelAttached replays it. When the view model then
 * reports state 1 with a file path, onStateChange decodes that file either as a circular image or
 * through the shared image engine. Attributes read once at construction choose the circular mode,
 * the border and auto-dispose.
 */
package com.tencent.wemeet.sdk.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.CircularImageConfig
import com.tencent.wemeet.sdk.base.widget.setCircularImageFile
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class WebImageView @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * URL held back while no view model is attached; it is cleared after it has been replayed.
     */
    private var tmpUrl = ""

    private val mIsCircular: Boolean
    private val mHasBorder: Boolean
    private val mAutoDispose: Boolean

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WMwemeet_webImageView)
        mIsCircular = array.getBoolean(R.styleable.WMwemeet_webImageView_isCircular, false)
        // Border and auto-dispose default to true when the XML leaves them unset; circular mode
        // defaults to false.
        mHasBorder = array.getBoolean(R.styleable.WMwemeet_webImageView_hasBorder, true)
        mAutoDispose = array.getBoolean(R.styleable.WMwemeet_webImageView_autoDispose, true)
        array.recycle()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // Replays a URL that setImageUrl had to store, so a load requested before attachment is
        // not lost.
        if (tmpUrl.isNotBlank()) {
            setImageUrl(tmpUrl)
            tmpUrl = ""
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super<MVVMView>.onStateChange(value)
        if (value.getInt("state") == 1) {
            // The path is read from the nested "data" map; a missing map or key leaves it null,
            // which goes to the invalid-path log below.
            value.getMap("data")?.getString("path").also {
                if (!it.isNullOrBlank()) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "[${hashCode()}] try to load $it as image.", null, "unknown_file", "unknown_method", 0)
                    try {
                        if (mIsCircular) {
                            // The content view of the hosting activity is passed to the circular
                            // config; it is null when the context is not an activity.
                            setCircularImageFile(it, CircularImageConfig(mHasBorder,0f, R.color.wm_circle_view_boarder , mAutoDispose, context.asActivity()?.findViewById<View>(android.R.id.content)))
                        } else {
                            // The path is prefixed with the file scheme, and ImageTarget(this, 0)
                            // is passed so the engine can put the result into this view.
                            ImageEngineWrapper.engine.loadImage(context, "file://${it}", ImageTarget(this, 0))
                        }
                    } catch (e: Throwable) {
                        LoggerHolder.log(4, LogTag.DEFAULT.name, null, RuntimeException("[${hashCode()}] $it is not a valid image file.", e), "unknown_file", "unknown_method", 0)
                    }
                } else {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "[${hashCode()}] get an invalid path [$it].", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
    }

    fun setImageUrl(url: String) {
        if (isViewModelAttached()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "[${hashCode()}] start load $url.", null, "unknown_file", "unknown_method", 0)
            // Action 1 with a "url" entry asks the view model to start the load; the result comes
            // back later through onStateChange.
            getViewModel().handle(1, Variant.ofMap("url" to url))
        } else {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "[${hashCode()}] skip load $url, because view model is not ready.", null, "unknown_file", "unknown_method", 0)
            // Only the latest URL is kept, so a second call before attachment replaces the first.
            tmpUrl = url
        }
    }

    fun cancelLoad() {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "[${hashCode()}] cancel load.", null, "unknown_file", "unknown_method", 0)
        isViewModelAttached()
    }

    override val viewModelType: Int get() {
        return 52
    }


    companion object {
        private const val TAG = "WebImageView"
    }
}
