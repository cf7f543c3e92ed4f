/*
 * Thrown for a view that already has an MVVMViewContext; the message names the view's class.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.view.View

class MVVMContextExistsException(val view: View) : IllegalStateException(
    "view already has a MVVMViewContext: ${view::class.java}",
)
