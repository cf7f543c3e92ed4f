/*
 * Bridges a view model to a popup that stacks notification cards over the meeting screen. The view
 * model shows, hides or updates cards by token. The first show builds a container inside a
 * PopupWindow anchored to this view, and later shows add cards to that same container. When the
 * last card removes itself, the popup is dismissed and both references are dropped, so the next
 * show builds a fresh one. Detaching hides the popup but keeps it, and attaching shows it again.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class CommonNotifyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0
) : View(context, attrs, style), MVVMView<StatefulViewModel>, CommonNotifyItemView.Callback,
    ViewGroup.OnHierarchyChangeListener, PopupWindow.OnDismissListener {
    override val viewModelType: Int get() = 205

    private var window: PopupWindow? = null
    private var container: CommonNotifyContainerView? = null

    /**
     * Button and dismissal events are forwarded to the view model together with the card's stored
     * params.
     */
    override fun onPositiveClick(params: Variant.Map) {
        viewModel.handle(176876, params)
    }

    override fun onDismissClick(params: Variant.Map) {
        viewModel.handle(955741, params)
    }

    override fun onChildViewAdded(parent: View, child: View) {
    }

    /**
     * Fires after a card finishes hiding and removes itself; emptying the container closes the
     * popup. Dismissing also runs onDismiss, so doReset may run twice, which only nulls the same
     * fields again.
     */
    override fun onChildViewRemoved(parent: View, child: View) {
        (parent as? ViewGroup)?.let {
            if (it.childCount == 0) {
                window?.dismissSafe()
                doReset()
            }
        }
    }

    /**
     * A failed dismiss is logged instead of thrown.
     */
    private fun PopupWindow.dismissSafe() = try {
        dismiss()
    } catch (e: IllegalArgumentException) {
        LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
    }

    override fun onDismiss() = doReset()

    private fun doReset() {
        window = null
        container = null
    }

    @VMProperty(name = 757764)
    fun onUiDataUpdate(data: Variant.Map) {
        val token = data.getInt("InmeetingNotificationUpdateNotificationFields_kIntegerToken")
        val params = data.get("InmeetingNotificationUpdateNotificationFields_kPtrParams").asMap()

        // An unknown token, or no container yet, means the update is ignored.
        container?.findViewByToken(token)?.also { view ->
            view.updateViews(params)
        }
    }

    @VMProperty(name = 1090405)
    fun showNotification(data: Variant.Map) {
        val token = data.getInt("InmeetingNotificationShowNotificationFields_kIntegerToken")
        val toShow = data.getBoolean("InmeetingNotificationShowNotificationFields_kBooleanIsShow")

        if (!toShow) {
            // A hide for a token with no card does nothing; the card removes itself when its
            // slide-out ends.
            container?.findViewByToken(token)?.hideAnimated()
        } else {

            (context as InMeetingController).pipController.bringToFrontIfInPIP()

            // The context must be an InMeetingController, or the cast on the previous line throws.
            val params = data.get("InmeetingNotificationShowNotificationFields_kPtrParams").asMap()
            val container = container ?: createNotifyContainer()
            // Each show adds a new card even if one with this token already exists; lookups then
            // return the earliest one.
            container.obtainItemView().also { view ->
                view.setCallback(this)
                view.showAnimated(params, token)
            }
        }
    }

    private fun createNotifyContainer(): CommonNotifyContainerView {
        val ctx = context
        return CommonNotifyContainerView(ctx).apply {
            setOnHierarchyChangeListener(this@CommonNotifyView)

            // The popup spans the full width with content height, never takes focus or outside
            // touches, and uses a transparent background and a sub-panel window type.
            val window = PopupWindow(ctx).also {
                it.contentView = this
                it.width = MATCH_PARENT
                it.height = WRAP_CONTENT
                it.isFocusable = false
                it.isOutsideTouchable = false
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                PopupWindowCompat.setWindowLayoutType(it, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
                it.setOnDismissListener(this@CommonNotifyView)
            }

            this@CommonNotifyView.window = window
            container = this

            // If this view is not yet attached, onAttachedToWindow shows the popup later.
            if (this@CommonNotifyView.isAttachedToWindow) {
                window.show(this@CommonNotifyView)
            }
        }
    }

    private fun PopupWindow.show(anchor: View) = try {
        // Shows the popup at the top-left of the anchor's window; a bad window token is logged
        // instead of thrown.
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
    } catch (e: WindowManager.BadTokenException) {
        LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-shows a popup kept across a detach, or one created before this view was attached.
        window?.let {
            if (!it.isShowing) {
                it.show(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        val w = window
        val c = container
        // dismissSafe triggers onDismiss, which nulls both fields, so they are saved first and
        // restored afterwards.
        if (w != null && w.isShowing) {
            w.dismissSafe()
            // Keep the popup so onAttachedToWindow shows it again.
            window = w
            container = c
        }
        super.onDetachedFromWindow()
    }
}
