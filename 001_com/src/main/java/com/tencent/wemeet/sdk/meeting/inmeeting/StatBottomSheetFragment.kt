/*
 * When a panel is dismissed in portrait orientation, this class sends a dismiss statistics event
 * through the view model of the view that the subclass returns from getDialogStatView. The event
 * carries the subclass's event id and a reason code. onCloseButtonClicked must run before the
 * dismiss callback for the reason to be reported as 1.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.res.Configuration
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment

/**
 * 底部面板，用于上报面板关闭事件
 */
abstract class StatBottomSheetFragment : PanelStackBottomSheetFragment() {

    /**
     * This flag is set by the close button and nothing shown resets it, so once set, every later
     * dismiss of this instance reports reason 1.
     */
    private var isCloseButtonClicked: Boolean = false

    override fun onCloseButtonClicked() {
        isCloseButtonClicked = true
    }

    // 将面板关闭原因转换为上报用的原因值
    private fun transformDismissReason(@BottomSheetFragment.DismissReason reason: Int): Int {
        // A close-button click takes priority over the framework reason. Otherwise reason 1 maps
        // to 4, 2 stays 2, 3 stays 3, and any other value maps to 0.
        return when {
            this.isCloseButtonClicked -> 1
            reason == 1 -> 4
            reason == 2 -> 2
            reason == 3 -> 3
            else -> 0
        }
    }


    override fun onLogDialogDismissed(@BottomSheetFragment.DismissReason reason: Int) {
        // Dismisses in landscape or any non-portrait orientation send no event.
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val view = getDialogStatView()
            if (view != null) {
                // getDialogStatView must return a view that is an MVVMView, or this cast throws.
                val mvvmView = view as MVVMView<*>
                // With no view model attached, the event is silently skipped.
                if (mvvmView.isViewModelAttached) {
                    mvvmView.getViewModel().handle(
                        1009320,
                        Variant.newMap().apply {
                            set("MeetingDialogStatLogEventDismissFields_kIntegerDialog", getDismissEventId())
                            set("MeetingDialogStatLogEventDismissFields_kIntegerReason", transformDismissReason(reason))
                        }
                    )
                }
            }
        }
    }

    /**
     * 获取底部面板关闭事件ID
     */
    protected abstract fun getDismissEventId(): Int
    /**
     * 需要追踪的底部面板
     */
    protected abstract fun getDialogStatView(): DialogStatView?
}
