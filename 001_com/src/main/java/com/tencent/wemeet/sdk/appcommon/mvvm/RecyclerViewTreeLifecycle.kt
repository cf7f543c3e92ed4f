/*
 * Drives the ViewModels of MVVM views inside RecyclerView items by installing its own
 * RecycledViewPool. Holders put into the pool have their ViewModels detached: those the pool keeps
 * are tracked as scraps, and those it drops are destroyed. Holders taken back out are reattached,
 * and clearing the pool destroys all scraps. Child add and remove events do nothing, because
 * recycling drives the lifecycle. After the tree lifecycle detaches, reuse, recycle and destroy
 * only log an error.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.ktextensions.viewTreeChildren
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@OptIn(ExperimentalStdlibApi::class)
internal class RecyclerViewTreeLifecycle(
    viewModelLifecycle: ViewModelLifecycle,
    rootView: RecyclerView
) : ViewTreeLifecycleManager<RecyclerView>(viewModelLifecycle, rootView) {

    init {
        // Fails with IllegalStateException if the RecyclerView already uses a pool subclass, and
        // otherwise replaces the default pool with the tracking one.
        @Suppress("SENSELESS_COMPARISON")
        check(rootView.recycledViewPool::class.java == RecyclerView.RecycledViewPool::class.java)
        rootView.setRecycledViewPool(RecycledViewPool())
    }

    /**
     * Set once the tree lifecycle detaches and never cleared, so later pool callbacks leave
     * ViewModels alone.
     */
    private var detached = false

    override fun handleChildViewAdded(parent: View, child: View) {

    }

    override fun handleChildViewRemoved(
        event: ViewRemovedEvent,
        parent: View,
        child: View
    ) {
        // 子视图的 ViewModel 由 RecycledViewPool 管理
    }

    /**
     * Attaches each MVVM view in the inflated tree that is not yet attached, then notifies each
     * one, attached or not.
     */
    override fun handleChildViewTreeInflated(root: ViewGroup?, view: View) {
        view.viewTreeChildren.forEach {
            if (it is MVVMView<*>) {
                if (!it.isViewModelAttached) {
                    viewModelLifecycle.attachViewModel(it, "view tree inflated")
                }
                it.onViewTreeInflated()
            }
        }
    }

    override fun onViewTreeLifecycleDetached() {
        super.onViewTreeLifecycleDetached()
        detached = true
    }

    private fun reuseView(view: View) {
        if (detached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "reuse view model of view $view failed", null, "unknown_file", "unknown_method", 0)
        } else {
            view.viewTreeChildren.forEach {
                if (it is MVVMView<*>) {
                    viewModelLifecycle.attachViewModel(it, "item view reusued")
                }
            }
        }
    }

    private fun recycleView(view: View) {
        if (detached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "recycle view model of view $view failed", null, "unknown_file", "unknown_method", 0)
        } else {
            view.viewTreeChildren.forEach {
                // Only attached ViewModels are detached, so a holder whose views are already
                // detached is not detached twice.
                if (it is MVVMView<*> && it.viewModel.attached) {
                    viewModelLifecycle.detachViewModel(it, "item view recycled")
                }
            }
        }
    }

    private fun destroyView(view: View) {
        if (detached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy view model of view $view failed", null, "unknown_file", "unknown_method", 0)
        } else {
            view.viewTreeChildren.forEach {
                if (it is MVVMView<*>) {
                    viewModelLifecycle.destroyViewModel(it, "item view destroyed")
                }
            }
        }
    }

    private fun runOnAttached(detachedMessage: () -> String, block: () -> Unit) {
        if (detached) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, detachedMessage(), null, "unknown_file", "unknown_method", 0)
        } else {
            block()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private inner class RecycledViewPool : RecyclerView.RecycledViewPool() {
        val scraps = ArrayList<RecyclerView.ViewHolder>()

        /**
         * Reattaches the item's ViewModels before the holder is handed out, and drops it from
         * scraps because the pool no longer holds it.
         */
        override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
            return super.getRecycledView(viewType)?.apply {
                itemView?.let {
                    reuseView(it)
                }
            }.also {
                scraps.remove(it)
            }
        }

        override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
            recycleView(scrap.itemView)
            // Comparing counts around the super call shows whether the pool kept the holder. With
            // a limit of 5 and 5 held, the count stays 5, so the holder is discarded and its
            // ViewModels destroyed. With 2 held, it becomes 3 and the holder is tracked.
            val poolCount = getRecycledViewCount(scrap.itemViewType)
            super.putRecycledView(scrap)
            if (getRecycledViewCount(scrap.itemViewType) > poolCount) {
                scraps.add(scrap)
            } else {
                destroyView(scrap.itemView)
            }
        }

        /**
         * Cleared holders are never handed out again, so the ViewModels of each tracked holder are
         * destroyed.
         */
        override fun clear() {
            super.clear()
            scraps.forEach {
                destroyView(it.itemView)
            }
            scraps.clear()
        }
    }
}
