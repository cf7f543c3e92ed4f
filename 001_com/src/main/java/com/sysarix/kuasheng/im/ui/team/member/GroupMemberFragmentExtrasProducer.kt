/*
 * Supplies the CreationExtras for a lazily created ViewModel. An explicit producer wins; without
 * one it uses the owner's default extras, and otherwise an empty set.
 */
package com.sysarix.kuasheng.im.ui.team.member

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class GroupMemberFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner delegate is only read when no producer was passed in, because invoke() on a
        // non-null producer never yields null.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
