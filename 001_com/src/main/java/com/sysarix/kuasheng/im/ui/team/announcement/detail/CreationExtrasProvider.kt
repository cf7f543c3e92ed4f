/*
 * Supplies the CreationExtras used when a ViewModel is created for a lazily resolved owner, trying
 * three sources in turn.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The producer's result is used whenever extrasProducer is non-null, because it cannot return
     * null. Otherwise the owner's default extras are used, but only if the owner implements
     * HasDefaultViewModelProviderFactory. CreationExtras.Empty is the last resort.
     */
    override fun invoke(): CreationExtras {
        // 从 extrasProducer 或委托中获取 CreationExtras
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
