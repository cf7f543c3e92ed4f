/*
 * Callback handed the Toast whose window token was rejected when shown.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.widget.Toast

interface BadTokenListener {
    fun onBadTokenCaught(toast: Toast)
}
