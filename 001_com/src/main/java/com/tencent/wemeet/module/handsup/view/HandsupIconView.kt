/*
 * A toolbar button, bound to a view model, that shows a hands-up or hands-down icon and a label
 * pushed to it, and reports throttled clicks back. Updates arrive through the @VMProperty methods,
 * keyed by the companion IDs. Clicks and bubble dismissals go back through viewModel.handle. One
 * field holds the current guide bubble and is shared by the popover method, the dismiss path and a
 * global layout listener. That listener is registered only while the view is attached to a window,
 * and it hides or repositions the bubble as the button's on-screen visibility changes.
 */
package com.tencent.wemeet.module.handsup.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.handsup.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.uikit.tips.SimpleBubbleFloatingManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "handsup")
class HandsupIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : AppCompatButton(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Property IDs that the view model pushes to the annotated methods, and event IDs this view
     * sends back, must match on both sides.
     */
    companion object {
        private const val UPDATE_HANDS_UP_BUTTON_STATE = 1000
        private const val UPDATE_HANDS_UP_BUTTON_TIP = 1001

        private const val E_SHOW_WEBINAR_GUIDE_POPOVER_INFO = 1006

        private const val S_ON_HANDS_UP_BUTTON_CLICKED = 1100

        private const val S_ON_HAS_DISMISS_GUIDE_POPOVER = 1103
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(2)
    private val oneSecond = 1000

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each accepted tap only reports the click, and the view changes nothing itself; the icon
        // and text come only from the property methods below.
        setOnThrottleClickListener(oneSecond) {
            viewModel.handle(S_ON_HANDS_UP_BUTTON_CLICKED)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding the listener on attach and removing it on detach keeps a detached view from
        // receiving layout callbacks from the window's observer.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener)
    }

    @VMProperty(name = UPDATE_HANDS_UP_BUTTON_STATE)
    fun updateHandsupIconState(state: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateHandsupIconState state = $state", null, "unknown_file", "unknown_method", 0)
        setCompoundDrawablesWithIntrinsicBounds(
            0,
            if (state == 1) R.drawable.wm_handsdown_toolbar_icon else R.drawable.wm_handsup_toolbar_icon,
            0,
            0
        )
    }

    @VMProperty(name = UPDATE_HANDS_UP_BUTTON_TIP)
    fun updateHandsupIconState(txt: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateHandsupIconState state = $txt", null, "unknown_file", "unknown_method", 0)
        setText(txt)
    }

    @VMProperty(name = E_SHOW_WEBINAR_GUIDE_POPOVER_INFO)
    fun onShowGuidePopover(data: Variant.Map){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        // A map with popover_show set to false only closes the current bubble. A map without that
        // key, or with it set to true, closes the old bubble and builds a new one from the three
        // text keys.
        if(data.has("popover_show") && !data.getBoolean("popover_show")){
            dismissWebinarTrailTips()
            return
        }
        dismissWebinarTrailTips()
        val inflate: View = LayoutInflater.from(activity)
            .inflate(R.layout.wm_layout_webinar_trail_handsup_tips, null)
        inflate.findViewById<AppCompatTextView>(R.id.tvNext).text = data.getString("popover_button_text")
        inflate.findViewById<AppCompatTextView>(R.id.tvContent).text = data.getString("popover_tips")
        inflate.findViewById<AppCompatTextView>(R.id.tvPercentage).text = data.getString("popover_page")
        // The manager is stored before the safe-call chain, so it stays reachable even if a step
        // returns null. Auto-dismiss is turned off, so the bubble stays until popover_show=false
        // arrives or the manager closes it.
        SimpleBubbleFloatingManager(activity)
            .also { handleWebinarTrailTips = it }
            .addContentView(inflate)
            ?.setClickedView(this)
            ?.setPosition(SimpleBubbleFloatingManager.Position.TOP)
            ?.setOnDismissListener(object : SimpleBubbleFloatingManager.OnDismissListener {
                // Clearing the field stops the layout listener from acting on a closed bubble. The
                // view model is told only while isViewModelAttached is true.
                override fun dismiss() {
                    handleWebinarTrailTips = null
                    if (isViewModelAttached) {
                        viewModel.handle(S_ON_HAS_DISMISS_GUIDE_POPOVER, Variant.CREATOR.newMap().apply {
                            set("has_dismiss", true)
                        })
                    }
                }

            })
            ?.setAutoDismiss(false)
            ?.showCenterView()
    }

    /**
     * This is null when no bubble is tracked, which is what makes the layout listener do nothing.
     */
    private var handleWebinarTrailTips: SimpleBubbleFloatingManager? = null

    private fun dismissWebinarTrailTips() {
        handleWebinarTrailTips?.dismiss(false)
        // Because the field is cleared, a second call does nothing.
        handleWebinarTrailTips = null
    }

    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            var visible = false
            if (handleWebinarTrailTips != null) {
                // getGlobalVisibleRect returns false when the whole button is clipped off screen,
                // and in that case the bubble is hidden rather than dismissed.
                visible = getGlobalVisibleRect(Rect())
                hiddenShowBubble(visible)
            }
        }

    private fun hiddenShowBubble(isShow: Boolean) {
        if (isShow) {
            handleWebinarTrailTips?.apply {
                // The position is recomputed before the bubble is shown again, so it follows the
                // button after a layout pass moves it.
                this@apply.updateCenterViewPosition()
                handleWebinarTrailTips?.showBubble()
            }

        } else {
            handleWebinarTrailTips?.hiddenBubble()
        }
    }
}
