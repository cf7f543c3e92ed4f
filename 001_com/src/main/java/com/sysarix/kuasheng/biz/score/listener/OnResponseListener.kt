/*
 * Reports an outcome: untyped content on success, nullable code and message on failure.
 */
package com.sysarix.kuasheng.biz.score.listener

interface OnResponseListener {
    fun onSuccess(content: Any?)
    fun onFailure(errorCode:Int?, errorMsg:String?)
}
