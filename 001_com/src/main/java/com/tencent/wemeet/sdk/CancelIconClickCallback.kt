/*
 * Click handler for the loading dialog's cancel icon that forwards action 46 to the application
 * view model.
 */
package com.tencent.wemeet.sdk

import android.view.View

internal object CancelIconClickCallback : (View) -> Unit {
    override fun invoke(view: View) {
        if (AppInitializer.isInitialized) {
            AppInitializer.applicationVm.handle(46)
        }
    }
}
