/*
 * Supplies a completion handler for the add-special-focus request that does nothing when invoked.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

 internal object AddSpecialFocusMembersComplete : (() -> Unit) {
    override fun invoke() {
    }
}
