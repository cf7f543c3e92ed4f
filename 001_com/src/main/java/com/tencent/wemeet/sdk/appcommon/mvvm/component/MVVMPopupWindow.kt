/*
 * Base popup window whose context is wrapped for observable inflation, so that its lifecycle
 * helper can find an ObservableLayoutInflater. A single FrameLayout is set once as the real
 * content. After that, setContentView only swaps children inside that frame, so the MVVM lifecycle
 * keeps a stable root. Subclasses set up view models in initViewModel and opt into reattaching by
 * overriding allowReAttachRootView.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater

abstract class MVVMPopupWindow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0): ContextAvailablePopupWindow(ObservableLayoutInflater.wrapContext(context), attributeSet, defStyleAttr, defStyleRes, null) {

    open val allowReAttachRootView: AllowReAttachRootView?
        get() = null

    open fun initViewModel(view: View, viewModel: StatefulViewModel) {
    }

    /**
     * This is declared before the lifecycle helper so that the helper's root view getters and the
     * init block find it already built.
     */
    internal val rootView: FrameLayout = FrameLayout(super.getContext())

    /**
     * The helper reads allowReAttachRootView while this constructor runs, so an override cannot
     * rely on fields of the subclass.
     */
    private val mvvmPopupWindowLifecycle: MVVMPopupWindowLifecycle =
        MVVMPopupWindowLifecycle(this, { view, vm ->
            initViewModel(view, vm)
        })

    init {
        super.setContentView(rootView)
    }

    override fun setContentView(contentView: View?) {
        // Passing null leaves the frame empty while it stays the popup's content.
        rootView.removeAllViews()
        if (contentView != null) {
            rootView.addView(contentView)
        }
    }
}
