/*
 * Callback for a successful response; its data is untyped and may be null.
 */
package com.sysarix.kuasheng.common.ui.location.net

interface OnResponseListener {
    fun onSuccess(data: Any?)
}
