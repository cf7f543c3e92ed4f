/*
 * Supplies the ViewModelStore of a lazily resolved owner. The owner is resolved only when invoke
 * is first called.
 */
package com.sysarix.kuasheng.im.ui.conversation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
