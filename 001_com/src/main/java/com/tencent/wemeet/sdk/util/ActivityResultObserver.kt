/*
 * Callback matching the Activity onActivityResult signature, with nullable result data.
 */
package com.tencent.wemeet.sdk.util

import android.content.Intent

interface ActivityResultObserver {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
