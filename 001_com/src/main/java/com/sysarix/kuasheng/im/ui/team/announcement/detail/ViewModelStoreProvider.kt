/*
 * Returns the viewModelStore of the owner held in ownerDelegate. Reading the Lazy resolves the
 * owner on first use.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>):() ->ViewModelStore{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
