/*
 * A shared completion handler whose invoke performs no work at all.
 */
package com.sysarix.kuansheng.profile.ui

internal object SalaryInfoComplete : () -> Unit {

    override fun invoke() {
    }


}
