/*
 * Layout that downloads an image through an attached stateful view model and reports the result
 * with the local file path. startLoadUrl sends the URL at once when a view model is attached;
 * otherwise it keeps the URL until onViewModelAttached sends it. State 1 updates are read as the
 * download result and passed to the Callback, where code 0 counts as success.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached

/**
 * 通过ViewModel下载网络图片，并回调下载结果和本地路径
 */
class WebImageViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMStatefulView {
    private val metadata = ViewModelMetadata(52)

    override val viewModelMetadata: ViewModelMetadata get() {
        return metadata
    }

    private var callback: Callback? = null
    /**
     * Holds only one pending URL, so a second startLoadUrl before attachment replaces the first
     * and only the last URL is loaded.
     */
    private var deferredUrl: String? = null

    fun setCallback(cb: Callback?) {
        callback = cb
    }

    fun startLoadUrl(url: String) {
        if (isViewModelAttached()) {
            doLoadImage(url)
        } else {
            deferredUrl = url
        }
    }

    private fun doLoadImage(url: String) {
        // Sends the URL to the view model as a map under the key "url".
        getViewModel().handle(
            1, Variant.newMap().apply {
                this["url"] = url
            }
        )
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // A URL stored before attachment is sent now and then cleared, so it is sent only once.
        deferredUrl?.let { doLoadImage(it) }
        deferredUrl = null
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)

        when (value.state) {
            1 -> {
                // The result is dropped when no callback is set; otherwise code 0 gives
                // succeed=true and any other code gives false, and the path is passed on in both
                // cases.
                callback?.let { cb ->
                    val podResult = value.data.asMap()
                    val code = podResult.getInt("code")
                    val path = podResult.getString("path")
                    val success = code == 0
                    cb.onDownloadFinish(success, path)
                }
            }
        }
    }

    interface Callback {
        fun onDownloadFinish(succeed: Boolean, path: String)
    }

}
