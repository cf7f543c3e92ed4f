/*
 * Callback that receives a view for custom layout setup.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.listener

import android.view.View

interface CustomListener {
    fun customLayout(v: View)
}
