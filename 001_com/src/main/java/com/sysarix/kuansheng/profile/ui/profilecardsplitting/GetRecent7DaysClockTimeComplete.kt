/*
 * Stateless, empty completion handler for the seven-day clock time request.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

internal object GetRecent7DaysClockTimeComplete : () -> Unit {
    override fun invoke() {}
}
