/*
 * Keeps the latest big-view map pushed by the view model and forwards it to the bound big/small
 * child view once that child has its own model attached, waiting at most one post if needed. The
 * same stored map is reported by collectVisibleVideo, and the child is exposed as the speaker
 * view. onFinishInflate must run before the setter or speaker view is used, since both read the
 * lateinit binding.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.module.video.databinding.WmInMeetingVideosTwoMemberLayoutBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "video")
class InMeetingTwoMemberLayout : FrameLayout, MVVMView<StatefulViewModel>, InMeetingSpeakerViewProvider {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val viewModelType: Int
        get() = 8

    private lateinit var binding: WmInMeetingVideosTwoMemberLayoutBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Any use of binding before inflation finishes throws, because it is lateinit.
        binding = WmInMeetingVideosTwoMemberLayoutBinding.bind(this)
    }

    fun onSmallVideoClick() {
        viewModel.handle(0)
    }

    private var mBigView: Variant.Map? = null

    @VMProperty(name = 370400)
    fun setBigView(bigView: Variant.Map) {
        mBigView = bigView.copy()
        runOnAttach(binding.bigSmallView) {
            // Reads the field rather than bigView, so a deferred run applies the newest map if the
            // setter is called again before the post fires.
            mBigView?.let {
                binding.bigSmallView.updateMainView(it)
            }
        }
    }

    // Runs func once the view's model is attached, retrying a single time after a post.
    private fun runOnAttach(view: MVVMView<*>, lastTry: Boolean = false, func: () -> Unit) {
        if (view.isViewModelAttached) {
            func()
        } else if (!lastTry) {
            AppGlobals.post {
                runOnAttach(view, true, func)
            }
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "$view is not attached even after post, abort", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun collectVisibleVideo(result: Variant.List) {
        // Adds nothing while no big view has been set.
        mBigView?.let { result.add(it) }
    }

    override val inMeetingSpeakerView get() = binding.bigSmallView
}
