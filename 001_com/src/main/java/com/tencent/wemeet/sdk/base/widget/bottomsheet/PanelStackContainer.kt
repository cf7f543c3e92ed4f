/*
 * Manages a stack of bottom-sheet panels inflated as children of a ViewAnimator, where the child
 * order is the stack order and the displayed index is the top. Clicking a panel's back button or
 * calling onBackPressed steps back one panel with a slide animation. When the bottom panel is on
 * top and a pop is requested through pop, the owning fragment is dismissed. push finds a later
 * panel by id and moves it to just above the top before sliding it in. Panels receive shown/hidden
 * callbacks whenever the displayed index changes. Their close buttons follow screen orientation.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewAnimator
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * A container that provides panel push / pop slide animation transitions,
 * using [ViewAnimator] added views as child panels.
 */
class PanelStackContainer(
    ctx: Context,
    layoutId: Int,
    val fragment: PanelStackBottomSheetFragment,
) : ViewAnimator(ctx), IPanelStackController {

    private val animationLeftIn = AnimationUtils.loadAnimation(ctx, R.anim.wm_chat_setting_slide_in_from_left)

    private val animationRightIn = AnimationUtils.loadAnimation(ctx, R.anim.wm_chat_setting_slide_in_from_right)

    private val animationLeftOut = AnimationUtils.loadAnimation(ctx, R.anim.wm_chat_setting_slide_out_to_left)

    private val animationRightOut = AnimationUtils.loadAnimation(ctx, R.anim.wm_chat_setting_slide_out_to_right)

    /**
     * Resolves the clicked button to the panel that contains it, then pops that panel.
     */
    private val backListener = View.OnClickListener {
        it.findPanelParent()?.let { panel ->
            pop(panel)
        }
        ClickTracker.trackViewOnClick(it)
    }

    private val closeListener = View.OnClickListener {
        doClose()
        ClickTracker.trackViewOnClick(it)
    }

    init {
        // Inflating into this container adds the layout's panels as children, which runs
        // onViewAdded for each to wire its buttons before visibility is set.
        inflate(ctx, layoutId, this)
        updatePanelButtons()
    }

    private fun View?.asPanel(): IPanelStackView? {
        return this as? IPanelStackView
    }

    /**
     * Walks up from a button until the next parent is this container, returning that direct child;
     * returns null if the chain ends first.
     */
    private fun View.findPanelParent(): View? {
        var view: View? = this
        var parent = this.parent
        while (parent !is PanelStackContainer) {
            view = parent as View? ?: return null
            parent = view.parent
        }
        return view
    }

    override fun setDisplayedChild(whichChild: Int) {
        // The old panel gets onPanelHidden before the switch and the new one gets onPanelShown
        // after; selecting the already displayed index fires neither.
        val doNotify = whichChild in 0..childCount && whichChild != displayedChild
        if (doNotify) {
            currentView.asPanel()?.onPanelHidden()
        }
        super.setDisplayedChild(whichChild)
        if (doNotify) {
            currentView.asPanel()?.onPanelShown()
        }
    }

    /**
     * Fires [IPanelStackView.onPanelShown] callback for the currently displayed panel.
     */
    fun firePanelFirstShownCallback() {
        currentView.asPanel()?.onPanelShown()
    }

    /**
     * Fires [IPanelStackView.onPanelHidden] callback for the displayed panel and all panels below it.
     */
    fun firePanelHiddenCallbacks() {
        // Only the displayed panel and those beneath it are notified; panels above the top were
        // already hidden when popped.
        for (i in displayedChild downTo 0) {
            getChildAt(i).asPanel()?.onPanelHidden()
        }
    }

    private fun doClose() {
        fragment.dismissWithCloseButton()
    }

    /**
     * 移动到指定位置
     */
    private fun moveChild(fromIdx: Int, toIdx: Int) {
        if (fromIdx == toIdx) return
        // Made visible, then detached and reattached at toIdx, so the panel changes position while
        // staying in this container.
        getChildAt(fromIdx).apply {
            visible()
            detachViewFromParent(fromIdx)
            attachViewToParent(this, toIdx, layoutParams)
        }
    }

    /**
     * 播放向右移动动画
     */
    private fun doNextAnimated() {
        // Forward transition: the old panel slides out to the left while the next one enters from
        // the right.
        outAnimation = animationLeftOut
        inAnimation = animationRightIn
        showNext()
    }

    /**
     * 播放向左移动动画
     */
    private fun doPrevAnimated() {
        outAnimation = animationRightOut
        inAnimation = animationLeftIn
        showPrevious()
    }

    /**
     * 入栈动画
     */
    override fun push(viewId: Int) {
        // Only panels above the top are searched. For example, with [A,B,C] showing A, pushing C's
        // id moves C from index 2 to 1, giving [A,C,B], and showNext then displays C. An id that
        // is not found does nothing.
        val nextChild = displayedChild + 1
        val stop = childCount
        var i = nextChild
        while (i < stop) {
            if (getChildAt(i)?.id == viewId) {
                moveChild(i, nextChild)
                doNextAnimated()
                break
            }
            i++
        }
    }

    /**
     * Returns false only when the given panel is displayed at index 0. A known panel that is not
     * displayed, or a panel that is not a child, returns true with no animation.
     */
    private fun doPop(panel: View): Boolean {
        val idx = indexOfChild(panel)
        if (idx < 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid panel view", null, "unknown_file", "unknown_method", 0)
            return true
        }
        if (idx == displayedChild) {
            if (displayedChild > 0) {
                doPrevAnimated()
            } else {
                return false
            }
        }
        return true
    }

    /**
     * 出栈动画
     */
    override fun pop(panel: View) {
        if (!doPop(panel)) {
            fragment.dismissAllowingStateLoss()
        }
    }

    fun onBackPressed(): Boolean {
        // The displayed panel may consume back first; otherwise pop it, and return false when no
        // child or only the root panel is showing.
        if (currentView.asPanel()?.onBackPressed() == true) {
            return true
        }
        val popResult = getChildAt(displayedChild)?.let {
            doPop(it)
        }
        return popResult == true
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val panel = child.asPanel()
        panel?.panelBackButton?.setOnClickListener(backListener)
        panel?.panelCloseButton?.setOnClickListener(closeListener)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePanelButtons()
    }

    /**
     * 根据横竖屏 更新 右上角关闭按钮的状态
     */
    private fun updatePanelButtons() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        for (i in 0..childCount) {
            getChildAt(i).asPanel()?.run {
                val close = panelCloseButton
                // A panel whose resolvePanelButtonVisibleStates returns true keeps its own close
                // button state; otherwise the button shows only in portrait.
                if (!resolvePanelButtonVisibleStates() && close != null) {
                    close.setVisible(isPortrait)
                }
            }
        }
    }
}
