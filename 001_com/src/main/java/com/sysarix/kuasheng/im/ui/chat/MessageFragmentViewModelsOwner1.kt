package com.sysarix.kuasheng.im.ui.chat

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store owner from the given producer.
 */
class MessageFragmentViewModelsOwner1(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
  /**
   * The producer runs on every call; nothing is cached here.
   */
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
