/*
 * Shows a toolbar icon whose throttled click sends action 1000 to the view model with no
 * permission check of its own. The same action is also sent when a camera
 * ToolbarPermissionGrantedEvent with action 1 arrives on the default EventBus. The view is
 * subscribed only while a view model is attached: it registers on attach and unregisters on
 * detach. Property 1000 from the view model toggles the binding's newIcon.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.mediaprocess.databinding.WmToolbarVideoVirtualBackgroundViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.event.ToolbarPermissionGrantedEvent
import com.tencent.wemeet.sdk.view.setVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(
    name = "media_process"
)
class VideoVirtualBackgroundIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle),
    MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(1)
    }

    /**
     * This is set in onFinishInflate, so the property callback would throw if it ran before
     * inflation finished.
     */
    private lateinit var binding: WmToolbarVideoVirtualBackgroundViewBinding
    private val oneSecond = 1000


    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registration follows the view model's lifetime, so attach and detach must come in pairs,
        // because EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolbarPermissionGranted(event: ToolbarPermissionGrantedEvent) {
        // This rechecks attachment before using viewModel, which needs an attached view model.
        if (isViewModelAttached) {
            if (event.permission == Manifest.permission.CAMERA && event.action == 1) {
                viewModel.handle(1000)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The view uses bind rather than inflate because the children come from the XML this view
        // was inflated with, so they exist only once inflation has finished.
        binding = WmToolbarVideoVirtualBackgroundViewBinding.bind(this)
        setOnThrottleClickListener(oneSecond) {
            viewModel.handle(1000)
        }
    }

    @VMProperty(name = 1000)
    fun onVirtualBackgroundIconNewVisible(visible: Boolean) {
        binding.newIcon.setVisible(visible)
    }

}
