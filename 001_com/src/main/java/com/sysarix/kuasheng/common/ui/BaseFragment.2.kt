package com.sysarix.kuasheng.common.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.LazyThreadSafetyMode

/**
 * Scopes the ViewModel to the host activity, so every fragment of that activity that asks for the
 * same VM type shares one instance.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelFromActivity(): Lazy<VM> {
    // Resolved lazily because requireActivity() throws before the fragment is attached; the first
    // access must happen after attachment.
    val owner = lazy(LazyThreadSafetyMode.NONE) { requireActivity() }
    return createViewModelLazy(
        VM::class,
        { owner.value.viewModelStore },
        {
            val owner = owner.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        },
        {
            val owner = owner.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Falls back to this fragment's own default factory when the activity exposes
                // none.
                defaultViewModelProviderFactory
            }
        }
    )
}
