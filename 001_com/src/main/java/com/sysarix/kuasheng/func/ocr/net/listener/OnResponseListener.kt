/*
 * Network request callback: failure carries a code and nullable message; success carries typed
 * data.
 */
package com.sysarix.kuasheng.func.ocr.net.listener

/**
 * Description : 网络请求回调
 */
interface OnResponseListener<T> {

    fun onFailure(code: Int, msg: String?)

    fun onSuccess(data: T)

}
