/*
 * A pair of callbacks through which MetalViewMode reports each request's data or error code.
 */
package com.sysarix.kuangsheng.biz.medal.ui

interface OnResponseListener {
    fun onSuccess(info: Any?)
    fun onFailure(code: Int, msg: String?)
}
