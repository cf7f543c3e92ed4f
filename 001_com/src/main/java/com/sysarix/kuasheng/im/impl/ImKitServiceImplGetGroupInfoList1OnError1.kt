/*
 * Holds an error and delivers it as (code, false, error) to an optional observer only when
 * invoked.
 */
package com.sysarix.kuasheng.im.impl

import androidx.lifecycle.Observer

class ImKitServiceImplGetGroupInfoList1OnError1(
    private val callback: Observer<Triple<Int, Boolean, String?>>?,
    private val code: Int,
    private val error: String?,
) : Function0<Unit> {
    override fun invoke() {
        callback?.onChanged(
            Triple(code, false, error)
        )
    }
}
