/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner. A result that is not an owner
 * throws ClassCastException.
 */
package com.sysarix.kuasheng.im.ui.team.member.at

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(val ownerProducer: () -> Any) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
