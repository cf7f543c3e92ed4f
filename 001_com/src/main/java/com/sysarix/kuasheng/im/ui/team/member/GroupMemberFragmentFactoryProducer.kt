/*
 * Picks the ViewModelProvider.Factory for a lazily created ViewModel. It uses the owner's own
 * default factory when the owner offers one, and the fragment's default factory otherwise.
 */
package com.sysarix.kuasheng.im.ui.team.member

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class GroupMemberFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy resolves the owner on the first call, and later calls reuse that same
        // instance.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory else
            fragment.defaultViewModelProviderFactory
    }
}
