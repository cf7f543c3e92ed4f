/*
 * Provides a function object that a view model lookup can call for the CreationExtras to create a
 * view model with, reading the lazily held owner only when needed.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras: the producer's, else the owner's defaults, else empty.
 */
class MessageFragmentViewModelsExtras7(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // A given producer wins outright and the owner Lazy is never read; an owner without a default
    // factory yields CreationExtras.Empty.
    return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
  }
}
