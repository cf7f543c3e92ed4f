/*
 * Serialises any non-null reply to JSON with GsonUtils and passes it to the optional observer,
 * ignoring null replies.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.RequestCallback

class UserJsonCallback(
    private val observer: Observer<String>?
) : RequestCallback {

    override fun onSuccess(data: Any?) {
        if (data != null) {
            observer?.onChanged(GsonUtils.toJson(data))
        }
    }

    /**
     * Failures are dropped, so the observer hears nothing on error.
     */
    override fun onError(code: Int, error: String) {

    }

}
