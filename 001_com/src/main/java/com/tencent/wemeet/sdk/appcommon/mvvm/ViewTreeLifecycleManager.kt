/*
 * Tracks, for one tree, which view models stay merely detached and when they are destroyed. Added
 * MVVMViews get their view model attached and leave both pending sets. Removed MVVMViews are
 * detached at once, then either held in detachedViews under the nearest retaining ancestor's
 * owner, or queued in temporaryDetachedViews with a single main-thread message. When that message
 * runs, queued views no longer attached to a window are destroyed, cascading through the views
 * they own in detachedViews.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.ktextensions.viewTreeChildren
import com.tencent.wemeet.sdk.appcommon.mvvm.internal.DetachedViews

/**
 * 树生命周期管理器，用来管理 view 树的生命周期
 *
 * @param V 当前树的根节点类型
 */
internal open class ViewTreeLifecycleManager<out V : ViewGroup>(
    protected val viewModelLifecycle: ViewModelLifecycle,
    protected val rootView: V,
) {

    /**
     * Maps held views to an owner; destroying an owner also destroys what it holds, through
     * removeByOwner.
     */
    private val detachedViews = DetachedViews()
    /**
     * Insertion-ordered and duplicate-free, so a view removed twice is processed once.
     */
    private val temporaryDetachedViews = LinkedHashSet<View>()
    private val processTemporaryDetachedViewMessage = ProcessTemporaryDetachedViewMessage()

    /**
     * view 被添加
     */
    internal open fun handleChildViewAdded(parent: View, child: View) {
        if (child is MVVMView<*>) {
            viewModelLifecycle.attachViewModel(child, "view added")
            // add 了就不再是 detached 状态
            temporaryDetachedViews.remove(child)
            // A view removed and re-added before the message runs is dropped from both sets and
            // keeps its view model.
            detachedViews.remove(child)
        }
    }

    /**
     * view 被移除
     */
    internal open fun handleChildViewRemoved(event: ViewRemovedEvent, parent: View, child: View) {
        if (child is MVVMView<*>) {
            handleMVVMViewRemoved(event, child)
        } else if (detachedViews.hasOwner(child)) {
            // 非 MVVMView 但持有已分离的 view，同样延迟处理
            temporaryDetachedViews.add(child)
            // A plain view owning held views is queued too, so if it stays off-window its held
            // views get destroyed.
            processTemporaryDetachedViewMessage.sendIfNeeded()
        }
    }

    /**
     * MVVMView 被移除
     */
    private fun handleMVVMViewRemoved(event: ViewRemovedEvent, child: MVVMView<*>) {
        // 祖先中存在 RetainRemovedDescendantViewGroup 时，暂存到 detachedViews，
        // 否则加入 temporaryDetachedViews，在后续消息中处理
        val viewOwnerTarget = (child as View)
        // Detach happens at once in both branches; only destruction is deferred or tied to an
        // owner.
        viewModelLifecycle.detachViewModel(viewOwnerTarget, "view removed")
        val retainRemovedDescendantViewGroup = event.retainRemovedDescendantViewGroup
        if (retainRemovedDescendantViewGroup != null) {
            // Views held here are skipped by the message; they are destroyed with their owner or
            // by permanent removal.
            detachedViews.put(viewOwnerTarget, retainRemovedDescendantViewGroup.detachedDescendantViewOwner)
        } else {
            temporaryDetachedViews.add(viewOwnerTarget)
            // At most one message is posted until it runs, so removals in one pass are processed
            // together.
            processTemporaryDetachedViewMessage.sendIfNeeded()
        }
    }

    /**
     * A view taken out for good: the view models of its tree, kept detached under a retaining ancestor, are destroyed
     * now rather than with that ancestor.
     */
    internal fun handleViewRemovedPermanently(view: View) {
        for (v in view.viewTreeChildren) {
            if (v is MVVMView<*>) {
                detachedViews.remove(v)
                temporaryDetachedViews.remove(v)
                // Dropping the view from both sets first keeps a pending message from destroying
                // it again.
                destroyViewModelOfViewTree(v, "view removed permanently")
            }
        }
    }

    /**
     * view 被创建
     */
    internal fun handleChildViewCreated(child: View) {
        if (child is MVVMView<*>) {
            viewModelLifecycle.createViewModel(child)
        }
    }

    /**
     * view 通过 xml 从父 view 布局文件中初始化完毕
     */
    internal open fun handleChildViewTreeInflated(root: ViewGroup?, view: View) {
        for (child in view.viewTreeChildren) {
            if (child is MVVMView<*>) {
                // Each MVVMView in the inflated tree is notified, not only the root.
                child.onViewTreeInflated()
            }
        }
    }

    /**
     * 分离树的生命周期
     */
    internal fun detachViewTreeLifecycle() {
        onViewTreeLifecycleDetached()
    }

    /**
     * 整个树被分离，可以用来清理缓存
     */
    protected open fun onViewTreeLifecycleDetached() {
        // Clearing the sets destroys nothing; ViewTreeLifecycle destroys all view models before
        // calling this.
        processTemporaryDetachedViewMessage.cancel()
        temporaryDetachedViews.clear()
        detachedViews.clear()
    }

    private inner class ProcessTemporaryDetachedViewMessage : Runnable {
        /**
         * Collapses repeated requests into one posted message.
         */
        private var sent = false
        private val handler = Handler(Looper.getMainLooper())

        fun sendIfNeeded() {
            if (sent) {
                return
            }
            handler.post(this)
            sent = true
        }

        fun cancel() {
            handler.removeCallbacks(this)
        }

        override fun run() {
            // Reset before processing, so a removal after this run posts a fresh message.
            sent = false
            // 移走的 view 应该是稳定的才是真正的移走
            for (child in temporaryDetachedViews) {
                // 已重新附着的 view 跳过
                if (child.isAttachedToWindow) {
                    // A view attached to a window again by now keeps its view model.
                    continue
                }
                destroyViewModelOfViewTree(child, "temporary detached view destroyed")
            }
            // Skipped views are dropped as well and are not rechecked later.
            temporaryDetachedViews.clear()
        }
    }

    private fun destroyViewModelOfViewTree(root: View, reason: String) {
        if (root is MVVMView<*>) {
            viewModelLifecycle.destroyViewModel(root, reason)
        }
        // If A owns B and B owns C, destroying A destroys B and then C, each with an
        // owner-destroyed reason.
        val detachedViewsOfThis = detachedViews.removeByOwner(root)
        if (detachedViewsOfThis != null) {
            for (detachedViewOfThis in detachedViewsOfThis) {
                destroyViewModelOfViewTree(detachedViewOfThis, "owner destroyed: $root")
            }
        }
    }
}
