/*
 * Callback pair that receives either a response object or a failure status code and message.
 */
package com.torrelia.workcircle

interface OnResponseListener {
    fun onSuccess(response: Any?)
    fun onFailure(statusCode: Int, message: String?)
}
