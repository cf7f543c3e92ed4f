/*
 * Provides a function object that a view model lookup calls for the ViewModelProvider.Factory,
 * reading the lazily held owner when called.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the owner's default factory, falling back to the fragment's.
 */
class MessageFragmentViewModelsFactory12(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  /**
   * An owner that is not HasDefaultViewModelProviderFactory falls back to the fragment's own
   * default factory, so a factory is always returned.
   */
  override fun invoke(): ViewModelProvider.Factory = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
  ?: fragment.defaultViewModelProviderFactory
}
