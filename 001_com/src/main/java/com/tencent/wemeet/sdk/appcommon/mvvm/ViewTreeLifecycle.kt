/*
 * Ties view-model lifecycles to one window's view tree by listening to hierarchy changes under
 * contentView, to inflater events and to decorView attach and detach. Per-view work goes to a
 * ViewTreeLifecycleManager that the provider picks for each view and parent pair, and removals
 * carry a ViewRemovedEvent holding the ancestor chain. attachState moves from CREATED to ATTACHED,
 * then to DETACHED and back when the owner allows re-attach, and ends at DETACHED_PERMANENTLY.
 * Permanent detach destroys all view models, detaches every manager, removes the attach listener
 * and cancels any pending fallback.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.viewParents
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class ViewTreeLifecycle(
    private val mvvmLifecycle: MVVMLifecycle,
    private val decorView: ViewGroup,
    private val contentView: ViewGroup,
    private val viewTreeLifecycleProvider: ViewTreeLifecycleProvider = ViewTreeLifecycleDefaultProvider(
        decorView,
        mvvmLifecycle.viewModelLifecycle,
    ),
) :
    ViewGroup.OnHierarchyChangeListener,
    ObservableLayoutInflater.InflateListener,
    View.OnAttachStateChangeListener {

    enum class AttachState {
        // 初始状态，decorView 未呈现在屏幕
        CREATED,

        // decorView 已经附着在屏幕上
        ATTACHED,

        // decorView 已经从屏幕上移除，所有 viewModel 临时分离
        DETACHED,

        // view 树已彻底分离，所有 viewModel 已销毁
        DETACHED_PERMANENTLY,
    }

    /**
     * Starts at CREATED and is changed only inside this class.
     */
    internal var attachState = AttachState.CREATED
        private set

    /**
     * Bound to the main looper whatever thread builds this object; it only ever carries
     * detachViewTreeFallback.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Children already in contentView are replayed as additions before the inflater and attach
        // listeners are registered.
        observeViewTree(contentView)
        // 监听通过 inflate 创建单个 view 的情况
        mvvmLifecycle.owner.observableLayoutInflater.addListener(this)
        decorView.addOnAttachStateChangeListener(this)
        // An attach that happened before the listener was added is never reported, so the state is
        // set here directly; otherwise the first attach callback sets it.
        if (decorView.isAttachedToWindow) attachState = AttachState.ATTACHED
    }

    override fun onViewAttachedToWindow(v: View?) {
        // 切换到前台
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "view: $v, attachState = $attachState, owner = ${mvvmLifecycle.owner}",
            null, "unknown_file", "unknown_method", 0
        )
        // With re-attach allowed, only a return from DETACHED re-attaches view models, and a first
        // attach from CREATED just changes state; without it a mismatched state is only logged.
        if (mvvmLifecycle.owner.allowReAttach) {
            // 从后台切换到前台
            if (attachState == AttachState.DETACHED) {
                mvvmLifecycle.viewModelLifecycle.attachAllViewModels("decor view attached")
            }
        } else {
            expectAtState(AttachState.CREATED)
        }
        // Set whichever branch ran, so a repeated attach callback leaves the state at ATTACHED.
        attachState = AttachState.ATTACHED
    }

    override fun onViewDetachedFromWindow(v: View?) {
        // 切换到后台或销毁
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "view: $v, attachState = $attachState, owner = ${mvvmLifecycle.owner}",
            null, "unknown_file", "unknown_method", 0
        )
        // Re-attach allowed: only ATTACHED detaches temporarily, so repeated detach callbacks do
        // nothing; otherwise the first detach destroys everything.
        if (mvvmLifecycle.owner.allowReAttach) {
            // 仅在已附着时临时分离
            if (attachState == AttachState.ATTACHED) {
                temporarilyDetachViewTree()
            }
        } else {
            expectAtState(AttachState.ATTACHED)
            permanentlyDetachViewTree("decor view detached")
        }
    }

    /**
     * Only logs at level 1 on a mismatch; it never throws or changes state, so the caller carries
     * on.
     */
    private fun expectAtState(state: AttachState) {
        if (attachState != state) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name,
                "expect at state $state, actual state is $attachState",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }

    // 临时分离所有 viewModel，decor view detach 的时候调用
    private fun temporarilyDetachViewTree() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "owner = ${mvvmLifecycle.owner}",
            null, "unknown_file", "unknown_method", 0
        )
        mvvmLifecycle.viewModelLifecycle.detachAllViewModels("view tree temporarily detached")
        // DETACHED tells the next attach callback to re-attach all view models.
        attachState = AttachState.DETACHED
    }

    // 兜底：如果 view 树尚未彻底分离，则彻底分离
    private val detachViewTreeFallback = Runnable {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "owner = ${mvvmLifecycle.owner}, attachState = $attachState",
            null, "unknown_file", "unknown_method", 0
        )
        // permanentlyDetachViewTree may already have run before this posted runnable executes, so
        // the guard keeps teardown to a single run.
        if (attachState != AttachState.DETACHED_PERMANENTLY) {
            permanentlyDetachViewTree("detach view tree fallback")
        }
    }

    /**
     * 结束 view 树生命周期，已附着过的 view 树延迟到消息队列最前面执行
     */
    internal fun notifyViewTreeOwnerDestroy() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "attachState = $attachState",
            null, "unknown_file", "unknown_method", 0
        )
        // CREATED means decorView never attached, so no detach callback will follow and teardown
        // runs at once; otherwise the fallback is posted at the front of the main queue.
        if (attachState == AttachState.CREATED) {
            // 说明没有添加到 decorView 上
            permanentlyDetachViewTree("destroy non-attached view tree")
        } else {
            // Covers DETACHED or still ATTACHED trees that no detach callback will finish off.
            handler.postAtFrontOfQueue(detachViewTreeFallback)
        }
    }

    /**
     * 彻底分离 view 树，销毁所有 viewModel 并移除监听
     */
    internal fun permanentlyDetachViewTree(reason: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "owner = ${mvvmLifecycle.owner}, reason = $reason",
            null, "unknown_file", "unknown_method", 0
        )

        // 彻底移除 view 和 viewModel 关联并销毁 viewModel
        mvvmLifecycle.viewModelLifecycle.detachAndDestroyAllViewModels(reason)

        // 最后移除所有监听，减少内部引用
        for (viewTreeLifecycleManager in viewTreeLifecycleProvider.allViewTreeLifecycleManagers) {
            viewTreeLifecycleManager.detachViewTreeLifecycle()
        }
        // After this, decorView attach changes no longer reach this object, so attachState stays
        // DETACHED_PERMANENTLY.
        decorView.removeOnAttachStateChangeListener(this)
        // Cancels a fallback posted by notifyViewTreeOwnerDestroy so it cannot run after teardown.
        handler.removeCallbacks(detachViewTreeFallback)
        attachState = AttachState.DETACHED_PERMANENTLY
    }

    private fun observeViewTree(root: ViewGroup) {
        root.setOnHierarchyChangeListener(this)
        for (child in root.children) {
            // Existing children take the same path as later additions, including recursion and
            // listener registration on nested ViewGroups.
            onChildViewAdded(decorView, child)
        }
    }

    override fun onViewCreated(child: View, root: ViewGroup?) {
        onChildViewCreated(child)
    }

    private fun onChildViewCreated(child: View) {
        // Created views always go to the root manager, whatever their position in the tree.
        viewTreeLifecycleProvider.getRootViewTreeLifecycleManager().handleChildViewCreated(child)
    }

    override fun onViewTreeInflated(view: View, root: ViewGroup?, inflateOnViewCreating: Boolean) {
        // inflateOnViewCreating 为 true 时不在这里处理
        if (!inflateOnViewCreating) {
            // When inflateOnViewCreating is true the event is skipped here entirely.
            onChildViewTreeInflated(view, root)
        }
    }

    private fun onChildViewTreeInflated(view: View, root: ViewGroup?) {
        getViewTreeLifecycleManager(view, root).handleChildViewTreeInflated(root, view)
    }

    override fun onChildViewAdded(parent: View, child: View) {
        onChildViewAdded(parent, child, ViewTreeAttachOrder.ParentFirst)
    }

    private fun onChildViewAdded(parent: View, child: View, attachOrder: ViewTreeAttachOrder) {
        var attachOrder = attachOrder
        // An MVVMViewGroup sets the order for itself and, since the order is passed down, for its
        // subtree until a deeper MVVMViewGroup overrides it; e.g. ChildFirst group A holding B
        // handles B before A.
        if (child is MVVMViewGroup) {
            attachOrder = child.attachOrder
        }
        // Any other order value handles neither the child nor its subtree and installs no listener
        // on it.
        when (attachOrder) {
            // 先处理父 view，然后再处理子 view
            ViewTreeAttachOrder.ParentFirst -> {
                getViewTreeLifecycleManager(child, parent).handleChildViewAdded(parent, child)
                // 父 view 处理完了，再处理子 view
                if (child is ViewGroup) {
                    // Registering makes later additions and removals inside this group come back
                    // to this listener.
                    child.setOnHierarchyChangeListener(this)
                    for (grandChild in child.children) {
                        onChildViewAdded(child, grandChild, attachOrder)
                    }
                }
            }

            // 先处理子 view，然后再处理父 view
            ViewTreeAttachOrder.ChildFirst -> {
                if (child is ViewGroup) {
                    child.setOnHierarchyChangeListener(this)
                    for (grandChild in child.children) {
                        onChildViewAdded(child, grandChild, attachOrder)
                    }
                }
                // 子 view 处理完了，再处理父 view
                getViewTreeLifecycleManager(child, parent).handleChildViewAdded(parent, child)
            }

            // 其他顺序不处理
            else -> {
            }
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        // The event's stack must end with the direct parent; for root R > G > P, pushing R, G,
        // then P leaves P on top.
        val event = ViewRemovedEvent(child)
        // 需要反转一下，parent 是从新到旧顺序
        for (grandParent in parent.viewParents.asReversed()) {
            event.pushParent(grandParent)
        }
        event.pushParent(parent)
        onChildViewRemoved(event, parent, child)
    }

    private fun onChildViewRemoved(event: ViewRemovedEvent, parent: View, child: View) {
        // Each removed view is handled before its descendants, with the stack at its own depth, so
        // the nearest retaining ancestor can be a ViewGroup inside the removed subtree.
        getViewTreeLifecycleManager(child, parent).handleChildViewRemoved(event, parent, child)
        if (child is ViewGroup) {
            // The removed subtree stops reporting to this object.
            child.setOnHierarchyChangeListener(null)
            // 添加自身 viewGroup
            event.pushParent(child)
            for (grandChild in child.children) {
                onChildViewRemoved(event, child, grandChild)
            }
            // Restores the stack so the next sibling sees the same ancestors.
            event.popParent()
        }
    }

    /** [view], already out of [parent] or taken out now, is removed for good (see removeViewPermanently). */
    internal fun removeViewPermanently(parent: ViewGroup, view: View) {
        if (view.parent === parent) {
            // removeView triggers the hierarchy listener, so the normal removal path runs before
            // permanent handling.
            parent.removeView(view)
        }
        getViewTreeLifecycleManager(view, parent).handleViewRemovedPermanently(view)
    }

    /**
     * parent may be null, as inflater callbacks pass an optional root.
     */
    private fun getViewTreeLifecycleManager(view: View, parent: View?) =
        viewTreeLifecycleProvider.getViewTreeLifecycleManager(view, parent)
}
