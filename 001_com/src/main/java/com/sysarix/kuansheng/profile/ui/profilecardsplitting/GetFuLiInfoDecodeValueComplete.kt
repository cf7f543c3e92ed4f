/*
 * Supplies a completion handler for the FuLi decode request that does nothing when invoked.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

 internal object GetFuLiInfoDecodeValueComplete: (() -> Unit) {
    override fun invoke() {
    }
}
