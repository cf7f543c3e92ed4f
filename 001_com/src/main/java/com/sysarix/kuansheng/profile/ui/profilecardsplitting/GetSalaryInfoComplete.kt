/*
 * Stateless completion handler for the salary info request; it does nothing.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

internal object GetSalaryInfoComplete : () -> Unit {
    override fun invoke() {}
}
