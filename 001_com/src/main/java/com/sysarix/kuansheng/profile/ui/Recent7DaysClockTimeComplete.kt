/*
 * A single shared completion handler whose invoke does no work.
 */
package com.sysarix.kuansheng.profile.ui

internal object Recent7DaysClockTimeComplete : () -> Unit {

    override fun invoke() {
    }


}
