/*
 * Callback contract for a request: onSuccess receives untyped data, and onFailure receives a code
 * and a message.
 */
package com.sysarix.kuansheng.profile.ui

interface OnResponseListener {
    fun onSuccess(data: Any?)
    fun onFailure(code: Int, msg: String?)
}
