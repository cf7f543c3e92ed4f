/*
 * Callback that receives the message string when a hijacked JavaScript prompt finishes.
 */
package com.sysarix.kuasheng.biz.h5.impl

interface OnJsCallback {
    fun hijackJsPromptFinish(message: String)
}
