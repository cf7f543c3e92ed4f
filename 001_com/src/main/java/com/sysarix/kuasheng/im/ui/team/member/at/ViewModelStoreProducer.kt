/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving ownerDelegate on the first
 * call.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
