/*
 * Turns a producer of Any into a producer of ViewModelStoreOwner by casting its result. A result
 * of any other type throws ClassCastException.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
