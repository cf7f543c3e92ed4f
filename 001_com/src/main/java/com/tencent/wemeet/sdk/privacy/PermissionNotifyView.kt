/*
 * Uses an invisible view as the host for a PopupWindow that stacks permission notices at the
 * window's top-left. showNotify builds the container and popup on first use and ignores a token
 * whose item is already shown. Otherwise it adds an item, fills it and starts its show animation;
 * hide starts an item's hide animation. When the last item removes itself, the hierarchy listener
 * dismisses the popup and clears both references, so the next notice builds a fresh one. Attaching
 * this view shows a popup that is not yet showing, and detaching dismisses it.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class PermissionNotifyView(context: Context) : View(context),
    ViewGroup.OnHierarchyChangeListener,
    PopupWindow.OnDismissListener {
    private var window: PopupWindow? = null
    private var container: PermissionNotifyContainerView? = null
    var anchor: View? = null

    fun showNotify(value: Pair<String, String>, token: Int) {
        // createNotifyContainer also sets this.container, so the duplicate check below sees a
        // freshly built container too.
        val container = container ?: createNotifyContainer()
        if (this.container?.findViewByToken(token)?.isShown == true) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "${value.first} is shown, waiting for hide", null, "unknown_file", "unknown_method", 0)
            return
        }
        val itemView = container.obtainItemView()
        itemView.updateViews(value)
        itemView.showAnimated(token)
    }

    /**
     * Counts only item views whose isShown is true. A missing container gives false.
     */
    fun isAnyItemShowing(): Boolean {
        return container?.let { container ->
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i) ?: continue
                if (child !is PermissionNotifyItemView) continue
                if (child.isShown) return true
            }
            false
        } ?: false
    }

    fun hide(token: Int) {
        container?.findViewByToken(token)?.hideAnimated()
    }

    private fun createNotifyContainer(): PermissionNotifyContainerView {
        val context = context
        val container = PermissionNotifyContainerView(context).apply {
            setOnHierarchyChangeListener(this@PermissionNotifyView)
        }
        // The popup is non-focusable, ignores outside touches, has a transparent background and
        // uses the last sub-window layer type.
        this.window = PopupWindow(context).apply {
            contentView = container
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = false
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            PopupWindowCompat.setWindowLayoutType(
                this,
                WindowManager.LayoutParams.LAST_SUB_WINDOW
            )
            setOnDismissListener(this@PermissionNotifyView)
        }
        this.container = container
        // The popup is shown now only if this host is attached, at anchor or else this view.
        // Otherwise onAttachedToWindow shows it later.
        if (isAttachedToWindow) {
            window?.let { window ->
                show(window, anchor ?: this)
            }
        }
        return container
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped when there is no popup or it is already showing. This path anchors at this view,
        // not at anchor.
        val window = window?.takeIf { !it.isShowing } ?: return
        show(window, this)
    }

    override fun onDetachedFromWindow() {
        window?.dismissSafe()
        super.onDetachedFromWindow()
    }

    /**
     * An IllegalArgumentException from dismiss is logged instead of being thrown.
     */
    private fun PopupWindow.dismissSafe() {
        try {
            dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Acts only when the last child has left the container.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) {
        val container = parent as? ViewGroup ?: return
        if (container.childCount != 0) return
        window?.dismissSafe()
        doReset()
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
    }

    /**
     * Also covers dismissals from elsewhere, so the next showNotify creates a new container and
     * popup.
     */
    override fun onDismiss() {
        doReset()
    }

    private fun doReset() {
        this.window = null
        this.container = null
    }

    private fun show(window: PopupWindow, anchor: View) {
        try {
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        } catch (e: WindowManager.BadTokenException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }
}
