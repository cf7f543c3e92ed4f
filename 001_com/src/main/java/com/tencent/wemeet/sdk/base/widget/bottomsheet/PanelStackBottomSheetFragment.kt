/*
 * Wraps the subclass layout in a PanelStackContainer and relays fragment lifecycle and back events
 * to it. onStart fires the first-shown panel callback and onStop fires the hidden callbacks.
 * onBackPressed lets the container handle a back press before falling back to the base behavior.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 支持面板堆叠的 [BottomSheetFragment]
 */
abstract class PanelStackBottomSheetFragment : BottomSheetFragment() {

    /**
     * Null before inflateView has run or once the view is gone. The cast expects the root view to
     * be the container that inflateView builds.
     */
    private val panelStackContainer: PanelStackContainer? get() = view as PanelStackContainer?

    val panelStackController: IPanelStackController get() = panelStackContainer ?: DUMMY_CONTROLLER

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    final override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return PanelStackContainer(inflater.context, getLayoutId(), this)
    }

    override fun onStart() {
        super.onStart()
        panelStackContainer?.firePanelFirstShownCallback()
    }

    override fun onBackPressed(): Boolean {
        return panelStackContainer?.onBackPressed() == true || super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        panelStackContainer?.firePanelHiddenCallbacks()
    }

    /**
     * The close hook runs before the dismissal, and dismissAllowingStateLoss lets the dismissal go
     * ahead even after state has been saved.
     */
    fun dismissWithCloseButton() {
        onCloseButtonClicked()
        dismissAllowingStateLoss()
    }

    open fun onCloseButtonClicked() {}

    companion object {
        /**
         * Returned by panelStackController while no container exists; push and pop only write a
         * log entry and change nothing.
         */
        private val DUMMY_CONTROLLER = object : IPanelStackController {
            override fun push(@IdRes viewId: Int) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null,
                    "unknown_file", "unknown_method", 0)
            }

            override fun pop(panel: View) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null,
                    "unknown_file", "unknown_method", 0)
            }
        }
    }
}
