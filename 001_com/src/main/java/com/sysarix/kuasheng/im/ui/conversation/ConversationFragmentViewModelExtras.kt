/*
 * Supplies ViewModel CreationExtras: the given producer's, else the owner's defaults if it has a
 * default factory, else Empty.
 */
package com.sysarix.kuasheng.im.ui.conversation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ConversationFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)? = null,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * The lazy owner is only resolved when no producer is set.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
