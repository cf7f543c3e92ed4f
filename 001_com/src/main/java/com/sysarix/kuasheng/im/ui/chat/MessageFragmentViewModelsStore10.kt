package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class MessageFragmentViewModelsStore10(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
  /**
   * Reading the lazy value resolves the owner on first use, not at construction.
   */
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
