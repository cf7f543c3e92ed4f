/*
 * Receives a forwarded activity result; data may be null.
 */
package com.tencent.wemeet.sdk.auth

import android.content.Intent

interface OnActivityResultCallback {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
