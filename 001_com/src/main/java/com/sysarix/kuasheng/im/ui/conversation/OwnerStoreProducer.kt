/*
 * Turns an untyped owner supplier into a ViewModelStoreOwner supplier by casting each result on
 * every call.
 */
package com.sysarix.kuasheng.im.ui.conversation

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
