/*
 * Keeps one ViewModelStore alive across several lifecycle owners that share a scope. register
 * records each owner once and watches its lifecycle. The store itself is built lazily on the first
 * getViewModelStore call. When the last registered owner is destroyed, the store is cleared and
 * its entry is dropped from the global vMStores map, so a later lookup under that scope name
 * starts a fresh store.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.single_team

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供脱离生命周期范围外 仍可复用的ViewModelStore
 * @ClassName: VMStore
 * @Description: 扩展的域外复用VMStore
 */
class VMStore : ViewModelStoreOwner {
    /**
     * Stays null until first requested and is then reused by every registered owner.
     */
    private var vmStore: ViewModelStore? = null

    val bindTargets = arrayListOf<LifecycleOwner>()

    /**
     * @param host <LifecycleOwner> [相关受托管owner]
     */
    fun register(host: LifecycleOwner) {
        // The contains check keeps an owner that registers twice from getting a second destroy
        // observer.
        if (!bindTargets.contains(host)) {
            bindTargets.add(host)
            host.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        host.lifecycle.removeObserver(this)
                        bindTargets.remove(host)
                        // If an Activity and a Fragment are both registered, destroying the
                        // Fragment keeps the store; destroying the Activity afterwards clears it.
                        if (bindTargets.isEmpty()) {
                            vMStores.entries
                                .firstOrNull { it.value == this@VMStore }
                                ?.let {
                                    // ViewModelStore.clear calls clear on every ViewModel it
                                    // holds.
                                    vmStore?.clear()
                                    vMStores.remove(it.key)
                                }
                        }
                    }
                }
            })
        }
    }

    override fun getViewModelStore(): ViewModelStore {
        if (vmStore == null) {
            vmStore = ViewModelStore()
        }
        return vmStore!!
    }
}
