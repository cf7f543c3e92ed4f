/*
 * Wraps the activity's initFragment call as a no-argument function for callbacks.
 */
package com.sysarix.kuasheng.biz.h5

internal class WebAppInitFragmentAction1(private val activity: WebAppContainerActivity) : Function0<Unit> {
    override fun invoke() {
        activity.initFragment()
    }
}
