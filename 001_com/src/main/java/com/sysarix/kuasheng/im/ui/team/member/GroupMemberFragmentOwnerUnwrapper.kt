/*
 * Delegates to the wrapped owner producer on every call, so nothing is cached here.
 */
package com.sysarix.kuasheng.im.ui.team.member

import androidx.lifecycle.ViewModelStoreOwner

class GroupMemberFragmentOwnerUnwrapper(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
